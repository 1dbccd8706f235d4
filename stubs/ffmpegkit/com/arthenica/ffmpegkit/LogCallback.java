// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): no command runs, every session fails.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
