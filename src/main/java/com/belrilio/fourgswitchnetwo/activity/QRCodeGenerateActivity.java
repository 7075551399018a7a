/*
 * Shows the connected network's name and attaches click listeners for back, generate and save,
 * each handed this activity. Apart from the views, onCreate fills only wifiName and wifiType;
 * qrData starts null and lastClickTime starts at 0.
 */
package com.belrilio.fourgswitchnetwo.activity;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrilio.fourgswitchnetwo.R;

import app.ads.listeners.QrBackClickListener;
import app.ads.listeners.QrGenerateClickListener;
import app.ads.listeners.QrSaveClickListener;

/**
 * Builds a Wi-Fi QR code for the connected network from the typed password, and saves it.
 */
public class QRCodeGenerateActivity extends AppCompatActivity {

    public Binding binding;
    public long lastClickTime;
    public WifiQrPayload qrData;
    public String wifiName;
    public String wifiType;
    public int permissionRequestCode = 101;

    /**
     * Views of activity_qrcode_generate.
     */
    public static final class Binding {
        public final ImageView back;
        public final TextView wifiNameText;
        public final EditText passwordEditText;
        public final Button generateButton;
        public final View qrResultLayout;
        public final ImageView qrImageView;
        public final Button saveButton;

        public Binding(Activity activity) {
            back = activity.findViewById(R.id.back);
            wifiNameText = activity.findViewById(R.id.wifi_name);
            passwordEditText = activity.findViewById(R.id.password_edit_text);
            generateButton = activity.findViewById(R.id.generate_button);
            qrResultLayout = activity.findViewById(R.id.qr_result_layout);
            qrImageView = activity.findViewById(R.id.qr_image);
            saveButton = activity.findViewById(R.id.save_button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_generate);
        // Binding searches the activity's views, so it is built after setContentView.
        binding = new Binding(this);

        // The code is for the connected network. The generate button asks for a passphrase of at
        // least 8 characters, which is WPA's rule, so the type is WPA.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // WifiInfo.getSSID() wraps a readable name in double quotes; every quote is removed, so
        // "\"Home\"" becomes Home, and any quote inside the name is lost too. When no name is
        // known, the platform's placeholder text is shown as is.
        wifiName = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        wifiType = "WPA";
        binding.wifiNameText.setText(wifiName);

        // Each listener receives the whole activity rather than single views, so it can reach
        // binding and the public fields above.
        binding.back.setOnClickListener(new QrBackClickListener(this));
        binding.generateButton.setOnClickListener(new QrGenerateClickListener(this));
        binding.saveButton.setOnClickListener(new QrSaveClickListener(this));
    }
}
