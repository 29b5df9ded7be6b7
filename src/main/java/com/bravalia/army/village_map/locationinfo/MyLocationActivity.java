/*
 * Displays a map marker at the latitude and longitude passed in the intent extras and moves the
 * camera there. onCreate reads the extras, writes the coordinates text and asks the map fragment
 * for its map. The fragment then calls onMapReady, which uses the location field that onCreate has
 * already set.
 */
package com.bravalia.army.village_map.locationinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.army.village_map.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.listeners.ActivityAnimClickListener;

/**
 * Shows the location LocationInfoActivity passed (extras latitude and longitude) on the map with a
 * marker. The toggle button shows and hides the coordinates overlay.
 */
public class MyLocationActivity extends AppCompatActivity implements OnMapReadyCallback {
    public int tapCount;
    public View overlayLayout;
    public View infoView;
    public LatLng location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_location);
        overlayLayout = findViewById(R.id.overlay_layout);
        infoView = findViewById(R.id.info_view);
        findViewById(R.id.toggle_overlay).setOnClickListener(new ActivityAnimClickListener(this));

        // Missing extras default to 0, which places the marker at latitude 0, longitude 0.
        location = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        ((TextView) findViewById(R.id.coordinates_text)).setText(
                getString(R.string.coordinates_value, location.latitude, location.longitude));

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(location);
        map.addMarker(markerOptions);
        // On the Google Maps zoom scale, higher numbers are closer; level 15 shows the area at
        // street level.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f));
    }
}
