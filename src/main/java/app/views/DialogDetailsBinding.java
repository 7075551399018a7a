package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrilio.fourgswitchnetwo.R;

import util.ViewLookup;

/**
 * Two constructors put different view types into the Object fields, so a field's type depends on
 * which constructor built the binding.
 */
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
     * This form stores a LinearLayout as root, and ImageViews in titleText, typeText, downloadText
     * and uploadText. Casting them to TextView throws.
     */
    public DialogDetailsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, LinearLayout linearLayout3, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7) {
        this.details = linearLayout;
        this.root = linearLayout2;
        this.logo = imageView;
        this.nameBackground = linearLayout3;
        this.nameImage = imageView2;
        this.nameBg = imageView3;
        this.downloadText = imageView4;
        this.titleText = imageView5;
        this.typeText = imageView6;
        this.uploadText = imageView7;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a
     * container. Children are checked in a fixed order. i always holds the id being looked up, so
     * the error names the first one that is missing.
     */
    public static DialogDetailsBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_details, null, false);
        int i = R.id.details_ll;
        LinearLayout details = (LinearLayout) ViewLookup.findChild(inflate, R.id.details_ll);
        if (details != null) {
            i = R.id.logo_wifi;
            ImageView logo = (ImageView) ViewLookup.findChild(inflate, R.id.logo_wifi);
            if (logo != null) {
                // The layout root must be a RelativeLayout, or this cast throws ClassCastException
                // before nameBg is looked up.
                RelativeLayout root = (RelativeLayout) inflate;
                i = R.id.name_bg;
                RelativeLayout nameBg = (RelativeLayout) ViewLookup.findChild(inflate, R.id.name_bg);
                if (nameBg != null) {
                    i = R.id.name_bg_image;
                    ImageView nameImage = (ImageView) ViewLookup.findChild(inflate, R.id.name_bg_image);
                    if (nameImage != null) {
                        i = R.id.tv_dl;
                        TextView downloadText = (TextView) ViewLookup.findChild(inflate, R.id.tv_dl);
                        if (downloadText != null) {
                            i = R.id.tv_title;
                            TextView titleText = (TextView) ViewLookup.findChild(inflate, R.id.tv_title);
                            if (titleText != null) {
                                i = R.id.tv_type;
                                TextView typeText = (TextView) ViewLookup.findChild(inflate, R.id.tv_type);
                                if (typeText != null) {
                                    i = R.id.tv_ul;
                                    TextView uploadText = (TextView) ViewLookup.findChild(inflate, R.id.tv_ul);
                                    if (uploadText != null) {
                                        // root is passed twice, so nameBackground refers to the
                                        // same view as root.
                                        return new DialogDetailsBinding(root, details, logo, root, nameBg, nameImage, downloadText, titleText, typeText, uploadText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public DialogDetailsBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = relativeLayout;
        this.details = linearLayout;
        this.logo = imageView;
        this.nameBackground = relativeLayout2;
        this.nameBg = relativeLayout3;
        this.nameImage = imageView2;
        this.downloadText = textView;
        this.titleText = textView2;
        this.typeText = textView3;
        this.uploadText = textView4;
    }
}
