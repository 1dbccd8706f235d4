/*
 * Shows a mixed list of games that includes ad game download rows, ordered by the order type that
 * NewGameActivity gives when it hosts this fragment. initView creates the SrlCommonPart, and
 * onLazyLoad later configures it with a multi-type adapter, so initView has to run first. Lazy
 * load also starts an ad load, sets up the list, copies the order type, shows the loading page and
 * requests ads. onRetry and the click_new_game_submit bus event both restart paging. While bound,
 * download rows are recorded in retroViewData by app id, and their helper is unbound on recycling.
 */
package com.mitanor.market.ui.fragment.home;

import adapter.item.ItemBase;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewUpdateGameBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewGameActivity;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.NewUpdateGameVM;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

public class NewUpdateGameFragment extends BaseDownloadFragment<FragmentNewUpdateGameBinding, NewUpdateGameVM> {
    /**
     * Built in initView and configured in onLazyLoad. It is null until initView has run, and
     * onLazyLoad uses it without a check.
     */
    public SrlCommonPart srlPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_update_game;
    }

    @Override
    public int getTitleId() {
        binding.setSrlCommonVM(viewModel);
        return 208;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Starts an ad load with 1001 before the list is set up. requestAds at the end of this
        // method is a separate call.
        viewModel.loadAds(1001);
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null,
                SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(context, R.color.grey_F5)));
        // setMult(true) makes the part use the multi-type adapter, which works on the ItemBase
        // entries in the view model's item list.
        srlPart.setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder,
                                                 int position) {
                        super.onBindViewHolder(holder, position);
                        ViewDataBinding binding = holder.getBinding();
                        // Only ad game download rows are recorded. Other row types get just the
                        // base binding.
                        if (binding instanceof ItemRvAdGameDownloadBinding) {
                            // This cast requires that a row with this binding holds an
                            // ItemGameDownload at the same position. Any other item type there
                            // would throw a ClassCastException.
                            ItemGameDownload itemGameDownload = (ItemGameDownload) items.get(position);
                            AppJson appJson = itemGameDownload.getAppJson().get();
                            if (appJson != null) {
                                // The holder's earlier entry is dropped and the holder is recorded
                                // under the app id it now shows. A null app records nothing.
                                BaseBindingViewHolder.putLatest(retroViewData, appJson.getId(), holder);
                            }
                        }
                    }
                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                        super.onViewRecycled(holder);
                        ViewDataBinding binding = holder.getBinding();
                        // Only ad game download rows are checked on recycling.
                        if (binding instanceof ItemRvAdGameDownloadBinding) {
                            Object o = binding.getRoot().getTag();
                            // The root view's tag may hold the row's ItemDownloadHelper. unBind is
                            // called before RecyclerView reuses the holder for another item. Rows
                            // with another tag or no tag are left alone.
                            if (o != null && o instanceof ItemDownloadHelper) {
                                ItemDownloadHelper helper = (ItemDownloadHelper) o;
                                helper.unBind();
                            }
                        }
                    }
                }).attachBinding(binding.includeSrlCommon);

        // The order type is copied before showLoadingPage and requestAds, so the first request uses it.
        // Outside NewGameActivity, the view model's own value is kept.
        if (getActivity() instanceof NewGameActivity) {
            NewGameActivity gameActivity = (NewGameActivity) getActivity();
            viewModel.setOrderType(gameActivity.getOrderType());
        }
        showLoadingPage();
        viewModel.requestAds();
    }

    @Override
    public void initView() {
        super.initView();
        srlPart = new SrlCommonPart<>(context, activity, this, viewModel);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Runs on the main thread when the click_new_game_submit bus event arrives. It shows the
     * loading page and re-reads the order type if NewGameActivity hosts the fragment. Only then
     * does it reset paging, so the reload uses the new order.
     */
    @BusUtils.Bus(tag = "click_new_game_submit", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshDatas() {
        showLoadingPage();
        if (getActivity() instanceof NewGameActivity) {
            NewGameActivity gameActivity = (NewGameActivity) getActivity();
            viewModel.setOrderType(gameActivity.getOrderType());
        }
        viewModel.resetPaging();
    }

}
