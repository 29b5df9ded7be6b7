/*
 * Ignores start and repeat and calls State_Activity's onBackPressed once the animation ends. This
 * delays leaving the screen until the animation has fully played.
 */
package app.ui;

import android.view.animation.Animation;

import com.bravalia.army.village_map.State_Activity;

public class StateAnimListener implements Animation.AnimationListener {
    public final State_Activity activity;

    public StateAnimListener(State_Activity activity) {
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
