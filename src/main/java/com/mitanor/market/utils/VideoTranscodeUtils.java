/*
 * Builds and runs FFmpeg commands that re-encode or trim a video, and supplies helpers for an
 * editing screen. compressVideo and trimVideo first make sure the output directory exists and name
 * the output with a timestamp. They then pick a scale filter from the source resolution through
 * getVideoOrientation and getFilterArgs, and run the command asynchronously with FFmpegKit.
 * Session completion and statistics are routed through the result and progress handlers to a
 * ConvertCallback. The other members format durations, build playable URLs and expose
 * thumbnail-strip sizes computed once from the screen width.
 */
package com.mitanor.market.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.arthenica.ffmpegkit.SessionState;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Statistics;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.market.widget.ConvertCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoTranscodeUtils {
    public static final String TAG = "j2";

    /**
     * Read once when the class loads, so later rotation or window size changes are not reflected
     * in this or the sizes derived from it.
     */
    public static final int SCREEN_WIDTH = ScreenUtils.getScreenWidth();

    public static final int THUMB_PADDING = SizeUtils.dp2px(35);
    public static final int TIMELINE_WIDTH = SCREEN_WIDTH - (THUMB_PADDING * 2);//缩略图总宽度
    public static final int THUMB_COUNT = 120;//缩略图个数
    /**
     * Integer division drops the remainder. On a 1080-pixel-wide screen where 35 dp is 105 px, the
     * timeline is 870 px and each of the 120 thumbnails is 870 / 120 = 7 px, leaving 30 px
     * uncovered.
     */
    public static final int THUMB_WIDTH = (SCREEN_WIDTH - (THUMB_PADDING * 2)) / THUMB_COUNT;//缩略图宽度
    public static final int THUMB_HEIGHT = SizeUtils.dp2px(50);
    //最小剪辑时间，3s
    public static final long MIN_DURATION_MS = 3000;
    //最大剪辑时间， 2分钟
    public static final long MAX_DURATION_MS = 120000;
    public static final int FRAME_COUNT = THUMB_COUNT;

    /**
     * 格式化时间（秒）
     */
    public static String formatDuration(long time) {
        String duration;

        // Zero or negative input returns the short form with no hours field.
        if (time <= 0) {
            return "00:00";
        }

        // The input is in seconds, not milliseconds. Example: 75 gives 00:01:15. Example: 3725 is
        // 62 minutes, split into 1 hour and 2 minutes, and 3725 - 3600 - 120 = 5 seconds, so the
        // result is 01:02:05.
        int sec = (int) (time);
        int min = sec / 60;

        if (min < 60) {
            sec %= 60;
            duration = "00:" + padTwoDigits(min) + ":" + padTwoDigits(sec);
        } else {
            int hour = min / 60;
            // Display is capped at two hour digits, so 100 hours (360000 seconds) or more shows
            // 99:59:59.
            if (hour > 99) {
                return "99:59:59";
            }
            min %= 60;
            // Removing the whole hours and minutes leaves only the seconds within the current
            // minute.
            sec -= hour * 3600 + (min * 60);
            duration = padTwoDigits(hour) + ":" + padTwoDigits(min) + ":" + padTwoDigits(sec);
        }


        return duration;
    }

    /**
     * 对于小于10以下的数字在前面补零
     */
    public static String padTwoDigits(int val) {
        // Only 0 to 9 get a leading zero; negative and larger values are printed as they are, so
        // -3 stays -3.
        return (val >= 0 && val < 10) ? "0" + Integer.toString(val) : "" + val;
    }

    /**
     * 获取视频的尺寸类型
     */
    public static int getVideoOrientation(String path) {
        // Returns a size class that getFilterArgs consumes. 1 means no scaling; 2 to 4 are
        // landscape 16:9, 4:3 and 8:5 sources taller than 1080 or 1200 pixels; 5 to 7 are the
        // matching portrait sources wider than those limits. Missing metadata, other aspect ratios
        // and any exception all yield 1.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String heightString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String widthString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            if (!TextUtils.isEmpty(widthString) && !TextUtils.isEmpty(heightString)) {
                int width = Integer.parseInt(widthString);
                int height = Integer.parseInt(heightString);
                // Ratios are tested by cross-multiplying, so only exact matches count. Example:
                // 3840x2160 gives 34560 on both sides and its height 2160 exceeds 1080, so the
                // result is 2. 1920x1080 also matches but returns 1.
                if (width * 9 == height * 16) {
                    if (height <= 1080) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else if (width * 3 == height * 4) {
                    if (height <= 1080) {
                        return 1;
                    } else {
                        return 3;
                    }
                } else if (width * 5 == height * 8) {
                    if (height <= 1200) {
                        return 1;
                    } else {
                        return 4;
                    }
                } else if (width * 16 == height * 9) {
                    if (width <= 1080) {
                        return 1;
                    } else {
                        return 5;
                    }
                } else if (width * 4 == height * 3) {
                    if (width <= 1080) {
                        return 1;
                    } else {
                        return 6;
                    }
                } else if (width * 8 == height * 5) {
                    if (width <= 1200) {
                        return 1;
                    } else {
                        return 7;
                    }
                } else {
                    return 1;
                }
            } else {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // An IOException from release is ignored, so the method still returns its result.
                retriever.release();
            } catch (IOException e) {
            }
        }
        return 1;
    }

    /**
     * 压缩视频
     *
     * @param outPutFile 转换后视频存放目录
     */
    public static void compressVideo(final String inputFile, final String outPutFile, final long duration,
                                     final ConvertCallback callBack) {
        // ensureOutputDir returns true when the directory cannot be used, and the job is then
        // dropped without any callback.
        if (ensureOutputDir(outPutFile)) {
            return;
        }
        // The name has one-second resolution, so two jobs started in the same second target the
        // same file, and -y lets FFmpeg overwrite it.
        String outputName = "compressed_video_" +
                new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.getDefault()).format(new Date()) +
                ".mp4";
        String outPutFile1 = outPutFile + "/" + outputName;
        String commandStr1 = String.format("-y -i %s -b:v 2097152 -c:v " +
                "libx264 -preset superfast -crf 30 %s", inputFile, outPutFile1);

        getFilterArgs(inputFile);
        // The paths are quoted so that paths containing spaces stay whole as single arguments. The
        // filter string starts with its own space, which is why it follows -crf 30 with no
        // separator.
        String commandStr = String.format("-y -i \"%s\" -b:v 2097152 -c:v " +
                "libx264 -preset superfast -crf 30%s \"%s\"", inputFile, getFilterArgs(inputFile), outPutFile1);

        // The first lambda runs when the session ends and the last one receives encoding
        // statistics. null means no log callback is given.
        FFmpegKit.executeAsync(commandStr, session -> handleCompressResult(callBack, inputFile, outPutFile1,
                session), null, stats -> handleCompressProgress(callBack, duration, stats));
    }

    /**
     * 获取视频播放地址
     */
    public static String toPlayableUrl(String path) {
        if (TextUtils.isEmpty(path)) return "";

        if (path.length() < 5) return "";

        String startPath = path.substring(0, 4);
        if (startPath.equalsIgnoreCase("http")) {
            return path;
        }
        return "file://" + path;
    }


    /**
     * The default filter only converts pixels to yuv420p. Larger sources are also scaled so their
     * short side becomes 1080 or 1200, with -1 keeping the aspect ratio; for example, 3840x2160 is
     * scaled to 1920x1080.
     */
    public static String getFilterArgs(String inputFile) {
        String filter = " -vf format=yuv420p";
        int codeMode = getVideoOrientation(inputFile);
        switch (codeMode) {
            //横屏16:9，按高度1080缩放
            case 2:
                filter = " -vf scale=-1:1080,format=yuv420p";
                break;
            //横屏4:3，按高度1080缩放
            case 3:
                filter = " -vf scale=-1:1080,format=yuv420p";
                break;
            //横屏8:5，按高度1200缩放
            case 4:
                filter = " -vf scale=-1:1200,format=yuv420p";
                break;
            //竖屏9:16，按宽度1080缩放
            case 5:
                filter = " -vf scale=1080:-1,format=yuv420p";
                break;
            //竖屏3:4，按宽度1080缩放
            case 6:
                filter = " -vf scale=1080:-1,format=yuv420p";
                break;
            //竖屏5:8，按宽度1200缩放
            case 7:
                filter = " -vf scale=1200:-1,format=yuv420p";
                break;
        }
        return filter;
    }

    /**
     * Returns 2 for HEVC, 1 for AVC and 0 otherwise, taking the first matching track in track
     * order. A track with no MIME type ends the search with 0, and any exception also gives 0.
     */
    public static int getCodec(String filePath) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(filePath);
            for (int track = 0; track < extractor.getTrackCount(); track++) {
                MediaFormat format = extractor.getTrackFormat(track);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (TextUtils.isEmpty(mime)) {
                    return 0;
                }
                if (mime.startsWith("video/hevc")) {
                    return 2;
                }

                if (mime.startsWith("video/avc")) {
                    return 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
        return 0;
    }

    /**
     * Maps the session outcome to at most one callback. FAILED or a completed error code calls
     * onError, success calls onSuccess with both paths, and cancel calls onCancel. Sessions in any
     * other state produce no callback, and a null callback is tolerated.
     */
    public static void handleCompressResult(ConvertCallback callBack, String inputFile,
                                            String outPutFile, FFmpegSession session) {
        SessionState state = session.getState();
        ReturnCode returnCode = session.getReturnCode();

        if (state == SessionState.FAILED) {
            if (callBack != null)
                callBack.onError(session.getFailStackTrace());
        } else if (state == SessionState.COMPLETED) {
            if (returnCode.isValueSuccess()) {
                if (callBack != null)
                    callBack.onSuccess(inputFile, outPutFile);
            } else if (returnCode.isValueCancel()) {
                if (callBack != null)
                    callBack.onCancel(inputFile);
            } else if (returnCode.isValueError()) {
                // 编码失败
                if (callBack != null)
                    callBack.onError(session.getFailStackTrace());
            }
        }
    }

    /**
     * The raw statistics time is passed along with duration so that the callback can work out how
     * much is done.
     */
    public static void handleCompressProgress(ConvertCallback callBack, long duration, Statistics stats) {
        //Handle the progress value
        if (stats != null) {
            // Negative values from stats.getTime() are not reported.
            if (!(stats.getTime() < 0)) {
                double progress = stats.getTime();
                //进度回调
                if (callBack != null)
                    callBack.onProgress(stats, progress, duration);
            }
        }
    }

    /**
     * Uses the same outcome mapping as handleCompressResult, here for trim sessions.
     */
    public static void handleTrimResult(ConvertCallback callBack, String inputFile,
                                        String outPutFile, FFmpegSession session) {
        SessionState state = session.getState();
        ReturnCode returnCode = session.getReturnCode();

        if (state == SessionState.FAILED) {
            //编码失败
            if (callBack != null)
                callBack.onError(session.getFailStackTrace());
        } else if (state == SessionState.COMPLETED) {
            if (returnCode.isValueSuccess()) {
                //编码成功
                if (callBack != null)
                    callBack.onSuccess(inputFile, outPutFile);
            } else if (returnCode.isValueCancel()) {
                //编码取消
                if (callBack != null)
                    callBack.onCancel(inputFile);
            } else if (returnCode.isValueError()) {
                // 编码失败
                if (callBack != null)
                    callBack.onError(session.getFailStackTrace());
            }
        }
    }

    /**
     * The expected length reported is the trimmed span, endMs - startMs, not the source length;
     * for example, 1500 to 6500 gives 5000.
     */
    public static void handleTrimProgress(ConvertCallback callBack, long endMs, long startMs, Statistics stats) {
        //Handle the progress value
        if (stats != null) {
            if (!(stats.getTime() < 0)) {
                double progress = stats.getTime();
                //进度回调
                if (callBack != null)
                    callBack.onProgress(stats, progress, endMs - startMs);
            }
        }
    }

    /**
     * Returns true to mean stop, either for an empty path or when the directory is absent and
     * mkdir fails, which also shows a toast. mkdir creates only the last path element, so the
     * parent directory must already exist.
     */
    public static boolean ensureOutputDir(String outPutFile) {
        if (TextUtils.isEmpty(outPutFile)) {
            return true;
        }
        File outputFile = new File(outPutFile);
        if (!outputFile.exists()) {
            if (!outputFile.mkdir()) {
                ToastUtils.showShort("输出目录创建失败，请联系管理员！！");
                return true;
            }
        }
        return false;
    }

    public static void trimVideo(final String inputFile, final String outPutFile, long startMs,
                                 long endMs, ConvertCallback callBack) {
        if (ensureOutputDir(outPutFile)) {
            return;
        }
        String outputName = "trimmed_video_" +
                new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.getDefault()).format(new Date()) +
                ".mp4";
        long startMs1 = startMs;
        long duration = endMs - startMs;

        String start = formatDuration(startMs1 / 1000);
        String dur = formatDuration(duration / 1000);
        // -ss and -t take seconds, so the millisecond values are divided by 1000. Example: startMs
        // 1500 and endMs 6500 give -ss 1.500000 and -t 5.000000.
        double startSeconds = ((double) startMs1) / 1000.0d;
        double durationSeconds = ((double) duration) / 1000.0d;
        String outPutFile1 = outPutFile + "/" + outputName;
        String commandStr1 = String.format("-ss %f -y -i %s -t %f -b:v 2097152 -c:v " +
                "libx264 -preset superfast -crf 30 %s", startSeconds, inputFile, durationSeconds, outPutFile1);

        String filterStr = getFilterArgs(inputFile);
        // Locale.US keeps %f using a dot as the decimal separator; in a comma locale FFmpeg would
        // otherwise get 1,500000. Placing -ss before -i makes FFmpeg seek in the input before
        // decoding.
        String commandStr = String.format(Locale.US, "-ss %f -y -i \"%s\" -t %f -b:v 2097152 -c:v " +
                "libx264 -preset superfast -crf 30%s \"%s\"", startSeconds, inputFile, durationSeconds, filterStr, outPutFile1);

        getCodec(inputFile);

        FFmpegKit.executeAsync(commandStr, session -> handleTrimResult(callBack, inputFile, outPutFile1,
                session), null, stats -> handleTrimProgress(callBack, endMs, startMs, stats));
    }

}
