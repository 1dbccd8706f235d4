/*
 * Binds one personal-space reply row. convert fills the user header, builds a single styled text
 * of the form "@name [badge] : quoted content" from either the quoted reply or the parent comment,
 * sets the app title, and wires click and long-press handlers. Taps go through onItemClick, which
 * checks the parent comment or app before opening the reply thread or an app detail screen. Long
 * presses open a shared bottom-sheet dialog tagged "reply_more". Its dismiss callback opens the
 * reply thread and, 100 ms later, posts a bus event whose tag and payload depend on whether a
 * dialog was passed back.
 */
package com.mitanor.market.viewmodel.rv.item.personalspace;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvPersonalSpaceRemarkReplyBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.dialog.ReplyMoreBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.LongPressLinkMovementMethod;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

import app.span.DrawableSpan;

import annotation.NotNull;

import viewmodel.BaseVM;

/**
 * @desc 回复item
 */
public class ItemRvPersonalSpaceReply extends BaseItemMineMultItem<BaseVM<?>> {

    /**
     * Reply shown by this row; convert and each callback read this field when they run, so a
     * setter call takes effect at the next bind, tap or dismiss.
     */
    public RemarkReply remarkReply;
    /**
     * Text shown in place of the quoted content when the quoted reply or the parent comment is
     * flagged as refused.
     */
    public String invalidComment;

    public ItemRvPersonalSpaceReply(RemarkReply remarkReply, String invalidComment) {
        this.remarkReply = remarkReply;
        this.invalidComment = invalidComment;
    }

    public String getInvalidComment() {
        return invalidComment;
    }

    public void setInvalidComment(String invalidComment) {
        this.invalidComment = invalidComment;
    }

    public void setRemarkReply(RemarkReply remarkReply) {
        this.remarkReply = remarkReply;
    }

    public RemarkReply getRemarkReply() {
        return remarkReply;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_personal_space_remark_reply;
    }

