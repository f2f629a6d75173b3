/*
 * Connects PeripheryListActivity's view fields to its layout. The constructor finds each required
 * view by id under the given root and assigns it into the activity. unbind clears those fields
 * once and throws if called again. No click listeners are set here; the activity wires its radio
 * group itself.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeripheryListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null to mark the binding as cleared.
   */
  private PeripheryListActivity target;

  @UiThread
  public PeripheryListActivity_ViewBinding(PeripheryListActivity target) {
    // Binds against the window's decor view, covering the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheryListActivity_ViewBinding(PeripheryListActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type, or binding fails immediately rather than
    // leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleView'", RecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTabLine1 = Utils.findRequiredViewAsType(source, R.id.mTabLine1, "field 'mTabLine1'", ImageView.class);
    target.mTabLine2 = Utils.findRequiredViewAsType(source, R.id.mTabLine2, "field 'mTabLine2'", ImageView.class);
    target.mTabLine3 = Utils.findRequiredViewAsType(source, R.id.mTabLine3, "field 'mTabLine3'", ImageView.class);
    target.heating = Utils.findRequiredViewAsType(source, R.id.heating, "field 'heating'", RadioButton.class);
    target.property = Utils.findRequiredViewAsType(source, R.id.property, "field 'property'", RadioButton.class);
    target.fuelGas = Utils.findRequiredViewAsType(source, R.id.fuel_gas, "field 'fuelGas'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the exception above.
    this.target = null;

    target.refreshLayout = null;
    target.recycleView = null;
    target.mRadioGroup = null;
    target.mTabLine1 = null;
    target.mTabLine2 = null;
    target.mTabLine3 = null;
    target.heating = null;
    target.property = null;
    target.fuelGas = null;
  }
}
