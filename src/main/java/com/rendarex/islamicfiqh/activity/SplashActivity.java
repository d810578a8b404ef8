/*
 * A screen that only routes: init attaches two click listeners and loads nothing. Each image
 * starts another screen on top of this one without finishing it, so Back returns here.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.rendarex.islamicfiqh.R;

/**
 * Launcher screen: one image opens the main menu, the other the login screen.
 */
public class SplashActivity extends BaseActivity {

    ImageView mainMenu_imageView;
    ImageView login_imageView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        // context comes from BaseActivity and is set before init runs.
        mainMenu_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, MenuActivity.class));
            }
        });
        login_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, LoginActivity.class));
            }
        });
    }
}
