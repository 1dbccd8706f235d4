/*
 * Single-type list of recently released apps, filtered by a request type taken from the fragment
 * arguments. initView attaches a download-aware adapter, and each row's description text is
 * styled, its name width is fitted next to its title label, and its download button is bound.
 * onLazyLoad shows the loading page and requests the first page. A retry resets paging.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvHomeClassifyRecommendBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.home.HomeNewAppListVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

/**
 * @desc: 新游列表
 */
public class HomeRecentNewsListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, HomeNewAppListVM> {

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, the view model's own request type stays in place. With arguments
            // but no "home_new_game_child_type" key, the type falls back to 1003.
            viewModel.getRequestType().set(bundle.getInt("home_new_game_child_type", 1003));
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The loading page is shown before paging is reset, the same order onLazyLoad uses.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        viewModel.loadNewAppData();
    }

    @Override
    public void initView() {
        super.initView();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // 10dp of side padding on the list itself insets every row and the dividers added below.
        int defaultMargin = SizeUtils.dp2px(10.0F);
        binding.srlCommon.rvList.setPadding(defaultMargin, 0, defaultMargin, 0);
        // SmartRefreshLayout
        SrlCommonPart srlCommonPart = new SrlCommonPart(context, activity, hostFragment, viewModel)
                .setMult(false)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeClassifyRecommendBinding, BaseVM, AppJsonOfficial>(R.layout.item_rv_home_classify_recommend, viewModel.getItems(), true) {

                    private void onItemClick(AppJsonOfficial info, View view) {
                        NewAppDetailActivity.launch(info.getId(),info.getType());
                    }

                    private void adjustTitleWidth(ItemRvHomeClassifyRecommendBinding headerBinding, AppJsonOfficial item) {
                        // The app name's max width is the spacer's width minus the title label's
                        // width. For example, a 300px spacer and an 80px label leave 220px. An
                        // empty title counts as zero width whatever the label still measures.
                        int titleWidth = headerBinding.titleText.getMeasuredWidth();
                        if (titleWidth > 0 && TextUtils.isEmpty(item.getTitle())) {
                            titleWidth = 0;
                        }
                        headerBinding.appName.setMaxWidth(headerBinding.titleEndSpace.getMeasuredWidth() - titleWidth);
                    }

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvHomeClassifyRecommendBinding> holder, AppJsonOfficial item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvHomeClassifyRecommendBinding headerBinding = holder.getBinding();
                        // Posted so the measured widths are read after layout. Reading them during
                        // binding would still give zero.
                        headerBinding.titleEndSpace.post(() -> {
                            adjustTitleWidth(headerBinding, item);
                        });
                        // The divider line is hidden only on the last row, judged by the view
                        // model's current item count.
                        headerBinding.bottomLine.setVisibility(HomeRecentNewsListFragment.this.viewModel.getItems().size() - 1 == position ? View.GONE : View.VISIBLE);
                        ViewUtils.setLabel(headerBinding.titleText, item.getTitle(), item.getTitleColor());
                        String finalDescStr = item.getUserCatPlaceholder();
                        String desTxt = item.getUserCatData();
                        // The span start is found in the template before formatting, and the span
                        // runs for the length of the inserted text. With "By %s fans" and "12k",
                        // the text "12k" at 3 to 6 is set to 13sp black_3. The offsets assume %s
                        // is the first placeholder.
                        int descStart = finalDescStr.indexOf("%s");
                        SpannableString spannableString = new SpannableString(String.format(finalDescStr, desTxt));
                        if (descStart >= 0) {
                            spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13.0F)), descStart, descStart + desTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(headerBinding.recommendText.getContext(), R.color.black_3)), descStart, descStart + desTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        headerBinding.recommendText.setText(spannableString);
                        // Clicks are globally debounced and open the detail screen with the item's
                        // id and type.
                        ClickUtils.applyGlobalDebouncing(headerBinding.rootLayout, v -> onItemClick(item, v));
                        // Connects the download button to this item and records the holder in
                        // retroViewData.
                        bindDownloadHelper(retroViewData, holder, headerBinding.downloadButton, item);
                    }
                });
        srlCommonPart.attachBinding(binding.srlCommon);
        // Adds a GameDownloadDecoration with a 1dp size in grey_F8. It is added after the adapter
        // is attached.
        binding.srlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(1.0F), ContextCompat.getColor(context, R.color.grey_F8)));
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

}
