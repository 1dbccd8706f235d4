package com.mitanor.market.util;

import android.widget.TextView;

import com.mitanor.market.R;

public class Countdown {

    /**
     * Disables the view and counts down 60 seconds, one tick per second. The pending runnable is
     * kept in the view's tag so stop() can cancel it.
     */
    public static void start(final TextView view) {
        final long oldTime = System.currentTimeMillis();

        Runnable task = new Runnable() {
            @Override
            public void run() {
                long newTime = System.currentTimeMillis();
                // Remaining time comes from elapsed wall-clock time, not from counting ticks, so
                // late ticks do not drift. For example, 12.4s elapsed gives 60 - 12 = 48.
                long timer = 60 - (newTime - oldTime) / 1000;

                if (timer <= 0) {
                    stop(view);
                } else {
                    String text = view.getContext().getString(R.string.hd_second, (int) timer);
                    view.setText(text);
                    view.setEnabled(false);
                    view.postDelayed(this, 1000);
                }
            }
        };

        view.setTag(task);
        view.setEnabled(false);
        // The text first changes after one second. Until then the view keeps its current text.
        view.postDelayed(task, 1000);
    }

    public static void stop(TextView view) {
        // Acts only when a countdown runnable is in the tag. Any other tag leaves the view
        // unchanged.
        if (view.getTag() instanceof Runnable) {
            view.removeCallbacks((Runnable) view.getTag());
            view.setTag(null);
            String text = view.getContext().getString(R.string.hd_send_auth_code);
            view.setEnabled(true);
            view.setText(text);
        }
    }

}
