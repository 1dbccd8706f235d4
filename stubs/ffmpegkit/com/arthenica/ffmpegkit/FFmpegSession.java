// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): no transcoding; a command's output file is its input ("-i") copied as is.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    volatile SessionState state = SessionState.RUNNING;
    volatile String failStackTrace;

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return new ReturnCode(state == SessionState.COMPLETED ? ReturnCode.SUCCESS : ReturnCode.ERROR);
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }
}
