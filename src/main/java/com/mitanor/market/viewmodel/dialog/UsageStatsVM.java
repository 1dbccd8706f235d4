/*
 * Builds two styled instruction lines for a usage-access permission dialog once, in the
 * constructor, and exposes them as observable fields for binding. Each line is a plain prefix
 * followed by spans from buildStyledText. resetUsageState calls showMessage with a true condition,
 * empty text, 0 and 1.
 */
package com.mitanor.market.viewmodel.dialog;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;

import viewmodel.BaseVM;

public class UsageStatsVM extends BaseVM {

    public ObservableField<SpannableStringBuilder> stepOneText = new ObservableField<>();
    public ObservableField<SpannableStringBuilder> stepTwoText = new ObservableField<>();

    /**
     * The highlighted phrases use green_31BC63 at 15sp, and the closing phrase of step two uses
     * black_3 at 14sp. The prefixes carry no spans, so they keep the bound view's own size and
     * color.
     */
    public UsageStatsVM() {
        super();
        SpannableStringBuilder stepOne = new SpannableStringBuilder("第一步：进入");
        stepOne.append(buildStyledText("【使用情况访问权限】", R.color.green_31BC63, 15));
        stepOneText.set(stepOne);

        SpannableStringBuilder stepTwo = new SpannableStringBuilder("第二步：找到");
        stepTwo.append(buildStyledText("【示例应用】", R.color.green_31BC63, 15));
        stepTwo.append(buildStyledText("并开启", R.color.black_3, 14));
        stepTwoText.set(stepTwo);

    }

    public ObservableField<SpannableStringBuilder> getStepOneText() {
        return stepOneText;
    }

    public ObservableField<SpannableStringBuilder> getStepTwoText() {
        return stepTwoText;
    }

    public void resetUsageState() {
        showMessage(true, "", 0, 1);
    }

    /**
     * Wraps content in a SpannableString and applies a size and a foreground color over its whole
     * range. colorId is resolved with the context from MyApp.getInstance2().
     */
    public final SpannableString buildStyledText(String content, int colorId, int textSize) {
        SpannableString spannableString = new SpannableString(content);
        // AbsoluteSizeSpan with one int argument takes pixels. textSize is passed through
        // SizeUtils.sp2px before use.
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(textSize)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color span is inclusive at both ends, so text inserted at its edges would take the
        // color; the size span is exclusive and would not extend to such text.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApp.getInstance2(), colorId)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
