/*
 * Shows a place box, a search button and a result text: the button's SearchClickListener reads
 * placeText and starts a lookup off the main thread, and showResult writes the found geometry into
 * locationText.
 */
package com.welvaro.earthquake.weather.search;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvaro.earthquake.weather.R;

import org.json.JSONObject;

/**
 * Looks up a typed place name and shows its location and bounds.
 */
public class PlaceSearchFragment extends Fragment {
	// GeocodeThread posts its outcome here, so it runs on the main thread.
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Package-private so SearchClickListener can read the typed name.
	 */
	EditText placeText;
	private TextView locationText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_place_search,
				container, false);
		placeText = (EditText) view.findViewById(R.id.place);
		locationText = (TextView) view.findViewById(R.id.location);
		view.findViewById(R.id.search).setOnClickListener(
				new SearchClickListener(this));
		return view;
	}

	/**
	 * Expects geometry to hold location and a viewport with northeast and southwest objects.
	 */
	private void showLocation(JSONObject geometry) {
		JSONObject location = geometry.optJSONObject("location");
		JSONObject bounds = geometry.optJSONObject("viewport");
		JSONObject northeast = bounds.optJSONObject("northeast");
		JSONObject southwest = bounds.optJSONObject("southwest");
		// Arguments go location, southwest, northeast, each as lat then lng, e.g. "Location:
		// 37.7749, -122.4194\nBounds: 37.704, -122.527 to 37.8324, -122.3482".
		locationText.setText(getString(R.string.place_location,
				location.optString("lat"), location.optString("lng"),
				southwest.optString("lat"), southwest.optString("lng"),
				northeast.optString("lat"), northeast.optString("lng")));
	}

	// Lets ResultRunnable show the result
	static void showResult(PlaceSearchFragment fragment, JSONObject geometry) {
		fragment.showLocation(geometry);
	}
}
