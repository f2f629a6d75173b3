package com.privaria.hshlife.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertically scrolling notice board: shows the views given to setViews one at a time, each sliding up
 * out of sight as the next slides in from below, every 3 seconds.
 */
public class UPMarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // RELATIVE_TO_SELF counts in the page's own height: the next page enters from one height
        // below, the old one leaves one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * Replaces the pages with these views and starts scrolling when there is more than one; a view that
     * still sits in another parent is taken out of it first.
     */
    public void setViews(List<View> views) {
        // Flipping stops before the pages change and restarts only for two or more pages, since
        // one page has nothing to flip to.
        stopFlipping();
        removeAllViews();
        // Null leaves the board empty and stopped.
        if (views == null) return;
        for (View view : views) {
            // addView throws IllegalStateException for a view that still has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
