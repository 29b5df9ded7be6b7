/*
 * Lists Indian states fetched from a remote API and opens DistrictActivity for the tapped one.
 * onCreate starts a banner ad, wires the back button and the list, and, if the network is up, runs
 * FetchStatesTask. The task parses states off the main thread into its own list, then adds them to
 * states, the same list the StateAdapter was built on, and refreshes the adapter. Click actions
 * wait for the shared jump animation to end before acting, and onDestroy cancels a task that is
 * still running.
 */
package com.bravalia.army.village_map;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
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

import adapters.StateAdapter;
import helper.ConfigLookup;
import app.ui.NetworkUtils;

import data.ApiClient;
import data.State;

public class PinCodeActivity extends AppCompatActivity {

    public ListView stateList ;
    public StateAdapter stateAdapter;
    public ArrayList<State> states;
    public Animation jumpAnimation;
    public ImageView backButton;
    public Intent intent;
    public FetchStatesTask task;
    /**
     * states is created here, before onCreate, so the adapter built there and the task's
     * onPostExecute share this one list.
     */
    public PinCodeActivity() {
        states =  new ArrayList<>();
    }

    @Override
    public void onBackPressed() {


                super.onBackPressed();

    }

    /** A fetch still running when the screen goes is dropped with its dialog. */
    @Override
    public void onDestroy() {
        // task is set only when the network check passed. execute() runs onPreExecute on the
        // calling thread before returning, so dialog is already set whenever task is. cancel(true)
        // also keeps onPostExecute from running, so states is not touched after this.
        if (task != null) {
            task.cancel(true);
            task.dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows an adaptive banner in the adView1 container. If loading fails and adUnitId matches the
     * value stored under third_a_banner, the third_banner unit is tried instead; matches treats
     * that stored value as a regular expression. Each attempt adds a further AdView to the
     * container.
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

                if (adUnitId.matches(ConfigLookup.get(PinCodeActivity.this, "third_a_banner"))) {
                    loadBanner(ConfigLookup.get(PinCodeActivity.this, "third_banner"));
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


        // For example, 1080 pixels at density 2.625 gives 411.4, which the cast turns into 411 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);
        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);
        loadBanner(ConfigLookup.get(this,"third_a_banner"));
        TextView counterText = findViewById(R.id.counter_text);
        counterText.setText("India States");

        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back action runs only once the jump animation ends. The listener is set on
                // the shared animation and replaces whichever listener an earlier tap left on it.
                view.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        onBackPressed();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });

        stateAdapter = new StateAdapter(this, states);
        stateList = this.findViewById(R.id.listView);
        stateList.setAdapter(stateAdapter);

        stateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                view.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // position is captured from the click, so states must still hold that row
                        // when the animation ends. DistrictActivity receives the slug under "key"
                        // and the display name, such as "Kerala (KL)", under "name".
                        intent = new Intent(PinCodeActivity.this, DistrictActivity.class);
                        String key = states.get(position).slug;
                        String name = states.get(position).name;

                        Bundle bundle = new Bundle();
                        bundle.putString("key", key);
                        bundle.putString("name", name);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });

        // Without a network no task is made and task stays null, which onDestroy checks for.
        if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
            task = new FetchStatesTask();
            task.execute();
        } else {
            Toast.makeText(PinCodeActivity.this, "Internet Connection Not Available",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * doInBackground fills fetched off the main thread. onPostExecute then adds them to states and
     * refreshes the adapter on the main thread.
     */
    public class FetchStatesTask extends AsyncTask<Void, Void, Void> {
        /**
         * dialog is created in onPreExecute and dismissed in onPostExecute or, after a cancel, by
         * the activity's onDestroy.
         */
        public ProgressDialog dialog ;
        public ArrayList<State> fetched = new ArrayList<>();

        @Override
        public Void doInBackground(Void... arg0) {
            // ApiClient.getJson can return null; then fetched stays empty and onPostExecute shows
            // "No Data Found".
            JSONObject obj = ApiClient.getJson("states-india?data=1");
            if (obj != null) {
                try {
                    if(obj.length() > 0){
                        // Each state needs name, short_name and slug. A JSONException on any entry
                        // ends the loop and keeps only the states parsed before it.
                        JSONArray jArray = obj.getJSONArray("data");
                        State state;

                        String stateName, slug;

                        int actual_size = jArray.length();
                        if(actual_size > 0){
                            for(int i = 0; i < actual_size; i++){
                                state = new State();

                                JSONObject jObj = jArray.getJSONObject(i);
                                // The label joins the name and the short code: name "Kerala" and
                                // short_name "KL" give "Kerala (KL)". The key kept for the state
                                // is the slug field.
                                stateName = jObj.getString("name") + " (" + jObj.getString("short_name") + ")";
                                slug = jObj.getString("short_name");
                                slug = jObj.getString("slug");

                                state.name = stateName;
                                state.slug = slug;

                                fetched.add(state);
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
            dialog = new ProgressDialog(PinCodeActivity.this);
            dialog.setTitle("Please Wait...");
            dialog.setMessage("Getting State Details");
            dialog.show();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // Runs on the main thread, so this is the only place the shared list changes. An empty
            // result, whether from a null response, a parse error or an empty data array, shows a
            // toast instead of refreshing.
            states.addAll(fetched);
            if(states.size() > 0){
                stateAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(PinCodeActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
