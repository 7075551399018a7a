/*
 * Holds typed references to the device-information views so the code filling them can set each
 * value without id lookups. Most rows come as a pair of a TextView for the value and an ImageView
 * divider, while the scroll view stands alone. Every field is final and set once in the
 * constructor from the argument of the same name, so the binding cannot be repointed later. The
 * class does no inflation and no view logic, so the caller must pass views from the inflated
 * layout, in the declared parameter order.
 */
package app.views;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The views of fragment_phone that DeviceInfoFragment fills: the scroll view, the value texts and
 * the dividers between the rows. The constructor takes the root, then every id in ASCII order.
 */
public final class PhoneInfoBinding {
    /**
     * In ASCII order capitals sort first: 'I' (73) and 'R' (82) come before 'a' (97), so IMEIText
     * and RAMText head the list while imeiTextDivider lands after hardwareTextDivider.
     */
    public final TextView IMEIText;
    public final TextView RAMText;
    public final ImageView RAMTextDivider;
    public final TextView androidVersionText;
    public final ImageView androidVersionTextDivider;
    public final TextView boardText;
    public final ImageView boardTextDivider;
    public final TextView bootloaderText;
    public final ImageView bootloaderTextDivider;
    public final TextView buildTimeText;
    public final ImageView buildTimeTextDivider;
    public final TextView densityText;
    public final ImageView densityTextDivider;
    public final TextView deviceTypeText;
    public final ImageView deviceTypeTextDivider;
    public final TextView dimensionText;
    public final ImageView dimensionTextDivider;
    public final TextView fingerPrintText;
    public final ImageView fingerPrintTextDivider;
    public final TextView hardwareText;
    public final ImageView hardwareTextDivider;
    /**
     * Sorts among the lowercase names, far from IMEIText, so both spellings need searching when
     * tracing the IMEI views.
     */
    public final ImageView imeiTextDivider;
    public final TextView interStorageText;
    public final ImageView interStorageTextDivider;
    public final TextView ipAddressText;
    /**
     * The only field that is neither a TextView nor an ImageView; it sorts between ipAddressText
     * and manufacturerText because 'ma' follows 'ip'.
     */
    public final ScrollView mainSv;
    public final TextView manufacturerText;
    public final ImageView manufacturerTextDivider;
    public final TextView modelText;
    public final ImageView modelTextDivider;
    /**
     * Divider names are not all built the same way: phoneTypeDivider and serialNumberDivider lack
     * the Text part the others carry, so take them as declared rather than forming names by
     * pattern.
     */
    public final ImageView phoneTypeDivider;
    public final TextView phoneTypeText;
    public final TextView productText;
    public final ImageView productTextDivider;
    public final TextView resolutionText;
    public final ImageView resolutionTextDivider;
    public final TextView sdkVersionText;
    public final ImageView sdkVersionTextDivider;
    public final ImageView serialNumberDivider;
    public final TextView serialNumberText;

    /**
     * Sixty-four positional parameters, with most rows giving their layout, value text and divider
     * in that order. Many share a type, for instance buildTime and buildTimeText are both TextView
     * and hardwareTextDivider and imeiTextDivider are adjacent ImageViews, so a swapped pair
     * compiles and binds the wrong view; a caller must match this list exactly.
     */
    public PhoneInfoBinding(RelativeLayout root, RelativeLayout IMEILayout, TextView IMEIText,
                            RelativeLayout RAMLayout, TextView RAMText, ImageView RAMTextDivider,
                            RelativeLayout androidVersionLayout, TextView androidVersionText,
                            ImageView androidVersionTextDivider, RelativeLayout boardLayout, TextView boardText,
                            ImageView boardTextDivider, RelativeLayout bootloaderLayout, TextView bootloaderText,
                            ImageView bootloaderTextDivider, TextView buildTime, RelativeLayout buildTimeLayout,
                            TextView buildTimeText, ImageView buildTimeTextDivider, RelativeLayout densityLayout,
                            TextView densityText, ImageView densityTextDivider, RelativeLayout deviceTypeLayout,
                            TextView deviceTypeText, ImageView deviceTypeTextDivider, TextView dimensTitle,
                            RelativeLayout dimensionLayout, TextView dimensionText, ImageView dimensionTextDivider,
                            TextView fingerPrint, RelativeLayout fingerPrintLayout, TextView fingerPrintText,
                            ImageView fingerPrintTextDivider, RelativeLayout hardwareLayout, TextView hardwareText,
                            ImageView hardwareTextDivider, ImageView imeiTextDivider,
                            RelativeLayout interStorageLayout, TextView interStorageText,
                            ImageView interStorageTextDivider, RelativeLayout ipAddressLayout,
                            TextView ipAddressText, ScrollView mainSv, RelativeLayout manufacturerLayout,
                            TextView manufacturerText, ImageView manufacturerTextDivider, RelativeLayout modelLayout,
                            TextView modelText, ImageView modelTextDivider, ImageView phoneTypeDivider,
                            RelativeLayout phoneTypeLayout, TextView phoneTypeText, RelativeLayout productLayout,
                            TextView productText, ImageView productTextDivider, RelativeLayout resolutionLayout,
                            TextView resolutionText, ImageView resolutionTextDivider,
                            RelativeLayout sdkVersionLayout, TextView sdkVersionText,
                            ImageView sdkVersionTextDivider, ImageView serialNumberDivider,
                            RelativeLayout serialNumberLayout, TextView serialNumberText) {
        // Assignments follow field order, one per field; a new field needs a parameter in its
        // ASCII place and a line here, or the unassigned final field fails to compile.
        this.IMEIText = IMEIText;
        this.RAMText = RAMText;
        this.RAMTextDivider = RAMTextDivider;
        this.androidVersionText = androidVersionText;
        this.androidVersionTextDivider = androidVersionTextDivider;
        this.boardText = boardText;
        this.boardTextDivider = boardTextDivider;
        this.bootloaderText = bootloaderText;
        this.bootloaderTextDivider = bootloaderTextDivider;
        this.buildTimeText = buildTimeText;
        this.buildTimeTextDivider = buildTimeTextDivider;
        this.densityText = densityText;
        this.densityTextDivider = densityTextDivider;
        this.deviceTypeText = deviceTypeText;
        this.deviceTypeTextDivider = deviceTypeTextDivider;
        this.dimensionText = dimensionText;
        this.dimensionTextDivider = dimensionTextDivider;
        this.fingerPrintText = fingerPrintText;
        this.fingerPrintTextDivider = fingerPrintTextDivider;
        this.hardwareText = hardwareText;
        this.hardwareTextDivider = hardwareTextDivider;
        this.imeiTextDivider = imeiTextDivider;
        this.interStorageText = interStorageText;
        this.interStorageTextDivider = interStorageTextDivider;
        this.ipAddressText = ipAddressText;
        this.mainSv = mainSv;
        this.manufacturerText = manufacturerText;
        this.manufacturerTextDivider = manufacturerTextDivider;
        this.modelText = modelText;
        this.modelTextDivider = modelTextDivider;
        this.phoneTypeDivider = phoneTypeDivider;
        this.phoneTypeText = phoneTypeText;
        this.productText = productText;
        this.productTextDivider = productTextDivider;
        this.resolutionText = resolutionText;
        this.resolutionTextDivider = resolutionTextDivider;
        this.sdkVersionText = sdkVersionText;
        this.sdkVersionTextDivider = sdkVersionTextDivider;
        this.serialNumberDivider = serialNumberDivider;
        // serialNumberText is the last id in ASCII order, so it closes both the field list and the
        // parameter list.
        this.serialNumberText = serialNumberText;
    }
}
