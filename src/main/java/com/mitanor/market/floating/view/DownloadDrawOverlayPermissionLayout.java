/*
 * Builds, in code, a horizontal row holding a white rounded card and a small arrow image beside
 * it. The card wraps a vertical column of title, two step lines each with one green word, an
 * animated GIF and a confirm button, with a close icon laid over its top-right corner. Sizes are
 * converted from dp through SizeUtils and shared between views. The constructor creates every
 * view; getters and click-listener setters let a host react to close, confirm, arrow and content
 * taps, and the class attaches no listeners itself.
 */
package com.mitanor.market.floating.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.mitanor.market.R;

public class DownloadDrawOverlayPermissionLayout extends LinearLayout {
    public final CardView cardView;
    public final LinearLayout contentLayout;
    public final ImageView courseView;
    public final ImageView closeButton;
    public final ImageView arrowRightView;
    public final TextView confirmButton;
    public final TextView titleText;

    public DownloadDrawOverlayPermissionLayout(Context context) {
        this(context, null);
    }

    public DownloadDrawOverlayPermissionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here with null attributes and style 0.
     */
    public DownloadDrawOverlayPermissionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Centring vertically lines the 15dp arrow up with the middle of the taller card.
        setGravity(Gravity.CENTER_VERTICAL);

        // All sizes come from SizeUtils.dp2px. cornerSize is also the card padding and the
        // gap above step one. arrowSize also sets the gaps above the GIF and the confirm button.
        int cornerSize = SizeUtils.dp2px(10);
        int arrowSize = SizeUtils.dp2px(15);
        int cardElevation = SizeUtils.dp2px(3);
        int textMargin = SizeUtils.dp2px(6);

