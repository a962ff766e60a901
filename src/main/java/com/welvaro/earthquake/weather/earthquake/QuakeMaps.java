/*
 * Shows earthquake markers on a map. setupMap runs on both create and resume; once it gets a map,
 * it starts a MarkerLoadTask with the start date and magnitude filter saved in default
 * preferences.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.welvaro.earthquake.weather.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuakeMaps extends android.support.v4.app.FragmentActivity {
	JSONObject quakeData;
	JSONArray features = null;
	public String title = "Earthquake";
	GoogleMap map;
	LatLng center;
	String startDate, longitude, latitude, changeMag;

	private void setupMap() {
		// With a map already held, this call does nothing, so markers load once per activity
		// instance and not again on later resumes.
		if (this.map == null) {
			this.map = ((SupportMapFragment) this.getSupportFragmentManager().findFragmentById(
					R.id.map)).getMap();
			// If getMap gives no map yet, nothing is loaded and the next onResume tries again.
			if (this.map != null) {

				SharedPreferences mapPrefs = PreferenceManager
						.getDefaultSharedPreferences(this);
				// Both preferences default to an empty string when unset.
				startDate = mapPrefs.getString("start_date", "");
				changeMag = mapPrefs.getString("change_mag", "");
				new MarkerLoadTask(this, startDate, changeMag).execute(new Void[0]);

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quake_maps);
		setupMap();

	}

	@Override
	public void onResume() {
		super.onResume();
		setupMap();
	}

}
