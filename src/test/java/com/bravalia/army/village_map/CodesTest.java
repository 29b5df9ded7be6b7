/*
 * Drives the STD and ISD code lookups, the tile menu that opens the code screens, and the location
 * info screens under Robolectric. It checks toasts, card texts, map markers and camera, and which
 * screen each button starts. A shadow Geocoder is installed for the whole class. Its blocking
 * look-ups return one fixed London address, and a name look-up returns it only for the name a test
 * has stored in pickedName. The helpers click a view and then advance the paused main looper by
 * two seconds, so posted and delayed work has run before the asserts.
 */
package com.bravalia.army.village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bravalia.army.village_map.locationinfo.LocationInfoActivity;
import com.bravalia.army.village_map.locationinfo.MyLocationActivity;
import com.bravalia.army.village_map.model.Code_Activity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The Config shadow applies to every test in this class, so both lookup tests and the location
 * info tests go through LondonGeocoder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CodesTest.LondonGeocoder.class)
public class CodesTest {

    /**
     * Robolectric's ShadowGeocoder does not answer the blocking look-ups on SDK 35: this one finds
     * only the name a test picked, and every place, in London.
     */
    @Implements(Geocoder.class)
    public static class LondonGeocoder {
        /**
         * Nothing in this class resets this static field. A test sets it after picking a
         * suggestion and before the search click whose look-up should match.
         */
        static String pickedName;

        /**
         * Returning true lets code that checks Geocoder.isPresent() go on to the blocking look-ups
         * below.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Only an exact match counts: with pickedName "Manchester", the name "manchester" gets
            // an empty list. While pickedName is null, no name matches. A null name would throw
            // here.
            return name.equals(pickedName) ? london() : Collections.emptyList();
        }

        /**
         * The coordinates are ignored. The location info test sets 28.6, 77.2 and still expects
         * the address line "Westminster, London".
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return london();
        }

        /**
         * Each call builds a new Address, so a caller that edits the returned address cannot
         * change what later calls get.
         */
        static List<Address> london() {
            Address address = new Address(Locale.UK);
            address.setLatitude(51.5);
            address.setLongitude(-0.12);
            address.setAddressLine(0, "Westminster, London");
            return Collections.singletonList(address);
        }
    }

    private static void idle() {
        // idleFor moves the looper clock ahead by two seconds and runs each task due in that
        // window. Work delayed longer than that stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void click(Activity activity, int id) {
        // performClick runs the listener at once, and the idle that follows runs whatever the
        // listener posted.
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static GoogleMap map(FragmentActivity activity) {
        // Reads the map field of the fragment with id map. If the layout has no such fragment, the
        // cast of null passes and the field read throws NullPointerException.
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).map;
    }

