/*
 * Holds the resource being edited as an observable field for data binding. It forwards an edited
 * upload (form fields, image bodies and description parts) to the repository, whose subscriber
 * receives the result.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.up.UpResRepo;

import app.http.callback.ApiSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewmodel.BaseVM;

public class EditUploadVM extends BaseVM< UpResRepo> {
    public ObservableField<UpResInfo> upResInfo = new ObservableField<>();//上传资源


    /**
     * Passes its arguments through unchanged; no request body is built or checked here.
     */
    public void upload(Map<String, RequestBody> params, List<RequestBody> img, List<MultipartBody.Part> desc, ApiSubscriber onApi) {
        repository.editUpload(params, img, desc, onApi);

    }


    public ObservableField<UpResInfo> getUpResInfo() {
        return upResInfo;
    }

    public void setUpResInfo(UpResInfo upResInfo) {
        this.upResInfo.set(upResInfo);
    }

}
