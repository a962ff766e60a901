/*
 * Click handler tied to one fixed row of a GuideListAdapter; it shows that row's itemTexts entry
 * as a short toast in the adapter's context.
 */
package com.welvaro.earthquake.weather.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class ToastClickListener implements OnClickListener {
	final GuideListAdapter owner;
	final int position;

	ToastClickListener(final GuideListAdapter guideListAdapter, final int position) {
		owner = guideListAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(owner.context,
				(CharSequence) owner.itemTexts.get(position),
				Toast.LENGTH_SHORT).show();
	}
}
