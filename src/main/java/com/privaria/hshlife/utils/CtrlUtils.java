/*
 * Stateless static helpers used across the app for login gating, verification-code requests,
 * distance and time formatting, payment info, and view sizing. Methods are independent of each
 * other except that formatKm(String) parses and then delegates to formatKm(double), and
 * getVoiceLineWight2 converts its dp result through dip2px. The login check reads the LitePal User
 * table. The verification-code request sends a Base64-encoded JSON body and reports its outcome
 * through toasts.
 */
package com.privaria.hshlife.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.OldResponseModel;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.login.LoginMainActivity;
import com.privaria.hshlife.ui.takeout.orderpay.EntityForJsonParser;
import com.privaria.hshlife.ui.takeout.orderpay.PaymentPatternEnum;
import com.sdwfqin.quicklib.base.BaseActivity;
import com.sdwfqin.quicklib.utils.RxUtil;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.LitePal;

public class CtrlUtils {

    /**
     * 登录状态检查
     *
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        // A stored User row counts as logged in. Otherwise the login screen is opened as a side
        // effect and false is returned, so callers should just stop.
        if (LitePal.findFirst(User.class) != null) {
            return true;
        }
        context.startActivity(new Intent(context, LoginMainActivity.class));
        return false;
    }

    /**
     * 获取验证码
     *
     * @param mActivity
     * @param phone
     * @param source
     * @param imgCode
     * @param mTimer
     * @return
     */
    @SuppressLint("MissingPermission")
    public static Disposable getVerificationCode(BaseActivity mActivity, String phone, final int source, String imgCode, CountDownTimer mTimer) {
        // The JSON is assembled by string concatenation with overType fixed at 1, then
        // Base64-encoded as the post body.
        StringBuffer jsonBuffer = new StringBuffer();
        jsonBuffer.append("{\"mobile\":\"");
        jsonBuffer.append(phone);
        jsonBuffer.append("\",\"overType\":\"");
        jsonBuffer.append(1);
        jsonBuffer.append("\",\"source\":\"");
        jsonBuffer.append(source);
        jsonBuffer.append("\", \"imgCode\":\"");
        jsonBuffer.append(imgCode);
        jsonBuffer.append("\", \"deviceNo\":\"");
        try {
            // If reading the device id throws, the constant Constants.DEVICE_ID is sent instead,
            // so the request still goes out.
            jsonBuffer.append(PhoneUtils.getDeviceId());
        } catch (Exception e) {
            jsonBuffer.append(Constants.DEVICE_ID);
        }
        jsonBuffer.append("\"}");
        String json = jsonBuffer.toString();
        String postData = Base64.encode(json.getBytes());
        // The caller owns the returned Disposable and should dispose it when the screen goes away
        // to stop these callbacks.
        Disposable subscribe = RetrofitFactoryV1.getInstence().mApiService
                .getVerificationCode(postData)
                .compose(RxUtil.<OldResponseModel>rxObservableSchedulerHelper())
                .subscribe(model -> {
                    // Only result "1100" counts as success and starts the countdown; mTimer may be
                    // null. Any other result shows the server's error text.
                    if ("1100".equals(model.getResult())) {
                        ToastUtils.showShort("验证码发送成功，请注意查收");
                        if (mTimer != null) {
                            mTimer.start();
                        }
                    } else {
                        ToastUtils.showShort(model.getError());
                    }
                }, throwable -> ToastUtils.showShort("网络连接失败，请检查网络后重试"));
        return subscribe;
    }


