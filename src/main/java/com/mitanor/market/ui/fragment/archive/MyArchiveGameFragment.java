/*
 * Shows the user's game archives as a list that can be refreshed and paged, where each row has a
 * download button and a tap opens the app detail screen. onViewReady styles the RecyclerView and
 * wires an SrlCommonPart with a download-aware adapter built over the view model's item list. It
 * then resets paging and asks the view model to load archives. The adapter and the view model
 * share that list, so entries the view model loads become rows.
 */
package com.mitanor.market.ui.fragment.archive;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyArchiveGameBinding;
import com.mitanor.market.databinding.ItemRvArchiveGameBinding;
import com.mitanor.market.repository.entry.ArchiveGameInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.archive.MyArchiveGameVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;
/**
 * 我的存档 游戏fragment
 */
public class MyArchiveGameFragment extends BaseDownloadFragment<FragmentMyArchiveGameBinding, MyArchiveGameVM> {

    /**
     * Returning true turns on the base fragment's LoadSir support for this screen.
     */
    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * The list is built here after super.onViewReady(). The adapter reads viewModel.getItems()
     * directly, so the rows reflect whatever the view model loads into that list.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        int colorBg = ContextCompat.getColor(context, R.color.grey_F8);
        binding.srlCommon.rvList.setBackgroundColor(colorBg);
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Settings on the paging part: single choice, refresh and load-more both on, grey footer.
        // attachBinding hooks it to the srlCommon include that holds the list.
        new SrlCommonPart<>(context, activity, viewModel).setFooterGrey(true).setMult(false).setEnableRefresh(true).setEnableLoadMore(true).setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvArchiveGameBinding, BaseVM, ArchiveGameInfo>(R.layout.item_rv_archive_game, viewModel.getItems(), true) {

            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvArchiveGameBinding> holder, ArchiveGameInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvArchiveGameBinding itemRvArchiveGameBinding = holder.getBinding();
                // Every row reads from item.getApps(), so the title, the click target and the
                // download button all depend on that object.
                ViewUtils.setLabel(itemRvArchiveGameBinding.gameTitleView, item.getApps().getTitle(), item.getApps().getTitleColor());
                // Global debouncing shares one time window across all debounced views, so a quick
                // second tap on any row is ignored.
                ClickUtils.applyGlobalDebouncing(itemRvArchiveGameBinding.rootLayout, view -> openAppDetail(item, view));
                // Ties the row's download button to the app's download state through retroViewData
                // from the base adapter.
                bindDownloadHelper(retroViewData, holder, itemRvArchiveGameBinding.downloadButton, item.getApps());
            }

            private void openAppDetail(ArchiveGameInfo item, View view) {
                // Only the app id and type are needed to open the detail screen.
                NewAppDetailActivity.launch(item.getApps().getId(), item.getApps().getType());
            }
        }).attachBinding(binding.srlCommon);

        // Draws a thin grey divider. dp2px scales 0.5dp by the screen density, so density 2 gives
        // 1px.
        binding.srlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5)));
        // Resetting paging first makes the following load start from the beginning instead of
        // continuing an earlier page.
        viewModel.resetPaging();

        viewModel.loadGameArchives();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_archive_game;
    }

    @Override
    public int getTitleId() {
        // Also binds the view model to the layout variable, so binding must already exist when
        // this is called. The title id returned is a fixed value.
        binding.setArchiveGameVm(viewModel);
        return 185;
    }
}
