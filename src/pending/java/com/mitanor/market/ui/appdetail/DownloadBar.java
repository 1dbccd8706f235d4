/*
 * Shows the download controls for one App on its detail screen, swapping between an idle row
 * (action button, favourite, share) and a download row (progress bar, cancel, start, pause).
 * bind() stores the app, registers this bar with app.addSubscribe, wires every click handler and
 * then calls dispatchState(), which reads the id of app.fsm's current state and runs the matching
 * AppSubscribe method. Each of those methods first picks the idle or download row and then sets
 * text, progress and, where needed, a new action listener. Favourite taps call FavoriteApi on
 * BackgroundSchedulers.io() and handle the reply on UiSchedulers.mainThread(), posting an EventBus
 * event on success; deletion goes through a confirm dialog that is built once and reused.
 */
package com.mitanor.market.ui.appdetail;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventApp;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.AppException;
import com.mitanor.market.domain.fsm.AppSubscribe;
import com.mitanor.market.storage.data.Code;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import unnamed.FavoriteApi;
import unnamed.DownloadClickListener;
import unnamed.AlertDialogUtil;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Format;
import com.mitanor.market.Mitanor;
import com.mitanor.market.util.Phone;
import unnamed.ShareUtil;
import com.mitanor.market.utils.apk.ApkManager;
import com.blankj.utilcode.util.LogUtils;
import unnamed.ConfirmDialog;
import unnamed.UiSchedulers;
import unnamed.BackgroundSchedulers;

/**
 * Most methods read app without a null check, so bind() must run first; only updateButton
 * tolerates an unbound bar.
 */
public class DownloadBar extends LinearLayout implements AppSubscribe {

    /**
     * Local favourite flag: seeded in bind from app.detail when present, otherwise from app.json,
     * and flipped only when the fav request returns code 1.
     */
    private boolean isFav;

    private ImageView shareButton;
    private ImageView favButton;
    private TextView actionButton;
    private App app;
    private DLProgressBar progressBar;
    private ImageView cancelButton;
    private ImageView startButton;
    private ImageView pauseButton;
    /**
     * Held weakly so this view does not keep the activity reachable; sharing is skipped once the
     * activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Built on the first delete tap and reused for later ones.
     */
    private ConfirmDialog deleteDialog;

    public DownloadBar(Context context) {
        super(context);
        init();
    }

