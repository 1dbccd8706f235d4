package com.mitanor.market.ui.activity.personalcenter;

import com.mitanor.market.databinding.ActivityRealNameAuthBinding;
import com.mitanor.market.viewmodel.activity.personalcenter.RealNameAuthVM;
import com.luck.picture.lib.entity.LocalMedia;

import picker.MediaPickCallback;

import java.util.ArrayList;

import app.binding.CommonBindingAdapter;

public class MediaSelectCallback implements MediaPickCallback<LocalMedia> {
    private final RealNameAuthActivity activity;

    public MediaSelectCallback(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result == null || result.size() == 0) {
            return;
        }

        LocalMedia lm = result.get(0);
        ((RealNameAuthVM) RealNameAuthActivity.getViewModel(activity)).getFrontImage()
                .set(lm);
        String realPath = lm.getAvailablePath();
        CommonBindingAdapter.loadImage(
                ((ActivityRealNameAuthBinding) RealNameAuthActivity.getBinding(activity)).idImageView,
                realPath,
                null
        );
    }

    @Override
    public void onCancel() {
    }
}
