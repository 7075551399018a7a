// Stand-in for SpeedView's PointerSpeedometer: a plain View (a gauge renderer); the code only binds it.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PointerSpeedometer extends View {

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
