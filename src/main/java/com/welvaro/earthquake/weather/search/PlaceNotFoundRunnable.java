/*
 * Posted by GeocodeThread to the fragment's handler when a lookup finds nothing, and shows the
 * place_not_found message as a long toast.
 */
package com.welvaro.earthquake.weather.search;

import android.widget.Toast;

import com.welvaro.earthquake.weather.R;

class PlaceNotFoundRunnable implements Runnable {
	final GeocodeThread thread;

	PlaceNotFoundRunnable(final GeocodeThread geocodeThread) {
		thread = geocodeThread;
	}

	@Override
	public void run() {
		Toast.makeText(
				thread.fragment.getActivity(),
				this.thread.fragment.getActivity().getString(
						R.string.place_not_found),
				Toast.LENGTH_LONG).show();
	}
}
