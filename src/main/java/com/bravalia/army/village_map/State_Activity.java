/*
 * Shows the states read from the bundled country.json asset in a two-column grid that has
 * full-width blank cells. Each array entry supplies stateCode, stateName and statehindi for a
 * StateItem. Blank StateItems are then inserted at the wide positions before StateListAdapter is
 * attached.
 */
package com.bravalia.army.village_map;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.ActivityAnimClickListener;

import app.adapters.StateListAdapter;

import model.StateItem;

public class State_Activity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public List<Object> items = new ArrayList<>();
    /**
     * Grid content in display order, including the blank items added after loading.
     */
    public ArrayList<StateItem> states = new ArrayList<>();

    public Animation animation;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state);
        animation = AnimationUtils.loadAnimation(this, R.anim.jump);

        ProgressDialog progressDialog = new ProgressDialog(State_Activity.this);
        progressDialog.setMessage("Show Ads...");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Every eleventh cell spans both columns
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, positions 10 and 21 give 11 and 22, both multiples of 11, so those
                // cells take both columns.
                return (position + 1) % 11 == 0 ? 2 : 1;
            }
        });
        ImageView back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new ActivityAnimClickListener(this));
        try {
            InputStream is = getAssets().open("country.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            try {
                JSONArray jsonArray = new JSONArray(new String(buffer, "UTF-8"));

                JSONObject data;
                for (int i = 0; i < jsonArray.length(); i++) {
                    StateItem item = new StateItem();
                    // Each element must be an object with all three keys. A missing key throws
                    // JSONException, which ends the loop and keeps the states added so far.
                    data = (JSONObject) jsonArray.get(i);

                    item.code = data.getString("stateCode");
                    item.name = data.getString("stateName");
                    item.hindiName = data.getString("statehindi");
                    states.add(item);
                }
                System.out.print(items.size());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        recyclerView=findViewById(R.id.statewise_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Insert an empty placeholder item at every eleventh position
        for (int i = 0; i < states.size(); i++) {
            // Inserting at i shifts the state at i to i + 1, so the loop visits it next. With 25
            // states, blanks land at 10 and 21, matching the span lookup's wide cells, and the
            // list grows to 27.
            if ((i + 1) % 11 == 0 && i + 1 != 1) {
                states.add(i, new StateItem());
            } else {
                // The adapter is set again on every index that gets no blank; with no states the
                // loop never runs and the RecyclerView gets no adapter.
                recyclerView.setAdapter(new StateListAdapter(this, states,this));
            }
        }
    }

}
