/*
 * Turns a list of remark replies into styled, clickable text lines and shows them in a
 * RecyclerView. Each line holds the replier's name, an optional " 回复 " plus the quoted user's
 * name, a colon, and the reply content. A "查看更多(n)" line may be added at the end. Taps on the
 * content or the row pass the reply's index to the callback. Long presses open a bottom-sheet
 * dialog for that reply. Both first require a login check. initView reads the fields configured
 * through the chained setters and builds the whole list in one pass, so it sees only values set
 * before it runs.
 */
package com.mitanor.market.ui.part;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRemarkReplyItemBinding;
import com.mitanor.market.databinding.PartRemarkReplyListBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.ReplyMoreBottomDialogFragment;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.SpUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.base.BaseBindingView;

import viewmodel.BaseVM;

public class RemarkReplyListPart<PVM extends SrlCommonVM> extends BaseBindingView<PartRemarkReplyListBinding, BaseVM, PVM, ObservableList<RemarkReply>> {

    /**
     * Not used for layout here; it is only forwarded to the long-press dialog under the key
     * "reply_position".
     */
    public int replyPosition;
    /**
     * Picks the list background (100 versus anything else) and is forwarded to the dialog as
     * "app_bottom_version_type"; the expected values are listed in AttributeSource.
     */
    public int remarkType;
    /**
     * Receives the index of the tapped reply; when null, taps do nothing beyond the login check.
     */
    public ResultCallback<Integer> callback;
    /**
     * Total reply count, which can exceed the number of loaded replies; it decides whether the
     * "查看更多" line is shown and supplies the number inside it.
     */
    public int replyCount;
    /**
     * Shown in place of a refused reply's content; when null or empty, the "暂无内容" placeholder is
     * used instead.
     */
    public String refuseText;
    /**
     * Passed unchanged to the adapter constructor when the list is built.
     */
    public boolean autoRv = true;

    public RemarkReplyListPart(Context context, ObservableList<RemarkReply> data) {
        super(context, data);
    }

    public RemarkReplyListPart(Context context, BaseActivity activity, ObservableList<RemarkReply> data) {
        super(context, activity, data);
    }

    public RemarkReplyListPart(Context context, BaseFragment fragment, ObservableList<RemarkReply> data) {
        super(context, fragment, data);
    }

    public RemarkReplyListPart(Context context, BaseActivity activity, BaseFragment fragment, ObservableList<RemarkReply> data) {
        super(context, activity, fragment, data);
    }

    public RemarkReplyListPart(Context context, BaseActivity activity, PVM parentVM) {
        super(context, activity, parentVM);
    }

