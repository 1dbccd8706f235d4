/*
 * Shows a pageable list of feedback entries together with an input box and a submit button. The
 * list loads through a FeedbackPresenter: swipe refresh and a successful submit reload with reset,
 * the list's load callbacks page further, onDataLoaded replaces the entries and onRefreshData
 * appends them. Whether submitting is possible depends on the server config held in the shared
 * Cache. When its feed state is off, the input shows the config text as a hint and both controls
 * are disabled. Send failures reach onSendError, which either warns the user or logs the code.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.json.FeedbackJson;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.ui.RecyclerRefListView;

import java.util.List;

import unnamed.FeedbackNavClickHandler;
import unnamed.FeedbackSubmitClickHandler;
import unnamed.BaseListActivity;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Phone;
import unnamed.BasePresenter;
import com.blankj.utilcode.util.LogUtils;
import com.mitanor.market.components.adapter.FeedbackAdapter;
import com.mitanor.market.mvp.impl.presenter.FeedbackPresenter;
import unnamed.FeedbackView;
import unnamed.FeedbackModel;

public class FeedbackActivity extends BaseListActivity
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerRefListView.LoadListener, FeedbackView {

    private FeedbackAdapter feedbackAdapter;
    /**
     * True until the first onStart, so the status bar padding is applied once.
     */
    private boolean paddingApplied = true;

    @Bind(R.id.list)
    RecyclerRefListView recyclerRefListView;
    @Bind(R.id.edit_feedback)
    EditText editFeedback;
    @Bind(R.id.btn_submit)
    Button submit;

    @Override
    public void onRefreshData(Object data) {
        appendFeedbacks((List<FeedbackJson>) data);
    }

    @Override
    public void onDataLoaded(Object data) {
        setFeedbacks((List<FeedbackJson>) data);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return createModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("留言反馈");
        }
        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(FeedbackNavClickHandler.create(this));

        ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        ((SwipeRefreshLayout) contentView).setColorSchemeColors(ResourceUtil.getColor(R.color.colorAccent));

        feedbackAdapter = new FeedbackAdapter();

        recyclerRefListView.setAdapter(feedbackAdapter);
        // This activity answers the list's hasMoreData and loadMore calls.
        recyclerRefListView.setDelegate(this);

        ((FeedbackPresenter) presenter).load(false);

        Cache cache = Cache.getInstance();
        // Reads the server line config from the shared cache; its feed block decides whether
        // feedback can be sent.
        InfoJson.Config.SystemLine line = (InfoJson.Config.SystemLine) cache.getValue(Cache.Key.Server);
        // With feed off, the submit listener is never attached, so the disabled button has no
        // handler at all.
        if (!line.feed.state) {
            //编辑框显示line.feed.text,并且不可编辑
            editFeedback.setHint(line.feed.text);
            editFeedback.setEnabled(false);
            submit.setEnabled(false);
            submit.setBackground(getResources().getDrawable(R.drawable.shape_gray_solid_white_stroke));
        } else {
            // Submit is wired only when the config allows feedback.
            submit.setOnClickListener(FeedbackSubmitClickHandler.create(this));
        }
    }

    private void onNavClick(View view) {
        onBackPressed();
    }

    private void onSubmitClick(View view) {
        String content = editFeedback.getText().toString();
        // TextUtils.isEmpty rejects only null or empty text, so input made only of spaces is still
        // submitted.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入留言内容！", Toast.LENGTH_SHORT).show();
        } else {
            ((FeedbackPresenter) presenter).submitFeedback(content);
        }
    }

    @NonNull
    public FeedbackPresenter createModel() {
        return new FeedbackModel();
    }

    public void setFeedbacks(List<FeedbackJson> list) {
        feedbackAdapter.setList(list);
        // Replacing the list also ends the swipe spinner that onFeedbackSent turned on.
        feedbackAdapter.notifyDataSetChanged();
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public void loadData(boolean isReset) {
        ((FeedbackPresenter) presenter).load(isReset);
    }

    @Override
    public boolean hasMoreData() {
        return ((FeedbackPresenter) presenter).hasMoreData();
    }

    @Override
    public void loadMore() {
        ((FeedbackPresenter) presenter).loadNextPage();
    }

    public void appendFeedbacks(List<FeedbackJson> list) {
        // Appends a page and leaves the spinner as it is.
        feedbackAdapter.appendList(list);
        feedbackAdapter.notifyDataSetChanged();
    }

    /**
     * Stops the spinner, then shows the error text in a short toast.
     */
    @Override
    public void onError(Throwable err) {
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
        Toast.makeText(getBaseContext(), getErrorMessage(err, false), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
        feedbackAdapter.setEmptyShown(true);
    }

    @Override
    public void onEmptyResult() {
        // Flags the adapter's error state, then passes a fixed message through the base showError.
        feedbackAdapter.setErrorShown(true);
        showError(new Throwable("抱歉，没有找到相关记录！"), false);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onFeedbackSent(FeedbackJson feedbackJson) {
        // Clears the input, shows the spinner and reloads with reset so the new entry appears;
        // setFeedbacks hides the spinner when the reload arrives.
        editFeedback.setText("");
        ((SwipeRefreshLayout) contentView).setRefreshing(true);
        loadData(true);
    }

    @Override
    public void onSendError(int code) {
        // Code 2 shows a toast telling the user to slow down; any other code is only logged, and
        // the user sees no message.
        if (code == 2) {
            Toast.makeText(this, "您发言太快了,休息一会吧.", Toast.LENGTH_SHORT).show();
        } else {
            LogUtils.e("http致命错误,发送留言失败. code: %d", code);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (paddingApplied) {
            AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appBarLayout.setPadding(0, Phone.getStatusBarHeight(this), 0, 0);
            }
            paddingApplied = false;
        }
    }

    /**
     * These dispatch methods let the click handler classes reach the private nav and submit
     * handlers.
     */
    public static void dispatchNavClick(FeedbackActivity acty, View view) {
        acty.onNavClick(view);
    }

    public static void dispatchSubmitClick(FeedbackActivity acty, View view) {
        acty.onSubmitClick(view);
    }
}
