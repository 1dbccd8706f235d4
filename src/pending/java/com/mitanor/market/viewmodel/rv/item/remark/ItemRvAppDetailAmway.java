/*
 * A multi-type list item on an app's detail page showing a horizontal strip of recommendation
 * remarks, each with a follow button, plus a link to the full list screen. A host fills it through
 * loadRemarks, which stamps each remark's follow flag from the local FansRelation table for the
 * inherited currentUser and appends it to the observable list the inner adapter is bound to.
 * convert runs each time the row is bound and rebuilds the decoration and adapter over that same
 * list. Two bus subscribers keep the flags in step, one after a follow change on the full list
 * screen and one on login changes. Both use the binding stored by convert, so convert must have
 * run first.
 */
package com.mitanor.market.viewmodel.rv.item.remark;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAppDetailAmwayBinding;
import com.mitanor.market.databinding.ItemRvAppDetailAmwayBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.recommend.RecommendRepo;
import com.mitanor.market.ui.activity.appDetail.AppDetailRemarkAmwayActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.HorizontalItemDecoration;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import viewmodel.BaseVM;
import lib.app.common.http.callback.HttpCallback;
import lib.app.common.http.error.HttpErrorInfo;
import app.util.ToastHelper;
import lib.app.market.db.FansRelation;
import lib.app.market.db.FansRelationTable;
import lib.app.market.util.RemarkFormatter;
import lib.tools.android.util.ActivityJumper;
import lib.tools.android.util.ViewClickUtils;

import java.util.List;

public class ItemRvAppDetailAmway extends BaseItemMineMultItem {
    /**
     * Shared by the inner adapter and the bus handlers; loadRemarks only appends to it, so earlier
     * remarks stay in place.
     */
    private ObservableList<Remark> remarks = new ObservableArrayList<>();
    /**
     * Set by loadRemarks and sent as "appId" when opening the full list screen; it is 0 until
     * remarks are loaded.
     */
    private int gameId;
    /**
     * Assigned on every convert and read by both bus handlers; it stays null until the first bind.
     */
    public ItemAppDetailAmwayBinding binding;
    /**
     * One repository serves the follow clicks of every remark in the strip.
     */
    private RecommendRepo recommendRepo = new RecommendRepo();

    @Override
    public int getItemLayoutId() {
        return R.layout.item_app_detail_amway;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemAppDetailAmwayBinding) holder.getBinding();
        //全部安利
        ViewClickUtils.setOnClickListener(binding.tvMore, v -> openAppDetail(v));

