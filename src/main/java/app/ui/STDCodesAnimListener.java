/*
 * When its animation ends, this listener calls STDCodesActivity's onBackPressed, so the back
 * navigation runs only after the animation finishes. Start and repeat events are ignored.
 */
package app.ui;

import android.view.animation.Animation;

import com.bravalia.army.village_map.STDCodesActivity;

public class STDCodesAnimListener implements Animation.AnimationListener {
    public final STDCodesActivity activity;

    public STDCodesAnimListener(STDCodesActivity activity) {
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
