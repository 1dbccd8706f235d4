/*
 * Centered dialog that collects a room name, an optional four-digit password and a spectate flag.
 * initView builds a default name from the stored user JSON, uses it as the name hint and sets up
 * the spectate row. Create validates the password, passes the values to createRoomListener and
 * closes. Cancel just closes. The PSP flag hides the spectate row and forces it off, and it can be
 * set before or after the view exists.
 */
package com.mitanor.market.ui.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogNetplayCreateRoomBinding;

import app.animation.AnimationHelper;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import viewmodel.BaseVM;

/**
 * 联机模拟器 - 创建房间弹窗。
 */
public class NetplayCreateRoomDialogFragment extends BaseDialogFragment<DialogNetplayCreateRoomBinding, BaseVM<?>> {
    /**
     * The password must be exactly this many characters, all digits, or left empty.
     */
    public static final int PASSWORD_LENGTH = 4;

    public interface CreateRoomListener {
        /**
         * 创建房间回调。
         *
         * @param roomName      房间名（若未输入则使用默认房间名）
         * @param roomPassword  房间密码（若未输入则空串）
         * @param allowSpectate 是否允许观战（PSP 平台恒为 false）
         */
        void onCreateRoom(String roomName, String roomPassword, boolean allowSpectate);
    }

    public CreateRoomListener createRoomListener;
    public String defaultRoomName;
    /**
     * 是否为 PSP 平台
     */
    public boolean isPspPlatform = false;

    public void setOnCreateRoomListener(CreateRoomListener listener) {
        this.createRoomListener = listener;
    }

    /**
     * 设置是否为 PSP 平台。
     * <p>
     * - PSP：隐藏并关闭观战开关
     * - 非 PSP：观战开关可见
     */
    public void setPspPlatform(boolean pspPlatform) {
        this.isPspPlatform = pspPlatform;
        // binding is null before the view is created; in that case initView applies the flag later
        // through updatePasswordVisibility.
        if (binding != null) {
            updatePasswordVisibility();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_netplay_create_room;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void initView() {
        super.initView();

        // 默认房间名：玩家昵称的房间
        defaultRoomName = getDefaultRoomName();
        binding.roomNameInput.setHint(defaultRoomName);

        // 允许观战：默认开启（仅非 PSP 平台会看到此行）
        binding.spectatorSwitch.setChecked(true);
        updatePasswordVisibility();

        ClickUtils.applySingleDebouncing(new View[]{binding.cancelButton, binding.createButton},this::handleClick
        );
    }
    private void handleClick(final View view) {
        // Any id other than the create button, which in practice is cancel, just closes the
        // dialog.
        if (view.getId() == R.id.idTvCreate) {
            createRoom();
        } else {
            // 点击"取消"，关闭弹窗
            dismissDialog();
        }
    }

    /**
     * 获取默认房间名称
     */
    public final String getDefaultRoomName() {
        // Example: a stored user named "Ace" gives "Ace的房间". No stored JSON, a null user or an
        // empty name gives "玩家的房间".
        String userInfoJson = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfoJson)) {
            User user = GsonUtils.fromJson(userInfoJson, User.class);
            if (user != null && !TextUtils.isEmpty(user.getName())) {
                return user.getName() + "的房间";
            }
        }
        return "玩家的房间";
    }

    /**
     * 创建房间
     */
    public final void createRoom() {
        String roomName = binding.roomNameInput.getText().toString().trim();
        // The name is trimmed first, so a name made only of spaces also falls back to the default.
        if (TextUtils.isEmpty(roomName)) {
            roomName = defaultRoomName;
        }

        // 房间密码必须 4 位数字，仅在用户实际输入时校验
        String password = binding.roomPasswordInput.getText().toString().trim();
        // Worked cases: "" passes with no password, "123" fails on length, "12a4" fails the digit
        // check, and "0123" passes. A failure returns early and keeps the dialog open.
        if (!TextUtils.isEmpty(password)
                && (password.length() != PASSWORD_LENGTH || !TextUtils.isDigitsOnly(password))) {
            ToastHelper.showIfNotEmpty("请设置4位数字密码");
            AnimationHelper.shake(binding.roomPasswordInput);
            return;
        }

        if (createRoomListener != null) {
            // On PSP the flag is false whatever the switch shows.
            boolean allowSpectate = !isPspPlatform && binding.spectatorSwitch.isChecked();
            createRoomListener.onCreateRoom(roomName, password, allowSpectate);
        }
        // The dialog closes after a valid submit even if no listener was set.
        dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The 320dp width is converted to pixels for the current screen density.
                window.setLayout(SizeUtils.dp2px(320.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
            }
        }
    }

    /**
     * Changes only the spectate row and switch, and requires a non-null binding.
     */
    public final void updatePasswordVisibility() {
        // 允许观战：PSP 平台整行隐藏；非 PSP 平台可见。
        binding.spectatorRow.setVisibility(isPspPlatform ? View.GONE : View.VISIBLE);

        if (isPspPlatform) {
            // PSP：强制关闭
            binding.spectatorSwitch.setChecked(false);
        }
    }
}
