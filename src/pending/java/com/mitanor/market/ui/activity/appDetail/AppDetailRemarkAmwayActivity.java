/*
 * Shows the full list of recommendation remarks for one app in a refreshable list and lets a
 * logged-in user follow or unfollow each remark's author. initView reads the app id from the
 * launching intent and builds the SrlCommonPart around the view model. initData then attaches the
 * row adapter to that part and asks the view model to load remarks for the id. A follow or
 * unfollow goes through RecommendRepo and is mirrored into the local FansRelation table. The item
 * is then written back into the view model's list, and the "app_detail_rank_amway_focus_click" bus
 * event is posted so subscribers such as ItemRvAppDetailAmway re-read follow state from the
 * database.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppDetailRemarkAmwayBinding;
import com.mitanor.market.databinding.ItemAppDetailRemarkAmwayBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.recommend.RecommendRepo;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailRemarkAmwayVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import viewmodel.BaseVM;
import lib.app.common.http.callback.HttpCallback;
import lib.app.common.http.error.HttpErrorInfo;
import app.util.ToastHelper;
import lib.app.market.db.FansRelation;
import lib.app.market.db.FansRelationTable;
import lib.app.market.helper.LoginHelper;
import lib.app.market.util.RemarkFormatter;
import lib.tools.android.util.ActivityJumper;
import lib.tools.android.util.ViewClickUtils;

/**
 * @ClassName AppDetailRemarkAmwayActivity
 * @Description 安利
 */
public class AppDetailRemarkAmwayActivity extends BaseActivity<ActivityAppDetailRemarkAmwayBinding, AppDetailRemarkAmwayVM> {
    /**
     * Created in initView and dereferenced in initData, so initView has to run before initData.
     */
    private SrlCommonPart commonPart;
    /**
     * Stays 0 when the intent has no extras or no "appId" key, and is passed unchanged to
     * loadRemarkAmway.
     */
    private int appId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_detail_remark_amway;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model to the layout as an
        // SrlCommonVM, so the cast relies on AppDetailRemarkAmwayVM being one.
        binding.setSrlCommonVm((SrlCommonVM) viewModel);
        return 119;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar(binding.inTitle.toolbar, binding.inTitle.tvTitle, "全部安利", R.drawable.ic_title_back);

