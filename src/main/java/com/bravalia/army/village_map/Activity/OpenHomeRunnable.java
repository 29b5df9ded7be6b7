/*
 * Starts Home_Activity from the splash activity it holds, then finishes that activity so it is
 * removed from the back stack.
 */
package com.bravalia.army.village_map.Activity;

import android.content.Intent;

public class OpenHomeRunnable implements Runnable {
    public final Splash_Activity owner;

    public OpenHomeRunnable(Splash_Activity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner, Home_Activity.class);
        owner.startActivity(intent);
        owner.finish();
    }
}
