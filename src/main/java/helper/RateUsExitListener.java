package helper;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Rate-us dialog's Exit choice: plays the jump on the tapped layout, then dismisses the dialog and
 * closes the app (every activity of the task).
 */
public class RateUsExitListener implements View.OnClickListener, Animation.AnimationListener {
    public final RateUsHelper rateUs;
    public final LinearLayout layout;

    public RateUsExitListener(RateUsHelper rateUs, LinearLayout layout) {
        this.rateUs = rateUs;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.startAnimation(rateUs.jumpAnimation);
        rateUs.jumpAnimation.setAnimationListener(this);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        rateUs.dialog.dismiss();
        ((Activity) rateUs.context).finishAffinity();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
