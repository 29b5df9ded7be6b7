/*
 * Opens the code screen once the tile animation ends, alternating between a delayed start behind a
 * progress dialog and an immediate start, and saves the running click count.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.animation.Animation;

import com.bravalia.army.village_map.Activity.Category;
import com.bravalia.army.village_map.R;
import com.bravalia.army.village_map.model.Code_Activity;

import helper.ClickEventLogger;
import tasks.CodeStartDelayTask;

public class CodeNavAnimationListener implements Animation.AnimationListener {
    public final Category category;

    public CodeNavAnimationListener(Category category) {
        this.category = category;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(category.getApplicationContext(), Code_Activity.class);

        // every second click shows the progress dialog and opens the screen after a delay
        if (category.clickCounter % 2 == 0) {
            category.progressDialog.show();
            new Handler().postDelayed(new CodeStartDelayTask(this, intent), 1000);
        } else {
            category.startActivity(intent);
        }
        // clickCounter lives on Category and is shared with the other tile listeners, and it is
        // incremented only after the branch is chosen: counter 0 takes the delayed path and
        // becomes 1, so the next click from any tile opens directly.
        category.clickCounter++;
        ClickEventLogger.saveCount(category, category.getString(R.string.click), category.clickCounter);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
