/*
 * Binds one reply to a collection comment in a feed list. convert shows the quote as
 * "@name：content" with the name part styled, or a deletion placeholder, and sends debounced taps
 * to handleClick. handleClick opens the reply screen, the author's space or the collection, none
 * of them gated on login. showMoreDialog needs a login and shares its fragment tag with
 * ItemCollectionRemark, so the two item types reuse one bottom sheet. replyInfo must be set before
 * any of these run.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemDynamicCollectionReplyBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.dynamic.CollectionReplyInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.DynamicMsgMoreBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

public class ItemCollectionReply extends BaseItemMineMultItem {
    public CollectionReplyInfo replyInfo;

    @Override
    @SuppressLint("NonConstantResourceId")
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemDynamicCollectionReplyBinding dataBinding = (ItemDynamicCollectionReplyBinding) holder.getBinding();
        //回复回复
        if (!TextUtils.isEmpty(replyInfo.getQuoteName()) && !TextUtils.isEmpty(replyInfo.getQuoteContent())) {
            String reply = "@" + replyInfo.getQuoteName() + "：" + replyInfo.getQuoteContent();
            SpannableString spannableString = new SpannableString(reply);
            // The end index, name length + 2, covers the "@", the name and the full-width colon.
            // For a name of "Ann" it is 5, spanning "@Ann：".
            spannableString.setSpan(new ForegroundColorSpan(dataBinding.remarkContent.getContext().getResources().getColor(R.color.black_6)), 0, replyInfo.getQuoteName().length() + 2, 0);
            // Size 40 is in pixels, because the single-argument AbsoluteSizeSpan constructor does
            // not use dip.
            spannableString.setSpan(new AbsoluteSizeSpan(40), 0, replyInfo.getQuoteName().length() + 2, 0);
            dataBinding.remarkContent.setText(spannableString);
        } else {
            dataBinding.remarkContent.setText("该内容已被删除");
        }

        //设置点击监听
        ClickUtils.applySingleDebouncing(new View[]{dataBinding.clRoot, dataBinding.clUserContent, dataBinding.collectionCl, dataBinding.remarkContent,
                dataBinding.replyContent}, view -> handleClick(view));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_dynamic_collection_reply;
    }

    public void setReplyInfo(CollectionReplyInfo replyInfo) {
        this.replyInfo = replyInfo;
    }


    /**
     * 处理回复点击
     *
     * @param view view
     */
    private void handleClick(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        switch (id) {
            // Unlike ItemCollectionRemark, this passes getCommentId rather than getId and sends no
            // row position.
            case R.id.idClRoot, R.id.idRemarkContent, R.id.idReplyContent -> {
                bundle.putInt("remark_type", 101);
                bundle.putInt("remark_id", replyInfo.getCommentId());
                ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
            }
            // Opens the reply author's space using getUserId.
            case R.id.idClUserContent -> {
                bundle.putInt("personal_space_user", replyInfo.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
            }
            case R.id.idCollectionCl -> {
                // A thread id of 0 or less is treated as a deleted collection and only toasts.
                if (replyInfo.getThreadId() > 0) {
                    bundle.putInt("collection_id", replyInfo.getThreadId());
                    ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
                } else {
                    ToastHelper.showIfNotEmpty("该合集已删除");
                }
            }
        }
    }

    //显示更多弹窗
    public final void showMoreDialog() {
        // Requires a login and a running activity; otherwise nothing is shown.
        if (redirectIfNotLogin()) return;
        AppCompatActivity activity = (AppCompatActivity) ActivityNavigator.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // An existing fragment under this tag is reused, including one last shown by
        // ItemCollectionRemark.
        DynamicMsgMoreBottomDialogFragment fragmentMenu = (DynamicMsgMoreBottomDialogFragment) activity
                .getSupportFragmentManager()
                .findFragmentByTag("collection_remark_list_more");
        if (fragmentMenu == null) {
            fragmentMenu = new DynamicMsgMoreBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        User user = new User();
        user.setUserId(replyInfo.getUserId());
        user.setName(replyInfo.getUserName());
        user.setAvatar(replyInfo.getUserAvatar());
        Remark remarkDetail = new Remark();
        remarkDetail.setUser(user);
        remarkDetail.setContent(replyInfo.getContent());
        // The menu targets this reply's own id, while a tap on the row opens the comment given by
        // getCommentId.
        remarkDetail.setId(replyInfo.getId());
        remarkDetail.setReportType(replyInfo.getReportType());
        bundle.putParcelable("remark_detail", remarkDetail);
        fragmentMenu.setArguments(bundle);
        if (fragmentMenu.isVisible()) {
            fragmentMenu.dismiss();
        }
        fragmentMenu.show(activity.getSupportFragmentManager(), "collection_remark_list_more");
        // Forces the show transaction to run now, so getDialog below can be cast and configured.
        activity.getSupportFragmentManager().executePendingTransactions();
        BottomSheetDialog dialog = (BottomSheetDialog) fragmentMenu.getDialog();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 设置长按监听
     *
     * @param view            view
     * @param commentOnLongCl 长按事件监听
     */
    public final void setLongClickListeners(final View[] view, View.OnLongClickListener commentOnLongCl) {
        // A null array is ignored, and null entries in it are skipped.
        if (view == null) return;
        for (View v : view) {
            if (v != null) {
                v.setOnLongClickListener(commentOnLongCl);
            }
        }
    }

    public CollectionReplyInfo getReplyInfo() {
        return replyInfo;
    }
}
