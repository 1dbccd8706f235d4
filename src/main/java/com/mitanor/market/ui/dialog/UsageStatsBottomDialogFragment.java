/*
 * Shows a bottom-sheet dialog with an animated GIF and closes the host dialog fragment whenever
 * the view model's load state changes. The state listener is attached in onViewReady, the GIF is
 * bound in initView, and the transparent theme is set in onCreate.
 */
package com.mitanor.market.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentBottomDialogUsageStatsBinding;
import com.mitanor.market.viewmodel.dialog.UsageStatsVM;

public class UsageStatsBottomDialogFragment
    extends BaseBottomDialogFragment<FragmentBottomDialogUsageStatsBinding, UsageStatsVM> {

    @Override
    public int getTitleId() {
        return 210;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dialog_usage_stats;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Any change of the load state closes the host, whatever the new value is; the callback
        // never reads the value.
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                final BaseBottomDialogFragment fragment = hostFragment;
                {
                    // getShowsDialog is false when the host is embedded as a plain fragment, and
                    // then nothing is closed.
                    if (fragment.getShowsDialog()) {
                        fragment.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The GIF skips Glide's memory cache but caches both source and decoded data on disk, so a
        // reopen reads from disk.
        Glide.with(context)
                .asGif()
                .load(R.mipmap.gif_app_manager)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivNote);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here in onCreate, before the dialog is built, or the transparent
        // bottom-sheet theme does not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }
}
