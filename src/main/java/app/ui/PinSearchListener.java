/*
 * When the search button's animation ends, reads the pin text field and either opens
 * SearchPinActivity with the text under the extra "search_term" or, if it is empty, shows a
 * warning toast.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.Toast;

import com.bravalia.army.village_map.PinMainActivity;
import com.bravalia.army.village_map.R;
import com.bravalia.army.village_map.SearchPinActivity;

public class PinSearchListener implements Animation.AnimationListener {
    public final PinMainActivity activity;

    public PinSearchListener(PinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation arg0) { }

    @Override
    public void onAnimationRepeat(Animation arg0) { }

    @Override
    public void onAnimationEnd(Animation arg0) {
        activity.pinText = activity.pinSearchField.getText().toString();
        // Only the exact empty string is rejected; whitespace-only input is passed on as typed.
        if (!activity.pinText.equals("")) {
            activity.pinIntent = new Intent(activity, SearchPinActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("search_term", activity.pinText);
            activity.pinIntent.putExtras(bundle);
            activity.startActivity(activity.pinIntent);
        } else {
            Toast.makeText(activity,
                    R.string.warning_search, Toast.LENGTH_LONG).show();
        }
    }
}
