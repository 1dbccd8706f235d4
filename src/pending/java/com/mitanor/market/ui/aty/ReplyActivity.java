/*
 * Hosts a ReplyFm for one comment thread and sends the replies typed into the comment box. The
 * static start methods pass the comment id and a view type of 20, 19 or 21, and sendReply uses
 * that view type to choose appReply, bbsReply or companyReply on Http.app. Focusing or submitting
 * the box while logged out opens the login screen instead. A Reply event from EventBus can set the
 * quoted id sent with the reply, and each successful reply is posted back as a ReplyInsert event
 * with the view type and the returned data.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.AppReplyJson;
import com.mitanor.market.data.json.BbsReplyJson;
import com.mitanor.market.data.json.CompanyReplyJson;
import com.mitanor.market.ui.fm.ReplyFm;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityReplyBinding;
import unnamed.ActivityViewModel;
import unnamed.DingDialogHelper;
import fragment.FragmentUtils;
import unnamed.LoginNavigator;
import com.mitanor.common.http.RxSchedulers;
import unnamed.UserManager;

/**
 * Class: 回复页面 <br>
 */
public class ReplyActivity extends BaseActivity<ActivityViewModel, ActivityReplyBinding> {

    /**
     * Read from the intent; sendReply dispatches on it, and checkQuote compares it with the
     * event's view type.
     */
    private int viewType;
    private int commentId;
    /**
     * Quoted id sent with every reply; it stays 0 unless a matching quote event arrives and is not
     * reset after a send.
     */
    private int quoteId = 0;

