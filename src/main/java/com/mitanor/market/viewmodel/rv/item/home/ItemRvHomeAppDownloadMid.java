/*
 * Binds one mid-sized app card in the home feed. It attaches a download helper to the card's
 * button and renders the colored title label. It then shows either a recommendation sentence or
 * the category labels. The app entry sits in an observable field filled by the constructor or the
 * setter, and each bind reads it once at the start. Tapping anywhere on the card opens the detail
 * screen for the entry's id and type.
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

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeAppDownloadMidBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvHomeAppDownloadMid extends BaseItemMineMultItem {

    public ObservableField<AppJsonOfficial> itemData = new ObservableField<>();

    /**
     * The app name gets the width of the title-end view minus the title label's width; for
     * example, a 300 px end view and an 80 px title cap the name at 220 px. An empty title counts
     * as zero width even when its label still measures wider.
     */
    public static void adjustTitleWidth(ItemRvHomeAppDownloadMidBinding binding, AppJsonOfficial item) {
        //自适应标题宽度，动态计算应用名最大宽度
        int titleWidth = binding.appTitle.getMeasuredWidth();
        if (titleWidth > 0 && TextUtils.isEmpty(item.getTitle())) {
            titleWidth = 0;
        }
        binding.appName.setMaxWidth(binding.titleEnd.getMeasuredWidth() - titleWidth);
    }

    public ObservableField<AppJsonOfficial> getItemData() {
        return itemData;
    }

    public void setItemData(AppJsonOfficial itemData) {
        this.itemData.set(itemData);
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeAppDownloadMidBinding binding = (ItemRvHomeAppDownloadMidBinding) holder.getBinding();
        AppJsonOfficial item = getItemData().get();
        // A new helper is made on every bind and stored as the root view's tag, so the tag holds
        // the helper for the entry bound last.
        final ItemDownloadHelper helper = new ItemDownloadHelper();
        helper.bind(binding.downloadButton, item);
        binding.getRoot().setTag(helper);

        ViewUtils.setLabelWithSizes(
                binding.appTitle,
                item.getTitle(),
                item.getTitleColor(),
                12,
                12);

        // Posted so it runs after the next layout pass; during binding the measured widths can
        // still be zero or left over from an earlier entry.
        binding.titleEnd.post(() -> adjustTitleWidth(binding, item));

        String recommendStringPlaceholder = item.getUserCatPlaceholder();
        if (!TextUtils.isEmpty(recommendStringPlaceholder)) {
            String appRecommend = item.getUserCatData();
            // The styled span starts where "%s" sits in the template and runs for the length of
            // the inserted text. For example, "Top %s pick" with "RPG" becomes "Top RPG pick",
            // with the span over index 4 to 7. A template without "%s" is shown without styling.
            int placeholderIndex = recommendStringPlaceholder.indexOf("%s");
            SpannableString ss = new SpannableString(String.format(recommendStringPlaceholder, appRecommend));
            if (placeholderIndex >= 0) {
                ss.setSpan(
                        new AbsoluteSizeSpan(SizeUtils.sp2px(13.0F)),
                        placeholderIndex,
                        placeholderIndex + appRecommend.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                ss.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(
                                binding.appRecommend.getContext(),
                                R.color.black_3)),
                        placeholderIndex,
                        placeholderIndex + appRecommend.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            // The recommendation text and the category label row replace each other; after every
            // bind exactly one of them is visible.
            binding.appRecommend.setText(ss);
            binding.appRecommend.setVisibility(View.VISIBLE);
            binding.gameLabelBinding.getRoot().setVisibility(View.GONE);
        } else {
            ViewUtils.setupGameLabels(item.getCategories(), binding.gameLabelBinding);
            binding.appRecommend.setVisibility(View.GONE);
            binding.gameLabelBinding.getRoot().setVisibility(View.VISIBLE);
        }

        // Repeat taps within the library's debounce interval are dropped, so a fast double tap
        // opens one detail screen.
        ClickUtils.applySingleDebouncing(binding.rootLayout, v -> {
            openDetail(item, v);
        });
    }

    public ItemRvHomeAppDownloadMid() {
    }

    public ItemRvHomeAppDownloadMid(AppJsonOfficial appInfo) {
        this.itemData.set(appInfo);
    }

    /**
     * The view argument is ignored; only the entry's id and type are passed on.
     */
    public static void openDetail(AppJsonOfficial item, View v) {
        NewAppDetailActivity.launch(item.getId(), item.getType());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_app_download_mid;
    }
}
