/*
 * Shows one app as a list row: it inflates the row layout, binds an App model in setApp and
 * redraws the button, progress bar and status text as the model's state machine moves. setApp
 * registers the view as a subscriber and onViewRecycled unregisters it, so the callbacks such as
 * download, pause, onReceive and showErr drive this view between those two calls. resumeFsm picks
 * the first look from the current state id. Each look pairs a setupView helper with a button
 * listener chosen by setBtnCallBack. Clicking the row toggles a panel, and the detail and delete
 * areas post EventBus events.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.components.adapter.holder.IAppLayout;
import com.mitanor.market.domain.event.EventApp;
import com.mitanor.market.domain.event.EventAty;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.AppException;
import com.mitanor.market.domain.fsm.AppSubscribe;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.ui.appitem.BtnDrawable;
import com.mitanor.market.ui.state.StateLinearLayout;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Format;
import com.mitanor.market.util.Phone;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.util.glide.RoundTransform;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class AppDetailLayout extends StateLinearLayout implements IAppLayout, AppSubscribe {

    private LinearLayout detailLayout;
    /**
     * Set by setApp and null until then, which the detail click checks before posting.
     */
    protected App model;
    private RelativeLayout detail;
    private RelativeLayout delete;

    private ImageView logo;
    private TextView title;
    private TextView downloadCount;
    private TextView downloadInfoTab;
    private TextView downloadSize;
    private TextView remark;

    private TextView downloadBtn;
    private NumberProgressBar dlProgressBar;
    private TextView downloadState;

    /**
     * init runs here, so every child view is looked up before setApp can be called.
     */
    public AppDetailLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * The layout is inflated into this view itself, so initView must run after the inflate for
     * findViewById to find the children.
     */
    void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        LayoutInflater l = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        l.inflate(R.layout.app_item_detail, this);
        setStroke(R.color.border_color, Phone.dip2px(0.5f));
        setShowBorders(false, false, false, true);
        setStateColors(R.color.layout_normal_color, R.color.layout_change_color);
        // Runs after the stroke, borders and state colours are set, so the background is drawn
        // with them.
        updateBackground();

        initView();
    }

    protected void initView() {
        detail = (RelativeLayout) findViewById(R.id.app_detail);
        delete = (RelativeLayout) findViewById(R.id.app_delete);
        detailLayout = (LinearLayout) findViewById(R.id.app_detail_layout);
        detail.setOnClickListener(v -> {
            if (model != null) {
                // Only the app id is posted; the receiver decides what to open.
                EventBus.getDefault().post(new EventAty.AppDetail(model.json.id));
            }
        });
        delete.setOnClickListener(v -> {
            // A tap that ClickGuard2.isFastClick reports as fast is ignored, so quick repeats do
            // not trigger a second removal.
            if (!ClickGuard2.isFastClick()) {
                // The panel is hidden first so the row collapses before the model is removed.
                detailLayout.setVisibility(GONE);
                // For id 0 the state machine is left alone. For ids 2 and 3, cancel runs first.
                // Every other non-zero id goes straight to remove.
                if (model.fsm.getState().getId() == 0) {
                    //直接移出
                    EventBus.getDefault().post(new EventApp.Removed(model));
                } else {
                    //下载中或就绪时先取消，再删除
                    if (model.fsm.getState().getId() == 3
                            || model.fsm.getState().getId() == 2) {
                        model.fsm.cancel();
                    }
                    model.fsm.remove();
                    EventBus.getDefault().post(new EventApp.Removed(model));
                }
            }
        });

        logo = (ImageView) findViewById(R.id.app_logo);
        title = (TextView) findViewById(R.id.app_title);
        downloadCount = (TextView) findViewById(R.id.app_download_count);
        downloadInfoTab = (TextView) findViewById(R.id.app_info_tab);
        downloadSize = (TextView) findViewById(R.id.app_info_size);
        remark = (TextView) findViewById(R.id.app_remark);

        downloadBtn = (TextView) findViewById(R.id.app_download_button);
        dlProgressBar = (NumberProgressBar) findViewById(R.id.download_progress_bar);
        downloadState = (TextView) findViewById(R.id.app_item_state);
        // Starting style only; each state handler below sets its own background and text colour.
        downloadBtn.setBackground(BtnDrawable.green());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));

        // The row click only toggles the panel and does not touch the model.
        this.setOnClickListener(v -> {
            if (detailLayout.getVisibility() == View.GONE) {
                detailLayout.setVisibility(VISIBLE);
            } else {
                detailLayout.setVisibility(GONE);
            }
        });
    }

    @Override
    public void setApp(App model, SubscribeManage.UIList uiListType) {
        this.model = model;
        // Paired with removeSubscribe in onViewRecycled, so a reused row stops receiving the
        // previous model's callbacks.
        this.model.addSubscribe(this);

        // The placeholder shows until Picasso finishes loading, and RoundTransform reshapes the
        // loaded logo.
        Picasso.with(getContext()).load(model.json.logoUrl).transform(new RoundTransform(getContext())).placeholder(R.mipmap.not_loadimage_placeholder).into(logo);
        // Name and remark are shortened by Format.subStringUtf8 to 30 and 120 in that helper's
        // units.
        title.setText(Format.subStringUtf8(model.json.name, 30));
        downloadCount.setText(model.downloadCount());
        downloadSize.setText(model.fileSize());
        remark.setText(Format.subStringUtf8(model.json.remark, 120));
        // Sets the download listener before resumeFsm, because readDown (state id 2) sets no
        // listener and keeps this one.
        setBtnCallBack(0);
        resumeFsm();
    }

    private void resumeFsm() {
        // Maps the stored state id to a handler. Ids 0, 1 and any unlisted value fall to resume(),
        // which shows the plain download look.
        switch (model.fsm.getState().getId()) {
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
            case 2:
                readDown();
                break;
            default:
                resume();
        }
    }

    @Override
    public void onViewRecycled() {
        // Requires setApp to have run first, since it reads the bound model.
        model.removeSubscribe(this);
    }

    /**
     * Idle look: app info visible and progress hidden; the download count text and colour are
     * refreshed.
     */
    private void setupViewForResume() {
        downloadCount.setVisibility(View.VISIBLE);
        downloadInfoTab.setVisibility(View.VISIBLE);
        downloadSize.setVisibility(View.VISIBLE);
        remark.setVisibility(View.VISIBLE);

        dlProgressBar.setVisibility(View.GONE);
        downloadState.setVisibility(View.GONE);

        downloadCount.setText(model.downloadCount());
        downloadCount.setTextColor(ResourceUtil.getColor(R.color.app_item_text_color));
    }

    /**
     * Busy look: app info hidden and the progress bar and status line shown.
     */
    private void setupViewForDownload() {
        remark.setVisibility(GONE);
        downloadCount.setVisibility(GONE);
        downloadInfoTab.setVisibility(GONE);
        downloadSize.setVisibility(GONE);

        downloadState.setVisibility(View.VISIBLE);
        // Resets the status colour so the red set by showErr does not stay after recovery.
        downloadState.setTextColor(ResourceUtil.getColor(R.color.app_item_text_color));
        dlProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErr(AppException e) {
        setupViewForDownload();

        // The error text is whatever AppException.toString returns.
        downloadState.setText(e.toString());
        downloadState.setTextColor(ResourceUtil.getColor(android.R.color.holo_red_light));

        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_again));
        downloadBtn.setEnabled(true);
        downloadBtn.setBackground(BtnDrawable.red());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_red_normal));
        // A download error gets the download listener again. Any other code gets the install
        // listener, so the retry reinstalls the file already downloaded.
        if (e.getCode() == AppException.ErrorCode.Download)
            setBtnCallBack(0);
        else
            setBtnCallBack(2);
    }

    @Override
    public void readDown() {
        setupViewForResume();

        // The button is disabled and keeps the listener it already had.
        downloadBtn.setEnabled(false);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_ready));
        downloadBtn.setBackground(BtnDrawable.green());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));
        downloadState.setText(getContext().getApplicationContext().getString(R.string.app_download_state_ready));
    }

    @Override
    public void download() {
        setupViewForDownload();

        downloadBtn.setEnabled(true);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_pause));
        downloadBtn.setBackground(BtnDrawable.green());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));
        setBtnCallBack(1);
        // Fills the status line at once instead of waiting for the first progress callback.
        onReceive();
    }

    @Override
    public void downFinish() {
        setupViewForResume();

        downloadBtn.setEnabled(true);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_install));
        downloadBtn.setBackground(BtnDrawable.blue());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_bule_normal));
        setBtnCallBack(2);
    }

    @Override
    public void extract() {
        //正在解压
        setupViewForDownload();

        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_extracting));
        downloadBtn.setBackground(BtnDrawable.green());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));
        // While extracting, the button uses the same cancel listener as a running download.
        setBtnCallBack(1);
    }

    @Override
    public void extractProgress() {
        // For example, 30 MB extracted of 120 MB gives 30 / 120 * 100 = 25.
        dlProgressBar.setProgress((int) ((double) model.getDao().getExtractBytes() / model.getDao().getTotalExtractBytes() * 100.0));
        String info = String.format("%s %s/%s", "正在解压:", Format.getDataSize(model.getDao().getExtractBytes()), Format.getDataSize(model.getDao().getTotalExtractBytes()));
        downloadState.setText(info);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_extracting));
    }

    @Override
    public void installed() {
        setupViewForResume();

        downloadBtn.setEnabled(true);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_run));
        downloadBtn.setBackground(BtnDrawable.orange());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_orange_normal));
        // Listener 3 launches the app by its package name.
        setBtnCallBack(3);
    }

    @Override
    public void hasNewVersion() {
        setupViewForResume();

        downloadBtn.setEnabled(true);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_update));
        downloadBtn.setBackground(BtnDrawable.orange());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_orange_normal));
        // An update uses the same download listener as a fresh download.
        setBtnCallBack(0);
    }

    @Override
    public void pause() {
        setupViewForDownload();

        downloadBtn.setEnabled(true);
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_resume));
        downloadBtn.setBackground(BtnDrawable.blue());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_bule_normal));
        downloadState.setText(getResources().getString(R.string.app_download_state_pause));
        setBtnCallBack(0);

        // setupViewForDownload shows the bar, so it is set to the saved percentage here.
        refDownloadProgress();
    }

    @Override
    public void remove() {
        // A removed app is drawn the same as a not-yet-downloaded one.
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

    @Override
    public void onReceive() {
        refDownloadProgress();
        long speed = 0;
        // Speed stays 0 when nothing has been received in this task or no time has passed, which
        // avoids dividing by zero.
        if (model.getDao().getCurTaskReceiveBytes() != 0 && System.currentTimeMillis() - model.getDao().getStartTime() != 0) {
            // Bytes are multiplied by 1000 before the division, so slow rates are not lost.
            // For example, 5000 bytes in 2000 ms gives 5000 * 1000 / 2000 = 2500 B/s.
            speed = (model.getDao().getCurTaskReceiveBytes() * 1000) / (System.currentTimeMillis() - model.getDao().getStartTime());
        }
        String info = String.format("%s/%s %s/s", Format.getDataSize(model.getDao().getReceivedBytes()), Format.getDataSize(model.getDao().getTotalBytes()), Format.getDataSize(speed));
        downloadState.setText(info);
    }

    private void refDownloadProgress() {
        // The division runs on doubles so a part is not truncated to 0. For example, 512 of 2048
        // bytes gives 0.25 * 100 = 25.
        int percentage = (int) ((double) model.getDao().getReceivedBytes() / model.getDao().getTotalBytes() * 100.0);
        dlProgressBar.setProgress(percentage);
    }

    /**
     * Returns negative, zero or positive as version a is lower, equal or higher than b, comparing
     * dot-separated parts left to right.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A shorter version is padded with "0", so "5" equals "5.0.0" and "5" against "5.0.1"
            // is negative at the third part.
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int d;
            try {
                d = Integer.compare(Integer.parseInt(p), Integer.parseInt(q));
            } catch (NumberFormatException e) {
                // If either part is not an integer, the parts are compared as strings, so "1b"
                // against "1a" is positive.
                d = p.compareTo(q);
            }
            if (d != 0) return d;
        }
        return 0;
    }

    private void setBtnCallBack(int state) {
        // Codes: 1 cancels, 2 installs, 3 opens the app, and any other value, 0 included, attaches
        // ClickDownloader.
        switch (state) {
            case 1: {
                //下载状态下可以取消
                downloadBtn.setOnClickListener(v -> {
                    // Cancel is sent only when the current state id is neither 0 nor 1.
                    if (model.fsm.getState().getId() != 1
                            && model.fsm.getState().getId() != 0) {
                        model.fsm.cancel();
                    }
                });
                break;
            }
            case 2: {
                //下载完成可以安装
                downloadBtn.setOnClickListener(v -> {
                    // Versions are compared part by part as numbers. For example, "4.4" against
                    // "5.0" is negative, so the install goes ahead.
                    if (compareVersion(model.json.osVer, Build.VERSION.RELEASE) > 0) {
                        // When the app's minimum OS version is above the device's, only a warning
                        // dialog is shown. Its click handler is empty and nothing is installed.
                        WarnDialog.show(getContext(), "无法安装!\n设备系统版本低于游戏的最低版本要求", v1 -> {
                        });
                    } else
                        ApkManager.getInstance().installApk(model.getDao().getApk());
                });
                break;
            }
            case 3: {
                //已经安装可以启动游戏
                downloadBtn.setOnClickListener(v ->
                {
                    ApkManager.getInstance().openApp(getContext(), model.json.packge);
                });
                break;
            }
            default: {
                // A new ClickDownloader is built on each call, holding the model bound at that
                // moment.
                downloadBtn.setOnClickListener(new ClickDownloader(getContext(), model));
            }
        }
    }

}
