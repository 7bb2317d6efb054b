/*
 * MediaPlayer completion handler whose callback takes no action when playback ends.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activity;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {}
}
