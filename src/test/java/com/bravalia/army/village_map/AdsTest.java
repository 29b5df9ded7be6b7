/*
 * Robolectric tests of Home_Activity's ads, driven by unit ids stored in preferences and by the
 * MobileAds.testFill switch. Before each test a primary id and a fallback id are stored for
 * banner, native and interstitial, and AsyncTask execution is stubbed out. Each test builds Home,
 * drains the main looper, then inspects the adView1 container, the native frame and the
 * interstitialAd field. testFill is reset after every test, so a test that never sets it runs with
 * no fill.
 */
package com.bravalia.army.village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.bravalia.army.village_map.Activity.Category;
import com.bravalia.army.village_map.Activity.Home_Activity;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Ads on the home screen: no fill falls back once; a delivered ad is shown. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void storeUnitIds() {
        // keeps Home's update check off the network
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        // Each kind gets a distinct primary id (first_a_) and fallback id (first_), so the banner
        // test can tell which unit each attempt used.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("villageMap", Context.MODE_PRIVATE).edit()
                .putString("first_a_banner", "bannerA").putString("first_banner", "bannerB")
                .putString("first_a_native", "nativeA").putString("first_native", "nativeB")
                .putString("first_a_interstitial", "interA").putString("first_interstitial", "interB")
                .apply();
    }

    @After
    public void noFill() {
        MobileAds.testFill = false;
    }

    private static Home_Activity startHome() {
        Home_Activity activity = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // Runs the ad callbacks queued on the main looper during setup, so the assertions see the
        // views those callbacks add.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void noFillTriesThePrimaryBannerThenTheFallbackOnce() {
        Home_Activity activity = startHome();

        RelativeLayout banners = activity.findViewById(R.id.adView1);
        // With no fill, exactly two banner views are added, bannerA then bannerB. A count of 2
        // shows that no further attempt follows the failed fallback.
        assertEquals(2, banners.getChildCount());
        assertEquals("bannerA", ((BaseAdView) banners.getChildAt(0)).adUnitId);
        assertEquals("bannerB", ((BaseAdView) banners.getChildAt(1)).adUnitId);
    }

    @Test
    public void deliveredAdsAreShownAndTheInterstitialOpensWithCategory() {
        MobileAds.testFill = true;
        Home_Activity activity = startHome();

        // With fill the primary banner loads, so only one view is added and the fallback is never
        // tried.
        assertEquals(1, ((RelativeLayout) activity.findViewById(R.id.adView1)).getChildCount());
        FrameLayout nativeFrame = activity.findViewById(R.id.google_native_lay1);
        assertEquals(1, nativeFrame.getChildCount());
        assertEquals("Test native ad", ((TextView) nativeFrame.getChildAt(0)).getText().toString());
        // Kept in a local because the field is replaced after the ad is dismissed, and the later
        // checks compare against this instance.
        InterstitialAd interstitial = activity.interstitialAd;
        assertNotNull(interstitial);

        Host.setOnline(true);
        activity.findViewById(R.id.start_btn).performClick();
        // Idles four seconds in two steps, so the tap's delayed work has run before the assertions
        // read the started activity and the ad state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(Category.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(interstitial.shown);
        // its dismissal loads the next one
        assertNotNull(activity.interstitialAd);
        // Proves the field now holds a newly loaded ad rather than the one just shown.
        assertNotSame(interstitial, activity.interstitialAd);
    }
}
