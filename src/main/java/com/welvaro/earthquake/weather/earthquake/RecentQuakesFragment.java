/*
 * Lists recent significant earthquakes since the saved "start_date" preference, which is an empty
 * string if unset. onCreate starts a RecentQuakesTask, which fills quakes and features and also
 * creates and dismisses the progressDialog held here.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONArray;

public class RecentQuakesFragment extends ListFragment {

    ArrayList quakes;
    ProgressDialog progressDialog;
    JSONArray features = null;
    String startDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quakes = new ArrayList();
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        startDate = sharedPrefs.getString("start_date", "");
        new RecentQuakesTask(this, startDate).execute(new Void[0]);
    }

}
