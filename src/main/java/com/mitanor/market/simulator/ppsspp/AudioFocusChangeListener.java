/*
 * Tracks whether the app holds audio focus: AudioManager calls onAudioFocusChange, which sets or
 * clears a flag that hasAudioFocus reads.
 */
package com.mitanor.market.simulator.ppsspp;

import android.media.AudioManager;

import androidx.annotation.Keep;

public class AudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Starts false, so focus counts as absent until a gain is reported.
     */
    private boolean hasAudioFocus = false;

    @Keep
    public boolean hasAudioFocus() {
        return hasAudioFocus;
    }

    /**
     * Any other focus code leaves the flag unchanged.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // 根据焦点变化更新状态
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            // 获得焦点
            hasAudioFocus = true;
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            // 失去焦点
            hasAudioFocus = false;
        }
    }
}
