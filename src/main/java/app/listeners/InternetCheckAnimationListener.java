/*
 * Runs after the home screen's animation. With a network it shows the progress dialog and
 * schedules DelayedTaskRunnable for 1000 ms later, which opens Category, shows a loaded
 * interstitial and dismisses the dialog. Without a network it shows a long toast.
 */
package app.listeners;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.Toast;

import com.bravalia.army.village_map.Activity.Home_Activity;

import app.ui.NetworkUtils;

public class InternetCheckAnimationListener implements Animation.AnimationListener {
    public final Home_Activity activity;

    public InternetCheckAnimationListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.progressDialog.show();
            new Handler().postDelayed(new DelayedTaskRunnable(this), 1000);
        } else {
            Toast.makeText(activity,
                    "Please your Internet Connection..", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
