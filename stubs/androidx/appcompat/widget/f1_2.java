// Stand-in for a shrunk Runnable that R8 merged into androidx.appcompat.widget: opens FOURG_WebActivity's link without the ad step.
package androidx.appcompat.widget;

import com.belrilio.fourgswitchnetwo.notification.FOURG_WebActivity;

public final class f1_2 implements Runnable {
    private final FOURG_WebActivity activity;

    public f1_2(FOURG_WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadWebPage(activity.link);
    }
}