    public RemarkReplyListPart(Context context, BaseActivity activity, BaseFragment fragment, PVM parentVM) {
        super(context, activity, fragment, parentVM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.part_remark_reply_list;
    }

    @Override
    public int getVariableId() {
        return -1;
    }

    @Override
    public void initView() {
        super.initView();
        // When the parent view model has items, they replace the list given to the constructor.
        if (parentViewModel != null && ((SrlCommonVM) parentViewModel).getItems() != null) {
            this.data = ((SrlCommonVM) parentViewModel).getItems();
        }
        // With nothing to show, both views are hidden and no adapter is set.
        if (data == null || data.size() == 0) {
            binding.clRoot.setVisibility(View.GONE);
            binding.rvRemarkReplies.setVisibility(View.GONE);
            return;
        }
        ObservableArrayList<SpannableStringBuilder> items = new ObservableArrayList<>();

        int size = data.size();
        for (int i = 0; i < size; i++) {
            RemarkReply reply = data.get(i);
            SpannableStringBuilder content = new SpannableStringBuilder();
            User replyUser = reply.getUser();
            RemarkReply quoteReply = reply.getQuote();
            // A missing user gives id 0, and buildDisplayName is told the user is missing, so it
            // can produce fallback text.
            long userId = replyUser == null ? 0 : replyUser.getUserId();
            // The name span is made clickable and opens that user's personal space;
            // updateDrawState keeps it in black_9 with no underline.
            SpannableStringBuilder replyer = new SpannableStringBuilder(BfUtils.buildColoredText(context, BfUtils.buildDisplayName(replyUser == null, replyUser == null ? "" : replyUser.getName(), userId), R.color.black_9, 13));
            replyer.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The long id is narrowed to int for the call.
                    PersonalSpaceActivity.startPersonalSpace((int) userId);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.black_9));
                    ds.setUnderlineText(false);
                }
            }, 0, replyer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.append(replyer);
            // The quote part is added only for a quote with a positive id. With a quote the line
            // reads "A 回复 B : text"; otherwise it reads "A : text".
            if (quoteReply != null && quoteReply.getId() > 0) {
                SpannableString reply2 = new SpannableString(" 回复 ");
                reply2.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13)), 0, reply2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                reply2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_3)), 0, reply2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.append(reply2);
                long quoteUserId = quoteReply.getUser() == null ? 0 : quoteReply.getUser().getUserId();
                SpannableStringBuilder quoteUser = new SpannableStringBuilder(BfUtils.buildColoredText(context, BfUtils.buildDisplayName(quoteReply.getUser() == null, quoteReply.getUser() == null ? "" : quoteReply.getUser().getName(), quoteUserId), R.color.black_9, 13));
                quoteUser.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PersonalSpaceActivity.startPersonalSpace((int) quoteUserId);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.black_9));
                        ds.setUnderlineText(false);
                    }
                }, 0, quoteUser.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.append(quoteUser);
            }
            content.append(BfUtils.buildColoredText(context, " : ", R.color.black_9, 13));
            // Refused replies show refuseText. If the chosen text is null or empty, the
            // placeholder is used, so a line never ends with an empty content part.
            String tempContent = reply.isRefuse() ? refuseText : reply.getContent();
            if (TextUtils.isEmpty(tempContent)) {
                tempContent = "暂无内容";
            }
            // buildTaggedText styles tagged parts in green at size 12. The whole content then gets
            // a black_3 colour span and a clickable span covering its full range.
            SpannableStringBuilder replyContent = BfUtils.buildTaggedText(tempContent, R.color.green_31BC63, 12, false);
            replyContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_3)), 0, replyContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Copies the loop index into a variable the anonymous span can capture; it is the
            // index into data.
            int position = i;
            replyContent.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // checkLogin returns true when the user is not logged in, after opening the
                    // login page, so the callback is skipped.
                    if (checkLogin()) {
                        return;
                    }
                    if (callback != null) {
                        callback.onResult(position);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.black_3));
                    ds.setUnderlineText(false);
                }
            }, 0, replyContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.append(replyContent);
            items.add(content);

        }
        //加载更多Part
        if (replyCount >= size && replyCount >= 3 && size >= 3) {
            SpannableStringBuilder content = new SpannableStringBuilder();
            String moreText = "查看更多(" + replyCount + ")";
            SpannableString reply2 = new SpannableString(moreText);
            reply2.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13)), 0, moreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_31BC63)), 0,
                    moreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.append(reply2);
            items.add(content);
        }
        binding.rvRemarkReplies.setHasFixedSize(true);
        // The adapter works on the prepared span list, not on data. Row i matches data index i
        // except for the trailing more line.
        binding.rvRemarkReplies.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvRemarkReplyItemBinding, BaseVM<?>, SpannableStringBuilder>(R.layout.item_rv_remark_reply_item, items, autoRv) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvRemarkReplyItemBinding> holder, SpannableStringBuilder spannableStringBuilder, int i) {
                super.onBindItemView(holder, spannableStringBuilder, i);
                ItemRvRemarkReplyItemBinding binding = holder.getBinding();
                binding.replyContent.setRichContent(spannableStringBuilder);
                // Row clicks are debounced, so rapid repeat taps on the container trigger only one
                // click.
                ClickUtils.applySingleDebouncing(new View[]{binding.container}, v -> {
                    onItemClick(binding, i, v);
                });

                setLongClickListeners(new View[]{binding.container, binding.replyContent}, v -> {
                    return onItemLongClick(i, v);
                });
            }

            private void onItemClick(ItemRvRemarkReplyItemBinding binding, int i, View v) {
                if (checkLogin()) {
                    return;
                }
                // Both selection ends being -1 means no text is selected in the rich text view.
                // Only then does the tap reach the callback, so taps made while text is selected
                // do not count as a reply click.
                int startSelect = binding.replyContent.getSelectionStart();
                int endSelect = binding.replyContent.getSelectionEnd();
                if (startSelect == -1 && endSelect == -1) {
                    if (callback != null) {
                        callback.onResult(i);
                    }
                }
            }

            private boolean onItemLongClick(int i, View v) {
                // Guards the more line, whose index equals data.size(). Returning false leaves the
                // long click unconsumed and opens no dialog.
                if (i >= data.size()) {
                    return false;
                }
                if (checkLogin()) {
                    return true;
                } else {
                    // No dialog is shown for a missing or finishing activity, but the long press
                    // is still consumed.
                    if(activity == null || activity.isFinishing()) return true;
                    // Reuses the fragment registered under "reply_more". If it is already added or
                    // visible, nothing happens, which keeps a second long press from showing a
                    // duplicate sheet.
                    ReplyMoreBottomDialogFragment replyMoreBottomDialogFragment = (ReplyMoreBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("reply_more");
                    if (replyMoreBottomDialogFragment == null) {
                        replyMoreBottomDialogFragment = new ReplyMoreBottomDialogFragment();
                    }
                    if(replyMoreBottomDialogFragment.isVisible() || replyMoreBottomDialogFragment.isAdded()){
                        return true;
                    }
                    RemarkReply remarkReply = data.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putInt("reply_position", replyPosition);
                    bundle.putParcelable("remark_reply_detail", remarkReply);
                    bundle.putInt("app_bottom_version_type", remarkType);
                    // Always 1 here, unlike the remarkType value passed on the line above.
                    bundle.putInt("remark_type", 1);
                    replyMoreBottomDialogFragment.setArguments(bundle);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    replyMoreBottomDialogFragment.show(fragmentManager, "reply_more");
                    // show only schedules the transaction. Running it now creates the dialog, so
                    // getDialog returns it for the next call, and the cast assumes it is a
                    // BottomSheetDialog.
                    fragmentManager.executePendingTransactions();
                    BottomSheetDialog dialog = (BottomSheetDialog) replyMoreBottomDialogFragment.getDialog();
                    dialog.setCanceledOnTouchOutside(true);

                }
                return true;
            }

        });
        // Type 100 (AttributeSource.TYPE_100) gets its own background; all other types share the
        // grey one.
        if (remarkType == 100) {
            binding.rvRemarkReplies.setBackgroundResource(R.drawable.shape_bg_f8_6);
        } else {
            binding.rvRemarkReplies.setBackgroundResource(R.drawable.shape_grey_f5);
        }
        // Both views are made visible again, because an earlier empty build may have hidden them.
        binding.clRoot.setVisibility(View.VISIBLE);
        binding.rvRemarkReplies.setVisibility(View.VISIBLE);
    }

    /**
     * 检查用户是否登录，未登录时打开登录页
     *
     * @return 当前用户未登录时返回 true
     */
    public final boolean checkLogin() {
        //获取当前用户登录信息
        String loginUserResultInfo = SpUtils.getInstance().getString("userInfo");
        // Login state is judged only by whether the stored "userInfo" string is empty; the content
        // of that string is not checked.
        if (TextUtils.isEmpty(loginUserResultInfo)) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        } else {
            return false;
        }
    }

    public boolean isAutoRv() {
        return autoRv;
    }

    /**
     * The setters return this so calls can be chained before the view builds its list.
     */
    public RemarkReplyListPart setReplyCount(int replyCount) {
        this.replyCount = replyCount;
        return this;
    }

    public int getRemarkType() {
        return remarkType;
    }

    /**
     * 设置当前是哪一个页面的评论回复
     *
     * @param remarkType {@link com.mitanor.market.ui.part.RemarkReplyListPart.AttributeSource}
     * @return RemarkReplyListPart
     */
    public RemarkReplyListPart setRemarkType(int remarkType) {
        this.remarkType = remarkType;
        return this;
    }

    public int getReplyCount() {
        return replyCount;
    }

    /**
     * The argument is stored as replyPosition and used only in the long-press dialog bundle.
     */
    public RemarkReplyListPart setReplyPosition(int remarkPosition) {
        this.replyPosition = remarkPosition;
        return this;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only a non-empty refusal text from the loaded config overwrites refuseText. A missing
        // config or empty text at any level leaves the previous value, which may be null.
        BfConfig tem = BfUtils.loadBfConfig();
        if (tem != null && tem.getSystem() != null && tem.getSystem().getLang() != null && !TextUtils.isEmpty(tem.getSystem().getLang().getRefuserComment())) {
            refuseText = tem.getSystem().getLang().getRefuserComment();
        }
    }

    public RemarkReplyListPart setCallback(ResultCallback<Integer> callback) {
        this.callback = callback;
        return this;
    }

    public RemarkReplyListPart setAutoRv(boolean autoRv) {
        this.autoRv = autoRv;
        return this;
    }

    /**
     * A null array is ignored and null entries are skipped, so callers can pass views that may be
     * absent.
     */
    public final void setLongClickListeners(final View[] views, View.OnLongClickListener longClickListener) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setOnLongClickListener(longClickListener);
        }
    }

    /**
     * Source retention keeps this annotation out of the compiled class; it only documents the
     * accepted remarkType values, of which initView tests only 100.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AttributeSource {
        int TYPE_100 = 100;
        int TYPE_101 = 101;
        int TYPE_102 = 102;
    }
}
