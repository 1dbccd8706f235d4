/*
 * Shows the logged-in user's header row. `convert` binds `user`, chooses a background and a badge
 * from the user's level, and routes debounced clicks on six views to `onUserInfoClick`. After the
 * login check, that method branches on the view id to open the personal space, the profile editor,
 * or the level web page. The bus handler only replaces `user`; the row changes when it is next
 * bound. `user` must be non-null whenever `convert` runs.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMineUserInfoBinding;
import com.mitanor.market.ui.activity.personalcenter.PersonalInfoActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.personalspace.UserLevelActivity;
import com.mitanor.market.utils.ActivityNavigator;

import java.util.Objects;

/**
 * 用户登录之后具体信息
 */
public class ItemMineUserInfo extends BaseItemMineMultItem {
    public ItemRvMineUserInfoBinding binding;

    private void onUserInfoClick(View view) {
        if (redirectIfNotLogin()) {
            return;
        }
        // The bundle is filled only in the level branch; the other branches do not use it.
        Bundle bundle = new Bundle();
        int id = view.getId();
        // The avatar and the root open the personal space; any id not listed in these branches
        // does nothing.
        if (id == R.id.idClRoot || id == R.id.idIvUserImg) {
            //查看个人空间
            openPersonalSpace();
        } else if (id == R.id.idTvName ||
                id == R.id.idTvPersonal ||
                id == R.id.idTvTypeVerify) {
            //编辑个人信息
            ActivityNavigator.startActivity(PersonalInfoActivity.class);
        } else if (id == R.id.idIvUserLevel) {
            //查看等级
            bundle.putString("webViewLoadUrl", "https://h5.portal.example/apps/lv/mine?uid=" +
                    user.getUserId() + "&from=android");
            // The level address built just above includes the current user's id. That id is read
            // after the login check.
            bundle.putString("webViewTitle", "我的等级");
            ActivityNavigator.startActivity(bundle, UserLevelActivity.class);
        }
    }

    /**
     * Opens PersonalSpaceActivity for the current user; `requireNonNull` throws
     * NullPointerException if `user` is null.
     */
    public final void openPersonalSpace() {
        Bundle bundle = new Bundle();
        User u = Objects.requireNonNull(user);
        bundle.putInt("personal_space_user", u.getUserId());
        ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemRvMineUserInfoBinding) holder.getBinding();
        binding.clRoot.setTag(this);
        binding.setUser(user);
        int imgResId, levelResId;
        // `user` is dereferenced here with no null check, so binding this row without a user
        // throws NullPointerException.
        int lv = user.getLevel();
        // The thresholds are checked from the highest down, giving these bands: 30 and up is 08,
        // 25–29 is 07, 20–24 is 06, 15–19 is 05, 10–14 is 04, 5–9 is 03, 2–4 is 02, and anything
        // below 2 is 01. For example, level 12 fails 30, 25, 20 and 15, then meets 10, which gives
        // 04.
        if (lv >= 30) {
            imgResId = R.drawable.bg_level_08;
            levelResId = R.drawable.ic_level_desc_08;
        } else if (lv >= 25) {
            imgResId = R.drawable.bg_level_07;
            levelResId = R.drawable.ic_level_desc_07;
        } else if (lv >= 20) {
            imgResId = R.drawable.bg_level_06;
            levelResId = R.drawable.ic_level_desc_06;
        } else if (lv >= 15) {
            imgResId = R.drawable.bg_level_05;
            levelResId = R.drawable.ic_level_desc_05;
        } else if (lv >= 10) {
            imgResId = R.drawable.bg_level_04;
            levelResId = R.drawable.ic_level_desc_04;
        } else if (lv >= 5) {
            imgResId = R.drawable.bg_level_03;
            levelResId = R.drawable.ic_level_desc_03;
        } else if (lv >= 2) {
            imgResId = R.drawable.bg_level_02;
            levelResId = R.drawable.ic_level_desc_02;
        } else {
            imgResId = R.drawable.bg_level_01;
            levelResId = R.drawable.ic_level_desc_01;
        }
        // The badge image goes on `level` and the background on `userLevel`; both come from the
        // same band.
        binding.level.setImageResource(levelResId);
        binding.userLevel.setBackgroundResource(imgResId);
        ClickUtils.applySingleDebouncing(new View[]{binding.level,
                        binding.avatar,
                        binding.clRoot,
                        binding.personal,
                        binding.name,
                        binding.typeVerify},
                view -> onUserInfoClick(view));
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        // The field is cleared first, so an event with no user or a non-positive id leaves the
        // item with no user rather than the old one.
        this.user = null;
        if (user == null) {
            return;
        }
        if (user.getUserId() <= 0) {
            return;
        }
        this.user = user;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_user_info;
    }
}
