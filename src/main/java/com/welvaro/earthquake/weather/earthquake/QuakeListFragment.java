/*
 * Lists earthquakes filtered by the user's saved start date and minimum magnitude. onCreate reads
 * "start_date" and "change_mag" from the default shared preferences, each defaulting to an empty
 * string. It then starts a QuakeFetchTask, which fills quakes, features and the last coordinates
 * and then sets the list adapter.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.app.ListFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONArray;

import com.welvaro.earthquake.weather.settings.ConnectivityReceiver;

public class QuakeListFragment extends ListFragment {

    ArrayList quakes;

    public String title = "Earthquake";
    private ConnectivityReceiver connectivityReceiver=new ConnectivityReceiver();
    JSONArray features = null;
    String lastLongitude;
    String lastLatitude;
    String startDate, changeMag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the task starts, because the task clears and refills this list.
        quakes = new ArrayList();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        startDate = preferences.getString("start_date", "");
        changeMag = preferences.getString("change_mag", "");
        new QuakeFetchTask(this, changeMag, startDate, getActivity()).execute(new Void[0]);
    }

}
