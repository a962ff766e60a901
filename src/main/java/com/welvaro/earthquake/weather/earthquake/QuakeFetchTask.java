/*
 * Fetches earthquakes matching a start date and minimum magnitude and shows them as cards in the
 * owning QuakeListFragment. execute runs fetchQuakes off the UI thread through doInBackground. It
 * downloads the GeoJSON feed, replaces owner.features and refills owner.quakes with one HashMap
 * per event holding mag, place, a formatted update time, longitude and latitude. onPostExecute
 * then calls showResult on the UI thread, which either installs a QuakeCardAdapter over that same
 * list or, when the list is empty, opens a dialog offering to reset the settings.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QuakeFetchTask extends AsyncTask {
    Activity activity;
    String startDate, minMagnitude, updated;
    final QuakeListFragment owner;

    /**
     * The magnitude comes before the start date here, the reverse of the field order;
     * QuakeListFragment passes them in this order.
     */
    public QuakeFetchTask(final QuakeListFragment quakeListFragment, final String minMagnitude, final String startDate, final Activity activity) {
        super();
        owner = quakeListFragment;
        this.minMagnitude = minMagnitude;
        this.startDate = startDate;
        this.activity = activity;
    }

    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the device's default
     * time zone and locale, so the same instant reads differently across zones.
     */
    public String formatTime(long millis, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return formatter.format(calendar.getTime());
    }

    protected Void fetchQuakes(Void[] params) {
        String url = "http://earthquake.usgs.gov/fdsnws/event/1/query?format=geojson&starttime=" + startDate+ "&minmagnitude=" + minMagnitude;
        HttpHelper httpHelper = new HttpHelper();
        String response = httpHelper.request(url, 1);
        Log.d("Response: ", "> " + response);
        if (response != null) {
            try {
                JSONObject obj = new JSONObject(response);
                owner.features = obj.getJSONArray("features");
                // Cleared before refilling so that a new run replaces the old list. If a
                // JSONException stops the loop, the entries already added stay.
                owner.quakes.clear();
                for (int i = 0; i < owner.features.length(); i++) {
                    JSONObject entry = owner.features.getJSONObject(i);
                    JSONObject properties = entry.getJSONObject("properties");
                    String mag = properties.getString("mag");
                    String place = properties.getString("place");
                    // "updated" is read as text and parsed as epoch milliseconds before
                    // formatting.
                    updated = formatTime(Long.parseLong(properties.getString("updated")), "dd/MM/yyyy HH:mm:ss.SSS");
                    JSONObject geometry = entry.getJSONObject("geometry");
                    JSONArray array = geometry.getJSONArray("coordinates");
                    // GeoJSON coordinates are [longitude, latitude, depth]
                    if (array.length() > 1) {
                        owner.lastLongitude = array.getString(0);
                        owner.lastLatitude = array.getString(1);
                    }
                    HashMap map = new HashMap();
                    map.put("mag", mag);
                    map.put("place", place);
                    map.put("updated", updated);
                    map.put("longitude", owner.lastLongitude);
                    map.put("latitude", owner.lastLatitude);
                    owner.quakes.add(map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ServiceHandler", "Couldn't get any data from the url");
        }
        return null;
    }

    protected void showResult(Void result) {
        super.onPostExecute(result);
        // An empty list leads to the dialog below instead of an adapter. That happens when no
        // events matched or when nothing was loaded into a list that started empty.
        if (!owner.quakes.isEmpty()) {
            QuakeCardAdapter adapter = new QuakeCardAdapter(activity, owner.quakes);
            owner.setListAdapter(adapter);
            return;
        }
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.getActivity());
        alertDialog.setTitle("No Quakes");
        alertDialog.setMessage("No Earthquakes Have Occurred At the Specified Details,click Reset Setting to change");
        // Reset Settings goes to ResetSettingsClickListener, which swaps in the settings screen;
        // the negative button uses CancelClickListener.
        alertDialog.setPositiveButton("Reset Settings", new ResetSettingsClickListener(this)).setNegativeButton(android.R.string.no, new CancelClickListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchQuakes((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((Void) result);
    }

}
