/* Small working version of SweetSheet's Delegate for this build: builds the sheet's content view
 * for the menu rows and reports the tapped row. */
package com.mingle.sweetpick;

import android.content.Context;
import android.view.View;

import com.mingle.entity.MenuEntity;

import java.util.List;

public abstract class Delegate {

    public interface OnRowClick {
        void onRowClick(int position);
    }

    protected abstract View createView(Context context, List<MenuEntity> menus, OnRowClick onRowClick);
}
