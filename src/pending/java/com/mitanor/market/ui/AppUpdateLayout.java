/*
 * Renders one row of the pending-updates list for an App and keeps its download button in step
 * with the app's state machine. setApp binds the model, subscribes this view to it, fills the
 * fixed fields, wires the description toggle and the ignore button, then calls resumeFsm to draw
 * the current state. The AppSubscribe callbacks (readDown, download, pause, installed and the
 * rest) redraw the row when invoked. Each of them switches between two view groups through
 * setupViewForResume or setupViewForDownload, restyles the button and picks a click handler
 * through setBtnCallBack. onViewRecycled drops the subscription before the row is reused for
 * another model.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.components.adapter.holder.IAppLayout;
import com.mitanor.market.domain.event.EventApp;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.AppException;
import com.mitanor.market.domain.fsm.AppSubscribe;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.storage.Update;
import com.mitanor.market.ui.appitem.BtnDrawable;
import com.mitanor.market.ui.state.StateRelativeLayout;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Format;
import com.mitanor.market.util.Phone;
import com.mitanor.market.util.Sp;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.util.glide.RoundTransform;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class AppUpdateLayout extends StateRelativeLayout implements IAppLayout, AppSubscribe {
    /**
     * Set by setApp; every state method and click handler reads it, so none of them may run before
     * setApp.
     */
    protected App model;
    private ImageView logo;
    private TextView title;
    private LinearLayout updateverLayout;
    private TextView appVersion;
    private LinearLayout fileSizeLayout;
    private TextView fileSize;
    private TextView downloadBtn;
    private NumberProgressBar dlProgressBar;
    private TextView downloadState; // 显示下载状态

    private TextView updateTimeAgo;
    private TextView updateDes;
    private TextView missUpdateBtn;

    public AppUpdateLayout(Context context) {
        super(context);
        init(context);
    }

    void init(Context context) {
        // Fills the parent's width and wraps the height, so the row is as tall as its inflated
        // content.
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(p);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this view as the root, so the findViewById calls in initView search the
        // inflated children; initView must therefore run after this.
        layoutInflater.inflate(R.layout.app_item_update, this);

        // 边框样式
        setStroke(R.color.border_color, Phone.dip2px(0.5F));
        setShowBorders(false, false, false, true);
        setStateColors(R.color.layout_normal_color, R.color.layout_change_color);

        updateBackground();
        initView();
    }

    protected void initView() {
        logo = (ImageView) this.findViewById(R.id.app_logo);
        title = (TextView) this.findViewById(R.id.app_title);
        updateverLayout = (LinearLayout) this.findViewById(R.id.app_update_ver_layout);
        appVersion = (TextView) this.findViewById(R.id.app_version);
        fileSizeLayout = (LinearLayout) this.findViewById(R.id.app_file_size_layout);
        fileSize = (TextView) this.findViewById(R.id.app_file_size);
        downloadBtn = (TextView) this.findViewById(R.id.app_download_button);
        dlProgressBar = (NumberProgressBar) this.findViewById(R.id.download_progress_bar);
        downloadState = (TextView) this.findViewById(R.id.app_item_state);

        updateTimeAgo = (TextView) this.findViewById(R.id.app_detail_layout_update_date);
        updateDes = (TextView) this.findViewById(R.id.app_detail_layout_update_des);
        missUpdateBtn = (TextView) this.findViewById(R.id.app_detail_layout_update_miss_btn);

        // Default green style; each state method overwrites it when it draws its own button.
        downloadBtn.setBackground(BtnDrawable.green());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));
    }

    @Override
    public void setApp(final App model, SubscribeManage.UIList uiListType) {
        this.model = model;
        // Registers for state callbacks; onViewRecycled removes it again, so a reused row stops
        // receiving updates for its previous model.
        this.model.addSubscribe(this);
        // logo
        Picasso.with(getContext()).load(model.json.logoUrl)
                .transform(new RoundTransform(getContext()))
                .placeholder(R.mipmap.not_loadimage_placeholder)
                .into(logo);
        // 标题
        title.setText(Format.subStringUtf8(model.json.name, 30));
        // 版本
        if (model.getDao().getPackgeInfo() != null) {
            // With installed package info the line reads old->new, e.g. 1.2->1.3; without it only
            // the new version name is shown.
            String oldVersionName = model.getDao().getPackgeInfo().versionName;
            appVersion.setText(oldVersionName + "->" + model.json.verName);
        } else {
            appVersion.setText("最新版本：" + model.json.verName);
        }
        appVersion.setSelected(true);
        // 文件大小
        fileSize.setText(model.fileSize());

        //更新时间和内容
        updateTimeAgo.setText(Format.timeAgo(model.json.updateAt));
        // The detail description is used only when the list JSON has a non-null description and
        // detail is loaded; in the other two branches the JSON value, which may be null, is taken.
        String lastUpdateVerDesc;
        if (model.json.lastUpdateVerDesc == null) {
            lastUpdateVerDesc = model.json.lastUpdateVerDesc;
        } else if (model.detail == null) {
            lastUpdateVerDesc = model.json.lastUpdateVerDesc;
        } else {
            lastUpdateVerDesc = model.detail.lastUpdateVerDesc;
        }
        // A row with text becomes tappable to expand or collapse the description, and toggleMore
        // swaps the arrow icon to match the new visibility.
        if (!TextUtils.isEmpty(lastUpdateVerDesc)) {
            updateDes.setText(lastUpdateVerDesc);
            this.setOnClickListener((v) -> {
                if (updateDes.getVisibility() == View.GONE) {
                    updateDes.setVisibility(View.VISIBLE);
                    toggleMore(true);
                } else {
                    updateDes.setVisibility(View.GONE);
                    toggleMore(false);
                }
            });
        } else {
            // Text, visibility, icon and row listener are all reset because a recycled row may
            // still carry them from its previous model.
            updateDes.setText("");
            updateDes.setVisibility(View.GONE);
            toggleMore(false);
            this.setOnClickListener(null);
        }


        // 忽略
        missUpdateBtn.setOnClickListener(v -> {
            // Ignoring records the package in preferences, removes the model from the shared
            // update list when that list exists, and posts RefLocalList so subscribers rebuild
            // their lists.
            Sp.setMiss(model.json.packge);
            if (Update.getInstance().updateApps != null) {
                Update.getInstance().updateApps.remove(model);
            }
            EventBus.getDefault().post(new EventApp.RefLocalList());
        });


        // Installs the default download handler first so the button always has a listener;
        // resumeFsm then replaces it in the states that need another one.
        setBtnCallBack(0);
        resumeFsm();
    }

    @Override
    public void onViewRecycled() {
        model.removeSubscribe(this);
    }

    private void resumeFsm() {
        // Each listed state id maps to one callback; any other id, such as 0 or 1, draws the idle
        // download button through resume.
        switch (model.fsm.getState().getId()) {
            case 2: // 准备下载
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
     * Idle layout: version and size lines visible, progress bar and status line hidden.
     */
    private void setupViewForResume() {
        updateverLayout.setVisibility(View.VISIBLE);
        fileSizeLayout.setVisibility(View.VISIBLE);
        dlProgressBar.setVisibility(View.GONE);
        downloadState.setVisibility(View.GONE);
    }

    /**
     * Progress layout is the inverse; it also resets the status colour, which showErr turns red.
     */
    private void setupViewForDownload() {
        updateverLayout.setVisibility(View.GONE);
        fileSizeLayout.setVisibility(View.GONE);
        downloadState.setVisibility(View.VISIBLE);
        downloadState.setTextColor(ResourceUtil.getColor(R.color.app_item_text_color));
        dlProgressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void showErr(AppException e) {
        // The error text goes into the status line in red, next to a red retry button.
        setupViewForDownload();
        downloadState.setText(e.toString());
        downloadState.setTextColor(ResourceUtil.getColor(android.R.color.holo_red_light));
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_again));
        downloadBtn.setEnabled(true);
        downloadBtn.setBackground(BtnDrawable.red());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_red_normal));
        // A Download error code keeps the default ClickDownloader handler so a tap starts the
        // download again; any other code binds the install handler.
        if (e.getCode() == AppException.ErrorCode.Download) {
            setBtnCallBack(0);
        } else {
            setBtnCallBack(2);
        }
    }

    @Override
    public void readDown() {
        setupViewForResume();
        // 防止重复点击
        downloadBtn.setEnabled(false);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_ready));
        downloadBtn.setBackground(BtnDrawable.green());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));
        downloadState.setText(getContext().getApplicationContext().getString(R.string.app_download_state_ready));
    }

    /**
     * 更新下载进度
     */
    @Override
    public void download() {
        // 设置下载进度条
        setupViewForDownload();
        downloadBtn.setEnabled(true);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_pause));
        downloadBtn.setBackground(BtnDrawable.green());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));
        // Mode 1 makes the button cancel; onReceive fills the progress bar and status text at once
        // so they are not blank until the next update.
        setBtnCallBack(1);
        onReceive();

    }

    /**
     * 更新按钮为下载完成
     */
    @Override
    public void downFinish() {
        setupViewForResume();

        downloadBtn.setEnabled(true);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_install));
        downloadBtn.setBackground(BtnDrawable.blue());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_bule_normal));
        // Mode 2 installs the downloaded APK after the OS version check.
        setBtnCallBack(2);
    }

    /**
     * 更新按钮为解压中
     */
    @Override
    public void extract() {
        // Extraction reuses the progress layout; extractProgress fills in its bar and text.
        this.setupViewForDownload();
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_extracting));
        downloadBtn.setBackground(BtnDrawable.green());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));
        setBtnCallBack(1);
    }

    /**
     * 更新解压进度
     */
    @Override
    public void extractProgress() {

        // Percentage of extracted over total bytes, computed in double and truncated: 30 MB of 120
        // MB gives 0.25 * 100 = 25.
        int process = (int) ((double) (model.getDao().getExtractBytes())
                / (model.getDao().getTotalExtractBytes()) * 100);
        dlProgressBar.setProgress(process);
        // Status line is the label followed by extracted/total sizes as formatted by
        // Format.getDataSize.
        String progress = String.format("%s %s/%s", "正在解压:", Format.getDataSize(model.getDao().getExtractBytes()),
                Format.getDataSize(model.getDao().getTotalExtractBytes()));
        downloadState.setText(progress);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_extracting));

    }

    /**
     * 更新按钮为运行按钮
     */
    @Override
    public void installed() {
        setupViewForResume();
        downloadBtn.setEnabled(true);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_run));
        downloadBtn.setBackground(BtnDrawable.orange());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_orange_normal));
        // Mode 3 opens the installed app by its package name.
        setBtnCallBack(3);
    }

    /**
     * 更新按钮为更新新版本
     */
    @Override
    public void hasNewVersion() {
        // A paused download of the new version shows a blue resume button with the saved progress;
        // otherwise the row shows the orange update button. Both keep the default ClickDownloader
        // handler.
        if (model.getDao().isPause()) {
            setupViewForDownload();

            downloadBtn.setEnabled(true);
            downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_resume));
            downloadBtn.setBackground(BtnDrawable.blue());
            downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_bule_normal));
            downloadState.setText(getResources().getString(R.string.app_download_state_pause));
            refDownloadProgress();

        } else {
            setupViewForResume();

            downloadBtn.setEnabled(true);
            downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_update));
            downloadBtn.setBackground(BtnDrawable.orange());
            downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_orange_normal));
        }
        setBtnCallBack(0);
    }

    /**
     * 更新按钮为恢复下载
     */
    @Override
    public void pause() {
        setupViewForDownload();

        downloadBtn.setEnabled(true);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_resume));
        downloadBtn.setBackground(BtnDrawable.blue());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_bule_normal));
        downloadState.setText(getResources().getString(R.string.app_download_state_pause));
        setBtnCallBack(0);

        // Restores the bar to how far the paused download had got.
        refDownloadProgress();
    }

    @Override
    public void remove() {
        // The removed state draws the same idle download button as resume.
        resume();
    }

    @Override
    public void resume() {

        setupViewForResume();

        downloadBtn.setEnabled(true);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download));
        downloadBtn.setBackground(BtnDrawable.green());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));
        setBtnCallBack(0);
    }

    /**
     * 更新状态
     */
    @Override
    public void onReceive() {

        refDownloadProgress();
        // Speed is bytes times 1000 divided by the elapsed milliseconds: 5000 bytes in 2000 ms
        // gives 2500 B/s. The guard avoids dividing by zero when nothing has been received
        // yet or no time has passed.
        long speed = 0;
        if (model.getDao().getCurTaskReceiveBytes() != 0
                && System.currentTimeMillis() - model.getDao().getStartTime() != 0) {
            speed = model.getDao().getCurTaskReceiveBytes() * 1000 / (System.currentTimeMillis() - model.getDao().getStartTime());
        }
        String progress = String.format("%s/%s %s/s",
                Format.getDataSize(model.getDao().getReceivedBytes()),
                Format.getDataSize(model.getDao().getTotalBytes()),
                Format.getDataSize(speed));
        downloadState.setText(progress);
    }

    /**
     * 更新下载进度条
     */
    private void refDownloadProgress() {
        // Received over total bytes as a truncated percentage: 1,500 of 4,000 bytes gives 37.5,
        // shown as 37.
        int process = (int) ((double) (model.getDao().getReceivedBytes()) / model.getDao().getTotalBytes() * 100);
        dlProgressBar.setProgress(process);
    }

    /**
     * 设置download按钮的响应
     */
    private void setBtnCallBack(int fsm) {
        // Modes: 1 cancels, 2 installs, 3 opens the app, and any other value (callers pass 0)
        // binds a ClickDownloader.
        switch (fsm) {
            case 1:
                downloadBtn.setOnClickListener(v -> {
                    // Cancel is sent only when the state id is neither 0 nor 1, so taps in those
                    // two states do nothing.
                    if (model.fsm.getState().getId() != 1 && model.fsm.getState().getId() != 0) {
                        model.fsm.cancel();
                    }
                });
                break;
            case 2:
                downloadBtn.setOnClickListener(v -> {
                    // Install is refused when the app's minimum OS version is above the device
                    // release, e.g. osVer 8.0 against release 7.1 compares 8 with 7 and returns 1.
                    if (compareVersion(model.json.osVer, Build.VERSION.RELEASE) > 0) {
                        WarnDialog.show(getContext(), "无法安装!\n" + "设备系统版本低于游戏的最低版本要求", (w) -> {
                        });
                    } else {
                        ApkManager.getInstance().installApk(model.getDao().getApk());
                    }
                });
                break;
            case 3: // run
                downloadBtn.setOnClickListener(v -> {
                    ApkManager.getInstance().openApp(getContext(), model.json.packge);
                });
                break;
            default:// 开始下载，重新下载
                downloadBtn.setOnClickListener(new ClickDownloader(getContext(), model));
        }
    }

    /**
     * Compares dot-separated numbers field by field and counts missing fields as 0: 5 against 5.0
     * gives 0, 4.4 against 10 gives -1. If any compared field is not an integer it falls back to
     * plain string order, where 10 sorts before 9.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        try {
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
                int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
                if (p != q) {
                    return p < q ? -1 : 1;
                }
            }
            return 0;
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /**
     * True sets the close icon, which setApp uses when the description has just been expanded;
     * false sets the open icon.
     */
    public void toggleMore(boolean isClose) {
        if (isClose) {
            ((TextView) findViewById(R.id.txt_more)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_detail_close, 0);
        } else {
            ((TextView) findViewById(R.id.txt_more)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_detail_open, 0);
        }
    }
}
