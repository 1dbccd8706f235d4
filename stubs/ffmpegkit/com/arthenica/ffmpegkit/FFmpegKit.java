// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): no command runs, every session fails.
package com.arthenica.ffmpegkit;

public class FFmpegKit {
    /** Reports a failed session from a background thread, as the real call does. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback complete, LogCallback log,
                                             StatisticsCallback statistics) {
        FFmpegSession session = new FFmpegSession();
        if (complete != null) {
            new Thread(() -> complete.apply(session)).start();
        }
        return session;
    }

    public static void cancel() {
    }
}
