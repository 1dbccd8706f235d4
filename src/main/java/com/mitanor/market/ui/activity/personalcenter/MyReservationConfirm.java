/*
 * Dialog callback that keeps a position from construction and passes it to the activity's
 * deleteSelectedApps on confirm; cancel passes itself to PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.activity.personalcenter;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class MyReservationConfirm implements AppDialogs.DialogCallback {
    public final MyReservationActivity activity;
    /**
     * Fixed at construction and passed unchanged, so a callback built with 3 makes the call
     * deleteSelectedApps(3).
     */
    public final int position;

    public MyReservationConfirm(MyReservationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        activity.deleteSelectedApps(position);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
