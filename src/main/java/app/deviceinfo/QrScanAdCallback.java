/*
 * Runs after the full-screen ad shown before QR scanning. Whether the ad is dismissed or fails to
 * show, the scanner activity is started for a result with request code 101. The shown event is
 * left empty.
 */
package app.deviceinfo;

import android.content.Intent;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.data.ScreenScaler;

public class QrScanAdCallback extends FullScreenContentCallback {
    public final ConnectionFragment.HomeShowQrAdHolder holder;

    public QrScanAdCallback(ConnectionFragment.HomeShowQrAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Only this path increments ScreenScaler.adShowCount. A failed ad opens the scanner
        // without counting.
        ++ScreenScaler.adShowCount;
        Intent intent = new Intent(holder.fragment.requireContext(), QrCodeActivity.class);
        // Started through the fragment, so the scan result returns to the fragment's
        // onActivityResult with requestCode 101.
        holder.fragment.startActivityForResult(intent, 101);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intent intent = new Intent(holder.fragment.requireContext(), QrCodeActivity.class);
        // Same launch as the dismissed path, so a failed ad never blocks the scan.
        holder.fragment.startActivityForResult(intent, 101);
    }

    @Override
    public void onAdShowedFullScreenContent() {}
}
