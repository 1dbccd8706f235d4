/*
 * Shows a horizontal strip of remark cards inside one row of an outer list and keeps each card's
 * follow button in step with the signed-in user. Remarks come in through the list constructor or
 * addRemarks. addRemarks and userIsLogined set each remark's isFans from the local followed-user
 * table, keyed by the current user's id and the remark author's id. convert builds the inner
 * RecyclerView and an adapter over the shared remarks list. Each card sends its clicks to
 * handleClick, which opens screens or calls the follow and unfollow requests. On success it
 * updates the local table and writes the remark back into remarks at its position.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.FollowedUserDao;
import com.mitanor.market.dao.FollowedUserDao_Table;
import com.mitanor.market.databinding.ItemRvAmwayStyleBinding;
import com.mitanor.market.databinding.ItemRvChoicenessBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.recommend.RecommendRepo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.HorizontalItemDecoration;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;
import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;
import java.util.List;

public class ItemAmwayStyle extends BaseItemMineMultItem {
    /**
     * 展示评论列表
     */
    public ObservableList<Remark> remarks = new ObservableArrayList<>();

    /**
     * Sends the follow and unfollow requests made from handleClick.
     */
    public RecommendRepo recommendRepo = new RecommendRepo();

    /**
     * The tag must hold the position written at bind time, and it must parse as an int or parseInt
     * throws. If the view has since been rebound to another position, the tags differ and the view
     * is left alone. isFans 0 gives the green follow style, and any other value gives the gray
     * followed style.
     */
    public final void applyFollowStyle(int isFans, TextView tvFollow, int position) {
        if (Integer.parseInt(tvFollow.getTag().toString()) != position) {
            return;
        }
        Context context = tvFollow.getContext();
        if (isFans == 0) {
            tvFollow.setText("+关注");
            tvFollow.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            tvFollow.setBackground(ContextCompat.getDrawable(context, R.drawable.choiceness_focus_green_bg));
        } else {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(ContextCompat.getColor(context, R.color.black_9));
            tvFollow.setBackground(ContextCompat.getDrawable(context, R.drawable.choiceness_focus_gray_bg));
        }
    }

    public ObservableList<Remark> getRemarks() {
        return remarks;
    }

    public ItemAmwayStyle() {
    }

    /**
     * Copies the remarks as given, leaving isFans as it is, unlike addRemarks, which first looks
     * it up in the local table.
     */
    public ItemAmwayStyle(List<Remark> remarkList) {
        this.remarks.addAll(remarkList);
        this.recommendRepo = new RecommendRepo();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_choiceness;
    }

    /**
     * Saved by the latest convert so userIsLogined can refresh the inner adapter. It stays null
     * until the row is first bound.
     */
    public ItemRvChoicenessBinding binding;

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemRvChoicenessBinding) holder.getBinding();
        // Returning false from canScrollVertically leaves vertical gestures to the outer list
        // while the cards scroll sideways.
        binding.choicenessList.setLayoutManager(new LinearLayoutManager(binding.choicenessList.getContext(), RecyclerView.HORIZONTAL, false) {
            /**
             * 禁止recyclerView滑动
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // convert runs again on every rebind. Removing the earlier decoration stops a second
        // HorizontalItemDecoration from adding its spacing on top of the first.
        if (binding.choicenessList.getItemDecorationCount() > 0) {
            binding.choicenessList.removeItemDecorationAt(0);
        }
        binding.choicenessList.addItemDecoration(new HorizontalItemDecoration(10, 10));

        // A fresh adapter is made on each bind, always over the same remarks list.
        binding.choicenessList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAmwayStyleBinding, BaseVM, Remark>(R.layout.item_rv_amway_style, remarks, true) {

            /**
             * 处理单个的点击事件
             */
            private void handleClick(Remark mRemark, int position, View view) {
                // Clicks on invisible views are ignored.
                if (view.getVisibility() == View.INVISIBLE){
                    return;
                }
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.idClRoot:
                        // When redirectIfNotLogin returns true, the click stops here and no screen
                        // opens.
                        if (ItemAmwayStyle.this.redirectIfNotLogin()) {
                            return;
                        }
                        bundle.putInt("remark_type", 100);
                        bundle.putInt("remark_id", mRemark.getId());
                        ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
                        break;
                    case R.id.idClAppContent:
                        if (mRemark.getApp() == null){
                            ToastHelper.showIfNotEmpty("该游戏已丢失！");
                            return;
                        }
                        // Apps with kind 3 or type 101 open the simulator detail screen. All
                        // others open the standard detail screen with their type.
                        if (mRemark.getApp().getKind() == 3 || mRemark.getApp().getType() == 101) {
                            SimulatorGameDetailActivity.start(mRemark.getAppId());
                        } else {
                            NewAppDetailActivity.launch(mRemark.getAppId(), mRemark.getApp().getType());
                        }
                        break;
                    case R.id.idIvImg:
                        if (ItemAmwayStyle.this.redirectIfNotLogin()) {
                            return;
                        }
                        User user = mRemark.getUser();
                        bundle.putInt("personal_space_user", user.getUserId());
                        ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                        break;
                    case R.id.idTvFollow:
                        if (ItemAmwayStyle.this.redirectIfNotLogin()) {
                            return;
                        }
                        // isFans 1 means the user already follows the author, so the tap
                        // unfollows. Any other value follows.
                        if (mRemark.getIsFans() == 1) {
                            recommendRepo.unfavorite(mRemark.getUser().getUserId(), new ApiSubscriber<Object>() {
                                @Override
                                public void onData(BaseResponse<Object> data) {
                                    super.onData(data);
                                    ToastHelper.showIfNotEmpty(data.getMsg());
                                    if (data.isSuccess()) {
                                        // The local row is matched by the current user id and the
                                        // author id, with 0 used where either is missing. Deleting
                                        // it lets later lookups in addRemarks and userIsLogined
                                        // report "not followed".
                                        FollowedUserDao followedUserDao = SQLite.select().from(FollowedUserDao.class)
                                                .where(FollowedUserDao_Table.userId.eq(ItemAmwayStyle.this.user == null ? 0L : ItemAmwayStyle.this.user.getUserId()))
                                                .and(FollowedUserDao_Table.followedUserId.eq(mRemark == null || mRemark.getUser() == null ? 0L : mRemark.getUser().getUserId()))
                                                .querySingle();
                                        if (followedUserDao != null) {
                                            followedUserDao.delete();
                                        }
                                        mRemark.setIsFans(0);
                                        // Putting the same object back at the position captured at
                                        // bind time makes the list report a change for that card.
                                        remarks.set(position, mRemark);
                                    }
                                }
                            });
                        } else {
                            recommendRepo.favorite(mRemark.getUser().getUserId(), new ApiSubscriber<Object>() {
                                @Override
                                public void onData(BaseResponse<Object> data) {
                                    super.onData(data);
                                    ToastHelper.showIfNotEmpty(data.getMsg());
                                    if (data.isSuccess()) {
                                        // Reads ItemAmwayStyle.this.user directly, relying on the
                                        // login check above having passed. Saving the pair lets
                                        // later lookups report "followed".
                                        mRemark.setIsFans(1);
                                        remarks.set(position, mRemark);
                                        FollowedUserDao followedUserDao = new FollowedUserDao();
                                        followedUserDao.setUserId(ItemAmwayStyle.this.user.getUserId());
                                        followedUserDao.setFollowedUserId(mRemark.getUser().getUserId());
                                        followedUserDao.save();
                                    }
                                }
                            });
                        }
                        break;
                }
            }

            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAmwayStyleBinding> holder, Remark mRemark, int position) {
                super.onBindItemView(holder, mRemark, position);
                ItemRvAmwayStyleBinding binding = holder.getBinding();
                String classifyStr = "";
                List<ClassifyInfo> categories = mRemark.getApp().getCategories();
                for (int i = 0; i < categories.size(); i++) {
                    if (i < 3) {
                        classifyStr += (categories.get(i).getName() + "　");
                    }
                }
                // With no user, the id is 0 and the nickname is empty, and buildDisplayName is
                // told the user is missing.
                long userId = mRemark.getUser() == null ? 0 : mRemark.getUser().getUserId();
                String nickStr = mRemark.getUser() == null ? "" : mRemark.getUser().getName();
                final SpannableStringBuilder userNameStr = BfUtils.buildColoredText(context,
                        BfUtils.buildDisplayName(null == mRemark.getUser(), nickStr, userId)
                        , R.color.black_9, 12);

                binding.userNameView.setText(userNameStr);
                binding.gameClassify.setText(classifyStr);
                binding.amwayContent.setText(BfUtils.buildGreenTaggedTextWithSpace(TextUtils.isEmpty(mRemark.getContent()) ? "暂无内容" : mRemark.getContent()));

                // The tag is set before applyFollowStyle so that its position check passes for
                // this bind.
                binding.tvFollow.setTag(position);
//                0: 未关注 1: 已关注
                applyFollowStyle(mRemark.getIsFans(), binding.tvFollow, position);

                ViewUtils.setLabel(binding.gameTitle, mRemark.getApp().getTitle(), mRemark.getApp().getTitleColor());

                // One debounced listener covers the avatar, the follow button, the app area and
                // the whole card. handleClick tells them apart by view id.
                ClickUtils.applySingleDebouncing(new View[]{binding.ivImg, binding.tvFollow, binding.clAppContent, binding.clRoot}, view -> handleClick(mRemark, position, view));
            }


        });
    }

    /**
     * Delivered on the main thread. A null user clears isFans on every remark. Otherwise each
     * remark's state is read from the local table, and the strip is redrawn if the row has been
     * bound.
     */
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        this.user = user;
        for (Remark mRemark : remarks) {
            if (user == null) {
                mRemark.setIsFans(0);
            } else {
                FollowedUserDao followedUserDao = SQLite.select()
                        .from(FollowedUserDao.class)
                        .where(FollowedUserDao_Table.userId.eq(this.user == null ? 0L : this.user.getUserId()))
                        .and(FollowedUserDao_Table.followedUserId.eq(mRemark == null || mRemark.getUser() == null ? 0L : mRemark.getUser().getUserId()))
                        .querySingle();
                if (followedUserDao == null) {
                    mRemark.setIsFans(0);
                } else {
                    mRemark.setIsFans(1);
                }
            }
        }
        if (binding != null) {
            binding.choicenessList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * isFans is set before the remarks are appended, so new cards show the stored follow state.
     * With no user, every one gets 0.
     */
    public void addRemarks(List<Remark> amway) {
        for (Remark mRemark : amway) {
            if (user == null) {
                mRemark.setIsFans(0);

            } else {
                FollowedUserDao followedUserDao = SQLite.select().from(FollowedUserDao.class)
                        .where(FollowedUserDao_Table.userId.eq(user == null ? 0L : user.getUserId()))
                        .and(FollowedUserDao_Table.followedUserId.eq(mRemark == null || mRemark.getUser() == null ? 0L : mRemark.getUser().getUserId()))
                        .querySingle();
                if (followedUserDao == null) {
                    mRemark.setIsFans(0);
                } else {
                    mRemark.setIsFans(1);
                }
            }
        }
        this.remarks.addAll(amway);
    }
}
