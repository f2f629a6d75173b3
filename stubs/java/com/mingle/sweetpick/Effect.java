/* Small working version of SweetSheet's Effect for this build: how the area behind the sheet is
 * drawn while the sheet shows. */
package com.mingle.sweetpick;

import android.view.View;

public abstract class Effect {
    public abstract void apply(View background);
}
