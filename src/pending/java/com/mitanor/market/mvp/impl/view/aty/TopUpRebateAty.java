/*
 * Chat screen for one app. It reads the app id from the starting intent and shows pages of
 * messages in a swipe-to-refresh list. It sends typed text or a picked gallery image, adds items
 * from the app's help list and polls for newer messages. Each request runs on the I/O scheduler,
 * delivers on the main thread and is kept in one subscription holder. Shared state is the message
 * list backing the adapter, plus minId for paging and maxId for polling.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventChat;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.AppDetailJson;
import com.mitanor.market.domain.json.ChatDetail;
import com.mitanor.market.domain.json.NewChat;
import com.mitanor.market.storage.data.Data;
import com.mitanor.market.ui.RecyclerRefListView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ChatAdapter;
import unnamed.EmptyActionFactory;
import unnamed.ImageClickFactory;
import unnamed.HelpClickFactory;
import unnamed.IoScheduler;
import unnamed.LoadCompleteFactory;
import unnamed.LoadFailureFactory;
import unnamed.LoadSuccessFactory;
import unnamed.LoadingDialogs;
import unnamed.MainThreadScheduler;
import unnamed.PollErrorFactory;
import unnamed.PollNoopFactory;
import unnamed.PollSuccessFactory;
import unnamed.ProgressFactory;
import unnamed.ResourceUtils;
import unnamed.SendClickFactory;
import unnamed.SendFailureFactory;
import unnamed.SendSuccessFactory;
import unnamed.ServerApi;
import unnamed.SubscriptionHolder;
import unnamed.ToolbarActivity;
import unnamed.ToolbarBackFactory;
import unnamed.UploadErrorFactory;
import unnamed.UploadNoopFactory;
import unnamed.UploadSuccessFactory;

/**
 * 聊天总页面
 */
