/*
 * Loads earthquakes from the GeoJSON event feed and drops one marker per event on the owning
 * QuakeMaps map. execute runs fetchJson off the UI thread through doInBackground, which builds the
 * query from the start date and minimum magnitude given to the constructor. onPostExecute then
 * hands the body to plotQuakes on the UI thread. plotQuakes writes into fields on the owner
 * (quakeData, features, longitude, latitude, center), so QuakeMaps shares that state and each run
 * overwrites it.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MarkerLoadTask extends AsyncTask {
    final QuakeMaps owner;
    String startDate, minMagnitude;
    public MarkerLoadTask(final QuakeMaps quakeMaps, final String startDate, final String minMagnitude) {
        super();
        owner = quakeMaps;
        this.startDate=startDate;
        this.minMagnitude=minMagnitude;
    }

    protected String fetchJson(Void[] params) {
        String response=null;
        String url = "http://earthquake.usgs.gov/fdsnws/event/1/query?format=geojson&starttime=" + startDate + "&minmagnitude=" + minMagnitude;
        HttpHelper httpHelper = new HttpHelper();
        response = httpHelper.request(url, 1);
        return response;
    }

    /**
     * When json is null or fails to parse, owner.quakeData keeps its previous value rather than
     * being cleared.
     */
    protected void plotQuakes(String json) {
        if (json != null) {
            try {
                owner.quakeData = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ServiceHandler", "Couldn't get any data from the url");
        }
        try {
            // Replaces the owner's features array on every run.
            owner.features = owner.quakeData.getJSONArray("features");
            for (int i = 0; i < owner.features.length(); i++) {
                JSONObject entry = owner.features.getJSONObject(i);
                JSONObject properties = entry.getJSONObject("properties");
                String mag = properties.getString("mag");
                String place = properties.getString("place");
                JSONObject geometry = entry.getJSONObject("geometry");
                JSONArray array = geometry.getJSONArray("coordinates");
                // only the first two coordinates (longitude, latitude) are used
                if (0 < array.length() - 1) {
                    owner.longitude = array.getString(0);
                    owner.latitude = array.getString(1);
                }
                // LatLng takes latitude first. With too few coordinates, the previous entry's values
                // are reused.
                owner.center = new LatLng(Double.parseDouble(owner.latitude), Double.parseDouble(owner.longitude));
                // These calls sit inside the loop, so the map type and the my-location layer
                // change only when the feed returns at least one event.
                owner.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // For place "10km N of Town" and mag "4.6" the marker title reads "10km N of Town
                // Magnitude 4.6".
                owner.map.addMarker(new MarkerOptions().position(owner.center).title(place + " Magnitude " + mag));
                owner.map.setMyLocationEnabled(true);
            }
        } catch (JSONException e) {
            Log.e("ERROR", "Error Processing JSON", e);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchJson((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        plotQuakes((String) result);
    }
}
