/*
 * Lets the user choose a country and then a city, and shows that city's code on a card and a
 * marker on a map. Choosing a spinner entry picks a bundled JSON asset. loadCityList parses it
 * with Gson into cities and cityNames and rebinds the auto-complete field to those names.
 * searchCodeClicked matches selectedCity against cities, fills the card, and geocodes the name to
 * place a marker once the map is ready. expendClicked toggles the top layout.
 */
package com.bravalia.army.village_map;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

import app.ui.CityItemClickListener;

import model.City;
import model.CityList;

import app.listeners.ActivityAnimClickListener;

/**
 * Registered with the map fragment through getMapAsync(this) in onCreate. googleMap stays null
 * until onMapReady() is called with the map.
 */
public class STDCodesActivity extends AppCompatActivity implements OnMapReadyCallback
{
    public static final int startIndex = 0;
    public ImageView backIcon,expandIcon;
    /**
     * True while the top layout is hidden.
     */
    public boolean isExpanded;
    public RelativeLayout topLayout;
    public Animation jumpAnimation;
    public CardView codeCard;
    public TextView cityNameText, codeText;
    /**
     * cities is replaced on each asset load. cityNames is one list that is cleared and refilled,
     * and it backs the auto-complete adapter.
     */
    public List<City> cities;
    public String selectedCity;
    public Spinner countrySpinner;
    public List<String> cityNames;
    public GoogleMap googleMap;
    public AutoCompleteTextView cityAutoComplete;
    public ArrayAdapter<String> cityAdapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_std_codes);

        topLayout = findViewById(R.id.rel_top);

        backIcon = findViewById(R.id.imgBack);

        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);

        backIcon.setOnClickListener(new ActivityAnimClickListener(this));

        expandIcon = findViewById(R.id.img_expand);

        isExpanded = false;

        codeCard = findViewById(R.id.isdcodedata);

        cityNames = new ArrayList<>();

        countrySpinner = findViewById(R.id.contries);

        cities = new ArrayList<>();

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        cityAutoComplete = findViewById(R.id.autoCompleteTextView);


        // Spinner positions 0 to 3 follow this order and select the asset file in onItemSelected.
        List<String> countries = new ArrayList<String>();
        countries.add("India");
        countries.add("Pakistan");
        countries.add("USA");
        countries.add("UK");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>( STDCodesActivity.this, R.layout.spinner_item,countries);

        countrySpinner.setAdapter(arrayAdapter);

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((TextView) countrySpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.white));

                Log.v("qwe",position+"");

                // loadCityList appends to cityNames, so the names from the previous country have
                // to be cleared first.
                cityNames.clear();

                if(position == 0){
                    cityNames.clear();
                    String jsonFileName = "india.json";
                    loadCityList(jsonFileName);
                }

                else if(position == 1) {
                    cityNames.clear();
                    String jsonFileName = "pakistan.json";
                    loadCityList(jsonFileName);
                }
                else if(position == 2) {
                    cityNames.clear();
                    String jsonFileName = "usacities.json";
                    loadCityList(jsonFileName);
                }
                else if(position == 3){
                    cityNames.clear();
                    String jsonFileName = "uk.json";
                    loadCityList(jsonFileName);
                }

                // Empties the field so that a city from the previous country does not stay
                // entered.
                cityAutoComplete.setText("");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        codeText = findViewById(R.id.codetv);
        cityNameText = findViewById(R.id.conNameTv);

    }

    public void loadCityList(String jsonFileName){
        if(cities.size() > 0){
            cities.clear();
        }

        String json = null;
        try {
            InputStream is = getAssets().open(jsonFileName);
            // The whole asset is read into one buffer sized by available() and decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();

        }

        Gson gson = new Gson();
        // CityList is expected to hold a cities list, each City having a name and a code.
        CityList cityData = gson.fromJson(json, CityList.class);

        cities = cityData.cities;

        for (int i = 0; i < cities.size(); i++) {
            cityNames.add(cities.get(i).name);

        }

        cityAdapter = new ArrayAdapter<String> (this,android.R.layout.select_dialog_item,cityNames);
        // Suggestions appear after the first typed character.
        cityAutoComplete.setThreshold(1);
        cityAutoComplete.setAdapter(cityAdapter);
        cityAutoComplete.setOnItemClickListener(cityClickListener);

    }

    /**
     * The field initializer runs when the activity is constructed, before onCreate, and passes
     * this activity to CityItemClickListener.
     */
    public AdapterView.OnItemClickListener cityClickListener = new CityItemClickListener(this);

    /**
     * Each call flips the state: the first call hides the top layout and shows the un-expand icon,
     * and the next call shows the layout again.
     */
    public void expendClicked(View view) {
        if(isExpanded){
            isExpanded = false;
            expandIcon.setImageResource(R.drawable.ic_expand);
            topLayout.setVisibility(View.VISIBLE);

        }
        else {
            isExpanded = true;
            expandIcon.setImageResource(R.drawable.ic_un_expand);
            topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
    }


    public void searchCodeClicked(View view) {

        view.startAnimation(jumpAnimation);
        jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // A search needs both selectedCity and a non-empty field; otherwise it only asks
                // the user to select a city.
                if(selectedCity!=null && !cityAutoComplete.getText().toString().equals("")){
                    boolean cityNotFound = true;
                    // The loop does not stop at a match, so if a name appears twice the last match
                    // fills the card.
                    for(int i=0;i < cities.size();i++){
                        // Names are compared trimmed and ignoring case, e.g. " delhi " matches
                        // "Delhi".
                        if(cities.get(i).name.trim().equalsIgnoreCase(selectedCity.trim())){
                            cityNotFound = false;
                            codeCard.setVisibility(View.VISIBLE);
                            cityNameText.setText(cities.get(i).name);
                            codeText.setText(cities.get(i).code);

                        }
                    }


                    // cityNotFound is false once the city was found in the list
                    if(!cityNotFound){
                        // Before the map is handed over, only the card is filled.
                        if(Geocoder.isPresent() && googleMap != null){
                            try {
                                // Clears the previous marker so the map shows only the latest
                                // city.
                                googleMap.clear();

                                String location = selectedCity;
                                Geocoder gc = new Geocoder(STDCodesActivity.this);
                                // Asks for at most 5 matches; only those with both latitude and
                                // longitude are kept.
                                List<Address> addresses= gc.getFromLocationName(location, 5); // get the found Address Objects

                                List<LatLng> coordinates = new ArrayList<>(addresses.size()); // A list to save the coordinates if they are available
                                for(Address address : addresses){
                                    if(address.hasLatitude() && address.hasLongitude()){
                                        coordinates.add(new LatLng(address.getLatitude(), address.getLongitude()));
                                    }
                                }

                                // Only the first usable match gets a marker, at zoom 3.0. With no
                                // usable match the map stays cleared and no message is shown,
                                // though the card is already filled.
                                if(coordinates.size()>0){

                                    final LatLng latLng = coordinates.get(0);


                                    MarkerOptions markerOptions = new MarkerOptions();
                                    markerOptions.position(coordinates.get(0));

                                    googleMap.addMarker(markerOptions);

                                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates.get(0),  3.0f));

                                }

                            }
                            catch (IOException e){
                                // A geocoder IOException leaves the card filled and only shows a
                                // toast.
                                Toast.makeText(STDCodesActivity.this,"Location not found",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    else {
                        Toast.makeText(STDCodesActivity.this,"Please Enter a valid City name",Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(STDCodesActivity.this,"Please Select a City Name",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }
}
