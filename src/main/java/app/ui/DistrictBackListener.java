/*
 * Delays back navigation on the district screen until an animation finishes: when it ends, the
 * activity's onBackPressed runs; start and repeat events are ignored.
 */
package app.ui;

import android.view.animation.Animation;

import com.bravalia.army.village_map.DistrictActivity;

public class DistrictBackListener implements Animation.AnimationListener {
        public final DistrictActivity activity;

        public DistrictBackListener(DistrictActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation arg0) { }

        @Override
        public void onAnimationRepeat(Animation arg0) { }

        @Override
        public void onAnimationEnd(Animation arg0) {
            activity.onBackPressed();

        }
    }
