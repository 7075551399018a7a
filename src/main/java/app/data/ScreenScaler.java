/*
 * Scales sizes from a 1080 by 1920 design grid to the device screen in integer pixels.
 * updateScreenSize must run first, since both screen sizes start at 0 and every scaled value is 0
 * until then.
 */
package app.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ScreenScaler {
    public static int screenHeight;
    public static int screenWidth;
    public static long adWindowStart = 0;
    public static long adShowCount = 0;
    public static long adWindowMillis = 1000 * 60;
    public static long maxAdsPerWindow = 4;

    public static void updateScreenSize(Context context) {
        ScreenScaler.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        ScreenScaler.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int scaleHeight(int size) {
        // Multiplies before dividing to keep precision: on a 1280-pixel-high screen, 100 becomes
        // 128000 / 1920 = 66.
        return screenHeight * size / 1920;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The cast requires the view's layout params to be MarginLayoutParams, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.setMargins(ScreenScaler.scaleWidth(left), ScreenScaler.scaleHeight(top), ScreenScaler.scaleWidth(right), ScreenScaler.scaleHeight(bottom));
    }

    public static void setSize(View view, int width, int height) {
        view.getLayoutParams().height = ScreenScaler.scaleHeight(height);
        view.getLayoutParams().width = ScreenScaler.scaleWidth(width);
    }
    public static void setSizeScaled(View view, int width, int height, boolean landscape) {
        // Landscape scales both sides by width and portrait both by height, so the box keeps its
        // width-to-height ratio either way.
        if (landscape){
            view.getLayoutParams().height = ScreenScaler.scaleWidth(height);
            view.getLayoutParams().width = ScreenScaler.scaleWidth(width);
        }else {
            view.getLayoutParams().height = ScreenScaler.scaleHeight(height);
            view.getLayoutParams().width = ScreenScaler.scaleHeight(width);
        }
    }

    public static int scaleWidth(int width) {
        return ScreenScaler.screenWidth * width / 1080;
    }

}
