// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): no command runs, every session fails.
package com.arthenica.ffmpegkit;

/** Never handed out by the stand-in. */
public class Log {
}
