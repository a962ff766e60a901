/*
 * Builds a geocoding URL from the place name, fetches it through HttpHelper and returns the first
 * result's geometry, turning every failure into null.
 */
package com.welvaro.earthquake.weather.search;

import android.content.Context;

import com.welvaro.earthquake.weather.earthquake.HttpHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the geocoding service for a place name; blocking, so it runs on GeocodeThread.
 */
class PlaceGeocoder {

	/**
	 * Returns the first result's geometry (location and viewport), or null when nothing is found
	 * or the answer can't be read.
	 */
	static JSONObject getLocationInfo(Context context, String place) {
		try {
			// URLEncoder turns a space into '+', so "san francisco" goes out as "san+francisco".
			String url = "http://maps.googleapis.com/maps/api/geocode/json?address="
					+ URLEncoder.encode(place, "UTF-8");
			String response = new HttpHelper().request(url, 1);
			// A failed request gives null rather than a body.
			if (response == null) {
				return null;
			}
			JSONObject answer = new JSONObject(response);
			// Any status but OK returns null before results is read.
			if (!"OK".equals(answer.optString("status"))) {
				return null;
			}
			return answer.getJSONArray("results").getJSONObject(0)
					.getJSONObject("geometry");
		} catch (UnsupportedEncodingException | JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
