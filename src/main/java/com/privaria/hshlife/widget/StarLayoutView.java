/*
 * A horizontal row of maxNum (5) star views, each inflated from view_star_lin. The first starNum
 * keep the layout's own image and the remaining ones switch to R.mipmap.star_n. setStarNum clears
 * the row and rebuilds it from the new count.
 */
package com.privaria.hshlife.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privaria.hshlife.R;

public class StarLayoutView extends LinearLayout {

    private Context mContext;

    /**
     * Starts at 0, so the constructor draws five star_n stars.
     */
    private int starNum = 0;
    private int maxNum = 5;

    /**
     * This is the only constructor, and it takes an AttributeSet, so the view is meant to be
     * created from XML.
     */
    public StarLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(HORIZONTAL);
        drawView();
    }

    private void drawView() {
        // For example, starNum 3 gives three stars with the layout's image plus two star_n stars.
        // A count of 7 gives seven stars, because the second loop runs zero times. A count of -1
        // gives six star_n stars.
        for (int i = 0; i < starNum; i++) {
            // With a null parent, the root's layout params from the XML are dropped, and addView
            // gives each star LinearLayout's default wrap_content params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_star_lin, null);
            addView(view);
        }

        // remaining stars use the empty star image
        for (int i = 0; i < maxNum - starNum; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_star_lin, null);
            ImageView img = view.findViewById(R.id.img);
            img.setImageResource(R.mipmap.star_n);
            addView(view);
        }
    }

    public void setStarNum(int num) {
        this.starNum = num;
        // Clearing first makes repeated calls replace the row instead of appending to it.
        this.removeAllViews();
        drawView();
    }
}
