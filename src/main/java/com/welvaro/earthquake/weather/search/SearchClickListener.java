/*
 * Reads the typed text at each click and starts a new GeocodeThread with it, so every click runs
 * its own lookup, an empty name included.
 */
package com.welvaro.earthquake.weather.search;

import android.view.View;

/**
 * Starts the lookup of the place name typed in the fragment.
 */
class SearchClickListener implements View.OnClickListener {
	final PlaceSearchFragment owner;

	SearchClickListener(PlaceSearchFragment placeSearchFragment) {
		owner = placeSearchFragment;
	}

	@Override
	public void onClick(View view) {
		new GeocodeThread(owner, owner.placeText.getText().toString()).start();
	}
}
