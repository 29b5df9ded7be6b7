package com.bravalia.army.village_map.locationinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.army.village_map.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.listeners.ActivityAnimClickListener;

import w4.b_2;
import w4.c_2;
import w4.d_2;

/**
 * Shows the location LocationInfoActivity passed (extras latitude and longitude) on the map with a
 * marker. The toggle button shows and hides the coordinates overlay.
 */
public class MyLocationActivity extends AppCompatActivity implements d_2 {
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

        location = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        ((TextView) findViewById(R.id.coordinates_text)).setText(
                getString(R.string.coordinates_value, location.latitude, location.longitude));

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).c0(this);
    }

    @Override
    public void j(c_2 map) {
        y4.d_2 markerOptions = new y4.d_2();
        markerOptions.u(location);
        map.a(markerOptions);
        map.d(b_2.a(location, 15f));
    }
}
