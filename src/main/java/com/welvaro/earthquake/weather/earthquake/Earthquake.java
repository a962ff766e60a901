/*
 * Runs the main screen: a navigation drawer of eight entries whose positions either put a fragment
 * into frame_container or start another activity. Fragment changes, the default screen and
 * refreshes all pass the same network test, which checks networkPref against the static connection
 * flags in NetworkSettings and opens a no-network dialog when it fails. onStart has to run before
 * any of them, because it loads networkPref and updates the flags. onCreate wires up the drawer,
 * its toggle and a connectivity receiver that is released in onDestroy.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import com.welvaro.earthquake.weather.R;
import com.welvaro.earthquake.weather.adapter.DrawerAdapter;
import com.welvaro.earthquake.weather.model.DrawerItem;
import com.welvaro.earthquake.weather.search.PlaceSearchFragment;
import com.welvaro.earthquake.weather.settings.ConnectivityReceiver;
import com.welvaro.earthquake.weather.settings.NetworkSettings;
import com.welvaro.earthquake.weather.settings.SettingsFragment;

import java.util.ArrayList;

public class Earthquake extends AppCompatActivity {
	public static boolean wifiOnly = false, anyNetwork = false;
	private ArrayList drawerItems;
	/**
	 * When false, the Refresh menu action updates the connection flags but leaves the current
	 * fragment as it is.
	 */
	public static boolean refreshOnResume = true;
	private TypedArray navIcons;
	CharSequence titleText;
	CharSequence currentTitle;
	/**
	 * Stays null until onStart reads it, and the network checks call equals on it, so they must
	 * not run before onStart.
	 */
	public static String networkPref = null;
	private ConnectivityReceiver connectivityReceiver;
	private ActionBarDrawerToggle drawerToggle;
	private DrawerAdapter drawerAdapter;
	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private String[] navItems;
	NetworkSettings networkSettings;

	/** Swaps fragments in the main content view */
	private void selectDrawerItem(int position) {
		// Create a new fragment based on position
		Fragment fragment;
		// Cases 0 to 7 match the order of the eight drawer items built in onCreate, so adding or
		// reordering an entry means changing both places.
		switch (position) {
		case 0:
			fragment = new RecentQuakesFragment();
			break;
		case 1:
			fragment = new QuakeListFragment();
			break;
		case 2:
			Intent mapintent = new Intent(this, QuakeMaps.class);
			startActivity(mapintent);
			fragment = null;
			break;
		case 3:
			fragment = new PlaceSearchFragment();
			break;
		// Settings is committed here and skips the network check, so it opens even without a
		// connection.
		case 4:
			fragment = new SettingsFragment();
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, fragment).commit();
			drawerList.setItemChecked(position, true);
			drawerLayout.closeDrawer(drawerList);
			fragment = null;
			break;
		case 5:
			Intent prepareintent = new Intent(this, PrepareActivity.class);
			startActivity(prepareintent);
			fragment = null;
			break;
		case 6:
			Intent surviveintent = new Intent(this, Survive.class);
			startActivity(surviveintent);
			fragment = null;
			break;
		case 7:
			Intent recoverintent = new Intent(this, RecoverActivity.class);
			startActivity(recoverintent);
			fragment = null;
			break;
		default:
			fragment = null;
			break;
		}

		// Only positions 0, 1 and 3 reach the network test; the other cases leave fragment null
		// and take the logging branch, including those that already started an activity or
		// committed Settings.
		if (fragment != null) {
			networkSettings.updateConnectionState();
			// A preference of "Any" accepts Wi-Fi or mobile data, while "Wi-Fi" accepts Wi-Fi
			// alone. For example, with "Wi-Fi" and only mobile data connected, the test fails and
			// the dialog is shown. Any other stored value always fails.
			if ((networkPref.equals("Any") && (NetworkSettings.wifiConnected
					|| NetworkSettings.mobileConnected))
					|| (networkPref.equals("Wi-Fi") && NetworkSettings.wifiConnected)) {
				getFragmentManager().beginTransaction()
						.replace(R.id.frame_container, fragment).commit();

				// Highlight the selected item and close the drawer
				drawerList.setItemChecked(position, true);
				// Besides marking the row as checked, this scrolls the list so the chosen row is
				// in view.
				drawerList.setSelection(position);
				drawerLayout.closeDrawer(drawerList);
			} else {
				showNoNetworkDialog();

			}
		} else {
			// Error in creating fragment
			Log.e("MainActivity", "Error in creating fragment");
		}

	}

	// Lets the drawer item listener select an item
	static void selectItem(Earthquake earthquake, int position) {
		// Being static and package-level, this lets ItemClickListener reach the private
		// selectDrawerItem.
		earthquake.selectDrawerItem(position);
	}

	/**
	 * Uses the flags as they stand and does not update them first, so a caller must update them
	 * beforehand, as onStart does.
	 */
	final void showDefaultFragment() {
		if ((networkPref.equals("Any") && (NetworkSettings.wifiConnected
				|| NetworkSettings.mobileConnected))
				|| (networkPref.equals("Wi-Fi") && NetworkSettings.wifiConnected)) {

			Fragment fragment = new RecentQuakesFragment();

			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, fragment).commit();
		} else {
			showNoNetworkDialog();
		}
	}

	// Refreshes the currently active fragment
	private void refreshFragment() {
		if ((networkPref.equals("Any") && (NetworkSettings.wifiConnected
				|| NetworkSettings.mobileConnected))
				|| (networkPref.equals("Wi-Fi") && NetworkSettings.wifiConnected)) {

			Fragment fragment = null;

			// Only a PlaceSearchFragment or a RecentQuakesFragment is swapped for a new instance;
			// any other fragment, or an empty container, is left alone.
			Fragment f = getFragmentManager().findFragmentById(
					R.id.frame_container);

			if (f instanceof PlaceSearchFragment) {
				f = new PlaceSearchFragment();

				if (f != null) {
					getFragmentManager().beginTransaction()
							.replace(R.id.frame_container, f).commit();
				} else {
					// Error in creating fragment
					Log.e("MainActivity", "Error in creating fragment");
				}
			} else if (f instanceof RecentQuakesFragment) {
				fragment = new RecentQuakesFragment();
				getFragmentManager().beginTransaction()
						.replace(R.id.frame_container, fragment).commit();
			}
		} else {
			showNoNetworkDialog();
		}
	}

	private void showNoNetworkDialog() {
		// The Refresh and No buttons are each handled by a listener that holds this activity.
		new AlertDialog.Builder(this)
				.setTitle("No Network Connection")
				.setMessage("Please Check your Network connection?")
				.setPositiveButton("Refresh",
						new ConfirmClickListener(this))
				.setNegativeButton(android.R.string.no,
						new NoOpClickListener(this))
				.setIcon(android.R.drawable.ic_dialog_alert)
				.show();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The toggle has to hear about configuration changes so that its indicator matches the new
		// layout.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The launch title is kept in titleText, and currentTitle starts from it too.
		currentTitle = titleText = getTitle();

		networkSettings = new NetworkSettings(this);

		// Registers BroadcastReceiver to track network connection changes.
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		connectivityReceiver = new ConnectivityReceiver();
		// Registered here and unregistered in onDestroy, so the receiver lasts as long as this
		// activity.
		this.registerReceiver(connectivityReceiver, filter);

		navItems = getResources().getStringArray(R.array.nav_drawer_items);
		navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.list_slidermenu);

		// Holds one entry per index 0 to 7 of nav_drawer_items and nav_drawer_icons. getResourceId
		// gives -1 when an icon entry is not a resource.
		drawerItems = new ArrayList();

		// adding nav drawer items to array
		drawerItems.add(new DrawerItem(navItems[0], navIcons.getResourceId(0,
				-1)));
		drawerItems.add(new DrawerItem(navItems[1], navIcons.getResourceId(1,
				-1)));
		drawerItems.add(new DrawerItem(navItems[2], navIcons.getResourceId(2,
				-1)));
		drawerItems.add(new DrawerItem(navItems[3], navIcons.getResourceId(3,
				-1)));
		drawerItems.add(new DrawerItem(navItems[4], navIcons.getResourceId(4,
				-1)));
		drawerItems.add(new DrawerItem(navItems[5], navIcons.getResourceId(5,
				-1)));
		drawerItems.add(new DrawerItem(navItems[6], navIcons.getResourceId(6,
				-1)));
		drawerItems.add(new DrawerItem(navItems[7], navIcons.getResourceId(7,
				-1)));

		// The TypedArray is released here, once every icon id has been read, and must not be used
		// after this.
		navIcons.recycle();

		drawerList.setOnItemClickListener(new ItemClickListener(this));

		drawerAdapter = new DrawerAdapter(getApplicationContext(), drawerItems);
		drawerList.setAdapter(drawerAdapter);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		getSupportActionBar().setHomeButtonEnabled(true);

		// Both accessibility strings use app_name.
		drawerToggle = new DrawerToggle(this, this,
				drawerLayout, R.string.app_name,
				R.string.app_name);
		drawerLayout.setDrawerListener(drawerToggle);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for use in the action bar
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.earthquake_menu,
				menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (connectivityReceiver != null) {
			unregisterReceiver(connectivityReceiver);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The drawer toggle gets the first chance to handle the item (the home button opens or
		// closes the drawer), and only items it does not handle reach the switch below.
		boolean result = false;
		// add the action bar item and manage the actions based on item option
		// selected
		if (this.drawerToggle.onOptionsItemSelected(item)) {
			result = true;
		} else {
			switch (item.getItemId()) {
			// Action Refresh

			case R.id.quake_menuRefresh:
				// The flags are updated before refreshFragment runs, because refreshFragment does
				// not update them itself.
				networkSettings.updateConnectionState();
				if (refreshOnResume) {
					refreshFragment();
				}
				result = true;
				break;

			default:
				result = super.onOptionsItemSelected(item);
				break;
			}
		}
		return result;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Called after onCreate and any state restore, so the drawer indicator matches whether the
		// drawer is open.
		this.drawerToggle.syncState();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		drawerLayout.isDrawerOpen(drawerList);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onStart() {
		super.onStart();
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Defaults to "Wi-Fi" when the user has never picked a network preference.
		networkPref = sharedPrefs.getString("listPref", "Wi-Fi");
		networkSettings.updateConnectionState();
		// Without a connection no default fragment is placed and no dialog is shown here.
		if (NetworkSettings.connected) {
			showDefaultFragment();
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		currentTitle = title;
		getActionBar().setTitle(currentTitle);
	}

}
