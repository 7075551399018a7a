/*
 * Gathers facts about the device and shows them on one scrolling screen: an IMEI or Android ID,
 * the SIM serial, Build fields, screen pixels and density, total RAM, shared-storage capacity,
 * build time and an IPv4 address. onCreateView inflates fragment_phone, finds each required child
 * view by id and wraps them in a PhoneInfoBinding stored in the binding field, throwing if an id
 * is absent. onViewCreated depends on that field, so it must run after onCreateView. It sizes the
 * scroll view and the dividers through AdUtils, then computes each value and writes it to its
 * view, mostly through TextAppender.appendText. Two private helpers supply the build-time text and
 * the address.
 */
package app.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.belrilio.fourgswitchnetwo.R;

import app.screens.TextAppender;
import app.utils.AdUtils;
import app.utils.SystemPropertyReader;
import app.views.PhoneInfoBinding;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The three public fields start null and are filled during view creation, not in a constructor:
 * binding by onCreateView, and the two helpers by onViewCreated.
 */
public class DeviceInfoFragment extends Fragment {

    /**
     * Set as the very last step of onCreateView, after each lookup has returned a view.
     * onViewCreated reads its members with no null checks, so it relies on onCreateView having
     * completed without throwing.
     */
    public PhoneInfoBinding binding;
    /**
     * Created anew in each onViewCreated with the fragment's context. This class calls only
     * getPhoneType on it.
     */
    public PhoneTypeReader deviceInfoHelper;
    /**
     * Taken from the TELEPHONY_SERVICE system service in onViewCreated and used here only for the
     * SIM serial. The device-id code asks the context for its own manager instead of reusing this
     * field.
     */
    public TelephonyManager telephonyManager;

