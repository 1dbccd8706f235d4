// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): no transcoding; a command's output file is its input ("-i") copied as is.
package com.arthenica.ffmpegkit;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegKit {
    /** Copies the "-i" file to the command's last argument from a background thread, then reports the session, as the real call does. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback complete, LogCallback log,
                                             StatisticsCallback statistics) {
        FFmpegSession session = new FFmpegSession();
        new Thread(() -> {
            // A double-quoted argument, such as a path with a space, stays one argument.
            List<String> list = new ArrayList<>();
            Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(command);
            while (m.find()) {
                list.add(m.group(1) != null ? m.group(1) : m.group(2));
            }
            String[] args = list.toArray(new String[0]);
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
