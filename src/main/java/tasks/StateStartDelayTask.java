package tasks;

import android.content.Intent;

import com.bravalia.army.village_map.Activity.Category;

import app.listeners.StateNavAnimationListener;

/**
 * Posted 1000 ms after a Category tile's animation on the delayed (even-count) path: opens the
 * tile's screen, shows the interstitial if one loaded, and dismisses the progress dialog. The
 * other tiles' tasks extend this one and only differ in the listener they are built from.
 */
public class StateStartDelayTask implements Runnable {
    public final Category category;
    public final Intent intent;

    public StateStartDelayTask(StateNavAnimationListener listener, Intent intent) {
        this(listener.category, intent);
    }

    protected StateStartDelayTask(Category category, Intent intent) {
        this.category = category;
        this.intent = intent;
    }

    @Override
    public void run() {
        category.startActivity(intent);
        Category.showInterstitial(category);
        category.progressDialog.dismiss();
    }
}
