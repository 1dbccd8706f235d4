/*
 * Binds one recommended remark and its app to a feed row, opens profile, reply or app screens on
 * taps, and lets the user follow or unfollow the remark's author. Follow state lives in three
 * places kept in step: the remark's isFans flag, the bindable isFollowed and a local database row
 * linking the current user to the author. The constructor and the login bus event rebuild that
 * state from the local row. A successful follow or unfollow updates all three, then posts a sticky
 * bus event that followedRefreshSticky applies to every item showing the same author.
 */
package com.mitanor.market.viewmodel.rv.item.recommend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.FollowedUserDao;
import com.mitanor.market.dao.FollowedUserAdapter;
import com.mitanor.market.databinding.ItemRvHomeRecommendBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.RecommendRank;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.recommend.RecommendRepo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;
import localCheatFragment.NumberFormatter;
import app.storage2.ToastHelper;

import java.util.Objects;

public class ItemRecommend extends BaseItemMineMultItem {
    public Remark remark;
    /**
     * Text shown in place of the content when the remark is refused.
     */
    public String invalidComment;
    public RecommendRepo recommendRepo;
    public ItemRvHomeRecommendBinding binding;
    /**
     * Mirrors remark isFans as a boolean for data binding; the two are always set together.
     */
    public ObservableBoolean isFollowed;
    /**
     * Local row for the current user following this remark's author; null when no such row exists
     * or when not logged in.
     */
    public FollowedUserDao followRecord;

    public ItemRecommend(Remark remark, String invalidComment) {
        this.remark = remark;
        this.invalidComment = invalidComment;
        recommendRepo = new RecommendRepo();
        // 判断是否已关注
        isFollowed = new ObservableBoolean(
                user != null &&
                        user.getUserId() > 0 &&
                        remark.getIsFans() == 1
        );
        // When logged in, the local row overrides the server's isFans flag: a row found gives 1
        // and true, none gives 0 and false. If the remark has no user, the query looks for
        // followed id 0.
        if (user != null && user.getUserId() > 0) {
            followRecord = SQLite
                    .select()
                    .from(FollowedUserDao.class)
                    .where(FollowedUserAdapter.PROPERTY_USER_ID.eq((long) (user == null ? 0 : user.getUserId())))
                    .and(FollowedUserAdapter.PROPERTY_FOLLOWED_USER_ID.eq((long) (this.remark != null && this.remark.getUser() != null ? this.remark.getUser().getUserId() : 0)))
                    .querySingle();
            this.remark.setIsFans(followRecord == null ? 0 : 1);
            isFollowed.set(followRecord != null);
        }
    }

    public Remark getRemark() {
        return remark;
    }

    /**
     * Only swaps the reference; isFollowed and followRecord are not recomputed for the new remark.
     */
    public void setRemark(Remark remark) {
        this.remark = remark;
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = ((ItemRvHomeRecommendBinding) holder.getBinding());
        // Refused remarks show invalidComment, others their content; if the chosen text is empty a
        // placeholder is shown instead, and the result goes through the green-tag builder.
        binding.remarkContent.setText(BfUtils.buildGreenTaggedTextWithSpace(TextUtils.isEmpty(remark.isIsRefuse() ? invalidComment : remark.getContent()) ? "暂无内容" : remark.isIsRefuse() ? invalidComment : remark.getContent()));
        int commentNum = remark.getApp() == null ? 0 : remark.getApp().getCommentNum();
        // Counts above 10000 are shown in units of ten thousand with one decimal, e.g. 25000
        // becomes 2.5 followed by the unit; exactly 10000 is not above the limit and prints as
        // 10000.
        binding.gameCommentNum.setText((commentNum > 10000 ? NumberFormatter.format(commentNum / 10000.f, "#0.0") + "万" : String.valueOf(commentNum)) + "人点评");

        AppJson appJson = remark.getApp();
        // All five views share one debounced handler that dispatches on view id; the listeners are
        // reapplied on every bind because the holder may be reused.
        ClickUtils.applySingleDebouncing(new View[]{binding.image, binding.followText, binding.appContent, binding.root, binding.remarkContent}, this::onItemClick);
        // INVISIBLE rather than GONE keeps the row height the same with or without an app.
        binding.gameLabel.getRoot().setVisibility(appJson == null ? View.INVISIBLE : View.VISIBLE);
        binding.gameTitle.setVisibility(appJson == null ? View.INVISIBLE : View.VISIBLE);
        // Without an app, labels and title are hidden for this bind.
        if (appJson == null) return;
        ViewUtils.setupGameLabels(appJson.getCategories(), binding.gameLabel);
        ViewUtils.setLabel(binding.gameTitle, appJson.getTitle(), appJson.getTitleColor());
    }

    /**
     * Receives events from postFollowedRefresh on any item and applies only those whose user id
     * matches this remark's author. Being sticky, the latest event also reaches a subscriber
     * registered after the post.
     */
    @BusUtils.Bus(sticky = true, tag = "bfFollowedRefreshTagSticky", threadMode = BusUtils.ThreadMode.MAIN)
    public void followedRefreshSticky(RecommendRank event) {
        if (event != null && remark != null && remark.getUser() != null && event.getUserId() == remark.getUser().getUserId()) {
            isFollowed.set(event.getIsFans() == 1);
            remark.setIsFans(event.getIsFans());
        }
    }

