package com.mitanor.market.ui.appdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventComment;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.CommentJson;
import com.mitanor.market.mvp.impl.view.aty.LoginActivity;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.storage.data.Data;

import org.greenrobot.eventbus.EventBus;

import unnamed.FavoriteApi;
import com.mitanor.market.util.Phone;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.apk.ApkManager;
import com.blankj.utilcode.util.LogUtils;
import unnamed.bcz;
import unnamed.bdj;
import unnamed.bgg;
import unnamed.ns;

public class CommentActivity extends Activity implements TextWatcher {

    private App app;
    private String toUser;
    private int  commentId;

    private static Data commentRequest(Data p0) {
        return FavoriteApi.handleResponse("set_comment", p0);
    }

    private static Data replyRequest(Data p0) {
        return FavoriteApi.handleResponse("set_comment_reply", p0);
    }

    @Bind(R.id.app_detail_download_bar_comment_app_name) TextView appName;
    @Bind(R.id.app_detail_download_bar_comment_app_version) TextView appVersion;
    @Bind(R.id.app_detail_download_bar_comment_app_logo) ImageView applogo;
    @Bind(R.id.app_detail_download_bar_comment_star) StarLayout starLayout;
    @Bind(R.id.app_detail_download_bar_comment_text) EditText editText;

    public static void start(Context context, int id, String toUser, int commentId) {
        Intent it = new Intent(context, CommentActivity.class);
        it.putExtra("app_id", id);
        if (toUser != null) {
            it.putExtra("to_user", toUser);
        }

        // 0 is left out, and it reads back as 0 in onCreate, which means a new comment.
        if (commentId != 0) {
            it.putExtra("comment_id", commentId);
        }

        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_detail_download_bar_comment);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        int id = getIntent().getIntExtra("app_id", 0);
        toUser = getIntent().getStringExtra("to_user");
        commentId = getIntent().getIntExtra("comment_id", 0);

        app = Fsm.getInstance().getApp(id);
        // Every later step reads app, so the screen closes when it is not found.
        if (app == null) {
            LogUtils.e("在内存中未找到对应的应用");
            finish();
            return;
        }

        // Any fsm state id other than 5 closes the screen with a toast.
        if (app.fsm.getState().getId() != 5) {
            Toast comment_after_the_game_installed = Toast.makeText(this, "请先安装该游戏，安装并登陆后可评论！", Toast.LENGTH_SHORT);
            comment_after_the_game_installed.show();
            finish();
        } else if (app.fsm.getState().getId() != 5) {
            Toast please_install_game = Toast.makeText(this, "请先安装游戏！", Toast.LENGTH_SHORT);
            please_install_game.show();
            finish();
        } else if (!(FavoriteApi.user.json.bindOauth != 0 || !TextUtils.isEmpty(FavoriteApi.user.json.phone))) {
            startActivityForResult(new Intent(this, LoginActivity.class), 1);
        } else {
            updateViews();
        }
    }

    protected void updateViews() {
        if (commentId != 0) {
            starLayout.setVisibility(View.GONE);
        } else {
            starLayout.setVisibility(View.VISIBLE);
        }

        if (toUser != null) {
            editText.setHint(String.format("%s : ", toUser));
        }

        ns.k(this).A(app.json.logoUrl).nt().aH(Phone.dip2px(64f), Phone.dip2px(64f))
                .a(applogo);
        appName.setText(app.json.name);
        appVersion.setText(app.json.verName);


        // The listener is attached before the draft is restored, so restoring writes the same
        // value back to the cache.
        editText.addTextChangedListener(this);
        String cache = (String) Cache.getInstance().get(cacheKey());
        if (cache != null) {
            editText.setText(cache);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the login started in onCreate. Any result other than OK closes the
        // screen.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                updateViews();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                View view = findViewById(R.id.content_layout);
                // Only touches no child consumed arrive here. A release outside content_layout
                // closes the screen.
                if (!ViewUtils.isTouchInView(view, event)) {
                    finish();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.app_detail_download_bar_comment_cancel)
    public void cancelDialog() {
        finish();
    }

    @OnClick(R.id.app_detail_download_bar_comment_submit)
    public void submit() {
        int versionCode = 0;
        String versionName = "";

        // A score is required only for a new comment, since replies hide the stars. This check
        // runs before the empty-text check.
        if (commentId == 0 && starLayout.getScore() == 0) {
            Toast toast2 = Toast.makeText(this, "请您为APP打分！", Toast.LENGTH_SHORT);
            toast2.show();
            return;
        }

        // Only zero-length text is rejected. Whitespace-only text is sent.
        if (editText.getText().toString().isEmpty()) {
            Toast toast1 = Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_SHORT);
            toast1.show();
            return;
        }
        PackageInfo packageInfo = ApkManager.getInstance().getPackageInfo(app.json.packge);

        // If no package info is returned, version code 0 and an empty name are sent.
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        }

        bcz<Data> request;

        // commentId 0 means a new comment. Any other value sends a reply to that comment through
        // the reply endpoint.
        if (commentId == 0) {
            request = FavoriteApi.service.setComment(app.json.id,
                    starLayout.getScore(), editText.getText().toString(), versionCode, versionName).d(data ->
                    commentRequest(data));
        } else {
            request = FavoriteApi.service.setCommentReply(commentId, starLayout.getScore(), editText.getText().toString(), versionCode,
                    versionName).d(data -> replyRequest(data));
        }

        request.c(bgg.ET())
                .b(bdj.DG())
                .b(
                        data -> handleSubmitResult(data),
                        throwable -> handleSubmitError(throwable));

    }

    @Override
    public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {

    }

    @Override
    public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
    }

    @Override
    public void afterTextChanged(Editable p1) {
        Cache.getInstance().put(cacheKey(), p1.toString());
    }

    private String cacheKey() {
        // One draft per app id, shared by new comments and replies. App id 42 gives
        // "app_comment_cache_app_42".
        return String.format("app_comment_cache_app_%d", app.json.id);
    }

    private void handleSubmitResult(Data data) {
        if (data.code == 1) {
            // Clearing the text fires afterTextChanged, which stores an empty draft. The other
            // outcomes finish without this, so the draft stays for the next open.
            if (editText != null) {
                editText.setText("");
            } else {
                Cache.getInstance().put(cacheKey(), "");
            }
            finish();
            Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
            // Listeners receive the response payload cast to CommentJson.
            EventBus.getDefault().post(new EventComment.New((CommentJson) data.data));
        } else if (data.code == 2) {
            Toast.makeText(this, "您发言太快了,休息一会吧.", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            LogUtils.e("http致命错误,发送留言失败. code: %d", data.code);
            finish();
        }
    }

    private void handleSubmitError(Throwable throwable) {
        LogUtils.e("http致命错误,发送留言失败:%s", throwable.toString());
        finish();
    }

    /**
     * Static bridges to the private request mappers and result handlers.
     */
    public static Data accessReplyRequest(Data p0) {
        return replyRequest(p0);
    }

    public static Data accessCommentRequest(Data p0) {
        return commentRequest(p0);
    }

    public static void onSubmitError(CommentActivity target, Throwable p1) {
        target.handleSubmitError(p1);
    }

    public static void onSubmitResult(CommentActivity target, Data p1) {
        target.handleSubmitResult(p1);
    }

}
