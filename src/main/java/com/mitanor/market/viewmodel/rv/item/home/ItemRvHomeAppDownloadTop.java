/*
 * Binds the top-style app card in the home feed. It hooks the download progress button to the
 * entry through a fresh download helper and draws the colored title. It then shows either a
 * formatted recommendation line or the category label row. The entry comes from an observable
 * field set by the constructor or the setter. Name width is limited in a step posted to run after
 * layout, and a tap on the root layout opens the app detail page.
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
import com.mitanor.market.databinding.ItemRvHomeAppDownloadTopBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvHomeAppDownloadTop extends BaseItemMineMultItem {

    public ObservableField<AppJsonOfficial> itemData = new ObservableField<>();

    /**
     * Limits the name to the title-end view's measured width minus the title label's width; for
     * example, 240 px minus 60 px leaves 180 px. A label that still measures wider while the title
     * is empty is counted as 0.
     */
    public static void adjustTitleWidth(ItemRvHomeAppDownloadTopBinding binding, AppJsonOfficial item) {
        //自适应标题宽度，动态计算应用名最大宽度
        int titleWidth = binding.tvAppTitle.getMeasuredWidth();
        if (titleWidth > 0 && TextUtils.isEmpty(item.getTitle())) {
            titleWidth = 0;
        }
        binding.tvAppName.setMaxWidth(binding.sTitleEnd.getMeasuredWidth() - titleWidth);
    }

    public ObservableField<AppJsonOfficial> getItemData() {
        return itemData;
    }

    public void setItemData(AppJsonOfficial itemData) {
        this.itemData.set(itemData);
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeAppDownloadTopBinding binding = (ItemRvHomeAppDownloadTopBinding) holder.getBinding();
        AppJsonOfficial item = getItemData().get();

        // The helper lives as the root's tag and is replaced on each bind, tying the download
        // button state to the current entry.
        final ItemDownloadHelper helper = new ItemDownloadHelper();
        helper.bind(binding.dpbGame, item);
        binding.getRoot().setTag(helper);

        ViewUtils.setLabelWithSizes(
                binding.tvAppTitle,
                item.getTitle(),
                item.getTitleColor(),
                12,
                12);

        // Deferred with post because measured widths are only reliable after layout; reading them
        // during binding can give zero.
        binding.sTitleEnd.post(() -> adjustTitleWidth(binding, item));

        String recommendStringPlaceholder = item.getUserCatPlaceholder();
        if (!TextUtils.isEmpty(recommendStringPlaceholder)) {
            String appRecommend = item.getUserCatData();
            // The index of "%s" in the template marks where the recommendation text begins after
            // formatting. For example, "%s fans love it" with "Puzzle" puts the span over 0 to 6.
            // When "%s" is absent, the index is -1 and no spans are added.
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
                                binding.tvAppRecommend.getContext(),
                                R.color.black_3)),
                        placeholderIndex,
                        placeholderIndex + appRecommend.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            // Showing the recommendation hides the category labels, and the else branch does the
            // reverse, so the two never appear together.
            binding.tvAppRecommend.setText(ss);
            binding.tvAppRecommend.setVisibility(View.VISIBLE);
            binding.includeGameLabel.getRoot().setVisibility(View.GONE);
        } else {
            ViewUtils.setupGameLabels(item.getCategories(), binding.includeGameLabel);
            binding.tvAppRecommend.setVisibility(View.GONE);
            binding.includeGameLabel.getRoot().setVisibility(View.VISIBLE);
        }

        // Debounced so quick repeated taps on the card root launch the detail screen once.
        ClickUtils.applySingleDebouncing(binding.clRoot, v -> {
            openDetail(item, v);
        });
    }

    public ItemRvHomeAppDownloadTop() {
    }

    public ItemRvHomeAppDownloadTop(AppJsonOfficial appInfo) {
        this.itemData.set(appInfo);
    }

    public static void openDetail(AppJsonOfficial item, View v) {
        NewAppDetailActivity.launch(item.getId(), item.getType());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_app_download_top;
    }
}
