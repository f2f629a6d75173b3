/*
 * Connects RentalReleaseActivity to its layout. Each annotated field is set from the view with the
 * matching id under the source view. The sell, rent, publish and add-photo views send their clicks
 * to onViewClicked, and they are kept in fields so unbind can detach those listeners. unbind
 * clears the target and every view field, and it may run only once.
 */
package com.privaria.hshlife.ui.home.rental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.WarpLinearLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class RentalReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RentalReleaseActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View sellView;
  private View rentView;
  private View horseReleaseView;
  private View addImgLayView;

  @UiThread
  public RentalReleaseActivity_ViewBinding(RentalReleaseActivity target) {
    // Binding against the activity's decor view searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalReleaseActivity_ViewBinding(final RentalReleaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout mismatch shows up at binding time.
    target.labelFlexbox = Utils.findRequiredViewAsType(source, R.id.label_flexbox, "field 'labelFlexbox'", RecyclerView.class);
    target.wrapLinear = Utils.findRequiredViewAsType(source, R.id.wrap_linear, "field 'wrapLinear'", WarpLinearLayout.class);
    target.communityEt = Utils.findRequiredViewAsType(source, R.id.community_et, "field 'communityEt'", EditText.class);
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.house_number, "field 'houseNumber'", EditText.class);
    target.areaEt = Utils.findRequiredViewAsType(source, R.id.area_et, "field 'areaEt'", EditText.class);
    target.hallRoom = Utils.findRequiredViewAsType(source, R.id.hall_room, "field 'hallRoom'", EditText.class);
    target.hallRoomLay = Utils.findRequiredViewAsType(source, R.id.hall_room_lay, "field 'hallRoomLay'", PercentLinearLayout.class);
    target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", EditText.class);
    target.floorLay = Utils.findRequiredViewAsType(source, R.id.floor_lay, "field 'floorLay'", PercentLinearLayout.class);
    // Views that are both fields and click targets are looked up once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.sell, "field 'sell' and method 'onViewClicked'");
    target.sell = Utils.castView(view, R.id.sell, "field 'sell'", TextView.class);
    sellView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so rapid repeat taps collapse into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rent, "field 'rent' and method 'onViewClicked'");
    target.rent = Utils.castView(view, R.id.rent, "field 'rent'", TextView.class);
    rentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.housePrice = Utils.findRequiredViewAsType(source, R.id.house_price, "field 'housePrice'", EditText.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", EditText.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", TextView.class);
    target.rentalInfoLay = Utils.findRequiredViewAsType(source, R.id.rental_info_lay, "field 'rentalInfoLay'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.horse_release, "field 'horseRelease' and method 'onViewClicked'");
    target.horseRelease = Utils.castView(view, R.id.horse_release, "field 'horseRelease'", TextView.class);
    horseReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-photo view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.add_img_lay, "method 'onViewClicked'");
    addImgLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentalReleaseActivity target = this.target;
    // A second unbind fails here and does not touch the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself remains.
    target.labelFlexbox = null;
    target.wrapLinear = null;
    target.communityEt = null;
    target.houseNumber = null;
    target.areaEt = null;
    target.hallRoom = null;
    target.hallRoomLay = null;
    target.floor = null;
    target.floorLay = null;
    target.sell = null;
    target.title = null;
    target.rent = null;
    target.housePrice = null;
    target.payType = null;
    target.adress = null;
    target.contact = null;
    target.contactName = null;
    target.contactPhone = null;
    target.rentalInfoLay = null;
    target.horseRelease = null;

    // Listeners are detached before the references are dropped, so later taps no longer reach
    // onViewClicked.
    sellView.setOnClickListener(null);
    sellView = null;
    rentView.setOnClickListener(null);
    rentView = null;
    horseReleaseView.setOnClickListener(null);
    horseReleaseView = null;
    addImgLayView.setOnClickListener(null);
    addImgLayView = null;
  }
}
