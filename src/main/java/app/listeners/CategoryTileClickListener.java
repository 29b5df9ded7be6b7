/*
 * Animates a clicked category tile and, by variant, wires the animation end to opening either the
 * state screen or the location info screen.
 */
package app.listeners;

import android.view.View;

import com.bravalia.army.village_map.Activity.Category;

/** state and location-info tiles → play the tile animation, then navigate. */
public final class CategoryTileClickListener implements View.OnClickListener {
    /**
     * Variant 0 selects the state screen; every other value falls to the location-info branch.
     */
    public final int variant;
    public final Category category;

    public CategoryTileClickListener(Category category, int variant) {
        this.variant = variant;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                Category category = this.category;
                view.startAnimation(category.jumpAnimation);
                category.jumpAnimation.setAnimationListener(new StateNavAnimationListener(category));
                break;
            }
            default: {
                Category category = this.category;
                view.startAnimation(category.jumpAnimation);
                // The location-info branch checks GPS first, inside
                // LocationInfoNavAnimationListener, and may show a dialog instead of navigating.
                category.jumpAnimation.setAnimationListener(new LocationInfoNavAnimationListener(category));
                break;
            }
        }
    }
}
