package com.peltelin.driver.sdk.tts;

import android.media.MediaPlayer;
import android.net.Uri;

import com.peltelin.driver.gsui.base.AppHelper;
import com.peltelin.driver.sdk.log.DriverLogger;

/**
 * Plays the app's raw sounds, one at a time.
 */
public final class TtsPlayer {

    /** Held until it completes, so that it is not collected while it plays. */
    static MediaPlayer player;

    private TtsPlayer() {
    }

    public static synchronized void playIdWithPriority(int resId, Priority priority) {
        String packageName = AppHelper.getApplication().getPackageName();
        MediaPlayer next = MediaPlayer.create(AppHelper.getApplication(),
                Uri.parse("android.resource://" + packageName + "/" + resId));
        // create returns null when the resource cannot be played; the current sound then keeps
        // playing.
        if (next == null) {
            DriverLogger.getInstance().logError("tts: cannot play " + resId);
            return;
        }
        if (player != null) {
            // Releasing stops the earlier sound, so only one plays at a time.
            player.release();
        }
        player = next;
        next.setOnCompletionListener(TtsPlayer::release);
        next.start();
        DriverLogger.getInstance().logInfo("tts: playing " + resId + " with priority " + priority);
    }

    private static synchronized void release(MediaPlayer finished) {
        finished.release();
        // Only the held player is cleared, so a different player finishing leaves the current one
        // in place.
        if (player == finished) {
            player = null;
        }
    }
}
