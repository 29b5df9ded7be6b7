/*
 * Positive-button handler of the update dialog: opens this app's listing through a market URI, and
 * if no app handles that scheme, through the web store page.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RateAppYesListener implements DialogInterface.OnClickListener {
        public final AppVersionCheckTask owner;
        public RateAppYesListener(AppVersionCheckTask owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Open url in Google Play Store
            String url = "market://details?id=" + owner.context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                owner.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The web fallback carries none of these flags.
                owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + owner.context.getPackageName())));
            }
        }
    }
