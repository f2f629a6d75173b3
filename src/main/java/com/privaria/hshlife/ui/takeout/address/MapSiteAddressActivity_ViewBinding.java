/*
 * Connects MapSiteAddressActivity's annotated fields to the views in its layout and wires up its
 * two buttons. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it. The back and locate buttons get DebouncingOnClickListener wrappers that forward to
 * onViewClicked. unbind reverses all of this by nulling every field and removing both listeners,
 * and it can succeed only once.
 */
package com.privaria.hshlife.ui.takeout.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.privaria.hshlife.R;

public class MapSiteAddressActivity_ViewBinding implements Unbinder {
  private MapSiteAddressActivity target;

  /**
   * Keeps the back button so unbind can detach its click listener; view2131296644 below does the
   * same for the locate button.
   */
  private View view2131296358;

  private View view2131296644;

  @UiThread
  public MapSiteAddressActivity_ViewBinding(MapSiteAddressActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSiteAddressActivity_ViewBinding(final MapSiteAddressActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and the method that need this id, for the error
    // reported when the view is absent.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onViewClicked'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'mEdAddress'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.get_location, "field 'mGetLocation' and method 'onViewClicked'");
    target.mGetLocation = Utils.castView(view, R.id.get_location, "field 'mGetLocation'", ImageView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMapList = Utils.findRequiredViewAsType(source, R.id.map_list, "field 'mMapList'", RecyclerView.class);
    target.mMapRootLayout = Utils.findRequiredViewAsType(source, R.id.map_root_layout, "field 'mMapRootLayout'", LinearLayout.class);
    target.mInputMapList = Utils.findRequiredViewAsType(source, R.id.input_map_list, "field 'mInputMapList'", RecyclerView.class);
    target.mInputRootLayout = Utils.findRequiredViewAsType(source, R.id.input_root_layout, "field 'mInputRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSiteAddressActivity target = this.target;
    // Clearing target first makes a second call fail with this exception rather than touch views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mEdAddress = null;
    target.mMapView = null;
    target.mGetLocation = null;
    target.mMapList = null;
    target.mMapRootLayout = null;
    target.mInputMapList = null;
    target.mInputRootLayout = null;

    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
  }
}
