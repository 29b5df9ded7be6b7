/*
 * Shows the post offices for one office or one PIN code, fetched from a remote API, and lets the
 * text fields in each row open related screens. onCreate reads key, name and type from the intent
 * extras, shows name as the title, loads a banner and, if the network is up, runs FetchPostsTask.
 * The task builds PostOffice entries, including the keys later passed onward, into its own list
 * and adds them to posts on the main thread. onClickText turns a tap on a row's name, district,
 * state or PIN into a new screen for that item.
 */
package com.bravalia.army.village_map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.PostAdapter;
import helper.ConfigLookup;
import app.listeners.ActivityClickListener;
import app.ui.NetworkUtils;

import data.ApiClient;
import data.PostOffice;

public class PinDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public Intent intent;
    public ArrayList<PostOffice> posts;
    public ListView postList;
    public PostAdapter postAdapter;
    public String key, name, type;
    public ImageView backButton;
    public TextView counterText;
    public FetchPostsTask task;

    /**
     * Handles taps on text views inside a list row. The tapped view's parent is taken as the row,
     * and getPositionForView maps it back to its index in posts.
     */
    public void onClickText(View view) {
        int position = postList.getPositionForView(
                (View) view.getParent());
        Bundle bundle;
        switch (view.getId()) {
            // Opens this same screen in post mode for the tapped office, unless its officeKey
            // equals the key this screen was opened with, so tapping the current office does
            // nothing.
            case R.id.textViewName :
                Log.v("test", posts.get(position).officeKey);
                Log.v("test", key);

                if (!key.equals(posts.get(position).officeKey)) {
                    intent = new Intent(PinDetailActivity.this, PinDetailActivity.class);
                    bundle = new Bundle();
                    bundle.putString("key", posts.get(position).officeKey);
                    bundle.putString("name", posts.get(position).officeName);
                    bundle.putString("type", "post");
                } else {
                    return;
                }
                break;
            // District and state taps hand the keys built in FetchPostsTask to PostPlaceActivity
            // and DistrictActivity, with the plain names as titles.
            case R.id.textViewDistrict:
                intent = new Intent(PinDetailActivity.this, PostPlaceActivity.class);
                bundle = new Bundle();
                bundle.putString("key", posts.get(position).districtKey);
                bundle.putString("name", posts.get(position).districtName);
                break;
            case R.id.textViewState:
                intent = new Intent(PinDetailActivity.this, DistrictActivity.class);
                bundle = new Bundle();
                bundle.putString("key", posts.get(position).stateKey);
                bundle.putString("name", posts.get(position).stateName);
                break;
            // A PIN tap opens this screen in pin mode with the PIN as both key and title. It is
            // ignored when key already equals the tapped PIN.
            case R.id.textViewPincode:
                Log.v("test", posts.get(position).pincode);

                if (!key.equals(posts.get(position).pincode)) {
                    intent = new Intent(PinDetailActivity.this, PinDetailActivity.class);
                    bundle = new Bundle();
                    bundle.putString("key", posts.get(position).pincode);
                    bundle.putString("name", posts.get(position).pincode);
                    bundle.putString("type", "pin");
                } else {
                    return;
                }
                break;
            // Any other view id returns before intent or bundle are used.
            default:
                return;
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * A load failure on a unit whose id matches the third_a_banner value, used as a regular
     * expression, retries with third_banner. Each attempt adds another AdView to adView1.
     */
    public void loadBanner(final String adUnitId) {
        final RelativeLayout adContainerView = findViewById(R.id.adView1);


        BaseAdView adView = new AdView(this);


        // Calculate ad size.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                if (adUnitId.matches(ConfigLookup.get(PinDetailActivity.this, "third_a_banner"))) {
                    loadBanner(ConfigLookup.get(PinDetailActivity.this, "third_banner"));
                }
            }
        });

        // Add the ad view to the activity layout.
        adContainerView.addView(adView);

        // Load an ad into the ad view.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        adView.loadAd(adRequest);
    }

    // Adaptive banner size for the full display width in dp.
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;


        // For example, a 1440-pixel-wide display at density 3.5 gives 411.4, which the cast turns
        // into 411 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_detail);
        loadBanner(ConfigLookup.get(PinDetailActivity.this, "third_a_banner"));

        counterText = findViewById(R.id.counter_text);
        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this));

        // The extras must hold key, name and type. type selects the request path and how the state
        // is read in FetchPostsTask; the code branches on "post" and "pin".
        Bundle extras = getIntent().getExtras();

        key = extras.getString("key");
        name = extras.getString("name");
        type = extras.getString("type");

        counterText.setText(name);

        // posts is created once here and handed to the adapter, so later additions in
        // onPostExecute show after notifyDataSetChanged.
        posts = new ArrayList<>();
        postAdapter = new PostAdapter(this, posts);

        postList = this.findViewById(R.id.listView);

        postList.setAdapter(postAdapter);

        if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
            task = new FetchPostsTask();
            task.execute();
        } else {
            Toast.makeText(PinDetailActivity.this, "Internet Connection Not Available",
                    Toast.LENGTH_LONG).show();
        }
    }

    /** A fetch still running when the screen goes is dropped with its dialog. */
    @Override
    public void onDestroy() {
        // task is non-null only if the fetch started, and its dialog was set by onPreExecute
        // during execute(). Cancelling with true interrupts the worker and stops onPostExecute
        // from running.
        if (task != null) {
            task.cancel(true);
            task.dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Offices are parsed into fetched off the main thread and join posts in onPostExecute.
     */
    public class FetchPostsTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog dialog;
        public ArrayList<PostOffice> fetched = new ArrayList<>();

        @Override
        public Void doInBackground(Void... arg0) {
            // Post mode requests key + "?data=1" directly, and any other type prefixes "pincode/".
            // For example, key "560001" in pin mode gives "pincode/560001?data=1". A null response
            // leaves fetched empty.
            JSONObject obj = ApiClient.getJson((type.equals("post") ? "" : "pincode/") + key + "?data=1");
            if (obj != null) {
                try {
                    JSONArray jArray;
                    PostOffice post;
                    String stateSlug = "", stateName = "";
                    int actual_size;

                    if(obj.length() > 0){
                        jArray = obj.getJSONArray("data");

                        // The top-level "state" is read only in post mode. In pin mode each
                        // office carries its own state, read below.
                        if(type.equals("post")){
                            JSONObject stateObj = obj.getJSONObject("state");
                            stateSlug = stateObj.getString("slug");
                            stateName = stateObj.getString("name");
                        }

                        actual_size = jArray.length();
                        if(actual_size > 0){
                            // The required fields are read with getString, so a missing one throws
                            // into the outer catch. That ends the loop, and the offices already
                            // added are kept.
                            for(int i = 0; i < actual_size; i++){
                                post = new PostOffice();

                                JSONObject jObj = jArray.getJSONObject(i);
                                String officename = jObj.getString("officename");
                                String pincode = jObj.getString("pincode");
                                String districtname = jObj.getString("districtname");
                                // In pin mode each row carries the state of its own office rather
                                // than one shared state.
                                if(type.equals("pin")){
                                    JSONObject state = jObj.getJSONObject("state");
                                    stateSlug = state.getString("slug");
                                    stateName = state.getString("name");
                                }
                                String officetype = jObj.getString("officetype");
                                String deliverystatus = jObj.getString("deliverystatus");
                                String divisionname = jObj.getString("divisionname");
                                String regionname = jObj.getString("regionname");
                                String circlename = jObj.getString("circlename");

                                String taluk, telephone;
                                // A missing taluk or telephone, and below it a missing related
                                // office, logs the error and returns at once. That ends the whole
                                // parse, but offices added before it still reach onPostExecute.
                                try {
                                    taluk = jObj.getString("taluk");
                                    telephone = jObj.getString("telephone");
                                } catch (JSONException e){
                                    Log.i("TAG", "" + e.getLocalizedMessage());
                                    return null;
                                }

                                String related_suboffice, related_headoffice;

                                try {
                                    related_suboffice = jObj.getString("related_suboffice");
                                    related_headoffice = jObj.getString("related_headoffice");
                                } catch (JSONException e){
                                    Log.i("TAG", "" + e.getLocalizedMessage());
                                    return null;
                                }

                                post.officeName = officename;
                                post.pincode = pincode;
                                post.districtName = districtname;
                                post.stateName = stateName;
                                post.officeType = officetype;
                                post.deliveryStatus = deliverystatus;
                                post.divisionName = divisionname;
                                post.regionName = regionname;
                                post.circleName = circlename;
                                post.taluk = taluk;
                                post.telephone = telephone;
                                post.subOffice = related_suboffice;
                                post.headOffice = related_headoffice;

                                (stateSlug + "/" + officename).replace(" ", "_");
                                // Keys join the state slug, district and office name with slashes
                                // and turn spaces into underscores. For example, slug "kerala",
                                // district "Ernakulam" and office "Kochi H.O" give
                                // "kerala/Ernakulam/Kochi_H.O" and the district key
                                // "kerala/Ernakulam". onClickText compares officeKey with this
                                // screen's key so it does not reopen the same office.
                                post.officeKey = (stateSlug + "/" + districtname + "/" + officename).replace(" ", "_");
                                post.districtKey = (stateSlug + "/" + districtname).replace(" ", "_");
                                // stateKey is the bare slug, the same form PinCodeActivity passes
                                // to DistrictActivity.
                                post.stateKey = stateSlug;

                                fetched.add(post);
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Created on the main thread before the background work starts, so onDestroy can
            // dismiss it once task is set.
            dialog = new ProgressDialog(PinDetailActivity.this);
            dialog.setTitle("Hey Wait Please...");
            dialog.setMessage("Getting Post Office Details");
            dialog.show();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // Runs on the main thread, and posts changes only here. When no offices were parsed,
            // the toast shows and the list stays empty.
            posts.addAll(fetched);
            if(posts.size() > 0){
                postAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(PinDetailActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
