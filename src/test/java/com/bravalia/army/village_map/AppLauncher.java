package com.bravalia.army.village_map;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravalia.army.village_map.Activity.Home_Activity;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Start command, not a test (surefire runs it only when named):
 * {@code mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false}.
 * Does the host's part (stand-in server, Firebase provider, network online), starts the
 * manifest's launcher activity and follows each activity it starts, printing one line per screen,
 * until Home opens or 30 seconds pass. On Home it waits for the update check and prints its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Host.startServer();
        Host.startFirebase();
        Host.setOnline(true);
        // the app's AsyncTasks run here, so the launcher can wait for Home's update check
        ExecutorService tasks = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long deadline = System.currentTimeMillis() + 30_000;
        while (intent != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(screen, intent).setup();
            System.out.println("Screen: " + screen.getSimpleName());
            if (screen == Home_Activity.class) {
                tasks.shutdown();
                tasks.awaitTermination(35, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
                    TextView message = dialog.findViewById(android.R.id.message);
                    System.out.println("Dialog: " + title.getText() + ": " + message.getText());
                } else {
                    System.out.println("No update dialog.");
                }
                return;
            }
            intent = null;
            while (intent == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        System.out.println("No further screen opened.");
    }
}
