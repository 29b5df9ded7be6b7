/*
 * Walks the PIN-code screens against the local server. It covers free-text search with paging and
 * re-searching, browsing from state to district to offices to detail, the links in a detail row,
 * and the failure and offline toasts. Every AsyncTask is held in pending instead of running, so
 * each test decides when a fetch completes and can check the screen before and after it. The
 * search field's timer runs on a real thread, so waitFor polls with real sleeps between looper
 * idles. Each next screen is built from the intent the previous one started, checked by class and
 * "key" extra.
 */
package com.bravalia.army.village_map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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

/** The PIN-code screens against the stand-in PIN-code API. */
@RunWith(RobolectricTestRunner.class)
public class PinCodeTest {
    /** The fetches started and not yet run: a test runs each while its screen shows. */
    private final List<Runnable> pending = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server, the network state and the executor override are all set before any test
        // builds a screen, because screens start fetching during setup.
        Host.startServer();
        Host.setOnline(true);
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        // distinct ad units, so each failed ad load retries once and stops
        SharedPreferences.Editor ids = RuntimeEnvironment.getApplication()
                .getSharedPreferences("villageMap", Context.MODE_PRIVATE).edit();
        // This loop writes six keys, an "a-" and a "b-" id for each of banner, interstitial and
        // native.
        for (String unit : new String[] {"banner", "interstitial", "native"}) {
            ids.putString("third_a_" + unit, "a-" + unit).putString("third_" + unit, "b-" + unit);
        }
        ids.apply();
    }

    /** The search timer runs on a real thread: idle until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, each a 50 ms real sleep and a 100 ms looper advance, which is about
        // ten seconds of real time. If the condition never holds, the assert below fails the test.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static void jump() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs the next fetch: its rows reach the shown list only with the adapter's notice. */
    private void fetch(ListView list) throws InterruptedException {
        waitFor(() -> !pending.isEmpty());
        // Fetches run oldest first. The tests that queue two searches rely on this order.
        pending.remove(0).run();
        assertEquals(list.getAdapter().getCount(), list.getCount());
        // The jump lets the list lay out and report its scroll position, which can queue the next
        // page.
        jump();
    }

    private static void clickRow(ListView list, int position) {
        // getChildAt counts from the first visible row, so the child matches the position only
        // while the list is scrolled to the top.
        list.performItemClick(list.getChildAt(position), position, 0);
        jump();
    }

    private static Intent next(Activity from, Class<?> to, String key) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        // getStringExtra returns null when the intent has no "key", which is what the state list
        // expects.
        assertEquals(key, intent.getStringExtra("key"));
        return intent;
    }

    @Test
    public void searchListsPagedMatchesAndOpensOne() throws Exception {
        PinMainActivity main = Robolectric.buildActivity(PinMainActivity.class).setup().get();
        main.findViewById(R.id.search_pin).performClick();
        jump();
        assertEquals(main.getString(R.string.warning_search), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.pinSearchField.setText("delhi");
        main.findViewById(R.id.search_pin).performClick();
        jump();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchPinActivity search =
                Robolectric.buildActivity(SearchPinActivity.class, intent).setup().get();
        // 10 offices in pages of 5: the second page loads once the list's end shows
        fetch(search.listView);
        fetch(search.listView);
        // Ten results means both pages of five have arrived.
        assertEquals(10, search.results.size());
        search.listView.setSelection(9); // the end again: page 2 was the last
        jump();
        // No fetch is queued and page reads 3, so the end of the list asks for nothing more after
        // the last page.
        assertTrue(pending.isEmpty());
        assertEquals(3, search.page);

        // a new term searches again a second later (its space sent encoded); the page of the
        // term before it, still on its way then, stays out of the new list
        search.searchInput.setText("agra");
        // Each term is sent only after the timer delay, so the test waits for the "agra" fetch to
        // be queued before typing the next term.
        waitFor(() -> pending.size() == 1);
        search.searchInput.setText("new delhi");
        waitFor(() -> pending.size() == 2);
        // The older "agra" fetch runs first. Its rows must not reach the list built for "new
        // delhi".
        pending.remove(0).run();
        fetch(search.listView);
        fetch(search.listView);
        // Seven results, five plus two, all from "new delhi".
        assertEquals(7, search.results.size());
        assertEquals("New Delhi G.P.O. - 110001", search.results.get(0).name);
        clickRow(search.listView, 1);
        // The key grows by one path part at each level, from state to district to office.
        next(search, PinDetailActivity.class, "delhi/New_Delhi/Connaught_Place_S.O");
    }

    @Test
    public void byStateGoesToDistrictsThenPagedOfficesThenDetail() throws Exception {
        PinMainActivity main = Robolectric.buildActivity(PinMainActivity.class).setup().get();
        main.findViewById(R.id.search_state).performClick();
        jump();
        PinCodeActivity states = Robolectric.buildActivity(PinCodeActivity.class,
                next(main, PinCodeActivity.class, null)).setup().get();
        fetch(states.stateList);
        // Three rows are expected from the state data.
        waitFor(() -> states.stateList.getChildCount() == 3);
        assertEquals("Delhi (DL)", states.states.get(0).name);

        clickRow(states.stateList, 0);
        DistrictActivity districts = Robolectric.buildActivity(DistrictActivity.class,
                next(states, DistrictActivity.class, "delhi")).setup().get();
        ListView districtRows = districts.findViewById(R.id.listView);
        fetch(districtRows);
        // Two district rows are expected for Delhi.
        waitFor(() -> districtRows.getChildCount() == 2);

        clickRow(districtRows, 0);
        PostPlaceActivity places = Robolectric.buildActivity(PostPlaceActivity.class,
                next(districts, PostPlaceActivity.class, "delhi/New_Delhi")).setup().get();
        // 7 offices in pages of 5; at the last page the scrolling asks for no page 3
        fetch(places.postOfficeList);
        fetch(places.postOfficeList);
        // Seven offices: a page of five and a page of two.
        assertEquals(7, places.postOffices.size());
        places.postOfficeList.setSelection(6);
        jump();
        assertTrue(pending.isEmpty());
        // endReached is the string "yes", not a boolean.
        assertEquals("yes", places.endReached);
        assertEquals(3, places.currentPage);
        assertEquals(7, places.postOffices.size());

        // Scrolling back to the top lets clickRow find row 1 as child 1.
        places.postOfficeList.setSelection(0);
        jump();
        clickRow(places.postOfficeList, 1);
        jump(); // the even-click ad pause
        next(places, PinDetailActivity.class, "delhi/New_Delhi/Connaught_Place_S.O");
    }

    @Test
    public void detailTapsOpenPincodeOfficeDistrictAndState() throws Exception {
        Intent office = new Intent().putExtra("key", "delhi/New_Delhi/Connaught_Place_S.O")
                .putExtra("name", "Connaught Place S.O").putExtra("type", "post");
        PinDetailActivity detail =
                Robolectric.buildActivity(PinDetailActivity.class, office).setup().get();
        fetch(detail.postList);
        // Post mode with one office: the list shows a single row.
        waitFor(() -> detail.posts.size() == 1 && detail.postList.getChildCount() == 1);
        View row = detail.postList.getChildAt(0);
        row.findViewById(R.id.textViewName).performClick();
        // Tapping the name of the office already shown starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity()); // the office shown already

        row.findViewById(R.id.textViewPincode).performClick();
        Intent pin = next(detail, PinDetailActivity.class, "110001");
        // Tapping the pincode opens the detail in "pin" mode for that code.
        assertEquals("pin", pin.getStringExtra("type"));

        // pin mode: each office brings its own state
        PinDetailActivity byPin = Robolectric.buildActivity(PinDetailActivity.class, pin).setup().get();
        fetch(byPin.postList);
        // Three offices share this pincode in the data.
        waitFor(() -> byPin.posts.size() == 3 && byPin.postList.getChildCount() > 0);
        assertEquals("Delhi", byPin.posts.get(0).stateName);
        View gpo = byPin.postList.getChildAt(0);
        gpo.findViewById(R.id.textViewName).performClick();
        next(byPin, PinDetailActivity.class, "delhi/New_Delhi/New_Delhi_G.P.O.");
        gpo.findViewById(R.id.textViewDistrict).performClick();
        next(byPin, PostPlaceActivity.class, "delhi/New_Delhi");
        gpo.findViewById(R.id.textViewState).performClick();
        next(byPin, DistrictActivity.class, "delhi");

        // closed while its fetch runs: the fetch goes with its dialog
        ActivityController<PinDetailActivity> closing =
                Robolectric.buildActivity(PinDetailActivity.class, pin).setup();
        // The latest dialog is the progress dialog the fetch opened during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        closing.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedOrOfflineFetchesShowToasts() throws Exception {
        Intent unknown = new Intent().putExtra("key", "delhi/Nowhere/None").putExtra("name", "x")
                .putExtra("type", "post");
        fetch(Robolectric.buildActivity(PinDetailActivity.class, unknown).setup().get().postList);
        // A key with no data gives this toast rather than an empty list.
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());

        // a page that failed is asked for again when the list is next laid out
        Intent nowhere = new Intent().putExtra("key", "delhi/Nowhere").putExtra("name", "Nowhere");
        PostPlaceActivity places =
                Robolectric.buildActivity(PostPlaceActivity.class, nowhere).setup().get();
        fetch(places.postOfficeList);
        places.postOfficeList.requestLayout();
        jump();
        // The failed page was asked for again by the layout, so exactly one new fetch is queued.
        assertEquals(1, pending.size());

        Host.setOnline(false);
        Intent state = new Intent().putExtra("key", "delhi").putExtra("name", "Delhi (DL)");
        DistrictActivity districts =
                Robolectric.buildActivity(DistrictActivity.class, state).setup().get();
        // Offline, the screen shows the toast during setup and its district list stays empty.
        assertEquals("Internet Connection Not Available", ShadowToast.getTextOfLatestToast());
        // Resetting toasts means the next assert can only pass on a toast from the
        // PostPlaceActivity below.
        ShadowToast.reset();
        Robolectric.buildActivity(PostPlaceActivity.class, state).setup();
        assertEquals("Internet Connection Not Available", ShadowToast.getTextOfLatestToast());
        jump();
        assertTrue(districts.districtList.isEmpty());
    }
}
