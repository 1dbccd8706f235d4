/*
 * Binds the home download row for one official app entry. convert attaches a new download helper,
 * sets the title label, and posts a name-width adjustment. It then shows either a formatted
 * recommendation line or the category labels, depending on whether a placeholder string is
 * present. Tapping the row opens the app detail page.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeAppDownloadBottomBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

/**
 * 首页应用下载模块
 */
public class ItemRvHomeAppDownloadBottom extends BaseItemMineMultItem {
    /**
     * Set either by the one-argument constructor or by setOfficialField. convert reads it without
     * a null check.
     */
    public ObservableField<AppJsonOfficial> officialField = new ObservableField<>();
    public ItemRvHomeAppDownloadBottom(AppJsonOfficial appInfo) {
        officialField.set(appInfo);
    }

    /**
     * Leaves the field empty, so setOfficialField has to be called before the row is bound.
     */
    public ItemRvHomeAppDownloadBottom() {
    }

    public ObservableField<AppJsonOfficial> getOfficialField() {
        return officialField;
    }

    public void setOfficialField(AppJsonOfficial officialField) {
        this.officialField.set(officialField);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_app_download_bottom;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeAppDownloadBottomBinding bindingPo = (ItemRvHomeAppDownloadBottomBinding) holder.getBinding();
        AppJsonOfficial appJsonOfficial = officialField.get();
        // A new helper is created on every bind and stored as the root tag, replacing any helper
        // from an earlier bind of this recycled view.
        ItemDownloadHelper helper = new ItemDownloadHelper();
        helper.bind(bindingPo.downloadButton, appJsonOfficial);
        bindingPo.getRoot().setTag(helper);

        ViewUtils.setLabelWithSizes(
                bindingPo.appTitle,
                appJsonOfficial.getTitle(),
                appJsonOfficial.getTitleColor(),
                12, 12
        );

        // Deferred with post because the width calculation reads measured widths, which are only
        // valid after layout.
        bindingPo.titleEnd.post(() -> adjustTitleWidth(bindingPo, appJsonOfficial));

        String catPlaceholder = appJsonOfficial.getUserCatPlaceholder();
        // A non-empty placeholder chooses the recommendation text. Otherwise the category labels
        // are shown. Both branches set both visibilities, so a recycled row never shows both or
        // neither.
        if (!TextUtils.isEmpty(catPlaceholder)) {
            String catData = appJsonOfficial.getUserCatData();
            // The "%s" position is found in the raw placeholder, before formatting. The span then
            // covers catData's length from that position. For example, with "有%s人在玩" and catData
            // "120", the formatted text is "有120人在玩", the index is 1, and the span covers 1..4,
            // which is "120". The span lines up only if nothing before "%s" changes length when
            // formatted.
            int catDataIndex = catPlaceholder.indexOf("%s");
            String formattedText = String.format(catPlaceholder, catData);
            SpannableString spannable = new SpannableString(formattedText);
            // A placeholder without "%s" is still shown as the formatted text, but no span is
            // applied.
            if (catDataIndex >= 0) {
                // The inserted value is styled at 13sp in the black_3 color. The surrounding text
                // keeps the TextView's own style.
                spannable.setSpan(
                        new AbsoluteSizeSpan(SizeUtils.sp2px(13)),
                        catDataIndex, catDataIndex + catData.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                spannable.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(bindingPo.appRecommend.getContext(), R.color.black_3)),
                        catDataIndex, catDataIndex + catData.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            bindingPo.appRecommend.setText(spannable);
            bindingPo.appRecommend.setVisibility(View.VISIBLE);
            bindingPo.gameLabelBinding.getRoot().setVisibility(View.GONE);
        } else {
            ViewUtils.setupGameLabels(appJsonOfficial.getCategories(), bindingPo.gameLabelBinding);
            bindingPo.appRecommend.setVisibility(View.GONE);
            bindingPo.gameLabelBinding.getRoot().setVisibility(View.VISIBLE);
        }
        // Uses single debouncing, which suppresses repeat taps on this view only, rather than the
        // global debouncing used by the other rows.
        ClickUtils.applySingleDebouncing(bindingPo.rootLayout, view -> onDownloadClick(appJsonOfficial, view));
    }

    /**
     * The name's max width is the titleEnd width minus the appTitle width, with the appTitle width
     * counted as 0 when the title string is empty. For example, with titleEnd at 280px and
     * appTitle at 70px: if a title is present, the name max is 210; if the title is empty, it is
     * 280.
     */
    public static void adjustTitleWidth(ItemRvHomeAppDownloadBottomBinding po, AppJsonOfficial appInfo) {
        int appTitleWidth = po.appTitle.getMeasuredWidth();
        boolean titleNoText = (appTitleWidth > 0) && TextUtils.isEmpty(appInfo.getTitle());
        int appTitleValidWidth = titleNoText ? 0 : appTitleWidth;

        int totalWidth = po.titleEnd.getMeasuredWidth();
        po.appName.setMaxWidth(totalWidth - appTitleValidWidth);
    }

    /**
     * Opens the app detail page from the entry's id and type; the view argument is unused.
     */
    public static void onDownloadClick(AppJsonOfficial officialInfo, View v) {
        NewAppDetailActivity.launch(officialInfo.getId(), officialInfo.getType());
    }
}
