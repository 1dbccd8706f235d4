/*
 * Displays a paged list of games for one category id and one sort code, which the view model holds
 * as typeId and tagId. Both start from the arguments written by the classify fragment's
 * createListFragment and are changed later through applyFilter. SrlCommonPart joins the refresh
 * layout and the adapter to the view model's items. onLazyLoad triggers the first loadGames, and
 * applyFilter and onRetry reload by resetting paging.
 */
package com.mitanor.market.ui.fragment.onediscount;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvWelfareOnlineGameClassifyAppBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.onediscount.OneDiscountGameListVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;
public class OneDiscountGameListFragment extends BaseFragment<FragmentNewGameGlanceBinding, OneDiscountGameListVM> {


    /**
     * Built in initView because onLazyLoad configures it and attaches it to the refresh layout.
     */
    public SrlCommonPart refreshPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The sort code is stored as tagId. Either value is 0 when its key is absent.
            viewModel.getTypeId().set(bundle.getInt("welfare_online_game_classify_id"));
            viewModel.getTagId().set(bundle.getInt("welfare_online_game_sort"));
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Same order as applyFilter: showLoadingPage first, then paging is reset to reload from the first
        // page.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        // This needs context, activity, hostFragment and viewModel to be set, so it is built here
        // and not at field initialisation.
        refreshPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        refreshPart
                .setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvWelfareOnlineGameClassifyAppBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_online_game_classify_app, viewModel.getItems(), true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareOnlineGameClassifyAppBinding> holder, AppJson info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvWelfareOnlineGameClassifyAppBinding binding = holder.getBinding();
                        ViewUtils.setLabel(binding.appTitleText, info.getTitle(), info.getTitleColor());
                        ViewUtils.setupGameLabelList(info.getCategories(), binding.includeGameLabel, R.layout.item_layout_game_label02);
                        // Global debouncing is shared across views, so taps on two rows in quick
                        // succession cannot open two detail screens.
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> onItemClick(info, view));
                    }

                    public void onItemClick(AppJson itemDb, View view) {
                        NewAppDetailActivity.launch(itemDb.getId(), itemDb.getType());
                    }
                })
                .attachBinding(binding.srlCommon);

        binding.srlCommon.rvList
                .addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5F),
                        ContextCompat.getColor(context, R.color.grey_F5)));
        showLoadingPage();
        // The initial load happens only here; every later reload goes through resetPaging.
        viewModel.loadGames();
    }

    /**
     * The classify fragment calls this on every list it has created whenever the category changes.
     * Both ids are set before resetPaging so the reload uses the new filter; for example, (7, 2)
     * reloads category 7 with sort code 2.
     */
    public void applyFilter(int typeId, int tagId) {
        showLoadingPage();
        viewModel.getTypeId().set(typeId);
        viewModel.getTagId().set(tagId);
        viewModel.resetPaging();
    }

}
