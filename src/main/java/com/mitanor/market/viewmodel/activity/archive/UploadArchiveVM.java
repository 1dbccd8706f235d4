/*
 * Passes upload requests straight to UploadRepo without building or checking anything.
 * uploadArchive forwards a map of text fields plus file parts, uploadFile forwards a single part,
 * and the given subscriber receives the result.
 */
package com.mitanor.market.viewmodel.activity.archive;

import com.mitanor.market.repository.source.archive.UploadRepo;

import app.http.callback.ApiSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewmodel.BaseVM;
/**
 * @file UploadArchiveVM.java
 * @descrip 上传存档vm
 */
public class UploadArchiveVM extends BaseVM<UploadRepo> {

    public void uploadArchive(Map<String, RequestBody> map, List<MultipartBody.Part> multipartBodyPart, ApiSubscriber baseHttpFlowable) {
        repository.uploadArchive(map, multipartBodyPart, baseHttpFlowable);
    }


    public void uploadFile(MultipartBody.Part body, ApiSubscriber baseHttpFlowable) {
        repository.uploadFile(body, baseHttpFlowable);
    }
}
