/*
 * Backs a screen for submitting a device name correction with optional images, and for loading
 * suggested device names as selectable topics. submitDevice sends the name, manufacturer and model
 * as plain-text multipart fields and each image as a file part. On success it clears the picture
 * cache when images were sent, then finishes the screen. loadTopics fetches names for this phone's
 * manufacturer and model and appends them to the inherited items list as TopicClassify entries,
 * preselecting the first. It reports the outcome through the optional callback.
 */
package com.mitanor.market.viewmodel.activity.model;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.DeviceUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TopicClassify;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.entity.LocalMedia;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DeviceModifyVM extends SrlCommonVM<CommunityRepo> {
    public ObservableField<String> deviceName = new ObservableField<>();
    public ObservableField<String> selectedTopic = new ObservableField<>();

    public final ObservableList<LocalMedia> images = new ObservableArrayList<>();

    public ObservableField<String> getDeviceName() {
        return deviceName;
    }

    public ObservableField<String> getSelectedTopic() {
        return selectedTopic;
    }

    public ObservableList<LocalMedia> getImages() {
        return images;
    }

    public void submitDevice(String name, List<LocalMedia> imageList) {
        // The loading indicator is shown before the request, and both callback paths call
        // showMessage afterwards.
        showLoading();
        HashMap<String, RequestBody> maps = new HashMap<>();
        maps.put("device_name", RequestBody.create(MediaType.parse("text/plain"), name));
        maps.put("phone_brand", RequestBody.create(MediaType.parse("text/plain"), DeviceUtils.getManufacturer()));
        // An empty model string is replaced with a fixed placeholder label, so the field is never
        // sent empty.
        maps.put("phone_device", RequestBody.create(MediaType.parse("text/plain"),
                TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel()));
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each image becomes a part named "images[]" with its file name; an empty imageList sends
        // no file parts.
        for (LocalMedia img : imageList) {
            File imgFile = new File(img.getAvailablePath());
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("images[]", imgFile.getName(),
                    RequestBody.create(MediaType.parse("image/*"), imgFile));
            parts.add(filePart);
        }
        repository.uploadDeviceCorrection(maps, parts, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // The server message is shown whether or not the upload succeeded.
                showMessage(response.getMsg());
                if (!response.isSuccess()) return;
                // The picture cache is cleared only when images were actually uploaded, and before
                // finish() closes the screen.
                if (parts.size() > 0) {
                    PictureSelectUtils.clearCacheDirs();
                }
                finish();
            }
        });
    }

    public void loadTopics(ResultCallback<Boolean> callback) {
        // Uses the same placeholder fallback for an empty model as submitDevice, so both requests
        // describe the device the same way.
        repository.getMoreDevices(DeviceUtils.getManufacturer(), TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel(),
                new ApiSubscriber<List<String>>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showMessage(null);
                        // A null callback is allowed; when present, it receives false on any
                        // network or API error.
                        if (callback != null) callback.onResult(false);
                    }

                    @Override
                    public void onData(BaseResponse<List<String>> response) {
                        super.onData(response);
                        showMessage(response.getMsg());
                        if (response.isSuccess()) {
                            List<String> realTopics = response.getData();
                            // Null data is treated as an empty list, so the callback still gets
                            // true with nothing added.
                            if (realTopics == null) realTopics = new ArrayList<>();
                            List<TopicClassify> topicClassifies = new ArrayList<>();
                            for (int i = 0; i < realTopics.size(); ++i) {
                                TopicClassify topicClassify = new TopicClassify();
                                topicClassify.setTitle(realTopics.get(i));
                                // Only index 0 is marked selected, and its title is copied to
                                // selectedTopic, so ["A", "B"] selects "A".
                                topicClassify.setSelected(i == 0);
                                if (i == 0) getSelectedTopic().set(topicClassify.getTitle());
                                topicClassifies.add(topicClassify);
                            }
                            // Entries are appended without clearing items first, so calling
                            // loadTopics twice shows each name twice.
                            if (realTopics.size() > 0) items.addAll(topicClassifies);
                            if (callback != null) callback.onResult(true);
                        } else {
                            // A non-success response adds nothing and reports false.
                            if (callback != null) callback.onResult(false);
                        }
                    }
                });
    }
}
