package tasks;

import android.content.Intent;

import app.listeners.NearByNavAnimationListener;

/** StateStartDelayTask's delayed start, for the tile that opens NearByActivity. */
public class NearByStartDelayTask extends StateStartDelayTask {
    public NearByStartDelayTask(NearByNavAnimationListener listener, Intent intent) {
        super(listener.category, intent);
    }
}
