/*
 * Shows a paged list of mixed item types in which game rows carry download buttons. onLazyLoad
 * requests ads, styles the list with a thin divider and attaches a multi-item adapter through
 * SrlCommonPart. It then copies the sort order from a NewGameActivity host and loads the first
 * page. The adapter records the holder bound for each app id in retroViewData, and it unbinds a
 * row's download helper when that row's view is recycled.
 */
package com.mitanor.market.ui.fragment.home;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentBtGameBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewGameActivity;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.BtGameVM;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import adapter.item.ItemBase;

public class BtGameFragment extends BaseDownloadFragment<FragmentBtGameBinding, BtGameVM> {
    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        viewModel.requestAds(1002);
        binding.srlCommonBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommonBinding.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Rows are separated by a 0.5 dp divider in white_dd on the white list background.
        binding.srlCommonBinding.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.white_dd)));
        new SrlCommonPart(context, activity, hostFragment,
                viewModel)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                        // super binds the item first. Only rows whose binding is an
                        // ItemRvAdGameDownloadBinding are then handled as game download rows.
                        super.onBindViewHolder(holder, position);

                        ViewDataBinding binding = holder.getBinding();
                        if (binding instanceof ItemRvAdGameDownloadBinding) {
                            // The cast relies on each ItemRvAdGameDownloadBinding row being backed
                            // by an ItemGameDownload at the same position in items.
                            ItemGameDownload groupInfoBean = (ItemGameDownload) items.get(position);
                            AppJson appJsonOfficial = groupInfoBean.getAppJson().get();
                            if (null != appJsonOfficial) {
                                // The latest holder bound for an app id is stored. A rebound
                                // holder's previous entry is removed, and items with no AppJson
                                // are skipped.
                                BaseBindingViewHolder.putLatest(retroViewData, appJsonOfficial.getId(), holder);
                            }
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                        super.onViewRecycled(holder);
                        ViewDataBinding binding = holder.getBinding();
                        // Only a root view tagged with an ItemDownloadHelper is unbound; other
                        // item types, and rows never given a helper, are left as they are.
                        if (null != binding && null != binding.getRoot().getTag() &&
                                binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                            ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) binding.getRoot().getTag();
                            itemDownloadHelper.unBind();
                        }
                    }
                })
                .attachBinding(binding.srlCommonBinding);
        // The order type is set before showLoadingPage and loadData, so the first page uses the host
        // activity's sort.
        if (getActivity() instanceof NewGameActivity) {
            NewGameActivity newGameActivity = (NewGameActivity) getActivity();
            viewModel.setOrderType(newGameActivity.getOrderType());
        }
        showLoadingPage();
        //首次加载数据
        viewModel.loadData();
    }

    @Override
    public int getTitleId() {
        // The view model is bound into the layout as a side effect of returning the title id.
        binding.setSrlVM(viewModel);
        return 36;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @BusUtils.Bus(tag = "click_new_game_submit", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshDatas() {
        // Runs on the main thread for click_new_game_submit. The order type is refreshed before
        // resetPaging so the reloaded pages use the new sort, and a host that is not a
        // NewGameActivity keeps the old one.
        showLoadingPage();
        if (getActivity() instanceof NewGameActivity) {
            NewGameActivity newGameActivity = (NewGameActivity) getActivity();
            viewModel.setOrderType(newGameActivity.getOrderType());
        }
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bt_game;
    }
}
