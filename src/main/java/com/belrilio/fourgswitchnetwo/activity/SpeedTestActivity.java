package com.belrilio.fourgswitchnetwo.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belrilio.fourgswitchnetwo.R;

import app.ads.listeners.SpeedTestBackListener;

/**
 * Speed test screen; its back button acts as a system back press.
 */
public class SpeedTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        findViewById(R.id.back).setOnClickListener(new SpeedTestBackListener(this));
    }
}