    /**
     * Builds the view tree and the binding in one pass. The lookups are nested so that each runs
     * only if the one before it found its view. The first null skips the binding and the return
     * and falls through to the throw after the closing braces. Because of that order, if several
     * ids are absent, only the earliest one looked up is reported.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment adds the returned view to container itself.
        // container is still passed so that the layout parameters of the root element are resolved
        // against it.
        final View root = inflater.inflate(R.layout.fragment_phone, container, false);
        // missingId is reassigned before every lookup so that it always holds the id being looked up. The
        // failure message after the nested blocks depends on it, so keep each assignment next to
        // its lookup when adding, removing or reordering views.
        int missingId = R.id.IMEILayout;
        // Each ViewBindings.findChildViewById call searches below root for the id and returns null
        // when nothing matches, which is the condition every if in this chain tests.
        final RelativeLayout imeiLayout = ViewBindings.findChildViewById(root, R.id.IMEILayout);
        if (imeiLayout != null) {
            missingId = R.id.IMEIText;
            final TextView imeiText = ViewBindings.findChildViewById(root, R.id.IMEIText);
            if (imeiText != null) {
                missingId = R.id.RAMLayout;
                final RelativeLayout ramLayout = ViewBindings.findChildViewById(root, R.id.RAMLayout);
                if (ramLayout != null) {
                    missingId = R.id.RAMText;
                    final TextView ramText = ViewBindings.findChildViewById(root, R.id.RAMText);
                    if (ramText != null) {
                        missingId = R.id.RAMTextDivider;
                        final ImageView ramTextDivider = ViewBindings.findChildViewById(root, R.id.RAMTextDivider);
                        if (ramTextDivider != null) {
                            missingId = R.id.androidVersionLayout;
                            final RelativeLayout androidVersionLayout = ViewBindings.findChildViewById(root, R.id.androidVersionLayout);
                            if (androidVersionLayout != null) {
                                missingId = R.id.androidVersionText;
                                final TextView androidVersionText = ViewBindings.findChildViewById(root, R.id.androidVersionText);
                                if (androidVersionText != null) {
                                    missingId = R.id.androidVersionTextDivider;
                                    final ImageView androidVersionTextDivider = ViewBindings.findChildViewById(root, R.id.androidVersionTextDivider);
                                    if (androidVersionTextDivider != null) {
                                        missingId = R.id.boardLayout;
                                        final RelativeLayout boardLayout = ViewBindings.findChildViewById(root, R.id.boardLayout);
                                        if (boardLayout != null) {
                                            missingId = R.id.boardText;
                                            final TextView boardText = ViewBindings.findChildViewById(root, R.id.boardText);
                                            if (boardText != null) {
                                                missingId = R.id.boardTextDivider;
                                                final ImageView boardTextDivider = ViewBindings.findChildViewById(root, R.id.boardTextDivider);
                                                if (boardTextDivider != null) {
                                                    missingId = R.id.bootloaderLayout;
                                                    final RelativeLayout bootloaderLayout = ViewBindings.findChildViewById(root, R.id.bootloaderLayout);
                                                    if (bootloaderLayout != null) {
                                                        missingId = R.id.bootloaderText;
                                                        final TextView bootloaderText = ViewBindings.findChildViewById(root, R.id.bootloaderText);
                                                        if (bootloaderText != null) {
                                                            missingId = R.id.bootloaderTextDivider;
                                                            final ImageView bootloaderTextDivider = ViewBindings.findChildViewById(root, R.id.bootloaderTextDivider);
                                                            if (bootloaderTextDivider != null) {
                                                                missingId = R.id.buildTime;
                                                                // buildTime is a TextView separate from
                                                                // buildTimeText, and fingerPrint is likewise
                                                                // separate from fingerPrintText further down. The
                                                                // layout must carry both ids of each pair, or the
                                                                // chain stops at whichever is missing.
                                                                final TextView buildTime = ViewBindings.findChildViewById(root, R.id.buildTime);
                                                                if (buildTime != null) {
                                                                    missingId = R.id.buildTimeLayout;
                                                                    final RelativeLayout buildTimeLayout = ViewBindings.findChildViewById(root, R.id.buildTimeLayout);
                                                                    if (buildTimeLayout != null) {
                                                                        missingId = R.id.buildTimeText;
                                                                        final TextView buildTimeText = ViewBindings.findChildViewById(root, R.id.buildTimeText);
                                                                        if (buildTimeText != null) {
                                                                            missingId = R.id.buildTimeTextDivider;
                                                                            final ImageView buildTimeTextDivider = ViewBindings.findChildViewById(root, R.id.buildTimeTextDivider);
                                                                            if (buildTimeTextDivider != null) {
                                                                                missingId = R.id.densityLayout;
                                                                                final RelativeLayout densityLayout = ViewBindings.findChildViewById(root, R.id.densityLayout);
                                                                                if (densityLayout != null) {
                                                                                    missingId = R.id.densityText;
                                                                                    final TextView densityText = ViewBindings.findChildViewById(root, R.id.densityText);
                                                                                    if (densityText != null) {
                                                                                        missingId = R.id.densityTextDivider;
                                                                                        final ImageView densityTextDivider = ViewBindings.findChildViewById(root, R.id.densityTextDivider);
                                                                                        if (densityTextDivider != null) {
                                                                                            missingId = R.id.deviceTypeLayout;
                                                                                            final RelativeLayout deviceTypeLayout = ViewBindings.findChildViewById(root, R.id.deviceTypeLayout);
                                                                                            if (deviceTypeLayout != null) {
                                                                                                missingId = R.id.deviceTypeText;
                                                                                                final TextView deviceTypeText = ViewBindings.findChildViewById(root, R.id.deviceTypeText);
                                                                                                if (deviceTypeText != null) {
                                                                                                    missingId = R.id.deviceTypeTextDivider;
                                                                                                    final ImageView deviceTypeTextDivider = ViewBindings.findChildViewById(root, R.id.deviceTypeTextDivider);
                                                                                                    if (deviceTypeTextDivider != null) {
                                                                                                        missingId = R.id.dimens_title;
                                                                                                        // dimens_title is the one lookup here that is a lone
                                                                                                        // TextView with no matching layout or divider. It is
                                                                                                        // passed into the binding, but onViewCreated never
                                                                                                        // writes to it.
                                                                                                        final TextView dimensTitle = ViewBindings.findChildViewById(root, R.id.dimens_title);
                                                                                                        if (dimensTitle != null) {
                                                                                                            missingId = R.id.dimensionLayout;
                                                                                                            final RelativeLayout dimensionLayout = ViewBindings.findChildViewById(root, R.id.dimensionLayout);
                                                                                                            if (dimensionLayout != null) {
                                                                                                                missingId = R.id.dimensionText;
                                                                                                                final TextView dimensionText = ViewBindings.findChildViewById(root, R.id.dimensionText);
                                                                                                                if (dimensionText != null) {
                                                                                                                    missingId = R.id.dimensionTextDivider;
                                                                                                                    final ImageView dimensionTextDivider = ViewBindings.findChildViewById(root, R.id.dimensionTextDivider);
                                                                                                                    if (dimensionTextDivider != null) {
                                                                                                                        missingId = R.id.fingerPrint;
                                                                                                                        final TextView fingerPrint = ViewBindings.findChildViewById(root, R.id.fingerPrint);
                                                                                                                        if (fingerPrint != null) {
                                                                                                                            missingId = R.id.fingerPrintLayout;
                                                                                                                            final RelativeLayout fingerPrintLayout = ViewBindings.findChildViewById(root, R.id.fingerPrintLayout);
                                                                                                                            if (fingerPrintLayout != null) {
                                                                                                                                missingId = R.id.fingerPrintText;
                                                                                                                                final TextView fingerPrintText = ViewBindings.findChildViewById(root, R.id.fingerPrintText);
                                                                                                                                if (fingerPrintText != null) {
                                                                                                                                    missingId = R.id.fingerPrintTextDivider;
                                                                                                                                    final ImageView fingerPrintTextDivider = ViewBindings.findChildViewById(root, R.id.fingerPrintTextDivider);
                                                                                                                                    if (fingerPrintTextDivider != null) {
                                                                                                                                        missingId = R.id.hardwareLayout;
                                                                                                                                        final RelativeLayout hardwareLayout = ViewBindings.findChildViewById(root, R.id.hardwareLayout);
                                                                                                                                        if (hardwareLayout != null) {
                                                                                                                                            missingId = R.id.hardwareText;
                                                                                                                                            final TextView hardwareText = ViewBindings.findChildViewById(root, R.id.hardwareText);
                                                                                                                                            if (hardwareText != null) {
                                                                                                                                                missingId = R.id.hardwareTextDivider;
                                                                                                                                                final ImageView hardwareTextDivider = ViewBindings.findChildViewById(root, R.id.hardwareTextDivider);
                                                                                                                                                if (hardwareTextDivider != null) {
                                                                                                                                                    missingId = R.id.imeiTextDivider;
                                                                                                                                                    // imeiTextDivider is looked up among the hardware
                                                                                                                                                    // and storage views rather than next to IMEILayout
                                                                                                                                                    // and IMEIText. Its place in the chain only decides
                                                                                                                                                    // which id the failure message names when several
                                                                                                                                                    // are missing.
                                                                                                                                                    final ImageView imeiTextDivider = ViewBindings.findChildViewById(root, R.id.imeiTextDivider);
                                                                                                                                                    if (imeiTextDivider != null) {
                                                                                                                                                        missingId = R.id.interStorageLayout;
                                                                                                                                                        final RelativeLayout interStorageLayout = ViewBindings.findChildViewById(root, R.id.interStorageLayout);
                                                                                                                                                        if (interStorageLayout != null) {
                                                                                                                                                            missingId = R.id.interStorageText;
                                                                                                                                                            final TextView interStorageText = ViewBindings.findChildViewById(root, R.id.interStorageText);
                                                                                                                                                            if (interStorageText != null) {
                                                                                                                                                                missingId = R.id.interStorageTextDivider;
                                                                                                                                                                final ImageView interStorageTextDivider = ViewBindings.findChildViewById(root, R.id.interStorageTextDivider);
                                                                                                                                                                if (interStorageTextDivider != null) {
                                                                                                                                                                    missingId = R.id.ipAddressLayout;
                                                                                                                                                                    final RelativeLayout ipAddressLayout = ViewBindings.findChildViewById(root, R.id.ipAddressLayout);
                                                                                                                                                                    if (ipAddressLayout != null) {
                                                                                                                                                                        missingId = R.id.ipAddressText;
                                                                                                                                                                        final TextView ipAddressText = ViewBindings.findChildViewById(root, R.id.ipAddressText);
                                                                                                                                                                        if (ipAddressText != null) {
                                                                                                                                                                            missingId = R.id.main_sv;
                                                                                                                                                                            // main_sv is the ScrollView that onViewCreated later
                                                                                                                                                                            // resizes through AdUtils with its own 924 and 1214
                                                                                                                                                                            // arguments.
                                                                                                                                                                            final ScrollView mainSv = ViewBindings.findChildViewById(root, R.id.main_sv);
                                                                                                                                                                            if (mainSv != null) {
                                                                                                                                                                                missingId = R.id.manufacturerLayout;
                                                                                                                                                                                final RelativeLayout manufacturerLayout = ViewBindings.findChildViewById(root, R.id.manufacturerLayout);
                                                                                                                                                                                if (manufacturerLayout != null) {
                                                                                                                                                                                    missingId = R.id.manufacturerText;
                                                                                                                                                                                    final TextView manufacturerText = ViewBindings.findChildViewById(root, R.id.manufacturerText);
                                                                                                                                                                                    if (manufacturerText != null) {
                                                                                                                                                                                        missingId = R.id.manufacturerTextDivider;
                                                                                                                                                                                        final ImageView manufacturerTextDivider = ViewBindings.findChildViewById(root, R.id.manufacturerTextDivider);
                                                                                                                                                                                        if (manufacturerTextDivider != null) {
                                                                                                                                                                                            missingId = R.id.modelLayout;
                                                                                                                                                                                            final RelativeLayout modelLayout = ViewBindings.findChildViewById(root, R.id.modelLayout);
                                                                                                                                                                                            if (modelLayout != null) {
                                                                                                                                                                                                missingId = R.id.modelText;
                                                                                                                                                                                                final TextView modelText = ViewBindings.findChildViewById(root, R.id.modelText);
                                                                                                                                                                                                if (modelText != null) {
                                                                                                                                                                                                    missingId = R.id.modelTextDivider;
                                                                                                                                                                                                    final ImageView modelTextDivider = ViewBindings.findChildViewById(root, R.id.modelTextDivider);
                                                                                                                                                                                                    if (modelTextDivider != null) {
                                                                                                                                                                                                        missingId = R.id.phoneTypeDivider;
                                                                                                                                                                                                        // phoneTypeDivider, and serialNumberDivider further
                                                                                                                                                                                                        // down, do not use the TextDivider suffix and are
                                                                                                                                                                                                        // each looked up before their own layout. Keep these
                                                                                                                                                                                                        // exact ids, because onViewCreated reads them from
                                                                                                                                                                                                        // the binding under these names.
                                                                                                                                                                                                        final ImageView phoneTypeDivider = ViewBindings.findChildViewById(root, R.id.phoneTypeDivider);
                                                                                                                                                                                                        if (phoneTypeDivider != null) {
                                                                                                                                                                                                            missingId = R.id.phoneTypeLayout;
                                                                                                                                                                                                            final RelativeLayout phoneTypeLayout = ViewBindings.findChildViewById(root, R.id.phoneTypeLayout);
                                                                                                                                                                                                            if (phoneTypeLayout != null) {
                                                                                                                                                                                                                missingId = R.id.phoneTypeText;
                                                                                                                                                                                                                final TextView phoneTypeText = ViewBindings.findChildViewById(root, R.id.phoneTypeText);
                                                                                                                                                                                                                if (phoneTypeText != null) {
                                                                                                                                                                                                                    missingId = R.id.productLayout;
                                                                                                                                                                                                                    final RelativeLayout productLayout = ViewBindings.findChildViewById(root, R.id.productLayout);
                                                                                                                                                                                                                    if (productLayout != null) {
                                                                                                                                                                                                                        missingId = R.id.productText;
                                                                                                                                                                                                                        final TextView productText = ViewBindings.findChildViewById(root, R.id.productText);
                                                                                                                                                                                                                        if (productText != null) {
                                                                                                                                                                                                                            missingId = R.id.productTextDivider;
                                                                                                                                                                                                                            final ImageView productTextDivider = ViewBindings.findChildViewById(root, R.id.productTextDivider);
                                                                                                                                                                                                                            if (productTextDivider != null) {
                                                                                                                                                                                                                                missingId = R.id.resolutionLayout;
                                                                                                                                                                                                                                final RelativeLayout resolutionLayout = ViewBindings.findChildViewById(root, R.id.resolutionLayout);
                                                                                                                                                                                                                                if (resolutionLayout != null) {
                                                                                                                                                                                                                                    missingId = R.id.resolutionText;
                                                                                                                                                                                                                                    final TextView resolutionText = ViewBindings.findChildViewById(root, R.id.resolutionText);
                                                                                                                                                                                                                                    if (resolutionText != null) {
                                                                                                                                                                                                                                        missingId = R.id.resolutionTextDivider;
                                                                                                                                                                                                                                        final ImageView resolutionTextDivider = ViewBindings.findChildViewById(root, R.id.resolutionTextDivider);
                                                                                                                                                                                                                                        if (resolutionTextDivider != null) {
                                                                                                                                                                                                                                            missingId = R.id.sdkVersionLayout;
                                                                                                                                                                                                                                            final RelativeLayout sdkVersionLayout = ViewBindings.findChildViewById(root, R.id.sdkVersionLayout);
                                                                                                                                                                                                                                            if (sdkVersionLayout != null) {
                                                                                                                                                                                                                                                missingId = R.id.sdkVersionText;
                                                                                                                                                                                                                                                final TextView sdkVersionText = ViewBindings.findChildViewById(root, R.id.sdkVersionText);
                                                                                                                                                                                                                                                if (sdkVersionText != null) {
                                                                                                                                                                                                                                                    missingId = R.id.sdkVersionTextDivider;
                                                                                                                                                                                                                                                    final ImageView sdkVersionTextDivider = ViewBindings.findChildViewById(root, R.id.sdkVersionTextDivider);
                                                                                                                                                                                                                                                    if (sdkVersionTextDivider != null) {
                                                                                                                                                                                                                                                        missingId = R.id.serialNumberDivider;
                                                                                                                                                                                                                                                        final ImageView serialNumberDivider = ViewBindings.findChildViewById(root, R.id.serialNumberDivider);
                                                                                                                                                                                                                                                        if (serialNumberDivider != null) {
                                                                                                                                                                                                                                                            missingId = R.id.serialNumberLayout;
                                                                                                                                                                                                                                                            final RelativeLayout serialNumberLayout = ViewBindings.findChildViewById(root, R.id.serialNumberLayout);
                                                                                                                                                                                                                                                            if (serialNumberLayout != null) {
                                                                                                                                                                                                                                                                missingId = R.id.serialNumberText;
                                                                                                                                                                                                                                                                final TextView serialNumberText = ViewBindings.findChildViewById(root, R.id.serialNumberText);
                                                                                                                                                                                                                                                                if (serialNumberText != null) {
                                                                                                                                                                                                                                                                    // The cast requires the inflated root to be a
                                                                                                                                                                                                                                                                    // RelativeLayout; any other root type would raise
                                                                                                                                                                                                                                                                    // ClassCastException here even though every lookup
                                                                                                                                                                                                                                                                    // passed. The arguments are positional and follow
                                                                                                                                                                                                                                                                    // the same order as the lookups above, so they must
                                                                                                                                                                                                                                                                    // stay aligned with the PhoneInfoBinding constructor
                                                                                                                                                                                                                                                                    // when a view is added or removed.
                                                                                                                                                                                                                                                                    binding = new PhoneInfoBinding((RelativeLayout) root, imeiLayout, imeiText, ramLayout, ramText, ramTextDivider, androidVersionLayout, androidVersionText, androidVersionTextDivider, boardLayout, boardText, boardTextDivider, bootloaderLayout, bootloaderText, bootloaderTextDivider, buildTime, buildTimeLayout, buildTimeText, buildTimeTextDivider, densityLayout, densityText, densityTextDivider, deviceTypeLayout, deviceTypeText, deviceTypeTextDivider, dimensTitle, dimensionLayout, dimensionText, dimensionTextDivider, fingerPrint, fingerPrintLayout, fingerPrintText, fingerPrintTextDivider, hardwareLayout, hardwareText, hardwareTextDivider, imeiTextDivider, interStorageLayout, interStorageText, interStorageTextDivider, ipAddressLayout, ipAddressText, mainSv, manufacturerLayout, manufacturerText, manufacturerTextDivider, modelLayout, modelText, modelTextDivider, phoneTypeDivider, phoneTypeLayout, phoneTypeText, productLayout, productText, productTextDivider, resolutionLayout, resolutionText, resolutionTextDivider, sdkVersionLayout, sdkVersionText, sdkVersionTextDivider, serialNumberDivider, serialNumberLayout, serialNumberText);
                                                                                                                                                                                                                                                                    // This is the only normal exit, so whenever
                                                                                                                                                                                                                                                                    // onCreateView returns a view, binding holds every
                                                                                                                                                                                                                                                                    // view found above.
                                                                                                                                                                                                                                                                    return root;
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
        // Reached only when a lookup above came back null. missingId still holds the id of that failed
        // lookup, so getResourceName yields its "package:id/entryName" form and the message names
        // the one view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * The Fragment lifecycle runs this after onCreateView has returned its root, so binding is set
     * by now. The work falls into three stages in order: AdUtils setup and resizing; reading the
     * values (device id, SIM serial, display metrics, memory, storage); and writing each one into
     * its text view. Every value is read once, at view creation.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // AdUtils.init receives the context before any of the AdUtils.resize calls below is made.
        AdUtils.init(requireContext());
        // dividerHeight and dividerWidth are shared by each divider resize that follows, so
        // changing one value changes all of those dividers at once. The scroll view is given its
        // own literal 924 and 1214 instead.
        int dividerHeight = 2;
        AdUtils.resize(binding.mainSv, 924, 1214, true);
        int dividerWidth = 900;
        // Each divider found in onCreateView gets exactly one resize call in this run, all with
        // the same arguments. A divider added to the layout and the binding needs its own line
        // here to get the same size.
        AdUtils.resize(binding.phoneTypeDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.imeiTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.serialNumberDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.productTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.deviceTypeTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.hardwareTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.manufacturerTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.modelTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.androidVersionTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.sdkVersionTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.boardTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.bootloaderTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.fingerPrintTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.dimensionTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.resolutionTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.densityTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.RAMTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.interStorageTextDivider, dividerWidth, dividerHeight, true);
        AdUtils.resize(binding.buildTimeTextDivider, dividerWidth, dividerHeight, true);

        // Rebuilt on every view creation, so it holds the context that is current at that moment
        // rather than one from an earlier host.
        deviceInfoHelper = new PhoneTypeReader(requireContext());
        // The cast relies on getSystemService returning a TelephonyManager for TELEPHONY_SERVICE.
        // The result is used once, a few lines down, for the SIM serial.
        telephonyManager = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The phone-type row is the first text filled, and its value comes from PhoneTypeReader
        // rather than from the telephonyManager field.
        binding.phoneTypeText.setText(deviceInfoHelper.getPhoneType());

        // Chooses the id source by platform version. On Q (API 29) and later, the branch taken is
        // the one below that reads Settings.Secure android_id. On older versions, the text comes
        // from SystemPropertyReader.getPhoneInfo(...).deviceId instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Context context = requireContext();
            String deviceId;
            // IMEI / device id where still readable, otherwise the Android ID
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // checkSelfPermission exists only from API 23, hence the version guard. A result
                // other than PERMISSION_GRANTED shows an empty id instead of calling into
                // TelephonyManager without the permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    deviceId = "";
                } else {
                    if (manager.getDeviceId() != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            deviceId = manager.getImei();
                        } else {
                            deviceId = manager.getDeviceId();
                        }
                    } else {
                        deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    }
                    Log.d("deviceId", deviceId);
                }
            } else {
                // On Android 8 and later, this value is scoped to the app signing key and the
                // user, so other apps on the same device read a different string. It is logged
                // under the tag deviceId before being shown.
                deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                Log.d("deviceId", deviceId);
            }
            // The id is handed to TextAppender.appendText with an empty builder and the IMEI text
            // view. Most of the fields filled below use the same empty-builder call shape.
            TextAppender.appendText(new StringBuilder(""), deviceId, binding.IMEIText);
        } else {
            // Below API 29, the whole id decision is left to SystemPropertyReader, and its
            // deviceId field is set on the view directly, without TextAppender.
            binding.IMEIText.setText(SystemPropertyReader.getPhoneInfo(requireContext()).deviceId);
        }

        // getSimSerialNumber can throw SecurityException when the app lacks the needed phone
        // permission, so the read is wrapped. The two fallbacks look different: a thrown exception
        // shows " null " with spaces, while a null return is turned into "null" by string
        // concatenation.
        try {
            binding.serialNumberText.setText("" + telephonyManager.getSimSerialNumber());
        } catch (Exception e) {
            binding.serialNumberText.setText(" null ");
        }

        new StatFs(Environment.getExternalStorageDirectory().getPath());

        // Filled by the display's getMetrics. widthPixels and heightPixels then feed the
        // resolution text, and densityDpi picks the density bucket further down.
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Both are pixel counts in the display's current orientation, so a device held in
        // landscape reports a width larger than its height.
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        /* DECIMAL FORMAT TO GET BETTER VALUE */
        DecimalFormat df = new DecimalFormat("0.00");

