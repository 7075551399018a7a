package com.belrilio.fourgswitchnetwo.notification;

import androidx.activity.result.ActivityResultCallback;

/**
 * The activity-result callback FOURG_WebActivity registers; its launcher is never launched, so a
 * result changes nothing.
 */
public final class WebResultListener implements ActivityResultCallback {
    public WebResultListener(FOURG_WebActivity activity) {
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
