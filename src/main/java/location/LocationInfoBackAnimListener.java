/*
 * Bridges an animation's end to a LocationInfoActivity's back handling, and ignores the start and
 * repeat events.
 */
package location;

import android.view.animation.Animation;

import com.bravalia.army.village_map.locationinfo.LocationInfoActivity;

/**
 * Goes back when the animation ends, so the animation plays out first.
 */
public class LocationInfoBackAnimListener implements Animation.AnimationListener {
    public final LocationInfoActivity activity;

    public LocationInfoBackAnimListener(LocationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation arg0) { }

    @Override
    public void onAnimationRepeat(Animation arg0) { }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // Calls the activity's own onBackPressed, so any back handling that the activity overrides
        // applies here too.
        activity.onBackPressed();
    }
}
