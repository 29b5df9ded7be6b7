/*
 * Click handler told apart by index: 0 plays the activity's shared jump animation and then runs a
 * hair care map search, and any other index plays it and then runs a zoo search.
 */
package app.ui;

import android.view.View;

import com.bravalia.army.village_map.NearByActivity;

public final class NearByClickListener implements View.OnClickListener {
    public final NearByActivity activity;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
        NearByActivity activity = this.activity;
        view.startAnimation(activity.jumpAnimation);
 // Attached right after the animation starts, replacing any earlier listener on the shared
 // Animation.
 activity.jumpAnimation.setAnimationListener(new NearByHairCareListener(activity));
        return;
            default:
        NearByActivity activity2 = this.activity;
        view.startAnimation(activity2.jumpAnimation);
 activity2.jumpAnimation.setAnimationListener(new NearByZooListener(activity2));
        return;
        }
    }
public final int index;
    public NearByClickListener(NearByActivity activity, int index) {
            this.index = index;
        this.activity = activity;
    }
}
