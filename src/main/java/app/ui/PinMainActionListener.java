/*
 * Waits for the jump animation to end, then starts PinCodeActivity from PinMainActivity. The
 * listener must be set on the animation for the jump to open the next screen.
 */
package app.ui;

import android.content.Intent;
import android.view.animation.Animation;

import com.bravalia.army.village_map.PinCodeActivity;
import com.bravalia.army.village_map.PinMainActivity;

/**
 * Opens the state list once the jump animation ends.
 */
public class PinMainActionListener implements Animation.AnimationListener {
    public final PinMainActivity activity;

    public PinMainActionListener(PinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation arg0) { }

    @Override
    public void onAnimationRepeat(Animation arg0) { }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // The intent is kept on the activity's pinIntent field before it is started.
        activity.pinIntent = new Intent(activity, PinCodeActivity.class);
        activity.startActivity(activity.pinIntent);
    }
}
