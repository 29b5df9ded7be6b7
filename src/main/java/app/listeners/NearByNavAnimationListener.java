/*
 * Navigates to the nearby screen after the tile animation finishes. Category's shared counter
 * decides between a one-second delayed start behind a progress dialog and a direct start.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.animation.Animation;

import com.bravalia.army.village_map.Activity.Category;
import com.bravalia.army.village_map.NearByActivity;
import com.bravalia.army.village_map.R;

import helper.ClickEventLogger;
import tasks.NearByStartDelayTask;

public class NearByNavAnimationListener implements Animation.AnimationListener {
    public final Category category;

    public NearByNavAnimationListener(Category category) {
        this.category = category;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(category.getApplicationContext(), NearByActivity.class);

        // every second click shows the progress dialog and opens the screen after a delay
        if (category.clickCounter % 2 == 0) {
            category.progressDialog.show();
            new Handler().postDelayed(new NearByStartDelayTask(this, intent), 1000);
        } else {
            category.startActivity(intent);
        }
        // The counter advances after the parity test and is saved under the R.string.click key via
        // ClickEventLogger, e.g. 3 is odd, opens at once, and 4 is stored.
        category.clickCounter++;
        ClickEventLogger.saveCount(category, category.getString(R.string.click), category.clickCounter);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
