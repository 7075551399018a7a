package app.placepicker.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.mapbox.mapboxsdk.plugins.places.picker.ui.PlacePickerActivity;
import com.belrilio.fourgswitchnetwo.R;

/**
 * Confirms the picker choice. It either refuses an empty selection with a snackbar and stays open,
 * or returns the result to the caller and finishes.
 */
public class PlacePickerDoneListener implements View.OnClickListener {

    public final PlacePickerActivity activity;

    public PlacePickerDoneListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PlacePickerActivity viewModelCompat = activity;
        // When K is set, a null C is refused, so the activity stays open.
        if (viewModelCompat.C == null && viewModelCompat.K) {
            String message = viewModelCompat.getString(R.string.mapbox_plugins_place_picker_not_valid_selection);

            // Walk up the hierarchy for a CoordinatorLayout or the content frame,
            // falling back to the last FrameLayout seen on the way
            View current = viewModelCompat.B;
            ViewGroup fallback = null;
            ViewGroup parent = null;
            while (current != null) {
                if (current instanceof CoordinatorLayout) {
                    parent = (ViewGroup) current;
                    break;
                }
                if (current instanceof FrameLayout) {
                    if (current.getId() == android.R.id.content) {
                        parent = (ViewGroup) current;
                        break;
                    }
                    fallback = (ViewGroup) current;
                }
                ViewParent viewParent = current.getParent();
                current = viewParent instanceof View ? (View) viewParent : null;
            }
            // A CoordinatorLayout or the content frame is preferred. Otherwise fallback holds the
            // outermost FrameLayout, because each step up overwrites it.
            if (parent == null) {
                parent = fallback;
            }
            // If B is null or has no FrameLayout or CoordinatorLayout above it, this throws
            // instead of showing nothing.
            if (parent == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }

            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Only indices 0 and 1 of Snackbar.q are read. The TypedArray is recycled right after
            // the reads, so it must not be touched afterwards.
            TypedArray attributes = context.obtainStyledAttributes(Snackbar.q);
            int firstResourceId = attributes.getResourceId(0, -1);
            int secondResourceId = attributes.getResourceId(1, -1);
            attributes.recycle();
            // The material layout is used only when both style attributes are set
            boolean useMaterialLayout = firstResourceId != -1 && secondResourceId != -1;
            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(useMaterialLayout
                    ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include, parent, false);
            Snackbar snackbar = new Snackbar(context, parent, content, content);
            ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(message);
            snackbar.e = 0;
            snackbar.j();
            return;
        }

        Intent resultIntent = new Intent();
        // With K set, C is non-null here, because the null case returned above.
        if (viewModelCompat.K) {
            resultIntent.putExtra("com.mapbox.mapboxsdk.plugins.places.carmenfeat", viewModelCompat.C.toJson());
        }
        // The camera extra is always added, whether or not K is set.
        resultIntent.putExtra("com.mapbox.mapboxsdk.plugins.places.cameraPosition", viewModelCompat.G.d());

        // The result has to be set before finish() so the caller receives RESULT_OK with this
        // intent.
        viewModelCompat.setResult(Activity.RESULT_OK, resultIntent);
        viewModelCompat.finish();
    }
}
