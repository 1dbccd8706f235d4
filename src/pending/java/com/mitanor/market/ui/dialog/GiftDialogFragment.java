package com.mitanor.market.ui.dialog;

import android.os.Bundle;
import android.view.View;

import c.e.a.b.a_2;
import c.e.a.b.i_2;
import c.e.a.b.x;

import viewmodel.BaseVM;
import com.app.common.config.SpConfig;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogGiftBinding;
import com.mitanor.market.ui.activity.login.LoginActivity;

/**
 * Shows one of two layouts, picked by isOld; the status and award arguments only affect the gift
 * layout.
 */
public class GiftDialogFragment extends BaseDialogFragment<DialogGiftBinding, BaseVM> {
    /**
     * 天降礼包
     **/

    public boolean isOld;
    public boolean status;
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
    public void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys read as false, and award as null. Without a bundle isOld stays false,
            // so the no-gift layout is shown.
            isOld = bundle.getBoolean("isOld");
            status = bundle.getBoolean("status");
            award = bundle.getString("award");
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.checkBox.setOnCheckedChangeListener((checkBox, isCheck) -> {
            // The checkbox state is stored under "show_tianjiang_gift" on every toggle, not only
            // when the dialog closes.
            x.b(SpConfig.SP_NAME).b("show_tianjiang_gift", isCheck);
        });
        // One click handler is shared by three views and told apart by id. Only the icon opens
        // LoginActivity before closing.
        i_2.b(new View[]{binding.dividerView, binding.titleText, binding.iconImage}, v -> {
            int id = v.getId();
            if (id == R.id.icon_image) {
                a_2.b(LoginActivity.class);
                closeDialog();
            } else if (id == R.id.title_text || id == R.id.divider_view) {
                closeDialog();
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
        // award is null when the argument was not passed.
        binding.contentText.setText(award);
    }

}
