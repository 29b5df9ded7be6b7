/*
 * Lists post offices matching a pincode search, fetched page by page from a JSON endpoint through
 * ApiClient and shown in a ListView through PinListAdapter. The query starts as the search_term
 * extra, is rerun one second after the last keystroke, and the next page is requested whenever the
 * list is scrolled to its end. The fields page, lastPage, loading and results are shared between
 * the UI callbacks and PinSearchTask. A new search resets them and swaps in a new list, and each
 * finished task appends its page and advances them. Tapping a row opens PinDetailActivity, and a
 * banner ad is added to the adView1 container.
 */
package com.bravalia.army.village_map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import helper.ClickEventLogger;
import helper.ConfigLookup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.PinListAdapter;
import app.ui.NetworkUtils;

import data.ApiClient;
import model.PinItem;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPinActivity extends AppCompatActivity {
    /**
     * Backing list of the adapter. initList replaces it with a new list for each search, and
     * PinSearchTask compares its saved list with this field to spot stale results.
     */
    public ArrayList<PinItem> results;
    public EditText searchInput;
    /**
     * Query sent to the API. It is set from the intent extra, then from the text box on each
     * non-empty edit.
     */
    public String searchTerm;
    /**
     * Holds "no" until a page whose current_page equals last_page is read, then "yes". That stops
     * scroll-triggered fetches until a new search resets it.
     */
    public String lastPage = "no";
    public ListView listView;
    /**
     * True while a fetch is in flight, and also after a page that was empty or failed to parse.
     */
    public boolean loading = false;
    /**
     * 1-based number of the next page to request; advanced only after a page is fully parsed.
     */
    public int page = 1;
    public ProgressBar progressBar;
    public PinListAdapter adapter;
    public ImageView backButton;
    public Animation animation;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Adds an anchored adaptive banner sized to the screen width in density-independent pixels;
     * for example, 1080 pixels at density 2.75 gives a width of 392. If the third_a_banner unit
     * fails, it retries once with third_banner, and a failure of any other unit is not retried.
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
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,(int)adWidth);
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(adUnitId);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                if(adUnitId.matches(ConfigLookup.get(SearchPinActivity.this, "third_a_banner"))){
                    loadBanner(ConfigLookup.get(SearchPinActivity.this, "third_banner"));
                }
            }
        });

        adContainer.addView(mAdView);
        // Start loading the ad in the background.
        AdRequest.Builder builder=new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pin);
        ClickEventLogger.getCount(this, getString(R.string.click));
        ProgressDialog progressDialog = new ProgressDialog(SearchPinActivity.this);
        progressDialog.setMessage("Show Ads...");
        loadBanner(ConfigLookup.get(this, "third_a_banner"));
        animation = AnimationUtils.loadAnimation(this, R.anim.jump);
        // Requires the launching intent to carry extras; search_term is the query for the first
        // fetch.
        searchTerm = getIntent().getExtras().getString("search_term");

        TextView header = findViewById(R.id.counter_text);
        header.setText("Search");

        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }
                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        onBackPressed();
                    }
                });
            }
        });

        searchInput = findViewById(R.id.pin_search);
        // Set before the TextWatcher is added below, so this text does not schedule a search.
        searchInput.setText(searchTerm);

        // Creates results, the adapter and listView, so it must run before the listeners below are
        // attached to listView.
        initList();

        // Looked up after initList but before any fetch, since PinSearchTask shows and hides it.
        progressBar = findViewById(R.id.progressBar);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(SearchPinActivity.this, PinDetailActivity.class);
                // The clicked position is used as an index into results, the list the adapter
                // shows.
                String key 	= results.get(position).key;
                String name = results.get(position).name;

                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                bundle.putString("name", name);
                // PinDetailActivity receives the item's key and name together with the fixed type
                // post.
                bundle.putString("type", "post");
                intent.putExtras(bundle);

                startActivity(intent);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Counts the row just past the last visible one, so equality with totalItemCount
                // means the end is on screen. For example, rows 20 to 29 visible give 20 + 10 =
                // 30, matching a total of 30. An empty list gives 0 == 0, so any onScroll call
                // while idle requests a page.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                if ((lastInScreen == totalItemCount) && !loading && (lastPage == "no")) {
                    fetchPage();
                }
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            // One timer per watcher. Each keystroke cancels the pending search and creates a new
            // Timer, since a cancelled Timer cannot schedule again.
            public Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box schedules nothing and leaves the current results in place.
                if (s.length() != 0) {
                    searchTerm = searchInput.getText().toString();
                    timer.cancel();
                    timer = new Timer();
                    // Wait one second after the last keystroke before searching
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This runs on the UI thread because initList touches views.
                                    // Resetting page, the last-page mark and the list keeps new
                                    // results from being appended to old ones.
                                    page = 1;
                                    lastPage = "no";
                                    initList();
                                    // Fetches page 1 of the new term into the fresh list, even if
                                    // loading is still true from the previous search.
                                    fetchPage();
                                }
                            });
                        }
                    }, 1000);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Starts one PinSearchTask when a network is reported available. Otherwise it shows a toast
     * and leaves loading, page and results unchanged. Always returns true.
     */
    public Boolean fetchPage() {

        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
        if(isNetworkAvailable) {
            PinSearchTask task = new PinSearchTask();
            task.execute();
        }
        else{
            Toast.makeText(SearchPinActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();

        }
        return true;
    }

    /**
     * Replaces results with an empty list and binds a new adapter to it, so the list shows nothing
     * until the next page arrives. Tasks still running for the old list are ignored when they
     * finish.
     */
    public Boolean initList() {
        results = new ArrayList<PinItem>();
        adapter = new PinListAdapter(SearchPinActivity.this, results);

        listView = findViewById(R.id.listViewSearch);
        listView.setAdapter(adapter);

        return true;
    }

    /**
     * Fetches one page for the current page and searchTerm. Once the whole page is parsed, its
     * items are appended to results on the main thread and page advances.
     */
    public class PinSearchTask extends AsyncTask<Void, Void, Void> {
        // The list of the search this task was started for; a newer search replaces results.
        public ArrayList<PinItem> list = results;
        /**
         * Items parsed from this page, kept apart from results until onPostExecute, so a
         * half-parsed page is never added.
         */
        public ArrayList<PinItem> fetched = new ArrayList<PinItem>();
        /**
         * pageRead is set only when the whole response is parsed; lastRead is set when the page's
         * current_page equals last_page.
         */
        public boolean pageRead, lastRead;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // loading goes back to false only once a page with items is read. An empty or failed
            // page leaves it true, which blocks scroll-triggered fetches, though typed searches
            // still call fetchPage.
            loading = true;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {
            // page and searchTerm are read here on the background thread, so they reflect the
            // values when the task runs.
            String request = "pincode-search?data=1&page="+page+"&q="+searchTerm;
            // A null response skips parsing and leaves pageRead false.
            JSONObject data = ApiClient.getJson(request);
            if(data!=null){
                try{
                    // An empty object also leaves pageRead false.
                    if(data.length()>0){
                        // The expected shape is {"data": {"data": [...], "current_page",
                        // "last_page"}}. A missing key throws; then no item of the page is kept,
                        // and page is not advanced.
                        JSONObject inner_data = data.getJSONObject("data");
                        JSONArray result_array = inner_data.getJSONArray("data");
                        String currentpage = inner_data.getString("current_page");
                        String lastpage = inner_data.getString("last_page");
                        // Compared as strings; for example, "3" and "3" mark the last page.
                        if(currentpage.equals(lastpage)){
                            lastRead = true;
                        }
                        int resultArrayLen = result_array.length();
                        if (resultArrayLen > 0) {
                            for (int i = 0; i < resultArrayLen; i++) {
                                JSONObject jobj = result_array.getJSONObject(i);
                                String offname = jobj.getString("officename");
                                String dname = jobj.getString("districtname");
                                String pinno = jobj.getString("pincode");

                                JSONObject state = jobj.getJSONObject("state");
                                String slug= state.getString("slug");

                                PinItem item = new PinItem();
                                // Display text is "officename - pincode".
                                item.name = offname+" - "+pinno;
                                // Joins state slug, district and office with slashes, then spaces
                                // become underscores. For example, slug ab, district North Zone
                                // and office Main Road give ab/North_Zone/Main_Road.
                                item.key = slug+"/"+dname+"/"+offname;
                                item.key = item.key.replace(" ","_");
                                fetched.add(item);
                            }
                        }
                        // Reached only when every item parsed; an empty data array still counts as
                        // a read page.
                        pageRead = true;
                    }
                }catch (JSONException ex){
                    // Parsing stops at the first bad item, and the items gathered so far are
                    // dropped because pageRead stays false.
                    Log.i("TAG",""+ex.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A task of an earlier search leaves the newer search's list and page alone.
            if (list != results) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            if (pageRead) {
                results.addAll(fetched);
                // page advances even for an empty page, so the next request asks for the page
                // after it.
                page++;
                if (lastRead) {
                    lastPage = "yes";
                }
                if (fetched.size() > 0) {
                    loading = false;
                }
            }

            // The toast appears whenever nothing has been collected for the current search,
            // including after a failed first page.
            if (results.size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(SearchPinActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }


}
