/*
 * Runs after the jump animation on a district list item and opens PostPlaceActivity for that item,
 * passing its key and name under the extras "key" and "name".
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;

import com.bravalia.army.village_map.DistrictActivity;
import com.bravalia.army.village_map.PostPlaceActivity;

public class DistrictItemAnimationListener implements Animation.AnimationListener {
    public final DistrictActivity activity;

    public DistrictItemAnimationListener(DistrictActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * Index into activity.districtList fixed at click time; it must still be in range when the
     * animation ends, or get throws.
     */
    public final int position;

    @Override
    public void onAnimationStart(Animation arg0) { }

    @Override
    public void onAnimationRepeat(Animation arg0) { }

    @Override
    public void onAnimationEnd(Animation arg0) {

            // The intent is kept on the activity's placeIntent field rather than only locally.
            activity.placeIntent = new Intent(activity, PostPlaceActivity.class);

            String key = activity.districtList.get(position).key; // get key value
            String location = activity.districtList.get(position).name; // get name
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            bundle.putString("name", location);
            activity.placeIntent.putExtras(bundle);
            activity.startActivity(activity.placeIntent);

    }
}
