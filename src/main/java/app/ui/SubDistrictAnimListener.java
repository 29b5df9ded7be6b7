/*
 * Listens to an animation for Sub_Dis_Activity and does nothing until it ends. At that point it
 * calls the activity's onBackPressed, so the animation plays before going back.
 */
package app.ui;

import android.view.animation.Animation;

import com.bravalia.army.village_map.Sub_Dis_Activity;

public class SubDistrictAnimListener implements Animation.AnimationListener {
    public final Sub_Dis_Activity activity;

    public SubDistrictAnimListener(Sub_Dis_Activity activity) {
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
