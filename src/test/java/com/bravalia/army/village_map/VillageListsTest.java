/*
 * Walks the four list screens under Robolectric, from state to district, sub-district and village.
 * It checks the extras each screen hands the next one and the final geo intent for the Maps app.
 * row() lays out a RecyclerView at a fixed 1080×1920 so that a view holder exists for the wanted
 * position. tap() clicks it, then advances the main looper by 2 seconds so that delayed starts and
 * finishes happen before the test reads them. It also checks the grid's blank placeholder cell and
 * the delayed back buttons.
 */
package com.bravalia.army.village_map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VillageListsTest {

    @Before
    public void distinctBannerIds() {
        // Village_Activity retries a failed banner while the unit equals third_a_banner: with
        // both ids unset ("") the stand-in's no fill would retry forever.
        RuntimeEnvironment.getApplication().getSharedPreferences("villageMap", Context.MODE_PRIVATE)
                .edit().putString("third_a_banner", "a").putString("third_banner", "b").apply();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row, lets the jump end and returns the screen it opened. */
    private static Intent tap(Activity activity, int listId, int position) {
        row(activity, listId, position).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Takes the most recently recorded start; null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void stateToVillageOpensMapSearch() {
        State_Activity states = Robolectric.buildActivity(State_Activity.class).setup().get();
        Intent intent = tap(states, R.id.statewise_list, 5);
        assertEquals(DIstrict_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Delhi", intent.getStringExtra("stateName"));

        // Each screen is built with the previous screen's intent, so it reads that intent's
        // extras.
        intent = tap(Robolectric.buildActivity(DIstrict_Activity.class, intent).setup().get(), R.id.district_list, 0);
        assertEquals(Sub_Dis_Activity.class.getName(), intent.getComponent().getClassName());
        // The district screen sends the district name under the key "stateName".
        assertEquals("East", intent.getStringExtra("stateName"));

        intent = tap(Robolectric.buildActivity(Sub_Dis_Activity.class, intent).setup().get(), R.id.sub_dis_list, 1);
        assertEquals(Village_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Mayur Vihar", intent.getStringExtra("cityName"));

        intent = tap(Robolectric.buildActivity(Village_Activity.class, intent).setup().get(), R.id.village_list, 2);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The query joins village, sub-district, district and state with ", " in that order.
        assertEquals("geo:0,0?q=Gharoli, Mayur Vihar, East, Delhi", intent.getData().toString());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
    }

    @Test
    public void eleventhCellIsABlankPlaceholderSpanningBothColumns() {
        State_Activity states = Robolectric.buildActivity(State_Activity.class).setup().get();
        GridLayoutManager grid = (GridLayoutManager) states.recyclerView.getLayoutManager();
        // In a two-column grid, a span of 2 gives position 10 a whole row; position 11 takes one
        // column again.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(10));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(11));

        View blank = row(states, R.id.statewise_list, 10);
        assertEquals(View.INVISIBLE, blank.getVisibility());
        assertEquals("", ((TextView) blank.findViewById(R.id.state_name)).getText().toString());
        // performClick returns false when no click listener is set, so the blank starts nothing.
        assertFalse(blank.performClick());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(states).getNextStartedActivity());
        // Real entries continue after the blank: position 11 is Jharkhand.
        assertEquals("Jharkhand", states.states.get(11).name);
    }

    @Test
    public void backButtonsJumpThenGoBack() {
        for (Class<? extends Activity> screen : Arrays.asList(State_Activity.class, DIstrict_Activity.class,
                Sub_Dis_Activity.class, Village_Activity.class)) {
            // Each screen is built with no intent, so back must work without extras.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.back_btn).performClick();
            // The finish is delayed: right after the click the screen is still open, and it only
            // finishes once the looper has advanced.
            assertFalse(activity.isFinishing());
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
