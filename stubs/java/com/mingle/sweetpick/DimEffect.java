/* Small working version of SweetSheet's DimEffect for this build: darkens the area behind the
 * sheet; the value (0..1, larger is darker) sets the black overlay to up to half opacity. */
package com.mingle.sweetpick;

import android.graphics.Color;
import android.view.View;

public class DimEffect extends Effect {

    private final float value;

    public DimEffect(float value) {
        this.value = value;
    }

    @Override
    public void apply(View background) {
        float v = Math.max(0f, Math.min(1f, value));
        background.setBackgroundColor(Color.argb((int) (v * 128), 0, 0, 0));
    }
}
