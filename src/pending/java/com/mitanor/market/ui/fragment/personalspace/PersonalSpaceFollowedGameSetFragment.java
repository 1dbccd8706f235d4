/*
 * Shows the game collections a user follows in a two-column staggered grid with load-more paging.
 * onCreate2 passes the follow type and an optional user id from the arguments into the view model.
 * initView creates the list part with hooks for empty and error states. onViewReady sets up the
 * grid, the adapter over the view model's items, a grey gap decoration and the first load. After
 * an error, that decoration is swapped for a white one, and refresh posts a sticky bus event for
 * the personal centre before paging is reset.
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
import com.mitanor.market.databinding.ItemRvWonderfulSetBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.personalcenter.GameSetDetaiilActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceFollowedVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import viewmodel.BaseVM;
import d.f.a.c.a_2;
import d.f.a.c.d1;
import d.f.a.c.o;

public class PersonalSpaceFollowedGameSetFragment
        extends BaseFragment<FragmentPersonalSpaceRemarkBinding, PersonalSpaceFollowedVM> {

    private BaseRecylerViewBindingAdapter gameSetAdapter;
    private SrlCommonPart srlPart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The type defaults to 104 when the key is missing. The user id is set only when its
            // key is present, so otherwise the view model keeps its own value.
            int followedType = bundle.getInt("my_follows_type", 104);
            viewModel.setType(followedType);

            if (bundle.containsKey("personal_space_user_id")) {//个人中心传递过来的信息
                int userId = bundle.getInt("personal_space_user_id", 0);
                viewModel.setUserId(userId);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
        // spans to close gaps, so cards keep their positions.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.includeSrl.recyclerView.setLayoutManager(layoutManager);

        binding.includeSrl.emptyImage.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrl.emptyText.setText("暂无收藏的合集");
        gameSetAdapter = new BaseRecylerViewBindingAdapter<ItemRvWonderfulSetBinding, BaseVM, CollectionInfo>(R.layout.item_rv_wonderful_set, viewModel.getItems(), true) {

            @Override
            public void onBindItem(BaseBindingViewHolder<ItemRvWonderfulSetBinding> holder, CollectionInfo collectionInfo, int position) {
                super.onBindItem(holder, collectionInfo, position);
                ItemRvWonderfulSetBinding bindingItem = holder.getBinding();
                // Every card in this list gets the followed icon on the left of its status text.
                bindingItem.statusText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_followed), null, null, null);
                // A tap on the card opens the collection detail screen, passing the collection's
                // id under game_set_detail_id.
                o.t(new View[]{bindingItem.cardView}, view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("game_set_detail_id", collectionInfo.getId());
                    a_2.startActivity(bundle, GameSetDetaiilActivity.class);
                });
            }
        };

        // Only load-more paging is enabled, and pull-down refresh on the part stays off.
        srlPart
                .setEnableRefresh(false)
                .setEnableLoadMore(true)
                .setRecyclerAdapter(gameSetAdapter)
                .bind(binding.includeSrl);

        // All three layers share grey_F8, so the gaps between cards show one uniform background.
        binding.includeSrl.recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        binding.includeSrl.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        binding.includeSrl.refreshLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));


        // This grey decoration is the one at index 0 that the error hooks in initView remove and
        // replace.
        binding.includeSrl.recyclerView.addItemDecoration(new WonderfulSetDecoration(null, d1.b(15), ContextCompat.getColor(context, R.color.grey_F8), 0));
        showLoading();
        viewModel.loadData();
    }

    @Override
    public void refresh() {
        super.refresh();
        // The event is posted sticky, so a subscriber that registers later still receives it.
        // Paging is then reset on the view model.
        showLoading();
        //个人中心关注更新
        BusUtils.postSticky("personal_info_refresh");
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        srlPart = new SrlCommonPart(context, activity, viewModel) {
            @Override
            public void onEmpty(boolean isFromError) {
                super.onEmpty(isFromError);
                // Only an empty state caused by an error swaps the decoration, so a list that is
                // simply empty keeps the grey one.
                if (isFromError) {
                    IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
                    // removeItemDecorationAt(0) needs a decoration to already be present, which
                    // the one added in onViewReady provides.
                    includeSrlCommonBinding.rvList.removeItemDecorationAt(0);
                    includeSrlCommonBinding.rvList.addItemDecoration(new WonderfulSetDecoration(
                            null, d1.b(15), ContextCompat.getColor(context, R.color.white), 0));
                }
            }

            @Override
            public void onError() {
                // Every error replaces the first decoration with a white one using the same
                // 15-unit spacing, so the gaps match the white error background.
                super.onError();
                IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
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
