/*
 * Dispatches clicks for nine screens through one listener class, choosing the branch by a type
 * code that each constructor fixes alongside the activity it stores. Seven branches start an
 * animation owned by the activity on the clicked view and attach a screen-specific listener that
 * acts when it ends. The pin detail branch calls onBackPressed at once, with no animation. For the
 * home screen the follow-up is InternetCheckAnimationListener, which checks the network before
 * opening the category screen.
 */
package app.listeners;

import android.view.View;

import com.bravalia.army.village_map.Activity.Home_Activity;
import com.bravalia.army.village_map.DIstrict_Activity;
import com.bravalia.army.village_map.DistrictActivity;
import com.bravalia.army.village_map.ISDCodesActivity;
import com.bravalia.army.village_map.NearByActivity;
import com.bravalia.army.village_map.PinDetailActivity;
import com.bravalia.army.village_map.PinMainActivity;
import com.bravalia.army.village_map.Sub_Dis_Activity;
import com.bravalia.army.village_map.model.Code_Activity;

import codes.CodeAnimListener;
import app.ui.DistrictBackListener;
import app.ui.ISDCodesBackListener;
import app.ui.LegacyDistrictBackListener;
import app.ui.NearBySubwayListener;
import app.ui.PinSearchListener;
import app.ui.SubDistrictAnimListener;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * 0 home, 1 DIstrict_Activity, 2 DistrictActivity, 3 ISD codes, 4 nearby, 5 pin detail, 6 pin
     * main, 7 sub-district, 8 Code_Activity; values above 7 all take the default branch.
     */
    public final int type;
    /**
     * Stored untyped and cast in onClick; a mismatch with type would throw ClassCastException on
     * click.
     */
    public final Object activity;

    public ActivityClickListener(Home_Activity activity) {
        this.type = 0;
        this.activity = activity;
    }

    public ActivityClickListener(DIstrict_Activity activity) {
        this.type = 1;
        this.activity = activity;
    }

    public ActivityClickListener(DistrictActivity activity) {
        this.type = 2;
        this.activity = activity;
    }

    public ActivityClickListener(ISDCodesActivity activity) {
        this.type = 3;
        this.activity = activity;
    }

    public ActivityClickListener(NearByActivity activity) {
        this.type = 4;
        this.activity = activity;
    }

    public ActivityClickListener(PinDetailActivity activity) {
        this.type = 5;
        this.activity = activity;
    }

    public ActivityClickListener(PinMainActivity activity) {
        this.type = 6;
        this.activity = activity;
    }

    public ActivityClickListener(Sub_Dis_Activity activity) {
        this.type = 7;
        this.activity = activity;
    }

    public ActivityClickListener(Code_Activity activity) {
        this.type = 8;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Home_Activity activity = (Home_Activity) this.activity;
                // The listener is set after startAnimation on the activity's shared jumpAnimation
                // and replaces any listener a previous click attached, so repeated clicks do not
                // stack callbacks.
                view.startAnimation(activity.jumpAnimation);
                activity.jumpAnimation.setAnimationListener(new InternetCheckAnimationListener(activity));
                break;
            }
            case 1: {
                DIstrict_Activity activity = (DIstrict_Activity) this.activity;
                // Two district screens exist with different classes; each has its own back
                // listener, and both use the activity's animation field rather than jumpAnimation.
                view.startAnimation(activity.animation);
                activity.animation.setAnimationListener(new LegacyDistrictBackListener(activity));
                break;
            }
            case 2: {
                DistrictActivity activity = (DistrictActivity) this.activity;
                view.startAnimation(activity.animation);
                activity.animation.setAnimationListener(new DistrictBackListener(activity));
                break;
            }
            case 3: {
                ISDCodesActivity activity = (ISDCodesActivity) this.activity;
                view.startAnimation(activity.jumpAnimation);
                activity.jumpAnimation.setAnimationListener(new ISDCodesBackListener(activity));
                break;
            }
            case 4: {
                NearByActivity activity = (NearByActivity) this.activity;
                view.startAnimation(activity.jumpAnimation);
                activity.jumpAnimation.setAnimationListener(new NearBySubwayListener(activity));
                break;
            }
            case 5: {
                PinDetailActivity activity = (PinDetailActivity) this.activity;
                // Pin detail skips the animation and returns immediately.
                activity.onBackPressed();
                break;
            }
            case 6: {
                PinMainActivity activity = (PinMainActivity) this.activity;
                view.startAnimation(activity.jumpAnimation);
                activity.jumpAnimation.setAnimationListener(new PinSearchListener(activity));
                break;
            }
            case 7: {
                Sub_Dis_Activity activity = (Sub_Dis_Activity) this.activity;
                view.startAnimation(activity.animation);
                activity.animation.setAnimationListener(new SubDistrictAnimListener(activity));
                break;
            }
            default: {
                // Reached for type 8, the only value above 7 that any constructor sets.
                Code_Activity activity = (Code_Activity) this.activity;
                view.startAnimation(activity.jumpAnimation);
                activity.jumpAnimation.setAnimationListener(new CodeAnimListener(activity));
                break;
            }
        }
    }
}
