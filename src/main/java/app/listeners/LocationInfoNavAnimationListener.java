/*
 * Opens the location info screen after the tile animation only when the GPS provider is enabled.
 * Otherwise it asks the user through a non-cancelable dialog whose buttons open location settings
 * or close Category.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.view.animation.Animation;

import androidx.appcompat.app.AlertDialog;

import com.bravalia.army.village_map.Activity.Category;
import com.bravalia.army.village_map.R;
import com.bravalia.army.village_map.locationinfo.LocationInfoActivity;

import helper.ClickEventLogger;
import locationtasks.LocationStartDelayTask;

public class LocationInfoNavAnimationListener implements Animation.AnimationListener {
    public final Category category;

    public LocationInfoNavAnimationListener(Category category) {
        this.category = category;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LocationManager locationManager = (LocationManager) category.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network location alone does not count as enabled.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent intent = new Intent(category.getApplicationContext(), LocationInfoActivity.class);

            // every second click shows the progress dialog and opens the screen after a delay
            if (category.clickCounter % 2 == 0) {
                category.progressDialog.show();
                new Handler().postDelayed(new LocationStartDelayTask(this, intent), 1000);
            } else {
                category.startActivity(intent);
            }
            // The shared click counter and its saved value change only on the GPS path; a refused
            // dialog leaves them untouched, e.g. count 2 stays 2 and the next enabled click is
            // again delayed.
            category.clickCounter++;
            ClickEventLogger.saveCount(category, category.getString(R.string.click), category.clickCounter);
        } else if (!category.isFinishing()) {
            // GPS is off: ask the user to enable it
            AlertDialog.Builder builder = new AlertDialog.Builder(category);
            // Reached only while Category is not finishing, so no dialog is built for a closing
            // window.
            builder.setMessage("GPS is disabled. Would you like to enable it?");
            // Back and outside touches cannot dismiss it, so the user must pick Enable or Cancel.
            builder.setCancelable(false);
            OpenLocationSettingsClickListener enableListener = new OpenLocationSettingsClickListener(category);
            builder.setPositiveButton("Enable", enableListener);
            GpsCancelClickListener cancelListener = new GpsCancelClickListener(category);
            builder.setNegativeButton("Cancel", cancelListener);
            builder.create().show();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
