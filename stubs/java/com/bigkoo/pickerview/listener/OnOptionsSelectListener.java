/* Small working version of Android-PickerView's OnOptionsSelectListener for this build: called
 * on OK with the chosen index of each column (the second and third are 0 for a one-column picker)
 * and the OK button. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
