/*
 * Shows the splash layout, then after 2000 ms runs StartMainActivityRunnable through a Handler
 * bound to the looper of the main thread that created it.
 */
package com.renvevo.interview.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.renvevo.interview.R;

import app.interview.listeners.StartMainActivityRunnable;

public class SplashActivity extends AppCompatActivity {
    public Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        handler = new Handler();
        handler.postDelayed(new StartMainActivityRunnable(this), 2000);
    }
}
