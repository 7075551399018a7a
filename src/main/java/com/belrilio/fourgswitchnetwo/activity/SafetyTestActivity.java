/*
 * Shows the scan screen, loads the status image on the main thread, and starts the progress steps
 * on a Handler. The steps, the countdown and both click actions live in listener and runnable
 * classes that are given this activity. counter, the two handlers and their runnables are public
 * fields, so those classes all work on the same state.
 */
package com.belrilio.fourgswitchnetwo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrilio.fourgswitchnetwo.R;

import app.ads.listeners.SafeImageLoader;
import app.ads.listeners.SafetyBackClickListener;
import app.ads.listeners.SafetyProgressRunnable;
import app.ads.listeners.SafetyStopClickListener;

/**
 * Runs the safety scan animation from 0 to 100 %, shows the result and closes after a five-second
 * countdown.
 */
public class SafetyTestActivity extends AppCompatActivity {

    public Binding binding;
    public int counter;
    public Handler progressHandler;
    public Runnable progressRunnable;
    /**
     * countdownHandler and countdownRunnable are not set in onCreate and are still null after it.
     */
    public Handler countdownHandler;
    public Runnable countdownRunnable;

    /**
     * Views of activity_safety_test.
     */
    public static final class Binding {
        public final ImageView back;
        public final ImageView statusImageView;
        public final View scanLayout;
        public final TextView progressText;
        public final ProgressBar progressBar;
        public final View resultLayout;
        public final View finishLayout;
        public final TextView countdownText;

        public Binding(Activity activity) {
            back = activity.findViewById(R.id.back);
            statusImageView = activity.findViewById(R.id.status_image);
            scanLayout = activity.findViewById(R.id.scan_layout);
            progressText = activity.findViewById(R.id.progress_text);
            progressBar = activity.findViewById(R.id.progress_bar);
            resultLayout = activity.findViewById(R.id.result_layout);
            finishLayout = activity.findViewById(R.id.finish_layout);
            countdownText = activity.findViewById(R.id.countdown_text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_test);
        binding = new Binding(this);

        // Back and the finish layout get their listeners now, before any progress step runs.
        binding.back.setOnClickListener(new SafetyBackClickListener(this));
        // The finish layout appears only once the countdown has started.
        binding.finishLayout.setOnClickListener(new SafetyStopClickListener(this));
        // onCreate runs on the main thread, so runOnUiThread runs the loader at once instead of
        // queuing it.
        runOnUiThread(new SafeImageLoader(this));

        // counter is reset to 0 before the first step is posted.
        counter = 0;
        // The no-argument Handler binds to the current thread's Looper, the main thread here, so
        // every runnable posted to it runs there.
        progressHandler = new Handler();
        progressRunnable = new SafetyProgressRunnable(this);
        // The first progress step runs 75 ms after onCreate.
        progressHandler.postDelayed(progressRunnable, 75);
    }
}
