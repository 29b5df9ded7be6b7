/*
 * Backs the RecyclerView grid of StateItems, showing each state's name and Hindi name. An item
 * with a null name is a placeholder: its cell is invisible and takes no taps. A real state's tap
 * plays the activity's jump animation, then saves the name to the "villageMap" prefs and opens
 * DIstrict_Activity with it.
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
import com.bravalia.army.village_map.State_Activity;

import java.util.ArrayList;

import model.StateItem;

/**
 * The state grid. A tap stores the state in prefs "stateName" and opens its districts once the
 * jump ends; the blank placeholder shows an empty cell and ignores taps.
 */
public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.Holder> {
    public final Context context;
    public final ArrayList<StateItem> states;
    /**
     * This is the activity that owns the shared jump animation used on every tapped cell.
     */
    public final State_Activity activity;

    public StateListAdapter(Context context, ArrayList<StateItem> states, State_Activity activity) {
        this.context = context;
        this.states = states;
        this.activity = activity;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView hindiName;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.state_name);
            hindiName = view.findViewById(R.id.state_hindi);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_state, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final StateItem item = states.get(position);
        // Both texts are set before the placeholder check, so a reused cell never shows stale
        // names.
        holder.name.setText(item.name);
        holder.hindiName.setText(item.hindiName);
        // A null name marks the placeholder item.
        if (item.name == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            // Holders are recycled, so the listener a cell had while it showed a real state must
            // be cleared.
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The visibility is reset because a recycled holder may have been hidden as a placeholder.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(activity.animation);
                // The activity's single animation is shared, so each tap replaces its listener
                // with one for this item.
                activity.animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) { }

                    @Override
                    public void onAnimationRepeat(Animation animation) { }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Sub_Dis_Activity reads the state from here to pick a suffixed district file.
                        context.getSharedPreferences("villageMap", Context.MODE_PRIVATE).edit()
                                .putString("stateName", item.name).apply();
                        // The name is sent both as an extra and in prefs, so screens further on
                        // can read it without the extra being passed along.
                        context.startActivity(new Intent(context, DIstrict_Activity.class)
                                .putExtra("stateName", item.name));
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return states.size();
    }
}
