/*
 * Turns the order screen into a booking form. initEventAndData adds four fields to what the parent
 * sets up, and pickTime fills the time field through a date dialog followed by a time dialog.
 * check runs in front of the parent's phone check and the parent's submit, while putOrderParams
 * adds the booking fields just before the request is signed.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.privaria.hshlife.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Books a nearby service that comes to the user (a product whose isCome is "0"): who, where and
 * when. It is ordered like PeripherySubmitOrderActivity (pm.ppt.order.createOrder, one time) with
 * these fields added: receiverName, receiverAddress, appointmentTime ("yyyy-MM-dd HH:mm") and
 * remark.
 */
public class PeripheryYuYueActivity extends PeripherySubmitOrderActivity {

    private EditText mName;
    private EditText mAddress;
    private TextView mTime;
    private EditText mRemark;

    @Override
    protected int getLayout() {
        return R.layout.activity_periphery_yuyue;
    }

    @Override
    protected void initEventAndData() {
        // super runs first: it finds the shared views, wires submit, may show the product, and
        // sets a title that the next line replaces.
        super.initEventAndData();
        mTopBar.setTitle("预约服务");
        mName = findViewById(R.id.receiver_name);
        mAddress = findViewById(R.id.receiver_address);
        mTime = findViewById(R.id.appointment_time);
        mRemark = findViewById(R.id.remark);
        mTime.setOnClickListener(v -> pickTime());
    }

    /**
     * A date and then a time of day, from tomorrow on.
     */
    private void pickTime() {
        Calendar c = Calendar.getInstance();
        // Tomorrow, at the current time of day, is both the picker's starting date and, through
        // setMinDate, its earliest choice.
        c.add(Calendar.DAY_OF_MONTH, 1);
        // The picker's month is zero-based, hence month + 1: a picked month 2 is written as 03.
        // The time dialog opens at 9:00 in 24-hour form.
        DatePickerDialog dateDialog = new DatePickerDialog(mContext, (view, year, month, day) ->
                new TimePickerDialog(mContext, (view1, hour, minute) ->
                        mTime.setText(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute)),
                        9, 0, true).show(),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // One second before tomorrow at this moment, so tomorrow's date itself can still be
        // picked.
        dateDialog.getDatePicker().setMinDate(c.getTimeInMillis() - 1000);
        dateDialog.show();
    }

    @Override
    protected boolean check() {
        // The order of checks decides which message shows first: name, then the parent's phone
        // check, then address, then time.
        if (StringUtils.isEmpty(mName.getText().toString().trim())) {
            showMsg("请输入联系人");
            return false;
        }
        if (!super.check()) {
            return false;
        }
        if (StringUtils.isEmpty(mAddress.getText().toString().trim())) {
            showMsg("请输入服务地址");
            return false;
        }
        // Not trimmed; the field is empty only until a time has been picked.
        if (StringUtils.isEmpty(mTime.getText().toString())) {
            showMsg("请选择预约时间");
            return false;
        }
        return true;
    }

    @Override
    protected void putOrderParams(Map<String, Object> map) {
        map.put("receiverName", mName.getText().toString().trim());
        map.put("receiverAddress", mAddress.getText().toString().trim());
        map.put("appointmentTime", mTime.getText().toString());
        map.put("remark", mRemark.getText().toString().trim());
    }
}
