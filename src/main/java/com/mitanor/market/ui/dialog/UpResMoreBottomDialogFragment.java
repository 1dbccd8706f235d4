/*
 * Bottom sheet with a transparent style. It takes a parcelable UpResInfo and a user id from its
 * arguments and hides the edit entry once the view is ready. onCreate sets the style and creates
 * an UpResRepo.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentBottomDailogRemarkMoreBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import viewmodel.BaseVM;
public class UpResMoreBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogRemarkMoreBinding, BaseVM> {
    public UpResInfo upInfo;
    /**
     * -1 when the arguments lack "user_id", and 0 when there are no arguments at all.
     */
    public int userId;
    public UpResRepo repository;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_remark_more;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            upInfo = args.getParcelable("up_info");
            userId = args.getInt("user_id", -1);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // The edit option is hidden whatever upInfo or userId hold.
        binding.tvEdit.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog is built, so the transparent theme applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        repository = new UpResRepo();
    }

}
