/*
 * Holds a drawer row's title and icon resource id, both set once in the constructor; count is
 * always "0", as no method changes it.
 */
package com.welvaro.earthquake.weather.model;

/**
 * One row of the navigation drawer: a title and an icon resource. The counter stays hidden.
 */
public class DrawerItem {
	private String title;
	private int icon;
	private String count = "0";
	private boolean isCounterVisible = false;

	public DrawerItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	public String getCount() {
		return count;
	}

	public boolean isCounterVisible() {
		return isCounterVisible;
	}
}
