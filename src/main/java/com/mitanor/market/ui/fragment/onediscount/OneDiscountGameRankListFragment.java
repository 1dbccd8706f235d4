/*
 * Shows a paged, single-column ranking of discounted games whose rank type comes from the fragment
 * arguments. onCreate2 hands that type to the view model, initView builds the SrlCommonPart, and
 * onLazyLoad uses that part to wire an item adapter over the view model's item list, adds thin
 * dividers and starts the first load. Each row binds a title tag, category labels, an optional
 * discount icon and a debounced click that opens the app detail screen.
 */
package com.mitanor.market.ui.fragment.onediscount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvOneDiscountGameRankBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.onediscount.OneDiscountGameRankListVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

/**
 * @Package: com.mitanor.market.ui.fragment.onediscount
 * @ClassName: OneDiscountGameRankListFragment
 * @Description: 一折游戏排行榜
 */
public class OneDiscountGameRankListFragment extends BaseFragment<FragmentNewGameGlanceBinding, OneDiscountGameRankListVM> {

    /**
     * Created in initView and dereferenced in onLazyLoad, so initView has to run first or
     * onLazyLoad throws a NullPointerException.
     */
    public SrlCommonPart mCommonPart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // With no arguments the view model's rank type is left untouched; a bundle without the key
        // passes null to setRankType.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            String rankType = arguments.getString("one_doscount_game_classify_label");
            viewModel.setRankType(rankType);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Shows the loading state, then restarts paging through the view model.
        showLoading();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given the view model's own item list, so the rows show whatever the view
        // model puts into that list.
        mCommonPart.setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvOneDiscountGameRankBinding, BaseVM, AppJson>(R.layout.item_rv_one_discount_game_rank, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvOneDiscountGameRankBinding> holder, AppJson appJson, int position) {
                        super.onBindItemView(holder, appJson, position);
                        ItemRvOneDiscountGameRankBinding binding = holder.getBinding();
                        ViewUtils.setLabel(binding.tvAppTitle, appJson.getTitle(), appJson.getTitleColor());
                        // Posted so the widths are read after the row has been laid out; during
                        // binding getMeasuredWidth can still be zero or left over from a recycled
                        // row.
                        binding.sTitleEnd.post(() -> adjustTitleWidth(binding, appJson));
                        ViewUtils.setupGameLabelList(appJson.getCategories(), binding.gameLabel, R.layout.item_layout_game_label02);

                        String imgUrl = appJson.getDiscountIconUrl();
                        // A null or empty URL goes to the else branch, which cancels any pending
                        // load and blanks the image so a recycled row does not keep the previous
                        // game's icon.
                        if (!TextUtils.isEmpty(imgUrl)) {
                            // RGB_565 decoding uses 2 bytes per pixel instead of 4; the image is
                            // cached on disk but skipped in the memory cache.
                            Glide.with(binding.ivGameClassify.getContext())
                                    .load(imgUrl)
                                    .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(true)
                                    .into(binding.ivGameClassify);
                        } else {
                            Glide.with(binding.ivGameClassify.getContext()).clear(binding.ivGameClassify);
                            binding.ivGameClassify.setImageDrawable(null);
                        }

                        // Rebound on every bind so the listener holds this row's AppJson; global
                        // debouncing drops rapid repeat taps across views.
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> onItemClick(appJson, view));
                    }

                    // Limits the name width so that the title tag still fits beside it
                    private void adjustTitleWidth(ItemRvOneDiscountGameRankBinding binding, AppJson appJson) {
                        // Worked case: sTitleEnd measures 300 px and the tag 80 px with a
                        // non-empty title, so the name gets a max width of 220 px; with an empty
                        // title the tag counts as 0 and the name may use all 300 px.
                        int tagWidth = binding.tvAppTitle.getMeasuredWidth();
                        if (tagWidth > 0) {
                            tagWidth = TextUtils.isEmpty(appJson.getTitle()) ? 0 : tagWidth;
                        }
                        binding.tvAppName.setMaxWidth(binding.sTitleEnd.getMeasuredWidth() - tagWidth);
                    }

                    private void onItemClick(AppJson info, View view) {
                        NewAppDetailActivity.launch(info.getId(), info.getType());
                    }
                })
                .attachBinding(binding.srlCommon);
        binding.srlCommon.rvList.addItemDecoration(new GameDownloadDecoration(
                null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5)));

        showLoading();

        // The loading state is shown first; the rank type was already handed to the view model in
        // onCreate2.
        viewModel.loadRankList();
    }

    @Override
    public void initView() {
        super.initView();
        mCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
