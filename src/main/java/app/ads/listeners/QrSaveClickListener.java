/*
 * Saves the current Wi-Fi QR code as a JPEG once storage permissions are granted. It re-encodes
 * the activity's qrData with ZXing the same way QrGenerateClickListener does, so a code must have
 * been generated first. The image is written to a named folder, with the network name as the file
 * name.
 */
package app.ads.listeners;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.belrilio.fourgswitchnetwo.activity.QRCodeGenerateActivity;

import java.util.HashMap;

import checks.PermissionStatus;
import errors.WrappedException;
import requests.PermissionRequester;
import storage.ImageSaver;

public class QrSaveClickListener implements View.OnClickListener {

    private final QRCodeGenerateActivity activity;

    public QrSaveClickListener(QRCodeGenerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int writePermission = PermissionStatus.check(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = PermissionStatus.check(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Any nonzero sum, meaning at least one check did not return zero, requests both
        // permissions under the activity's request code, and nothing is saved on this click.
        if (writePermission + readPermission != 0) {
            PermissionRequester.request(activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, activity.permissionRequestCode);
        } else {
            String path = ImageSaver.getFolderPath("Wifi Master");
            String content = activity.qrData.toQrText();
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            Writer writer = new QRCodeWriter();
            Bitmap bitmap;
            try {
                // The bitmap is rebuilt from the payload at 125 by 125, rather than taken from the
                // displayed image that Glide scaled to 500.
                BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 125, 125, hints);
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            } catch (WriterException e) {
                throw new WrappedException("Failed to create QR image from text due to underlying exception", e, 13);
            }
            // A wifiName of Home gives the file name Home.jpeg.
            ImageSaver.saveImage(activity, bitmap, path, activity.wifiName + ".jpeg");
        }
    }
}
