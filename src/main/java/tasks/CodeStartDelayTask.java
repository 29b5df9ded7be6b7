package tasks;

import android.content.Intent;

import app.listeners.CodeNavAnimationListener;

/** StateStartDelayTask's delayed start, for the tile that opens Code_Activity. */
public class CodeStartDelayTask extends StateStartDelayTask {
    public CodeStartDelayTask(CodeNavAnimationListener listener, Intent intent) {
        super(listener.category, intent);
    }
}
