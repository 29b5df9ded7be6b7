/*
 * Covers the splash screen online and offline. Online, it starts the local server and the Firebase
 * provider, builds the splash, and waits until the "third_native" id has been stored. It then
 * checks each id under "ID" in the data file against ConfigLookup, and that Home starts two
 * seconds later while the splash finishes. Offline, the retry button and a toast show, and retry
 * finishes the splash and starts a new one.
 */
package com.bravalia.army.village_map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bravalia.army.village_map.Activity.Home_Activity;
import com.bravalia.army.village_map.Activity.Splash_Activity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.time.Duration;
import java.util.Map;

import helper.ConfigLookup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void online_storesTheServersAdIdsThenOpensHome() throws Exception {
        Host.startServer();
        Host.startFirebase();
        Host.setOnline(true);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Up to 100 rounds of 50 ms real sleep, so work finishing off the main thread has time to
        // land before each idle.
        for (int i = 0; i < 100 && ConfigLookup.get(splash, "third_native").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // The data file is read by a relative path, so the test depends on the working directory
        // holding it.
        JsonObject ids = JsonParser.parseReader(new FileReader("stubs/standin/data/id.json"))
                .getAsJsonObject().getAsJsonObject("ID");
        for (Map.Entry<String, ?> id : ids.entrySet()) {
            // Every key in the file is compared, so any id the splash did not store fails the
            // test.
            assertEquals(ids.get(id.getKey()).getAsString(), ConfigLookup.get(splash, id.getKey()));
        }

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offline_showsRetryAndToast_retryRestartsSplash() {
        Host.setOnline(false);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        View retry = splash.findViewById(R.id.button);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());

        retry.performClick();
        // Retry finishes this splash and starts a fresh Splash_Activity rather than retrying
        // inside the same one.
        assertTrue(splash.isFinishing());
        assertEquals(Splash_Activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
