/*
 * Holds the views of the dialog_details layout so callers need not look them up again. inflate
 * builds the view tree, finds each required child in turn and passes them to the second
 * constructor. If a child is absent it throws NullPointerException naming the first id not found.
 * Several fields are typed Object and receive different view types from the two constructors, so
 * callers must cast to the type the building constructor used.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrilio.fourgswitchnetwo.R;

import util.ViewLookup;

public final class DialogDetailsBinding {
    public final Object root;
    public final Object titleText;
    public final Object typeText;
    public final Object downloadText;
    public final Object uploadText;
    public final ImageView logo;
    public final Object nameBg;
    public final ImageView nameImage;
    public final LinearLayout details;
    public final Object nameBackground;

    /**
     * Takes ImageViews for the four text fields and LinearLayouts for root and nameBackground.
     * Casting those fields to TextView or RelativeLayout fails on an instance made here.
     */
    public DialogDetailsBinding(LinearLayout details, LinearLayout root, ImageView logo, LinearLayout nameBackground, ImageView nameImage, ImageView nameBg, ImageView downloadText, ImageView titleText, ImageView typeText, ImageView uploadText) {
        this.details = details;
        this.root = root;
        this.logo = logo;
        this.nameBackground = nameBackground;
        this.nameImage = nameImage;
        this.nameBg = nameBg;
        this.downloadText = downloadText;
        this.titleText = titleText;
        this.typeText = typeText;
        this.uploadText = uploadText;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a
     * container. Children are checked in a fixed order. missingId always holds the id being looked
     * up, so the error names the first one that is missing.
     */
    public static DialogDetailsBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_details, null, false);
        // Reassigned before each lookup, so on a null result the throw below reports the id just
        // tried.
        int missingId = R.id.details_ll;
        LinearLayout details = (LinearLayout) ViewLookup.findChild(view, R.id.details_ll);
        if (details != null) {
            missingId = R.id.logo_wifi;
            ImageView logo = (ImageView) ViewLookup.findChild(view, R.id.logo_wifi);
            if (logo != null) {
                // Runs only after details and logo are found. A root of another type throws
                // ClassCastException here, before nameBg is looked up.
                RelativeLayout root = (RelativeLayout) view;
                missingId = R.id.name_bg;
                RelativeLayout nameBg = (RelativeLayout) ViewLookup.findChild(view, R.id.name_bg);
                if (nameBg != null) {
                    missingId = R.id.name_bg_image;
                    ImageView nameImage = (ImageView) ViewLookup.findChild(view, R.id.name_bg_image);
                    if (nameImage != null) {
                        missingId = R.id.tv_dl;
                        TextView downloadText = (TextView) ViewLookup.findChild(view, R.id.tv_dl);
                        if (downloadText != null) {
                            missingId = R.id.tv_title;
                            TextView titleText = (TextView) ViewLookup.findChild(view, R.id.tv_title);
                            if (titleText != null) {
                                missingId = R.id.tv_type;
                                TextView typeText = (TextView) ViewLookup.findChild(view, R.id.tv_type);
                                if (typeText != null) {
                                    missingId = R.id.tv_ul;
                                    TextView uploadText = (TextView) ViewLookup.findChild(view, R.id.tv_ul);
                                    if (uploadText != null) {
                                        // Follows the second constructor's order, with root passed
                                        // both as root and as nameBackground, so those two fields
                                        // refer to the same RelativeLayout.
                                        return new DialogDetailsBinding(root, details, logo, root, nameBg, nameImage, downloadText, titleText, typeText, uploadText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the eight lookups returned null. getResourceName turns missingId
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Used by inflate and stores each argument in the field of the same name.
     */
    public DialogDetailsBinding(RelativeLayout root, LinearLayout details, ImageView logo, RelativeLayout nameBackground, RelativeLayout nameBg, ImageView nameImage, TextView downloadText, TextView titleText, TextView typeText, TextView uploadText) {
        this.root = root;
        this.details = details;
        this.logo = logo;
        this.nameBackground = nameBackground;
        this.nameBg = nameBg;
        this.nameImage = nameImage;
        this.downloadText = downloadText;
        this.titleText = titleText;
        this.typeText = typeText;
        this.uploadText = uploadText;
    }
}
