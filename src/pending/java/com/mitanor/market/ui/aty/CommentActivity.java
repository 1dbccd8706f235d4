package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.AppCommentJson;
import com.mitanor.market.data.json.AppDetailJson;
import com.mitanor.market.data.json.BbsCommentJson;
import com.mitanor.market.data.json.CompanyCommentJson;
import com.mitanor.market.data.json.ConfigJson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tac.android.base.aty.BaseActivity;

import unnamed.SimpleAdapter;
import com.mitanor.common.http.RxSchedulers;
import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.ActivityAppCommentBinding;
import unnamed.ItemCommentLabelBinding;
import unnamed.UserManager;
import unnamed.LoginNavigator;
import unnamed.DingDialogHelper;
import unnamed.DialogUtils;
import unnamed.TextFormatUtils;

/**
 * One screen for writing or editing a comment on an app (VIEW_TYPE 1), a bbs thread (2) or a
 * company (3). viewType picks which existing comment is loaded and which submit call is used.
 */
public class CommentActivity extends BaseActivity<ActivityViewModel, ActivityAppCommentBinding> {

    private int viewType;
    private float touchDownX;
    private float touchDownY;

    @Override
    public boolean supportSlideBack() {
        return false;
    }

    @Override
    public boolean canBeSlideBack() {
        return true;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context. The version is sent
     * with the comment, and "1" is used when it is null or empty.
     */
    public static void startForApp(Context context, int appId, String version) {
        Intent i = new Intent(context, CommentActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("APP_ID", appId);
        i.putExtra("VIEW_TYPE", 1); // 表示从应用详情来
        i.putExtra("VERSION_NAME", version);
        context.startActivity(i);
    }

    public static void startForCompany(Context context, String name) {
        Intent i = new Intent(context, CommentActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("COMPANY_NAME", name);
        i.putExtra("VIEW_TYPE", 3);
        context.startActivity(i);
    }

    public static void startForBbs(Context context, int threadId) {
        Intent i = new Intent(context, CommentActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("THREAD_ID", threadId);
        i.putExtra("VIEW_TYPE", 2);
        context.startActivity(i);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_comment);
        initTop();
        binding.setAppDetail((AppDetailJson) getIntent().getParcelableExtra("APP_DETAIL"));

        ConfigJson.System.Lang lang = ConfigManger.getLang();
        if (lang != null && !TextUtils.isEmpty(lang.addCommentPlaceholder))
            binding.commentEdit.setHint(lang.addCommentPlaceholder);

        // Loading still goes ahead while the login screen is open. onActivityResult closes this
        // screen if login (request code 1) does not return RESULT_OK.
        if (!UserManager.getInstance().isLogin()) {
            toast("请先登录!");
            LoginNavigator.openLogin(this, 1);
        }

        viewType = getIntent().getIntExtra("VIEW_TYPE", 0);
        // Without a valid source there is no tap handling and no loading. The toolbar buttons are
        // already wired by initTop.
        if (viewType == 0) return;  // 没有有效的来源页面

        binding.rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps parent views from taking over the gesture, so the down and up events reach
                // this listener.
                v.getParent().requestDisallowInterceptTouchEvent(true);   //阻止父组件处理触摸事件
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    // A tap is a release within 50 px of the press on both axes. Anything longer
                    // is treated as a scroll and does not open the keyboard.
                    case MotionEvent.ACTION_UP:
                        // 触点没有明显移动时视为点击
                        if (Math.abs(event.getX() - touchDownX) <= 50 && Math.abs(event.getY() - touchDownY) <= 50) {
                            setSoftInputVisible(binding.commentEdit, true);
                            //将光标移动到文字的尾部
                            binding.commentEdit.setSelection(binding.commentEdit.getText().length());
                        }
                        break;
                }
                return false;
            }
        });

