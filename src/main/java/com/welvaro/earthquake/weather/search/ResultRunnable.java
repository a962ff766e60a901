/*
 * Carries a geocoding result from GeocodeThread to the handler's thread and passes it with the
 * fragment to PlaceSearchFragment.showResult.
 */
package com.welvaro.earthquake.weather.search;

import org.json.JSONObject;

class ResultRunnable implements Runnable {
	final JSONObject result;
	final GeocodeThread thread;

	ResultRunnable(final GeocodeThread geocodeThread,
			final JSONObject jsonObject) {
		thread = geocodeThread;
		result = jsonObject;
	}

	@Override
	public void run() {
		PlaceSearchFragment.showResult(thread.fragment,
				result);
	}
}
