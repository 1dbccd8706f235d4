/*
 * Shows a dialog in one of two layouts chosen by the isOld argument: when true, the title, the
 * award text and a status-dependent image are shown, and otherwise the icon, divider and checkbox
 * are shown. onCreate2 reads the arguments into the fields before initView picks the layout, so
 * they are set by the time showGift or showNoGift reads them. The checkbox saves its state to the
 * system preferences, and a tap on the icon opens login before closing.
 */
package com.mitanor.market.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;

import viewmodel.BaseVM;
import app.prefs.PrefFileNames;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogGiftBinding;
import com.mitanor.market.ui.activity.login.LoginActivity;

public class GiftDialogFragment extends BaseDialogFragment<DialogGiftBinding, BaseVM> {
    /**
     * 天降礼包
     **/

    public boolean isOld;
    /**
     * Picks between the two closeImage resources in showGift; it stays false when the arguments
     * lack the key.
     */
    public boolean status;
    /**
     * Shown as contentText in showGift; it is null when the key is absent, because getString
     * returns null for a missing key.
     */
    public String award;

    @Override
    public int getLayoutId() {
        return 2131492976;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // getArguments is null when the dialog was created without a bundle; then the fields keep
        // false, false and null, and initView takes the showNoGift path.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isOld = bundle.getBoolean("isOld");
            status = bundle.getBoolean("status");
            award = bundle.getString("award");
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.checkBox.setOnCheckedChangeListener((checkBox, isCheck) -> {
            // Writes on every toggle, so the stored flag matches the checkbox's last position
            // however the dialog is later dismissed.
            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("show_tianjiang_gift", isCheck);
        });
        // Single debouncing drops repeated taps within the library's window, so one tap on the
        // icon cannot start LoginActivity twice.
        ClickUtils.applySingleDebouncing(new View[]{binding.dividerView, binding.titleText, binding.iconImage}, v -> {
            int id = v.getId();
            if (id == R.id.icon_image) {
                ActivityUtils.startActivity(LoginActivity.class);
                dismissDialog();
            } else if (id == R.id.title_text || id == R.id.divider_view) {
                dismissDialog();
            }
        });

        if (isOld) {
            showGift();
        } else {
            showNoGift();
        }
    }

    public final void showNoGift() {
        binding.dividerView.setVisibility(View.VISIBLE);
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.checkBox.setVisibility(View.VISIBLE);
        binding.contentText.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.closeImage.setImageResource(2131624105);
    }

    public final void showGift() {
        binding.closeImage.setImageResource(0);
        binding.dividerView.setVisibility(View.GONE);
        binding.iconImage.setVisibility(View.GONE);
        binding.checkBox.setVisibility(View.GONE);
        binding.contentText.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.closeImage.setImageResource(status ? 2131624028 : 2131624029);
        binding.contentText.setText(award);
    }

}
