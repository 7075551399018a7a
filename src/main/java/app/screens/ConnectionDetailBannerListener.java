/*
 * Banner ad listener for the connection detail screen; a failed load takes no action, so the
 * screen stays as it is.
 */
package app.screens;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.vicarnav.fourhswitch.Activities.Fourg_ConnectionDetail;

public class ConnectionDetailBannerListener extends AdListener {

    public ConnectionDetailBannerListener(Fourg_ConnectionDetail activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
    }
}
