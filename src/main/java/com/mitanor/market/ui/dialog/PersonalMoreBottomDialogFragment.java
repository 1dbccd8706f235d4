/*
 * A bottom sheet with one action row whose text and target screen depend on dialogType: 1 opens
 * ChangePersonalBgActivity, and any other value opens RemarkComplainActivity. dialogType comes
 * from the constructor, is written to the saved state, and is read back in onCreate so a recreated
 * dialog shows the same action. Tapping the title row or the cancel row closes the sheet, and only
 * the title row starts an activity first.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentBottomDailogPersonalMoreBinding;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.ui.activity.personalspace.ChangePersonalBgActivity;

import viewmodel.BaseVM;

public class PersonalMoreBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogPersonalMoreBinding, BaseVM> {
    /**
     * 1 selects the background screen; 0 from the no-argument constructor, or any other value,
     * selects the complaint screen.
     */
    public int dialogType;

    /**
     * The framework recreates fragments through this constructor, so dialogType stays 0 here
     * unless onCreate restores it from the saved state.
     */
    public PersonalMoreBottomDialogFragment() {
    }

    public PersonalMoreBottomDialogFragment(int dialog_type) {
        this.dialogType = dialog_type;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or the type is lost on recreation.
        outState.putInt("dialogType", dialogType);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.tvTitle.setText(dialogType == 1 ? "选择更换背景图" : "投诉");

        // Debouncing drops rapid repeat taps on both rows, so the title action cannot start its
        // activity twice.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvTitle, binding.tvCancel}, viewClickWrapper);
    }

    private View.OnClickListener viewClickWrapper = view -> {
        switch (view.getId()) {
            case R.id.idTvTitle:
                if (dialogType == 1) {
                    //此处判断进入哪个界面
                    startActivity(new Intent(context, ChangePersonalBgActivity.class));
                } else {
                    startActivity(new Intent(context, RemarkComplainActivity.class));
                }
                break;
            default:
                break;
        }
        // Runs after every click, so cancel and any unmatched id just close the sheet.
        dismissDialog();
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_personal_more;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The default argument keeps the constructor value when the key is absent.
            dialogType = savedInstanceState.getInt("dialogType", dialogType);
        }
        // The style is set in onCreate, before the dialog is built, so the transparent
        // bottom-sheet theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }
}
