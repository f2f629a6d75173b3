package com.privaria.hshlife.widget.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ilike.voicerecorder.utils.PathUtil;

import java.io.File;

/**
 * Press-to-talk recorder: the screen hands the touch events of its "hold to talk" button to
 * onPressToSpeakBtnTouch. Pressing starts recording with MediaRecorder into an .amr file in
 * PathUtil's voice folder (the app's cache folder before PathUtil.createDirs) and shows this view
 * with a hint; sliding above the button switches to the cancel hint; releasing there drops the
 * recording, releasing on the button hands the file and its length in whole seconds to the callback
 * (clips under one second are dropped with a toast).
 */
public class VoiceRecorderView extends LinearLayout {

    private final TextView mHint;
    private String mReleaseToCancelHint = "手指上滑，取消发送";
    private String mMoveUpToCancelHint = "松开手指，取消发送";
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mHint = new TextView(context);
        addView(mHint);
        // Hidden until a recording starts.
        setVisibility(GONE);
    }

    /** Hint shown while the finger is above the button (releasing then cancels). */
    public void setShowMoveUpToCancelHint(String hint) {
        mMoveUpToCancelHint = hint;
    }

    /** Hint shown while recording normally. */
    public void setShowReleaseToCancelHint(String hint) {
        mReleaseToCancelHint = hint;
    }

    /**
     * Returns true for down, move and up, so the button keeps getting the gesture. Any other
     * action, such as ACTION_CANCEL or a second finger, drops the recording.
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A y below 0 is above the top edge of the view the event came from.
                mHint.setText(event.getY() < 0 ? mMoveUpToCancelHint : mReleaseToCancelHint);
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    finishRecording(callback);
                }
                return true;
            default:
                v.setPressed(false);
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        // An unfinished earlier recording and its file are dropped first.
        discardRecording();
        File dir = PathUtil.getInstance().getVoicePath();
        // Falls back to the cache folder when PathUtil has no voice folder.
        if (dir == null) dir = getContext().getCacheDir();
        mFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            // The start time is taken only after start() succeeded, so the length counts recorded
            // audio only.
            mStartTime = SystemClock.elapsedRealtime();
            mHint.setText(mReleaseToCancelHint);
            setVisibility(VISIBLE);
        } catch (Exception e) {
            Log.e("VoiceRecorderView", "cannot record", e);
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
            discardRecording();
        }
    }

    /** Stops the recorder; answers whether it recorded anything. */
    private boolean stopRecorder() {
        // The view is hidden even when there is no recorder.
        setVisibility(GONE);
        if (mRecorder == null) return false;
        boolean ok = true;
        try {
            // MediaRecorder.stop() throws a RuntimeException when too little was recorded; the
            // file is then not usable.
            mRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        // Released whether stop() worked or not.
        mRecorder.release();
        mRecorder = null;
        return ok;
    }

    private void finishRecording(EaseVoiceRecorderCallback callback) {
        // Measured before stopping, in whole seconds: 1999 ms counts as 1, anything under 1000 ms
        // as 0.
        int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        if (!stopRecorder()) {
            discardRecording();
        } else if (seconds < 1) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            discardRecording();
        } else {
            String path = mFile.getAbsolutePath();
            mFile = null; // handed over: the next recording must not delete it
            if (callback != null) callback.onVoiceRecordComplete(path, seconds);
        }
    }

    private void discardRecording() {
        // The recorder is stopped before the file is deleted, so nothing still writes to it.
        stopRecorder();
        if (mFile != null && mFile.exists()) {
            mFile.delete();
        }
        mFile = null;
    }
}
