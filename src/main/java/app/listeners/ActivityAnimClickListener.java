/*
 * Routes a click on one of seven screens to that screen's reaction, chosen by a type code fixed in
 * the constructor. Most branches play an animation held by the activity on the clicked view and
 * hand its end to a screen-specific listener that does the real work. The district branch goes
 * back at once, and the my-location branch toggles an overlay without animation. Each cast in
 * onClick relies on type and activity having been set together, which only the constructors do.
 */
package app.listeners;

import android.view.View;

import com.bravalia.army.village_map.Activity.Home_Activity;
import com.bravalia.army.village_map.DIstrict_Activity;
import com.bravalia.army.village_map.STDCodesActivity;
import com.bravalia.army.village_map.State_Activity;
import com.bravalia.army.village_map.Village_Activity;
import com.bravalia.army.village_map.locationinfo.LocationInfoActivity;
import com.bravalia.army.village_map.locationinfo.MyLocationActivity;

import location.LocationInfoBackAnimListener;
import app.ui.STDCodesAnimListener;
import app.ui.StateAnimListener;
import app.ui.VillageAnimListener;

public final class ActivityAnimClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 home, 1 district, 2 STD codes, 3 state, 4 village, 5
     * location info, 6 my location; any value above 5 falls to the my-location branch.
     */
    public final int type;
    /**
     * Held as Object and cast back in onClick according to type, so both fields must come from the
     * same constructor.
     */
    public final Object activity;

    public ActivityAnimClickListener(Home_Activity activity) {
        this.type = 0;
        this.activity = activity;
    }

    public ActivityAnimClickListener(DIstrict_Activity activity) {
        this.type = 1;
        this.activity = activity;
    }

    public ActivityAnimClickListener(STDCodesActivity activity) {
        this.type = 2;
        this.activity = activity;
    }

    public ActivityAnimClickListener(State_Activity activity) {
        this.type = 3;
        this.activity = activity;
    }

    public ActivityAnimClickListener(Village_Activity activity) {
        this.type = 4;
        this.activity = activity;
    }

    public ActivityAnimClickListener(LocationInfoActivity activity) {
        this.type = 5;
        this.activity = activity;
    }

    public ActivityAnimClickListener(MyLocationActivity activity) {
        this.type = 6;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Home_Activity activity = (Home_Activity) this.activity;
                // Each click installs a new listener on the activity's shared animation, replacing
                // whatever an earlier click set; the home branch ends in RateAppAnimationListener,
                // which opens the app's store page.
                view.startAnimation(activity.jumpAnimation);
                activity.jumpAnimation.setAnimationListener(new RateAppAnimationListener(activity));
                break;
            }
            case 1: {
                DIstrict_Activity activity = (DIstrict_Activity) this.activity;
                activity.onBackPressed();
                break;
            }
            case 2: {
                STDCodesActivity activity = (STDCodesActivity) this.activity;
                view.startAnimation(activity.jumpAnimation);
                activity.jumpAnimation.setAnimationListener(new STDCodesAnimListener(activity));
                break;
            }
            case 3: {
                State_Activity activity = (State_Activity) this.activity;
                view.startAnimation(activity.animation);
                activity.animation.setAnimationListener(new StateAnimListener(activity));
                break;
            }
            case 4: {
                Village_Activity activity = (Village_Activity) this.activity;
                view.startAnimation(activity.animation);
                activity.animation.setAnimationListener(new VillageAnimListener(activity));
                break;
            }
            case 5: {
                LocationInfoActivity activity = (LocationInfoActivity) this.activity;
                view.startAnimation(activity.backAnimation);
                activity.backAnimation.setAnimationListener(new LocationInfoBackAnimListener(activity));
                break;
            }
            default: {
                MyLocationActivity activity = (MyLocationActivity) this.activity;
                // tapCount cycles through 0 to 3: from 3 it becomes 4 and is reset to 0 here.
                activity.tapCount++;
                if (activity.tapCount == 4) {
                    activity.tapCount = 0;
                }
                // With no overlay layout the click only advances the counter; otherwise the
                // overlay flips between visible and invisible and infoView is hidden either way.
                if (activity.overlayLayout != null) {
                    activity.overlayLayout.setVisibility(
                            activity.overlayLayout.getVisibility() == View.VISIBLE
                                    ? View.INVISIBLE
                                    : View.VISIBLE);
                    activity.infoView.setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }
}