    /**
     * The three starters build the same intent and differ only in VIEW_TYPE: 20 for app replies,
     * 19 for bbs and 21 for company, matching the branches in sendReply.
     */
    public static void startAppReply(Context context, int id, String userName) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra("COMMENT_ID", id);
        intent.putExtra("VIEW_TYPE", 20);
        intent.putExtra("NAME", userName);
        context.startActivity(intent);
    }

    public static void startBbsReply(Context context, int id, String userName) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra("COMMENT_ID", id);
        intent.putExtra("VIEW_TYPE", 19);
        intent.putExtra("NAME", userName);
        context.startActivity(intent);
    }

    public static void startCompanyReply(Context context, int id, String userName) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra("COMMENT_ID", id);
        intent.putExtra("VIEW_TYPE", 21);
        intent.putExtra("NAME", userName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);

        initTop();
        initFragment();
    }

    private void initFragment() {
        // Missing extras default to 0, and a view type of 0 matches none of the sendReply
        // branches.
        commentId = getIntent().getIntExtra("COMMENT_ID", 0);
        viewType = getIntent().getIntExtra("VIEW_TYPE", 0);
        FragmentUtils.replace(this, R.id.container, ReplyFm.newInstance(viewType, commentId));
    }

    @SuppressLint("RestrictedApi")
    private void initTop() {
        binding.txtTitle.setText("回复");
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.editComment.setOnFocusChangeListener((v, hasFocus) -> {
            onCommentFocusChange(v, hasFocus);
        });
        binding.editComment.setOnEditorActionListener((v, actionId, event) -> {
            return onCommentEditorAction(v, actionId, event);
        });
    }

    private void onCommentFocusChange(View v, boolean hasFocus) {
        // Focusing the box while logged out clears the focus again and opens login with request
        // code 1, so typing starts only after login.
        if (hasFocus) {
            if (!UserManager.getInstance().isLogin()) {
                toast("请先登录!");
                binding.editComment.clearFocus();
                LoginNavigator.launch(this, 1);
            }
        }
    }

    private boolean onCommentEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles Send from the soft keyboard and UNSPECIFIED, which a hardware Enter key
        // produces; any other action returns false and gets default handling.
        if ((actionId == EditorInfo.IME_ACTION_SEND)
            || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
            if (!UserManager.getInstance().isLogin()) {
                toast("请先登录!");
                LoginNavigator.launch(this, 1);
                // Returning true consumes the action so the editor does nothing further with it.
                return true;
            }

            String comment = binding.editComment.getText().toString().trim();
            // The empty check runs on the trimmed text, so whitespace-only input is rejected.
            if (TextUtils.isEmpty(comment)) {
                toast("请输入留言内容!");
                // Returning false here leaves the action to the editor's default handling.
                return false;
            }

            // The request that sendReply starts dismisses this dialog in its success and error
            // handlers.
            DingDialogHelper.show(this, true);
            sendReply(comment.trim());
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkQuote(EventAty.Reply quoteEvent) {
        // EventBus calls this on the main thread for each posted EventAty.Reply.
        if (quoteEvent == null) {
            return;
        }

        // The quote label takes the name from every event, but quoteId is adopted only when the
        // event's commentId and viewType both match this screen.
        binding.txtQuote.setText(quoteEvent.quoteName);
        if (quoteEvent.commentId == commentId
                && quoteEvent.viewType == viewType) {
            this.quoteId = quoteEvent.quoteId;
        }
    }

    private void sendReply(String content) {
        // Example: a screen opened by startBbsReply has viewType 19 and posts through bbsReply;
        // any value other than 19, 20 or 21 sends nothing.
        if (viewType == 20) {
            sendAppReply(commentId, content, quoteId);
        } else if (viewType == 19) {
            sendBbsReply(commentId, content, quoteId);
        } else if (viewType == 21) {
            sendCompanyReply(commentId, content, quoteId);
        }
    }

    private void sendCompanyReply(int postId, String content, int quoteId) {
        // Http.getData turns the response into the CompanyReplyJson handed to the success handler.
        Http.app
            .companyReply(postId, content, quoteId)
            .map(Http::getData)
            .compose(RxSchedulers.withLifecycle(bindToLifecycle()))
            .subscribe(
                d -> onCompanyReplySuccess(d), e -> {
                    onCompanyReplyError(e);
                });
    }

    private void onCompanyReplySuccess(CompanyReplyJson data) {
        // On success the box is cleared and a ReplyInsert with this screen's view type is posted
        // so subscribers can add the new reply; the bbs and app handlers do the same.
        DingDialogHelper.dismiss();
        binding.editComment.setText("");
        EventBus.getDefault().post(new EventAty.ReplyInsert(viewType, data));
    }

    private void onCompanyReplyError(Throwable e) {
        DingDialogHelper.dismiss();
        // Network failures map to the same two messages used elsewhere; any other error shows only
        // its own message text.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            toast("你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            toast("网络不给力，请稍后再试");
        } else {
            toast(e.getMessage());
        }
    }

    private void sendBbsReply(int postId, String content, int quoteId) {
        // Same flow as sendCompanyReply against the bbs endpoint, with a BbsReplyJson result.
        Http.app
            .bbsReply(postId, content, quoteId)
            .map(Http::getData)
            .compose(RxSchedulers.withLifecycle(bindToLifecycle()))
            .subscribe(
                d -> onBbsReplySuccess(d), e -> {
                    onBbsReplyError(e);
                });
    }

    private void onBbsReplySuccess(BbsReplyJson data) {
        DingDialogHelper.dismiss();
        binding.editComment.setText("");
        EventBus.getDefault().post(new EventAty.ReplyInsert(viewType, data));
    }

    private void onBbsReplyError(Throwable e) {
        DingDialogHelper.dismiss();
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            toast("你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            toast("网络不给力，请稍后再试");
        } else {
            toast(e.getMessage());
        }
    }

    private void sendAppReply(int postId, String content, int quoteId) {
        // Same flow again against the app endpoint, with an AppReplyJson result.
        Http.app
            .appReply(postId, content, quoteId)
            .map(Http::getData)
            .compose(RxSchedulers.withLifecycle(bindToLifecycle()))
            .subscribe(
                d -> onAppReplySuccess(d), e -> {
                    onAppReplyError(e);
                });
    }

    private void onAppReplySuccess(AppReplyJson data) {
        DingDialogHelper.dismiss();
        binding.editComment.setText("");

        EventBus.getDefault().post(new EventAty.ReplyInsert(viewType, data));
    }

    private void onAppReplyError(Throwable e) {
        DingDialogHelper.dismiss();
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            toast("你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            toast("网络不给力，请稍后再试");
        } else {
            toast(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
