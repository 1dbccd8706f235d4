/*
 * Collects a game choice and text for sharing a save archive, checks them, and uploads them with
 * picked images as one multipart request through ArchiveRePo. selectApp opens the picker with the
 * current choice. share checks for an app with a nonzero id and non-empty content. shareArchive
 * sends the content, the app_id and each image, then reports success through the callback and
 * closes the screen. selectedApp, content and imageList are observable fields bound by the view
 * and read at call time.
 */
package com.mitanor.market.viewmodel.activity.archive;

import app.simulator.ResultCallback;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.ui.activity.archive.ArchiveSelectedActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewmodel.BaseVM;
/**
 * @file ShareArchiveVM.java
 * @descrip 分享存档vm
 */
public class ShareArchiveVM extends BaseVM<ArchiveRePo> {
    /**
     * Read at call time by share, which rejects null or an id of 0, and by shareArchive, which
     * needs it non-null.
     */
    public ObservableField<AppJson> selectedApp = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();

    public ObservableField<AppJson> getSelectedApp() {
        return selectedApp;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public void shareArchive(String cent, List<LocalMedia> imgLocalMediaList, ResultCallback<?> callback) {
        HashMap<String, RequestBody> fileInfo = new HashMap<>();
        showLoading();
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (LocalMedia l : imgLocalMediaList) {
            File file = new File(l.getAvailablePath());
            MultipartBody.Part parts0 = MultipartBody.Part.createFormData("image[]", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
            parts.add(parts0);
        }

        fileInfo.put("content", RequestBody.create(MediaType.parse("text/plain"), cent));
        AppJson appJson = selectedApp.get();
        fileInfo.put("app_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Objects.requireNonNull(appJson).getId())));
        repository.uploadUserPath(fileInfo, parts, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    finish();
                }
            }

            @Override
            public void onError(ApiException ae) {
                super.onError(ae);
                showMessage(null);
            }
        });
    }

    public ObservableList<LocalMedia> getImageList() {
        return imageList;
    }

    public ObservableList<LocalMedia> imageList = new ObservableArrayList<>();


    public void selectApp() {
        Bundle bundle = new Bundle();
        // The current app is put in the bundle only when one exists, so the picker gets nothing to
        // pre-select otherwise. The result comes back under request code 1009.
        if (selectedApp.get() != null) {
            bundle.putParcelable("recommend_selected_app", selectedApp.get());
        }
        startActivityForResult(ArchiveSelectedActivity.class, bundle, 1009);
    }

    public void share() {
        if (selectedApp == null || selectedApp.get() == null || Objects.requireNonNull(selectedApp.get()).getId() == 0) {
            showToast("请选择要分享的可存档游戏！");
            return;
        }
        String cent = content.get();
        if (showMessage(TextUtils.isEmpty(cent), "分享的存档内容不能为空！！", 0, 2)) {
            return;
        }
        showMessage(true, "", 1, 2);
    }
}
