/*
 * Binds one comment on a collection in a feed list and turns taps on its views into navigation or
 * a like toggle. convert tags the row root with this item, sets the like icon from replyInfo and
 * sends debounced clicks to handleClick. handleClick opens the collection, a topic, the author's
 * space or the reply screen, or asks appDetailRepo to like or unlike. Like callbacks update
 * replyInfo, and they touch the views only while the root tag still points at this item.
 * showMoreDialog builds a Remark from replyInfo and shows it in a bottom sheet. replyInfo must be
 * set before convert, handleClick or showMoreDialog run.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemDynamicCollectionRemarkBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.dynamic.CollectionReplyInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.DynamicMsgMoreBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

/**
 * Inherits redirectIfNotLogin, which gates most taps here and the more dialog.
 */
public class ItemCollectionRemark extends BaseItemMineMultItem {
    /**
     * Every handler reads this object when it runs, so a like result written here is what later
     * binds see.
     */
    public CollectionReplyInfo replyInfo;
    public int itemIndex;
    /**
     * Each item has its own repository instance, used only for the like and unlike requests in
     * handleClick.
     */
    public AppDetailRePo appDetailRepo = new AppDetailRePo();

    @Override
    @SuppressLint("NonConstantResourceId")
    public void convert(BaseBindingViewHolder holder, int position) {
        // The cast requires the holder to be inflated from item_dynamic_collection_remark, the
        // layout returned by getItemLayoutId.
        ItemDynamicCollectionRemarkBinding dataBinding = (ItemDynamicCollectionRemarkBinding) holder.getBinding();
        // Storing this item in the root's tag lets an async like callback check whether a recycled
        // row still shows this item. The click lambda below captures position at bind time.
        dataBinding.getRoot().setTag(R.id.idClRoot, this);
        //设置是否点赞图标
        dataBinding.ivLike.setImageResource(replyInfo.isThumb() ? R.drawable.ic_liked : R.drawable.ic_unlike);
        //设置点击监听
        ClickUtils.applySingleDebouncing(new View[]{dataBinding.clRoot, dataBinding.clAppContent, dataBinding.tvRemarkContent, dataBinding.ivLike,
                dataBinding.mtvGameName, dataBinding.tvLikeNums, dataBinding.clCollection}, view -> handleClick(position, dataBinding, view));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_dynamic_collection_remark;
    }

    public void setReplyInfo(CollectionReplyInfo replyInfo) {
        this.replyInfo = replyInfo;
    }

    /**
     * 设置长按监听
     *
     * @param view            view
     * @param commentOnLongCl 长按事件监听
     */
    public final void setLongClickListeners(final View[] view, View.OnLongClickListener commentOnLongCl) {
        // A null array is ignored and null entries are skipped.
        if (view == null) return;
        for (View v : view) {
            if (v != null) {
                v.setOnLongClickListener(commentOnLongCl);
            }
        }
    }