public class TopUpRebateAty extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds every request subscription so onDestroy can cancel loads, sends, uploads and polls
     * together.
     */
    private SubscriptionHolder subscriptions = new SubscriptionHolder();

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.errorView)
    TextView errorView;
    @Bind(R.id.loadingView)
    CircleProgressBar loadingView;
    @Bind(R.id.list)
    RecyclerRefListView listView;
    @Bind(R.id.contentView)
    SwipeRefreshLayout contentView;
    @Bind(R.id.btn_image)
    ImageButton btnImage;
    @Bind(R.id.edit_context)
    EditText editContext;
    @Bind(R.id.btn_send)
    Button btnSend;
    @Bind(R.id.fab_help)
    FloatingActionButton fabHelp;
    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Built by the first successful page load; it is null before that and after onDestroy, which
     * onPollResult checks.
     */
    private ChatAdapter adapter;
    /**
     * Lower id bound of the last page response; pull-to-refresh passes it back to loadChatPage.
     */
    private long minId;
    /**
     * Each poll sends it; page loads and successful polls overwrite it.
     */
    private long maxId;
    /**
     * Runs the poll task on its own thread; null until startPolling and again after onDestroy.
     */
    private Timer pollTimer;
    /**
     * Stays 0 when the extra is missing, and then onCreate finishes the screen.
     */
    public int appId;
    /**
     * Help entries of the app held in Fsm; EventChat indexes and createChatItem indexes point into
     * it, and it may be null.
     */
    private List<AppDetailJson.ChatHelp> chatHelps;
    /**
     * The same list object backs the adapter: each server batch is reversed, older pages go to the
     * front, and sent, polled and help items go to the end.
     */
    private List<ChatDetail.ResultsBean> list = new ArrayList<>();

    public static void start(Context context, int appId) {
        Intent starter = new Intent(context, TopUpRebateAty.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("APP_ID", appId);
        context.startActivity(starter);
    }

    /**
     * Delivered on the main thread. An out-of-range index or a missing help list is ignored. An
     * entry of type input only fills the text box; any other entry is appended as a non-help item,
     * or dropped while the adapter is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSysChat(EventChat eventChat) {
        if (chatHelps == null || chatHelps.size() <= eventChat.index) {
            return;
        }
        if (TextUtils.equals(chatHelps.get(eventChat.index).type, "input")) {
            editContext.setText(chatHelps.get(eventChat.index).info);
        } else if (adapter != null) {
            list.add(createChatItem(false, eventChat.index));
            adapter.notifyItemInserted(list.size() - 1);
            listView.smoothScrollToPosition(list.size());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        setContentView(R.layout.layout_topup);
        ButterKnife.bind(this);
        // Unregistered in onDestroy, which also runs after the early finish below.
        EventBus.getDefault().register(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("网游返利规则");
            getSupportActionBar().J(true);
        }
        toolbar.setNavigationIcon(ResourceUtils.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(ToolbarBackFactory.create(this));
        contentView.setOnRefreshListener(this);
        contentView.setColorSchemeColors(ResourceUtils.getColor(R.color.colorAccent));
        if (getIntent() != null && getIntent().hasExtra("APP_ID")) {
            appId = getIntent().getExtras().getInt("APP_ID");
        }
        // Returning before startPolling leaves pollTimer null, which onDestroy allows for.
        if (appId == 0) {
            finish();
            return;
        }
        chatHelps = Fsm.getInstance().getApp(appId).detail.chatHelps;
        btnImage.setOnClickListener(ImageClickFactory.create(this));
        btnSend.setOnClickListener(SendClickFactory.create(this));
        fabHelp.setOnClickListener(HelpClickFactory.create(this));
        // minId 0 requests the first page and makes onChatLoaded put any help item at the bottom.
        loadChats(this.appId, 0);
        // The first poll fires after 5 seconds; a result that arrives before the first page is
        // ignored, because the adapter is still null.
        startPolling();
    }

    private void onBackClick(final View v) {
        onBackPressed();
    }

    /**
     * Request code 1 is the one onActivityResult matches to upload the chosen image.
     */
    private void pickImage(final View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    /**
     * Appends a help item holding the first help entry's text, but only once a page has loaded and
     * help entries exist.
     */
    private void onHelpClick(final View v) {
        if (adapter == null || chatHelps == null || chatHelps.isEmpty()) {
            return;
        }
        addLoadingItem(false);
    }

    /**
     * Only the first call builds the adapter, so names and icons come from the first page.
     */
    private void initAdapter(ChatDetail.UserInfoBean userInfos) {
        if (adapter == null) {
            adapter = new ChatAdapter(appId, list, userInfos);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        if (null != subscriptions && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribeAll();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        adapter = null;
        if (pollTimer != null) {
            // Timer.cancel stops future runs; a run already in progress still finishes.
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    @Override
    public void onRefresh() {
        loadChats(this.appId, this.minId);
    }

    /**
     * minId is handed to the success handler, which uses it to decide where a help item goes.
     */
    public void loadChats(int appId, long minId) {
        subscriptions.add(ServerApi
                .service
                .loadChatPage(appId, minId)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.get())
                .subscribe(LoadSuccessFactory.create(this, minId),
                        LoadFailureFactory.create(this),
                        LoadCompleteFactory.create(this)));
    }

    /**
     * When code isn't 1, only the server message is shown. Otherwise both id bounds are
     * overwritten, and the batch is reversed and inserted at the front: results 30, 29, 28 become
     * 28, 29, 30 ahead of the existing items. A batch of 5 or more also gets a help item. It goes
     * at the end on the first load (minId 0), and at the top with a scroll up on a refresh.
     */
    private void onChatLoaded(final long minId, final ChatDetail data) {
        if (data.code != 1) {
            Toast.makeText(this, data.msg, Toast.LENGTH_SHORT).show();
        } else {
            this.maxId = data.maxId;
            this.minId = data.minId;
            initAdapter(data.userInfo);
            Collections.reverse(data.results);
            list.addAll(0, data.results);
            adapter.setItems(list);
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            if (data.results.size() >= 5)
                addLoadingItem(minId != 0);
        }
    }

    /**
     * Shows a network toast and stops both spinners; the error text isn't made visible.
     */
    private void onLoadError(final Throwable error) {
        Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
        loadingView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        contentView.setRefreshing(false);
    }

    private void hideLoading(){
        contentView.setRefreshing(false);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Builds the item from the first help entry, so the help list must be non-empty and the
     * adapter set. moveUp inserts at index 0 and scrolls up; otherwise the item is appended and
     * the list scrolls down.
     */
    private void addLoadingItem(boolean moveUp) {
        if (moveUp) {
            list.add(0, createChatItem(true, 0));
            adapter.notifyItemInserted(0);
            listView.smoothScrollToPosition(0);
        } else {
            list.add(createChatItem(true, 0));
            adapter.notifyItemInserted(list.size() - 1);
            listView.smoothScrollToPosition(list.size());
        }
    }

    /**
     * Whitespace-only input is refused, but the untrimmed text is sent; the modal dialog stays up
     * until a send handler dismisses it.
     */
    private void sendMessage(final View v) {
        String content = editContext.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingDialogs.show(this, true, ProgressFactory.create());
        subscriptions.add(ServerApi.service
                .sendChat(appId, content)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.get())
                .subscribe(SendSuccessFactory.create(this),
                        SendFailureFactory.create(this),
                        EmptyActionFactory.create()));
    }

    private static void onSendFinish() {
    }

    /**
     * The dialog is dismissed on both paths; on success the message returned by the server is
     * appended and the input is cleared.
     */
    private void onMessageSent(final Data<ChatDetail.ResultsBean> data) {
        LoadingDialogs.dismiss();
        if (data.code != 1) {
            Toast.makeText(this, data.msg, Toast.LENGTH_SHORT).show();
        } else {
            list.add(data.data);
            adapter.notifyItemInserted(list.size() - 1);
            editContext.setText("");
            editContext.clearFocus();
            listView.smoothScrollToPosition(list.size());
        }
    }

    private void onSendError(final Throwable error) {
        LoadingDialogs.dismiss();
        Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a local item that never came from the server, so its id stays 0; index must be within
     * chatHelps.
     */
    private ChatDetail.ResultsBean createChatItem(boolean isHelp, int index) {
        ChatDetail.ResultsBean item = new ChatDetail.ResultsBean();
        item.isHelp = isHelp;
        item.appId = appId;
        item.content = chatHelps.get(index).info;
        item.createdAt = (int) (System.currentTimeMillis() / 1000);
        item.type = 1;
        item.userType = 1;
        return item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1, from pickImage, is handled.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (null == data) return;
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Resolves the picked content Uri to a file path through the MediaStore DATA column;
            // the finally block closes the cursor even if the upload call throws.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    uploadImage(picturePath);
                } finally {
                    cursor.close();
                }
            }
        }
    }

    private void uploadImage(String path) {
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, new File(path));
        subscriptions.add(ServerApi.service.uploadChatImage(appId, fileBody)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.get())
                .subscribe(UploadSuccessFactory.create(this),
                        UploadErrorFactory.create(),
                        UploadNoopFactory.create()));
    }

    /**
     * Unlike onMessageSent, it shows a fixed failure text instead of the server message and
     * dismisses no dialog.
     */
    private void onSendResponse(final Data<ChatDetail.ResultsBean> data) {
        if (data.code != 1) {
            Toast.makeText(this, "提交失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        list.add(data.data);
        adapter.notifyItemInserted(list.size() - 1);
        editContext.setText("");
        editContext.clearFocus();
        listView.smoothScrollToPosition(list.size());
    }

    private static void onUploadError(final Throwable error) {
    }

    private static void onUploadFinish() {
    }

    /**
     * The task runs on the Timer's thread, while each poll result is delivered on the main thread.
     */
    private void startPolling() {
        pollTimer = new Timer();
        TimerTask paintEyesTask = new TimerTask() {
            @Override
            public void run() {
                pollNewChats();
            }
        };
        // 定期轮询 增加新消息
        pollTimer.schedule(paintEyesTask, 5000, 10000);
    }

    private void pollNewChats() {
        subscriptions.add(ServerApi.service
                .pollChats(appId, maxId)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.get())
                .subscribe(PollSuccessFactory.create(this),
                        PollErrorFactory.create(),
                        PollNoopFactory.create()));

    }

    /**
     * Only a successful poll with the adapter present counts, and maxId advances even when the
     * batch is empty. A non-empty batch is reversed and appended: with 10 items and 3 new ones the
     * list grows to 13, and the inserted range starts at 13 - 3 = 10 with count 3.
     */
    private void onPollResult(final Data<NewChat> result) {
        if (result.code == 1 && adapter != null) {
            this.maxId = result.data.maxId;
            if (result.data.list != null && result.data.list.size() > 0) {
                Collections.reverse(result.data.list);
                list.addAll(result.data.list);
                adapter.notifyItemRangeInserted(list.size() - result.data.list.size(), result.data.list.size());
                listView.smoothScrollToPosition(list.size());
            }
        }
    }


    private static void onPollError(final Throwable error) {
    }

    private static void onPollFinish() {
    }

    /**
     * Upload and poll failures end in empty handlers, so no message is shown for them.
     */
    public static void handleUploadError(final Throwable error) {
        onUploadError(error);
    }

    public static void handlePollError(final Throwable error) {
        onPollError(error);
    }

    /**
     * Each bridge below takes the activity as an explicit argument and forwards to its private
     * handler, so code outside the class can reach it.
     */
    public static void chatLoadedBridge(TopUpRebateAty self, long minId, ChatDetail data) {
        self.onChatLoaded(minId, data);
    }

    public static void backClickBridge(TopUpRebateAty self, View viewInstance) {
        self.onBackClick(viewInstance);
    }

    public static void messageSentBridge(TopUpRebateAty self, Data<ChatDetail.ResultsBean> data) {
        self.onMessageSent(data);
    }

    public static void loadErrorBridge(TopUpRebateAty self, Throwable error) {
        self.onLoadError(error);
    }

    public static void hideLoadingBridge(TopUpRebateAty self) {
        self.hideLoading();
    }

    public static void pickImageBridge(TopUpRebateAty self, View viewInstance) {
        self.pickImage(viewInstance);
    }

    public static void sendResponseBridge(TopUpRebateAty self, Data<ChatDetail.ResultsBean> data) {
        self.onSendResponse(data);
    }

    public static void sendErrorBridge(TopUpRebateAty self, Throwable error) {
        self.onSendError(error);
    }

    public static void sendMessageBridge(TopUpRebateAty self, View viewInstance) {
        self.sendMessage(viewInstance);
    }

    public static void pollResultBridge(TopUpRebateAty self, Data<NewChat> result) {
        self.onPollResult(result);
    }

    public static void helpClickBridge(TopUpRebateAty self, View viewInstance) {
        self.onHelpClick(viewInstance);
    }

    /**
     * These forward to empty completion handlers, so nothing happens when a send, upload or poll
     * finishes.
     */
    public static void sendFinishBridge() {
        onSendFinish();
    }

    public static void uploadFinishBridge() {
        onUploadFinish();
    }

    public static void pollFinishBridge() {
        onPollFinish();
    }
}
