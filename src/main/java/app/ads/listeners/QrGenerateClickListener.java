/*
 * Builds a Wi-Fi QR code from the activity's network name, network type and typed password when
 * clicked, after a one-second debounce and a password check. The payload is stored on the activity
 * as qrData and encoded by ZXing into a black-and-white bitmap. Glide then shows the bitmap at 500
 * by 500, and the result layout is revealed.
 */
package app.ads.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.belrilio.fourgswitchnetwo.activity.QRCodeGenerateActivity;
import com.belrilio.fourgswitchnetwo.activity.WifiQrPayload;

import java.util.HashMap;

import errors.WrappedException;
import imagecache.ImageCacheStrategy;
import imageoptions.ImageRequestOptions;

public class QrGenerateClickListener implements View.OnClickListener {

    private final QRCodeGenerateActivity activity;

    public QrGenerateClickListener(QRCodeGenerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within one second of the previous one
        long clickTime = SystemClock.elapsedRealtime();
        // lastClickTime is shared on the activity. With a previous click at 5000 ms, a click at
        // 5600 ms gives 600, which is under 1000, so it is dropped. Dropped clicks do not reset
        // the timer.
        if (clickTime - activity.lastClickTime < 1000) {
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();
        if (TextUtils.isEmpty(activity.binding.passwordEditText.getText().toString())) {
            activity.binding.passwordEditText.setError("Please Enter Password");
        } else {
            // A password of 1 to 7 characters gets a toast instead of a code; an empty one was
            // already flagged on the field above.
            if ((activity.binding.passwordEditText.getText().toString().length() >= 8)) {
                // A fresh payload replaces any earlier one, and QrSaveClickListener later encodes
                // this same object.
                activity.qrData = new WifiQrPayload();
                activity.qrData.ssid = activity.wifiName;
                activity.qrData.password = activity.binding.passwordEditText.getText().toString();
                activity.qrData.authType = activity.wifiType;
                RequestManager requestManager = Glide.with(activity);
                String content = activity.qrData.toQrText();
                HashMap<EncodeHintType, Object> hints = new HashMap<>();
                QRCodeWriter writer = new QRCodeWriter();
                Bitmap bitmap;
                try {
                    BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 125, 125, hints);
                    int width = matrix.getWidth();
                    int height = matrix.getHeight();
                    int[] pixels = new int[width * height];
                    // Fills the pixels row by row: pixel (x, y) lands at y * width + x, so in a
                    // 125-wide matrix, (3, 2) is index 253.
                    for (int y = 0; y < height; y++) {
                        int offset = y * width;
                        for (int x = 0; x < width; x++) {
                            pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                        }
                    }
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                } catch (WriterException e) {
                    // The checked WriterException is rethrown unchecked, so a failed encode ends
                    // the click with an exception rather than a message.
                    throw new WrappedException("Failed to create QR image from text due to underlying exception", e, 13);
                }
                // Glide scales the small bitmap up to 500 by 500 pixels for display.
                requestManager.asBitmap().load(bitmap)
                        .apply(ImageRequestOptions.withCacheStrategy(ImageCacheStrategy.PRIMARY))
                        .override(500, 500).into(activity.binding.qrImageView);
                activity.binding.qrResultLayout.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(activity, "Please Enter Password Properly", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