    /**
     * 处理评论点击
     *
     * @param position 位置
     * @param binding  item binding
     * @param view     view
     */
    private void handleClick(int position, ItemDynamicCollectionRemarkBinding binding, View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        // The collection and topic targets are handled before the login check, so they work
        // without a login. Their early returns keep them out of the switch.
        if (id == R.id.idCollectionCl) {
            // A thread id of 0 or less is treated as a deleted collection, so a toast replaces
            // navigation.
            if (replyInfo.getThreadId() > 0) {
                bundle.putInt("collection_id", replyInfo.getThreadId());
                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
            } else {
                ToastHelper.showIfNotEmpty("该合集已删除");
            }
            return;
        } else if (id == R.id.idMtvGameName) {
            // The topic is looked up by passing the value of getUserDevice as the topic name.
            TopicDetailActivity.startByTopicName(replyInfo.getUserDevice());
            return;
        }

        // Every target below needs a login; when redirectIfNotLogin returns true, the tap ends
        // here.
        if (redirectIfNotLogin()) {
            return;
        }
        switch (id) {
            case R.id.idClAppContent -> {
                bundle.putInt("personal_space_user", replyInfo.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
            }
            case R.id.idClRoot, R.id.idTvRemarkContent -> {
                // Type 101, the bound row position and the comment id go to RemarkReplyActivity.
                bundle.putInt("remark_type", 101);
                bundle.putInt("remark_position", position);
                bundle.putInt("remark_id", replyInfo.getId());
                ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
            }
            case R.id.idIvLike, R.id.idTvLikeNums -> {
                // 喜欢
                if (replyInfo.isThumb()) {
                    // The current like state picks the request: a liked comment is unliked, any
                    // other is liked. The state flips only after a successful response, so a
                    // failed call leaves the data and views unchanged.
                    appDetailRepo.undingCollectionComment(replyInfo.getId(), new ApiSubscriber<Object>() {
                        @Override
                        public void onNext(BaseResponse<Object> data) {
                            super.onNext(data);
                            // The server message is toasted for both success and failure.
                            ToastHelper.showIfNotEmpty(data.getMsg());
                            if (data.isSuccess()) {
                                replyInfo.setThumb(false);
                                // The count is clamped at zero, so unliking at a count of 0 leaves
                                // it at 0 instead of -1.
                                replyInfo.setThumbNum(Math.max(replyInfo.getThumbNum() - 1, 0));
                                // The row may have been recycled for another item while the
                                // request ran. Views change only if the tag set in convert is
                                // still this item. Otherwise only replyInfo changes, and the icon
                                // follows it at the next convert.
                                if (binding.getRoot().getTag(R.id.idClRoot) == ItemCollectionRemark.this) {
                                    binding.ivLike.setImageResource(R.drawable.ic_unlike);
                                    binding.tvLikeNums.setText(String.valueOf(replyInfo.getThumbNum()));
                                }
                            }
                        }
                    });
                } else {
                    appDetailRepo.dingCollectionComment(replyInfo.getId(), new ApiSubscriber<Object>() {
                        @Override
                        public void onNext(BaseResponse<Object> data) {
                            super.onNext(data);
                            ToastHelper.showIfNotEmpty(data.getMsg());
                            if (data.isSuccess()) {
                                replyInfo.setThumb(true);
                                // For example, a count of 7 becomes 8 on success; going up needs
                                // no clamp.
                                replyInfo.setThumbNum(replyInfo.getThumbNum() + 1);
                                if (binding.getRoot().getTag(R.id.idClRoot) == ItemCollectionRemark.this) {
                                    binding.ivLike.setImageResource(R.drawable.ic_liked);
                                    binding.tvLikeNums.setText(String.valueOf(replyInfo.getThumbNum()));
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    //显示更多弹窗
    public final void showMoreDialog() {
        // Requires a login and a live activity; an absent or finishing activity shows nothing.
        if (redirectIfNotLogin()) return;
        AppCompatActivity activity = (AppCompatActivity) ActivityNavigator.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The fragment is reused by tag when the fragment manager already holds it.
        // ItemCollectionReply uses the same tag, so both item types share one menu instance.
        DynamicMsgMoreBottomDialogFragment fragmentMenu = (DynamicMsgMoreBottomDialogFragment) activity
                .getSupportFragmentManager()
                .findFragmentByTag("collection_remark_list_more");
        if (fragmentMenu == null) {
            fragmentMenu = new DynamicMsgMoreBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        // The menu gets a Remark built from replyInfo, carrying author, content, id and report
        // type under the remark_detail key.
        User user = new User();
        user.setUserId(replyInfo.getUserId());
        user.setName(replyInfo.getUserName());
        user.setAvatar(replyInfo.getUserAvatar());
        Remark remarkDetail = new Remark();
        remarkDetail.setUser(user);
        remarkDetail.setContent(replyInfo.getContent());
        remarkDetail.setId(replyInfo.getId());
        remarkDetail.setReportType(replyInfo.getReportType());
        bundle.putParcelable("remark_detail", remarkDetail);
        fragmentMenu.setArguments(bundle);
        // A visible instance is dismissed before show is called again with the same tag.
        if (fragmentMenu.isVisible()) {
            fragmentMenu.dismiss();
        }
        fragmentMenu.show(activity.getSupportFragmentManager(), "collection_remark_list_more");
        // Running pending transactions at once makes show take effect now, so getDialog below can
        // be cast to BottomSheetDialog and configured.
        activity.getSupportFragmentManager().executePendingTransactions();
        BottomSheetDialog dialog = (BottomSheetDialog) fragmentMenu.getDialog();
        // Tapping outside the sheet then closes it.
        dialog.setCanceledOnTouchOutside(true);
    }

    public CollectionReplyInfo getReplyInfo() {
        return replyInfo;
    }
}
