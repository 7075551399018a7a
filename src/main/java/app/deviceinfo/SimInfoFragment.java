/*
 * Fills a screen of SIM and network details. onCreateView inflates fragment_sim, looks up each
 * required child view by ID and passes them with the root into a SpeedometerBinding, throwing a
 * NullPointerException that names the first view missing. onViewCreated runs only after that
 * returns, so it can rely on the binding field. It reads ConnectivityManager and TelephonyManager
 * once and writes each result into a view of the binding. Several reads are wrapped in try blocks,
 * so a failure there leaves a view unchanged or shows placeholder text instead of ending the
 * callback.
 */
package app.deviceinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.ads.AdUtils;
import app.screens.TextAppender;
import app.views.SpeedometerBinding;

import com.belrilio.fourgswitchnetwo.R;

public class SimInfoFragment extends Fragment {

    /**
     * Set in onViewCreated from the application context, and null until then.
     */
    public ConnectivityManager connectivityManager;
    /**
     * activeNetworkInfo and currentNetworkInfo get two separate getActiveNetworkInfo calls made
     * one after the other, and either is null when no network is active. Only currentNetworkInfo
     * is read after the try block, for the roaming label.
     */
    public NetworkInfo activeNetworkInfo;
    public NetworkInfo currentNetworkInfo;
    /**
     * Assigned in onViewCreated. Reads written as this.telephonyManager use this field, while bare
     * telephonyManager reads inside onViewCreated use the local of the same name.
     */
    public TelephonyManager telephonyManager;
    /**
     * Built at the end of onCreateView and read throughout onViewCreated. Which view each binding
     * field holds is decided by SpeedometerBinding's constructor, so reordering the arguments
     * changes what onViewCreated writes to.
     */
    public SpeedometerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_sim, container, false);
        // missingId always holds the ID of the view being looked up. If a lookup returns null, the nested
        // ifs fall through and missingId names the missing view in the exception at the end.
        int missingId = R.id.main_ll;
        LinearLayout mainLl = ViewBindings.findChildViewById(view, R.id.main_ll);
        if (mainLl != null) {
            missingId = R.id.mobileDataDivider;
            ImageView mobileDataDivider = ViewBindings.findChildViewById(view, R.id.mobileDataDivider);
            if (mobileDataDivider != null) {
                missingId = R.id.mobileDataLayout;
                RelativeLayout mobileDataLayout = ViewBindings.findChildViewById(view, R.id.mobileDataLayout);
                if (mobileDataLayout != null) {
                    missingId = R.id.mobileDataText;
                    TextView mobileDataText = ViewBindings.findChildViewById(view, R.id.mobileDataText);
                    if (mobileDataText != null) {
                        missingId = R.id.networkTypeDivider;
                        ImageView networkTypeDivider = ViewBindings.findChildViewById(view, R.id.networkTypeDivider);
                        if (networkTypeDivider != null) {
                            missingId = R.id.networkTypeLayout;
                            RelativeLayout networkTypeLayout = ViewBindings.findChildViewById(view, R.id.networkTypeLayout);
                            if (networkTypeLayout != null) {
                                missingId = R.id.networkTypeText;
                                TextView networkTypeText = ViewBindings.findChildViewById(view, R.id.networkTypeText);
                                if (networkTypeText != null) {
                                    missingId = R.id.operatorDivider;
                                    ImageView operatorDivider = ViewBindings.findChildViewById(view, R.id.operatorDivider);
                                    if (operatorDivider != null) {
                                        missingId = R.id.operatorNameLayout;
                                        RelativeLayout operatorNameLayout = ViewBindings.findChildViewById(view, R.id.operatorNameLayout);
                                        if (operatorNameLayout != null) {
                                            missingId = R.id.operatorNameText;
                                            TextView operatorNameText = ViewBindings.findChildViewById(view, R.id.operatorNameText);
                                            if (operatorNameText != null) {
                                                missingId = R.id.roamingLayout;
                                                RelativeLayout roamingLayout = ViewBindings.findChildViewById(view, R.id.roamingLayout);
                                                if (roamingLayout != null) {
                                                    missingId = R.id.roamingText;
                                                    TextView roamingText = ViewBindings.findChildViewById(view, R.id.roamingText);
                                                    if (roamingText != null) {
                                                        missingId = R.id.simCountryISODivider;
                                                        ImageView simCountryISODivider = ViewBindings.findChildViewById(view, R.id.simCountryISODivider);
                                                        if (simCountryISODivider != null) {
                                                            missingId = R.id.simCountryISOLayout;
                                                            RelativeLayout simCountryISOLayout = ViewBindings.findChildViewById(view, R.id.simCountryISOLayout);
                                                            if (simCountryISOLayout != null) {
                                                                missingId = R.id.simCountryISOText;
                                                                TextView simCountryISOText = ViewBindings.findChildViewById(view, R.id.simCountryISOText);
                                                                if (simCountryISOText != null) {
                                                                    missingId = R.id.simDivider;
                                                                    ImageView simDivider = ViewBindings.findChildViewById(view, R.id.simDivider);
                                                                    if (simDivider != null) {
                                                                        missingId = R.id.simSerial;
                                                                        TextView simSerial = ViewBindings.findChildViewById(view, R.id.simSerial);
                                                                        if (simSerial != null) {
                                                                            missingId = R.id.simSerialLayout;
                                                                            RelativeLayout simSerialLayout = ViewBindings.findChildViewById(view, R.id.simSerialLayout);
                                                                            if (simSerialLayout != null) {
                                                                                missingId = R.id.simSerialText;
                                                                                TextView simSerialText = ViewBindings.findChildViewById(view, R.id.simSerialText);
                                                                                if (simSerialText != null) {
                                                                                    missingId = R.id.simStatus;
                                                                                    TextView simStatus = ViewBindings.findChildViewById(view, R.id.simStatus);
                                                                                    if (simStatus != null) {
                                                                                        missingId = R.id.simStatusDivider;
                                                                                        ImageView simStatusDivider = ViewBindings.findChildViewById(view, R.id.simStatusDivider);
                                                                                        if (simStatusDivider != null) {
                                                                                            missingId = R.id.simStatusLayout;
                                                                                            RelativeLayout simStatusLayout = ViewBindings.findChildViewById(view, R.id.simStatusLayout);
                                                                                            if (simStatusLayout != null) {
                                                                                                missingId = R.id.simStatusText;
                                                                                                TextView simStatusText = ViewBindings.findChildViewById(view, R.id.simStatusText);
                                                                                                if (simStatusText != null) {
                                                                                                    missingId = R.id.simSubscriberDivider;
                                                                                                    ImageView simSubscriberDivider = ViewBindings.findChildViewById(view, R.id.simSubscriberDivider);
                                                                                                    if (simSubscriberDivider != null) {
                                                                                                        missingId = R.id.simSubscriberIdLayout;
                                                                                                        RelativeLayout simSubscriberIdLayout = ViewBindings.findChildViewById(view, R.id.simSubscriberIdLayout);
                                                                                                        if (simSubscriberIdLayout != null) {
                                                                                                            missingId = R.id.simSubscriberText;
                                                                                                            TextView simSubscriberText = ViewBindings.findChildViewById(view, R.id.simSubscriberText);
                                                                                                            if (simSubscriberText != null) {
                                                                                                                // The cast requires the root of fragment_sim to be a
                                                                                                                // RelativeLayout, and any other root type throws
                                                                                                                // ClassCastException here.
                                                                                                                RelativeLayout rootView = (RelativeLayout) view;
                                                                                                                // The root comes first, then the 26 found views in
                                                                                                                // the order they were looked up. The constructor
                                                                                                                // decides which binding field each one fills.
                                                                                                                binding = new SpeedometerBinding(rootView, mainLl, mobileDataDivider, mobileDataLayout, mobileDataText, networkTypeDivider, networkTypeLayout, networkTypeText, operatorDivider, operatorNameLayout, operatorNameText, roamingLayout, roamingText, simCountryISODivider, simCountryISOLayout, simCountryISOText, simDivider, simSerial, simSerialLayout, simSerialText, simStatus, simStatusDivider, simStatusLayout, simStatusText, simSubscriberDivider, simSubscriberIdLayout, simSubscriberText);

                                                                                                                return rootView;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName turns missingId into its full
        // resource name, ending in ":id/simStatus" for example, for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only reached after onCreateView returned normally, so binding is non-null. A missing view
     * throws before this method is ever called.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireContext throws IllegalStateException when the fragment is not attached, which
        // would end this callback before any text is set.
        AdUtils.initialize(requireContext());
        AdUtils.applySize(binding.listLayout,924,1130, true);

        // This final local shadows the field, so every bare telephonyManager below, including the
        // operator name and SIM state reads, resolves to it rather than to this.telephonyManager.
        final TelephonyManager telephonyManager = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The field copy, used by the device ID, SIM serial and country reads written with this.
        this.telephonyManager = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);




        // Every exception in this block is caught and ignored. With no active network,
        // getActiveNetworkInfo returns null and getType throws, so valueText and titleText keep
        // what the layout gave them.
        try {
            // Taken from the application context. A null service would also leave through the
            // catch, with both network info fields still null.
            connectivityManager = (ConnectivityManager) requireContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            currentNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetwork exists only from API 23, hence the SDK guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            }
            // Only Wi-Fi and mobile are told apart. Any other type, for example Ethernet, sets
            // neither flag and leaves both texts unchanged.
            boolean isWiFi = activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            boolean isMobile = activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            if (isMobile == true){
                // getSubtypeName gives the radio technology name, for example "LTE" on a 4G
                // connection.
                binding.valueText.setText(activeNetworkInfo.getSubtypeName());
                binding.titleText.setText("Connected");
            }
            else if (isWiFi == true){
                binding.valueText.setText("WIFI");
                binding.titleText.setText("DisConnected");
            }
        }
        catch (Exception e){

        }


        // Sits outside the try, so it runs even when the block above failed. A null
        // currentNetworkInfo, from no active network or an early failure, shows "-".
        if (currentNetworkInfo == null) {
            binding.labelText.setText("-");
        } else if (currentNetworkInfo.isRoaming()) {
            binding.labelText.setText("Yes");
        } else {
            binding.labelText.setText("No");

        }


        Log.d(" TelephonyBasic ", "getNetworkOperatorName: ");
        // An empty operator name shows " - ". Otherwise the text comes from a second
        // getNetworkOperatorName call on the local manager.
        binding.unitText.setText
                ( "".equals(telephonyManager.getNetworkOperatorName())? " - " :
                        telephonyManager.getNetworkOperatorName());


        // "" + value turns a null return into the text "null", while any exception, such as a
        // SecurityException when the app lacks permission to read the identifier, shows " null "
        // with spaces. The two cases stay distinguishable on screen.
        try{

            ((TextView)binding.speedometerView).setText(""+ // in mode 1 speedometerView holds simSubscriberText
                    this.telephonyManager.getDeviceId());
        }
        catch (Exception e){
            ((TextView)binding.speedometerView).setText(" null ");
        }


        // Same pattern as the device ID: a null serial shows "null" and a thrown exception shows "
        // null ".
        try{
            binding.footerText.setText(""+
                    this.telephonyManager.getSimSerialNumber());
        }
        catch (Exception e){
            binding.footerText.setText(" null ");
        }


        // Unlike the two reads above, this one has no try, so anything it throws ends
        // onViewCreated and leaves the SIM state label unset. A country code "us" is shown as
        // "US".
        binding.noteText.setText("" +(this.telephonyManager.getSimCountryIso().toUpperCase()));


        // Six SIM states map to labels, for example SIM_STATE_READY to "READY" and
        // SIM_STATE_NETWORK_LOCKED to "LOCKED". Any other value, such as SIM_STATE_NOT_READY,
        // falls through to "??". The label goes to TextAppender.appendText with an empty
        // StringBuilder and binding.extraLayout, which must be a TextView or the cast throws
        // ClassCastException.
        int simState = telephonyManager.getSimState();
        TextAppender.appendText(new StringBuilder(""),
                (simState == TelephonyManager.SIM_STATE_UNKNOWN)?"UNKNOWN":
                        (simState == TelephonyManager.SIM_STATE_ABSENT)?"ABSENT":
                                (simState == TelephonyManager.SIM_STATE_PIN_REQUIRED)?"PIN REQUIRED":
                                        (simState == TelephonyManager.SIM_STATE_PUK_REQUIRED)?"PUK REQUIRED":
                                                (simState == TelephonyManager.SIM_STATE_NETWORK_LOCKED)?"LOCKED":
                                                        (simState == TelephonyManager.SIM_STATE_READY)?"READY":"??" ,
                (TextView) binding.extraLayout);



    }
}
