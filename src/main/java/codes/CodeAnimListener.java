/*
 * Animation listener for Code_Activity whose only action is at the end of the animation. It calls
 * the activity's onBackPressed so the screen closes after the animation.
 */
package codes;

import android.view.animation.Animation;

import com.bravalia.army.village_map.model.Code_Activity;

public class CodeAnimListener implements Animation.AnimationListener {
    public final Code_Activity activity;

    public CodeAnimListener(Code_Activity activity) {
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
