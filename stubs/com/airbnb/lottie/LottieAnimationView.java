// Stand-in for Lottie's LottieAnimationView: playAnimation() starts and cancelAnimation() stops the animation; here a spinning image.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        animate().rotationBy(360f * 100).setDuration(100000L).start();
    }

    public void cancelAnimation() {
        animate().cancel();
    }
}