    /**
     * 根据两点间经纬度坐标（double值），计算两点间距离，单位为米
     *
     * @param lat1
     * @param lng1
     * @param lat2
     * @param lng2
     * @return
     */
    @SuppressWarnings("unused")
    public static double getLatLngDistance(double lat1, double lng1, double lat2, double lng2) {
        // Any coordinate at or below zero returns -1.0, so callers must treat negative results as
        // "unknown"; this also rejects southern or western coordinates.
        if (lat1 <= 0 || lat2 <= 0 || lng1 <= 0 || lng2 <= 0) {
            return -1.0;
        }
        double EARTH_RADIUS = 6378137.0;
        double radLat1 = (lat1 * Math.PI / 180.0);
        double radLat2 = (lat2 * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng1 * Math.PI / 180.0) - (lng2 * Math.PI / 180.0);
        // Haversine formula: s is the central angle in radians, and multiplying by the radius in
        // metres gives metres.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places, e.g. 1234.567891 becomes 1234.5679.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * @param activity activity
     * @return 判断当前Activity是否处于栈顶
     * true:处于栈顶
     * false:不处于栈顶
     */
    public static boolean ifCurrentActivityTopStack(Activity activity) {
        // A missing or finishing activity is never reported as on top.
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        //获取当前正在运行的Activity的名字
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        // Compares the class name of the top activity of the most recent task with this activity's
        // class name.
        return runningTaskInfos.get(0).topActivity.getClassName().equals(activity.getClass().getName());
    }

    /**
     * 类mm:ss的时间格式
     *
     * @param time 毫秒
     * @return
     */
    public static String getSimpleTimeFromInt(long time) {
        // Hours are dropped by the modulo, e.g. 125000 ms gives "02:05" and 3725000 ms also gives
        // "02:05".
        long minutes = (time / 1000 / 60 % 60);
        long seconds = (time / 1000 / 1 % 60);
        String strTime = "";
        if (minutes < 10) {
            strTime = strTime +
                    "0" +
                    minutes +
                    ":";
        } else {
            strTime = strTime +
                    minutes +
                    ":";
        }
        if (seconds < 10) {
            strTime = strTime +
                    "0" +
                    seconds;
        } else {
            strTime = strTime + "" + seconds;
        }
        return strTime;
    }

    /**
     * 获取mm:ss的时间格式
     *
     * @param time 毫秒
     * @return
     */
    public static String getTimeFromLong(long time) {
        // Same mm:ss result as getSimpleTimeFromInt: 9000 ms gives minutes 0 and seconds 9, so
        // "00:09".
        long m = (time / 1000 / 60 % 60);
        long s = (time / 1000 / 1 % 60);
        String strTime = "";
        if (m < 10) {
            strTime = strTime + "0" + m + ":";
        } else {
            strTime = strTime + "" + m + ":";
        }
        if (s < 10) {
            strTime = strTime + "0" + s;
        } else {
            strTime = strTime + "" + s;
        }
        return strTime;
    }

    /**
     * 距离转成字符串
     *
     * @param strDistance
     * @return
     */
    public static String formatKm(String strDistance) {
        // A null or empty input gives "". Text that cannot be parsed as a number is returned
        // unchanged, e.g. "abc" stays "abc".
        if (TextUtils.isEmpty(strDistance))
            return "";

        double distance;
        try {
            distance = Double.parseDouble(strDistance);
        } catch (Exception e) {
            return strDistance;
        }

        return formatKm(distance);
    }

    /**
     * 距离转换成字符串
     *
     * @param distance 单位:米
     * @return 如 100.00 m 或 1.20 km
     */
    public static String formatKm(double distance) {
        // The instance uses the default locale, so the decimal separator can differ by device. The
        // pattern "0.00" forces exactly two decimals.
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        df.setMaximumFractionDigits(2); //设置保留位数
        df.applyPattern("0.00");
        String strDistance = "";
        // Below 1000 it stays in metres, e.g. 850 gives "850.00 m". From 1000 up it divides, e.g.
        // 1500 gives "1.50 km".
        if (distance < 1000.0) {
            strDistance = df.format(distance) + " m";
        } else {
            strDistance = df.format(distance / 1000.0) + " km";
        }

        return strDistance;
    }

    /**
     * 生成第三方支付的bean
     *
     * @param paymentPattern
     * @param payMode
     * @param isHasPackingPrice
     * @param packingPrice
     * @param deliveryPrice
     * @param payPrice
     * @return
     */
    public static EntityForJsonParser.PayInfo generate3rdPayInfo(PaymentPatternEnum paymentPattern, int payMode, boolean isHasPackingPrice, double packingPrice, double deliveryPrice, double payPrice) {
        EntityForJsonParser.PayInfo payInfo = new EntityForJsonParser().new PayInfo();
        // Any other payment pattern leaves type unset.
        if (paymentPattern == PaymentPatternEnum.WxPay) {
            payInfo.type = "3";
        } else if (paymentPattern == PaymentPatternEnum.Alipay) {
            payInfo.type = "2";
        }
        // payMode 1 always charges packingPrice. Otherwise packingPrice is used only when packing
        // applies and delivery is positive, e.g. packing 2.0, delivery 5.0, pay 30.0 gives 2.0;
        // with delivery 0 it gives 30.0.
        if (payMode == 1) {
            payInfo.price = packingPrice;
        } else {
            payInfo.price = isHasPackingPrice && deliveryPrice > 0.0 ? packingPrice : payPrice;
        }
        return payInfo;
    }

    /**
     * 按指定长度分区
     */
    public static String subsectionText(String text, int partLength) {
        int length = text.length();
        // Text shorter than one part returns "". partLength must be positive, since zero makes the
        // modulo below throw ArithmeticException.
        if (length < partLength) return "";
        StringBuilder builder = new StringBuilder();
        // Rounds the part count up, e.g. length 7 with partLength 3 gives 3 parts: "abc", "def",
        // "g".
        int partNum = length % partLength > 0 ? length / partLength + 1 : length / partLength;
        int startIndex = 0, endIndex = partLength;//字符串起始截取位置
        for (int i = 0; i < partNum; i++) {
            if (endIndex > length) endIndex = length;
            String part = text.substring(startIndex, endIndex);
            builder.append(part);
            // This check holds on every pass, so the entity &#12288; follows every part, including
            // the last.
            if(i < partNum)
            builder.append("&#12288;");
            startIndex = endIndex;
            endIndex += partLength;
        }
        return builder.toString();
    }


    /**
     * 读取文件内容并转成十六进制字符串
     */
    public static String byte2hex(String file) throws Exception {
        FileInputStream fis = new FileInputStream(file);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int n;
        // Copies the whole file into memory in 1024-byte chunks before converting it.
        while ((n = fis.read(b)) != -1) {
            bos.write(b, 0, n);
        }
        bos.close();
        fis.close();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0;i < bos.toByteArray().length;++i) {
            // Masking with 0xFF turns a negative byte into 0..255. Single digits are zero-padded,
            // so bytes 0x0A, 0xFF give "0aff".
            String hex = Integer.toHexString(bos.toByteArray()[i] & 0xFF);
            if (hex.length() == 1) {
                buffer.append("0" + hex);
            } else {
                buffer.append(hex);
            }
        }
        return buffer.toString();
    }


