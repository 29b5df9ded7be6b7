/*
 * Starts the activity's shared jump animation on a tapped district row and defers navigation to a
 * DistrictItemAnimationListener holding the row's position.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bravalia.army.village_map.DistrictActivity;

public final class DistrictItemClickListener implements AdapterView.OnItemClickListener{
    public final DistrictActivity activity;

    public DistrictItemClickListener(DistrictActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DistrictActivity districtActivity = this.activity;
        view.startAnimation(districtActivity.jumpAnimation);
        // The animation object is shared, so a later tap replaces this listener and the last tap's
        // position is the one opened.
        districtActivity.jumpAnimation.setAnimationListener(new DistrictItemAnimationListener(districtActivity, position));
    }
}
