/*
 * Shows a list of replies to a remark inside a refreshable list, one spannable text per row that
 * can carry a prefix naming the quoted user, a clickable link to that user's space and an optional
 * badge. initView reads the refusal text from the loaded config, then builds a binding adapter
 * over the parent view model's items when they exist, or over the list passed in. Taps post the
 * reply id and author name on the bus or open a device topic. Long presses open one shared bottom
 * sheet. needLogin guards every action and opens the login page when no user info is stored.
 */
package com.mitanor.market.ui.part;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import annotation.NotNull;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRemarkReplyBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.ReplyMoreBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.other.RemarkReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.LongPressLinkMovementMethod;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.span.DrawableSpan;

import app.storage2.SpUtils;

import viewmodel.BaseVM;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are bound to RemarkReply items held in an ObservableList, so changes to that list can reach
 * the adapter.
 */
public class RemarkReplyPart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<RemarkReply>> {
    /**
     * 是否自动放入rv
     */
    public boolean autoRv = true;
    /**
     * Text shown in place of the content of a refused reply. It stays null when the config gives
     * no non-empty value, and the row then falls back to the empty-content placeholder.
     */
    public String refuseComment;

    public RemarkReplyPart(Context context, BaseActivity activity, PVM pvm) {
        super(context, activity, pvm);
    }

    public RemarkReplyPart(Context context, ObservableList<RemarkReply> replies) {
        super(context, replies);
    }

    public RemarkReplyPart(Context context, BaseActivity baseActivity, ObservableList<RemarkReply> remarkReplies) {
        super(context, baseActivity, remarkReplies);
    }

    public RemarkReplyPart(Context context, BaseFragment baseFragment, ObservableList<RemarkReply> remarkReplies) {
        super(context, baseFragment, remarkReplies);
    }

    public RemarkReplyPart(Context context, BaseActivity baseActivity, BaseFragment baseFragment, ObservableList<RemarkReply> remarkReplies) {
        super(context, baseActivity, baseFragment, remarkReplies);
    }

    public RemarkReplyPart(Context context, BaseActivity baseActivity, BaseFragment baseFragment, PVM pvm) {
        super(context, baseActivity, baseFragment, pvm);
    }

    /**
     * Only delegates to the superclass. It is kept as an override point.
     */
    @Override
    public int getVariableId() {
        return super.getVariableId();
    }

    public boolean isAutoRv() {
        return autoRv;
    }

    /**
     * Returns this so it can be chained. The flag is read only when initView builds the adapter,
     * so it must be set before that call to take effect.
     */
    public RemarkReplyPart setAutoRv(boolean autoRv) {
        this.autoRv = autoRv;
        return this;
    }

