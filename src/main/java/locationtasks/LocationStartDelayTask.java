package locationtasks;

import android.content.Intent;

import app.listeners.LocationInfoNavAnimationListener;
import tasks.StateStartDelayTask;

/** StateStartDelayTask's delayed start, for the tile that opens LocationInfoActivity. */
public class LocationStartDelayTask extends StateStartDelayTask {
    public LocationStartDelayTask(LocationInfoNavAnimationListener listener, Intent intent) {
        super(listener.category, intent);
    }
}
