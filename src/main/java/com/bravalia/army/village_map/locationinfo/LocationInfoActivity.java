/*
 * Shows the device's latitude, longitude and street address from its last known location. The GPS
 * provider is tried first, then the network provider. The location comes from the cache, and no
 * new fix is requested. If a location is found, the map button opens MyLocationActivity with the
 * coordinates as extras; otherwise a message is shown and the button is disabled.
 */
package com.bravalia.army.village_map.locationinfo;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.army.village_map.R;

import java.io.IOException;
import java.util.List;

import app.listeners.ActivityAnimClickListener;

/**
 * Shows the device's last known location (GPS first, then network) with the Geocoder's address,
 * and opens MyLocationActivity to see it on the map.
 */
public class LocationInfoActivity extends AppCompatActivity {
    public Animation backAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_info);
        backAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);
        findViewById(R.id.imgBack).setOnClickListener(new ActivityAnimClickListener(this));

        TextView latitudeText = findViewById(R.id.latitude_text);
        TextView longitudeText = findViewById(R.id.longitude_text);
        TextView addressText = findViewById(R.id.address_text);
        Button mapButton = findViewById(R.id.show_map);

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location;
        try {
            // getLastKnownLocation returns a cached fix or null, and a null triggers the network
            // fallback.
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // no location permission
            location = null;
        }

        // With no fix, the longitude and address texts keep their layout values, and the early
        // return skips setting up the button.
        if (location == null) {
            latitudeText.setText(R.string.location_unavailable);
            mapButton.setEnabled(false);
            return;
        }
        // Each coordinate is formatted through a string resource that takes the double as its
        // argument.
        latitudeText.setText(getString(R.string.latitude_value, location.getLatitude()));
        longitudeText.setText(getString(R.string.longitude_value, location.getLongitude()));
        try {
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // An empty result leaves the address text unchanged.
            if (!addresses.isEmpty()) {
                addressText.setText(addresses.get(0).getAddressLine(0));
            }
        } catch (IOException e) {
            // no address: only the coordinates are shown
        }

        // The intent is built once and captured by the listener, so it needs the final modifier.
        final Intent intent = new Intent(this, MyLocationActivity.class);
        intent.putExtra("latitude", location.getLatitude());
        intent.putExtra("longitude", location.getLongitude());
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(intent);
            }
        });
    }
}
