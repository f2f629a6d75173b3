package com.privaria.hshlife.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.privaria.hshlife.entity.MessageModel;

/**
 * Plays one voice clip at a time (a local file or a URL) with MediaPlayer and blinks the view the
 * screen handed over with setImageView while it plays. Screens bind it and reach it through
 * PlayBinder.getService().
 */
public class PlayService extends Service {

    /** True while a clip is playing. */
    public static boolean isPlaying;

    private final IBinder mBinder = new PlayBinder();
    private MediaPlayer mPlayer;
    private View mImageView;

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /** The view to animate for the next clip; the previous view's animation is stopped first. */
    public void setImageView(View view) {
        stopPlayVoiceAnimation();
        mImageView = view;
    }

    /** Stops the current clip, if any, and plays voice.path. */
    public void play(MessageModel voice) {
        releasePlayer();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(voice.path);
            mPlayer.setOnCompletionListener(mp -> stopPlayVoiceAnimation2());
            mPlayer.prepare();
            mPlayer.start();
            isPlaying = true;
            startAnimation();
        } catch (Exception e) {
            Log.e("PlayService", "cannot play " + voice.path, e);
            stopPlayVoiceAnimation2();
        }
    }

    /** Stops the animation of the current view; the clip itself goes on. */
    public void stopPlayVoiceAnimation() {
        if (mImageView != null) {
            mImageView.clearAnimation();
        }
    }

    /** Stops the clip and its animation. */
    public void stopPlayVoiceAnimation2() {
        releasePlayer();
        stopPlayVoiceAnimation();
    }

    private void startAnimation() {
        if (mImageView != null) {
            Animation blink = new AlphaAnimation(1f, 0.2f);
            blink.setDuration(400);
            blink.setRepeatMode(Animation.REVERSE);
            blink.setRepeatCount(Animation.INFINITE);
            mImageView.startAnimation(blink);
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            mPlayer.release();
            mPlayer = null;
        }
        isPlaying = false;
    }

    @Override
    public void onDestroy() {
        stopPlayVoiceAnimation2();
        super.onDestroy();
    }
}