        cardView = new CardView(context);
        cardView.setRadius(cornerSize);
        cardView.setContentPadding(cornerSize, cornerSize, cornerSize, cornerSize);
        cardView.setCardBackgroundColor(Color.WHITE);
        cardView.setCardElevation(cardElevation);
        // Fixed width of 200dp; with the 3dp left margin and the 15dp arrow, the row needs 3 + 200
        // + 15 = 218dp, within the 221dp the dialog gives this layout.
        LinearLayout.LayoutParams cardViewLayoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(200),
                LayoutParams.WRAP_CONTENT);
        // Left and bottom margins equal the elevation, leaving that much room for the card's
        // shadow on those sides.
        cardViewLayoutParams.leftMargin = cardElevation;
        cardViewLayoutParams.bottomMargin = cardElevation;
        addView(cardView, cardViewLayoutParams);

        arrowRightView = new ImageView(context);
        arrowRightView.setImageResource(R.drawable.ic_download_draw_overlay_permission_arrow);
        arrowRightView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams arrowRightViewLayoutParams = new LinearLayout.LayoutParams(arrowSize, arrowSize);
        // Added after the card, so in this horizontal row the arrow sits to the card's right.
        addView(arrowRightView, arrowRightViewLayoutParams);

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // FrameLayout params are used because CardView is a FrameLayout; the column fills the
        // card's width inside its padding.
        FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        cardView.addView(contentLayout, contentLayoutParams);

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setText(R.string.download_suspend_draw_overlay_permission_title);
        // Adds SizeUtils.dp2px(2) on top of normal line spacing; with font padding off,
        // the title's height follows its text.
        titleText.setLineSpacing(SizeUtils.dp2px(2), 1);
        titleText.setIncludeFontPadding(false);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black_3));
        LinearLayout.LayoutParams titleTextLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The 6dp top gap adds to the card's 10dp content padding, so the title starts 16dp below
        // the card's top edge.
        titleTextLayoutParams.topMargin = textMargin;
        contentLayout.addView(titleText, titleTextLayoutParams);

        // Position 0 builds step one; both step views span the column's width with text aligned to
        // the start.
        TextView stepOneText = createStepView(context, 0);
        LinearLayout.LayoutParams stepOneTextParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        stepOneTextParams.topMargin = cornerSize;
        contentLayout.addView(stepOneText, stepOneTextParams);

        TextView stepTwoText = createStepView(context, 1);
        LinearLayout.LayoutParams stepTwoTextParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        stepTwoTextParams.topMargin = textMargin;
        contentLayout.addView(stepTwoText, stepTwoTextParams);

        courseView = new ImageView(context);
        // Glide decodes the mipmap as an animated GIF; with wrap-content height the view takes the
        // image's own height.
        Glide.with(context).asGif().load(R.mipmap.gif_app_manager).into(courseView);
        LinearLayout.LayoutParams courseViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Inset by 6dp on each side inside the column, with a 15dp gap above.
        courseViewLayoutParams.leftMargin = textMargin;
        courseViewLayoutParams.rightMargin = textMargin;
        courseViewLayoutParams.topMargin = arrowSize;
        contentLayout.addView(courseView, courseViewLayoutParams);

        confirmButton = new TextView(context);
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setText(R.string.download_suspend_draw_overlay_permission_confirm);
        confirmButton.setTypeface(Typeface.DEFAULT_BOLD);
        confirmButton.setBackgroundResource(R.drawable.shape_bg_download_draw_overlay_permission_button);
        confirmButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        LinearLayout.LayoutParams confirmButtonLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(28));
        confirmButtonLayoutParams.topMargin = arrowSize;
        confirmButtonLayoutParams.bottomMargin = textMargin;
        contentLayout.addView(confirmButton, confirmButtonLayoutParams);

        closeButton = new ImageView(context);
        closeButton.setImageResource(R.drawable.ic_search_clear);
        int closeButtonSize = SizeUtils.dp2px(17);
        FrameLayout.LayoutParams closeButtonLayoutParams = new FrameLayout.LayoutParams(closeButtonSize,
                closeButtonSize);
        closeButtonLayoutParams.gravity = Gravity.END | Gravity.TOP;
        // Added to the card after the column, so it draws over the top-end corner of the content
        // instead of taking a row of its own.
        cardView.addView(closeButton, closeButtonLayoutParams);
    }

    /**
     * Builds 第一步: 进入 [悬浮窗] 权限页面 with only the bracketed word coloured green.
     */
    public final SpannableStringBuilder buildStepOneText(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("第一步: 进入 ");

        SpannableString suspendWindowText = new SpannableString("[悬浮窗]");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,
                R.color.green_31BC63));
        int start = 0;
        int end = suspendWindowText.length();
        // The span covers all 5 characters of [悬浮窗], 0 to 5; EXCLUSIVE_EXCLUSIVE keeps text
        // appended after it, like 权限页面, uncoloured.
        suspendWindowText.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(suspendWindowText);
        builder.append(" 权限页面");
        return builder;
    }

    public final SpannableStringBuilder buildStepTwoText(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("第二步: 找到 ");

        SpannableString boxText = new SpannableString("[示例应用]");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,
                R.color.green_31BC63));
        int start = 0;
        int end = boxText.length();
        // Same pattern as step one, with the span running 0 to 6 over [示例应用].
        boxText.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(boxText);
        builder.append(" 并开启");
        return builder;
    }

    /**
     * Any position other than 0 yields step two; the constructor passes only 0 and 1.
     */
    public final TextView createStepView(Context context, int position) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setText(position == 0 ? buildStepOneText(context) : buildStepTwoText(context));
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_3));
        return textView;
    }

    public ImageView getArrowRight() {
        return arrowRightView;
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public ImageView getCourseView() {
        return courseView;
    }

    /**
     * Returns the card itself, typed as its FrameLayout base.
     */
    public FrameLayout getRootLayout() {
        return cardView;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public void setOnArrowRightClickListener(OnClickListener listener) {
        arrowRightView.setOnClickListener(listener);
    }

    public void setOnCloseClickListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setOnConfirmClickListener(OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    /**
     * Set on the column as a whole; once the confirm button has its own listener, taps on it go to
     * that listener instead.
     */
    public void setOnContentClickListener(OnClickListener listener) {
        contentLayout.setOnClickListener(listener);
    }
}
