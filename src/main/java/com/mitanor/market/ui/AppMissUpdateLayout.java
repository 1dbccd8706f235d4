/*
 * Builds a list row for an app and its pending update, shown with a button that takes the app out
 * of that list. init inflates app_item_miss_update into the row, and initView caches its child
 * views once. setApp then fills them from an App: the logo, the name cut to 30, the
 * installed-to-new version pair, the size and the relative update time. A button click removes the
 * package through Sp.removeMiss and posts EventApp.RefLocalList on the default EventBus. No
 * subscription is held, so recycling has nothing to undo.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.components.adapter.holder.IAppLayout;
import com.mitanor.market.domain.event.EventApp;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.ui.appitem.BtnDrawable;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Format;
import com.mitanor.market.util.Sp;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.util.glide.RoundTransform;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class AppMissUpdateLayout extends RelativeLayout implements IAppLayout {


    private ImageView logo;
    private TextView title;
    private TextView fileSize;
    private TextView updateDate;
    private TextView updateVer;
    private TextView cancelMissUpdateBtn;


    protected App model;

    public AppMissUpdateLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children to the row itself. initView
     * must run after that, because findViewById only finds views that are already attached.
     */
    void init(Context mContext) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.app_item_miss_update, this);
        setBackground(ResourceUtil.getDrawable(R.drawable.app_item));
        initView();
    }


    protected void initView() {
        logo = (ImageView) findViewById(R.id.app_logo);
        title = (TextView) findViewById(R.id.app_title);
        updateVer = (TextView) findViewById(R.id.app_version);
        fileSize = (TextView) findViewById(R.id.app_file_size);
        cancelMissUpdateBtn = (TextView) findViewById(R.id.app_download_button);
        updateDate = ((TextView) findViewById(R.id.app_detail_layout_update_date));

        // The button is styled green once here, and setApp never restyles it.
        cancelMissUpdateBtn.setBackground(BtnDrawable.green());
        cancelMissUpdateBtn.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));
    }

    @Override
    public void setApp(App model, SubscribeManage.UIList uiListType) {
        this.model = model;


        Picasso.with(getContext()).load(model.json.logoUrl).transform(new RoundTransform(getContext())).placeholder(R.mipmap.not_loadimage_placeholder).into(logo);
        title.setText(Format.subStringUtf8(model.json.name, 30));
        // Joins the installed package's versionName and the listed verName with an arrow:
        // installed 1.2 and listed 1.3 show as 1.2->1.3.
        updateVer.setText(ApkManager.getInstance().getPackageInfo2(model.json.packge).versionName + "->" + model.json.verName);
        fileSize.setText(model.fileSize());
        updateDate.setText(Format.timeAgo(model.json.updateAt));
        // Each bind replaces the previous listener, so a click always acts on the package of the
        // app bound last.
        cancelMissUpdateBtn.setOnClickListener(v -> {
            Sp.removeMiss(model.json.packge);
            EventBus.getDefault().post(new EventApp.RefLocalList());
        });
    }

    /**
     * Left empty because setApp registers nothing that would need removing.
     */
    @Override
    public void onViewRecycled() {

    }
}
