/*
 * Holds typed references to the views of the connection layout so other code reaches them as
 * fields instead of looking up ids. Every field is final and is set once from the constructor
 * argument of the same name, so a binding stays fixed for its lifetime. It does no inflation,
 * lookup or view logic of its own, so whoever builds it must pass views already taken from the
 * inflated layout.
 */
package app.views;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_connection: the root first, then the ids in ASCII order.
 */
public final class ConnectionBinding {
    /**
     * Fields keep the widget classes the layout declares, such as ScrollView for wifiEnableLl and
     * RecyclerView for wifiRv, so changing a widget's type in the layout means changing the field
     * and the constructor parameter together.
     */
    public final LinearLayout root;
    public final TextView address;
    public final LinearLayout csssOption;
    public final LinearLayout detailsLl;
    public final ImageView fglteLl;
    public final ImageView fourLl;
    public final RelativeLayout freeMainLl;
    public final ImageView freeWifiIcon;
    public final ImageView freeWifiMore;
    public final LinearLayout freeWifiMoreLl;
    public final TextView freeWifiName;
    public final RelativeLayout header;
    public final ConstraintLayout headerCl;
    public final LinearLayout headerDetails;
    public final ImageView icIcon;
    public final ImageView mapIcon;
    public final ImageView moreIcon;
    public final ImageView noWifiIcon;
    public final ImageView onWifi;
    public final ImageView passwordIcon;
    public final ImageView scanIcon;
    public final ImageView sixLl;
    public final ImageView threeLl;
    public final LinearLayout wifiDisableLl;
    public final ScrollView wifiEnableLl;
    public final ImageView wifiIcon;
    public final TextView wifiName;
    public final RecyclerView wifiRv;

    /**
     * Arguments are positional and many share a type; fglteLl, fourLl, sixLl and threeLl are all
     * ImageView, so a swapped pair still compiles and binds the wrong view. Callers must follow
     * this exact order.
     */
    public ConnectionBinding(LinearLayout root, TextView address, LinearLayout csssOption, LinearLayout detailsLl,
                             ImageView fglteLl, ImageView fourLl, RelativeLayout freeMainLl, ImageView freeWifiIcon,
                             ImageView freeWifiMore, LinearLayout freeWifiMoreLl, TextView freeWifiName,
                             RelativeLayout header, ConstraintLayout headerCl, LinearLayout headerDetails,
                             HorizontalScrollView horizontalScrollView, ImageView icIcon, ImageView mapIcon,
                             ImageView moreIcon, ImageView noWifiIcon, ImageView onWifi, ImageView passwordIcon,
                             ImageView scanIcon, ImageView sixLl, ImageView threeLl, LinearLayout wifiDisableLl,
                             ScrollView wifiEnableLl, ImageView wifiIcon, TextView wifiName, RecyclerView wifiRv) {
        this.root = root;
        this.address = address;
        this.csssOption = csssOption;
        this.detailsLl = detailsLl;
        this.fglteLl = fglteLl;
        this.fourLl = fourLl;
        this.freeMainLl = freeMainLl;
        this.freeWifiIcon = freeWifiIcon;
        this.freeWifiMore = freeWifiMore;
        this.freeWifiMoreLl = freeWifiMoreLl;
        this.freeWifiName = freeWifiName;
        this.header = header;
        this.headerCl = headerCl;
        this.headerDetails = headerDetails;
        this.icIcon = icIcon;
        this.mapIcon = mapIcon;
        this.moreIcon = moreIcon;
        this.noWifiIcon = noWifiIcon;
        this.onWifi = onWifi;
        this.passwordIcon = passwordIcon;
        this.scanIcon = scanIcon;
        this.sixLl = sixLl;
        this.threeLl = threeLl;
        this.wifiDisableLl = wifiDisableLl;
        this.wifiEnableLl = wifiEnableLl;
        this.wifiIcon = wifiIcon;
        this.wifiName = wifiName;
        this.wifiRv = wifiRv;
    }
}
