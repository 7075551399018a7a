// Stand-in for the R8-merged activity-result callback FOURG_WebActivity registers; its launcher is never launched, so a result changes nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import androidx.activity.result.ActivityResultCallback;

import com.belrilio.fourgswitchnetwo.notification.FOURG_WebActivity;

public final class h_2 implements ActivityResultCallback {
    public h_2(FOURG_WebActivity activity) {
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
