/*
 * Full-height bottom sheet dialog fragment. onCreateDialog supplies a BottomSheetDialog with a
 * full-screen style. onStart then hides the soft keyboard, applies the outside-touch setting,
 * sizes the sheet container to the screen height minus offsetHeight and expands it. A dismiss
 * listener passed to setOnDismissListener is kept here and called after the superclass handles the
 * dismissal. offsetHeight must be set before onStart to take effect.
 */
package com.mitanor.base.fragment;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.mitanor.base.R;
import viewmodel.BaseVM;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * @Description: 基本bottomsheet fragment
 */
public abstract class BaseFullBottomSheetFragment<B extends ViewDataBinding, VM extends BaseVM> extends BaseBottomDialogFragment<B, VM> {

    /**
     * Null until onStart finds the sheet container.
     */
    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    /**
     * Holds the listener given to setOnDismissListener, which this class keeps instead of passing
     * to the superclass.
     */
    public DialogInterface.OnDismissListener dismissListener2;
    /**
     * Pixels removed from the screen height: with a 2000 px screen and an offset of 200, the sheet
     * is 1800 px tall.
     */
    public int offsetHeight = 0;

    public BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return bottomSheetBehavior;
    }

    public boolean isCanceledOnTouchOutside() {
        // By default, touches outside the sheet do not dismiss it.
        return false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener2 != null) {
            // Called after the superclass dismissal logic.
            dismissListener2.onDismiss(dialog);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without a context, the superclass dialog is used instead.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        return new BottomSheetDialog(getContext(), R.style.BottomSheetDialogFullScreen);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener2 = dismissListener;
    }

    public int getOffsetHeight() {
        return offsetHeight;
    }

    public void setOffsetHeight(int offsetHeight) {
        this.offsetHeight = offsetHeight;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setSoftInputMode(SOFT_INPUT_STATE_HIDDEN);
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the Material container that holds the sheet content.
        FrameLayout bottomSheet = (FrameLayout) d.getDelegate().findViewById(R.id.design_bottom_sheet);
        d.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            int h = ScreenUtils.getScreenHeight();
            params.height = h - getOffsetHeight();

            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Expanding opens the sheet at its full set height instead of the collapsed peek
            // height.
            bottomSheetBehavior.setState(STATE_EXPANDED);
        }
    }
}