    @Override
    public void initView() {
        // Each level of the config is null-checked because any of them may be absent.
        // refuseComment keeps its earlier value unless a non-empty text is found.
        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig != null && bfConfig.getSystem() != null && bfConfig.getSystem().getLang() != null) {
            if (!TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment())) {
                refuseComment = bfConfig.getSystem().getLang().getRefuserComment();
            }
        }
        binding.tvNoData.setText("暂无信息");
        binding.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The parent view model's item list wins when both it and the list are non-null. Otherwise
        // the list given to the constructor is used. autoRv is passed on to the adapter here.
        recyclerAdapter = new BaseRecylerViewBindingAdapter<ItemRvRemarkReplyBinding, BaseVM<?>, RemarkReply>(R.layout.item_rv_remark_reply,
                parentViewModel != null && parentViewModel.getItems() != null ? parentViewModel.getItems() : data, autoRv) {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvRemarkReplyBinding> holder, RemarkReply remarkReply, int position) {
                super.onBindItemView(holder, remarkReply, position);
                ItemRvRemarkReplyBinding itemRvRemarkReplyBinding = holder.getBinding();
                BfUtils.bindDiscussionUser(itemRvRemarkReplyBinding.userPart, remarkReply.getUser());
                String content;
                // A refused reply never shows its own content, even when that content is
                // non-empty.
                if (remarkReply.isRefuse()) {
                    content = refuseComment;
                } else {
                    content = remarkReply.getContent();
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The reply prefix is built only for replies that quote another one, shown by a
                // quote id above zero. Replies with an id of zero or below start directly with the
                // content.
                if (remarkReply.getQuoteId() > 0) {
                    RemarkReply replies = remarkReply.getQuote();
                    SpannableString replyString = new SpannableString("回复");
                    replyString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_3)), 0,
                            replyString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.append(replyString);
                    String userName = "匿名用户";
                    // Defaults used when the quoted reply is missing or has no positive id. In
                    // that case the name stays the anonymous default, and no clickable link is
                    // added.
                    long userId = 0;
                    boolean isOther = true;
                    if (replies != null && replies.getId() > 0) {
                        if (replies.getUser() != null) {
                            userId = replies.getUser().getUserId();
                        }
                        // A quoted reply with no user is treated as "other": its name is empty and
                        // its id is 0, and buildDisplayName decides what text to show for it.
                        isOther = replies.getUser() == null;
                        userName = replies.getUser() == null ? "" : replies.getUser().getName();
                        userName = BfUtils.buildDisplayName(isOther, userName, userId);
                        SpannableString quoteName = new SpannableString(" " + userName + "：");
                        // The lambda-like anonymous class needs an effectively final copy, because
                        // userId is reassigned above.
                        long finalUserId = userId;
                        quoteName.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Bundle bundle = new Bundle();
                                // The user id is narrowed to int when stored in the bundle for the
                                // personal space screen.
                                bundle.putInt("personal_space_user", (int) finalUserId);
                                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // Keeps the link color but removes the default underline that
                                // ClickableSpan draws.
                                ds.setColor(ds.linkColor);
                                ds.setUnderlineText(false);
                            }
                        }, 0, quoteName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        quoteName.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14)), 0,
                                quoteName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        quoteName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_9)), 0,
                                quoteName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        builder.append(quoteName);
                    } else {
                        // Same size and color as the named prefix, but with no click target,
                        // because there is no user to open.
                        SpannableString quoteName = new SpannableString(" 匿名用户：");
                        quoteName.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14)), 0,
                                quoteName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        quoteName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_9)), 0,
                                quoteName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        builder.append(quoteName);
                    }
                    // When the trimmed display name equals this fixed editor name, a badge icon
                    // follows it. The check also runs against the anonymous default, so that case
                    // never matches.
                    if (TextUtils.equals(userName.trim(), "百分网小编")) {
                        // Two spaces: the first gives the badge some spacing, and the drawable
                        // span covers only the second character, range 1 to 2.
                        SpannableString quoteName = new SpannableString("  ");
                        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_bf_type);
                        // The badge is added only if the drawable can be loaded. Otherwise nothing
                        // is appended.
                        if (drawable != null) {
                            int iconSize = SizeUtils.dp2px(12);
                            drawable.setBounds(0, 0, iconSize, iconSize);
                            DrawableSpan drawableSpan = new DrawableSpan(drawable);
                            quoteName.setSpan(drawableSpan, 1, 2, 1);
                            builder.append(quoteName);
                        }
                    }
                }
                // A single space always separates any prefix from the content text.
                SpannableString replyString = new SpannableString(" ");
                replyString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_3)), 0,
                        replyString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.append(replyString);
                // Empty or null content, for example a refused reply with no configured refusal
                // text, is shown as a placeholder string. The content is then styled with green
                // tags at 14.
                builder.append(BfUtils.buildTaggedText(TextUtils.isEmpty(content) ? "暂无内容" : content,
                        R.color.green_31BC63, 14, true));
                itemRvRemarkReplyBinding.remarkContentText.setText(builder);
                // A link movement method is needed for the ClickableSpan on the quoted name to
                // receive taps. This one is also set to handle long presses.
                itemRvRemarkReplyBinding.remarkContentText.setMovementMethod(LongPressLinkMovementMethod.obtainInstance());
                List<String> image = remarkReply.getImages();
                // A null image list is treated as empty, so the images area is hidden.
                if (image == null) {
                    image = new ArrayList<>();
                }
                if (image.size() > 0) {
                    // A new image part is attached on every bind, so a recycled row shows only the
                    // current reply's images.
                    new RemarkListImgsPart<>(context, activity, image)
                            .setAllShow(true)
                            .attachBinding(itemRvRemarkReplyBinding.imagesPart);
                    itemRvRemarkReplyBinding.imagesPart.clRoot.setVisibility(View.VISIBLE);
                } else {
                    itemRvRemarkReplyBinding.imagesPart.clRoot.setVisibility(View.GONE);
                }
                // Debounced single clicks on the five row views all go to onItemClick, which
                // branches on the view id.
                ClickUtils.applySingleDebouncing(new View[]{itemRvRemarkReplyBinding.userPart.tvUserName,
                                itemRvRemarkReplyBinding.rootLayout,
                                itemRvRemarkReplyBinding.remarkDateText,
                                itemRvRemarkReplyBinding.deviceNameText,
                                itemRvRemarkReplyBinding.remarkContentText},
                        view -> onItemClick(remarkReply, itemRvRemarkReplyBinding, view));
                // The same views, listed in a different order, receive the long-press handler.
                // Order makes no difference here.
                setLongClickListeners(
                        new View[]{itemRvRemarkReplyBinding.rootLayout,
                                itemRvRemarkReplyBinding.userPart.tvUserName,
                                itemRvRemarkReplyBinding.remarkDateText,
                                itemRvRemarkReplyBinding.deviceNameText,
                                itemRvRemarkReplyBinding.remarkContentText},
                        view -> onItemLongClick(holder, remarkReply, view));
            }

            private void onItemClick(RemarkReply itemData, ItemRvRemarkReplyBinding itemRvRemarkReplyBinding, View v) {
                // Without a login every click only opens the login page.
                if (needLogin())
                    return;
                switch (v.getId()) {
                    case R.id.idClRoot:
                    case R.id.idTvRemarkContent:
                    case R.id.idTvRemarkDate:
                    case R.id.idTvUserName:
                        if (needLogin())
                            return;
                        // A selection inside the content text means the user is selecting text, so
                        // the tap is not treated as a reply action.
                        if (itemRvRemarkReplyBinding.remarkContentText.getSelectionStart() != -1
                                || itemRvRemarkReplyBinding.remarkContentText.getSelectionEnd() != -1) {
                            return;
                        }
                        // Sends the reply id and the author's display name under a fixed bus tag.
                        // Any subscriber to that tag, for example an input box, can then address
                        // the reply.
                        BusUtils.post("remarkReplyUserNameTag", new Pair<>(itemData.getId(), getUserDisplayName(itemData)));
                        break;
                    // A tap on the device name opens the topic named after the author's device,
                    // and only when the reply has a user.
                    case R.id.idTvDeviceName:
                        if (itemData.getUser() != null) {
                            TopicDetailActivity.startByTopicName(itemData.getUser().getDeviceName());
                        }
                        break;
                }
            }

            // Always returns true, so the long press is consumed even when login is needed or no
            // sheet is shown.
            private boolean onItemLongClick(BaseBindingViewHolder<ItemRvRemarkReplyBinding> holder, RemarkReply remarkReply, View v) {
                if (!needLogin()
                        && activity != null
                        && !activity.isFinishing()) {
                    // The fragment is looked up by its tag first, so repeated long presses reuse
                    // one instance and do not stack dialogs.
                    ReplyMoreBottomDialogFragment replyMoreBottomDialogFragment =
                            (ReplyMoreBottomDialogFragment) activity
                                    .getSupportFragmentManager()
                                    .findFragmentByTag("reply_more");
                    if (replyMoreBottomDialogFragment == null) {
                        replyMoreBottomDialogFragment = new ReplyMoreBottomDialogFragment();
                    }
                    // Arguments are set and the sheet is shown only when it is not already added
                    // or visible.
                    if (!replyMoreBottomDialogFragment.isVisible()
                            && !replyMoreBottomDialogFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("reply_position", holder.getAbsoluteAdapterPosition());
                        bundle.putParcelable("remark_reply_detail", remarkReply);
                        // This cast requires the parent view model to be a RemarkReplyVM. The
                        // remark type 2 that follows is fixed for replies.
                        bundle.putInt("app_bottom_version_type",
                                ((RemarkReplyVM) parentViewModel).getRemarkType());
                        bundle.putInt("remark_type", 2);
                        replyMoreBottomDialogFragment.setArguments(bundle);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        replyMoreBottomDialogFragment.show(fragmentManager, "reply_more");
                        // Running pending transactions right away creates the dialog, so getDialog
                        // returns it before the outside-touch setting is applied.
                        fragmentManager.executePendingTransactions();
                        ((BottomSheetDialog) replyMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                    }
                }
                return true;
            }
        };
        // Runs after recyclerAdapter has been assigned above.
        super.initView();
    }

    /**
     * Logged in means the stored "userInfo" string is non-empty. Otherwise the login page is
     * opened as a side effect, and true tells the caller to stop.
     */
    public final boolean needLogin() {
        if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        } else {
            return false;
        }
    }

    @NotNull
    public final String getUserDisplayName(RemarkReply itemData) {
        String userName = itemData.getUser() == null ? "" : itemData.getUser().getName();
        long userId = itemData.getUser() == null ? 0 : itemData.getUser().getUserId();
        boolean isOther = itemData.getUser() == null;
        return BfUtils.buildDisplayName(isOther, userName, userId);
    }

    /**
     * 统一绑定长按事件（自动忽略 null）。
     */
    public final void setLongClickListeners(View[] views, View.OnLongClickListener listener) {
        // A null array is ignored as a whole, and null entries are skipped one by one.
        if (views == null) return;
        for (View view : views) {
            if (view != null) {
                view.setOnLongClickListener(listener);
            }
        }
    }
}
