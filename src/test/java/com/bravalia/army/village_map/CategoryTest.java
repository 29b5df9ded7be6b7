/*
 * Robolectric tests of Category, the screen with the village, code, location and near-by tiles.
 * start stores the second-screen ad unit ids, the saved click count and the GPS provider state,
 * then builds Category and drains the permission screens it launched. tap clicks a tile, advances
 * the main looper and returns the class name of the activity that was started. The pacing test
 * shows how the stored count picks the path: an even count waits behind the progress dialog and
 * shows the interstitial, an odd count opens at once, and each completed tap adds one.
 */
package com.bravalia.army.village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.bravalia.army.village_map.Activity.Category;
import com.bravalia.army.village_map.locationinfo.LocationInfoActivity;
import com.bravalia.army.village_map.model.Code_Activity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import helper.ClickEventLogger;

/** Category: permissions, the four tiles, the GPS prompt, the even/odd click pacing. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    private Category category;

    @After
    public void noFill() {
        MobileAds.testFill = false;
    }

    /** Stores the click count and the GPS state, then creates Category. */
    private void start(int clicks, boolean gps) {
        Context context = RuntimeEnvironment.getApplication();
        // distinct ad units, so each failed ad load retries once and stops
        SharedPreferences.Editor ids = context.getSharedPreferences("villageMap", Context.MODE_PRIVATE).edit();
        // Stores second_a_interstitial as a-interstitial and second_interstitial as
        // b-interstitial, and the same pattern for native.
        for (String unit : new String[] {"interstitial", "native"}) {
            ids.putString("second_a_" + unit, "a-" + unit).putString("second_" + unit, "b-" + unit);
        }
        ids.apply();
        // Keyed by the app's click string resource, the same key that storedClicks reads back.
        ClickEventLogger.saveCount(context, context.getString(R.string.click), clicks);
        // Sets whether the GPS provider reports enabled. False makes the location tile show the
        // enable prompt in the second test.
        shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        category = Robolectric.buildActivity(Category.class).setup().get();
        idle(2000);
        // the permission requests start the permission controller's screens
        while (shadowOf(category).getNextStartedActivity() != null) { }
    }

    // the jump animation takes 300 ms
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String tap(int tile, long ms) {
        category.findViewById(tile).performClick();
        idle(ms);
        // Throws a NullPointerException if the tap started no activity within ms.
        return shadowOf(category).getNextStartedActivity().getComponent().getClassName();
    }

    private int storedClicks() {
        return ClickEventLogger.getCount(category, category.getString(R.string.click));
    }

    @Test
    public void asksForPermissionsAndEachTileOpensItsScreen() {
        // The count starts at 0. Allowing 2000 ms per tap covers both the 300 ms jump and the 1000
        // ms delayed start, whichever path the count selects.
        start(0, true);
        assertTrue(Arrays.asList(shadowOf(category).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals(State_Activity.class.getName(), tap(R.id.ic_village, 2000));
        assertEquals(Code_Activity.class.getName(), tap(R.id.ic_code, 2000));
        assertEquals(LocationInfoActivity.class.getName(), tap(R.id.ic_location, 2000));
        assertEquals(NearByActivity.class.getName(), tap(R.id.ic_near_by, 2000));
    }

    @Test
    public void locationTileWithGpsOffAsksToEnableItAndCancelClosesCategory() {
        start(0, false);
        category.findViewById(R.id.ic_location).performClick();
        idle(2000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(category).getNextStartedActivity().getAction());

        category.findViewById(R.id.ic_location).performClick();
        idle(2000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(category.isFinishing());
        // Neither prompt path counted a click, so after two location taps the stored count is
        // still 0.
        assertEquals(0, storedClicks());
    }

    @Test
    public void evenCountWaitsBehindTheProgressDialogAndShowsTheAdOddCountOpensAtOnce() {
        MobileAds.testFill = true;
        // A count of 2 is even, so the near-by tap takes the delayed path.
        start(2, true);
        InterstitialAd interstitial = category.interstitialAd;
        category.findViewById(R.id.ic_near_by).performClick();
        // At 500 ms the 300 ms jump has ended, but the task posted 1000 ms later has not yet run.
        // So the dialog is showing and nothing has started.
        idle(500);
        assertTrue(category.progressDialog.isShowing());
        assertNull(shadowOf(category).getNextStartedActivity());
        // Another 1000 ms passes the task's run time, which starts NearByActivity, shows the
        // interstitial and dismisses the dialog.
        idle(1000);
        assertEquals(NearByActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        assertTrue(interstitial.shown);
        assertFalse(category.progressDialog.isShowing());
        // The delayed tap raised the count from 2 to 3, making the next tap odd.
        assertEquals(3, storedClicks());

        // With the count at 3, the village tile opens within 500 ms and no progress dialog
        // appears. The count then becomes 4.
        assertEquals(State_Activity.class.getName(), tap(R.id.ic_village, 500));
        assertFalse(category.progressDialog.isShowing());
        assertEquals(4, storedClicks());
    }
}
