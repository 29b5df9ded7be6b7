/*
 * Shows a country's ISD code and places the country on a map. onCreate loads the bundled
 * isdcodes.json asset with Gson, copies the country names into an autocomplete box and asks for
 * the map asynchronously. Picking a suggestion stores selectedCountry. The search button then
 * plays a jump animation, and only when it ends does it reread the asset, fill the info card with
 * the matching entry and, once onMapReady has stored the map, geocode the name and drop a marker.
 * expendClicked separately shows or hides the top layout.
 */
package com.bravalia.army.village_map;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import app.listeners.ActivityClickListener;

import data.IsdCode;
import data.IsdCodeList;

public class ISDCodesActivity extends AppCompatActivity implements OnMapReadyCallback {
    public Animation jumpAnimation;
    public TextView counterText;
    public List<IsdCode> isdCodes;
    public GoogleMap map;
    public String selectedCountry;
    public AutoCompleteTextView searchBox;
    public List<String> countryNames;
    public ArrayAdapter<String> suggestionAdapter;
    public CardView infoCard;
    public TextView codeText;
    public TextView countryNameText;
    public RelativeLayout topLayout;
    public ImageView expandIcon;
    public boolean expanded ;
    /**
     * Runs when a suggestion is picked. getItemAtPosition reads from the adapter's filtered list,
     * so position maps to the name shown rather than to an index into isdCodes. toggleSoftInput
     * flips the keyboard's current state instead of hiding it outright.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectedCountry = (String) parent.getItemAtPosition(position);
            InputMethodManager imManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
        }
    };

    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isd_codes);
        infoCard = findViewById(R.id.isdcodedata);


        topLayout = findViewById(R.id.rel_top);
        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);
        expandIcon = findViewById(R.id.img_expand);
        counterText = findViewById(R.id.counter_text);

        ImageView backButton = findViewById(R.id.imgBack);

        backButton.setOnClickListener(new ActivityClickListener(this));

        counterText.setText("ISD Code");
        countryNames = new ArrayList<String>();
        expanded = false;
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // The map arrives later through onMapReady, so map stays null until then.
        mapFragment.getMapAsync(this);

        String json = null;
        try {
            // The whole asset is read into one buffer sized by available() and decoded as UTF-8.
            // On an IOException json stays null and the stack trace is printed.
            InputStream is = getAssets().open("isdcodes.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

           is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();

        }
        Gson gson = new Gson();
        isdCodes = gson.fromJson(json, IsdCodeList.class).codes;
        // countryNames mirrors isdCodes entry for entry, so the suggestion list holds every
        // country in the asset's order.
        for (int i = 0; i < isdCodes.size(); i++) {
            countryNames.add(isdCodes.get(i).countryName);
        }

        codeText = findViewById(R.id.codetv);
        countryNameText = findViewById(R.id.conNameTv);
        searchBox = findViewById(R.id.autoCompleteTextView);
        suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, countryNames);
        // A threshold of 1 makes suggestions appear after the first typed character.
        searchBox.setThreshold(1);
        searchBox.setAdapter(suggestionAdapter);
        searchBox.setOnItemClickListener(itemClickListener);
    }


   /**
    * Toggles between two states. Expanded hides topLayout with GONE, so it takes no space, and
    * shows the un-expand icon; the other state restores both. expanded starts false in onCreate,
    * so the first click hides the layout.
    */
   public void  expendClicked(View view){
        if (expanded){
            expanded = false;
            expandIcon.setImageResource(R.drawable.ic_expand);
            topLayout.setVisibility(View.VISIBLE);
        }else{
            expanded = true;
            expandIcon.setImageResource(R.drawable.ic_un_expand);
            topLayout.setVisibility(View.GONE);
        }
   }
    /**
     * Stores the map for searchCodeClicked2; nothing is drawn on it until a search runs.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
    }


    /**
     * The lookup runs in onAnimationEnd, so it waits for the jump animation to finish.
     * jumpAnimation is one shared instance, and setAnimationListener replaces any earlier
     * listener, so a fast second tap leaves only the latest listener attached.
     */
    public void searchCodeClicked2(View view) {
        view.startAnimation(jumpAnimation);
        jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                searchBox.getText().toString();
                // An empty box stops here with a toast, and so does typed text with no suggestion
                // picked; text that is not empty is not checked against the list.
                if (searchBox.getText().toString().equals("")) {
                    Toast.makeText(ISDCodesActivity.this, "Please Enter a Country Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedCountry == null) {
                    Toast.makeText(ISDCodesActivity.this, "Please Select a Country Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The asset is parsed again here with the same read as onCreate, and isdCodes is
                // replaced with the fresh list.
                String json = null;
                try {
                    InputStream is = getAssets().open("isdcodes.json");

                    int size = is.available();

                    byte[] buffer = new byte[size];

                    is.read(buffer);

                    is.close();

                    json = new String(buffer, "UTF-8");


                } catch (IOException ex) {
                    ex.printStackTrace();

                }
                Gson gson = new Gson();
                isdCodes = gson.fromJson(json, IsdCodeList.class).codes;
                // Every entry is compared after trimming and ignoring case, so " India" matches
                // "india ". The loop does not stop on a hit; if two entries matched, the last one
                // would be the one left on the card.
                for (int i = 0; i < isdCodes.size(); i++) {
                    if (isdCodes.get(i).countryName.trim().equalsIgnoreCase(selectedCountry.trim())) {
                        infoCard.setVisibility(View.VISIBLE);
                        countryNameText.setText(isdCodes.get(i).countryName);
                        codeText.setText(isdCodes.get(i).code);
                    }


                }
                // Without a Geocoder backend, or before the map is handed over, the map is left
                // alone; the code card is already filled by this point.
                if (Geocoder.isPresent() && map != null) {
                    try {
                        String location = selectedCountry;
                        // Old markers are cleared before geocoding, so a search that finds no
                        // coordinates leaves the map empty rather than still showing the previous
                        // country.
                        map.clear();

                        Geocoder gc = new Geocoder(ISDCodesActivity.this);
                        // Up to 5 candidates are requested. Results without both latitude and
                        // longitude are dropped, and only the first remaining one is used.
                        List<Address> addresses = gc.getFromLocationName(location, 5); // get the found Address Objects

                        List<LatLng> coordinates = new ArrayList<LatLng>(addresses.size()); // A list to save the coordinates if they are available
                        for (Address a : addresses) {
                            if (a.hasLatitude() && a.hasLongitude()) {
                                coordinates.add(new LatLng(a.getLatitude(), a.getLongitude()));
                            }
                        }

                        if (!coordinates.isEmpty()) {
                            LatLng latLng = coordinates.get(0);
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(latLng);
                            map.addMarker(markerOptions);
                            // Zoom level 3 gives a continent-wide view centred on the marker.
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 3));
                        }


                    } catch (IOException ex) {
                        Toast.makeText(ISDCodesActivity.this, "Location not found", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


}