    //检验手机是否合法
    public static boolean isMobile(String mobileStr) {
        // Requires exactly 11 digits starting with 1 and a second character from the listed class.
        Pattern pattern = Pattern.compile("^[1][3,4,5,7,8][0-9]{9}$");
        Matcher matcher = pattern.matcher(mobileStr);
        return matcher.matches();
    }


    //按指定小数位数四舍五入
    public static double stringFormat(double num, int f) {
        String x = String.format("%." + "1" + "f", num);
        System.out.println(x);
        // BigDecimal(num) keeps the exact binary value, so 2.675 (stored slightly below) rounds to
        // 2.67 with f = 2, not 2.68.
        BigDecimal b = new BigDecimal(num);
        double f1 = b.setScale(f, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }

    /**
     * 是否有SD卡
     */
    public static boolean isSdcardExist() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 根据distance  获取voiceLine的 layout_width
     * @param distance
     * @return
     */
    public synchronized static int getVoiceLineWight2(Context context,int distance){
        // Up to 2 gives 60dp. From 3 to 10 it grows 8dp per step, e.g. 5 gives 100dp.
        if(distance<=2){
            return dip2px(context,60f);
        }
        if(distance>2 && distance<= 10){
            return dip2px(context,60 + distance*8);
        }
        // Above 10, integer division floors to tens, e.g. 37 gives 140 + 30 = 170dp.
        return dip2px(context,140 + distance/10*10);
    }


    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 25dp at density 1.5 gives
        // 38px.
        return (int) (dpValue * scale + 0.5f);
    }
}
