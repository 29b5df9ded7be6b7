/*
 * Sends the user to the app's store listing when the home screen's rate animation ends, falling
 * back to a web page when no app handles the market scheme.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;

import com.bravalia.army.village_map.Activity.Home_Activity;

public class RateAppAnimationListener implements Animation.AnimationListener {
    public final Home_Activity activity;

    public RateAppAnimationListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final String marketUrl = new StringBuilder("market://details?id=").append(activity.getPackageName()).toString();
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
        // NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as its own task each time.
        appStoreIntent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(appStoreIntent);
        } catch (ActivityNotFoundException e) {
            // no store app: open the store page in the browser
            final String webUrl = new StringBuilder("http://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString();
            // Opens the same listing as an http URL, handled by whatever resolves ACTION_VIEW for
            // web links.
            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
