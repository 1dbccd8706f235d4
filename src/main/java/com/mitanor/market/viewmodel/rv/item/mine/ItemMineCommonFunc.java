/*
 * Builds one titled grid of option tiles on the mine page and keeps it in step with login state.
 * The constructor copies the options into an observable list and trims it by title. For "常用功能" the
 * head tile is dropped while no user with a non-zero id is set. For "更多服务" the last two tiles are
 * dropped unless the user's id is in the archive-administrator ids from BfUtils.loadBfConfig().
 * convert binds a nested adapter over that list; taps open the activity named by getCla(), or run
 * the night-mode toggle for "dayMode". userIsLogined re-applies the trimming on the main thread,
 * restoring tiles from localOptions.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import app.push.UmengManager;
import app.prefs.PrefFileNames;
import app.storage2.DateTimeUtils;
import app.storage2.SpUtils;
import viewmodel.BaseVM;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvMineCommonFuncBinding;
import com.mitanor.market.databinding.ItemRvMineTopOptionBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.LocalOption;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.widget.CommonDialogs;

import java.util.List;

public class ItemMineCommonFunc extends BaseItemMineMultItem {

    public String title;
    /**
     * Live list the nested adapter is given. The constructor and userIsLogined remove and re-add
     * entries here, while localOptions keeps the full set in its original order.
     */
    public ObservableList<LocalOption> options;
    /**
     * The reference passed in, never changed here. userIsLogined reads its first entry and its
     * last two entries as the tiles to put back, and compares its head to options.get(0) by
     * identity.
     */
    public List<LocalOption> localOptions;
    public int msgNum;
    /**
     * True only while the current user's id is among the configured archive-administrator ids. It
     * decides whether the last two original tiles stay in options.
     */
    public boolean isArchiveAdmin = false;

    public ItemMineCommonFunc(String title, List<LocalOption> localOptionList, int msgNum) {
        this.title = title;
        localOptions = localOptionList;
        this.msgNum = msgNum;
        this.options = new ObservableArrayList<>();
        this.options.addAll(localOptionList);
        if (TextUtils.equals(title, "常用功能")) {
            // user is the inherited field. With no user, or an id of 0, the head tile is removed,
            // so 5 tiles become 4.
            if (user == null || user.getUserId() == 0) {
                this.options.remove(0);
            }
        } else if (TextUtils.equals(title, "更多服务")) {
            // 如果没有登录 | 不是当前用户 则不显示【资源审核】和【存档审核】
            if (user != null && user.getUserId() != 0) {
                // 判断是否是存档管理员
                BfConfig bfConfig = BfUtils.loadBfConfig();
                // A null config, a null array or an empty array all leave isArchiveAdmin false.
                if (bfConfig != null && bfConfig.getArchiveAdministrator() != null
                        && bfConfig.getArchiveAdministrator().length > 0) {
                    int[] ids = bfConfig.getArchiveAdministrator();
                    for (int id : ids) {
                        if (id == user.getUserId()) {
                            isArchiveAdmin = true;
                            break;
                        }
                    }
                }
            } else {
                isArchiveAdmin = false;
            }
            // Removing the last index first keeps count - 2 pointing at the second-to-last tile:
            // with 6 tiles, index 5 goes, then index 4. The list must hold at least two entries
            // here.
            int count = this.options.size();
            if (!isArchiveAdmin) {
                this.options.remove(count - 1);
                this.options.remove(count - 2);
            }
        }
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMineCommonFuncBinding bindingCommonFunc = (ItemRvMineCommonFuncBinding) holder.getBinding();
        bindingCommonFunc.titleView.setText(title);
        bindingCommonFunc.recyclerView.setNestedScrollingEnabled(false);
        bindingCommonFunc.recyclerView.setHasFixedSize(true);
        // A new adapter is built on every convert, and it is given the options field itself.
        BaseRecylerViewBindingAdapter<ItemRvMineTopOptionBinding, BaseVM, LocalOption> topOptionAdapter = new BaseRecylerViewBindingAdapter<ItemRvMineTopOptionBinding, BaseVM, LocalOption>(R.layout.item_rv_mine_top_option, this.options, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMineTopOptionBinding> holder, LocalOption option, int position) {
                // Read on each bind. The dayMode tile shows the mode a tap would switch to: in
                // night mode it gets ic_day_mode and "日间模式". This is set before
                // super.onBindItemView, so the new name and icon are in place when the parent bind
                // runs.
                boolean isNightMode = MyApp.getInstance2().isNightMode();
                if (TextUtils.equals(option.getCla(), "dayMode")) {
                    option.setResId(isNightMode ? R.mipmap.ic_day_mode : R.mipmap.ic_night_mode);
                    option.setName(isNightMode ? "日间模式" : "夜间模式");
                }
                super.onBindItemView(holder, option, position);
                final ItemRvMineTopOptionBinding optionBinding = holder.getBinding();
                // Each badge gets both a VISIBLE branch and a GONE branch because holders are
                // reused. The update badge needs both the "关于我们" name and a true
                // bf_client_update_hint in the system prefs.
                if (TextUtils.equals(option.getName(), "关于我们") && SPUtils.getInstance(PrefFileNames.systemPrefsName)
                        .getBoolean("bf_client_update_hint")) {
                    optionBinding.ivUpdate.setVisibility(View.VISIBLE);
                } else {
                    optionBinding.ivUpdate.setVisibility(View.GONE);
                }
                if (TextUtils.equals(option.getName(), "UP资源")) {
                    optionBinding.ivNewType.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(option.getName(), "我的游戏")) {
                    optionBinding.ivNewType.setImageResource(R.mipmap.ic_mine_appoint);
                    optionBinding.ivNewType.setVisibility(View.VISIBLE);
                } else {
                    optionBinding.ivNewType.setVisibility(View.GONE);
                }
                // isNightMode is captured at bind time; it is the mode the click will switch away
                // from.
                ClickUtils.applySingleDebouncing(optionBinding.clRoot, v -> onOptionClick(option, optionBinding, isNightMode, v));
            }

            private void onOptionClick(LocalOption option, ItemRvMineTopOptionBinding optionBinding, boolean isNightMode, View v) {
                // The dayMode tile is skipped because applyNightMode logs its own dark or daytime
                // event.
                if (!TextUtils.equals(option.getCla(), "dayMode")) {
                    sendOptionEvent(optionBinding.clRoot.getContext(), option);
                }
                try {
                    String cla = option.getCla();
                    // Every tile in "常用功能" opens only when redirectIfNotLogin() returns false.
                    if (TextUtils.equals(ItemMineCommonFunc.this.title, "常用功能")) {
                        if (!redirectIfNotLogin()) {
                            Bundle bundle = option.getBundle();
                            // For the personal space page, the logged-in user's id is read from
                            // the "userInfo" JSON in SpUtils and put into the tile's bundle. With
                            // no stored JSON, the bundle goes out unchanged.
                            if (cla.endsWith(".PersonalSpaceActivity")) {
                                String userInfo = SpUtils.getInstance().getString("userInfo");
                                if (!TextUtils.isEmpty(userInfo)) {
                                    User loginUser = GsonUtils.fromJson(userInfo, User.class);
                                    bundle.putInt("personal_space_user", loginUser.getUserId());
                                }
                            }
                            // cla must be a fully qualified class name. If Class.forName fails,
                            // control lands in the catch below and nothing opens.
                            ActivityNavigator.startActivity(bundle, (Class) Class.forName(cla));
                        }
                    } else {
                        // Outside "常用功能", only these five tile names need login; every other tile
                        // opens directly.
                        if (TextUtils.equals(option.getName(), "游戏存档") || TextUtils.equals(option.getName(), "百分商城") || TextUtils.equals(option.getName(), "意见反馈")
                                || TextUtils.equals(option.getName(), "历史记录") || TextUtils.equals(option.getName(), "微信提醒")) {
                            if (redirectIfNotLogin()) {
                                return;
                            }
                        }
                        if (TextUtils.equals(option.getCla(), "dayMode")) {
                            SPUtils cacheStore = SPUtils.getInstance(PrefFileNames.systemPrefsName);
                            // While night mode follows the system, the toggle waits on this
                            // dialog. The callback passed to it turns following off and then flips
                            // the mode.
                            if (cacheStore.getBoolean("night_follow_system", false)) {
                                CommonDialogs.showWarning(
                                        optionBinding.clRoot.getContext(),
                                        "当前夜间模式跟随系统,手动切换日夜模式需要关闭跟随系统,是否确定要取消跟随系统吗？",
                                        "保持跟随",
                                        "取消跟随",
                                        () -> disableFollowSystem(cacheStore, isNightMode, optionBinding)
                                );
                            } else {
                                applyNightMode(isNightMode, optionBinding);
                                // With automatic switching on, today's date is stored under
                                // isNightManualSwitch as "yyyy-MM-dd" after a manual flip.
                                if (cacheStore.getBoolean("night_auto_switch", false)) {
                                    cacheStore.put("isNightManualSwitch", DateTimeUtils.formatNow("yyyy-MM-dd"));
                                }
                            }
                        } else {
                            ActivityNavigator.startActivity(option.getBundle(), (Class) Class.forName(cla));
                        }
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // Order matters: the follow-system flag is cleared before applyNightMode restarts the
            // activity.
            private void disableFollowSystem(SPUtils cacheStore, boolean isNightMode, ItemRvMineTopOptionBinding optionBinding) {
                cacheStore.put("night_follow_system", false);
                applyNightMode(isNightMode, optionBinding);
            }
        };
        bindingCommonFunc.recyclerView.setAdapter(topOptionAdapter);
    }

    public ObservableList<LocalOption> getOptions() {
        return options;
    }

    /**
     * Appends to the live list only; localOptions is left as it was.
     */
    public void addOptions(List<LocalOption> localOptionList) {
        this.options.addAll(localOptionList);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_common_func;
    }

    /**
     * Maps a tile name to its analytics event id. Names outside these cases log nothing.
     */
    public final void sendOptionEvent(Context context, LocalOption option) {
        switch (option.getName()) {
            case "百分豆": {
                UmengManager.logEvent("event_my_bean");
                break;
            }
            case "百分商城": {
                UmengManager.logEvent("event_my_mall");
                break;
            }
            case "卡券包": {
                UmengManager.logEvent("event_my_card_voucher");
                break;
            }
            case "权限中心": {
                UmengManager.logEvent("event_my_permissions");
                break;
            }
            case "每日任务": {
                UmengManager.logEvent("event_my_daily_task");
                break;
            }
            case "应用管理": {
                UmengManager.logEvent("event_my_application_management");
                break;
            }
            case "意见反馈": {
                UmengManager.logEvent("event_my_feedback");
                break;
            }
            case "帮助反馈": {
                UmengManager.logEvent("event_my_service");
                break;
            }
            case "关于我们": {
                UmengManager.logEvent("event_my_about");
                break;
            }
            case "我的合集": {
                UmengManager.logEvent("event_my_collection");
                break;
            }
            case "我的关注": {
                UmengManager.logEvent("event_my_game");
                break;
            }
        }
    }

    // 夜间模式管理
    public final void applyNightMode(boolean isNightMode, ItemRvMineTopOptionBinding optionBinding) {
        // Works from the mode seen at bind time. An input of true gives false, which logs
        // event_my_daytime_mode and stores isNight=false.
        boolean newNightMode = !isNightMode;
        String eventId = newNightMode
                ? "event_my_dark_mode"
                : "event_my_daytime_mode";
        UmengManager.logEvent(eventId);
        // 将设置保存到SharedP中
        SPUtils
                .getInstance(PrefFileNames.systemPrefsName)
                .put("isNight", newNightMode);
        // The current activity starts MainActivity on tab index 4 with CLEAR_TASK and a fade. It
        // then finishes itself 300 ms later through a Handler on the calling thread's looper.
        Activity act = ActivityNavigator.getCurrentActivity();
        // The default mode is set before the restart, so the new MainActivity is created in the
        // new mode.
        AppCompatDelegate.setDefaultNightMode(newNightMode
                ? AppCompatDelegate.MODE_NIGHT_YES
                : AppCompatDelegate.MODE_NIGHT_NO);
        Intent intent = new Intent(act, MainActivity.class);
        intent.putExtra("main_tab_index", 4);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        act.startActivity(intent);
        act.overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_fade_out);
        new Handler().postDelayed(act::finish, 300);
    }

    /**
     * Bus subscriber run on the main thread. A null user, or one with an id of zero or less, is
     * stored as null.
     */
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        if (TextUtils.equals(title, "常用功能")) {
            user = (user != null && user.getUserId() > 0) ? user : null;
            this.user = user;
            // A logged-out event drops the head entry when it is the first original entry. A login
            // re-inserts the first original entry
            // only when "我的发布" is not already at the head, so repeated logins don't duplicate it.
            if (user == null || user.getUserId() == 0) {
                if (!options.isEmpty() && options.get(0) == localOptions.get(0)) {
                    this.options.remove(0);
                }
            } else if (!TextUtils.equals(options.get(0).getName(), "我的发布")) {
                this.options.add(0, localOptions.get(0));
            }
        } else if (TextUtils.equals(title, "更多服务")) {
            if (user != null && user.getUserId() > 0) {
                this.user = user;
            } else {
                this.user = null;
            }
            // 判断是否是存档管理员
            BfConfig bfConfig = BfUtils.loadBfConfig();
            // Reset first, so a user who logs out or switches accounts loses admin status unless
            // the new id is listed.
            isArchiveAdmin = false;
            if (this.user != null && bfConfig != null && bfConfig.getArchiveAdministrator() != null
                    && bfConfig.getArchiveAdministrator().length > 0) {
                int[] ids = bfConfig.getArchiveAdministrator();
                for (int id : ids) {
                    if (id == this.user.getUserId()) {
                        isArchiveAdmin = true;
                        break;
                    }
                }
            }
            // 如果没有登录 | 不是当前用户 则不显示【资源审核】和【存档审核】
            if (this.user == null || this.user.getUserId() == 0 || !isArchiveAdmin) {
                // Stepping i back after each removal re-checks the entry that shifted into slot i,
                // so two adjacent audit tiles are both removed.
                for (int i = 0; i < options.size(); i++) {
                    LocalOption option = options.get(i);
                    if (TextUtils.equals(option.getName(), "资源审核") || TextUtils.equals(option.getName(), "存档审核")) {
                        options.remove(i);
                        i--;
                    }
                }
                isArchiveAdmin = false;
            } else if (isArchiveAdmin) {
                // A tile is put back only if it is absent, so repeated login events add no
                // duplicates. The second-to-last original entry is appended when "存档审核" is
                // missing, and the last one when "资源审核" is missing.
                boolean has_resource_audit = false;
                boolean has_save_audit = false;
                for (LocalOption o : options) {
                    if (TextUtils.equals(o.getName(), "资源审核")) {
                        has_resource_audit = true;
                    }
                    if (TextUtils.equals(o.getName(), "存档审核")) {
                        has_save_audit = true;
                    }
                }
                if (!has_save_audit) {
                    options.add(localOptions.get(localOptions.size() - 2));
                }
                if (!has_resource_audit) {
                    options.add(localOptions.get(localOptions.size() - 1));
                }
            }
        }
    }

}