        // get the total device memory
        ActivityManager.MemoryInfo mi = null;

        // getMemoryInfo fills mi in place, and its totalMem field is a byte count.
        mi = new ActivityManager.MemoryInfo();
        ((ActivityManager) requireActivity()
                .getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE))
                .getMemoryInfo(mi);

        // Integer division by 1,048,576 gives whole mebibytes and drops the remainder before the
        // float step. For totalMem = 6,000,000,000 bytes: 6,000,000,000 / 1,048,576 = 5722
        // (truncated), then 5722 / 1024f = 5.5879..., which df later prints as "5.59".
        long totalMegs = mi.totalMem / 0x100000L;
        // Dividing by the float 1024f keeps the fraction. Long division by 1024 would turn the
        // 5722 example into a flat 5.
        float ramGb = totalMegs / 1024f;

        // Reads the file system that holds the primary shared storage directory. Its block figures
        // are the only input to the capacity text.
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());

        // storage capacity = total blocks * size of each block (bytes)
        double blockSize = statFs.getBlockSizeLong();
        // getBlockSizeLong and getBlockCountLong return longs. Storing them as doubles makes the
        // product below a double multiplication rather than a long one.
        double totalBlocks = statFs.getBlockCountLong();

        // Example: 4096-byte blocks × 28,000,000 blocks = 114,688,000,000 bytes, which is the
        // input to the unit steps below.
        double totalBytes = blockSize * totalBlocks;

        // Units step by 1024, not 1000, so the KB, MB and GB labels here mean binary multiples.
        double oneKB = 1024;

        // unit stays null when totalBytes is below 1024, so such a size prints as a bare number
        // with no label. size_format stays empty if anything inside the try throws.
        String unit = null;
        double size = 0.00;
        String size_format = "";
        try {
            // Unlike df, which follows the device locale and can print a comma for RAM, this
            // formatter is pinned to Locale.ROOT. The RAM and storage rows can therefore use
            // different decimal separators on the same screen.
            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));

            // size starts as the raw byte count and is divided in place by each unit step that
            // applies.
            size = totalBytes;

            // Each of the three tests divides again only while the value is still at least 1024,
            // so the result stops at the first unit under 1024, or at GB. Tracing 114,688,000,000
            // bytes: 112,000,000 KB, then 109,375 MB, then 106.81... GB, formatted as "106.81 GB".
            // Exactly 1024 bytes already passes this first test and becomes "1.0 KB".
            if (size >= oneKB) {
                unit = " KB";
                size = size / oneKB;
            }
            if (size >= oneKB) {
                unit = " MB";
                size = size / oneKB;
            }
            // GB is the largest unit, so capacities of 1024 GB or more stay in GB. For example,
            // 2,199,023,255,552 bytes shows as "2048.0 GB".
            if (size >= oneKB) {
                unit = " GB";
                size = size / oneKB;
            }

            // The value is rounded to two places, with a dot in any locale so that it reads back as
            // a double, then printed again.
            // Trailing zeros are therefore dropped: 114.40 shows as "114.4" and 64.00 shows as
            // "64.0".
            StringBuilder resultBuffer = new StringBuilder(Double.toString(Double.parseDouble(decimalFormat.format(size))));

            // The null check covers sizes under 1024 bytes, which entered none of the branches.
            // For instance, 0 bytes comes out as "0.0" with no unit.
            if (unit != null) {
                resultBuffer.append(unit);
            }

            // The finished text, such as "106.81 GB", is kept in size_format until it is placed in
            // interStorageText near the end of the method.
            size_format = resultBuffer.toString();
        } catch (NumberFormatException e) {
            // Either catch only prints the stack trace. size_format then keeps its empty initial
            // value, and the storage row is later set to an empty string.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // From here on, each Build constant goes to its view through TextAppender.appendText with
        // an empty builder. Build fields are read from system properties, and the platform
        // supplies the string "unknown" for a property it cannot find.
        TextAppender.appendText(new StringBuilder(""), Build.MANUFACTURER, binding.manufacturerText);

        TextAppender.appendText(new StringBuilder(""), Build.MODEL, binding.modelText);

        TextAppender.appendText(new StringBuilder(""), Build.VERSION.RELEASE, binding.androidVersionText);

        // Build.DEVICE holds the device's code name, and that string is what deviceTypeText shows.
        TextAppender.appendText(new StringBuilder(""), Build.DEVICE, binding.deviceTypeText);


        TextAppender.appendText(new StringBuilder(""), Build.PRODUCT, binding.productText);

        // Build.FINGERPRINT joins brand, product, device, release, build id, incremental version,
        // type and tags into one slash-separated identifier.
        TextAppender.appendText(new StringBuilder(""), Build.FINGERPRINT, binding.fingerPrintText);

        TextAppender.appendText(new StringBuilder(""), Build.HARDWARE, binding.hardwareText);

        TextAppender.appendText(new StringBuilder(""), Build.BOARD, binding.boardText);


        TextAppender.appendText(new StringBuilder(""), Build.BOOTLOADER, binding.bootloaderText);


        // Build.DISPLAY is the build ID string meant for showing to the user. That label, not a
        // screen measurement, is what dimensionText receives; the pixel size goes to
        // resolutionText below.
        TextAppender.appendText(new StringBuilder(""), Build.DISPLAY, binding.dimensionText);

        // Set directly rather than through TextAppender. For a 1080 by 2400 screen held upright,
        // the text reads "1080 X 2400".
        binding.resolutionText.setText(width + " X " + height);

        // The builder already holds the formatted build time, and " IST" is passed as the text
        // argument, so this is the one TextAppender call whose builder starts non-empty.
        // Build.TIME is milliseconds since the epoch.
        TextAppender.appendText(new StringBuilder("").append(getFormattedDateFromTimestamp(Build.TIME)), " IST", binding.buildTimeText);


        // Build.VERSION.SDK is the API level in string form, the same number as SDK_INT; for
        // example, "29" on a device at Q.
        TextAppender.appendText(new StringBuilder(""), Build.VERSION.SDK, binding.sdkVersionText);

        // The buckets use the framework constants LOW 120, MEDIUM 160, HIGH 240, XHIGH 320, XXHIGH
        // 480 and XXXHIGH 640, and each range includes its lower bound. A 420 dpi screen lands in
        // XHIGH and shows "420 dpi (XHIGH)", while the 213 dpi TV density falls in MEDIUM. Below
        // 120 no branch matches, and densityText is left as the layout set it.
        if (metrics.densityDpi >= DisplayMetrics.DENSITY_LOW && metrics.densityDpi < DisplayMetrics.DENSITY_MEDIUM) {

            TextAppender.appendText(new StringBuilder("").append(metrics.densityDpi), " dpi (LOW)", binding.densityText);
        } else if (metrics.densityDpi >= DisplayMetrics.DENSITY_MEDIUM && metrics.densityDpi < DisplayMetrics.DENSITY_HIGH) {

            TextAppender.appendText(new StringBuilder("").append(metrics.densityDpi), " dpi (MEDIUM)", binding.densityText);
        } else if (metrics.densityDpi >= DisplayMetrics.DENSITY_HIGH && metrics.densityDpi < DisplayMetrics.DENSITY_XHIGH) {
            TextAppender.appendText(new StringBuilder("").append(metrics.densityDpi), " dpi (HIGH)", binding.densityText);
        } else if (metrics.densityDpi >= DisplayMetrics.DENSITY_XHIGH && metrics.densityDpi < DisplayMetrics.DENSITY_XXHIGH) {
            TextAppender.appendText(new StringBuilder("").append(metrics.densityDpi), " dpi (XHIGH)", binding.densityText);
        } else if (metrics.densityDpi >= DisplayMetrics.DENSITY_XXHIGH && metrics.densityDpi < DisplayMetrics.DENSITY_XXXHIGH) {
            TextAppender.appendText(new StringBuilder("").append(metrics.densityDpi), " dpi (XXHIGH)", binding.densityText);
        } else if (metrics.densityDpi >= DisplayMetrics.DENSITY_XXXHIGH) {
            // The top bucket has no upper bound, so any value of 640 or above, such as 800, is
            // labelled XXXHIGH.
            TextAppender.appendText(new StringBuilder("").append(metrics.densityDpi), " dpi (XXXHIGH)", binding.densityText);
        }

        // df uses the default locale, so in a locale with a comma separator the 5.5879 example
        // reads "5,59 GB". The " GB" suffix is appended straight after the formatted number.
        binding.RAMText.setText(new StringBuilder("").append(df.format(ramGb)).append(" GB").toString());

        // size_format holds the capacity text built in the try, or the empty string if that block
        // threw.
        binding.interStorageText.setText("" + size_format);

        // getIpAddress runs on the same thread as onViewCreated and walks the network interfaces
        // before this line completes.
        TextAppender.appendText(new StringBuilder(""), getIpAddress(), binding.ipAddressText);
    }

    /**
     * Turns a millisecond epoch timestamp into a day, abbreviated month, four-digit year and
     * 12-hour clock string in the Asia/Kolkata zone. The only caller passes Build.TIME.
     */
    private String getFormattedDateFromTimestamp(long timestampInMilliSeconds) {
        Date date = new Date();
        date.setTime(timestampInMilliSeconds);
        // The log line uses Date.toString, which prints in the device's default time zone. It can
        // therefore differ from the formatted value returned below when the device is not set to
        // India time.
        Log.d("TAG", "getFormattedDateFromTimestamp: " + date);
        // hh is the 12-hour clock (01 to 12). A dot and a space come before the AM/PM marker. The
        // month abbreviation and the marker follow the device's default locale. The time is in
        // India Standard Time, the zone the " IST" label after it names.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss. aa");
        // Asia/Kolkata is UTC+5:30 with no daylight saving. A build made at 15:30 UTC therefore
        // prints its time part as "09:00:00. PM".
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        // A new SimpleDateFormat is built on each call, so no formatter state is shared between
        // calls.
        return (sdf.format(date));
    }

    // first non-loopback IPv4 address, or an empty string
    private String getIpAddress() {
        // Any exception raised while listing interfaces or addresses ends the search and leads to
        // the empty-string return below.
        try {
            // Collections.list copies the enumeration into a list in the order the system reports
            // the interfaces, and that order decides which address is returned when several
            // qualify.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                List<InetAddress> addrs = Collections.list(networkInterface.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        // The first qualifying address wins, and later addresses and interfaces
                        // are not examined.
                        if (isIPv4)
                            return sAddr;
                    }
                }
            }

        } catch (Exception ex) {
        } // exceptions are ignored
        // Reached when no non-loopback IPv4 address exists, as when every network is off, or when
        // the search threw.
        return "";
    }
}
