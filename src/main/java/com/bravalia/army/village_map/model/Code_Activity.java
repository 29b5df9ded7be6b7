/*
 * Shows the activity_code layout and wires a back button plus three tiles. All three tiles share
 * one click listener and one loaded jump animation. A tap starts the animation on the tapped view,
 * and the screen switch waits for the animation to end. The screen opened is chosen from the
 * tapped view's id.
 */
package com.bravalia.army.village_map.model;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.army.village_map.ISDCodesActivity;
import com.bravalia.army.village_map.PinMainActivity;
import com.bravalia.army.village_map.R;
import com.bravalia.army.village_map.STDCodesActivity;

import app.listeners.ActivityClickListener;

/**
 * The codes menu: each tile plays jumpAnimation and then opens the PIN, STD or ISD code screen.
 */
public class Code_Activity extends AppCompatActivity {
    public Animation jumpAnimation;

    /**
     * Shared by all three tiles. Because jumpAnimation is a single instance, each tap replaces the
     * listener set by an earlier tap.
     */
    public View.OnClickListener tileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            view.startAnimation(jumpAnimation);
            jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationRepeat(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // ISD is the default: any id other than the PIN and STD tiles, such as
                    // isd_code_tile, falls through to ISDCodesActivity.
                    Class<?> screen = ISDCodesActivity.class;
                    if (view.getId() == R.id.pin_code_tile) {
                        screen = PinMainActivity.class;
                    } else if (view.getId() == R.id.std_code_tile) {
                        screen = STDCodesActivity.class;
                    }
                    // The outer activity is used as the Intent's context, because this is called
                    // from inside the anonymous listener.
                    startActivity(new Intent(Code_Activity.this, screen));
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        // Loaded once here. tileClickListener reads this field on every tap, so it must be set
        // before any tile can be clicked.
        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);
        findViewById(R.id.imgBack).setOnClickListener(new ActivityClickListener(this));
        // The three tiles share one listener, which tells them apart only by view id in
        // onAnimationEnd.
        findViewById(R.id.pin_code_tile).setOnClickListener(tileClickListener);
        findViewById(R.id.std_code_tile).setOnClickListener(tileClickListener);
        findViewById(R.id.isd_code_tile).setOnClickListener(tileClickListener);
    }
}
