/*
 * Connects TakeoutNewCommentActivity to its layout. It looks up each bound view by id, casts it,
 * stores it in the activity's field and routes submit button clicks to onViewClicked. unbind
 * reverses this by clearing those fields and the click listener, and it may run only once.
 */
package com.privaria.hshlife.ui.takeout.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;
import com.sdwfqin.widget.pictureupload.PictureUploadView;

public class TakeoutNewCommentActivity_ViewBinding implements Unbinder {
  private TakeoutNewCommentActivity target;

  /**
   * Kept so unbind can remove the listener from the submit button after the activity fields are
   * cleared.
   */
  private View view2131297241;

  @UiThread
  public TakeoutNewCommentActivity_ViewBinding(TakeoutNewCommentActivity target) {
    // An activity binds against its window's decor view, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeoutNewCommentActivity_ViewBinding(final TakeoutNewCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or belongs to another view type, naming the field in
    // the message, so a layout change fails at bind time rather than later.
    target.mShopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'mShopLogo'", ImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
    target.mShopType = Utils.findRequiredViewAsType(source, R.id.shop_type, "field 'mShopType'", TextView.class);
    target.mShopStar = Utils.findRequiredViewAsType(source, R.id.shop_star, "field 'mShopStar'", RatingBar.class);
    target.mShopTag = Utils.findRequiredViewAsType(source, R.id.shop_tag, "field 'mShopTag'", RecyclerView.class);
    target.mPsLogo = Utils.findRequiredViewAsType(source, R.id.ps_logo, "field 'mPsLogo'", ImageView.class);
    target.mPsName = Utils.findRequiredViewAsType(source, R.id.ps_name, "field 'mPsName'", TextView.class);
    target.mPsType = Utils.findRequiredViewAsType(source, R.id.ps_type, "field 'mPsType'", TextView.class);
    target.mCommentSeekbar = Utils.findRequiredViewAsType(source, R.id.comment_seekbar, "field 'mCommentSeekbar'", RatingBar.class);
    target.mPsTag = Utils.findRequiredViewAsType(source, R.id.ps_tag, "field 'mPsTag'", RecyclerView.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", EditText.class);
    target.mPictureUpload = Utils.findRequiredViewAsType(source, R.id.picture_upload, "field 'mPictureUpload'", PictureUploadView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    view2131297241 = view;
    // Debouncing drops repeat clicks that arrive before the first one is handled, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutNewCommentActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopLogo = null;
    target.mShopName = null;
    target.mShopType = null;
    target.mShopStar = null;
    target.mShopTag = null;
    target.mPsLogo = null;
    target.mPsName = null;
    target.mPsType = null;
    target.mCommentSeekbar = null;
    target.mPsTag = null;
    target.mCommentContent = null;
    target.mPictureUpload = null;
    target.mSubmitBtn = null;

    // Removing the listener drops the button's link back to the activity, which the anonymous
    // listener holds.
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
  }
}
