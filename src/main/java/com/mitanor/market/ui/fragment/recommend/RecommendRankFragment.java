/*
 * Shows a ranked list of users whose value column depends on a type read from the arguments, and
 * keeps each row's follow state in step with a local follow table. onCreate2 reads the arguments,
 * initView creates the refresh part, and onLazyLoad attaches the row adapter and then starts the
 * ranking load. Every row bound is indexed in pendingHolders by user id. The sticky follow event
 * uses that index, along with the view model's three top slots, to push a changed follow state
 * into whatever currently shows that user. A login event starts a list refresh.
 */
package com.mitanor.market.ui.fragment.recommend;

import app.account.LoginHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.dao.FollowedUserAdapter;
import com.mitanor.market.dao.FollowedUserDao;
import com.mitanor.market.databinding.FragmentRecommendRankBinding;
import com.mitanor.market.databinding.ItemRvRecommendUserRankItemBinding;
import com.mitanor.market.repository.entry.RecommendRank;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.fragment.recommend.FgRecommendRankVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.SpUtils;

import java.util.Objects;

import viewmodel.BaseVM;

import localCheatFragment.NumberFormatter;

public class RecommendRankFragment extends BaseFragment<FragmentRecommendRankBinding, FgRecommendRankVM> {
    /**
     * Keyed by user id: the list position and holder from the latest bind of that user. Later binds
     * of the same id replace the entry.
     */
    public SparseArrayCompat<Pair<Integer, BaseBindingViewHolder<ItemRvRecommendUserRankItemBinding>>> pendingHolders;
    public SrlCommonPart srlPart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // Created here so the map already exists when onLazyLoad attaches the adapter that fills
        // it.
        pendingHolders = new SparseArrayCompat<>();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments, the view model keeps its own type and title. With arguments but
            // no type key, the type falls back to 300, the first case of the row label switch.
            int type = arguments.getInt("recommend_rank_type", 300);
            viewModel.setType(type);

