/*
 * Checks the near-by screen: each card starts a view intent for the maps app carrying a geo query.
 * When the maps app is missing, a card opens the store page for it and shows a toast. Back
 * finishes the screen only after a delay. Before each test, ad ids are written under "third_"
 * keys, ahead of building the activity that reads them.
 */
package com.bravalia.army.village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Near-by cards: a maps search for each kind of place, the store fallback, and back. */
@RunWith(RobolectricTestRunner.class)
public class NearByTest {
    /**
     * The maps app's package name is used both as the intent package the cards must set and as the
     * id in the store-page intent.
     */
    private static final String MAPS = "com.google.android.apps.maps";
    private NearByActivity nearBy;

    @Before
    public void startNearBy() {
        // distinct ad units, so each failed ad load retries once and stops
        SharedPreferences.Editor ids = RuntimeEnvironment.getApplication()
                .getSharedPreferences("villageMap", Context.MODE_PRIVATE).edit();
        // Each unit adds two keys; for "banner" that is "third_a_banner" set to "a-banner" and
        // "third_banner" set to "b-banner".
        for (String unit : new String[] {"banner", "native"}) {
            ids.putString("third_a_" + unit, "a-" + unit).putString("third_" + unit, "b-" + unit);
        }
        ids.apply();
        nearBy = Robolectric.buildActivity(NearByActivity.class).setup().get();
    }

    /**
     * Clicks the card, waits two seconds for its animation, and returns the intent it started, or
     * null if it started none.
     */
    private Intent tap(int id) {
        nearBy.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(nearBy).getNextStartedActivity();
    }

    @Test
    public void cardsOpenTheMapsSearchForTheirPlace() {
        // an inline card, the two NearByClickListener cards, the ActivityClickListener card
        int[] cards = {R.id.cv_pump, R.id.cv_beauty, R.id.cv_zoo, R.id.cv_subway};
        // The queries are expected as plain text in the data string, for example "geo:0,0?q=Zoo".
        String[] queries = {"Petrol Pump or CNG Pump", "Hair Care", "Zoo", "Subway Station"};
        for (int i = 0; i < cards.length; i++) {
            Intent search = tap(cards[i]);
            assertEquals(Intent.ACTION_VIEW, search.getAction());
            assertEquals(MAPS, search.getPackage());
            assertEquals("geo:0,0?q=" + queries[i], search.getDataString());
        }
    }

    @Test
    public void withoutTheMapsAppACardAsksToInstallItFromTheStore() {
        Uri store = Uri.parse("market://details?id=" + MAPS);
        // Only the store intent can resolve now, so the screen must catch the failed maps search
        // and fall back to the store.
        shadowOf(nearBy.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, store), new ResolveInfo());
        // unresolvable intents (the maps search) now throw ActivityNotFoundException
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // Two cards with different click handling both fall back the same way.
        for (int card : new int[] {R.id.cv_hospital, R.id.cv_beauty}) {
            assertEquals(store, tap(card).getData());
            assertEquals("Install this First", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backPlaysTheJumpThenGoesBack() {
        nearBy.findViewById(R.id.imgBack).performClick();
        // Right after the click the screen is not finishing yet: the jump animation runs first,
        // and only the two-second idle lets it finish.
        assertFalse(nearBy.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(nearBy.isFinishing());
    }
}
