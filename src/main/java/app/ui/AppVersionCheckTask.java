/*
 * Checks in the background whether the store lists a different version of this app and, if so,
 * offers an update dialog. doInBackground downloads the store details page for this package with
 * Jsoup, reads the version text from one CSS-selected element and returns it; onPostExecute, on
 * the UI thread, compares it with the installed versionName and builds the dialog, whose buttons
 * use RateAppYesListener and DialogDismissListener.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;

public class AppVersionCheckTask extends AsyncTask {

    /**
     * Must be an Activity: onPostExecute casts it, and RateAppYesListener starts activities from
     * it.
     */
    @SuppressLint("StaticFieldLeak") public  Context context;
    /**
     * Stays null when the request fails or the element is missing; a null result shows no dialog.
     */
    public String latestVersion;
    /** Where the store's details page lives; by default the stand-in server on this machine. */
    public static String storeUrl = "http://localhost:8089/store/apps/details?id=";

    public AppVersionCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public Object doInBackground(Object[] params) {
        try {
            // The package name is appended directly to storeUrl as the value of its id parameter.
            Connection connection = Jsoup.connect(storeUrl + context.getPackageName());
            Connection.Request request = connection.request();
            Validate.isTrue(true, "Timeout milliseconds must be 0 (infinite) or greater");
            // 30000 ms, a 30 second limit on the request.
            request.timeout(30000);
            Validate.notNull("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6",
                    "User agent must not be null");
            connection.request().header("User-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
            Validate.notNull("http://www.google.com", "Referrer must not be null");
            connection.request().header("Referer", "http://www.google.com");
            // connection.get() performs the GET and parses the page; only the first matching
            // element is used.
            ArrayList versionElements = connection.get().select(
                    "div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)");
            Element versionElement = versionElements.isEmpty() ? null : (Element) versionElements.get(0);
            // the page may not contain the version element
            if (versionElement != null) {
                latestVersion = versionElement.text();
            }
        } catch (IOException e) {
            // Only IOException is caught; the stack trace is printed and latestVersion is returned
            // unchanged.
            e.printStackTrace();
        }
        return latestVersion;
    }

   @Override
    public void onPostExecute(Object obj) {
        String onlineVersion = (String) obj;
        Log.v("WOW", ""+onlineVersion);

       PackageInfo packageInfo=null;
       try {
           // Flags 0, since only versionName is needed from the package info.
           packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

       } catch (PackageManager.NameNotFoundException e) {
           e.printStackTrace();
       }
       String currentVersion = packageInfo.versionName;
        // Case-insensitive string comparison. Any difference shows the dialog, including an online
        // version older than the installed one; not once the screen that started the check is gone.
        Activity activity = (Activity) context;
        if(onlineVersion != null && !currentVersion.equalsIgnoreCase(onlineVersion)
                && !activity.isFinishing() && !activity.isDestroyed()) {
            //show dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Update Available");
            builder.setMessage("A new version of Village Map is available. Please update to version");
            // Update opens the store listing; the Not Now listener does nothing, so that button
            // just closes the dialog as AlertDialog buttons do.
            DialogInterface.OnClickListener onlineClickListener = new RateAppYesListener(this);
            builder.setPositiveButton("Update", onlineClickListener);
            DialogInterface.OnClickListener disClickListener = new DialogDismissListener(this);
            builder.setNegativeButton("Not Now", disClickListener);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        super.onPostExecute(obj);
    }
}
