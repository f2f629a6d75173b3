/* Small working version of SweetSheet for this build: a bottom sheet of MenuEntity rows shown
 * over the given ViewGroup (added to it as a full-size overlay, removed on dismiss). The
 * background effect styles the overlay; tapping outside the rows dismisses; tapping a row calls
 * the listener, and a true answer dismisses the sheet. */
package com.mingle.sweetpick;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mingle.entity.MenuEntity;

import java.util.ArrayList;
import java.util.List;

public class SweetSheet {

    public interface OnMenuItemClickListener {
        boolean onItemClick(int position, MenuEntity menuEntity);
    }

    private final ViewGroup parent;
    private final List<MenuEntity> menus = new ArrayList<>();
    private Delegate delegate;
    private Effect effect;
    private OnMenuItemClickListener listener;
    private FrameLayout overlay;

    public SweetSheet(ViewGroup parent) {
        this.parent = parent;
    }

    public void setMenuList(List<MenuEntity> menuList) {
        menus.clear();
        if (menuList != null) menus.addAll(menuList);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setBackgroundEffect(Effect effect) {
        this.effect = effect;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isShow() {
        return overlay != null;
    }

    public void toggle() {
        if (isShow()) dismiss();
        else show();
    }

    public void show() {
        if (isShow()) return;
        if (delegate == null) delegate = new RecyclerViewDelegate(false);
        final List<MenuEntity> rows = new ArrayList<>(menus);
        FrameLayout layer = new FrameLayout(parent.getContext());
        layer.setClickable(true);
        layer.setOnClickListener(v -> dismiss());
        if (effect != null) effect.apply(layer);
        View content = delegate.createView(parent.getContext(), rows, position -> {
            if (position < 0 || position >= rows.size()) return;
            boolean close = listener == null || listener.onItemClick(position, rows.get(position));
            if (close) dismiss();
        });
        content.setClickable(true);
        layer.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        overlay = layer;
        // The overlay is added here and removed in dismiss at once, with none of the library's
        // show and hide animation.
        parent.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layer.bringToFront();
    }

    public void dismiss() {
        if (overlay == null) return;
        parent.removeView(overlay);
        overlay = null;
    }
}
