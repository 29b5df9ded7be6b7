/*
 * No-op negative-button listener for the update dialog; pressing the button closes the dialog by
 * itself.
 */
package app.ui;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
        public DialogDismissListener(AppVersionCheckTask owner) { }

        @Override
        public void onClick(DialogInterface dialog, int which) { }
    }