    public DownloadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DownloadBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DownloadBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Mitanor.context.getResources().getDimensionPixelSize(R.dimen.app_detail_download_bar_compent_height)));
        setOrientation(HORIZONTAL);

        LayoutInflater inflater =
            (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this layout, which must happen before bindViews looks the children up.
        inflater.inflate(R.layout.app_detail_download_bar, this);

        // 设置shape
        setBackground(ResourceUtil.getDrawable(R.drawable.app_detail_download_bar));

        bindViews();
    }

    // 绑定控件
    private void bindViews() {
        actionButton = (TextView) findViewById(R.id.app_detail_download_bar_button);
        favButton = (ImageView) findViewById(R.id.app_detail_download_bar_fav);
        shareButton = (ImageView) findViewById(R.id.app_detail_download_bar_share);
        progressBar = (DLProgressBar) findViewById(R.id.app_detail_download_bar_progress);
        cancelButton = (ImageView) findViewById(R.id.app_detail_download_bar_cancel);
        startButton = (ImageView) findViewById(R.id.app_detail_download_bar_start);
        pauseButton = (ImageView) findViewById(R.id.app_detail_download_bar_pause);
    }

    // 初始状态
    public void bind(Activity activity, App app) {

        this.app = app;
        // Registers this bar as a subscriber; the dispatchState call at the end of bind then sets
        // the views for the state the app is in now.
        this.app.addSubscribe(this);
        activityRef = new WeakReference<>(activity);

        // 绑定下载按钮
        actionButton.setOnClickListener(new DownloadClickListener(getContext(), app));

        // 绑定收藏按钮
        isFav = app.detail == null ? app.json.isFav : app.detail.isFav;
        setFavIcon(isFav);    // 显示收藏图标
        favButton.setOnClickListener(this::onFavClick);    // 点击收藏请求服务

        // 绑定分享按钮
        shareButton.setOnClickListener(v -> onShareClick(app, v));

        // 控制下载进度
        cancelButton.setOnClickListener(this::onDeleteClick);
        // Start asks app.fsm to preDown; pause() later replaces this listener with a
        // DownloadClickListener.
        startButton.setOnClickListener(v -> onPreDownClick(app, v));
        // The pause button calls onCancelDownClick, which sends cancel to app.fsm.
        pauseButton.setOnClickListener(v -> onCancelDownClick(app, v));

        // 根据app当前下载状态显示不同的界面
        dispatchState();
    }

    /**
     * Reports each share outcome with a short toast.
     */
    private IUiListener shareListener = new IUiListener() {

        @Override
        public void onComplete(Object response) {
            Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError error) {
            Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(getContext(), "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    private void onFavClick(View v) {
        toggleFav();
    }

    private void onShareClick(App app, View v) {
        if (activityRef.get() != null) {
            ShareUtil.share(activityRef.get(), "分享",
                "我在示例市场发现了一个好玩的游戏【" + app.json.name + "】,快来下载吧！", app.json.logoUrl,
                app.json.shareMobileUrl, "", shareListener);
        }
    }

    private void onDeleteClick(View v) {
        showDeleteDialog();
    }

    /**
     * Static and given the app captured in bind, so it acts on that app even if this.app later
     * changes.
     */
    private static void onPreDownClick(App app, View v) {
        app.fsm.preDown();
    }

    private static void onCancelDownClick(App app, View v) {
        System.out.println("DownloadBar 1" + System.currentTimeMillis());
        // Cancel is sent only when the state id is neither 0 nor 1; in those two states the tap
        // does nothing.
        if (app.fsm.getState().getId() != 1 && app.fsm.getState().getId() != 0) {
            app.fsm.cancel();
            System.out.println("DownloadBar 2" + System.currentTimeMillis());
        }
    }

    // 进行下载前的状态
    private void showIdleState() {
        // Idle row; the button gets the size text here, which downFinish, installed and
        // hasNewVersion overwrite right after.
        actionButton.setVisibility(VISIBLE);
        favButton.setVisibility(VISIBLE);
        shareButton.setVisibility(VISIBLE);

        // hide download state component
        cancelButton.setVisibility(GONE);
        startButton.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        pauseButton.setVisibility(GONE);

        String s = String.format(getContext().getString(R.string.app_detail_download_bar_button),
            app.fileSize());
        actionButton.setText(s);
    }

    // 下载状态
    private void showDownloadingState() {
        // Leaves start hidden and pause shown; showErr and pause() swap those two afterwards.
        actionButton.setVisibility(GONE);
        favButton.setVisibility(GONE);
        shareButton.setVisibility(GONE);

        cancelButton.setVisibility(VISIBLE);
        startButton.setVisibility(GONE);
        pauseButton.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Public so the icon can be set from outside; bind and onFavResult call it with the current
     * flag.
     */
    public void setFavIcon(boolean fav) {
        favButton.setImageDrawable(fav ? ResourceUtil.getDrawable(
            R.mipmap.app_detail_download_bar_fav_checked)
            : ResourceUtil.getDrawable(R.mipmap.app_detail_download_bar_fav_normal));
    }

    private void dispatchState() {

        // Ids 2 to 8 each select one method; any other id falls to resume(), which shows the idle
        // row.
        switch (app.fsm.getState().getId()) {
            case 2:
                readDown();
                break;
            case 3:
                download();
                break;
            case 4:
                downFinish();
                break;
            case 5:
                installed();
                break;
            case 6:
                hasNewVersion();
                break;
            case 7:
                pause();
                break;
            case 8:
                remove();
                break;
            default:
                resume();
                break;
        }
    }

    /**
     * Does nothing before bind. An appId of 0 restores the size text and redispatches the state,
     * which may replace the listener set below; any other value shows the comment text and opens
     * comments instead. appId is only compared with 0.
     */
    public void updateButton(int appId) {
        if (app != null) {

            String s =
                String.format(getContext().getString(R.string.app_detail_download_bar_button),
                    app.fileSize());

            // 绑定下载按钮
            actionButton.setOnClickListener(new DownloadClickListener(getContext(), app));

            if (appId == 0) {
                actionButton.setText(s);
                dispatchState();
            } else {
                String string =
                    getContext().getString(R.string.app_detail_download_bar_button_chat);
                actionButton.setText(string);
                actionButton.setOnClickListener(this::openComment);
            }
        }
    }

    private void openComment(View view) {
        CommentActivity.start(getContext(), app.json.id, null, 0);
    }

    @Override
    public void showErr(AppException e) {
        // Error view: start is shown in place of pause, and its click is whatever was last
        // attached, either preDown from bind or the DownloadClickListener set by pause().
        showDownloadingState();
        progressBar.setErrorText(getResources().getString(R.string.app_exception_download));
        startButton.setVisibility(VISIBLE);
        pauseButton.setVisibility(GONE);
    }

    @Override
    public void readDown() {
        showDownloadingState();
        progressBar.setText(getResources().getString(R.string.app_download_state_ready));
        startButton.setVisibility(GONE);
        pauseButton.setVisibility(VISIBLE);
    }

    @Override
    public void download() {
        showDownloadingState();
        startButton.setVisibility(GONE);
        pauseButton.setVisibility(VISIBLE);
        // Fills progress and the size and speed text straight away.
        onReceive();
    }

    @Override
    public void downFinish() {
        showIdleState();
        actionButton.setText(getResources().getString(R.string.app_item_layout_btn_download_install));
        // Replaces the download listener so the same button now installs the file.
        actionButton.setOnClickListener(this::onInstallClick);
    }

    private void onInstallClick(View v) {
        String minOsVersion = app.json.osVer;
        String deviceOsVersion = Build.VERSION.RELEASE;
        // A positive result means osVer is higher than the device release: osVer "5.1" against
        // "5.0.2" compares 5 with 5, then 1 with 0, returns 1 and blocks the install.
        if (compareVersions(minOsVersion, deviceOsVersion) > 0) {
            AlertDialogUtil.show(getContext(), "无法安装!\n设备系统版本低于游戏的最低版本要求",
                DownloadBar::noop);
        } else {
            ApkManager.getInstance().install(app.getDao().getFilePath());
        }
    }

    // 按点分段逐段比较版本号的数字部分
    private static int compareVersions(String first, String second) {
        // Parts split on literal dots; a side with fewer parts counts 0 for the rest, so "8"
        // equals "8.0.0", and the first differing part decides the sign.
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            long firstValue = i < firstParts.length ? leadingNumber(firstParts[i]) : 0;
            long secondValue = i < secondParts.length ? leadingNumber(secondParts[i]) : 0;
            if (firstValue != secondValue) {
                return firstValue < secondValue ? -1 : 1;
            }
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        long value = 0;
        // Reads digits until the first non-digit, so "1rc2" gives 1 and "beta" or an empty part
        // gives 0.
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }

    private static void noop(View v) {
    }

    @Override
    public void extract() {
        // Shows the stored progress under the extracting label; start stays hidden and pause
        // shown, as during a download.
        progressBar.setText(getContext().getResources()
            .getString(R.string.app_item_layout_btn_download_extracting));
        progressBar.setProgress(app.getDao().getProgress());
        showDownloadingState();
        startButton.setVisibility(GONE);
        pauseButton.setVisibility(VISIBLE);
    }

    @Override
    public void extractProgress() {
        // Percent is extracted over total, computed as a double and truncated: 750 of 1000 bytes
        // gives 75.
        progressBar.setProgress(
            (int) ((double) app.getDao().getExtractedSize() / app.getDao().getExtractTotalSize() * 100));

        String s = String.format("%s %s/%s",
            "正在解压:",
            Format.getDataSize(app.getDao().getExtractedSize()),
            Format.getDataSize(app.getDao().getExtractTotalSize()));

        progressBar.setText(s);
    }

    @Override
    public void installed() {
        showIdleState();
        actionButton.setText(getResources().getString(R.string.app_item_layout_btn_download_run));
        actionButton.setOnClickListener(this::openApp);
    }

    private void openApp(View v) {
        // No launch when the package name is null.
        if (app.json.packge != null) {
            ApkManager.getInstance().launch(getContext(), app.json.packge);
        }
    }

    @Override
    public void hasNewVersion() {
        showIdleState();
        actionButton.setText(getResources().getString(R.string.app_item_layout_btn_download_update));
        // Puts back the DownloadClickListener that downFinish or installed may have replaced.
        actionButton.setOnClickListener(new DownloadClickListener(getContext(), app));
    }

    @Override
    public void pause() {
        showDownloadingState();
        // Redraws the start icon and points it at a DownloadClickListener, replacing the preDown
        // listener from bind until bind runs again.
        startButton.setImageDrawable(
            ResourceUtil.getDrawable(R.drawable.app_detail_download_bar_start));
        startButton.setOnClickListener(new DownloadClickListener(getContext(), app));
        startButton.setVisibility(VISIBLE);
        pauseButton.setVisibility(GONE);
        progressBar.setText(getContext().getResources().getString(R.string.app_download_state_pause));
        // Shows the saved progress under the pause label.
        progressBar.setProgress(app.getDao().getProgress());
    }

    @Override
    public void remove() {
        // Idle row with the size text.
        showIdleState();
    }

    // 显示删除对话框
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(getContext()).title("提示")
                .message("删除任务和文件：" + app.json.name + "!")
                .positive("确定", this::confirmDelete)
                .negative("取消", this::cancelDelete);
        }
        // Rewritten on each show because the dialog is built once and bind may have switched to
        // another app.
        deleteDialog.message("删除任务和文件：" + app.json.name + "!");
        deleteDialog.show();
        deleteDialog.getPositiveButton().setTextColor(ResourceUtil.getColor(R.color.colorAccent));
        deleteDialog.getNegativeButton().setTextColor(ResourceUtil.getColor(R.color.text_color));
        deleteDialog.getPositiveButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
        deleteDialog.getNegativeButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
    }

    // 确认删除
    private void confirmDelete(View view) {
        deleteDialog.dismiss();

        // Ids 3 and 2 are cancelled first; every state then gets remove and a Removed event.
        if (app.fsm.getState().getId() == 3 || app.fsm.getState().getId() == 2) {
            app.fsm.cancel();
        }

        app.fsm.remove();
        EventBus.getDefault().post(new EventApp.Removed(app));
    }

    // 取消删除
    private void cancelDelete(View view) {
        // Only dismisses; the dialog is kept for the next delete tap.
        deleteDialog.dismiss();
    }

    @Override
    public void resume() {
        // Idle row with the size text, also reached from dispatchState for any unmatched id.
        showIdleState();
    }

    @Override
    public void onReceive() {
        progressBar.setProgress(app.getDao().getProgress());

        // Speed stays 0 when nothing has arrived since start or no time has passed, which also
        // keeps the division below from hitting zero.
        long speed = 0;
        if (app.getDao().getBytesSinceStart() != 0
            && System.currentTimeMillis() - app.getDao().getStartTime() != 0) {
            // Bytes are scaled by 1000 before the division by elapsed ms. For example, 5500 bytes
            // in 2000 ms gives 2750 B/s.
            speed = app.getDao().getBytesSinceStart() * 1000L
                / (System.currentTimeMillis() - app.getDao().getStartTime());
        }
        // Text reads downloaded/total followed by the speed per second.
        String s = String.format("%s/%s %s/s",
            Format.getDataSize(app.getDao().getDownloadedBytes()),
            Format.getDataSize(app.getDao().getTotalBytes()),
            Format.getDataSize(speed));
        progressBar.setText(s);
    }

    /**
     * Runs inside map on BackgroundSchedulers.io(), so the check happens before the reply reaches
     * the main thread.
     */
    private static Code requestFav(Code code) {
        return FavoriteApi.checkResult("fav", code);
    }

    public void toggleFav() {
        // subscribeOn moves the request and map onto BackgroundSchedulers.io(); observeOn delivers
        // result and error on UiSchedulers.mainThread(), where the views and toast are touched.
        FavoriteApi.service.fav(app.json.id)
            .map(DownloadBar::requestFav)
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .subscribe(this::onFavResult, this::onFavError);
    }

    private void onFavResult(Code code) {
        // Only code 1 flips the flag; any other code just logs.
        if (code.code == 1) {
            isFav = !isFav;

            // Both copies are updated because bind reads app.detail when it exists and app.json
            // otherwise.
            app.json.isFav = isFav;

            if (app.detail != null) {
                app.detail.isFav = isFav;
            }

            // 发送收藏变化事件
            EventBus.getDefault().post(new EventApp.Fav(app.json.id, isFav));
            setFavIcon(isFav);

            Toast.makeText(getContext(), isFav ? String.format("已收藏：%s", app.json.name)
                : String.format("已取消收藏：%s", app.json.name), Toast.LENGTH_SHORT).show();
        } else {
            // isFav still holds the old value here, so it tells whether the failed call was an
            // unfavourite or a favourite.
            if (isFav) {
                LogUtils.e("取消收藏app失败!id:%d,name:%s,code:%d", app.json.id, app.json.name, code.code);
            } else {
                LogUtils.e("收藏app失败!id:%d,name:%s,code:%d", app.json.id, app.json.name, code.code);
            }
        }
    }

    private void onFavError(Throwable error) {
        // Errors are only logged; the flag and icon keep their old state.
        LogUtils.e("收藏接口出错!id:%d,name:%s.详细错误:%s", app.json.id, app.json.name, error.toString());
    }
}
