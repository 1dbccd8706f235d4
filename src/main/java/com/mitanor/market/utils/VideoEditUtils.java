/*
 * Trims and compresses videos with FFmpegKit, and provides helpers for building its arguments and
 * formatting times. trimVideo and compressVideo each check the output directory, build a
 * timestamped output path, add a scale filter chosen from the source's aspect ratio and start an
 * async FFmpeg session. The completion callback maps session state and return code to the
 * listener's onFinished, onError or onLog. The statistics callback forwards progress together with
 * the expected total length. Also holds layout constants for a thumbnail strip and a path-to-URL
 * helper.
 */
package com.mitanor.market.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.SessionState;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.ReturnCode;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.market.widget.FFmpegProgressListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoEditUtils {
    public static final String TAG = "VideoEditUtils";

    /**
     * 最长视频时长
     */
    public static final long MAX_DURATION_MS = 2 * 60 * 1000;
    /**
     * 截取的缩略图数目
     */
    public static final int THUMBNAIL_COUNT = 2 * 60;
    /**
     * 用于控制视频缩略图截取间隔
     */
    public static final long THUMBNAIL_INTERVAL_MS = 3000;
    /**
     * 截取的缩略图数目
     */
    public static final int THUMBNAIL_COUNT_LIMIT = 120;
    /**
     * Read once when the class loads, so a later screen rotation does not change it.
     */
    public static final int SCREEN_WIDTH = ScreenUtils.getScreenWidth();
    public static final int HORIZONTAL_MARGIN = SizeUtils.dp2px(35.0F);
    /**
     * Worked example: on a 1080 px screen at density 3, the margin is 105 px and the usable width
     * is 1080 − 210 = 870 px.
     */
    public static final int USABLE_WIDTH = SCREEN_WIDTH - (HORIZONTAL_MARGIN * 2);  // 可用宽度
    /**
     * Integer division by 120: 870 / 120 gives 7 px per thumbnail, and the remaining 30 px are
     * unused.
     */
    public static final int PX_PER_THUMBNAIL = USABLE_WIDTH / THUMBNAIL_COUNT; // 每个缩略图的像素宽度
    public static final int THUMBNAIL_HEIGHT = SizeUtils.dp2px(50.0F); // 缩略图高度

    /**
     * Turns getAspectRatioCode's result into an -vf option that starts with a space, so it can be
     * appended directly after "-crf 30". Codes 2–4 (oversized landscape) fix the height at 1080 or
     * 1200 with width -1, so FFmpeg keeps the aspect ratio. Codes 5–7 (oversized portrait) fix the
     * width instead. Code 1 and any other value only convert pixels to yuv420p. Example: 3840×2160
     * gives code 2, and scale=-1:1080 yields 1920×1080.
     */
    public static String buildScaleFilter(String videoPath) {
        String ratioStr = " -vf format=yuv420p";
        int ratioCode = getAspectRatioCode(videoPath);
        switch (ratioCode) {
            case 1:
                break;
            case 2:
                ratioStr = " -vf scale=-1:1080,format=yuv420p";
                break;
            case 3:
                ratioStr = " -vf scale=-1:1080,format=yuv420p";
                break;
            case 4:
                ratioStr = " -vf scale=-1:1200,format=yuv420p";
                break;
            case 5:
                ratioStr = " -vf scale=1080:-1,format=yuv420p";
                break;
            case 6:
                ratioStr = " -vf scale=1080:-1,format=yuv420p";
                break;
            case 7:
                ratioStr = " -vf scale=1200:-1,format=yuv420p";
                break;
        }
        return ratioStr;
    }

    /**
     * 裁剪视频
     *
     * @param sourcePath         源文件地址
     * @param destDir            输出目录
     * @param startTimeMs        开始时间
     * @param endTimeMs          结束时间
     * @param videoHandleListener 裁剪done/fail回调
     */
    public static void trimVideo(final String sourcePath, String destDir, final long startTimeMs, final long endTimeMs, final FFmpegProgressListener videoHandleListener) {
        // 创建输出目录
        if (ensureOutputDir(destDir)) return;
        // 构建输出文件路径
        String outputFileName = "trimmed_video_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new java.util.Date()) + ".mp4";
        // The file name has one-second precision, and -y in the command lets FFmpeg overwrite an
        // existing file with the same name.
        String outputPath = destDir + "/" + outputFileName;
        // 计算时长
        long duration = (endTimeMs - startTimeMs);

        // 转换为秒
        String startTime = formatDuration(startTimeMs / 1000);
        String endTime = formatDuration(duration / 1000);
        double startTimeSec = (double) startTimeMs / 1000.0;
        double durationSec = (double) duration / 1000.0;
        // 构建FFmpeg命令
        String commandSimple = String.format("-ss %f -y -i %s -t %f -b:v 2097152 -c:v libx264 -preset superfast -crf 30 %s", startTimeSec, sourcePath, durationSec, outputPath);
        // Locale.US keeps %f using a dot as the decimal separator. The paths are quoted so spaces
        // survive, and -ss before -i seeks in the input before decoding.
        String command = String.format(Locale.US, "-ss %f -y -i \"%s\" -t %f -b:v 2097152 -c:v libx264 -preset superfast -crf 30%s \"%s\"", startTimeSec, sourcePath, durationSec, buildScaleFilter(sourcePath), outputPath);
        int codec = detectVideoCodec(sourcePath);
        // The null argument is the log callback. Completion and progress go to the two lambdas,
        // and this method returns before FFmpeg finishes.
        FFmpegKit.executeAsync(command,
                session -> onVideoTrimSession(videoHandleListener, sourcePath, outputPath, session),
                null,
                statistics -> reportTrimProgress(videoHandleListener, endTimeMs, startTimeMs, statistics));
    }

    /**
     * Returns 1 unless the size exactly matches one of six ratios and exceeds that ratio's limit.
     * Landscape ratios are checked first. The check uses integer cross-multiplication, so 1366×768
     * is not 16:9 (12294 vs 12288) and stays 1. Example: 1440×1920 matches 3:4 (5760 = 5760), and
     * its width 1440 > 1080 gives 6. A square video, missing metadata or any exception also leaves
     * 1.
     */
    public static int getAspectRatioCode(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int ratioCode = 1;
        try {
            retriever.setDataSource(videoPath);
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (!TextUtils.isEmpty(widthStr) && !TextUtils.isEmpty(heightStr)) {
                int width = Integer.parseInt(widthStr);
                int height = Integer.parseInt(heightStr);
                // 比例判断（先横屏，后竖屏）
                // 1. 横屏比例处理 (w/h = 16/9、4/3 或 8/5)
                if (width * 9 == height * 16) {
                    // 需要判断 1080p
                    if (height <= 1080) {
                        ratioCode = 1; // 适中比例无需缩放
                    } else {
                        ratioCode = 2; // 16:9宽屏
                    }
                } else if (width * 3 == height * 4) {
                    // 需要判断 1080p
                    if (height <= 1080) {
                        ratioCode = 1; // 适中比例无需缩放
                    } else {
                        ratioCode = 3; // 4:3全屏
                    }
                } else if (width * 5 == height * 8) {
                    if (height <= 1200) {
                        ratioCode = 1; // 适中比例无需缩放
                    } else {
                        ratioCode = 4; // 8:5宽屏
                    }
                }
                // 2. 竖屏比例处理 (h/w = 16/9、4/3 或 8/5)
                else if (width * 16 == height * 9) {
                    // 需要判断 1080p
                    if (width <= 1080) {
                        ratioCode = 1; // 适中比例无需缩放
                    } else {
                        ratioCode = 5; // 9:16竖屏
                    }
                } else if (width * 4 == height * 3) {
                    // 需要判断 1080p
                    if (width <= 1080) {
                        ratioCode = 1; // 适中比例无需缩放
                    } else {
                        ratioCode = 6; // 3:4竖屏
                    }
                } else if (width * 8 == height * 5) {
                    if (width <= 1200) {
                        ratioCode = 1; // 适中比例无需缩放
                    } else {
                        ratioCode = 7; // 5:8竖屏
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in finally, so the retriever is freed on both the success and the
                // exception path.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        return ratioCode;
    }

    /**
     * FAILED calls onError with the fail stack trace. COMPLETED with success calls
     * onFinished(source, output), cancel calls onLog with the source path, and an error code calls
     * onError. Any other state, or a null listener, produces no call.
     */
    public static void onVideoTrimSession(final FFmpegProgressListener videoHandleListener, String sourcePath, String outputPath, FFmpegSession session) {
        SessionState state = session.getState();
        ReturnCode returnCode = session.getReturnCode();
        if (state == SessionState.FAILED) {
            if (videoHandleListener != null) {
                videoHandleListener.onError(session.getFailStackTrace());
            }
        } else if (state == SessionState.COMPLETED) {
            if (returnCode.isValueSuccess()) {
                if (videoHandleListener != null) {
                    videoHandleListener.onFinished(sourcePath, outputPath);
                }
            } else if (returnCode.isValueCancel()) {
                if (videoHandleListener != null) {
                    videoHandleListener.onLog(sourcePath);
                }
            } else if (returnCode.isValueError()) {
                if (videoHandleListener != null) {
                    videoHandleListener.onError(session.getFailStackTrace());
                }
            }
        }
    }

    /**
     * Negative times are not forwarded. The listener receives the reported time together with the
     * expected length (end − start in ms), from which it can derive a fraction.
     */
    public static void reportTrimProgress(final FFmpegProgressListener videoHandleListener, final long endTimeMs, final long startTimeMs, Statistics statistics) {
        if (statistics != null) {
            double progress = statistics.getTime();
            if (!(progress < 0) && videoHandleListener != null) {
                videoHandleListener.onStatistics(statistics, progress, (endTimeMs - startTimeMs));
            }
        }
    }

    /**
     * Values 0–9 get a leading zero (7 becomes "07"), and any other value is returned unchanged
     * (42 stays "42").
     */
    public static String padTwoDigits(int value) {
        if (value >= 0 && value < 10) {
            return '0' + Integer.toString(value);
        } else {
            return value + "";
        }
    }

    /**
     * Example: 75 s gives "00:01:15". For 3725 s there are 62 minutes, so hours = 1, minutes = 2
     * and seconds = 3725 − 3600 − 120 = 5, giving "01:02:05". Zero or less returns "00:00", which
     * has no hours field.
     */
    public static String formatDuration(long second) {
        final int ONE_HOUR = 3600;

        if (second <= 0)
            return "00:00";

        final int totalSeconds = (int) second;

        int minutes = totalSeconds / 60;
        String minutesString;
        if (minutes < 60) {
            int seconds = (totalSeconds % 60);

            minutesString = padTwoDigits(minutes);
            String secondsString = padTwoDigits(seconds);

            return "00:" + minutesString + ":" + secondsString;
        } else {
            // Caps the output when the hours would need three digits.
            if (minutes / 60 > 99)
                return "99:59:59";

            int hours = minutes / 60;
            minutes = minutes % 60;

            minutesString = padTwoDigits(minutes);
            String hoursString = padTwoDigits(hours);
            String secondsString = padTwoDigits((int) (second - hours * ONE_HOUR - minutes * 60));

            return hoursString +":" + minutesString + ":" + secondsString;
        }
    }

    //region 视频压缩
    public static void compressVideo(String sourcePath, String destDir, final long duration, final FFmpegProgressListener videoHandleListener) {
        // 创建输出目录
        if (ensureOutputDir(destDir)) return;
        // 构建输出文件路径
        String outputFileName = "compressed_video_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new java.util.Date()) + ".mp4";
        // Same directory and naming scheme as trimVideo, with a different prefix.
        String outputPath = destDir + "/" + outputFileName;

        // 构建FFmpeg命令
        String commandSimple = String.format("-y -i %s -b:v 2097152 -c:v libx264 -preset superfast -crf 30 %s", sourcePath, outputPath);
        buildScaleFilter(sourcePath);
        // There is no -ss or -t, so the whole file is re-encoded with the same bitrate, codec,
        // preset and scale filter as trimming.
        String command = String.format("-y -i \"%s\" -b:v 2097152 -c:v libx264 -preset superfast -crf 30%s \"%s\"", sourcePath, buildScaleFilter(sourcePath), outputPath);
        // duration does not affect the command; it is only passed to the progress callback as the
        // expected total.
        FFmpegKit.executeAsync(command,
                session -> onVideoCompressSession(videoHandleListener, sourcePath, outputPath, session),
                null,
                statistics -> reportCompressProgress(videoHandleListener, duration, statistics));
    }

    /**
     * Scans tracks in order and stops at the first one whose MIME starts with video/avc (1) or
     * video/hevc (2), so earlier tracks such as audio are passed over. Returns 0 when no such
     * track exists, when a track has an empty MIME (scanning stops there), or on an exception.
     */
    public static int detectVideoCodec(String sourcePath) {
        MediaExtractor extractor = new MediaExtractor();

        int codecCode = 0;
        try {
            extractor.setDataSource(sourcePath);
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (TextUtils.isEmpty(mime)) {
                    break;
                } else if (mime.startsWith("video/avc")) {
                    codecCode = 1;
                    break;
                } else if (mime.startsWith("video/hevc")) {
                    codecCode = 2;
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released in finally so the extractor is freed even when setDataSource throws.
            extractor.release();
        }
        return codecCode;
    }

    /**
     * Uses the same state and return-code mapping as onVideoTrimSession.
     */
    public static void onVideoCompressSession(final FFmpegProgressListener videoHandleListener, String sourcePath, String outputPath, FFmpegSession session) {
        SessionState state = session.getState();
        ReturnCode returnCode = session.getReturnCode();
        if (state == SessionState.FAILED) {
            if (videoHandleListener != null) {
                videoHandleListener.onError(session.getFailStackTrace());
            }
        } else if (state == SessionState.COMPLETED) {
            if (returnCode.isValueSuccess()) {
                if (videoHandleListener != null) {
                    videoHandleListener.onFinished(sourcePath, outputPath);
                }
            } else if (returnCode.isValueCancel()) {
                if (videoHandleListener != null) {
                    videoHandleListener.onLog(sourcePath);
                }
            } else if (returnCode.isValueError()) {
                if (videoHandleListener != null) {
                    videoHandleListener.onError(session.getFailStackTrace());
                }
            }
        }
    }

    /**
     * Forwards the caller's duration unchanged as the expected total.
     */
    public static void reportCompressProgress(FFmpegProgressListener videoHandleListener, final long duration, Statistics statistics) {
        if (statistics != null) {
            double progress = statistics.getTime();
            if (!(progress < 0) && videoHandleListener != null) {
                videoHandleListener.onStatistics(statistics, progress, duration);
            }
        }
    }
    //endregion

    public static boolean ensureOutputDir(String destDir) {
        // Returns true to tell callers to abort: when the path is empty, or when mkdir fails (with
        // a toast). mkdir creates only the last directory, so a missing parent makes it fail.
        // Returns false when the directory exists or was just created.
        if (TextUtils.isEmpty(destDir))
            return true;
        File outputDir = new File(destDir);
        if (!outputDir.exists()) {
            if (!outputDir.mkdir()) {
                ToastUtils.showShort("输出目录创建失败，请联系管理员！！");
                return true;
            }
        }
        return false;
    }

    public static String toPlayableUrl(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl))
            return "";
        // Values shorter than five characters return an empty string.
        if (videoUrl.length() < 5)
            return "";
        String prefix = videoUrl.substring(0, 4);
        if (!prefix.equalsIgnoreCase("http")) {// 非 http 地址，直接加 file://
            return "file://" + videoUrl;
        }
        return videoUrl;
    }
}
