/*
 * Lists the cities of one district, read from a bundled JSON asset under district/, in a
 * single-column RecyclerView. For the names in districts, the file name gets the saved state as a
 * suffix. The chosen file name is saved as dis in the villageMap preferences, where
 * Village_Activity reads it to open the same file. Within the file, the array is looked up by the
 * bare district name.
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

import app.listeners.ActivityClickListener;

import app.adapters.DistrictListAdapter;

import model.DistrictItem;

public class Sub_Dis_Activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public List<Object> items = new ArrayList<>();
    // District names whose asset file carries the state name as a suffix
    public String[] districts = { "Aurangabad", "Bilaspur", "East", "Hamirpur", "North", "Raigarh", "South", "West" };
    public ArrayList<DistrictItem> cities = new ArrayList<>();
    public Animation animation;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_dis);
        animation = AnimationUtils.loadAnimation(this, R.anim.jump);


        ProgressDialog progressDialog = new ProgressDialog(Sub_Dis_Activity.this);
        progressDialog.setMessage("Please Wait Show Ads.....");


        ImageView back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new ActivityClickListener(this));
        // The stateName extra is used as the district name here; a null or empty value skips
        // loading and leaves the list empty.
        String districtName = getIntent().getStringExtra("stateName");


        if (districtName != null && !districtName.equals("")) {

           // Read from the same preferences; an unset value gives an empty suffix.
           String state= getSharedPreferences("villageMap", MODE_PRIVATE).getString("stateName", "");
            // For these names the file is "<district>-<state>.json"
            String fileName = districtName;
            // For example, Bilaspur with saved state S becomes Bilaspur-S, so the asset read is
            // district/Bilaspur-S.json.
            for (String district : districts) {
                if (fileName.equals(district) ) {
                    fileName = fileName + "-" + state;
                }
            }
            // Saved before the file is opened, so Village_Activity builds the same path even if
            // this load fails.
            getSharedPreferences("villageMap", MODE_PRIVATE).edit().putString("dis",fileName).apply();

            JSONObject data = new JSONObject();
            try {
                InputStream is = getAssets().open("district/"+ fileName+".json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                try {
                    JSONObject reader = new JSONObject(new String(buffer, "UTF-8"));
                    // The array key stays the unsuffixed district name, so Bilaspur-S.json must
                    // hold a Bilaspur array.
                    JSONArray jsonArray = reader.getJSONArray(districtName);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        {
                            DistrictItem city = new DistrictItem();
                            // Each entry needs cityCode and cityName; a missing key stops the loop
                            // and keeps the cities read so far.
                            data = (JSONObject) jsonArray.get(i);
                            city.code = data.getString("cityCode");
                            city.name = data.getString("cityName");
                            cities.add(city);
                        }
                    }
                    System.out.print(items.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        recyclerView = findViewById(R.id.sub_dis_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Runs whether or not loading succeeded; an empty list shows no rows.
        recyclerView.setAdapter(new DistrictListAdapter(this, cities, this));
    }

}
