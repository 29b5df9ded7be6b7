/*
 * Reads the districts of the state named in extra "stateName" from the asset state/<state>.json.
 * It shows their names in a one-column RecyclerView whose taps open Sub_Dis_Activity. The jump
 * animation is loaded before the adapter is built because the adapter's constructor reads it from
 * this activity.
 */
package com.bravalia.army.village_map;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.DistrictListAdapter;
import app.listeners.ActivityClickListener;

import model.DistrictItem;

/**
 * Lists the districts of one state, read from the asset file state/<state>.json.
 */
public class DIstrict_Activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList<DistrictItem> districts = new ArrayList<>();
    public Animation animation;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis);
        animation = AnimationUtils.loadAnimation(this, R.anim.jump);

        ImageView back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new ActivityClickListener(this));
        // The state name is both the file base name and the array key.
        String stateName = getIntent().getStringExtra("stateName");
        try {
            // A null extra gives the path state/null.json; if the open fails, the IOException
            // leaves the list empty.
            InputStream is = getAssets().open("state/" + stateName + ".json");
            // The available byte count is taken as the whole file length, and one read fills the
            // buffer.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            try {
                // The expected shape is {"Sikkim": [{"districtCode": "...", "districtName":
                // "..."}]}, with the key equal to the state name.
                JSONArray jsonArray = new JSONObject(new String(buffer, "UTF-8")).getJSONArray(stateName);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    DistrictItem district = new DistrictItem();
                    district.code = data.getString("districtCode");
                    district.name = data.getString("districtName");
                    districts.add(district);
                }
            } catch (JSONException e) {
                // Districts parsed before a bad entry stay in the list, and the screen still shows
                // them.
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        recyclerView = findViewById(R.id.district_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // This overload picks Sub_Dis_Activity and the extra key "stateName" for taps.
        recyclerView.setAdapter(new DistrictListAdapter(this, districts, this));
    }
}
