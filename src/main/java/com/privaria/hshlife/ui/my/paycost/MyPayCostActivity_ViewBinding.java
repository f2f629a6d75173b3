/*
 * Fills the eleven @BindView fields of MyPayCostActivity from a view hierarchy and nulls them on
 * unbind. The one-argument constructor searches the activity window's decor view, so the content
 * view must already be set; the two-argument form accepts any root view. unbind nulls its target
 * reference before clearing the fields, so a second call throws IllegalStateException.
 */
package com.privaria.hshlife.ui.my.paycost;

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

public class MyPayCostActivity_ViewBinding implements Unbinder {
  private MyPayCostActivity target;

  @UiThread
  public MyPayCostActivity_ViewBinding(MyPayCostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPayCostActivity_ViewBinding(MyPayCostActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view id is recycleview while the field is recycleView. The quoted string names the
    // field, and the R.id constant selects the view.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleView'", RecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTabLine1 = Utils.findRequiredViewAsType(source, R.id.mTabLine1, "field 'mTabLine1'", ImageView.class);
    target.mTabLine2 = Utils.findRequiredViewAsType(source, R.id.mTabLine2, "field 'mTabLine2'", ImageView.class);
    target.mTabLine3 = Utils.findRequiredViewAsType(source, R.id.mTabLine3, "field 'mTabLine3'", ImageView.class);
    target.mTabLine4 = Utils.findRequiredViewAsType(source, R.id.mTabLine4, "field 'mTabLine4'", ImageView.class);
    target.heating = Utils.findRequiredViewAsType(source, R.id.heating, "field 'heating'", RadioButton.class);
    target.property = Utils.findRequiredViewAsType(source, R.id.property, "field 'property'", RadioButton.class);
    // The field and id names differ here too: fuelGas is looked up by fuel_gas.
    target.fuelGas = Utils.findRequiredViewAsType(source, R.id.fuel_gas, "field 'fuelGas'", RadioButton.class);
    target.water = Utils.findRequiredViewAsType(source, R.id.water, "field 'water'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and then nulling this.target makes a repeated unbind fail fast
    // instead of clearing the fields twice.
    MyPayCostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is released here, so the activity no longer holds
    // its views. Any binding added to the constructor needs a matching line in this block.
    target.refreshLayout = null;
    target.recycleView = null;
    target.mRadioGroup = null;
    target.mTabLine1 = null;
    target.mTabLine2 = null;
    target.mTabLine3 = null;
    target.mTabLine4 = null;
    target.heating = null;
    target.property = null;
    target.fuelGas = null;
    target.water = null;
  }
}
