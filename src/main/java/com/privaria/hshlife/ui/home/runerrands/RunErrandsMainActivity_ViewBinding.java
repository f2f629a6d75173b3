/*
 * Connects RunErrandsMainActivity to its layout. The constructor finds each view by ID, casts it,
 * and stores it in the activity's matching field. For the six clickable views, it attaches a click
 * listener that forwards to onViewClicked. Those six views are also kept in this object so unbind
 * can later remove their listeners. unbind clears the activity's view fields and the kept
 * references, and it may be called only once.
 */
package com.privaria.hshlife.ui.home.runerrands;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.voice.VoiceRecorderView;

public class RunErrandsMainActivity_ViewBinding implements Unbinder {
  private RunErrandsMainActivity target;

  private View voiceIconView;

  private View sendView;

  private View confirmOrderView;

  private View pickAdressLayView;

  private View takeAdressLayView;

  private View pickLayView;

  @UiThread
  public RunErrandsMainActivity_ViewBinding(RunErrandsMainActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunErrandsMainActivity_ViewBinding(final RunErrandsMainActivity target, View source) {
    this.target = target;

    View view;
    // The Required lookups fail when the ID is missing or the type does not match, using the
    // quoted description in the error message.
    target.voiceRecorderView = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorderView'", VoiceRecorderView.class);
    view = Utils.findRequiredView(source, R.id.voice_icon, "field 'voiceIcon' and method 'onViewClicked'");
    target.voiceIcon = Utils.castView(view, R.id.voice_icon, "field 'voiceIcon'", ImageView.class);
    voiceIconView = view;
    // DebouncingOnClickListener passes a click on to doClick only if no other debounced click was
    // accepted moments before, which limits rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voiceTv = Utils.findRequiredViewAsType(source, R.id.voiceTv, "field 'voiceTv'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", ListView.class);
    target.pickAdress = Utils.findRequiredViewAsType(source, R.id.pick_adress, "field 'pickAdress'", TextView.class);
    target.takeAdress = Utils.findRequiredViewAsType(source, R.id.take_adress, "field 'takeAdress'", TextView.class);
    target.pickPhone = Utils.findRequiredViewAsType(source, R.id.pick_phone, "field 'pickPhone'", TextView.class);
    target.takePhone = Utils.findRequiredViewAsType(source, R.id.take_phone, "field 'takePhone'", TextView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'servicePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tellServiceInfo = Utils.findRequiredViewAsType(source, R.id.tell_service_info, "field 'tellServiceInfo'", EditText.class);
    // confirm_order has no activity field; only its listener is attached, and the view is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.confirm_order, "method 'onViewClicked'");
    confirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_adress_lay, "method 'onViewClicked'");
    pickAdressLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_adress_lay, "method 'onViewClicked'");
    takeAdressLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_lay, "method 'onViewClicked'");
    pickLayView = view;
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
    RunErrandsMainActivity target = this.target;
    // Clearing target before resetting anything makes a second unbind throw instead of running
    // against null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceRecorderView = null;
    target.voiceIcon = null;
    target.voiceTv = null;
    target.recycleview = null;
    target.pickAdress = null;
    target.takeAdress = null;
    target.pickPhone = null;
    target.takePhone = null;
    target.servicePhone = null;
    target.send = null;
    target.tellServiceInfo = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity.
    voiceIconView.setOnClickListener(null);
    voiceIconView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    confirmOrderView.setOnClickListener(null);
    confirmOrderView = null;
    pickAdressLayView.setOnClickListener(null);
    pickAdressLayView = null;
    takeAdressLayView.setOnClickListener(null);
    takeAdressLayView = null;
    pickLayView.setOnClickListener(null);
    pickLayView = null;
  }
}