    /**
     * Copies the author's profile into the bus event; isFans is taken from the remark, not from
     * data, so the remark must be updated first, as both follow callbacks do. Data must be
     * non-null.
     */
    public final void postFollowedRefresh(User data) {
        RecommendRank gameInfo = new RecommendRank();
        gameInfo.setAge(data.getAge());
        gameInfo.setAvatar(data.getAvatar());
        gameInfo.setBeansCount(data.getBeansCount());
        gameInfo.setBeansUsedCount(data.getJinUsedCount());
        gameInfo.setBrand(data.getBrand());
        gameInfo.setCount(data.getJinCount());
        gameInfo.setDevice(data.getDevice());
        gameInfo.setDeviceName(data.getDeviceName());
        gameInfo.setFans(data.getFans());
        gameInfo.setFav(data.getFav());
        gameInfo.setIsFans(remark.getIsFans());
        gameInfo.setLevel(data.getLevel());
        gameInfo.setName(data.getName());
        gameInfo.setRemark(data.getRemark());
        gameInfo.setSex(data.getSex());
        gameInfo.setUserId(data.getUserId());
        gameInfo.setVerCode(data.getVercode());
        gameInfo.setVersion(data.getVersion());
        BusUtils.post("bfFollowedRefreshTagSticky", gameInfo);
    }

    private void onItemClick(View view) {
        // Taps on INVISIBLE views are ignored.
        if (view.getVisibility() == View.INVISIBLE) return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.idIvImg: {
                // Blocked users cannot open profiles, follow or open replies; the app tile below
                // has no such check.
                if (getCurrentUserBlocked())
                    return;
                // Throws NullPointerException if the remark has no user, rather than opening a
                // profile with no id.
                User user = Objects.requireNonNull(remark.getUser());
                bundle.putInt("personal_space_user", user.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            }
            case R.id.idTvFollow:
                if (getCurrentUserBlocked())
                    return;
                // Toggles on the current isFans value. The server message is toasted either way,
                // but local state, the database row and the bus event change only on success.
                if (remark.getIsFans() == 1) {
                    recommendRepo.unfavorite(remark.getUser().getUserId(), new ApiSubscriber<Object>() {
                        @Override
                        public void onData(BaseResponse<Object> t) {
                            super.onData(t);
                            ToastHelper.showIfNotEmpty(t.getMsg());
                            if (t.isSuccess()) {
                                remark.setIsFans(0);
                                isFollowed.set(false);
                                // The deleted object stays in followRecord, so a later follow
                                // reuses it and saves it again.
                                if (followRecord != null)
                                    followRecord.delete();
                                postFollowedRefresh(remark.getUser());
                            }
                        }
                    });
                } else {
                    recommendRepo.favorite(remark.getUser().getUserId(), new ApiSubscriber<Object>() {
                        @Override
                        public void onData(BaseResponse<Object> t) {
                            super.onData(t);
                            ToastHelper.showIfNotEmpty(t.getMsg());
                            if (t.isSuccess()) {
                                remark.setIsFans(1);
                                isFollowed.set(true);
                                // Reuses the existing row or creates one, then stores the current
                                // user and author ids before saving.
                                if (followRecord == null) followRecord = new FollowedUserDao();
                                followRecord.setUserId(ItemRecommend.this.user.getUserId());
                                followRecord.setFollowedUserId(remark.getUser().getUserId());
                                followRecord.save();
                                postFollowedRefresh(remark.getUser());
                            }
                        }
                    });
                }
                break;
            case R.id.idClRoot:
            case R.id.idTvRemarkContent:
            case R.id.idVMoment:
                if (getCurrentUserBlocked())
                    return;
                // The reply screen gets the remark both as an id and as a full parcel, plus a flag
                // marking the recommend list as its source.
                bundle.putInt("remark_type", 100);
                bundle.putInt("remark_id", remark.getId());
                bundle.putParcelable("remark_detail", remark);
                bundle.putBoolean("recommend_remark_source", true);
                ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
                break;
            case R.id.idClAppContent:
                // A missing app shows a toast; kind 3 or type 101 opens the simulator detail
                // screen, any other app opens the regular detail with its type.
                if (remark.getApp() == null) {
                    ToastHelper.showIfNotEmpty("该游戏已丢失！");
                } else if (remark.getApp().getKind() == 3 || remark.getApp().getType() == 101)
                    SimulatorGameDetailActivity.start(remark.getAppId());
                else
                    NewAppDetailActivity.launch(remark.getAppId(), remark.getApp().getType());
                break;
        }
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        // A null user or an id of 0 or less counts as logged out, e.g. id 0 clears the stored
        // user, sets isFans to 0 and isFollowed to false.
        this.user = user == null || user.getUserId() <= 0 ? null : user;
        if (this.user == null) {
            remark.setIsFans(0);
            isFollowed.set(false);
        } else {
            // Same lookup as the constructor, refreshing the follow state for the newly logged-in
            // user.
            followRecord = SQLite
                    .select()
                    .from(FollowedUserDao.class)
                    .where(FollowedUserAdapter.PROPERTY_USER_ID.eq((long) (this.user == null ? 0 : this.user.getUserId())))
                    .and(FollowedUserAdapter.PROPERTY_FOLLOWED_USER_ID.eq((long) (this.remark != null && this.remark.getUser() != null ? this.remark.getUser().getUserId() : 0)))
                    .querySingle();
            remark.setIsFans(followRecord == null ? 0 : 1);
            isFollowed.set(followRecord != null);
        }
    }

    public ObservableBoolean getFollowed() {
        return isFollowed;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_recommend;
    }

    /**
     * True when the logged-in user is on the stored black list; false when nobody is logged in.
     */
    private boolean getCurrentUserBlocked() {
        // The current user is read from the stored JSON; an empty value means nobody is logged in.
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(userInfo)) return false;
        User user = GsonUtils.fromJson(userInfo, User.class);
        // The flag key joins the user id and a suffix, e.g. user 42 reads "42_black_list" from the
        // system prefs file, defaulting to false when absent.
        return SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false);
    }
}
