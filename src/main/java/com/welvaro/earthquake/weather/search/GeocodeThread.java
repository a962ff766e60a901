package com.welvaro.earthquake.weather.search;

import org.json.JSONObject;

/**
 * Looks up a place off the UI thread and posts the outcome back through the fragment's handler.
 */
class GeocodeThread extends Thread {
	final PlaceSearchFragment fragment;
	final String place;

	GeocodeThread(final PlaceSearchFragment placeSearchFragment,
			final String place) {
		super();
		fragment = placeSearchFragment;
		this.place = place;
	}

	@Override
	public void run() {
		JSONObject locationAndBounds = PlaceGeocoder.getLocationInfo(fragment.getActivity(),
				place);
		// A null lookup result means the place was not found; both outcomes reach the UI only
		// through the handler.
		if (locationAndBounds == null) {
			// Just tell the user we can't find it
			fragment.handler.post(
					new PlaceNotFoundRunnable(
							this));
		} else {
			// pass the location/bounds to the UI thread
			fragment.handler.post(new ResultRunnable(
					this, locationAndBounds));
		}
	}
}