        // The same view model instance is shared with the part, cast to SrlCommonVM as in
        // getTitleId.
        commonPart = new SrlCommonPart(appContext, hostActivity, (SrlCommonVM) viewModel);
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so a launch without "appId" loads remarks for
        // id 0.
        if (bundle != null)
            appId = bundle.getInt("appId");
    }

    @Override
    public void initData() {
        super.initData();
        // One repository instance serves the follow and unfollow handlers of every row built
        // below.
        RecommendRepo recommendRepo = new RecommendRepo();
        binding.inData.recyclerView.setBackgroundColor(ContextCompat.getColor(appContext, R.color.grey_F5));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext);
        binding.inData.recyclerView.setLayoutManager(linearLayoutManager);
        binding.inData.refreshLayout.Q(true);
        binding.inData.refreshLayout.j0(true);
        // The adapter is built over viewModel.getItems(), the same list the follow callbacks write
        // updated remarks back into by index.
        commonPart.init(new BaseRecylerViewBindingAdapter<ItemAppDetailRemarkAmwayBinding, BaseVM, Remark>(R.layout.item_app_detail_remark_amway, viewModel.getItems(), true) {
            @Override
            public void convert(BaseBindingViewHolder<ItemAppDetailRemarkAmwayBinding> holder, Remark info, int position) {
                super.convert(holder, info, position);
                ItemAppDetailRemarkAmwayBinding bind = holder.getBinding();
                // A remark with no user is treated as official: user id 0, empty name, and true
                // for the official flag given to formatUserName.
                long userId = info.getUser() == null ? 0 : info.getUser().getUserId();
                String name = info.getUser() == null ? "" : info.getUser().getName();
                boolean isOfficialNickName = info.getUser() == null;
                String newName = RemarkFormatter.formatUserName(isOfficialNickName, name, userId);
                bind.tvUserName.setText(RemarkFormatter.getColoredText(context, newName, R.color.black_3));
                // Null or empty content is replaced by a fixed placeholder before formatting.
                bind.tvContent.setText(RemarkFormatter.formatContent(TextUtils.isEmpty(info.getContent()) ? "暂无内容" : info.getContent()));
                // refreshFocusButton compares this tag with the position and skips the update on a
                // mismatch; because the tag is set just before, the two match here.
                bind.tvFocus.setTag(position);//使用tag标记
                refreshFocusButton(info.getIsFans(), bind.tvFocus, position);
                //跳转至回复评论页面
                ViewClickUtils.setOnClickListener(bind.remarkContainer, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("remark_type", 100);//评论类型
                    bundle.putInt("remark_id", info.getId());
                    ActivityJumper.startActivity(bundle, RemarkReplyActivity.class);
                });

                //关注
                ViewClickUtils.setOnClickListener(bind.tvFocus, v -> {
                    // checkLogin returns true after it has started the login flow, so the click
                    // ends here for a logged-out user.
                    if (checkLogin())
                        return;
                    // A remark without an author has nobody to follow, so the click is ignored
                    // without a request.
                    if (info.getUser() == null)
                        return;
                    // The loading indicator is hidden in every callback path: with null on a
                    // transport error, and with the server message on an unsuccessful response.
                    showLoading();
                    // Only a flag of 1 counts as already following and leads to unfollow; any
                    // other value leads to follow.
                    if (info.getIsFans() == 1) {
                        recommendRepo.unfollow(info.getUser().getUserId(), new HttpCallback<Object>() {
                            @Override
                            public void onError(HttpErrorInfo error) {
                                super.onError(error);
                                hideLoading(null);
                            }

                            @Override
                            public void onResponse(BaseResponse<Object> ret) {
                                super.onResponse(ret);
                                if (ret.isSuccess()) {
                                    ToastHelper.showToast("取消关注");
                                    //已经关注
                                    FansRelation relation
                                            = SQLite.select()
                                            .from(FansRelation.class)
                                            .where(FansRelationTable.userId.eq(viewModel.getUser() == null ? 0 : viewModel.getUser().get().getUserId()))
                                            .and(FansRelationTable.followUserId.eq(info.getUser() == null ? 0 : info.getUser().getUserId()))
                                            .querySingle();
                                    // querySingle returns null when no local row matches the
                                    // current user id and author id, where either id falls back to
                                    // 0 if absent, so delete runs only when a row was found.
                                    if (relation != null) {
                                        relation.delete();
                                    }
                                    info.setIsFans(0);
                                    hideLoading(null);
                                    // indexOf gives -1 when the remark is no longer in the list,
                                    // for example after a refresh, so the write-back happens only
                                    // for an item still present.
                                    int index = AppDetailRemarkAmwayActivity.this.viewModel.getItems().indexOf(info);
                                    if (index >= 0)
                                        AppDetailRemarkAmwayActivity.this.viewModel.getItems().set(index, info);
                                    // ItemRvAppDetailAmway.amwayFocusClick listens on this tag and
                                    // recomputes its own flags from the FansRelation table, which
                                    // was just updated.
                                    BusUtils.post("app_detail_rank_amway_focus_click");
                                } else {
                                    hideLoading(ret.getMsg());
                                }
                            }
                        });
                    } else {
                        recommendRepo.follow(info.getUser().getUserId(), new HttpCallback<Object>() {
                            @Override
                            public void onError(HttpErrorInfo error) {
                                super.onError(error);
                                hideLoading(null);
                            }

                            @Override
                            public void onResponse(BaseResponse<Object> ret) {
                                super.onResponse(ret);
                                if (ret.isSuccess()) {
                                    hideLoading("关注成功");
                                    info.setIsFans(1);
                                    int index = AppDetailRemarkAmwayActivity.this.viewModel.getItems().indexOf(info);
                                    if (index >= 0)
                                        AppDetailRemarkAmwayActivity.this.viewModel.getItems().set(index, info);
                                    //存入数据库
                                    FansRelation relation = new FansRelation();
                                    // The local row is saved with the logged-in user's id and the
                                    // author's id, the same pair the unfollow branch and the
                                    // subscribers query on.
                                    relation.setUserId(viewModel.getUser().get().getUserId());
                                    relation.setFollowUserId(info.getUser().getUserId());
                                    relation.save();
                                    BusUtils.post("app_detail_rank_amway_focus_click");
                                } else {
                                    hideLoading(ret.getMsg());
                                }
                            }
                        });
                    }
                });
            }
        }).into(binding.inData);

        // Loading starts only after the adapter is attached; appId may still be 0 if the intent
        // carried none.
        showLoading();
        viewModel.loadRemarkAmway(appId);
    }

    /**
     * Returns true, meaning "not logged in", when the view model has no user holder or the holder
     * is empty; in that case it also starts login and shows a toast.
     */
    private boolean checkLogin() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().startLogin(this);
            ToastHelper.showToast("亲，请先登录！！");
            return true;
        }
        return false;
    }

    /**
     * isJoin 0 gives the green "+关注" style, and any other value gives the gray "已关注" style;
     * nothing changes if the view's tag no longer matches position.
     */
    private void refreshFocusButton(int isJoin, TextView tv, int position) {
        // The tag must already hold an integer, as convert sets just before this call; without it
        // getTag() is null and toString() throws.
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

}
