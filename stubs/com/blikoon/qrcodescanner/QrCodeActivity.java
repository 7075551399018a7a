// Stand-in for blikoon's QrCodeActivity (a camera scanner): decodes with zxing the QR code in the image file named by imageFile and answers with the scanner's extras.
package com.blikoon.qrcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class QrCodeActivity extends Activity {

    // Path of the image the "camera" sees; runs and tests point it at a picture of a QR code.
    public static String imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        String text = imageFile == null ? null : decode(imageFile);
        if (text != null) {
            data.putExtra("com.blikoon.qrcodescanner.got_qr_scan_relult", text);
            setResult(RESULT_OK, data);
        } else {
            data.putExtra("com.blikoon.qrcodescanner.error_decoding_image", "Error decoding image");
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }

    private static String decode(String path) {
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(image).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
