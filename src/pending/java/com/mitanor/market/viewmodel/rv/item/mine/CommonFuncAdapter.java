/*
 * Binds the option tiles of a "mine" page list and turns a tap on a tile into either an activity
 * launch or a day/night mode switch. Each LocalOption's getCla() holds either a fully qualified
 * activity class name, loaded by reflection and started through LinkRouter, or the marker
 * "dayMode". The owning ItemMineCommonFunc supplies the list title, the login check, event
 * reporting and the actual mode switch. Preferences in the system SPUtils cache decide the update
 * badge and whether a manual switch needs confirmation.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvMineTopOptionBinding;
import com.mitanor.market.repository.entry.LocalOption;
import com.mitanor.market.utils.LinkRouter;
import com.mitanor.market.widget.AppDialogs;

import app.util.DateUtils;
import app.util.PreferenceHelper;

import viewmodel.BaseVM;
import app.config3.CacheNames;

public class CommonFuncAdapter extends BaseRecylerViewBindingAdapter<ItemRvMineTopOptionBinding, BaseVM, LocalOption> {
    /**
     * Every click decision goes through this owner, so it must be set before any item is bound.
     */
    private ItemMineCommonFunc owner;

    public CommonFuncAdapter(ItemMineCommonFunc owner, int layoutId, ObservableList<LocalOption> data, boolean hvAnimation) {
        super(layoutId, data, hvAnimation);
        this.owner = owner;
    }

    /**
     * Runs only as the confirm-dialog callback: it clears the follow-system flag first, so later
     * taps on the mode tile switch directly without asking again.
     */
    private void clearFollowSystem(SPUtils spUtils, boolean isNight, ItemRvMineTopOptionBinding binding) {
        spUtils.put("night_follow_system", false);
        owner.switchDayNight(isNight, binding);
    }

    /**
     * isNight is the mode value captured when the item was bound, not read at click time; a class
     * name that cannot be loaded only prints a stack trace, so the tap does nothing.
     */
    private void onOptionClick(LocalOption localOption, ItemRvMineTopOptionBinding binding, boolean isNight, View v) {
        if (!TextUtils.equals(localOption.getCla(), "dayMode")) {
            owner.reportOptionEvent(binding.rootLayout.getContext(), localOption);
        }
        try {
            String activityScheme = localOption.getCla();
            // Under this title every option needs login; under any other title only the five
            // options named below do. A true result from checkLoginAndRedirect stops the click.
            if (TextUtils.equals(owner.title, "常用功能")) {
                if (owner.checkLoginAndRedirect()) {
                    return;
                }
                Bundle bundle2PersonSpace = localOption.getBundle();
                // The personal space screen gets the current user id taken from the stored
                // userInfo JSON; if nothing is stored, the option's bundle is passed without it.
                if (activityScheme.endsWith(".PersonalSpaceActivity")) {
                    String userInfoJson = PreferenceHelper.getInstance().getString("userInfo");
                    if (!TextUtils.isEmpty(userInfoJson)) {
                        bundle2PersonSpace.putInt("personal_space_user"
                                , GsonUtils.fromJson(userInfoJson, User.class).getUserId());
                    }
                }
                LinkRouter.startActivity(bundle2PersonSpace, (Class<? extends Activity>) Class.forName(activityScheme));
            } else {
                if (TextUtils.equals(localOption.getName(), "游戏存档") || TextUtils.equals(localOption.getName(), "百分商城") ||
                        TextUtils.equals(localOption.getName(), "意见反馈") || TextUtils.equals(localOption.getName(), "历史记录") || TextUtils.equals(localOption.getName(), "微信提醒")) {
                    if (owner.checkLoginAndRedirect()) {
                        return;
                    }
                }
                if (TextUtils.equals(localOption.getCla(), "dayMode")) {
                    SPUtils spUtils = SPUtils.getInstance(CacheNames.systemCacheName);
                    boolean nightFollowSystem = spUtils.getBoolean("night_follow_system", false);
                    // With follow-system on, a manual switch would conflict with it, so the user
                    // is asked before the flag is cleared and the mode changed.
                    if (nightFollowSystem) {
                        AppDialogs.showConfirmDialog(binding.rootLayout.getContext(), "当前夜间模式跟随系统,手动切换日夜模式需要关闭跟随系统,是否确定要取消跟随系统吗？", "保持跟随", "取消跟随", () -> clearFollowSystem(spUtils, isNight, binding));
                    } else {
                        owner.switchDayNight(isNight, binding);
                        boolean nightAutoSwitch = spUtils.getBoolean("night_auto_switch", false);
                        // With auto switching on, today's date is saved in "yyyy-MM-dd" form under
                        // isNightManualSwitch after a manual change.
                        if (nightAutoSwitch) {
                            spUtils.put("isNightManualSwitch", DateUtils.formatNowWith("yyyy-MM-dd"));
                        }
                    }
                } else {
                    LinkRouter.startActivity(localOption.getBundle(), (Class<? extends Activity>) Class.forName(activityScheme));
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemBound(BaseBindingViewHolder<ItemRvMineTopOptionBinding> holder, LocalOption localOption, int position) {
        // isDay holds the isNightMode() result; it chooses the mode tile's icon and label here and
        // is passed to the click handler as isNight.
        boolean isDay = MyApp.getInstance2().isNightMode();
        if (TextUtils.equals(localOption.getCla(), "dayMode")) {
            //数据复用
            localOption.setResId(isDay ? R.mipmap.ic_day_mode : R.mipmap.ic_night_mode);
            localOption.setName(isDay ? "日间模式" : "夜间模式");
        }
        // The mode tile's icon and name are rewritten before the base class binds them, so the
        // tile shows the current mode.
        super.onItemBound(holder, localOption, position);
        ItemRvMineTopOptionBinding binding = holder.getBinding();
        //显示新版本提示
        if (TextUtils.equals(localOption.getName(), "关于我们")) {
            SPUtils spUtils = SPUtils.getInstance(CacheNames.systemCacheName);
            if (spUtils.getBoolean("bf_client_update_hint")) {
                binding.ivUpdate.setVisibility(View.VISIBLE);
            } else {
                binding.ivUpdate.setVisibility(View.GONE);
            }
        } else {
            binding.ivUpdate.setVisibility(View.GONE);
        }

        if (TextUtils.equals(localOption.getName(), "UP资源")) {
            binding.ivNewType.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(localOption.getName(), "我的游戏")) {
            // This item swaps in its own badge image, while the "UP资源" item keeps whatever image
            // the layout supplies.
            binding.ivNewType.setImageResource(R.mipmap.ic_mine_appoint);
            binding.ivNewType.setVisibility(View.VISIBLE);
        } else {
            binding.ivNewType.setVisibility(View.GONE);
        }
        // Single debouncing drops rapid repeat taps, so one tap cannot start an activity twice.
        ClickUtils.applySingleDebouncing(binding.rootLayout, v -> onOptionClick(localOption, binding, isDay, v));
    }
}
