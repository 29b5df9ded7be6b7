/*
 * Handles the cancel button of the GPS dialog by cancelling the dialog and then finishing the
 * Category activity, so refusing GPS leaves that screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bravalia.army.village_map.Activity.Category;

/** dialog cancel button → close the dialog and the activity. */
public final class GpsCancelClickListener implements DialogInterface.OnClickListener {
    public final Category category;

    public GpsCancelClickListener(Category category) {
        this.category = category;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        category.finish();
    }
}
