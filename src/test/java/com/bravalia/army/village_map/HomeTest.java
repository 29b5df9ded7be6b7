/*
 * Checks the home screen under Robolectric: the start button's network check and its delayed move
 * to Category, the rate and privacy links, the rate-us dialog that back opens, and the app version
 * check. Before each test, ad unit ids are written to the "villageMap" preferences. The AsyncTask
 * executor is also replaced with one that drops each task, so no background fetch runs unless a
 * test swaps in another executor. The activity is then built and the looper is advanced so its
 * start-up work is done. Started intents are read one at a time, because each read removes the
 * intent it returns.
 */
package com.bravalia.army.village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravalia.army.village_map.Activity.Category;
import com.bravalia.army.village_map.Activity.Home_Activity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppVersionCheckTask;

/** Home screen: start, rate, privacy policy, the rate-us dialog on back, the update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The update-check test reassigns this field, so nextStartedUri reads from the last Home
     * built.
     */
    private Home_Activity home;

    /**
     * The preferences and the executor must be in place before buildActivity, because the activity
     * reads both while it is created.
     */
    @Before
    public void startHome() {
        // distinct ad units, so each failed ad load retries once and stops
        RuntimeEnvironment.getApplication().getSharedPreferences("villageMap", Context.MODE_PRIVATE).edit()
                .putString("first_a_banner", "a-banner").putString("first_banner", "b-banner")
                .putString("first_a_native", "a-native").putString("first_native", "b-native")
                .putString("first_a_interstitial", "a-inter").putString("first_interstitial", "b-inter")
                .apply();
        // no store-page fetch: only the update check's own test runs it
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        // apply updates the in-memory preferences at once, so this setup already sees the ids
        // written above.
        home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        idle(2000);
    }

    // the jump animation takes 300 ms
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String nextStartedUri() {
        // Returns the data of the next started intent and removes it. If nothing was started, the
        // null intent makes this throw.
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    @Test
    public void startToastsOfflineAndOpensCategoryOnline() {
        // Host.setOnline(false) turns only Wi-Fi off; Robolectric's mobile network is connected
        Host.setOnline(false);
        // With the mobile entry also removed, no network is left, so the start button must refuse.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        home.findViewById(R.id.start_btn).performClick();
        idle(2000);
        assertEquals("Please your Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        Host.setOnline(true);
        home.findViewById(R.id.start_btn).performClick();
        // The timing is checked in two steps. At 500 ms after the click, the progress dialog shows
        // and nothing has started. After another 1000 ms, Category has started and the dialog is
        // gone. So the move lands between 500 and 1500 ms after the click.
        idle(500);
        assertTrue(home.progressDialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        idle(1000);
        assertEquals(Category.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.progressDialog.isShowing());
    }

    @Test
    public void rateAndPolicyOpenTheirPagesAndTheWebStoreWithoutAStoreApp() {
        home.findViewById(R.id.rate_btn).performClick();
        idle(2000);
        // The rate button asks for the store app's scheme with this package name.
        assertEquals("market://details?id=" + home.getPackageName(), nextStartedUri());
        home.findViewById(R.id.privacy_policy).performClick();
        assertEquals("https://policy.example/p/privacy-policy.html", nextStartedUri());

        // only a browser: the rate-us dialog's Rate Us falls back to the web page
        String web = "http://play.google.com/store/apps/details?id=" + home.getPackageName();
        // Only the web form of the store page is registered. With checkActivities on, starting any
        // other unresolved intent throws, so the store-app attempt fails and the web page is what
        // opens.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.lout_rate_us).performClick();
        idle(2000);
        assertEquals(web, nextStartedUri());
    }

    @Test
    public void backShowsTheRateUsDialogWhoseExitClosesTheApp() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // lout_exit both dismisses the dialog and finishes Home, as the two asserts show.
        dialog.findViewById(R.id.lout_exit).performClick();
        idle(2000);
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateCheckAtStartOffersTheStandInStoresVersion() throws IOException {
        // equal to the manifest's versionName: no dialog
        new AppVersionCheckTask(home).onPostExecute("1.0");
        assertNull(ShadowDialog.getLatestDialog());

        // a Home left before its check ends shows no dialog
        Host.startServer();
        List<Runnable> checks = new ArrayList<>();
        // Each task is collected instead of run, so the check can be run after its Home is gone.
        ShadowPausedAsyncTask.overrideExecutor(checks::add);
        ActivityController<Home_Activity> left = Robolectric.buildActivity(Home_Activity.class).setup();
        // The activity is taken through pause, stop and destroy before its check runs, so the
        // check finishes against a destroyed Home.
        left.pause().stop().destroy();
        checks.get(0).run();
        idle(0);
        assertNull(ShadowDialog.getLatestDialog());

        // Home's own start of the check, against the stand-in store page (version 1.1)
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        idle(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update Available", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button only dismisses. The same dialog is shown again below so the positive
        // button can be tested.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The positive button opens the store page for this package.
        assertEquals("market://details?id=" + home.getPackageName(), nextStartedUri());
    }
}
