/*
 * Binds each saved login record row in a RecyclerView, showing a provider icon from the record's
 * login type and a state badge from the row position and whether the fragment's view model holds a
 * user. A debounced tap either sends the current user's id and token back to the hosting activity,
 * or starts the login path for the record's type: the shared LoginUtils flow, a click on the
 * fragment's QQ or Wx button, or a BusUtils event carrying the phone. A long press opens a
 * confirmation dialog with a LoginRecordCallback built from this adapter and the item, and
 * removeRecordFor exposes the deletion to it.
 */
package com.mitanor.market.ui.fragment.auth;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.dao.LoginRecordDao;
import com.mitanor.market.databinding.FragmentLoginRecordBinding;
import com.mitanor.market.databinding.ItemRvLoginRecordBinding;
import com.mitanor.market.viewmodel.fragment.auth.LoginRecordVM;
import com.mitanor.market.widget.AppDialogs;

import viewmodel.BaseVM;
import app.login.LoginUtils;

import login.LoginRecordCallback;

/**
 * Rows are LoginRecordDao items from the ObservableList given to the base class; the fragment
 * reference is how every handler reaches the view model, the fragment binding and the hosting
 * activity.
 */
public class LoginRecordAdapter extends BaseRecylerViewBindingAdapter<ItemRvLoginRecordBinding, BaseVM, LoginRecordDao> {

    public final LoginRecordFragment fragment;

    public LoginRecordAdapter(LoginRecordFragment fragment,
                              int layoutId,
                              ObservableList<LoginRecordDao> items,
                              boolean isOpenLoadAnimation) {
        super(layoutId, items, isOpenLoadAnimation);

        this.fragment = fragment;
    }

    @Override
    public void bindItemView(BaseBindingViewHolder<ItemRvLoginRecordBinding> holder, LoginRecordDao item, int pos) {
        super.bindItemView(holder, item, pos);

        ItemRvLoginRecordBinding binding = holder.getBinding();
        // Type 1 shows the QQ icon and 2 the Wx icon; 0 and every other value, including the 3 and
        // 4 that handleItemClick routes, hide the icon.
        int loginType = item.getLoginType();

        switch (loginType) {
            case 1:
                binding.idIvLoginType.
                        setImageResource(R.mipmap.ic_auth_qq);
                binding.idIvLoginType.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.idIvLoginType.
                        setImageResource(R.mipmap.ic_auth_wx);
                binding.idIvLoginType.setVisibility(View.VISIBLE);
                break;
            case 0:
            default:
                binding.idIvLoginType.setVisibility(View.GONE);
                break;
        }

        // With a user present, row 0 shows "当前登录" (current login) in green and row 1 shows "上次登录"
        // (last login) in grey. With no user, row 0 gets the grey last-login badge. Every other
        // row hides the badge, which also clears one left on a recycled view holder. This check
        // needs only a non-null user, while the click and long-press handlers also require userId
        // > 0.
        if (((LoginRecordVM) LoginRecordFragment.getVmForBind(fragment)).getUser().get() != null) {
            if (pos == 0) {
                binding.idTvLoginState.
                        setBackground(ContextCompat.getDrawable(context,
                                R.drawable.shape_bg_app_detail_type));
                binding.idTvLoginState.
                        setTextColor(ContextCompat.getColor(context, R.color.green_31BC63));
                binding.idTvLoginState.setText("当前登录");
                binding.idTvLoginState.setVisibility(View.VISIBLE);
            } else if (pos == 1) {
                binding.idTvLoginState.
                        setBackground(ContextCompat.getDrawable(context,
                                R.drawable.shape_bg_app_detail_type_unselected));
                binding.idTvLoginState.
                        setTextColor(ContextCompat.getColor(context, R.color.black_9));
                binding.idTvLoginState.setText("上次登录");
                binding.idTvLoginState.setVisibility(View.VISIBLE);
            } else {
                binding.idTvLoginState.setVisibility(View.GONE);
            }
        } else {
            if (pos == 0) {
                binding.idTvLoginState.
                        setBackground(ContextCompat.getDrawable(context,
                                R.drawable.shape_bg_app_detail_type_unselected));
                binding.idTvLoginState.
                        setTextColor(ContextCompat.getColor(context, R.color.black_9));
                binding.idTvLoginState.setText("上次登录");
                binding.idTvLoginState.setVisibility(View.VISIBLE);
            } else {
                binding.idTvLoginState.setVisibility(View.GONE);
            }
        }

        // Listeners are attached again on each bind so they capture this bind's pos, loginType and
        // item; debouncing drops repeated taps that arrive close together.
        ClickUtils.applySingleDebouncing(new View[]{binding.idClItem}, view -> {
            handleItemClick(pos, loginType, item, view);
        });

        binding.idClItem.setOnLongClickListener(v -> {
            return confirmDeleteRecord(pos, item, v);
        });
    }

