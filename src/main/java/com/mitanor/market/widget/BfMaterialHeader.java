/*
 * A pull-to-refresh header for SmartRefreshLayout: it shows a loading image above the content,
 * moves and fades it as the user drags, spins it while refreshing and shrinks it away on finish.
 * It can also fill a curved wave under the image. The constructor builds the loading view, paint
 * and path and reads the styled attributes. onMeasure sizes the image to headerSize, and onLayout
 * parks it just above the top edge. onMoving then moves it down and records pullOffset/overflow,
 * which dispatchDraw turns into the wave. onStateChanged, onStartAnimator and onFinish reset, spin
 * and hide the image, and hasFinished and state gate what onMoving may still change.
 */
package com.mitanor.market.widget;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import com.mitanor.common.widget.HeaderLoadingImageView;
import com.scwang.smart.refresh.header.material.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

public class BfMaterialHeader extends SimpleComponent implements RefreshHeader {
    //<editor-fold desc="static">
    public static final int SIZE_LARGE = 0;
    public static final int SIZE_SMALL = 1;
    @VisibleForTesting
    public static final int LARGE_SIZE_DP = 56;
    @VisibleForTesting
    public static final int SMALL_SIZE_DP = 40;
    public static final int DEFAULT_BACKGROUND_COLOR = 0xFFfafafa;
    public static final float DEFAULT_SCALE = 0.8f;
    //</editor-fold>

    //<editor-fold desc="View">
    public HeaderLoadingImageView loadingView;
    //</editor-fold>

    //<editor-fold desc="variable">
    public int headerSize;
    /**
     * pullOffset is the drag distance capped at the header height and overflow is the part beyond
     * it; both shape the wave in dispatchDraw.
     */
    public int pullOffset;
    public int overflow;
    public boolean showWave = false;
    public boolean scrollable = true;
    /**
     * Set by onFinish and cleared at PullDownToRefresh; while it is true and the user is not
     * dragging, onMoving leaves the loading view alone so the shrink animation is not overridden
     * as the header closes.
     */
    public boolean hasFinished;
    public Paint paint;
    public Path wavePath;
    /**
     * Last state seen in onStateChanged; onMoving does nothing while it is Refreshing, so the
     * spinner stays where the drag left it.
     */
    public RefreshState state;
    //</editor-fold>

    //<editor-fold desc="public">
    public BfMaterialHeader(Context context) {
        // Passing null attributes makes every attribute read in the other constructor fall back to
        // its default.
        this(context, null);
    }

    public BfMaterialHeader setShowWave(boolean showWave) {
        this.showWave = showWave;
        return this;
    }

    public BfMaterialHeader setBackgroundColorRes(@ColorRes int colorId) {
        // The resolved colour goes to the loading view's background through setLoadingViewColor,
        // not to the wave paint.
        setLoadingViewColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View loadingView = this.loadingView;
        this.state = newState;
        // Only the start of a new pull is handled; it undoes onFinish's scale to 0 and any
        // translation so the image starts again from its parked place.
        switch (newState) {
            case PullDownToRefresh:
                hasFinished = false;
                loadingView.setVisibility(VISIBLE);
                loadingView.setTranslationY(0);
                loadingView.setScaleX(1);
                loadingView.setScaleY(1);
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        HeaderLoadingImageView loadingView = this.loadingView;
        loadingView.stopAnimation();
        // The image shrinks to nothing rather than disappearing at once; returning 0 asks the
        // layout for no extra delay before closing.
        loadingView.animate().scaleX(0).scaleY(0);
        hasFinished = true;
        return 0;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        //绘制水波纹
        if (showWave) {
            // Path from the top-left corner down to pullOffset, a curve to the right edge and back
            // to the top; filling it closes the shape. With height 200 and offset 260, pullOffset
            // is 200 and overflow is 60. The control point is then at 314, and the curve's middle
            // sits at (200 + 2*314 + 200) / 4 = 257.
            wavePath.reset();
            wavePath.lineTo(0, pullOffset);
            wavePath.quadTo(getMeasuredWidth() / 2f, pullOffset + overflow * 1.9f, getMeasuredWidth(), pullOffset);
            wavePath.lineTo(getMeasuredWidth(), 0);
            canvas.drawPath(wavePath, paint);
        }
        // Children are drawn after the wave so the loading image stays on top of it.
        super.dispatchDraw(canvas);
    }


    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Without a wave, the kernel is asked not to move the content for this header, so only the
        // loading image moves over it.
        if (!showWave) {
            kernel.requestDefaultTranslationContentFor(this, false);
        }
        // In the layout editor no drag happens, so half the height is used for both values to show
        // a visible wave and image in the preview.
        if (isInEditMode()) {
            pullOffset = height / 2;
            overflow = height / 2;
        }
    }

    public BfMaterialHeader setLoadingViewColor(@ColorInt int primaryColor) {
        loadingView.setBackgroundColor(primaryColor);
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Skips every update during a refresh so the image stays put while the layout settles to
        // its refresh height.
        if (this.state == RefreshState.Refreshing) return;
        if (showWave) {
            // For height 200: offset 150 gives pullOffset 150 and overflow 0; offset 260 gives 200
            // and 60.
            pullOffset = Math.min(offset, height);
            overflow = Math.max(0, offset - height);
            postInvalidate();
        }
        // During a drag the image always follows; after release it follows only until onFinish has
        // run.
        if (isDragging || !hasFinished) {
            if (this.state != RefreshState.Refreshing) {
                float percentX = Math.min(1f, Math.abs(1f * offset / height));
                double adjustedPercent = Math.max(percentX - 0.4, 0);
                float extraOS = Math.abs(offset) - height;
                float slingshotDist = height;
                float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, slingshotDist * 2) / slingshotDist);
                double tensionPercent = Math.pow((tensionSlingshotPercent / 4), 2);
            }

