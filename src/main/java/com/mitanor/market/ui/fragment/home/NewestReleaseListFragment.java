/*
 * Shows the newest release games as a pull-to-refresh multi-type list fed by the view model's
 * items. onCreate2 sets the request type to 1002 and reads the type from the arguments. onLazyLoad
 * shows the loading page and loads the first data, while onRetry resets paging. While a
 * newest-release row is bound, its holder is recorded in retroViewData under the app id. When any
 * row is recycled, an ItemDownloadHelper kept in its root tag is unbound.
 */
package com.mitanor.market.ui.fragment.home;

import adapter.item.ItemBase;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvNewestReleaseBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.HomeNewAppListVM;
import com.mitanor.market.viewmodel.rv.item.home.ItemNewestRelease;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

public class NewestReleaseListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, HomeNewAppListVM> {
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // The request type is set before the bundle check, so it holds without arguments.
        viewModel.getRequestType().set(1002);
        if (bundle != null) {
            // The type falls back to 1 when the key is missing from the arguments.
            viewModel.getType().set(bundle.getInt("home_new_game_child_type", 1));
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The loading page goes up before the first request for new app data.
        showLoadingPage();
        viewModel.loadNewAppData();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // A retry calls resetPaging, where the first load calls loadNewAppData.
        viewModel.resetPaging();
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
    public void initView() {
        super.initView();
        // The layout manager is set before the part attaches the adapter to the same RecyclerView.
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // hostFragment is passed as the host, and setMult(true) makes the part use the multi-type
        // adapter over the view model's ItemBase entries.
        new SrlCommonPart<>(context, activity, hostFragment, viewModel)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder,
                                                 int position) {
                        super.onBindViewHolder(holder, position);
                        ViewDataBinding binding = holder.getBinding();
                        // Only newest-release rows are recorded in retroViewData. Other row types
                        // get just the base binding.
                        if (binding instanceof ItemRvNewestReleaseBinding) {
                            // This cast requires that a row with this binding holds an
                            // ItemNewestRelease at this position. Another item type would throw a
                            // ClassCastException.
                            ItemNewestRelease itemGameDownload = (ItemNewestRelease) items.get(position);
                            AppJson appJson = itemGameDownload.getAppField().get();
                            if (appJson != null) {
                                // The holder's earlier entry is dropped and the holder is recorded
                                // under the app id it now shows. An empty app field records nothing.
                                BaseBindingViewHolder.putLatest(retroViewData, appJson.getId(), holder);
                            }
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                        super.onViewRecycled(holder);
                        ViewDataBinding binding = holder.getBinding();
                        // Unlike the bind path, recycling does not check the row type. Any row
                        // whose root tag holds an ItemDownloadHelper has it unbound before the
                        // holder is reused.
                        if (binding != null) {
                            Object o = binding.getRoot().getTag();
                            if (o != null && o instanceof ItemDownloadHelper) {
                                ItemDownloadHelper helper = (ItemDownloadHelper) o;
                                helper.unBind();
                            }
                        }
                    }
                }).attachBinding(binding.srlCommon);

        binding.srlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null,
                SizeUtils.dp2px(1.0f),
                ContextCompat.getColor(context, R.color.grey_F8)));
    }

}