    /**
     * Row 0 short-circuits only when the user is non-null and has a positive id; any other row, or
     * no such user, falls through to the type switch.
     */
    private void handleItemClick(int pos, int loginType, LoginRecordDao item, View v) {
        // 当前登录的记录直接返回当前用户信息
        if (((LoginRecordVM) LoginRecordFragment.getVmForUser(fragment)).getUser().get() != null
                && ((User) ((LoginRecordVM) LoginRecordFragment.getVmForUserId(fragment)).getUser().get()).getUserId() > 0) {
            if (pos == 0) {
                // The result carries the user id as a string under "USER" and the token under
                // "TOKEN", with result code 200, and the activity then finishes.
                Intent intent = new Intent();
                intent.putExtra("USER", String.valueOf(((User) ((LoginRecordVM) LoginRecordFragment.getVmForUserToken(fragment)).getUser().get()).getUserId()));
                intent.putExtra("TOKEN", ((User) ((LoginRecordVM) LoginRecordFragment.getVmForUserSession(fragment)).getUser().get()).getToken());
                LoginRecordFragment.getActivityForResult(fragment).
                        setResult(200, intent);
                LoginRecordFragment.getActivityForFinish(fragment).finish();
                return;
            }
        }

        switch (loginType) {
            case 0:
                LoginUtils.getInstance().startLogin();
                break;
            // performClick runs the fragment's own QQ button handler, so this login goes exactly
            // as if that button were tapped.
            case 1:
                ((FragmentLoginRecordBinding) LoginRecordFragment.getBindingForQq(fragment)).idIbQQLogin.performClick();
                break;
            case 2:
                ((FragmentLoginRecordBinding) LoginRecordFragment.getBindingForWx(fragment)).idIbWxLogin.performClick();
                break;
            // Types 3 and 4 both post to "auth_fragment_change_tag" with the record's phone; only
            // the Pair's first value differs (3 versus 2).
            case 3:
                BusUtils.post("auth_fragment_change_tag", new Pair<>(
                        3, item.getPhone()));
                break;
            case 4:
                BusUtils.post("auth_fragment_change_tag", new Pair<>(
                        2, item.getPhone()));
                break;
            default:
                break;
        }
    }

    private void removeRecord(LoginRecordDao item) {
        // The item leaves the view model's list only when delete() returns true, so a failed
        // delete keeps the row on screen.
        if (item.delete()) {
            ((LoginRecordVM) LoginRecordFragment.getVmForRemove(fragment)).getItems().remove(item);
        }
    }

    private boolean confirmDeleteRecord(int pos, LoginRecordDao item, View v) {
        // Returning false for the current user's row 0 leaves the long press unconsumed and shows
        // no dialog; every other row gets the dialog and returns true.
        if (((LoginRecordVM) LoginRecordFragment.getVmForLongPress(fragment)).getUser().get() != null
                && ((User) ((LoginRecordVM) LoginRecordFragment.getVmForItemClick(fragment)).getUser().get()).getUserId() > 0
                && pos == 0) {
            return false;
        }

        AppDialogs.showConfirmDialog(context, "是否删除该条登录记录？",
                "再想想", "删除", new LoginRecordCallback(this, item));
        return true;
    }

    /**
     * Static bridge to the private removeRecord for code outside this class, such as the
     * LoginRecordCallback created here with this adapter and item.
     */
    public static void removeRecordFor(LoginRecordAdapter adapter, LoginRecordDao item) {
        adapter.removeRecord(item);
    }
}
