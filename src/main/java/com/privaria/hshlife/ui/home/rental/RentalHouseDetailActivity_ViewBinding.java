/*
 * Binds each view field of a RentalHouseDetailActivity to the widget with the matching id in a
 * view tree, and later clears those fields. The constructor looks up every view once and casts it
 * to the field's declared type. unbind then nulls the same fields and drops the stored activity,
 * so binding must come first and unbind may run only once. No click listeners are attached here,
 * so unbinding only releases view references.
 */
package com.privaria.hshlife.ui.home.rental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.WarpLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.Banner;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * A non-null target means the bindings are live; unbind sets it to null to mark them as cleared.
 */
public class RentalHouseDetailActivity_ViewBinding implements Unbinder {
    private RentalHouseDetailActivity target;

    @UiThread
    public RentalHouseDetailActivity_ViewBinding(RentalHouseDetailActivity target) {
        // The root is the activity window's decor view, so the content view must already be set,
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentalHouseDetailActivity_ViewBinding(RentalHouseDetailActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if source has no view with that id, or if the
        // view is not of the given class. The quoted text names the field in that error.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.labelFlexbox = Utils.findRequiredViewAsType(source, R.id.label_flexbox, "field 'labelFlexbox'", WarpLinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.addImgLay = Utils.findRequiredViewAsType(source, R.id.add_img_lay, "field 'addImgLay'", PercentRelativeLayout.class);
        target.houseTitle = Utils.findRequiredViewAsType(source, R.id.house_title, "field 'houseTitle'", TextView.class);
        target.releaseTime = Utils.findRequiredViewAsType(source, R.id.release_time, "field 'releaseTime'", TextView.class);
        target.viewed = Utils.findRequiredViewAsType(source, R.id.viewed, "field 'viewed'", TextView.class);
        target.houseMoney = Utils.findRequiredViewAsType(source, R.id.house_money, "field 'houseMoney'", TextView.class);
        target.rentalType = Utils.findRequiredViewAsType(source, R.id.rental_type, "field 'rentalType'", TextView.class);
        target.hallRoom = Utils.findRequiredViewAsType(source, R.id.hall_room, "field 'hallRoom'", TextView.class);
        // Each piece of house information has a layout container bound next to its text views,
        // such as hallRoomLay for hallRoom, so the activity can work on the whole row.
        target.hallRoomLay = Utils.findRequiredViewAsType(source, R.id.hall_room_lay, "field 'hallRoomLay'", PercentLinearLayout.class);
        target.risingSun = Utils.findRequiredViewAsType(source, R.id.rising_sun, "field 'risingSun'", TextView.class);
        target.risingsunLay = Utils.findRequiredViewAsType(source, R.id.risingsun_lay, "field 'risingsunLay'", PercentLinearLayout.class);
        // rentalWay is bound as an EditText, unlike the other value fields, which are TextViews.
        target.rentalWay = Utils.findRequiredViewAsType(source, R.id.rental_way, "field 'rentalWay'", EditText.class);
        target.floorLay = Utils.findRequiredViewAsType(source, R.id.floor_lay, "field 'floorLay'", PercentLinearLayout.class);
        target.floorTv = Utils.findRequiredViewAsType(source, R.id.floor_tv, "field 'floorTv'", TextView.class);
        target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", TextView.class);
        target.zoneTv = Utils.findRequiredViewAsType(source, R.id.zone_tv, "field 'zoneTv'", TextView.class);
        target.zone = Utils.findRequiredViewAsType(source, R.id.zone, "field 'zone'", TextView.class);
        target.adressTv = Utils.findRequiredViewAsType(source, R.id.adress_tv, "field 'adressTv'", TextView.class);
        target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
        // The entrust fields and the user fields form two parallel blocks, each with an image,
        // name and phone view and its own PercentRelativeLayout container.
        target.entrustImg = Utils.findRequiredViewAsType(source, R.id.entrust_img, "field 'entrustImg'", QMUIRadiusImageView.class);
        target.entrustTitle = Utils.findRequiredViewAsType(source, R.id.entrust_title, "field 'entrustTitle'", TextView.class);
        target.entrustName = Utils.findRequiredViewAsType(source, R.id.entrust_name, "field 'entrustName'", TextView.class);
        target.entrustPhone = Utils.findRequiredViewAsType(source, R.id.entrust_phone, "field 'entrustPhone'", TextView.class);
        target.entrustLay = Utils.findRequiredViewAsType(source, R.id.entrust_lay, "field 'entrustLay'", PercentRelativeLayout.class);
        target.rentalInfoLay = Utils.findRequiredViewAsType(source, R.id.rental_info_lay, "field 'rentalInfoLay'", PercentLinearLayout.class);
        target.user_lay = Utils.findRequiredViewAsType(source, R.id.user_lay, "field 'user_lay'", PercentRelativeLayout.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", QMUIRadiusImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
        // The map view is bound like any other view; nothing in this class handles its lifecycle.
        target.bMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before the views are released, so a second
        // call hits the null check and throws.
        RentalHouseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields nulled here match the constructor's lookups one for one (32 each). This lets
        // the views be freed even while the activity object is still referenced.
        target.scrollView = null;
        target.labelFlexbox = null;
        target.banner = null;
        target.addImgLay = null;
        target.houseTitle = null;
        target.releaseTime = null;
        target.viewed = null;
        target.houseMoney = null;
        target.rentalType = null;
        target.hallRoom = null;
        target.hallRoomLay = null;
        target.risingSun = null;
        target.risingsunLay = null;
        target.rentalWay = null;
        target.floorLay = null;
        target.floorTv = null;
        target.floor = null;
        target.zoneTv = null;
        target.zone = null;
        target.adressTv = null;
        target.adress = null;
        target.entrustImg = null;
        target.entrustTitle = null;
        target.entrustName = null;
        target.entrustPhone = null;
        target.entrustLay = null;
        target.rentalInfoLay = null;
        target.user_lay = null;
        target.userImg = null;
        target.user_name = null;
        target.user_phone = null;
        target.bMapView = null;
    }
}
