/*
 * Renders one of the user's app comments as a list row and handles its taps, likes and
 * more-options sheet. convert fills the text, an optional image grid and the like icon from the
 * held AppRemarkInfo. It also stamps the row root with this item and sends taps from seven views
 * into onItemClick. A like toggle calls AppDetailRePo; on success it updates ResourceCache, a
 * local DBFlow table and the model, and it redraws the row only if the row still belongs to this
 * item. remarkInfo must be set through setRemarkInfo before convert or a tap runs.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.AppointmentAppDao;
import com.mitanor.market.dao.RemarkDingDaoAdapter;
import com.mitanor.market.databinding.ItemDynamicAppRemarkBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.dynamic.AppRemarkInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.DynamicMsgMoreBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc : 我的评论的item
 * </pre>
 */
public class ItemAppRemark extends BaseItemMineMultItem {
    /**
     * Must be non-null before convert or a tap, since every read below dereferences it without a
     * check.
     */
    public AppRemarkInfo remarkInfo;
    /**
     * One repository per item, used only by the like and unlike requests.
     */
    public AppDetailRePo appDetailRepo = new AppDetailRePo();

    /**
     * binding is captured at bind time. Rows are recycled, so the asynchronous like callbacks
     * compare the root's keyed tag with this item before touching any view.
     */
    private void onItemClick(ItemDynamicAppRemarkBinding binding, View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.idClRoot:
            case R.id.idIvMoment:
            case R.id.idTvMomentNums:
            case R.id.idTvRemarkContent:
                // Taps on the row, the comment body, the reply count and its icon open the reply
                // screen with remark_type 100 and this comment's id, unless redirectIfNotLogin()
                // returns true.
                if (redirectIfNotLogin()) return;
                bundle.putInt("remark_type", 100);
                bundle.putInt("remark_id", remarkInfo.getId());
                ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
                break;
            case R.id.idClAppContent:
                if (redirectIfNotLogin()) return;
                bundle.putInt("personal_space_user", remarkInfo.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idIvAppBg:
                // An appId of 0 or below counts as a removed game, so only a toast is shown.
                if (remarkInfo.getAppId() > 0) {
                    NewAppDetailActivity.launch(remarkInfo.getAppId(), remarkInfo.getAppType());
                } else {
                    ToastHelper.showIfNotEmpty("该游戏已不存在");
                }
                break;
            case R.id.idIvLike:
                if (redirectIfNotLogin()) return;
                //评论点赞
                int remarkId = remarkInfo.getId();
                // The current thumb state picks the request: already liked sends undingAppComment,
                // otherwise dingAppComment. Local state changes only when the response reports
                // success, so a failed request leaves the icon and count as they were. The server
                // message is toasted either way.
                if (remarkInfo.isThumb()) {
                    appDetailRepo.undingAppComment(remarkId, new ApiSubscriber<Object>() {
                        @Override
                        public void onNext(BaseResponse<Object> objectBaseResponse) {
                            super.onNext(objectBaseResponse);
                            ToastHelper.showIfNotEmpty(objectBaseResponse.getMsg());
                            if (objectBaseResponse.isSuccess()) {
                                // The id is cleared both from the in-memory cache and from the
                                // local table, so readers of either source match the server.
                                ResourceCache.getInstance().removeRemarkId(remarkId);
                                SQLite.delete().from(AppointmentAppDao.class).where(RemarkDingDaoAdapter.REMARK_ID.eq(remarkId)).execute();
                                remarkInfo.setThumb(false);
                                // Clamped at zero so the count can't go negative: 5 becomes 4, and
                                // 0 stays 0.
                                remarkInfo.setThumbNum(Math.max(remarkInfo.getThumbNum() - 1, 0));
                                // The row may have been rebound to another item while the request
                                // was in flight. Views are updated only if the tag set in convert
                                // still points at this item.
                                if (binding.getRoot().getTag(R.id.idClRoot) == ItemAppRemark.this) {
                                    binding.idIvLike.setImageResource(R.drawable.ic_unlike);
                                    binding.idTvLikeNums.setText(String.valueOf(remarkInfo.getThumbNum()));
                                }
                            }
                        }
                    });
                } else {
                    appDetailRepo.dingAppComment(remarkId, new ApiSubscriber<Object>() {
                        @Override
                        public void onNext(BaseResponse<Object> objectBaseResponse) {
                            super.onNext(objectBaseResponse);
                            ToastHelper.showIfNotEmpty(objectBaseResponse.getMsg());
                            if (objectBaseResponse.isSuccess()) {
                                // Mirrors the unlike branch. It records the id in the cache, saves
                                // a row holding it, then raises the count, e.g. 4 becomes 5.
                                ResourceCache.getInstance().addRemarkId(remarkId);
                                AppointmentAppDao appointmentAppDao = new AppointmentAppDao();
                                appointmentAppDao.setAppRemarkId(remarkId);
                                appointmentAppDao.save();
                                remarkInfo.setThumb(true);
                                remarkInfo.setThumbNum(remarkInfo.getThumbNum() + 1);
                                if (binding.getRoot().getTag(R.id.idClRoot) == ItemAppRemark.this) {
                                    binding.idIvLike.setImageResource(R.drawable.ic_liked);
                                    binding.idTvLikeNums.setText(String.valueOf(remarkInfo.getThumbNum()));
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 设置长按事件
     */
    public final void setLongClickListeners(final View[] views, View.OnLongClickListener onLongClickListener) {
        // A null array does nothing and null entries are skipped, so callers can pass views that
        // may be absent.
        if (views == null) {
            return;
        }
        for (View v : views) {
            if (v == null) continue;
            v.setOnLongClickListener(onLongClickListener);
        }
    }

    public void setRemarkInfo(AppRemarkInfo remarkInfo) {
        this.remarkInfo = remarkInfo;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemDynamicAppRemarkBinding binding = (ItemDynamicAppRemarkBinding) holder.getBinding();
        // The tag is keyed by R.id.idClRoot and ties the root to this item; the like callbacks
        // read it back to detect recycling.
        binding.getRoot().setTag(R.id.idClRoot, this);
        String remarkContent = remarkInfo.getContent();
        // Null or empty content shows a placeholder instead of a blank line.
        if (TextUtils.isEmpty(remarkContent)) remarkContent = "暂无内容";
        binding.idTvRemarkContent.setText(BfUtils.buildGreenTaggedTextWithSpace(remarkContent));
        List<String> imageList = remarkInfo.getImages();
        // Null images are treated as an empty list, which simply hides the grid.
        if (imageList == null) imageList = new ArrayList<>();
        BaseActivity currentActivity = (BaseActivity) ActivityNavigator.getCurrentActivity();
        if (imageList.size() > 0) {
            // Nested scrolling is off so the inner grid doesn't scroll apart from the outer list.
            binding.idIRemarkImgs.rvRemarkImgs.setNestedScrollingEnabled(false);
            PictureSelectUtils.setupImageGrid(currentActivity, null, binding.idIRemarkImgs.rvRemarkImgs, imageList, null,
                    null, null);
            binding.idIRemarkImgs.clRoot.setVisibility(View.VISIBLE);
        } else {
            binding.idIRemarkImgs.clRoot.setVisibility(View.GONE);
        }

        // The icon is set from the model on every bind, which overwrites whatever a recycled row
        // showed.
        binding.idIvLike.setImageResource(remarkInfo.isThumb() ? R.drawable.ic_liked : R.drawable.ic_unlike);

        // Single debouncing keeps a separate window per view. All seven views share one handler,
        // which switches on the view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.idClRoot, binding.idClAppContent, binding.idTvRemarkContent, binding.idTvMomentNums, binding.idIvMoment, binding.idIvLike, binding.idIvAppBg}, view -> onItemClick(binding, view));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_dynamic_app_remark;
    }

    public AppRemarkInfo getRemarkInfo() {
        return remarkInfo;
    }

    /**
     * Builds a Remark from this comment's author, content, id and report type, then shows it in
     * the bottom sheet fragment tagged "remark_more".
     */
    public final void showMoreDialog(int remarkPosition) {
        if (redirectIfNotLogin()) return;
        BaseActivity currentActivity = (BaseActivity) ActivityNavigator.getCurrentActivity();
        // Returns without showing anything when there is no current activity or it is finishing.
        if (currentActivity == null || currentActivity.isFinishing()) return;

        // A fragment already added under the same tag is reused instead of adding a second one.
        DynamicMsgMoreBottomDialogFragment remarkMoreBottomDialogFragment = (DynamicMsgMoreBottomDialogFragment) currentActivity.getSupportFragmentManager().findFragmentByTag("remark_more");
        if (remarkMoreBottomDialogFragment == null)
            remarkMoreBottomDialogFragment = new DynamicMsgMoreBottomDialogFragment();
        Bundle b = new Bundle();
        User user = new User();
        user.setAvatar(remarkInfo.getUserAvatar());
        user.setName(remarkInfo.getUserName());
        user.setUserId(remarkInfo.getUserId());
        Remark remark = new Remark();
        remark.setUser(user);
        remark.setContent(remarkInfo.getContent());
        remark.setId(remarkInfo.getId());
        remark.setReportType(remarkInfo.getReportType());
        b.putParcelable("remark_detail", remark);
        remarkMoreBottomDialogFragment.setArguments(b);

        // A visible instance is dismissed first so show() can add it again with the new arguments.
        if (remarkMoreBottomDialogFragment.isVisible()) {
            remarkMoreBottomDialogFragment.dismiss();
        }
        remarkMoreBottomDialogFragment.show(currentActivity.getSupportFragmentManager(), "remark_more");
        // show() only commits a transaction. Running it now creates the dialog, so getDialog()
        // returns it for the cast below.
        currentActivity.getSupportFragmentManager().executePendingTransactions();
        Dialog dialog = remarkMoreBottomDialogFragment.getDialog();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        bottomSheetDialog.setCanceledOnTouchOutside(true);
    }
}
