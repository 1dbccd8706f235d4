// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): no transcoding; a command's output file is its input ("-i") copied as is.
package com.arthenica.ffmpegkit;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

public class FFmpegKit {
    /** Copies the "-i" file to the command's last argument from a background thread, then reports the session, as the real call does. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback complete, LogCallback log,
                                             StatisticsCallback statistics) {
        FFmpegSession session = new FFmpegSession();
        new Thread(() -> {
            String[] args = command.trim().split("\\s+");
            try {
                Files.copy(Paths.get(args[Arrays.asList(args).indexOf("-i") + 1]), Paths.get(args[args.length - 1]),
                        StandardCopyOption.REPLACE_EXISTING);
                session.state = SessionState.COMPLETED;
            } catch (Exception e) {
                session.state = SessionState.FAILED;
                session.failStackTrace = e.toString();
            }
            if (complete != null) {
                complete.apply(session);
            }
        }).start();
        return session;
    }

    public static void cancel() {
    }
}