    /**
     * Rebuilds every view of the row from remarkReply on each bind; the click and long-click
     * setters replace any listener left from an earlier bind of a recycled holder.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, final int position) {
        ItemRvPersonalSpaceRemarkReplyBinding itemRvPersonalSpaceRemarkReplyBinding =
                (ItemRvPersonalSpaceRemarkReplyBinding) holder.getBinding();
        Context context = itemRvPersonalSpaceRemarkReplyBinding.rootLayout.getContext();
        User user = remarkReply.getUser();
        // A missing author maps to 0 and a missing login user to -1, so a logged-out viewer never
        // matches an authorless reply: -1 vs 0 gives type 0, while login 42 and author 42 gives
        // type 1.
        long replyUserId = user == null ? 0 : remarkReply.getUser().getUserId();
        long loginUserId = this.user == null ? -1 : this.user.getUserId();
        itemRvPersonalSpaceRemarkReplyBinding.userMore.setType(loginUserId == replyUserId ? 1 : 0
        );
        BfUtils.bindUserMoreWithTime(itemRvPersonalSpaceRemarkReplyBinding.userMore,
                remarkReply.getUser(), remarkReply.getCreatedAt(), remarkReply.getIpRegion());

        String replyToUsername = "";
        String replyContent = "";
        long replyToUserId = 0;
        // A positive quote id means this reply answers another reply; otherwise the target is the
        // parent comment.
        long quoteId = remarkReply.getQuoteId();

        SpannableStringBuilder replyTo = new SpannableStringBuilder();
        if (quoteId > 0) {
            RemarkReply quote = remarkReply.getQuote();
            // A quote whose id is 0 or below counts as missing: the name stays empty and the
            // deleted placeholder becomes the content.
            if (quote != null && quote.getId() > 0) {
                replyToUserId = quote.getUser() == null ? 0 : quote.getUser().getUserId();
                replyToUsername = quote.getUser() == null ? "" : quote.getUser().getName();
                replyToUsername = BfUtils.buildDisplayName(quote.getUser() == null, replyToUsername, replyToUserId);
                replyContent = quote.isRefuse() ? invalidComment : quote.getContent();
            } else {
                replyContent = "该条内容已被删除";
            }
        } else {
            Remark remark = remarkReply.getComment();
            if (remark != null && remark.getId() > 0) {
                replyToUserId = remark.getUser() == null ? 0 : remark.getUser().getUserId();
                replyToUsername = remark.getUser() == null ? "" : remark.getUser().getName();
                replyToUsername = BfUtils.buildDisplayName(remark.getUser() == null, replyToUsername, replyToUserId);
                replyContent = remark.isIsRefuse() ? invalidComment : remark.getContent();
            } else {
                replyContent = "该条内容已被删除";
            }
        }
        // With an empty target name, such as a deleted target, only the content is shown, with no
        // "@" prefix and no separator.
        boolean emptyUserName = TextUtils.isEmpty(replyToUsername);
        if (!emptyUserName) {
            SpannableString replyToSpan = new SpannableString("@" + replyToUsername);
            replyToSpan.setSpan(
                    new AbsoluteSizeSpan(SizeUtils.sp2px(13)),
                    0,
                    replyToSpan.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            replyToSpan.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_9)),
                    0,
                    replyToSpan.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            replyTo.append(replyToSpan);
            // One fixed account name, compared after trimming, gets a 12 dp badge icon appended
            // after the name.
            if (TextUtils.equals(replyToUsername.trim(), "百分网小编")) {
                SpannableString span = new SpannableString("  ");
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_bf_type);
                if (drawable != null) {
                    int size = SizeUtils.dp2px(12);
                    drawable.setBounds(0, 0, size, size);
                    DrawableSpan drawableSpan = new DrawableSpan(drawable);
                    // The badge covers only the second of the two spaces (range 1 to 2), so the
                    // first space stays as a gap after the name; if the drawable fails to load,
                    // nothing is appended.
                    span.setSpan(drawableSpan, 1, 2, 1);
                    replyTo.append(span);
                }
            }
            // Separator between the name and the quoted text, styled 14 sp in black_3 with normal
            // weight.
            SpannableString maoH = new SpannableString(" : ");
            maoH.setSpan(
                    new AbsoluteSizeSpan(SizeUtils.sp2px(14)),
                    0,
                    maoH.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            maoH.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_3)),
                    0,
                    maoH.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            maoH.setSpan(new StyleSpan(Typeface.NORMAL), 0, maoH.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            replyTo.append(maoH);
        }

        // The content passes through buildTaggedText with the green colour and size 14; the size
        // and colour spans below then cover the whole result, and content equal to the deleted
        // placeholder is greyed with black_9 like the name.
        SpannableStringBuilder myContent = BfUtils.buildTaggedText(replyContent, R.color.green_31BC63, 14, true);
        myContent.setSpan(
                new AbsoluteSizeSpan(SizeUtils.sp2px(14)),
                0,
                myContent.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        myContent.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(
                                context,
                                TextUtils.equals(replyContent, "该条内容已被删除") ? R.color.black_9 : R.color.black_3)),
                0,
                myContent.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        replyTo.append(myContent);
        itemRvPersonalSpaceRemarkReplyBinding.remarkContent.setText(replyTo);

        // Both text views share the instance returned by obtainInstance as their movement method.
        itemRvPersonalSpaceRemarkReplyBinding.remarkContent.setMovementMethod(LongPressLinkMovementMethod.obtainInstance());
        itemRvPersonalSpaceRemarkReplyBinding.replyContent.setMovementMethod(LongPressLinkMovementMethod.obtainInstance());

        // The game title is only set when the reply carries an app; otherwise the view is hidden.
        if (remarkReply.getApp() != null) {
            ViewUtils.setLabelWithSizes(itemRvPersonalSpaceRemarkReplyBinding.gameTitle,
                    remarkReply.getApp().getTitle(),
                    remarkReply.getApp().getTitleColor(),
                    10,
                    10);
        } else {
            itemRvPersonalSpaceRemarkReplyBinding.gameTitle.setVisibility(View.INVISIBLE);
        }

        // Single taps on these views are debounced and then routed by view id in onItemClick.
        ClickUtils.applySingleDebouncing(new View[]{
                        itemRvPersonalSpaceRemarkReplyBinding.rootLayout,
                        itemRvPersonalSpaceRemarkReplyBinding.remarkContentLayout,
                        itemRvPersonalSpaceRemarkReplyBinding.remarkContent,
                        itemRvPersonalSpaceRemarkReplyBinding.replyContent,
                        itemRvPersonalSpaceRemarkReplyBinding.appBgLayout,
                        itemRvPersonalSpaceRemarkReplyBinding.userMore.tvUserName},
                view -> onItemClick(itemRvPersonalSpaceRemarkReplyBinding, view));

        // Long presses on these views open the more-actions dialog; showMoreDialog returns true on
        // every path, so the press is consumed and no tap follows it.
        setLongClickListeners(new View[]{
                        itemRvPersonalSpaceRemarkReplyBinding.rootLayout,
                        itemRvPersonalSpaceRemarkReplyBinding.remarkContentLayout,
                        itemRvPersonalSpaceRemarkReplyBinding.remarkContent,
                        itemRvPersonalSpaceRemarkReplyBinding.appBgLayout,
                        itemRvPersonalSpaceRemarkReplyBinding.replyContent,
                        itemRvPersonalSpaceRemarkReplyBinding.appBgLayout,
                        itemRvPersonalSpaceRemarkReplyBinding.userMore.tvUserName,
                        itemRvPersonalSpaceRemarkReplyBinding.userMore.clRoot},
                view -> showMoreDialog(holder, view)
        );
    }

    /**
     * Routes a tap by the tapped view's id; ids not listed in the switch do nothing.
     */
    private void onItemClick(ItemRvPersonalSpaceRemarkReplyBinding itemRvPersonalSpaceRemarkReplyBinding, View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.idClRemarkContent:
            case R.id.idClRoot:
            case R.id.idTvRemarkContent:
            case R.id.idTvReplyContent:
            case R.id.idTvUserName:
                // Opening the thread requires a parent comment with non-empty content and an
                // attached app; each failed check shows a toast and stops.
                if (remarkReply.getComment() == null || TextUtils.isEmpty(remarkReply.getComment().getContent())) {
                    ToastHelper.showIfNotEmpty("该内容已删除！");
                    return;
                }
                if (remarkReply.getComment() != null && remarkReply.getComment().getApp() == null) {
                    ToastHelper.showIfNotEmpty("该游戏已丢失！");
                    return;
                }
                // Skip navigation while text is being selected
                if (itemRvPersonalSpaceRemarkReplyBinding.remarkContent.getSelectionStart() != -1 ||
                        itemRvPersonalSpaceRemarkReplyBinding.remarkContent.getSelectionEnd() != -1 ||
                        itemRvPersonalSpaceRemarkReplyBinding.replyContent.getSelectionStart() != -1 ||
                        itemRvPersonalSpaceRemarkReplyBinding.replyContent.getSelectionEnd() != -1) {
                    return;
                }
                // Opens the reply thread of the parent comment identified by getCommentId.
                bundle.putInt("remark_type", 100);
                bundle.putInt("remark_id", remarkReply.getCommentId());
                ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
                break;
            case R.id.idIvAppBg:
                if (remarkReply.getApp() == null) {
                    ToastHelper.showIfNotEmpty("该游戏已丢失！");
                    return;
                }
                // Apps of kind 3 or type 101 open the simulator game screen; all others open the
                // regular detail screen with their type passed along.
                if (remarkReply.getApp().getKind() == 3 || remarkReply.getApp().getType() == 101) {
                    SimulatorGameDetailActivity.start(remarkReply.getAppId());
                } else {
                    NewAppDetailActivity.launch(remarkReply.getAppId(), remarkReply.getApp().getType());
                }
                break;
        }
    }

    /**
     * Applies one long-click listener to each non-null view; a null array is ignored, and a view
     * listed twice just receives the same listener again.
     */
    public final void setLongClickListeners(final View[] views, View.OnLongClickListener longClickListener) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }
    }

    /**
     * Returns true on every path, even when the login redirect fires or no usable activity exists,
     * so the long press is always consumed.
     */
    private boolean showMoreDialog(BaseBindingViewHolder holder, View v) {

        if (redirectIfNotLogin()) {
            return true;
        }
        // The cast requires the current activity to be an AppCompatActivity, since the support
        // fragment manager is used below.
        AppCompatActivity activity = (AppCompatActivity) ActivityNavigator.getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            ReplyMoreBottomDialogFragment dialogFragment =
                    (ReplyMoreBottomDialogFragment) activity
                            .getSupportFragmentManager()
                            .findFragmentByTag("reply_more");
            // Reusing the tagged fragment and returning early when it is already added stops
            // repeated long presses from stacking a second dialog.
            if (dialogFragment == null) {
                dialogFragment = new ReplyMoreBottomDialogFragment();
            }

            if (dialogFragment.isVisible() || dialogFragment.isAdded()) {
                return true;
            }
            Bundle bundle = new Bundle();
            // The adapter position is read at press time, so the dialog receives the row's current
            // position rather than the one from bind time.
            bundle.putInt("reply_position", holder.getAbsoluteAdapterPosition());
            bundle.putParcelable("remark_reply_detail", remarkReply);
            bundle.putInt("remark_type", 100);
            bundle.putInt("remark_type", 3);
            dialogFragment.setArguments(bundle);
            // On dismiss, the fragment hands back a dialog and a reply; only the dialog decides
            // which bus event is sent later.
            dialogFragment.setOnDismissCallback((dialog, replyDetail) ->
                    onDialogDismissed(holder, dialog, replyDetail));
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            dialogFragment.show(supportFragmentManager, "reply_more");
            // show only schedules a fragment transaction; running it now lets getDialog on the
            // next line return the created dialog.
            supportFragmentManager.executePendingTransactions();

            BottomSheetDialog dialog = (BottomSheetDialog) dialogFragment.getDialog();
            dialog.setCanceledOnTouchOutside(true);
        }
        return true;
    }

    /**
     * For a missing author this calls buildDisplayName with true, an empty name and id 0;
     * otherwise it passes the author's name and id.
     */
    @NotNull
    public final String getUserDisplayName(RemarkReply remarkReply) {
        String name = remarkReply.getUser() == null ? "" : remarkReply.getUser().getName();
        long id = remarkReply.getUser() == null ? 0 : remarkReply.getUser().getUserId();
        return BfUtils.buildDisplayName(remarkReply.getUser() == null, name, id);
    }

    /**
     * Opens the parent comment's reply thread, then posts the bus event 100 ms later on a Handler
     * bound to the calling thread's looper, so the post runs after startActivity has returned.
     */
    private void onDialogDismissed(BaseBindingViewHolder holder, DialogInterface dialog,
                                   RemarkReply replyDetail) {
        Bundle bundle = new Bundle();
        bundle.putInt("remark_type", 100);
        bundle.putInt("remark_id", remarkReply.getCommentId());
        ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
        Handler handler = new Handler();
        handler.postDelayed(() -> sendReplyBusEvent(dialog, holder), 100);
    }

    /**
     * A null dialog posts the edit tag with the row's position and the reply; a non-null dialog
     * posts the user-name tag with the reply id and the author's display name.
     */
    private void sendReplyBusEvent(DialogInterface dialog, BaseBindingViewHolder holder) {
        if (dialog == null) {
            BusUtils.post("remarkReplyEditTag",
                    new Pair<>(holder.getAbsoluteAdapterPosition(), remarkReply));
        } else {
            BusUtils.post("remarkReplyUserNameTag",
                    new Pair<>(remarkReply.getId(), getUserDisplayName(remarkReply)));
        }
    }
}