        //recycler
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The single old decoration is removed before a new one is added, so repeated binds of the
        // same view do not stack spacing.
        if (binding.rvAmway.getItemDecorationCount() > 0) {
            binding.rvAmway.removeItemDecorationAt(0);
        }
        binding.rvAmway.addItemDecoration(new HorizontalItemDecoration(10, 10));
        binding.rvAmway.setLayoutManager(linearLayoutManager);
        // A fresh adapter is created on each bind, but it always wraps the same remarks list, so
        // items loaded earlier appear immediately.
        binding.rvAmway.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppDetailAmwayBinding, BaseVM, Remark>(R.layout.item_rv_app_detail_amway, remarks, true) {
            @Override
            public void convert(BaseBindingViewHolder<ItemRvAppDetailAmwayBinding> holder, Remark info, int position) {
                super.convert(holder, info, position);
                ItemRvAppDetailAmwayBinding binding = holder.getBinding();
                // A remark without a user is shown as official, with user id 0 and an empty name,
                // the same rule as the full list screen; here the name is colored white.
                long userId = info.getUser() == null ? 0 : info.getUser().getUserId();
                String name = info.getUser() == null ? "" : info.getUser().getName();
                boolean isOfficialNickName = info.getUser() == null;
                String newName = RemarkFormatter.formatUserName(isOfficialNickName, name, userId);
                binding.tvUserName.setText(RemarkFormatter.getColoredText(context, newName, R.color.white));
                binding.tvContent.setText(RemarkFormatter.formatContent(TextUtils.isEmpty(info.getContent()) ? "暂无内容" : info.getContent()));


                // The tag holds the bound position, and refreshFocusButton compares the two before
                // touching the button.
                binding.tvFocus.setTag(position);//使用tag标记
                refreshFocusButton(info.getIsFans(), binding.tvFocus, position);

                //跳转至回复评论页面
                ViewClickUtils.setOnClickListener(binding.remarkContainer, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("remark_id", info.getId());
                    bundle.putInt("remark_type", 100);//评论类型
                    ActivityJumper.startActivity(bundle, RemarkReplyActivity.class);
                });

                //关注
                ViewClickUtils.setOnClickListener(binding.tvFocus, v -> {

                    // needLogin is inherited; a true result stops the click, and a remark without
                    // an author is also ignored.
                    if (needLogin()) return;
                    if (info.getUser() == null) return;
                    // A flag of 1 means already followed and leads to unfollow. Unlike the full
                    // screen, no loading indicator is shown here, and the server message is
                    // toasted whatever the outcome.
                    if (info.getIsFans() == 1) {
                        recommendRepo.unfollow(info.getUser().getUserId(), new HttpCallback<Object>() {
                            @Override
                            public void onError(HttpErrorInfo error) {

                            }

                            @Override
                            public void onResponse(BaseResponse<Object> ret) {
                                super.onResponse(ret);
                                ToastHelper.showToast(ret.getMsg());
                                if (ret.isSuccess()) {
                                    //已经关注
                                    FansRelation relation
                                            = SQLite.select()
                                            .from(FansRelation.class)
                                            .where(FansRelationTable.userId.eq(currentUser == null ? 0 : currentUser.getUserId()))
                                            .and(FansRelationTable.followUserId.eq(info.getUser() == null ? 0 : info.getUser().getUserId()))
                                            .querySingle();
                                    // The local row is looked up by the current user id and the
                                    // author id, with 0 used for either when absent, and is
                                    // deleted only if found.
                                    if (relation != null) {
                                        relation.delete();
                                    }
                                    info.setIsFans(0);
                                    // The update goes to the position captured when the row was
                                    // bound, replacing that slot with the same remark instance.
                                    remarks.set(position, info);
                                }
                            }
                        });
                    } else {
                        recommendRepo.follow(info.getUser().getUserId(), new HttpCallback<Object>() {
                            @Override
                            public void onError(HttpErrorInfo error) {

                            }

                            @Override
                            public void onResponse(BaseResponse<Object> ret) {
                                super.onResponse(ret);
                                ToastHelper.showToast(ret.getMsg());
                                if (ret.isSuccess()) {
                                    info.setIsFans(1);
                                    remarks.set(position, info);

                                    //存入数据库
                                    FansRelation relation = new FansRelation();
                                    // The saved row pairs currentUser's id with the author's id,
                                    // the pair that loadRemarks and the bus handlers query.
                                    relation.setUserId(currentUser.getUserId());
                                    relation.setFollowUserId(info.getUser().getUserId());
                                    relation.save();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    public ObservableList<Remark> getRemarks() {
        return remarks;
    }

    /**
     * For each remark, the follow flag is forced to 0 when no user is logged in; otherwise it is 1
     * exactly when a FansRelation row exists for (currentUser id, author id). A remark without an
     * author is queried with author id 0.
     */
    public void loadRemarks(List<Remark> remark, int gameId) {
        this.gameId = gameId;
        for (Remark remark1 : remark) {
            //判断登录状态
            if (currentUser == null) {
                remark1.setIsFans(0);
                continue;
            }
            FansRelation fansRelation
                    = SQLite.select()
                    .from(FansRelation.class)
                    .where(FansRelationTable.userId.eq(currentUser == null ? 0 : currentUser.getUserId()))
                    .and(FansRelationTable.followUserId.eq(remark1.getUser() == null ? 0 : remark1.getUser().getUserId()))
                    .querySingle();
            boolean isFocus = fansRelation != null;
            remark1.setIsFans(isFocus ? 1 : 0);
        }
        // The flags are set before the remarks are added, so the adapter never shows an unstamped
        // remark.
        remarks.addAll(remark);
    }

    /**
     * The clicked view is not used; only the stored gameId is passed on.
     */
    private void openAppDetail(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("appId", gameId);
        ActivityJumper.startActivity(bundle, AppDetailRemarkAmwayActivity.class);
    }

    /**
     * The button is updated only when the view's tag still equals position; a flag of 0 shows the
     * green "+关注" style and any other value the gray "已关注" style.
     */
    private void refreshFocusButton(int isJoin, TextView tv, int position) {
        int pIP = Integer.parseInt(tv.getTag().toString());

        if (pIP != position)
            return;

        Context context = tv.getContext();
        if (isJoin == 0) {
            tv.setText("+关注");
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.choiceness_focus_green_bg));
        } else {
            tv.setText("已关注");
            tv.setTextColor(ContextCompat.getColor(context, R.color.black_9));
            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.choiceness_focus_gray_bg));
        }
    }

    /**
     * Runs on the main thread when the full list screen changes a follow. It recomputes every flag
     * from the database and then refreshes the whole strip through the adapter that convert
     * installed.
     */
    @BusUtils.Bus(tag = "app_detail_rank_amway_focus_click", threadMode = BusUtils.ThreadMode.MAIN)
    public void amwayFocusClick() {
        for (Remark item : remarks) {
            FansRelation query
                    = SQLite.select()
                    .from(FansRelation.class)
                    .where(FansRelationTable.userId.eq(currentUser == null ? 0 : currentUser.getUserId()))
                    .and(FansRelationTable.followUserId.eq(item == null ? 0 : item.getUser() == null ? 0 : item.getUser().getUserId()))
                    .querySingle();
            item.setIsFans((query == null) ? 0 : 1);
        }
        binding.rvAmway.getAdapter().notifyDataSetChanged();
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        // currentUser is kept only for a user with a positive id. For example, a user object with
        // id 0 leaves currentUser null, yet the loop below still queries for it with user id 0,
        // because it checks user rather than currentUser.
        currentUser = user != null && user.getUserId() > 0 ? user : null;
        for (Remark item : remarks) {
            //判断登录状态
            if (user == null) {
                item.setIsFans(0);
                continue;
            }
            FansRelation query
                    = SQLite.select()
                    .from(FansRelation.class)
                    .where(FansRelationTable.userId.eq(currentUser == null ? 0 : currentUser.getUserId()))
                    .and(FansRelationTable.followUserId.eq(item == null ? 0 : item.getUser() == null ? 0 : item.getUser().getUserId()))
                    .querySingle();
            item.setIsFans((query == null) ? 0 : 1);
        }
        // Every row is redrawn, since any number of flags may have changed; this needs binding and
        // its adapter from an earlier convert.
        binding.rvAmway.getAdapter().notifyDataSetChanged();
    }

}
