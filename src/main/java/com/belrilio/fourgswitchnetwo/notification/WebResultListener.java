package com.belrilio.fourgswitchnetwo.notification;

import androidx.activity.result.b_2;

/**
 * The activity-result callback FOURG_WebActivity registers; its launcher is never launched, so a
 * result changes nothing.
 */
public final class WebResultListener implements b_2 {
    public WebResultListener(FOURG_WebActivity activity) {
    }

    @Override
    public void a(Object result) {
    }
}
