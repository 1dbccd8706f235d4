/*
 * Scrolls short text bubbles across the view from just past the right edge to just past the left
 * edge at a constant speed, in horizontal lanes between a top and a bottom margin. addDanmu
 * measures a new bubble and asks pickLane for a lane using the per-lane free times and the
 * round-robin cursor nextLane. It then animates the bubble and records when that lane may take the
 * next one. Each bubble removes itself when its animation ends, and clear cancels everything and
 * resets the lanes. addDanmu does nothing until the view has a nonzero size.
 */
package com.mitanor.market.widget.netplay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;

public class NetplayRoomDanmuView extends FrameLayout {
    /**
     * At most 8 bubbles on screen and at most 5 lanes; the dp values are converted with
     * SizeUtils.dp2px each time they are used.
     */
    public static final int MAX_DANMU_COUNT = 8;
    public static final int MAX_LANES = 5;
    public static final int LANE_HEIGHT_DP = 34;
    public static final int TOP_MARGIN_DP = 56;
    public static final int BOTTOM_MARGIN_DP = 80;
    public static final int MAX_WIDTH_DP = 260;
    public static final int GAP_DP = 16;
    public static final float SPEED_DP_PER_SEC = 90f;

    /**
     * Speed in pixels per millisecond, fixed in the constructor; for example, if 90dp is 270px
     * this is 0.27.
     */
    public final float pixelsPerMs;
    /**
     * Wall-clock time in ms after which each lane may take a new bubble; 0 means free now.
     */
    public final long[] laneFreeTime = new long[MAX_LANES];
    public int nextLane;

    public NetplayRoomDanmuView(Context context) {
        this(context, null);
    }

    public NetplayRoomDanmuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pixelsPerMs = SizeUtils.dp2px(SPEED_DP_PER_SEC) / 1000f;
        setClickable(false);
        setFocusable(false);
    }

    public void addDanmu(String content) {
        // Before the first layout the width and height are 0, so calls made then are dropped, not
        // queued.
        if (TextUtils.isEmpty(content) || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // 同屏弹幕数达到上限时丢弃新弹幕
        if (getChildCount() >= MAX_DANMU_COUNT) {
            return;
        }
        int laneHeight = SizeUtils.dp2px(LANE_HEIGHT_DP);
        int topMargin = SizeUtils.dp2px(TOP_MARGIN_DP);
        int usableHeight = getHeight() - topMargin - SizeUtils.dp2px(BOTTOM_MARGIN_DP);
        // Example at 3x density with height 600px: lane 102, top 168, bottom 240, usable 192,
        // 192/102 gives 1 lane. A usable height smaller than one lane gives 0 lanes, and the
        // bubble is dropped.
        int laneCount = Math.min(MAX_LANES, usableHeight / laneHeight);
        if (laneCount <= 0) {
            return;
        }
        TextView danmuView = createDanmuView(content);
        // The bubble is measured before it is added so that its width is known for the end
        // position and the lane cooldown; AT_MOST caps it at the view width, and setMaxWidth caps
        // it further.
        danmuView.measure(
                MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(usableHeight, MeasureSpec.AT_MOST)
        );
        int width = danmuView.getMeasuredWidth();
        int height = danmuView.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        int lane = pickLane(now, laneCount);
        // y is the lane's top; a two-line bubble taller than a lane can reach into the lane below,
        // and it is dropped only if it would pass the view's bottom edge.
        float y = topMargin + lane * laneHeight;
        if (y + height > getHeight()) {
            return;
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(danmuView, params);
        // The bubble travels the view width plus its own width, so it starts fully off screen and
        // ends fully off screen.
        float startX = getWidth();
        float endX = -width;
        danmuView.setX(startX);
        danmuView.setY(y);
        // Example: view 1080px, bubble 300px, speed 0.27 gives 1380 / 0.27, about 5111 ms; short
        // trips are raised to 1200 ms.
        long duration = (long) Math.max(1200f, (startX - endX) / pixelsPerMs);
        danmuView.animate()
                .x(endX)
                .setDuration(duration)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> onDanmuEnd(danmuView))
                .start();
        // 同轨道要等前一条完全进入屏幕并留出间距后才能再用
        long laneCooldown = (long) ((width + SizeUtils.dp2px(GAP_DP)) / pixelsPerMs);
        // Example: a 300px bubble plus a 48px gap at 0.27 px/ms keeps the lane busy for about 1288
        // ms.
        laneFreeTime[lane] = now + laneCooldown;
    }

    public void clear() {
        // Stops each bubble's motion before removal, then frees every lane (time 0) and restarts
        // the round-robin at lane 0.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
        for (int i = 0; i < laneFreeTime.length; i++) {
            laneFreeTime[i] = 0L;
        }
        nextLane = 0;
    }

    /**
     * Builds one bubble: white text, at most two lines ending in an ellipsis, max width 260dp,
     * 12/6dp padding; it is not clickable, so it does not take touches.
     */
    public final TextView createDanmuView(String content) {
        TextView danmuView = new TextView(getContext());
        danmuView.setText(content);
        danmuView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_fixed));
        danmuView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13));
        danmuView.setMaxLines(2);
        danmuView.setEllipsize(TextUtils.TruncateAt.END);
        danmuView.setMaxWidth(SizeUtils.dp2px(MAX_WIDTH_DP));
        danmuView.setGravity(Gravity.CENTER_VERTICAL);
        danmuView.setBackgroundResource(R.drawable.shape_bg_netplay_chat_danmu);
        danmuView.setPadding(
                SizeUtils.dp2px(12),
                SizeUtils.dp2px(6),
                SizeUtils.dp2px(12),
                SizeUtils.dp2px(6)
        );
        danmuView.setClickable(false);
        danmuView.setFocusable(false);
        return danmuView;
    }

    /**
     * The first pass walks the lanes round-robin from nextLane and takes the first free one.
     * Example: 3 lanes, nextLane 2, free times [0, 9000, 0], now 5000 returns lane 2 and sets
     * nextLane to 0. If every lane is busy, the lane that frees earliest is used, ties going to
     * the lowest index, so the bubble may overlap the one before it.
     */
    public final int pickLane(long now, int laneCount) {
        int bestLane = 0;
        for (int i = 0; i < laneCount; i++) {
            // The modulo keeps the index in range even if laneCount has shrunk since nextLane was
            // set.
            int lane = (nextLane + i) % laneCount;
            if (laneFreeTime[lane] <= now) {
                nextLane = (lane + 1) % laneCount;
                return lane;
            }
        }
        // 没有空闲轨道时选最早空出的轨道
        for (int lane = 1; lane < laneCount; lane++) {
            if (laneFreeTime[lane] < laneFreeTime[bestLane]) {
                bestLane = lane;
            }
        }
        nextLane = (bestLane + 1) % laneCount;
        return bestLane;
    }

    private void onDanmuEnd(TextView danmuView) {
        removeDanmuView(danmuView);
    }

    public final void removeDanmuView(View danmuView) {
        // The parent check covers bubbles that clear() has already removed.
        if (danmuView.getParent() == this) {
            removeView(danmuView);
        }
    }
}
