/*
 * Forwards each tap on a list item to the static Earthquake.selectItem, passing the owning
 * activity and the tapped position; the view and id are not used.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final Earthquake owner;

    ItemClickListener(Earthquake earthquake) {
        owner = earthquake;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Earthquake.selectItem(owner, position);
    }
}
