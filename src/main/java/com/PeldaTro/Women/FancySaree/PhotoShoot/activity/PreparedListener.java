package com.PeldaTro.Women.FancySaree.PhotoShoot.activity;

import android.media.MediaPlayer;

/**
 * Empty callback, so nothing extra happens once the video is prepared.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {}
}
