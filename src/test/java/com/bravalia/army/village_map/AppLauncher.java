package com.bravalia.army.village_map;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bravalia.army.village_map.Activity.Home_Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Start command, not a test (surefire runs it only when named):
 * {@code mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false}.
 * Does the host's part (stand-in server, Firebase provider, network online), starts the
 * manifest's launcher activity and follows each activity it starts, printing one line per screen,
 * until Home opens or 30 seconds pass.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Host.startServer();
        Host.startFirebase();
        Host.setOnline(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long deadline = System.currentTimeMillis() + 30_000;
        while (intent != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(screen, intent).setup();
            System.out.println("Screen: " + screen.getSimpleName());
            if (screen == Home_Activity.class) {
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
