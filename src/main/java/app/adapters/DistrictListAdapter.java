/*
 * Backs a RecyclerView of DistrictItem names. A tap plays the jump animation on the row and, when
 * it ends, calls open, which starts the next activity with the item's name as an extra. The two
 * public constructors take the next class and extra key from the calling screen, while the
 * protected one lets a subclass supply its own values and override open.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.army.village_map.DIstrict_Activity;
import com.bravalia.army.village_map.R;
import com.bravalia.army.village_map.Sub_Dis_Activity;
import com.bravalia.army.village_map.Village_Activity;

import java.util.ArrayList;

import model.DistrictItem;

/**
 * A list of districts (DIstrict_Activity, opens Sub_Dis_Activity with extra "stateName") or of
 * cities (Sub_Dis_Activity, opens Village_Activity with extra "cityName"). A tap opens the next
 * screen once the jump ends (VillageListAdapter overrides open for its map search).
 */
public class DistrictListAdapter extends RecyclerView.Adapter<DistrictListAdapter.Holder> {
    public final Context context;
    public final ArrayList<DistrictItem> items;
    /**
     * This animation is shared by all rows and by the owning activity, and each tap sets a new
     * listener on it that replaces the previous one.
     */
    public final Animation animation;
    /**
     * Either field is null when a subclass passes null and overrides open so it never reads them.
     */
    public final Class<?> next;
    public final String extra;

    public DistrictListAdapter(Context context, ArrayList<DistrictItem> items, DIstrict_Activity activity) {
        this(context, items, activity.animation, Sub_Dis_Activity.class, "stateName");
    }

    public DistrictListAdapter(Context context, ArrayList<DistrictItem> items, Sub_Dis_Activity activity) {
        this(context, items, activity.animation, Village_Activity.class, "cityName");
    }

    /**
     * The constructor stores the references as given, so later changes to items show after the
     * adapter is notified.
     */
    protected DistrictListAdapter(Context context, ArrayList<DistrictItem> items, Animation animation, Class<?> next, String extra) {
        this.context = context;
        this.items = items;
        this.animation = animation;
        this.next = next;
        this.extra = extra;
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
        final DistrictItem item = items.get(position);
        holder.name.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is set just after the animation starts; the end callback comes on a
                // later frame, so it still fires.
                view.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation a) { }

                    @Override
                    public void onAnimationRepeat(Animation a) { }

                    @Override
                    public void onAnimationEnd(Animation a) {
                        // The call is dispatched at run time, so a subclass's open replaces the
                        // default screen change.
                        open(item);
                    }
                });
            }
        });
    }

    /** Opens the next screen for the tapped item, once its jump has ended. */
    public void open(DistrictItem item) {
        // For example, from DIstrict_Activity, tapping a district named X starts Sub_Dis_Activity
        // with extra "stateName" set to X.
        context.startActivity(new Intent(context, next).putExtra(extra, item.name));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
