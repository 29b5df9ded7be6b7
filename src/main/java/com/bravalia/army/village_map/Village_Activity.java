/*
 * Lists the villages of one city in a single-column RecyclerView and shows a banner ad. The city
 * comes from the cityName extra and is saved as city in the villageMap preferences. The file name
 * that Sub_Dis_Activity saved there as dis picks the asset district/<dis>.json. Inside it, the
 * district's array is searched for the entry whose cityName matches. The string array stored under
 * that city's name becomes one DistrictItem per village, with an empty code.
 */
package com.bravalia.army.village_map;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import helper.ConfigLookup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.ActivityAnimClickListener;

import app.adapters.VillageListAdapter;

import model.DistrictItem;

public class Village_Activity extends AppCompatActivity {


    public RecyclerView recyclerView;
    public List<Object> items = new ArrayList<>();
    /**
     * One DistrictItem per village name; code is always empty here.
     */
    public ArrayList<DistrictItem> villages = new ArrayList<>();
    public Animation animation;
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village);
        animation = AnimationUtils.loadAnimation(this, R.anim.jump);

        ProgressDialog progressDialog = new ProgressDialog(Village_Activity.this);
        progressDialog.setMessage("Show Ads...");
        ImageView back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new ActivityAnimClickListener(this));
        // Called after setContentView, which loadBanner needs to find the adView1 container.
        loadBanner(ConfigLookup.get(this, "third_a_banner"));

        // A null or empty name skips loading, so the list stays empty.
        String cityName = getIntent().getStringExtra("cityName");
        if (cityName != null && !cityName.equals("")) {
            SharedPreferences sharedPreferences = getSharedPreferences("villageMap", MODE_PRIVATE);
            sharedPreferences.edit().putString("city", cityName).apply();
            // Defaults to empty when Sub_Dis_Activity has not saved a file name.
            String dis = sharedPreferences.getString("dis", "");
            // The array key is the district name without the state suffix
            String dist = dis;
            // For example, Bilaspur-S splits into Bilaspur and S, and only Bilaspur is kept as the
            // array key; a name with no hyphen is used as is.
            if (dist.contains("-")) {
                String[] parts = dist.split("-");
                dist = parts[0];
            }

        JSONObject data=new JSONObject();
        try {
            // The suffixed name is kept for the path, so the file matches the one Sub_Dis_Activity
            // opened.
            InputStream is = getAssets().open("district/"+dis +".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            try {
                JSONObject reader = new JSONObject(new String(buffer, "UTF-8"));
                JSONArray jsonArray = reader.getJSONArray(dist);
                for (int i = 0; i < jsonArray.length(); i++) {
                    {
                        data = (JSONObject) jsonArray.get(i);
                       // Entries for other cities are skipped; if several entries match, their
                       // villages are appended in order.
                       if(data.getString("cityName").equals(cityName)) {
                           // The village names sit in an array keyed by the city's own name inside
                           // its entry, for example {"cityName":"X","X":[...]}.
                           JSONArray cityArray=data.getJSONArray(cityName);
                           for (int j = 0; j < cityArray.length(); j++) {
                               DistrictItem village = new DistrictItem();
                               village.name = cityArray.getString(j);
                               village.code = "";
                               villages.add(village);
                           }
                       }

                    }
                }
                System.out.print(items.size());
            } catch (JSONException e) {
                // A parse error ends reading but keeps the villages already added.
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
        recyclerView = findViewById(R.id.village_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Attached whether or not loading succeeded; with no villages the list shows no rows.
        recyclerView.setAdapter(new VillageListAdapter(this, villages, this));
}
    /**
     * Works like the banner in SearchPinActivity: the width in dp is pixels divided by density. If
     * third_a_banner fails to load, there is one retry with third_banner, and a failure of any
     * other unit is not retried.
     */
    public void loadBanner(String adUnitId) {
        final RelativeLayout adContainer = findViewById(R.id.adView1);
        final BaseAdView mAdView = new AdView(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float adWidth = widthPixels / density;
        // For example, 1440 pixels at density 3.5 give a width of 411.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,(int)adWidth);
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(adUnitId);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                if(adUnitId.matches(ConfigLookup.get(Village_Activity.this, "third_a_banner"))){
                    loadBanner(ConfigLookup.get(Village_Activity.this, "third_banner"));
                }
            }
        });

        adContainer.addView(mAdView);
        // Start loading the ad in the background.
        AdRequest.Builder builder=new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);
    }
}
