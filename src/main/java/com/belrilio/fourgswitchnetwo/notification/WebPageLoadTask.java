/*
 * run() reads the activity's link when it runs, not when the task is built, and passes it to
 * loadWebPage.
 */
package com.belrilio.fourgswitchnetwo.notification;

/**
 * Opens FOURG_WebActivity's link without the ad step.
 */
public final class WebPageLoadTask implements Runnable {
    private final FOURG_WebActivity activity;

    public WebPageLoadTask(FOURG_WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadWebPage(activity.link);
    }
}
