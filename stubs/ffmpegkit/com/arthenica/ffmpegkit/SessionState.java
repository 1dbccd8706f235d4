// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): no transcoding; a command's output file is its input ("-i") copied as is.
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED, RUNNING, FAILED, COMPLETED
}
