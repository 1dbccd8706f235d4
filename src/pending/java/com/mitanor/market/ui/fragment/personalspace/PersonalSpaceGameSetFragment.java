/*
 * Lists a user's game collections in a two-column staggered grid with load-more paging, and opens
 * a collection's detail screen on tap. onCreate2 sets the target user id only when the arguments
 * carry one. initView builds the list part with hooks that swap the grey gap decoration for a
 * white one after an error. onViewReady sets up backgrounds, grid, adapter and decoration, then
 * starts the first load. refresh posts a sticky personal-info event and then asks the view model
 * to refresh.
 */
package com.mitanor.market.ui.fragment.personalspace;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPersonalSpaceRemarkBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvPersonalGameSetBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.personalcenter.GameSetDetaiilActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceGameSetVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import viewmodel.BaseVM;
import d.f.a.c.a_2;
import d.f.a.c.d1;
import d.f.a.c.o;

/**
 * 个人中心-游戏合集
 */
public class PersonalSpaceGameSetFragment extends BaseFragment<FragmentPersonalSpaceRemarkBinding, PersonalSpaceGameSetVM> {

    /**
     * Created in initView; onViewReady dereferences it, so initView has to have run first.
     */
    private SrlCommonPart srlPart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments nothing is set, and the view model keeps its defaults.
        if (bundle == null) return;
        if (bundle.containsKey("personal_space_user_id")) {//个人中心传递过来的信息
            int userId = bundle.getInt("personal_space_user_id", 0);
            viewModel.setTargetUserId(userId);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewReady() {
        super.onViewReady();

        // All three layers share grey_F8, so the gaps between cards show one background.
        binding.includeSrl.recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        binding.includeSrl.refreshLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        binding.includeSrl.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));

        // Two vertical columns with gap handling off, so items are not moved between spans after
        // layout.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.includeSrl.recyclerView.setLayoutManager(layoutManager);

        binding.includeSrl.emptyImage.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrl.emptyText.setText("暂无合集");
        // Only load-more is enabled. The adapter is built inline and handed straight to the part,
        // so the fragment keeps no reference to it.
        srlPart
                .setEnableRefresh(false)
                .setEnableLoadMore(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvPersonalGameSetBinding, BaseVM, CollectionInfo>(R.layout.item_rv_personal_game_set, viewModel.getItems(), true) {
                    @Override
                    public void onBindItem(BaseBindingViewHolder<ItemRvPersonalGameSetBinding> holder, CollectionInfo collectionInfo, int position) {
                        super.onBindItem(holder, collectionInfo, position);
                        // A tap on a card opens the collection detail screen, passing its id under
                        // game_set_detail_id.
                        o.t(new View[]{holder.getBinding().cardView}, view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("game_set_detail_id", collectionInfo.getId());
                            a_2.startActivity(bundle, GameSetDetaiilActivity.class);
                        });
                    }
                })
                .bind(binding.includeSrl);

        // This grey decoration sits at index 0, where the error hooks in initView expect to find
        // and replace it.
        binding.includeSrl.recyclerView.addItemDecoration(new WonderfulSetDecoration(null, d1.b(15), ContextCompat.getColor(context, R.color.grey_F8), 0));
        showLoading();
        viewModel.loadGames();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void refresh(){
        super.refresh();
        showLoading();
        //个人中心关注更新
        BusUtils.postSticky("personal_info_refresh");
        viewModel.onRefresh();
    }

    @Override
    public void initView() {
        super.initView();
        srlPart = new SrlCommonPart(context, activity, viewModel) {
            @Override
            public void onEmpty(boolean isFromError) {
                super.onEmpty(isFromError);
                // Only an empty state caused by an error swaps the decoration; an empty result
                // without an error keeps the grey one.
                if (isFromError) {
                    IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
                    includeSrlCommonBinding.rvList.removeItemDecorationAt(0);
                    includeSrlCommonBinding.rvList.addItemDecoration(new WonderfulSetDecoration(
                            null, d1.b(15), ContextCompat.getColor(context, R.color.white), 0));
                }
            }

            @Override
            public void onError() {
                super.onError();
                IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
                // Removing index 0 needs the decoration added in onViewReady to be present; the
                // white replacement keeps the same 15-unit spacing.
                includeSrlCommonBinding.rvList.removeItemDecorationAt(0);
                includeSrlCommonBinding.rvList.addItemDecoration(new WonderfulSetDecoration(
                        null, d1.b(15), ContextCompat.getColor(context, R.color.white), 0));
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_space_remark;
    }

    @Override
    public int getTitleId() {
        return 117;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }
}
