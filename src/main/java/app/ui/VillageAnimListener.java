/*
 * Calls Village_Activity's onBackPressed when the animation it listens to ends, ignoring start and
 * repeat. This makes the back step wait until the animation completes.
 */
package app.ui;

import android.view.animation.Animation;

import com.bravalia.army.village_map.Village_Activity;

public class VillageAnimListener implements Animation.AnimationListener {
    public final Village_Activity activity;

    public VillageAnimListener(Village_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation arg0) { }

    @Override
    public void onAnimationRepeat(Animation arg0) { }

    @Override
    public void onAnimationEnd(Animation arg0) {
        activity.onBackPressed();
    }
}
