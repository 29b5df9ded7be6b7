/*
 * Handles the dialog's enable button by opening the system location source settings from Category;
 * dialog and which are not used, and Category is not finished.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.bravalia.army.village_map.Activity.Category;

/** dialog enable button → open location settings. */
public final class OpenLocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final Category category;

    public OpenLocationSettingsClickListener(Category category) {
        this.category = category;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        category.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