            String topDesc = arguments.getString("recommend_rank_top_desc");
            viewModel.titleText.set(topDesc);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        srlPart.setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvRecommendUserRankItemBinding, BaseVM, RecommendRank>(R.layout.item_rv_recommend_user_rank_item, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvRecommendUserRankItemBinding> holder, RecommendRank recommendRank, int pos) {
                        super.onBindItemView(holder, recommendRank, pos);
                        ItemRvRecommendUserRankItemBinding rBinding = holder.getBinding();

                        // The latest bind per user is recorded, so the sticky follow event can
                        // find a row by user id.
                        pendingHolders.put(recommendRank.getUserId(), new Pair<>(pos, holder));

                        // The query result sits in a one-element array so the click lambda below
                        // can both read it and replace it after a follow. The follower id is the
                        // signed-in user's id, or 0 when the view model has no user.
                        final FollowedUserDao[] followedUserDao = {SQLite.select()
                                .from(FollowedUserDao.class)
                                .where(FollowedUserAdapter.PROPERTY_USER_ID.eq(RecommendRankFragment.this.viewModel.getUser() != null && RecommendRankFragment.this.viewModel.getUser().get() != null ? RecommendRankFragment.this.viewModel.getUser().get().getUserId() : 0L))
                                .and(FollowedUserAdapter.PROPERTY_FOLLOWED_USER_ID.eq((long) recommendRank.getUserId()))
                                .querySingle()};
                        // isFans is recomputed from the local table on every bind, overriding
                        // whatever the item arrived with: 1 when a follow record exists, otherwise
                        // 0.
                        recommendRank.setIsFans(followedUserDao[0] == null ? 0 : 1);
                        rBinding.setRank(recommendRank);

                        // A User is built from the rank fields so the shared user header layout
                        // can render this row.
                        User user = new User();
                        user.setAvatar(recommendRank.getAvatar());
                        user.setUserId(recommendRank.getUserId());
                        user.setUserName(recommendRank.getName());
                        user.setName(recommendRank.getName());
                        user.setMedal(recommendRank.getMedal());
                        user.setLevel(recommendRank.getLevel());
                        user.setDeviceName(recommendRank.getDeviceName());
                        rBinding.includeUser.setUser(user);
                        // The extra text stays empty for any type other than 300, 301 or 302.
                        String userMore = "";
                        switch (RecommendRankFragment.this.viewModel.getType()) {
                            case 300 ->
                                    userMore = "安利 " + formatRankValue(recommendRank.getCount());
                            case 301 -> userMore = "粉丝 " + formatRankValue(recommendRank.getFans());
                            case 302 ->
                                    userMore = "银豆 " + formatRankValue(recommendRank.getBeansCount());
                        }
                        BfUtils.bindUserMore(rBinding.includeUser, user, userMore);

                        // One debounced listener serves both the follow button and the whole row,
                        // and the switch below tells them apart by view id.
                        ClickUtils.applySingleDebouncing(new View[]{rBinding.includeUser.tvUserFollow, rBinding.clRoot}, view -> {
                            // A click on an invisible view does nothing.
                            if (view.getVisibility() == View.INVISIBLE) {
                                return;
                            }
                            // An empty stored userInfo string counts as signed out. The login page
                            // opens and neither the follow nor the navigation happens.
                            if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))) {
                                LoginHelper.getInstance().initLoginPage();
                                return;
                            }
                            Bundle bundle = new Bundle();
                            switch (view.getId()) {
                                case R.id.idTvUserFollow -> {
                                    // The callback receives the rank after the change, and its
                                    // isFans value decides whether the local record is deleted or
                                    // written. The row is rebound only when that database step
                                    // reports success.
                                    RecommendRankFragment.this.viewModel.toggleFollow(recommendRank, subRank -> {
                                        if (subRank.getIsFans() == 0) {
                                            // Unfollow: when no record was found at bind time,
                                            // there is nothing to delete and the row is left as
                                            // is.
                                            if (followedUserDao[0] != null && followedUserDao[0].delete()) {
                                                rBinding.setRank(recommendRank);
                                            }
                                        } else {
                                            // Follow: a record is created when none was loaded. It
                                            // is kept in the array so that a later unfollow on
                                            // this same row can delete it.
                                            if (followedUserDao[0] == null) {
                                                followedUserDao[0] = new FollowedUserDao();
                                            }
                                            // requireNonNull throws if the view model holds no
                                            // user at this point.
                                            followedUserDao[0].setUserId(Objects.requireNonNull(RecommendRankFragment.this.viewModel.getUser().get()).getUserId());
                                            followedUserDao[0].setFollowedUserId(recommendRank.getUserId());
                                            if (followedUserDao[0].save()) {
                                                rBinding.setRank(recommendRank);
                                            }
                                        }
                                    });
                                }
                                case R.id.idClRoot -> {
                                    // A row click opens that user's personal space, passing only
                                    // the user id.
                                    bundle.putInt("personal_space_user", recommendRank.getUserId());
                                    ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                                }
                            }
                        });
                    }
                })
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .attachBinding(binding.includeSrlCommon);

        // The adapter is attached before this point, so the first load fills a list that is
        // already wired.
        showLoadingPage();
        viewModel.loadRanking();
    }

    /**
     * Because the event is sticky, a follow change posted before this fragment registered is still
     * delivered. It runs on the main thread because it touches bindings.
     */
    @BusUtils.Bus(sticky = true, tag = "bfFollowedRefreshTagSticky", threadMode = BusUtils.ThreadMode.MAIN)
    public void followedRefreshSticky(RecommendRank recommendRank) {
        if (recommendRank == null) {
            return;
        }
        ObservableField<RecommendRank> firstRank = viewModel.getFirstRank();
        ObservableField<RecommendRank> secondRank = viewModel.getSecondRank();
        ObservableField<RecommendRank> thirdRank = viewModel.getThirdRank();
        // Empty top slots are skipped. Matching goes first,
        // second, third, then the list.
        if (firstRank.get() != null && recommendRank.getUserId() == firstRank.get().getUserId()) {
            // Only the first matching slot is updated. Each matched top slot gets isFans copied,
            // its followed flag set, and the field reassigned to the same object.
            Objects.requireNonNull(firstRank.get()).setIsFans(recommendRank.getIsFans());
            viewModel.getFirstFollowedState().set(recommendRank.getIsFans() == 1);
            firstRank.set(firstRank.get());
        } else if (secondRank.get() != null && recommendRank.getUserId() == secondRank.get().getUserId()) {
            Objects.requireNonNull(secondRank.get()).setIsFans(recommendRank.getIsFans());
            viewModel.getSecondFollowedState().set(recommendRank.getIsFans() == 1);
            secondRank.set(secondRank.get());
        } else if (thirdRank.get() != null && recommendRank.getUserId() == thirdRank.get().getUserId()) {
            Objects.requireNonNull(thirdRank.get()).setIsFans(recommendRank.getIsFans());
            viewModel.getThirdFollowedState().set(recommendRank.getIsFans() == 1);
            thirdRank.set(thirdRank.get());
        } else {
            // A user outside the top three that has not been bound yet is skipped. The map does
            // not exist yet when the sticky event is replayed at registration, before onCreate2.
            Pair<Integer, BaseBindingViewHolder<ItemRvRecommendUserRankItemBinding>> firstPair = pendingHolders == null ? null : pendingHolders.get(recommendRank.getUserId());
            if (firstPair == null) {
                return;
            }
            BaseBindingViewHolder<ItemRvRecommendUserRankItemBinding> firstHolder = firstPair.second;
            ItemRvRecommendUserRankItemBinding firstBinding = firstHolder.getBinding();
            // The item is read through the holder's current binding to update the follow state;
            // a holder since rebound to another user is skipped.
            RecommendRank bindItem = firstBinding.getRank();
            if (bindItem != null && bindItem.getUserId() == recommendRank.getUserId()) {
                bindItem.setIsFans(recommendRank.getIsFans());
                firstBinding.setRank(bindItem);
            }
        }
    }

    /**
     * Values of 10000 or more are shown in units of ten thousand with one decimal and a W suffix.
     * For example, 25300 becomes 25300 / 10000.0 = 2.53, which the "#0.0" pattern turns into 2.5W.
     * Values below 10000, including negatives, are printed as plain integers.
     */
    public final String formatRankValue(int value) {
        String result;
        if (value >= 10000) {
            result = NumberFormatter.format(value / 10000.0f, "#0.0") + "W";
        } else {
            result = String.valueOf(value);
        }
        return result;
    }

    @Override
    public void initView() {
        super.initView();

        // srlPart is only configured in onLazyLoad, so this must run before onLazyLoad or that
        // chain would hit a null part.
        srlPart = new SrlCommonPart(context, activity, viewModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_rank;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this attaches the view model to the layout's refresh
        // binding.
        binding.setSrlCommon(viewModel);
        return 147;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // After the base class handles the login, autoRefresh starts the same refresh a pull
        // would, so rows rebind and re-read follow state for the new user.
        binding.includeSrlCommon.srlRefresh.autoRefresh();
    }
}
