/*
 * Click handler for the pin screen's buttons: index 0 plays the shared jump animation and then
 * goes back, and any other index plays it and then hands over to PinMainActionListener.
 */
package app.ui;

import android.view.View;

import com.bravalia.army.village_map.PinMainActivity;

public final class PinMainClickListener implements View.OnClickListener {
    public final PinMainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
        view.startAnimation(activity.jumpAnimation);
 // Each click replaces the single listener on the shared animation object.
 activity.jumpAnimation.setAnimationListener(new PinMainBackListener(activity));
        break;
            default:
        view.startAnimation(activity.jumpAnimation);
 activity.jumpAnimation.setAnimationListener(new PinMainActionListener(activity));
        break;
        }
    }
public final int index;
    public PinMainClickListener(PinMainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
