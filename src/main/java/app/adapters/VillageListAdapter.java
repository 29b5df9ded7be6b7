package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.army.village_map.R;
import com.bravalia.army.village_map.Village_Activity;

import java.util.ArrayList;

import app.ui.MapIntentHelper;
import model.DistrictItem;

/**
 * The villages of one city. A tap searches the maps app for the village once the jump ends.
 */
public class VillageListAdapter extends RecyclerView.Adapter<VillageListAdapter.Holder> {
    public final Context context;
    public final ArrayList<DistrictItem> villages;
    public final Village_Activity activity;

    public VillageListAdapter(Context context, ArrayList<DistrictItem> villages, Village_Activity activity) {
        this.context = context;
        this.villages = villages;
        this.activity = activity;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.place_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_place, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final DistrictItem item = villages.get(position);
        holder.name.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(activity.animation);
                activity.animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) { }

                    @Override
                    public void onAnimationRepeat(Animation animation) { }

                    @Override
                    public void onAnimationEnd(Animation animation) {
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
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return villages.size();
    }
}
