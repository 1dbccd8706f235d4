// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): no command runs, every session fails.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    public SessionState getState() {
        return SessionState.FAILED;
    }

    public ReturnCode getReturnCode() {
        return new ReturnCode(ReturnCode.ERROR);
    }

    public String getFailStackTrace() {
        return "FFmpegKit not available";
    }
}
