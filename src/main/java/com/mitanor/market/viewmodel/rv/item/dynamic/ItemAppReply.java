/*
 * Renders a notification row for a reply or mention on a game, an UP resource or feedback. The int
 * type given to the constructor selects the labels, placeholders, visibility and click targets.
 * convert builds the quoted line, the type label, the app name and the reply text from the held
 * AppReplyInfo, then sends taps from five views into onItemClick. showMoreDialog wraps the reply's
 * author and content in a Remark for the shared "remark_more" bottom sheet. setReplyInfo must be
 * called before convert or any tap.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAppReplyBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.dynamic.AppReplyInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.dialog.DynamicMsgMoreBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

/**
 * <pre>
 *     @desc : App(游戏/up)评论回复动态 的item
 * </pre>
 */
public class ItemAppReply extends BaseItemMineMultItem {
    public AppReplyInfo replyInfo;
    /**
     * The code branches on 1, 10, 15, 16 and 17. Types 1 and 10 use game wording and screens, 15
     * and 16 use UP resource ones, and 17 only gets a label and toasts.
     */
    public int type;

    public ItemAppReply(int type) {
        this.type = type;
    }

    private void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.idClRoot:
            case R.id.idRemarkContent:
            case R.id.idTvReplyContent:
                // The comment id is stored first, but only types 1 and 10 use it to open the reply
                // screen. Types 15 and 16 open the UP resource detail on tab 1 by appId, and other
                // types do nothing.
                bundle.putInt("remark_id", replyInfo.getCommentId());
                if (type == 1 || type == 10) {
                    bundle.putInt("remark_type", 100);
                    ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
                } else if (type == 15 || type == 16) {
                    UpResDetailActivity.startWithTab(replyInfo.getAppId(), 1);
                }
                break;
            case R.id.idClUserContent:
                bundle.putInt("personal_space_user", replyInfo.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idGameCl:
                // If appId is above 0, types 1 and 10 open game detail and 15 and 16 open the UP
                // resource. Otherwise a toast is shown whose text depends on type, and type 17
                // gets the UP resource text.
                if (replyInfo.getAppId() > 0) {
                    if (type == 1 || type == 10) {
                        NewAppDetailActivity.launch(replyInfo.getAppId(), replyInfo.getAppType());
                    } else if (type == 15 || type == 16) {
                        UpResDetailActivity.startWithTab(replyInfo.getAppId(), 1);
                    }
                } else {
                    if (type == 1 || type == 10) {
                        ToastHelper.showIfNotEmpty("该游戏已不存在");
                    } else if (type == 15 || type == 16 || type == 17) {
                        ToastHelper.showIfNotEmpty("该UP资源已不存在");
                    }
                }

                break;
        }
    }

    /**
     * <pre>
     *     desc  : 展示更多弹窗
     * </pre>
     */
    public final void showMoreDialog(int remarkPosition) {
        // Returns early when redirectIfNotLogin() is true or when no live activity is current.
        if (redirectIfNotLogin()) return;
        BaseActivity currentActivity = (BaseActivity) ActivityNavigator.getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) return;

        // Reuses a fragment already under the tag instead of stacking a second one.
        DynamicMsgMoreBottomDialogFragment remarkMoreBottomDialogFragment = (DynamicMsgMoreBottomDialogFragment) currentActivity.getSupportFragmentManager().findFragmentByTag("remark_more");
        if (remarkMoreBottomDialogFragment == null)
            remarkMoreBottomDialogFragment = new DynamicMsgMoreBottomDialogFragment();
        Bundle b = new Bundle();
        User user = new User();
        user.setUserId(replyInfo.getUserId());
        user.setName(replyInfo.getUserName());
        user.setAvatar(replyInfo.getUserAvatar());
        Remark remark = new Remark();
        remark.setUser(user);
        remark.setContent(replyInfo.getContent());
        // The Remark carries the reply's own id, not the comment id used for navigation.
        remark.setId(replyInfo.getId());
        remark.setReportType(replyInfo.getReportType());
        b.putParcelable("remark_detail", remark);
        remarkMoreBottomDialogFragment.setArguments(b);

        // Dismissed first so the same instance can be shown again with the fresh arguments.
        if (remarkMoreBottomDialogFragment.isVisible()) {
            remarkMoreBottomDialogFragment.dismiss();
        }
        remarkMoreBottomDialogFragment.show(currentActivity.getSupportFragmentManager(), "remark_more");
        // Forces the show transaction to run now, so getDialog() returns the created dialog for
        // the cast and setting below.
        currentActivity.getSupportFragmentManager().executePendingTransactions();
        Dialog dialog = remarkMoreBottomDialogFragment.getDialog();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        bottomSheetDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 设置长按事件
     */
    public final void setLongClickListeners(final View[] views, View.OnLongClickListener onLongClickListener) {
        // A null array does nothing and null entries are skipped.
        if (views == null) {
            return;
        }
        for (View v : views) {
            if (v == null) continue;
            v.setOnLongClickListener(onLongClickListener);
        }
    }

    public void setReplyInfo(AppReplyInfo replyInfo) {
        this.replyInfo = replyInfo;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemAppReplyBinding binding = (ItemAppReplyBinding) holder.getBinding();
        // 回复相关
        if (TextUtils.isEmpty(replyInfo.getQuoteName()) || TextUtils.isEmpty(replyInfo.getQuoteContent())) {
            binding.remarkContentText.setText("该内容已被删除");
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableStringBuilder quoteSpan = BfUtils.buildGreenTaggedTextWithSpace(replyInfo.getQuoteContent());
            // The prefix is "@", then the name, then a full-width colon, so its length is the name
            // length + 2. For the name "Tom", "@Tom：" has 5 chars, and both spans cover all of it.
            String at = "@" + replyInfo.getQuoteName() + "：";
            SpannableString spContent = new SpannableString(at);
            spContent.setSpan(new ForegroundColorSpan(binding.remarkContentText.getContext().getResources().getColor(R.color.black_3)), 0, replyInfo.getQuoteName().length() + 2, 0);
            // AbsoluteSizeSpan with a single int takes the size in pixels.
            spContent.setSpan(new AbsoluteSizeSpan(40), 0, replyInfo.getQuoteName().length() + 2, 0);
            spannableStringBuilder.append(spContent);
            // The quoted content follows the coloured prefix and is tagged by the same helper used
            // for the reply text.
            spannableStringBuilder.append(quoteSpan);
            binding.remarkContentText.setText(spannableStringBuilder);
        }

        // 动态类型
        String remarkTypeContent;
        // default falls through into case 10. Type 1 and any unlisted type get the game review
        // label with the quote hidden; only type 10 changes the label and shows the quote.
        switch (type) {
            default:
            case 10:
                binding.remarkContentText.setVisibility(View.GONE);
                remarkTypeContent = "在游戏中点评了我";

                if (type == 10) {
                    remarkTypeContent = "在回复中@我";
                    binding.remarkContentText.setVisibility(View.VISIBLE);
                }
                break;
            case 15:
                binding.remarkContentText.setVisibility(View.GONE);
                remarkTypeContent = "在UP资源中点评了我";
                break;
            case 16:
                // Only the mention types 10 and 16 show the quoted line; 15 and 17 hide it.
                binding.remarkContentText.setVisibility(View.VISIBLE);
                remarkTypeContent = "在UP资源的回复中@我";
                break;
            case 17:
                binding.remarkContentText.setVisibility(View.GONE);
                remarkTypeContent = "回复了我反馈的问题";
                break;
        }
        binding.remarkTypeText.setText(remarkTypeContent);
        // 游戏名称
        if (!TextUtils.isEmpty(replyInfo.getAppName())) {
            binding.gameNameText.setText(replyInfo.getAppName());
        } else {
            if (type == 1 || type == 10) {
                binding.gameNameText.setText("该游戏已不存在");
            } else if (type == 15 || type == 16 || type == 17) {
                binding.gameNameText.setText("该UP资源已不存在");
            }
        }

        binding.replyContentText.setText(BfUtils.buildGreenTaggedTextWithSpace(replyInfo.getContent()));

        // Each of the five views is debounced on its own, and all taps go to onItemClick, which
        // dispatches on the view id.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.rootLayout,
                binding.userContentLayout,
                binding.gameLayout,
                binding.remarkContentText,
                binding.replyContentText}, view -> onItemClick(view));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_app_reply;
    }

    public int getType() {
        return type;
    }

    public AppReplyInfo getReplyInfo() {
        return replyInfo;
    }
}
