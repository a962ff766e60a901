/*
 * Launches Earthquake on Wi-Fi, waits for the recent quakes list, draws the whole window into a
 * bitmap saved as PNG, then prints each row's magnitude, place and alert text.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListAdapter;

import com.welvaro.earthquake.weather.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on the Robolectric device, on Wi-Fi against the web stand-in; saves the first
 * screen to target/screenshot.png and prints its rows. Not part of the normal test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        Earthquake earthquake = launch();
        ListAdapter rows = QuakeListsTest.listOf(earthquake);
        // Runs work left over after the list appeared, so the drawing shows the settled screen.
        idle();

        View window = earthquake.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // The path is relative to the working directory; without a target folder there,
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Recent quakes:");
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, null);
            System.out.println(QuakeListsTest.text(row, R.id.details) + "  " + QuakeListsTest.text(row, R.id.date)
                    + "  " + QuakeListsTest.text(row, R.id.editText));
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
