/*
 * Base of the Robolectric tests: each test starts with WebStandIn running and refreshOnResume
 * true, then drives the app through static helpers that set the shadowed network, send
 * connectivity broadcasts, write preferences, launch Earthquake, pick drawer rows and find what it
 * shows. Main-looper work runs only when idle or idleUntil drains it, so tests call one of them
 * after each action that posts work.
 */
package com.welvaro.earthquake.weather.earthquake;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.welvaro.earthquake.weather.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import webstandin.WebStandIn;

/**
 * The host's part for the tests: the web stand-in, the device's network and preferences, and
 * waiting for work that the app does on other threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startWeb() throws Exception {
        WebStandIn.start();
        // The flag is static and outlives a test, so it is reset here.
        Earthquake.refreshOnResume = true;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Puts the device on a network of the given type, or on none for null. */
    static void network(Integer type) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The type plus subtype 0, marked available and connected, so NetworkSettings.update sees
        // isConnected true.
        shadowOf(manager).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Tells the app's receivers that the network changed. */
    static void networkChanged() {
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    static void preference(String key, String value) {
        // commit writes at once, so a launch right after reads the value.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString(key, value).commit();
    }

    static void idle() {
        // Runs only tasks already queued; work posted later from another thread needs idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms; if ten seconds pass first, the assertion below fails.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static Earthquake launch() {
        return Robolectric.buildActivity(Earthquake.class).setup().get();
    }

    /** Clicks a drawer item, as a user does in the open drawer. */
    static void pick(Earthquake earthquake, int position) {
        ListView drawerList = earthquake.findViewById(R.id.list_slidermenu);
        // A null view, with position as both position and id, reaches the list's item listener
        // without the drawer being open.
        drawerList.performItemClick(null, position, position);
        idle();
    }

    /** The activity that the app started last, created and shown. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T> T shown(Earthquake earthquake) {
        // Unchecked: a wrong T throws ClassCastException at the caller; the result is null when no
        // fragment is in the frame.
        return (T) earthquake.getFragmentManager().findFragmentById(R.id.frame_container);
    }
}
