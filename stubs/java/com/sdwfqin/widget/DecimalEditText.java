/* Small working version of sdwfqin's DecimalEditText for this build: an EditText for money amounts that accepts
   digits and one decimal point with at most two decimals (".5" becomes "0.5"). */
package com.sdwfqin.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

public class DecimalEditText extends AppCompatEditText {

    private static final int DECIMAL_DIGITS = 2;

    public DecimalEditText(Context context) {
        this(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new DecimalFilter()});
    }

    private static final class DecimalFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                return null;
            }
            if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
                return "";
            }
            if (result.startsWith(".") && dstart == 0 && source.length() > 0 && source.charAt(start) == '.') {
                return "0" + source.subSequence(start, end);
            }
            return null;
        }
    }
}
