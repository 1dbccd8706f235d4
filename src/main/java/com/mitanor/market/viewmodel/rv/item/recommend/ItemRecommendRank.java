/*
 * Shows a horizontally scrolling strip of ranked users inside a larger multi-item list, with three
 * radio tabs that each fetch page 1 of a different rank from RecommendRepo. Each successful,
 * non-empty response replaces the contents of rankList, which the nested adapter observes, and
 * clears rankPairs so that binding can rebuild the user-id index. The adapter fills rankPairs as
 * rows are bound and reads each row's follow state from the local FollowedUserDao table. On follow
 * or unfollow it updates that table and posts a sticky bus event, which followedRefreshSticky uses
 * with rankPairs to refresh the matching row.
 */
package com.mitanor.market.viewmodel.rv.item.recommend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.FollowedUserAdapter;
import com.mitanor.market.dao.FollowedUserDao;
import com.mitanor.market.databinding.ItemRvHomeRecommendRankBinding;
import com.mitanor.market.databinding.ItemRvHomeRecommendRankItemBinding;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.RecommendRank;
import com.mitanor.market.repository.source.recommend.RecommendRepo;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.recommend.RecommendRankActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import annotation.NotNull;
import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;
import viewmodel.BaseVM;

import java.util.List;

/**
 * Its fields are public and shared by convert, the response callback, the bus handler and the
 * inner adapter.
 */
public class ItemRecommendRank extends BaseItemMineMultItem {
    public RecommendRepo recommendRepo = new RecommendRepo();
    /**
     * The same list instance is kept for the item's life; the callback clears and refills it
     * instead of replacing it, so the adapter built in convert keeps observing this object.
     */
    public ObservableList<RecommendRank> rankList = new ObservableArrayList<>();
    /**
     * followedRefreshSticky calls this without a null check, but it acts only when rankPairs is
     * non-empty, and only this adapter's row binding fills rankPairs.
     */
    public HomeRecommendRankAdapter adapter;
    public ItemRvHomeRecommendRankBinding binding;

