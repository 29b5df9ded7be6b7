/*
 * Shows a list of places fetched from a server address passed in the launching intent, one page at
 * a time, and loads the next page each time the list is scrolled to its end. PostOfficeLoaderTask
 * builds the page URL from currentPage and searchQuery, parses the rows off the main thread, then
 * adds them to postOffices on the main thread. The scroll listener and the task share isLoading,
 * endReached and currentPage: these stop a second load from starting while one runs and stop
 * loading after the last page. Tapping a row opens PinDetailActivity; on every other tap, counted
 * in a saved click count, a short dialog shows first. An interstitial and a banner ad are
 * requested in onCreate, and the banner falls back once to a secondary unit.
 */
package com.bravalia.army.village_map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import helper.ClickEventLogger;
import helper.ConfigLookup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.PlaceListAdapter;

import app.ui.NetworkUtils;
import app.ui.InterstitialLoadCallback;

import data.ApiClient;
import data.PlaceItem;

public class PostPlaceActivity extends AppCompatActivity
{
    public static final int startIndex = 0;
    /**
     * baseUrl comes from the intent extra "key". When searchQuery is empty, the page URL has no s
     * parameter. endReached holds "no" until the server reports the last page.
     */
    public String baseUrl,searchQuery="",endReached = "no";
    /**
     * currentPage is the next page to request and starts at 1. clickCount is the saved tap count
     * that decides whether the dialog shows.
     */
    public int currentPage = 1,clickCount;
    public Intent detailIntent;
    public ArrayList<PlaceItem> postOffices;
    public boolean isLoading = false;
    public PlaceListAdapter postOfficeAdapter;
    public ListView postOfficeList;
    public ImageView backIcon;
    public Animation jumpAnimation;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public TextView counterText;
    /**
     * Holds the most recently started loader so that onDestroy can cancel it.
     */
    public PostOfficeLoaderTask task;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /** A page still loading when the screen goes is dropped with its dialog. */
    @Override
    public void onDestroy() {
        if (task != null) {
            task.cancel(true);
            task.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_post_place);

        // The count is read from ClickEventLogger under the click string key, so the
        // every-other-tap pattern carries on across launches.
        clickCount = ClickEventLogger.getCount(this,getString(R.string.click));

        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);

        // This dialog is only for the pause before opening a row; the loader task shows its own
        // dialog.
        progressDialog = new ProgressDialog(PostPlaceActivity.this);
        progressDialog.setMessage("Show Ads...");


        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        final String interstitial = ConfigLookup.get(PostPlaceActivity.this,"third_a_interstitial");
        // The load result goes to InterstitialLoadCallback, which gets this activity and the unit
        // id; nothing in this class shows the ad.
        InterstitialAd.load(PostPlaceActivity.this, interstitial , adRequest,
                new InterstitialLoadCallback(PostPlaceActivity.this,interstitial));


        String banner = ConfigLookup.get(PostPlaceActivity.this,"third_a_banner");
        loadBannerAd(banner);

        counterText = findViewById(R.id.counter_text);

        backIcon = findViewById(R.id.imgBack);
        backIcon.setVisibility(View.VISIBLE);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                // The back icon and the list rows share jumpAnimation, which keeps one listener,
                // so each click replaces it. Here the back press happens when the animation ends.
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

        // The launching intent must carry extras, with the place address under "key" and the title
        // shown in counterText under "name".
        Bundle extras = getIntent().getExtras();
        baseUrl = extras.getString("key");
        String districtName = extras.getString("name");

        counterText.setText(districtName);

        postOffices = new ArrayList<PlaceItem>();

        postOfficeAdapter = new PlaceListAdapter(PostPlaceActivity.this, postOffices);

        postOfficeList = findViewById(R.id.listView);
        postOfficeList.setAdapter(postOfficeAdapter);

        // Set OnItemClickListener on postOfficeList
        postOfficeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                view.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Start PinDetailActivity
                        detailIntent =
                                new Intent(PostPlaceActivity.this,
                                        PinDetailActivity.class);

                        // position is captured from the tap. Rows are only ever appended to
                        // postOffices, so the index still points at the tapped row when the
                        // animation ends.
                        String url = postOffices.get(position).link;
                        String title = postOffices.get(position).title;

                        Bundle bundle = new Bundle();

                        bundle.putString("key",url);
                        bundle.putString("name",title);
                        bundle.putString("type","post");

                        detailIntent.putExtras(bundle);

