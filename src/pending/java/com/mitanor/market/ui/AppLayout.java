/*
 * Shows one app as a list row that follows its download and install state. setApp fills the static
 * text and registers the row as a subscriber of the App. Later state changes arrive through the
 * AppSubscribe callbacks, and resumeFsm replays the current state on bind. Each callback switches
 * between two arrangements: the resume layout shows download count, size and remark, and the
 * download layout shows a state line and a progress bar. The callback then sets the button's text,
 * colors and click action through setBtnCallBack. onViewRecycled must follow every setApp so the
 * subscription is dropped. Clicking the row posts EventAty.AppDetail with the app id.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.components.adapter.holder.IAppLayout;
import com.mitanor.market.domain.conf.AppItemStyle;
import com.mitanor.market.domain.conf.Define;
import com.mitanor.market.domain.event.EventAty;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.AppException;
import com.mitanor.market.domain.fsm.AppSubscribe;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.ui.appitem.BtnDrawable;
import com.mitanor.market.ui.span.RoundedBackgroundSpan;
import com.mitanor.market.ui.state.StateRelativeLayout;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Format;
import com.mitanor.market.util.Phone;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.util.glide.RoundTransform;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class AppLayout extends StateRelativeLayout implements IAppLayout, AppSubscribe {

    private ImageView logo;
    private TextView title;
    private TextView downloadCount;
    private TextView downloadSize;
    private TextView remark;
    private TextView downloadBtn;
    private TextView appType;

    private TextView downloadState;
    private NumberProgressBar dlProgressBar;


    protected App model;
    /**
     * Normal by default. Only Date changes what setupViewForResume puts in downloadCount.
     */
    private AppItemStyle style = AppItemStyle.Normal;
    private TextView downloadInfoTab;


    public AppLayout(Context context) {
        super(context);
        init(context);
    }

    void init(Context mContext) {
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants: full width, height fitted to
        // content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        setLayoutParams(layoutParams);

        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.app_item, this);


        setStroke(R.color.border_color, Phone.dip2px(0.5f));
        // Of the four border flags, only the last is set.
        setShowBorders(false, false, false, true);
        setStateColors(R.color.layout_normal_color, R.color.layout_change_color);
        updateBackground();
        initView();
        // Gives 10dp of vertical padding above and below the inflated content.
        setPadding(0, Phone.dip2px(10), 0, Phone.dip2px(10));


    }

    public void setLayoutClick() {
        setOnClickListener(v -> {
            // The row can be clicked before any setApp, so a null model posts nothing.
            if (model != null)
                EventBus.getDefault().post(new EventAty.AppDetail(model.json.id));
        });
    }

    protected void initView() {
        setLayoutClick();
        logo = (ImageView) findViewById(R.id.app_logo);
        title = (TextView) findViewById(R.id.app_title);
        downloadCount = (TextView) findViewById(R.id.app_download_count);
        downloadInfoTab = (TextView) findViewById(R.id.app_info_tab);
        downloadSize = (TextView) findViewById(R.id.app_info_size);
        remark = (TextView) findViewById(R.id.app_remark);
        appType = (TextView) findViewById(R.id.app_type_tab);
        // Hidden here. setApp later sets its text but never makes it visible again.
        appType.setVisibility(GONE);

        downloadBtn = (TextView) findViewById(R.id.app_download_button);
        dlProgressBar = (NumberProgressBar) findViewById(R.id.download_progress_bar);

        downloadState = (TextView) findViewById(R.id.app_item_state);

        downloadBtn.setBackground(BtnDrawable.green());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));
    }

    @Override
    public void onViewRecycled() {
        // Assumes setApp has run. Removing the subscription stops callbacks for an app this
        // recycled view no longer shows.
        model.removeSubscribe(this);
    }

    @Override
    public void setApp(App model, SubscribeManage.UIList uiListType) {

        this.model = model;
        // Registered before resumeFsm, so state changes after this point update the row.
        this.model.addSubscribe(this);

        Picasso.with(getContext()).load(model.json.logoUrl).transform(new RoundTransform(getContext())).placeholder(R.mipmap.not_loadimage_placeholder).into(logo);
        title.setText(Format.subStringUtf8(model.json.name, 30));
        // Each tip becomes a rounded chip after the name. With tips A and B the title becomes the
        // name, one space, then " A   " and " B   ".
        if (model.json.tips != null && !model.json.tips.isEmpty()) {
            title.append(" ");
            for (int i = 0; i < model.json.tips.size(); i++) {
                title.append(" ");
                SpannableString tipSpan = new SpannableString(model.json.tips.get(i));
                tipSpan.setSpan(new RoundedBackgroundSpan(), 0, model.json.tips.get(i).length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                title.append(tipSpan);
                title.append("   ");
            }
        }


        downloadCount.setText(model.downloadCount());

        downloadSize.setText(model.fileSize());
        remark.setText(Format.subStringUtf8(model.json.remark, 50));
        appType.setText(Define.getAppType(model.json.type));

        // Sets the default downloader action first. readDown sets no action of its own, so it
        // keeps this one with the button disabled.
        setBtnCallBack(0);
        resumeFsm();
    }

    // Shows the view state matching the app's current download state id
    private void resumeFsm() {
        switch (model.fsm.getState().getId()) {
            // Ids with no case, such as 0 and 1, fall to resume. No id leads to extract, so that
            // view appears only through its callback.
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

    public void setViewType(AppItemStyle appItemStyle) {
        style = appItemStyle;
        // Reapplies the resume layout at once, whatever state is currently shown.
        setupViewForResume();
    }


    private void setupViewForResume() {

        downloadCount.setVisibility(View.VISIBLE);
        downloadInfoTab.setVisibility(View.VISIBLE);
        downloadSize.setVisibility(View.VISIBLE);

        remark.setVisibility(View.VISIBLE);
        dlProgressBar.setVisibility(View.GONE);
        downloadState.setVisibility(GONE);

        // When called before setApp, only the visibilities change. The Date style shows the app's
        // date as MM-dd in the accent color.
        if (model != null)
            switch (style) {
                case Date:
                    downloadCount.setText(model.getDate("MM-dd"));
                    downloadCount.setTextColor(ResourceUtil.getColor(R.color.colorAccent));
                    break;
                default:
                    downloadCount.setText(model.downloadCount());
                    downloadCount.setTextColor(ResourceUtil.getColor(R.color.app_item_text_color));
                    break;
            }

    }

    private void setupViewForDownload() {

        remark.setVisibility(View.GONE);
        downloadCount.setVisibility(View.GONE);
        downloadInfoTab.setVisibility(View.GONE);
        downloadSize.setVisibility(View.GONE);

        downloadState.setVisibility(View.VISIBLE);
        // Resets the state color because showErr turns it red.
        downloadState.setTextColor(ResourceUtil.getColor(R.color.app_item_text_color));
        dlProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErr(AppException e) {
        setupViewForDownload();
        downloadState.setText(e.toString());
        downloadState.setTextColor(ResourceUtil.getColor(android.R.color.holo_red_light));
        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_again));
        downloadBtn.setEnabled(true);
        downloadBtn.setBackground(BtnDrawable.red());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_red_normal));

        // A download error reattaches the downloader so the file can be fetched again. Any other
        // error code attaches the install action.
        if (e.getCode() == AppException.ErrorCode.Download) {
            setBtnCallBack(0);
        } else {
            setBtnCallBack(2);
        }

    }


    @Override
    public void readDown() {
        setupViewForResume();
        // Disabled while waiting, so a click cannot start a second download.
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

        // The button cancels while downloading. onReceive fills the progress and speed at once
        // instead of waiting for the next callback.
        setBtnCallBack(1);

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
        // The enabled flag is not touched, so the button keeps whatever state the previous
        // callback left.
        setupViewForDownload();

        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_extracting));
        downloadBtn.setBackground(BtnDrawable.green());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));
        setBtnCallBack(1);

    }

    @Override
    public void extractProgress() {
        // Extracted bytes over total bytes as a percentage: 30 MB of 120 MB gives 0.25 × 100 = 25.
        // With both at zero, 0.0/0.0 is NaN, which casts to 0.
        dlProgressBar.setProgress((int) ((((double) model.getDao().getExtractBytes()) / (double) model.getDao().getTotalExtractBytes()) * 100));
        // Writes the literal prefix followed by the extracted and total sizes.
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

        setBtnCallBack(3);
    }

    @Override
    public void hasNewVersion() {
        setupViewForResume();
        downloadBtn.setEnabled(true);

        downloadBtn.setText(getResources().getString(R.string.app_item_layout_btn_download_update));

        downloadBtn.setBackground(BtnDrawable.orange());
        downloadBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_orange_normal));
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

        // Keeps the bar at the last stored percentage, so a paused row still shows how far it got.
        dlProgressBar.setProgress(model.getDao().getPercentage());
    }

    @Override
    public void remove() {

        // A removed app is shown exactly like one that was never downloaded.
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
        dlProgressBar.setProgress(model.getDao().getPercentage());

        long speed = 0;
        // Skips the division when nothing was received or no time has passed, so speed stays 0
        // rather than dividing by zero.
        if (model.getDao().getCurTaskReceiveBytes() != 0 && System.currentTimeMillis() - model.getDao().getStartTime() != 0) {
            // The *1000 runs before the division. For example, 5,500 bytes over 2,000 ms gives
            // 2,750 B/s.
            speed = model.getDao().getCurTaskReceiveBytes() * 1000 / (System.currentTimeMillis() - model.getDao().getStartTime());

        }

        // Shows received/total followed by the speed per second, for example 2 MB/10 MB 512 KB/s,
        // in whatever units Format.getDataSize picks.
        String info = String.format("%s/%s %s/s", Format.getDataSize(model.getDao().getReceivedBytes()), Format.getDataSize(model.getDao().getTotalBytes()), Format.getDataSize(speed));
        downloadState.setText(info);
    }


    /**
     * Codes: 1 cancels, 2 installs after an OS version check, 3 opens the installed app, and any
     * other value uses ClickDownloader. Each call replaces the previous listener.
     */
    private void setBtnCallBack(int cb) {
        switch (cb) {
            case 1:
                downloadBtn.setOnClickListener(v -> {
                    // Cancels only when the state id is neither 0 nor 1. In those two states the
                    // click does nothing.
                    if (model.fsm.getState().getId() != 1 && model.fsm.getState().getId() != 0) {
                        model.fsm.cancel();
                    }
                });
                break;
            case 2:
                downloadBtn.setOnClickListener(v -> {
                    // Compared part by part with Build.VERSION.RELEASE. A greater value means the
                    // app requires a newer system than the device has.
                    if (compareVersion(model.json.osVer, Build.VERSION.RELEASE) > 0) {
                        // The dialog's callback is empty, and the install is skipped.
                        WarnDialog.show(getContext(), "无法安装!\n设备系统版本低于游戏的最低版本要求", warn -> {
                        });
                    } else {
                        ApkManager.getInstance().installApk(model.getDao().getApk());
                    }

                });
                break;
            case 3:
                downloadBtn.setOnClickListener(v -> {
                    ApkManager.getInstance().openApp(getContext(), model.json.packge);
                });
                break;
            default:
                downloadBtn.setOnClickListener(new ClickDownloader(getContext(), model));
                break;
        }
    }

    /**
     * Compares dot-separated parts in order and returns the first nonzero result; only the sign is
     * meaningful. Missing parts count as 0, so 4.4 vs 4.4.2 compares 0 with 2 and is negative.
     * Parts are compared as numbers, so 7.1 vs 10 compares 7 with 10. If either part is not a
     * number, they fall back to string order: 8a vs 8 is positive.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0", q = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) return c;
        }
        return 0;
    }


}