    /**
     * 存放排行用户（key:用户id, value: 在rankList中的索引和内容）
     */
    public SparseArrayCompat<Pair<Integer, RecommendRank>> rankPairs = new SparseArrayCompat<>();

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_recommend_rank;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // convert runs each time the host list binds this item, so the layout manager, adapter and
        // listeners are rebuilt and a fresh first-page load is sent every time.
        binding = (ItemRvHomeRecommendRankBinding) holder.getBinding();
        // Vertical scrolling is turned off so the strip only moves sideways and does not take
        // vertical scroll from the enclosing list.
        binding.rvRank.setLayoutManager(new LinearLayoutManager(binding.rvRank.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // rankList itself is passed in, so the callback's later clear and addAll reach the adapter
        // through the observable list.
        adapter = new HomeRecommendRankAdapter(R.layout.item_rv_home_recommend_rank_item, rankList, true);
        binding.rvRank.setAdapter(adapter);
        // Held in a one-element array because the lambdas cannot reassign a local. The tab
        // listener writes it and "More" reads it, so "More" opens the tab currently selected. 300
        // matches the hot rank, which is loaded below when no other tab is checked.
        final int[] rankType = {300}; // 保存排行榜单类型
        // Each tab sets the type that More will send and then loads page 1 of its rank; an id
        // outside the three cases changes neither.
        RadioGroup.OnCheckedChangeListener rankListener = (radioGroup, i) -> {
            switch (i) {
                case R.id.idRbRank01:
                    rankType[0] = 300;
                    recommendRepo.loadCommentRank(1, createRankCallback());
                    break;
                case R.id.idRbRank02:
                    rankType[0] = 301;
                    recommendRepo.loadLevelRank(1, createRankCallback());
                    break;
                case R.id.idRbRank03:
                    rankType[0] = 302;
                    recommendRepo.loadWealthRank(1, createRankCallback());
                    break;
            }
        };
        binding.rgRank.setOnCheckedChangeListener(rankListener);

        // The first load follows the tab still checked, or the default type 300 otherwise.
        int checkedId = binding.rgRank.getCheckedRadioButtonId();
        if (checkedId == R.id.idRbRank02 || checkedId == R.id.idRbRank03) {
            // The listener is called directly because setting a listener does not fire for a tab
            // that is already checked; for example, tab 2 checked gives type 301 and the level
            // rank.
            rankListener.onCheckedChanged(binding.rgRank, checkedId);
        } else {
            // This branch covers tab 1 and no checked tab (-1); rankType keeps its initial 300,
            // which is the type tab 1 would set.
            recommendRepo.loadCommentRank(1, createRankCallback());
        }

        // Rapid repeat taps are dropped by the single-debounce wrapper, and rankType[0] is read at
        // click time, not when the lambda was created.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvMore}, v -> {
            Bundle bundle = new Bundle();
            if (v.getId() == R.id.idTvMore) {
                bundle.putInt("recommend_rank_type", rankType[0]);
                ActivityNavigator.startActivity(bundle, RecommendRankActivity.class);
            }
        });
    }

    @NotNull
    public final ApiSubscriber<BasePageResponse<List<RecommendRank>>> createRankCallback() {
        return new ApiSubscriber<BasePageResponse<List<RecommendRank>>>() {
            @Override
            public void onData(BaseResponse<BasePageResponse<List<RecommendRank>>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // This local shadows the field, which is why the field is reached through
                    // ItemRecommendRank.this below.
                    List<RecommendRank> rankList = response.getData().getList();
                    if (rankList != null && rankList.size() > 0) {
                        if (ItemRecommendRank.this.rankList.size() > 0) {
                            ItemRecommendRank.this.rankList.clear();
                        }
                        rankPairs.clear();
                        ItemRecommendRank.this.rankList.addAll(rankList);
                    }
                }
            }
        };
    }

    /**
     * 关注或取关用户粘性事件
     */
    @BusUtils.Bus(tag = "bfFollowedRefreshTagSticky",
            sticky = true,
            threadMode = BusUtils.ThreadMode.MAIN)
    public void followedRefreshSticky(final RecommendRank info) {
        // 更新对应排行用户的关注状态
        if (null != info
                && rankPairs != null
                && rankPairs.size() > 0) {
            // 判断是否存在
            Pair<Integer, RecommendRank> infoPair = rankPairs.get(info.getUserId()); // key为用户id
            // Users that are not in the current strip have no entry and are skipped.
            if (null != infoPair) {
                // This is the index recorded when the row was first bound; for example, the third
                // ranked user maps to position 2.
                int position = infoPair.first; // 排行信息数据在rv数据集中的索引
                RecommendRank rankTemp = infoPair.second; // 排行信息数据
                if (rankTemp != null) {
                    rankTemp.setIsFans(info.getIsFans());

                    // Writing the same object back and calling notifyItemChanged makes the row
                    // rebind, and the rebind reads the follow flag again from the local table.
                    rankList.set(position, rankTemp);
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * It is an inner, non-static class so rows can read and write the outer rankPairs and call the
     * outer recommendRepo.
     */
    public class HomeRecommendRankAdapter extends BaseRecylerViewBindingAdapter<ItemRvHomeRecommendRankItemBinding, BaseVM, RecommendRank> {
        public HomeRecommendRankAdapter(int layoutId, ObservableList<RecommendRank> infoList, boolean bindLife) {
            super(layoutId, infoList, bindLife);
        }

        @Override
        public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvHomeRecommendRankItemBinding> holder) {
            super.onViewRecycled(holder);
            ItemRvHomeRecommendRankItemBinding binding = holder.getBinding();
            // Each bound row stores this adapter as its root view's tag; on recycle, that tag is
            // passed to BusUtils.unregister when it is set.
            if (binding.clRoot.getTag() != null) {
                BusUtils.unregister(binding.clRoot.getTag());
            }
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onBindItemView(BaseBindingViewHolder<ItemRvHomeRecommendRankItemBinding> holder, RecommendRank recommendRank, int position) {
            super.onBindItemView(holder, recommendRank, position);

            ItemRvHomeRecommendRankItemBinding binding = holder.getBinding();
            binding.clRoot.setTag(this);
            // Only the first binding of a user records an entry, so a later rebind at another
            // position keeps the original index until the next load clears the map.
            if (!rankPairs.containsKey(recommendRank.getUserId())) {
                rankPairs.put(recommendRank.getUserId(), new Pair<>(position, recommendRank));
            }

            // 查询当前用户是否已关注该排行用户
            FollowedUserDao[] followedUser = {
                    SQLite.select().
                            from(FollowedUserDao.class)
                            .where(FollowedUserAdapter.PROPERTY_USER_ID.eq(user == null ? 0L : user.getUserId()))
                            .and(FollowedUserAdapter.PROPERTY_FOLLOWED_USER_ID.eq((long) recommendRank.getUserId()))
                            .querySingle()
            };

            // The local table sets the follow flag: a record for the pair of current user and
            // ranked user means followed (1), whatever the server sent. With no logged-in user the
            // query uses id 0. The record is held in a one-element array so the follow callbacks
            // can replace it.
            recommendRank.setIsFans(followedUser[0] == null ? 0 : 1);
            binding.setRecommendRank(recommendRank);

            ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.ivImg, binding.tvFollow}, v -> {
                // Taps on a view set to INVISIBLE are ignored here.
                if (v.getVisibility() == View.INVISIBLE) return;
                // When redirectIfNotLogin() returns true, the click ends here.
                if (redirectIfNotLogin()) {
                    return;
                }
                Bundle bundle = new Bundle();
                switch (v.getId()) {
                    case R.id.idTvFollow:
                        // The current flag picks the action: 1 unfollows, and any other value
                        // follows.
                        if (recommendRank.getIsFans() == 1) {
                            recommendRepo.unfavorite(recommendRank.getUserId(), new ApiSubscriber<Object>() {
                                @Override
                                public void onData(BaseResponse<Object> response) {
                                    super.onData(response);
                                    ToastHelper.showIfNotEmpty(response.getMsg());
                                    if (response.isSuccess()) {
                                        // The flag, the UI and both events change only when a
                                        // local record existed and its delete succeeded.
                                        if (followedUser[0] != null && followedUser[0].delete()) {
                                            recommendRank.setIsFans(0);
                                            binding.setRecommendRank(recommendRank);
                                            // 关注状态刷新粘性事件
                                            BusUtils.post("bfFollowedRefreshTagSticky", recommendRank);
                                            // 我的页面刷新事件
                                            BusUtils.post("bfMineRefreshTag");
                                        }
                                    }
                                }
                            });
                        } else {
                            recommendRepo.favorite(recommendRank.getUserId(), new ApiSubscriber<Object>() {
                                @Override
                                public void onData(BaseResponse<Object> response) {
                                    super.onData(response);
                                    ToastHelper.showIfNotEmpty(response.getMsg());
                                    if (response.isSuccess()) {
                                        // The queried record is reused if there is one; a new one
                                        // is stored back in the array so a later unfollow on this
                                        // row can delete it.
                                        if (followedUser[0] == null) {
                                            followedUser[0] = new FollowedUserDao();
                                        }
                                        followedUser[0].setUserId(user.getUserId());
                                        followedUser[0].setFollowedUserId(recommendRank.getUserId());
                                        // The flag, the UI and both bus events change only after
                                        // the local save succeeds.
                                        if (followedUser[0].save()) {
                                            recommendRank.setIsFans(1);
                                            binding.setRecommendRank(recommendRank);
                                            // 关注状态刷新粘性事件
                                            BusUtils.post("bfFollowedRefreshTagSticky", recommendRank);
                                            // 我的页面刷新事件
                                            BusUtils.post("bfMineRefreshTag");
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    // There is no break, so a tap on the root view falls through and opens the
                    // user's personal space, just like a tap on the avatar.
                    case R.id.idClRoot:

                    case R.id.idIvImg:
                        bundle.putInt("personal_space_user", recommendRank.getUserId());
                        ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                        break;
                }
            });
        }
    }
}
