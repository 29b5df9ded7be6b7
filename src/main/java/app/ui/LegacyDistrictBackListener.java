/*
 * Delays back navigation on the DIstrict_Activity screen until an animation finishes: when the
 * animation ends, the activity's onBackPressed runs, while start and repeat events are ignored.
 */
package app.ui;

import android.view.animation.Animation;

import com.bravalia.army.village_map.DIstrict_Activity;

public class LegacyDistrictBackListener implements Animation.AnimationListener {
    public final DIstrict_Activity activity;

    /**
     * Constructor
     *
     * @param activity the enclosing activity
     */
    public LegacyDistrictBackListener(DIstrict_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationEnd(Animation arg0)
    {
        activity.onBackPressed();
    }
}