                        // For example, a saved count of 4 shows the dialog for 1500 ms and then
                        // opens the row, while 5 opens it at once. Either way the count is then
                        // raised and saved.
                        if(clickCount%2==0){
                            progressDialog.show();
                            // This Handler is created on the main thread, so the delayed start
                            // runs there too.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    startActivity(detailIntent);
                                }
                            }, 1500);
                        }
                        else {
                            startActivity(detailIntent);
                        }
                        ++clickCount;
                        ClickEventLogger.saveCount(PostPlaceActivity.this,getString(R.string.click),clickCount);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        postOfficeList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The end is reached when the last row is visible, e.g. first 10 + visible 8 ==
                // total 18. With the list still empty, 0 + 0 == 0 holds, so this also requests the
                // first page.
                if(firstVisibleItem + visibleItemCount == totalItemCount){
                    // isLoading is set by the loader task from its start to its end. endReached
                    // becomes "yes" once the server reports the last page.
                    if(isLoading==false && endReached == "no"){

                        // Without a network only a toast appears; the next scroll to the end
                        // checks again.
                        if(NetworkUtils.isNetworkAvailable(PostPlaceActivity.this.getApplicationContext())){
                            // An AsyncTask can run only once, so each page gets a new task.
                            task = new PostOfficeLoaderTask();
                            task.execute();
                        }
                        else {
                            Toast.makeText(PostPlaceActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
                        }

                    }
                }
            }
        });

    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * Fits an adaptive banner to the full screen width in dp, adds it to the adView1 container and
     * loads it with a plain request.
     */
    public void loadBannerAd(final String adUnitId){
        RelativeLayout adcontainer = findViewById(R.id.adView1);

        final BaseAdView adView = new AdView(this);
        Display display = PostPlaceActivity.this.getWindowManager()
                .getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Pixels are turned into dp, e.g. 1080 px at density 2.625 gives 411.43, which is cut to
        // 411.
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // fall back to the secondary unit when the primary one fails
                if (adUnitId.matches(ConfigLookup.get(PostPlaceActivity.this, "third_a_banner"))) {
                    loadBannerAd(ConfigLookup.get(PostPlaceActivity.this, "third_banner"));
                }
            }
        });


        // Each call, the retry included, adds its own AdView to the container.
        adcontainer.addView(adView);

        AdRequest.Builder adRequestBuilder= new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        adView.loadAd(adRequest);
    }

    /**
     * Loads one page per run. onPreExecute and onPostExecute run on the main thread, and
     * doInBackground off it.
     */
    public class PostOfficeLoaderTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog progressDialog;
        /**
         * Holds this page's rows until onPostExecute hands them to the list on the main thread.
         */
        public ArrayList<PlaceItem> fetched = new ArrayList<PlaceItem>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Set isLoading boolean to true
            // The isLoading boolean helps us identify
            // if the data is being loaded or not
            isLoading=true;

            // This dialog belongs to the task; it is dismissed in onPostExecute, or in onDestroy
            // if the screen goes first.
            progressDialog = new ProgressDialog(PostPlaceActivity.this);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Getting Post Offices");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            Log.v("test",searchQuery);

            String pinCodeUrl = "";

            // For example, page 2 with no query gives baseUrl + "?data=1&page=2".
            if(searchQuery!=""){
                pinCodeUrl = baseUrl+"?data=1&page="+currentPage+"&s="+searchQuery;
            }
            else {
                pinCodeUrl = baseUrl+"?data=1&page="+currentPage;
            }

            // If no JSON comes back, nothing is parsed and currentPage stays the same, so the same
            // page is requested on the next scroll to the end.
            JSONObject json = ApiClient.getJson(pinCodeUrl );

            if (json != null) {
                try {
                    if(json.length() > 0){

                        // The response is expected to hold an object "data" with its own "data"
                        // row array and the fields current_page and last_page.
                        JSONObject pageData = json.getJSONObject("data");

                        JSONArray nameList = pageData.getJSONArray("data");
                        // This local string shadows the currentPage field, which is why the field
                        // is raised through PostPlaceActivity.this further down.
                        String currentPage = pageData.getString("current_page");
                        String lastPage = pageData.getString("last_page");

                        Log.v("test",currentPage);
                        Log.v("test",lastPage);

                        Log.v("test",endReached);

                        // The page numbers are compared as strings, e.g. "3" and "3" set
                        // endReached, and the scroll listener starts no more loads.
                        if(currentPage.equals(lastPage)){
                            endReached = "yes";
                        }

                        int codeDataLen = nameList.length();

                        if(codeDataLen > 0){
                            for (int i = 0; i < codeDataLen; i++) {

                                JSONObject pinData = nameList.getJSONObject(i);

                                String officeName = pinData.getString("officename");
                                String pincode = pinData.getString("pincode");

                                PlaceItem pinCodeObj = new PlaceItem();
                                // Each title reads "officename - pincode". The link is baseUrl
                                // plus "/" plus the office name, with every space in the whole
                                // string turned into an underscore, e.g. "Main Road" becomes
                                // "Main_Road".
                                pinCodeObj.title = officeName + " - " + pincode;
                                pinCodeObj.link = (baseUrl+"/"+officeName).replace(" ","_");

                                fetched.add(pinCodeObj);
                            }
                        }




                        // The page number moves on only after a page has been parsed. On a
                        // JSONException none of the page's rows are kept, and the same page is
                        // asked for again on the next scroll to the bottom.
                        PostPlaceActivity.this.currentPage++;

                    }
                } catch (JSONException e) {
                    Log.i("TAG", "" + e.getLocalizedMessage());
                    // Rows parsed before the error are dropped, so a page is either added whole or
                    // not at all.
                    fetched.clear();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            progressDialog.dismiss();
            isLoading=false;
            // Rows are added before the checks below, so the postOffices.size() check already
            // counts this page.
            postOffices.addAll(fetched);

            // "No Data Found" appears only while the whole list is empty, not when a later page
            // adds no rows. A page with no rows leaves the list as it was, so a failed page is
            // asked for again on the next scroll to the bottom, not at once.
            if(fetched.size() > 0){
                postOfficeAdapter.notifyDataSetChanged();
            }
            else if(postOffices.size() == 0){
                Toast.makeText(PostPlaceActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }


        }

    }

}
