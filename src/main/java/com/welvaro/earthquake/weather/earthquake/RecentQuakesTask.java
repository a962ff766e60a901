/*
 * Fetches events of magnitude 5 and above since a start date and lists those of 5.5 and above in
 * the owning RecentQuakesFragment. The calls run in AsyncTask order. onPreExecute shows a
 * cancelable progress dialog stored on the owner. doInBackground then runs fetchQuakes off the UI
 * thread to refill owner.quakes with mag, place and formatted update time. Finally onPostExecute
 * calls showResult, which dismisses the dialog and then either installs a QuakeRowAdapter or, when
 * nothing passed the filter, shows a dialog with Refresh and cancel buttons.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class RecentQuakesTask extends AsyncTask {
    String startDate, updated;
    final RecentQuakesFragment owner;

    public RecentQuakesTask(final RecentQuakesFragment owner, final String startDate) {
        super();
        this.owner = owner;
        this.startDate = startDate;
    }

    public String formatTime(long millis, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return formatter.format(calendar.getTime());
    }

    protected Void fetchQuakes(Void[] params) {
        HttpHelper httpHelper = new HttpHelper();
        System.out.println("Pref Date" + startDate);
        // The server minimum is fixed at 5, so events from 5 up to just under 5.5 are downloaded
        // only to be dropped by the filter below.
        String url = "http://earthquake.usgs.gov/fdsnws/event/1/query?format=geojson&starttime=" + startDate + "&minmagnitude=" + "5";
        String jsonStr = httpHelper.request(url, 1);
        Log.d("Response: ", "> " + jsonStr);
        if (jsonStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                owner.features = jsonObj.getJSONArray("features");
                // Cleared before refilling so that each run replaces the list; entries added
                // before a JSONException stay.
                owner.quakes.clear();
                for (int i = 0; i < owner.features.length(); i++) {
                    JSONObject entry = owner.features.getJSONObject(i);
                    JSONObject properties = entry.getJSONObject("properties");
                    String mag = properties.getString("mag");
                    String place = properties.getString("place");
                    updated = formatTime(Long.parseLong(properties.getString("updated")), "dd/MM/yyyy HH:mm:ss.SSS");
                    HashMap map = new HashMap();
                    // mag must parse as a double. The bound is inclusive, so 5.5 is listed and
                    // 5.49 is not.
                    if (Double.parseDouble(mag) >= 5.5d) {
                        map.put("mag", mag);
                        map.put("place", place);
                        map.put("updated", updated);
                        owner.quakes.add(map);
                    }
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
        // Checked because the dialog is cancelable and the user may already have closed it.
        if (owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        if (!owner.quakes.isEmpty()) {
            QuakeRowAdapter adapter = new QuakeRowAdapter(owner.getActivity(), owner.quakes);
            owner.setListAdapter(adapter);
            return;
        }

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.getActivity());
        alertDialog.setTitle("No Quakes");
        alertDialog.setMessage("No Significant Earthquakes Have Occurred");
        alertDialog.setPositiveButton("Refresh", new RefreshClickListener(this)).setNegativeButton(android.R.string.no, new RefreshCancelListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }


    @Override
    protected Object doInBackground(Object[] params) {
        return fetchQuakes((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((Void) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Created here on the UI thread before the fetch begins, so showResult can rely on it
        // being set.
        owner.progressDialog = new ProgressDialog(owner.getActivity());
        owner.progressDialog.setMessage("Please wait...");
        owner.progressDialog.setCancelable(true);
        owner.progressDialog.show();
    }
}
