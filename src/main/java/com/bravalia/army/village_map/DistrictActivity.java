/*
 * Shows the districts of one state, fetched over the network, in a ListView. onCreate sets up an
 * empty list and adapter, then starts FetchDistrictsTask if a network is available. The task shows
 * a progress dialog, downloads and parses JSON in the background, and on the main thread appends
 * the rows or toasts that none were found. onDestroy cancels a running task and closes its dialog.
 */
package com.bravalia.army.village_map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.PinListAdapter;
import app.listeners.ActivityClickListener;
import app.ui.DistrictItemClickListener;
import app.ui.NetworkUtils;

import data.ApiClient;
import model.PinItem;

/**
 * Lists the districts of the state whose slug comes in extra "key" ("name" is the heading).
 * Tapping a row opens PostPlaceActivity with the district's key, e.g. "delhi/New_Delhi".
 */
public class DistrictActivity extends AppCompatActivity {
    public Animation animation, jumpAnimation;
    public ArrayList<PinItem> districtList;
    public PinListAdapter districtAdapter;
    public Intent placeIntent;
    public String stateSlug;
    /**
     * This field stays null when no network was available, and onDestroy checks for that.
     */
    public FetchDistrictsTask task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_district);
        animation = AnimationUtils.loadAnimation(this, R.anim.jump);
        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);

        Bundle extras = getIntent().getExtras();
        // The intent must carry extras; getExtras returns null otherwise and this line throws.
        stateSlug = extras.getString("key");
        TextView counterText = findViewById(R.id.counter_text);
        counterText.setText(extras.getString("name"));

        findViewById(R.id.imgBack).setOnClickListener(new ActivityClickListener(this));

        districtList = new ArrayList<>();
        districtAdapter = new PinListAdapter(this, districtList);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(districtAdapter);
        // The click listener reads each row's key, which is built when the JSON is parsed.
        listView.setOnItemClickListener(new DistrictItemClickListener(this));

        // Without a network no task is created, and only the toast is shown.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            task = new FetchDistrictsTask();
            task.execute();
        } else {
            Toast.makeText(DistrictActivity.this, "Internet Connection Not Available",
                    Toast.LENGTH_LONG).show();
        }
    }

    /** A fetch still running when the screen goes is dropped with its dialog. */
    @Override
    public void onDestroy() {
        if (task != null) {
            // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the adapter
            // is not updated on a destroyed screen.
            task.cancel(true);
            // execute runs onPreExecute on the calling thread before returning, so dialog is
            // always set whenever task is.
            task.dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Reads {"data": [{"name": "New Delhi"}, ...]} in the background; the rows are added to the
     * list on the main thread.
     */
    public class FetchDistrictsTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog dialog;
        /**
         * This list is filled only on the background thread and read in onPostExecute after
         * doInBackground has returned, so the threads never touch it at once.
         */
        public ArrayList<PinItem> fetched = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(DistrictActivity.this);
            dialog.setTitle("Please Wait...");
            dialog.setMessage("Getting District Details");
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // For slug "delhi" the request path is "delhi?data=1". A null result is skipped, which
            // leaves fetched empty.
            JSONObject obj = ApiClient.getJson(stateSlug + "?data=1");
            if (obj != null) {
                try {
                    JSONArray jArray = obj.getJSONArray("data");
                    for (int i = 0; i < jArray.length(); i++) {
                        PinItem item = new PinItem();
                        item.name = jArray.getJSONObject(i).getString("name");
                        // Slug "delhi" and district "New Delhi" give "delhi/New_Delhi".
                        item.key = (stateSlug + "/" + item.name).replace(" ", "_");
                        fetched.add(item);
                    }
                } catch (JSONException e) {
                    // Items parsed before the bad entry are kept; the error is only logged.
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // An empty result, whether from a null response, a parse error or an empty array, ends
            // in the No Data Found toast.
            if (fetched.size() > 0) {
                // Rows are appended to the list the adapter holds, and notifyDataSetChanged
                // redraws the ListView.
                districtList.addAll(fetched);
                districtAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(DistrictActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
