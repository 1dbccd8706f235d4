/*
 * Shows the about screen: a version label, a website link, a share dialog, one tappable row per QQ
 * group from the cached config, and a hidden egg entry. onCreate sets the layout, then builds the
 * app bar, then calls initView, which wires the buttons, adds the group rows and calls refreshEgg.
 * The egg flow runs through the persisted EGG preference: onEggClick sets it to 1 once, refreshEgg
 * reads it together with the cached config to decide whether eggOpenView shows, and onEggOpenClick
 * opens the URI held in key. Each share button goes through share, which takes the title, text,
 * image and link from ConfigManger.getShare.
 */
package com.mitanor.market.ui.aty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mitanor.market.R;
import com.mitanor.market.data.Cache;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.json.ConfigJson;
import com.umeng.analytics.MobclickAgent;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.PrefsHelper;
import unnamed.ClickGuard2;
import unnamed.AboutBinding;
import unnamed.DensityUtils;
import unnamed.ShareUtils;

public class AboutActivity extends BaseActivity<ActivityViewModel, AboutBinding> {
    /**
     * Fallback URI for the egg entry; refreshEgg replaces it with the config's egg key once the
     * egg has been found and the cached config carries an egg section.
     */
    private String key = "alipays://platformapi/startapp?saId=10000007&qrcode=%68%74%74%70%73%3a%2f%2f%71%72%2e%61%6c%69%70%61%79%2e%63%6f%6d%2f%63%70%78%30%35%38%34%31%64%32%62%78%37%65%66%39%61%76%6b%64%6f%35%62";
    /**
     * Built on the first share tap and reused after that, so later taps only call show and the
     * button listeners are attached once.
     */
    private AlertDialog shareDialog;
    /**
     * Decides whether the egg entry is visible once found; it stays true unless the config's egg
     * section sets isShow to false.
     */
    private boolean isOpen = true;

    /**
     * NEW_TASK lets callers start this screen from a non-activity Context, such as the application
     * context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initAppBar();
        initView();
    }

    private void initView() {
        binding.versionText.setText(String.format("V%s", "4.5.4"));

        binding.websiteButton.setOnClickListener(this::onWebsiteClick);
        binding.shareButton.setOnClickListener(this::onShareClick);

        ConfigJson configJson = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
        ConfigJson.System system = configJson.getSystem();

        // Rows are added only when the config lists at least one group; each row shows the group
        // id and, when tapped, passes that group's key to joinQqGroup.
        if (system != null && system.getQq_group() != null && system.getQq_group().size() > 0) {
            for (ConfigJson.System.QqGroup group : system.getQq_group()) {
                View view = View.inflate(this, R.layout.layout_about_item, null);
                TextView groupNameView = (TextView) view;
                groupNameView.setText(group.getId());
                view.setOnClickListener(v -> onQqGroupClick(group, v));
                groupNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_drawable_item_more_gray, 0);
                // Full-width rows with a 15dp top margin, converted to pixels so the spacing is
                // the same at every screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DensityUtils.dpToPx(15), 0, 0);
                binding.qqGroupContainer.addView(view, params);
            }
        }
        binding.eggButton.setOnClickListener(this::onEggClick);
        // Called here as well as on discovery, so an egg found on an earlier visit shows again
        // when the screen reopens.
        refreshEgg();
    }

    private void onWebsiteClick(View v) {
        // Ignores a tap that ClickGuard2 reports as too soon after the previous one, so a double
        // tap opens only one browser page.
        if (ClickGuard2.isFastClick()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://a.appmarket.example/"));
        startActivity(intent);
    }

    private void onShareClick(View v) {
        if (ClickGuard2.isFastClick()) return;
        if (shareDialog == null) {
            View view = View.inflate(this, R.layout.layout_share, null);
            shareDialog = new AlertDialog.Builder(this)
                    .setTitle("分享")
                    .setView(view)
                    .create();
            view.findViewById(R.id.btn_qq).setOnClickListener(this::onQqShareClick);
            view.findViewById(R.id.btn_wx).setOnClickListener(this::onWechatShareClick);
            view.findViewById(R.id.btn_wx_quan).setOnClickListener(this::onMomentsShareClick);
        }
        shareDialog.show();
    }

    private void onQqShareClick(View v) {
        share(QQ.NAME);
    }

    private void onWechatShareClick(View v) {
        share(Wechat.NAME);
    }

    private void onMomentsShareClick(View v) {
        share(WechatMoments.NAME);
    }

    private void onQqGroupClick(ConfigJson.System.QqGroup group, View v) {
        joinQqGroup(this, group.getKey());
    }

    private void onEggClick(View view){
        if(ClickGuard2.isFastClick()) return;
        // Only the first discovery does anything: the preference goes from 0 to 1, the entry is
        // refreshed and a toast announces it; later taps, with EGG already 1, do nothing.
        if (PrefsHelper.get("EGG", 0) != 1) {
            PrefsHelper.set("EGG", 1);
            refreshEgg();
            ClickGuard2.showToast(this, "发现彩蛋入口");
        }

    }

    private void refreshEgg(){
        ConfigJson configJson = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
        if (PrefsHelper.get("EGG", 0) != 0) { // 已发现彩蛋
            // The config overwrites isOpen and key only when the whole config, system and egg
            // chain is present; otherwise the earlier values stay in force.
            if (configJson != null && configJson.getSystem() != null && configJson.getSystem().getEgg() != null) {
                isOpen = configJson.getSystem().getEgg().isShow;
                key = configJson.getSystem().getEgg().key;
            }
            // When the config hides the entry, a toast hints that it has moved, and eggOpenView is
            // set to GONE on the next line.
            if (!isOpen) {
                ClickGuard2.showToast(this,"彩蛋机关已经改动了哦，好奇的小伙伴可以好好找找 O(∩_∩)O");
            }
            binding.eggOpenView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            binding.eggOpenView.setOnClickListener(this::onEggOpenClick);
        } else {
            // Egg not found yet: keep the entry hidden.
            binding.eggOpenView.setVisibility(View.GONE);
        }
    }

    private void onEggOpenClick(View view){
        // Logs the tap as an analytics event before opening the URI.
        MobclickAgent.onEvent(this, "click_egg");
        openAlipay(key);
    }

    private void share(String platformNmae) {
        // Each platform tap is guarded on its own, apart from the guard on the tap that opened the
        // dialog.
        if (ClickGuard2.isFastClick()) return;
        ConfigJson.System.ShareJson shareJson = ConfigManger.getShare();
        ShareUtils.share(10301, this, platformNmae, shareJson.image, shareJson.url, shareJson.content, shareJson.title);
    }

    /**
     * 初始化 appbar
     */
    private void initAppBar() {
        setAppBarView(binding.appBar);
        binding.txtTitle.setText("关于");
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Appends the group key to the end of a fixed URI. Returns false when the tap is throttled or
     * when startActivity throws, for example when no installed app handles the URI; returns true
     * only after the intent has been dispatched.
     */
    public static boolean joinQqGroup(Activity activity, String key) {
        if (ClickGuard2.isFastClick()) return false;
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void openAlipay(String alipayAddress) {
        // A null or empty address does nothing.
        if (TextUtils.isEmpty(alipayAddress)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipayAddress));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ClickGuard2.showToast(this, "未检测到支付宝，请安装最新版支付宝后再试");
        }
    }
}
