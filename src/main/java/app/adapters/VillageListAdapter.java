package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.bravalia.army.village_map.Village_Activity;

import java.util.ArrayList;

import app.ui.MapIntentHelper;
import model.DistrictItem;

/**
 * The villages of one city. A tap searches the maps app for the village once the jump ends.
 */
public class VillageListAdapter extends DistrictListAdapter {
    public final Village_Activity activity;

    public VillageListAdapter(Context context, ArrayList<DistrictItem> villages, Village_Activity activity) {
        super(context, villages, activity.animation, null, null);
        this.activity = activity;
    }

    @Override
    public void open(DistrictItem item) {
        // "dis" is the district file name, e.g. "East-Sikkim" for a suffixed one; the
        // district is the part before the hyphen, as Village_Activity reads it.
        SharedPreferences prefs = context.getSharedPreferences("villageMap", Context.MODE_PRIVATE);
        try {
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + item.name
                    + ", " + prefs.getString("city", "") + ", " + prefs.getString("dis", "").split("-")[0]
                    + ", " + prefs.getString("stateName", "")));
            // startActivity throws if the maps app is not installed.
            mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(mapIntent);
        } catch (Exception e) {
            Toast.makeText(context, "Install this First", Toast.LENGTH_LONG).show();
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    MapIntentHelper.buildMapUri(new StringBuilder(), "market://details?id=", "com.google.android.apps.maps")));
        }
    }
}