    /** Types into the box and picks the first suggestion, as the user does. */
    private static void pick(AutoCompleteTextView box, String typed) throws InterruptedException {
        box.setText(typed);
        // the suggestions are filtered on a background thread
        for (int i = 0; i < 100 && !box.getAdapter().getItem(0).toString().startsWith(typed); i++) {
            // The loop allows up to 100 rounds of 50 ms, about five seconds of real time. If the
            // first item never starts with the typed text, the loop ends quietly and the
            // completion below takes whatever item is first.
            Thread.sleep(50);
            // The filter results are posted back to the main looper, so idling here is what
            // updates the adapter the loop condition reads.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric reports the window GONE, so the box does not open its list by itself
        box.showDropDown();
        idle();
        // Selecting row 0 and then calling performCompletion replaces the box text with that
        // suggestion and fires the item click, as a tap on the row does.
        box.setListSelection(0);
        box.performCompletion();
    }

    @Test
    public void stdLookupShowsTheCityCodeAndMarksIt() throws InterruptedException {
        STDCodesActivity activity = Robolectric.buildActivity(STDCodesActivity.class).setup().get();
        click(activity, R.id.search_code);
        // With no city picked, the search click only shows this toast.
        assertEquals("Please Select a City Name", ShadowToast.getTextOfLatestToast());

        activity.countrySpinner.setSelection(3);
        // Spinner selection callbacks arrive through the main looper, so the idle lets the country
        // choice take effect before the city is typed.
        idle();
        pick(activity.cityAutoComplete, "Manc");
        // The name is stored only after the pick, so the only look-up that can match it is the one
        // made by the search click below.
        LondonGeocoder.pickedName = "Manchester";
        // searched before the map is handed over: the card alone
        GoogleMap map = activity.googleMap;
        activity.googleMap = null;
        click(activity, R.id.search_code);
        // With the map field cleared, the search still has to fill the code text.
        assertEquals("0161", activity.codeText.getText().toString());
        // Calling onMapReady by hand hands the saved map back, as the map fragment would. The
        // second search then places the marker.
        activity.onMapReady(map);
        click(activity, R.id.search_code);

        assertEquals(View.VISIBLE, activity.codeCard.getVisibility());
        assertEquals("Manchester", activity.cityNameText.getText().toString());
        assertEquals("0161", activity.codeText.getText().toString());
        // Only one marker is expected: the first search ran while the screen held no map.
        assertEquals(1, activity.googleMap.markers.size());
        // The marker and camera sit on the geocoder's fixed point, not on the city searched for.
        assertEquals(51.5, activity.googleMap.markers.get(0).position.latitude, 0);
        assertEquals(-0.12, activity.googleMap.cameraTarget.longitude, 0);

        // img_expand toggles topLayout: the first click hides it with GONE, and the second shows
        // it again.
        click(activity, R.id.img_expand);
        assertEquals(View.GONE, activity.topLayout.getVisibility());
        click(activity, R.id.img_expand);
        assertEquals(View.VISIBLE, activity.topLayout.getVisibility());

        click(activity, R.id.imgBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void isdLookupShowsTheCountryCodeAndMarksIt() throws InterruptedException {
        ISDCodesActivity activity = Robolectric.buildActivity(ISDCodesActivity.class).setup().get();
        click(activity, R.id.search_code);
        // An empty box gives the "Enter" toast, while typed text with no suggestion picked gives
        // the "Select" toast below. The screen tells the two cases apart.
        assertEquals("Please Enter a Country Name", ShadowToast.getTextOfLatestToast());
        activity.searchBox.setText("Pakistan"); // typed, no suggestion picked
        click(activity, R.id.search_code);
        assertEquals("Please Select a Country Name", ShadowToast.getTextOfLatestToast());

        pick(activity.searchBox, "Pakis");
        LondonGeocoder.pickedName = "Pakistan";
        click(activity, R.id.search_code);

        assertEquals(View.VISIBLE, activity.infoCard.getVisibility());
        assertEquals("Pakistan", activity.countryNameText.getText().toString());
        assertEquals("+92", activity.codeText.getText().toString());
        assertEquals(1, activity.map.markers.size());
        // The camera latitude 51.5 comes from LondonGeocoder, whatever country was picked.
        assertEquals(51.5, activity.map.cameraTarget.latitude, 0);
    }

    @Test
    public void codeTilesOpenTheirScreens() {
        Code_Activity activity = Robolectric.buildActivity(Code_Activity.class).setup().get();
        int[] tiles = {R.id.pin_code_tile, R.id.std_code_tile, R.id.isd_code_tile};
        // tiles and screens are parallel arrays: index i pairs each tile with the activity it must
        // start.
        Class<?>[] screens = {PinMainActivity.class, STDCodesActivity.class, ISDCodesActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(activity, tiles[i]);
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // screen started by its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        click(activity, R.id.imgBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationInfoShowsTheLastKnownLocationAndItsMap() {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(28.6);
        location.setLongitude(77.2);
        // The last known GPS location is set before the screen is built, because the asserts below
        // read its text right after setup.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        LocationInfoActivity info = Robolectric.buildActivity(LocationInfoActivity.class).setup().get();
        // The coordinates are shown with six decimals, so 28.6 reads as 28.600000.
        assertEquals("Latitude: 28.600000", text(info, R.id.latitude_text));
        assertEquals("Longitude: 77.200000", text(info, R.id.longitude_text));
        assertEquals("Westminster, London", text(info, R.id.address_text));

        click(info, R.id.show_map);
        Intent next = shadowOf(info).getNextStartedActivity();
        // Building MyLocationActivity from the intent that was actually started means the map
        // screen gets exactly the data the info screen passed on.
        MyLocationActivity onMap = Robolectric.buildActivity(MyLocationActivity.class, next).setup().get();
        GoogleMap map = map(onMap);
        assertEquals(1, map.markers.size());
        assertEquals(28.6, map.markers.get(0).position.latitude, 0);
        assertEquals(77.2, map.cameraTarget.longitude, 0);

        // toggle_overlay switches the overlay between INVISIBLE and VISIBLE, not GONE.
        click(onMap, R.id.toggle_overlay);
        assertEquals(View.INVISIBLE, onMap.overlayLayout.getVisibility());
        click(onMap, R.id.toggle_overlay);
        assertEquals(View.VISIBLE, onMap.overlayLayout.getVisibility());

        click(info, R.id.imgBack);
        assertTrue(info.isFinishing());
    }

    @Test
    public void locationInfoWithoutALocationSaysSo() {
        // No last known location is set here, so the screen falls back to the unavailable text and
        // a disabled map button.
        LocationInfoActivity info = Robolectric.buildActivity(LocationInfoActivity.class).setup().get();
        assertEquals("Location unavailable", text(info, R.id.latitude_text));
        assertFalse(info.findViewById(R.id.show_map).isEnabled());
    }
}