        loadComments();
    }


    public void setSoftInputVisible(EditText edittext, boolean visible) { // 隐藏、显示输入法
        // showSoftInput only acts on a focused view, so focus is taken first in both directions.
        edittext.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) edittext
                .getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (visible) {
            // 显示输入法
            inputMethodManager.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // 隐藏输入法
            inputMethodManager.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        }
    }

    private void setupLabelList(List<String> labels) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.labelList.setLayoutManager(linearLayoutManager);
        binding.labelList.setAdapter(new SimpleAdapter<String>(labels, R.layout.item_comment_label) {
            @Override
            public void bindItem(Holder holder, int position) {
                ItemCommentLabelBinding binding = (ItemCommentLabelBinding) holder.binding;
                if (binding == null) return;
                binding.labelText.setText(getData(position));
                binding.labelText.setOnClickListener(v -> onLabelClick(position, v));
            }

            // Inserts "[label]" at the cursor as a line of its own. A newline is added before it
            // unless it starts a line. A newline is added after it only when the next text is
            // another "[". Example: "abc|[x]" with label y becomes "abc\n[y]\n[x]", and the cursor
            // is at 3+5-1=7, right after "[y]".
            private void onLabelClick(int position, View v) {
                // Repeated rapid taps are dropped so a label is not inserted twice.
                if (ClickGuard2.isFastClick()) return;
                int position2 = getCursorPosition(binding.commentEdit);
                String strText = binding.commentEdit.getText().toString();
                String stringOne = strText.substring(0, position2);
                String stringTow;
                try {
                    stringTow = strText.substring(position2, strText.length());
                }catch (Exception e){
                    stringTow = "";
                }
                String strToInsert;
                int morenum1Or0 = 0;
                if (TextUtils.isEmpty(stringOne) || stringOne.endsWith("\n")) {
                    if (TextUtils.isEmpty(stringTow)) {
                        strToInsert = "[" + getData(position) + "]";
                    } else {
                        if (stringTow.startsWith("[")) {
                            strToInsert = "[" + getData(position) + "]" + "\n";
                            morenum1Or0 = 1;
                        } else {
                            strToInsert = "[" + getData(position) + "]";
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(stringTow)) {
                        strToInsert = "\n[" + getData(position) + "]";
                    } else {
                        if (stringTow.startsWith("[")) {
                            strToInsert = "\n[" + getData(position) + "]" + "\n";
                            morenum1Or0 = 1;
                        } else {
                            strToInsert = "\n[" + getData(position) + "]";
                        }
                    }
                }
                insertTextAtCursor(binding.commentEdit, strToInsert);
                // Reformats the whole text after the insert. The cursor offset below is computed
                // from the text as it was before formatting.
                binding.commentEdit.setText(TextFormatUtils.format(CommentActivity.this, binding.commentEdit.getText().toString()));
                //设置光标
                binding.commentEdit.setSelection(position2 + strToInsert.length()-morenum1Or0);
            }
        });
    }

    private int getCursorPosition(EditText textEdit){//光标
        return textEdit.getSelectionStart();//光标位置
    }

    /**
     * Inserts at the selection start without removing any selected text.
     */
    private void insertTextAtCursor(EditText textEdit, String text) {
        int cursor = getCursorPosition(textEdit);
        Editable editable = textEdit.getText();
        editable.insert(cursor, text);
    }

    /**
     * The progress dialog is shown once. Each response or error dismisses it, so for apps the
     * first of the two parallel requests to finish closes it.
     */
    private void loadComments() {
        DingDialogHelper.show(this, true);

        if (viewType == 1) { // from app
            int appId = getIntent().getIntExtra("APP_ID", 0);

            // Only app comments get labels. For threads and companies the label list stays empty.
            Http.app.appCommentLabels(appId)
                    .map(Http::getData)
                    .compose(RxSchedulers.applyLifecycle(bindToLifecycle()))
                    .subscribe(this::onLabelsLoaded, CommentActivity::onLabelsError);


            Http.app.userAppComment(appId)
                    .map(Http::getData)
                    .compose(RxSchedulers.applyLifecycle(bindToLifecycle()))
                    .subscribe(this::onAppCommentLoaded, CommentActivity::onAppCommentError);


        } else if (viewType == 2) {  // from bbs/thread
            int threadId = getIntent().getIntExtra("THREAD_ID", 0);
            Http.app.userBbsComment(threadId)
                    .map(Http::getData)
                    .compose(RxSchedulers.applyLifecycle(bindToLifecycle()))
                    .subscribe(this::onBbsCommentLoaded, CommentActivity::onBbsCommentError);


        } else {  // from company
            String companyName = getIntent().getStringExtra("COMPANY_NAME");
            Http.app.userCompanyComment(companyName)
                    .map(Http::getData)
                    .compose(RxSchedulers.applyLifecycle(bindToLifecycle()))
                    .subscribe(this::onCompanyCommentLoaded, CommentActivity::onCompanyCommentError);
        }
    }

    /**
     * Load failures only close the dialog. The user then starts from an empty form.
     */
    private static void onCompanyCommentError(Throwable e) {
        DingDialogHelper.dismiss();
    }

    private static void onBbsCommentError(Throwable e) {
        DingDialogHelper.dismiss();
    }

    private static void onAppCommentError(Throwable e) {
        DingDialogHelper.dismiss();
    }

    private static void onLabelsError(Throwable throwable) {
        DingDialogHelper.dismiss();
    }

    private void onLabelsLoaded(List labelList) {
        DingDialogHelper.dismiss();
        setupLabelList(labelList);
    }

    private void onCompanyCommentLoaded(CompanyCommentJson comment) {
        DingDialogHelper.dismiss();
        if (comment != null) {
            binding.commentEdit.setText(comment.content);
            // Scores are stored at twice the bar value, so a score of 7 shows as 3.5 stars.
            // submitComment does the reverse.
            binding.ratingBar.setRating(comment.score / 2f);
            binding.commentEdit.setSelection(binding.commentEdit.getText().length());
        }

    }

    private void onBbsCommentLoaded(BbsCommentJson comment) {
        DingDialogHelper.dismiss();
        if (comment != null) {
            binding.commentEdit.setText(comment.content);
            binding.ratingBar.setRating(comment.score / 2f);
            binding.commentEdit.setSelection(binding.commentEdit.getText().length());
        }

    }

    private void onAppCommentLoaded(AppCommentJson comment) {
        DingDialogHelper.dismiss();
        if (comment != null) {
            // Only app comments pass through TextFormatUtils.format on load, matching the
            // formatting applied when labels are inserted.
            binding.commentEdit.setText(TextFormatUtils.format(this, comment.content));
            binding.ratingBar.setRating(comment.score / 2f);
            // Places the cursor at the end of the restored text.
            binding.commentEdit.setSelection(binding.commentEdit.getText().length());
        }
    }


    @SuppressLint("RestrictedApi")
    private void initTop() {
        setAppBarView(binding.toolbar);
        binding.txtTitle.setText("评论");
        binding.leftButton.setOnClickListener(this::onNavBackClick);
        binding.rightButton.setText("发表");
        binding.rightButton.setVisibility(View.VISIBLE);
        binding.rightButton.setOnClickListener(v -> submitIfValid());
    }

    private void onNavBackClick(View v) {
        onBackPressed();
    }

    /**
     * Returns false and shows a toast when the rating is 0 or the text is empty. The emptiness
     * test runs on the trimmed text, which is also the copy that is sent.
     */
    public boolean submitIfValid() {
        //1.check rating
        if (binding.ratingBar.getRating() == 0) {
            toast("请评分！");
            return false;
        }
        //2.check content empty
        final String comment = binding.commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            toast("请输入发表的内容！");
            return false;
        }
        submitComment(comment.trim());

        return true;
    }

    private void submitComment(String comment) {
        // Converts the bar value to the stored scale, e.g. 3.5 stars becomes 7.
        int star = (int) (binding.ratingBar.getRating() * 2);
        DingDialogHelper.show(this, true);

        if (viewType == 1) { //app
            String version = getIntent().getStringExtra("VERSION_NAME");
            Http.app.appComment(getIntent().getIntExtra("APP_ID", 0), 1,
                    version == null || TextUtils.isEmpty(version) ? "1" : version, star, comment) //用户当前app版本
                    .map(Http::getData)
                    .compose(RxSchedulers.applyLifecycle(bindToLifecycle()))
                    .subscribe(this::onAppCommentSubmitted, this::onAppCommentSubmitError);

        } else if (viewType == 2) { //bbs
            Http.app.bbsComment(getIntent().getIntExtra("THREAD_ID", 0), star, comment)
                    .map(Http::getData)
                    .compose(RxSchedulers.applyLifecycle(bindToLifecycle()))
                    .subscribe(this::onBbsCommentSubmitted, this::onBbsCommentSubmitError);


        } else if (viewType == 3) { // company
            Http.app.companyComment(getIntent().getStringExtra("COMPANY_NAME"), star, comment)
                    .map(Http::getData)
                    .compose(RxSchedulers.applyLifecycle(bindToLifecycle()))
                    .subscribe(this::onCompanyCommentSubmitted, this::onCompanyCommentSubmitError);
        }
    }

    private void onCompanyCommentSubmitted(CompanyCommentJson comment) {
        DingDialogHelper.dismiss();
        // The Ding event carries the same view type (1 app, 2 bbs, 3 company) so listeners can
        // tell which comment list changed.
        EventBus.getDefault().post(new EventAty.Ding(3));
        toast("提交成功");
        hideKeyboard();
        finish();
    }

    private void onBbsCommentSubmitted(BbsCommentJson comment) {
        DingDialogHelper.dismiss();
        toast("提交成功");
        EventBus.getDefault().post(new EventAty.Ding(2));
        hideKeyboard();
        finish();
    }

    private void onAppCommentSubmitted(AppCommentJson comment) {
        DingDialogHelper.dismiss();
        toast("提交成功");
        EventBus.getDefault().post(new EventAty.Ding(1));
        hideKeyboard();
        finish();

    }

    /**
     * Connection and DNS failures, and timeouts, get fixed messages. Any other error shows the
     * error's own message.
     */
    private void onAppCommentSubmitError(Throwable e) {
        DingDialogHelper.dismiss();
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            toast("你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            toast("网络不给力，请稍后再试");
        } else {
            toast(e.getMessage());
        }
    }

    private void onBbsCommentSubmitError(Throwable e) {
        DingDialogHelper.dismiss();
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            toast("你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            toast("网络不给力，请稍后再试");
        } else {
            toast(e.getMessage());
        }
    }

    private void onCompanyCommentSubmitError(Throwable e) {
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
    public void onBackPressed() {
        // Leaving with unsent text needs confirmation. Empty text exits at once.
        if (!TextUtils.isEmpty(binding.commentEdit.getText().toString())) {

            DialogUtils.show(this, "退出后当前编辑的内容将不被保存，确定要退出吗？", "退出编辑", "取消", true,
                    this::exitWithoutSaving, CommentActivity::doNothing);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Calls super directly, because going through the overridden onBackPressed would show the
     * dialog again.
     */
    private void exitWithoutSaving() {
        super.onBackPressed();
    }

    /**
     * Cancel keeps the user on the form with the text intact.
     */
    private static void doNothing() {
    }

    public void hideKeyboard() {
        setSoftInputVisible(binding.commentEdit, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the login opened in onCreate.
        if (requestCode == 1) {
            if (resultCode != RESULT_OK) this.finish();
        }
    }

    @Override
    public void onDestroy() {
        // binding may be null if the activity is destroyed before the layout was set.
        if (binding != null) hideKeyboard();
        super.onDestroy();
    }
}
