/*
 * Backs the personal space screen with observable texts for the follow count, the fan count and
 * the edit-profile label, all set once in the constructor. The count texts come from
 * buildCountText, which sizes the number apart from its prefix, and toPersonalInfo opens the
 * personal info screen through the inherited startActivity.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.SizeUtils;

import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.ui.activity.personalcenter.PersonalInfoActivity;
import com.mitanor.market.viewmodel.part.BaseTabVM;

public class PersonalSpaceVM extends BaseTabVM<LoginRegRepo> {

    public ObservableField<SpannableStringBuilder> followersText = new ObservableField<>();
    public ObservableField<SpannableStringBuilder> fansText = new ObservableField<>();
    public ObservableField<String> editProfileText = new ObservableField<>();

    /**
     * The counts are fixed at 10 and 50, and this class sets the fields only here; the two spaces
     * in each prefix separate the label from the number.
     */
    public PersonalSpaceVM() {
        followersText.set(buildCountText("关注  ", String.valueOf(10)));
        fansText.set(buildCountText("粉丝  ", String.valueOf(50)));
        editProfileText.set("编辑资料");
    }

    /**
     * Returns preTxt followed by countTxt, with only the count sized through SizeUtils.sp2px(16). For
     * example, ("粉丝  ", "50") gives "粉丝  50" with just "50" resized.
     */
    public final SpannableStringBuilder buildCountText(String preTxt, String countTxt) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(preTxt);
        SpannableString spannableString = new SpannableString(countTxt);
        // AbsoluteSizeSpan(int) takes pixels, so 16 sp is first converted to pixels for the
        // current display.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(16.0F));
        // The span covers every character of the count and nothing of the prefix, because it is
        // set on the count's own string before appending.
        spannableString.setSpan(sizeSpan, 0, countTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        return spannableStringBuilder;
    }

    public void toPersonalInfo() {
        startActivity(PersonalInfoActivity.class);
    }

    public ObservableField<SpannableStringBuilder> getFollowersText() {
        return followersText;
    }

    public ObservableField<SpannableStringBuilder> getFansText() {
        return fansText;
    }
}