            View loadingView = this.loadingView;
            // With headerSize 120, offset 100 gives min(100, 110) = 100 and offset 200 gives
            // min(200, 160) = 160. The image follows the finger one to one until the offset
            // reaches headerSize, then moves at half speed.
            loadingView.setTranslationY(Math.min(offset, offset / 2f + headerSize / 2f));
            // The image is fully opaque once the offset reaches a quarter of headerSize, e.g. 30
            // px for 120.
            loadingView.setAlpha(Math.min(1f, offset * 4f / headerSize));
        }
    }

    public BfMaterialHeader setLoadingSize(int size) {
        switch (size) {
            case SIZE_LARGE:
            case SIZE_SMALL:
                // At density 3 this gives 168 px for large and 120 px for small; the value takes
                // effect at the next onMeasure, since nothing here requests a layout.
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                if (size == SIZE_LARGE) {
                    this.headerSize = (int) (LARGE_SIZE_DP * metrics.density);
                } else {
                    this.headerSize = (int) (SMALL_SIZE_DP * metrics.density);
                }
                loadingView.setImageDrawable(null);
                break;
        }
        return this;
    }

    public BfMaterialHeader setPrimaryColorRes(@ColorRes int... colorIds) {
        Context context = getContext();
        // Each resource id is resolved in order; an empty argument list yields an empty array.
        @ColorInt int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(context, colorIds[i]);
        }
        return this.applyPrimaryColors(colors);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The loading view is the only child added, so nothing is placed if it has been removed.
        if (getChildCount() == 0) {
            return;
        }

        View loadingView = this.loadingView;
        int width = getMeasuredWidth();
        int mw = loadingView.getMeasuredWidth();
        int mh = loadingView.getMeasuredHeight();
        // In the editor the image is centred on pullOffset and made visible; at runtime it sits
        // from -mh to 0, just above the top edge, and translation in onMoving brings it into view.
        if (isInEditMode() && (pullOffset > 0)) {
            loadingView.layout(width / 2 - mw / 2, pullOffset - mh / 2, width / 2 + mw / 2, mh + pullOffset - mh / 2);
            loadingView.setAlpha(1f);
            loadingView.setVisibility(VISIBLE);
        } else {
            loadingView.layout(width / 2 - mw / 2, -mh, width / 2 + mw / 2, 0);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The header takes the sizes it is offered, while the loading image is always forced to a
        // headerSize square.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        this.loadingView.measure(
                MeasureSpec.makeMeasureSpec(headerSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerSize, MeasureSpec.EXACTLY)
        );
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Only the first colour is used, for the wave paint; an empty array leaves the paint
        // unchanged.
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headHeight, int extendHeight) {
        // 开启动画
        HeaderLoadingImageView loadingView = this.loadingView;
        // Starts the spin when the layout starts its refresh animation; onFinish stops it.
        loadingView.startAnimation();
    }

    public BfMaterialHeader setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        return this;
    }

    public BfMaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Spinner style read by the refresh layout when it decides how to size and move this
        // header.
        this.mSpinnerStyle = SpinnerStyle.MatchLayout;
        this.setMinimumHeight(SmartUtil.dp2px(100f));
        this.loadingView = new HeaderLoadingImageView(context);
        // Starts invisible; onMoving raises the alpha as the user drags.
        this.loadingView.setAlpha(0f);
        this.addView(loadingView);
        // Defaults to the small size until setLoadingSize is called.
        this.headerSize = (int) (SMALL_SIZE_DP * getResources().getDisplayMetrics().density);
        this.wavePath = new Path();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);

        // attributes are read by their styleable index
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);
        // Attributes are read in two passes, and each later read uses the earlier result as its
        // default. So showWave and scrollable take the second attribute when both are set, and the
        // colour at index 0 replaces the one read at index 5 only when present.
        this.showWave = ta.getBoolean(9, showWave);
        this.scrollable = ta.getBoolean(6, scrollable);
        this.paint.setColor(ta.getColor(5, 0xff11bbff));
        if (ta.hasValue(8)) {
            float shadowRadius = ta.getDimensionPixelOffset(8, 0);
            int shadowColor = ta.getColor(2, 0xff000000);
            this.paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            // Shadow layers on shapes need software rendering on many Android versions, so the
            // view switches to a software layer whenever a shadow is set.
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        this.showWave = ta.getBoolean(4, showWave);
        this.scrollable = ta.getBoolean(1, scrollable);
        if (ta.hasValue(0)) {
            paint.setColor(ta.getColor(0, 0xff11bbff));
        }
        if (ta.hasValue(3)) {
            float shadowRadius = ta.getDimensionPixelOffset(3, 0);
            int shadowColor = ta.getColor(2, 0xff000000);
            paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        // The TypedArray is recycled only after all reads and must not be used afterwards.
        ta.recycle();
    }

    public BfMaterialHeader applyPrimaryColors(@ColorInt int... colors) {
        return this;
    }
    //</editor-fold>
}
