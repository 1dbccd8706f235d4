package com.mitanor.market.mvp.impl.view.aty;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.ui.state.StateLinearLayout;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import com.mitanor.market.utils.apk.ApkManager;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import com.mitanor.market.util.Phone;
import unnamed.QqGroupClickListener;
import unnamed.ResourceUtil;
import unnamed.ShareClickListener;
import unnamed.ShareUtil;
import unnamed.WebsiteClickListener;

/**
 * The About screen shows the version, a website link, a share action and one row per QQ group from
 * the cached server config.
 */
public class AboutActivity extends BaseActivity {

    @Bind(R.id.version)
    TextView            version;
    @Bind(R.id.main_page_link_layout)
    StateLinearLayout   mainPageLayout;
    @Bind(R.id.layout_share_mitanor)
    StateLinearLayout   layoutShareMitanor;
    @Bind(R.id.ll_content)
    LinearLayout        llContent;

    /**
     * Passed to ShareUtil.share in shareApp. It shows one toast for each share outcome.
     */
    private IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object obj) {
            Toast.makeText(AboutActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(AboutActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(AboutActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        // Must follow setContentView, because the binder looks up required views in the inflated
        // layout. onDestroy unbinds it.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("关于示例市场");
        }

        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(BackClickListener.create(this));
        PackageInfo info = ApkManager.getInstance().getPackageInfo(getPackageName());
        // A null package info falls back to "3.0.0", so the text is always "V" plus a version.
        version.setText(String.format("V%s", info == null ? "3.0.0" : info.versionName));

        mainPageLayout.setOnClickListener(WebsiteClickListener.create(this));
        layoutShareMitanor.setOnClickListener(ShareClickListener.create(this));

        //显示官方QQ群
        InfoJson.Config.SystemLine systemLine = (InfoJson.Config.SystemLine) Cache.getInstance().getValue(Cache.Key.Server);
        // Rows are added only when the cached config has at least one group. Otherwise the content
        // stays unchanged.
        if (systemLine != null && systemLine.qqGroups != null && systemLine.qqGroups.size() > 0) {
            for (InfoJson.Config.SystemLine.Qgroup q : systemLine.qqGroups) {
                // Inflated without a parent, so the layout params and the 10dp top margin are
                // supplied through addView.
                View itemViewLayout = View.inflate(this, R.layout.layout_about_item, null);
                TextView qq = (TextView) itemViewLayout.findViewById(R.id.share_qq);
                qq.setText(q.id);
                itemViewLayout.setOnClickListener(QqGroupClickListener.create(this, q));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, Phone.dip2px(10.0F), 0, 0);
                llContent.addView(itemViewLayout, params);
            }
        }
    }

    /**
     * The private handlers are reached through the static on...Click methods at the end of the
     * class.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    private void openWebsite(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("http://a.market.example/");
        intent.setData(content_url);
        startActivity(intent);
    }

    private void shareApp(View v) {

        ShareUtil.share(this,
                "分享",
                "【推荐】《示例市场》，里面有很多好玩的游戏哦，快来下载吧！",
                "http://upload.market.example/app_logo/201628/1468496091210_124.png",
                "http://a.market.example/app/10301",
                "http://a.market.example/app/10301",
                shareListener);

    }


    private void joinQqGroup(InfoJson.Config.SystemLine.Qgroup q, View v) {

        if (!openQqGroup(this, q.key)) {
            Toast.makeText(this, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        // On KitKat and later, the app bar is padded by the status bar height so its content
        // starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            appBarLayout.setPadding(0, Phone.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * Returns false when starting the intent throws, for example when no app handles the URI. The
     * key is appended as-is to an already percent-encoded URL.
     */
    public static boolean openQqGroup(Activity context, String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
            // 未安装手Q或安装的版本不支持
        }
    }

    /**
     * These static methods only forward to the private handlers, with x as the target activity.
     */
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static void onBackClick(AboutActivity x, View view) {
        x.goBack(view);
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static void onQqGroupClick(AboutActivity x, InfoJson.Config.SystemLine.Qgroup q, View view) {
        x.joinQqGroup(q,view);
    }
    
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static void onWebsiteClick(AboutActivity x, View view) {
        x.openWebsite(view);
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static void onShareClick(AboutActivity x, View view) {
        x.shareApp(view);
    }
}
