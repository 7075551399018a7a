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
        return (int) (screenHeight * size / 1920);
    }

    public static void setMargins2(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.setMargins(ScreenScaler.scaleWidth(left), ScreenScaler.scaleHeight(top), ScreenScaler.scaleWidth(right), ScreenScaler.scaleHeight(bottom));
    }

    public static void setSize(View txt, int txtHeight, int txtWidth) {
        txt.getLayoutParams().height = ScreenScaler.scaleHeight(txtWidth);
        txt.getLayoutParams().width = ScreenScaler.scaleWidth(txtHeight);
    }
    public static void setSizeScaled(View txt, int txtHeight, int txtWidth, boolean landscape) {
        if (landscape){
            txt.getLayoutParams().height = ScreenScaler.scaleWidth(txtWidth);
            txt.getLayoutParams().width = ScreenScaler.scaleWidth(txtHeight);
        }else {
            txt.getLayoutParams().height = ScreenScaler.scaleHeight(txtWidth);
            txt.getLayoutParams().width = ScreenScaler.scaleHeight(txtHeight);
        }
    }

    public static int scaleWidth(int width) {
        return (int) (ScreenScaler.screenWidth * width / 1080);
    }

}
