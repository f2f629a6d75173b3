/*
 * Runs a per-second countdown on a TextView used as a resend button. The caller builds it with the
 * view, can chain setCountDownMillis and setCountDownColor, then calls start. start disables the
 * view, applies the countdown colour and lets a CountDownTimer rewrite the text on each tick.
 * onFinish goes through reset, which re-enables the view and restores the retry text and normal
 * colour. A new start cancels the running timer, so two timers never write to the view at once.
 */
package com.privaria.hshlife.utils;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：倒计时中按钮不可点，显示剩余秒数，结束后恢复“重新获取”
 */
public class CountDownUtil {

    private final TextView mTextView;
    private long mCountDownMillis = 60 * 1000;
    private int mNormalColor;//平时的文字颜色
    private int mCountDownColor;//倒计时中的文字颜色
    private CountDownTimer mTimer;

    public CountDownUtil(TextView textView) {
        mTextView = textView;
    }

    public CountDownUtil setCountDownMillis(long millis) {
        mCountDownMillis = millis;
        return this;
    }

    /**
     * @param normalColor    平时的颜色（资源id）
     * @param countDownColor 倒计时中的颜色（资源id）
     */
    public CountDownUtil setCountDownColor(int normalColor, int countDownColor) {
        mNormalColor = normalColor;
        mCountDownColor = countDownColor;
        return this;
    }

    public void start() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTextView.setEnabled(false);
        setColor(mCountDownColor);
        mTimer = new CountDownTimer(mCountDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 59,400 ms left shows as 59.
                mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mTimer.start();
    }

    private void reset() {
        mTextView.setEnabled(true);
        mTextView.setText("重新获取");
        setColor(mNormalColor);
    }

    /**
     * Colours are resource ids. 0, the value when setCountDownColor was never called, leaves the
     * current text colour alone.
     */
    private void setColor(int colorRes) {
        if (colorRes != 0) {
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), colorRes));
        }
    }
}
