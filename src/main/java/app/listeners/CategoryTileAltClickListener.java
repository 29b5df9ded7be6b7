/*
 * Starts the category screen's jump animation on a clicked tile and picks the listener that
 * navigates when it ends.
 */
package app.listeners;

import android.view.View;

import com.bravalia.army.village_map.Activity.Category;

/** code and nearby tiles → play the tile animation, then navigate. */
public final class CategoryTileAltClickListener implements View.OnClickListener {
    /**
     * 0 sends the tile to the code screen; any other value, not just 1, sends it to the nearby
     * screen.
     */
    public final int variant;
    public final Category category;

    public CategoryTileAltClickListener(Category category, int variant) {
        this.variant = variant;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                Category category = this.category;
                view.startAnimation(category.jumpAnimation);
                // Setting the listener replaces the one left by any earlier tile click, since all
                // tiles share category.jumpAnimation.
                category.jumpAnimation.setAnimationListener(new CodeNavAnimationListener(category));
                break;
            }
            default: {
                Category category = this.category;
                view.startAnimation(category.jumpAnimation);
                category.jumpAnimation.setAnimationListener(new NearByNavAnimationListener(category));
                break;
            }
        }
    }
}
