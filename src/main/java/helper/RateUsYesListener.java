/*
 * Handles the rate choice of the rate-us dialog, whose context, dialog and animation RateUsHelper
 * holds. The store launch waits for the shared jump animation to end, because onClick registers
 * this object as that animation's listener.
 */
package helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Rate-us dialog's Rate choice: plays the jump on the tapped layout, then opens the app's store
 * page, or its web page when no store app handles the market link.
 */
public class RateUsYesListener implements View.OnClickListener, Animation.AnimationListener {
    public final RateUsHelper rateUs;
    public final LinearLayout layout;

    public RateUsYesListener(RateUsHelper rateUs, LinearLayout layout) {
        this.rateUs = rateUs;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.startAnimation(rateUs.jumpAnimation);
        // The animation is shared with the exit listener, so this replaces whichever listener was
        // set last. The layout animated is the one given to the constructor, not the clicked view.
        rateUs.jumpAnimation.setAnimationListener(this);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        String packageName = rateUs.context.getPackageName();
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Opens the store page as its own document in a separate task and keeps it out of the
        // history.
        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            rateUs.context.startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            rateUs.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
