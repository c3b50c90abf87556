/*
 * Bound service that plays one voice clip at a time from a URL and blinks an icon while it plays.
 * Clients get the service through PlayBinder, set the icon with setImageView, then call play. Each
 * play releases the previous player, prepares the new one asynchronously and starts it once it is
 * ready. Completion or an error stops the blink, and onDestroy releases the player.
 */
package com.norsavia.customer.utils;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/** Plays an order's voice clips and blinks the tapped item's icon while one plays. */
public class PlayService extends Service {

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    private final PlayBinder binder = new PlayBinder();
    private MediaPlayer player;
    private ImageView imageView;
    /**
     * The view that is actually blinking, kept apart from imageView so the blink is stopped on the
     * right view even after setImageView changes.
     */
    private ImageView animatedView;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void stopPlayVoiceAnimation() {
        if (animatedView != null) {
            animatedView.clearAnimation();
            animatedView = null;
        }
    }

    public void play(String url) {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayVoiceAnimation();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlayVoiceAnimation();
                // Returning true marks the error as handled, so the completion listener is not
                // called as well.
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A bad source returns here, before the blink starts, so no icon is left animating.
            return;
        }
        if (imageView != null) {
            Animation blink = new AlphaAnimation(1f, 0.3f);
            blink.setDuration(400);
            // With infinite reverse repeat, the icon fades from 1 to 0.3 and back, 400 ms each
            // way, until stopPlayVoiceAnimation clears it.
            blink.setRepeatCount(Animation.INFINITE);
            blink.setRepeatMode(Animation.REVERSE);
            imageView.startAnimation(blink);
            animatedView = imageView;
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
