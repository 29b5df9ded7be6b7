/*
 * When the jump animation ends, asks Google Maps to search for subway stations by starting a view
 * intent for a geo URI restricted to the Maps package, keeping the Uri and Intent on activity
 * fields.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.widget.Toast;

import com.bravalia.army.village_map.NearByActivity;

public class NearBySubwayListener implements Animation.AnimationListener {
    public final NearByActivity activity;

    public NearBySubwayListener(NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // With coordinates 0,0 and a q parameter, the geo URI asks the map app to search for
            // the query text.
            activity.mapUri = Uri.parse("geo:0,0?q=Subway Station");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);

        } catch (Exception e) {
            // Any exception, such as no activity for the Maps package, shows a toast and opens the
            // Maps store listing built from activity.marketUrlPrefix.
            Toast.makeText(activity.activityContext, "Install this First",
                    Toast.LENGTH_LONG).show();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, MapIntentHelper.buildMapUri(new StringBuilder(), activity.marketUrlPrefix, "com.google.android.apps.maps")));
        }
    }
}
