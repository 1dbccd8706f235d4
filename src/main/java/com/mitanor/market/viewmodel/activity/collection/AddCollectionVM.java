/*
 * View model behind the screen that creates or edits a game collection. Two-way bound fields hold
 * the name, description, cover path and visibility, while appNames and selectedApps hold the
 * chosen games. For editing, fetchDetail loads the collection by collectionId and copies its
 * title, description, cover and visibility into those fields. createCollection and
 * updateCollection both build the same multipart text parts, with the games serialized by
 * buildAppsJson, and hand them to the repository with the caller's subscriber. Only
 * updateCollection adds an id part and skips an unchanged cover. openAddGame passes the current id
 * and selection to the game picker screen.
 */
package com.mitanor.market.viewmodel.activity.collection;

import app.simulator.ResultCallback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.collection.CollectionDetailNoReply;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.ui.activity.personalcenter.AddGameActivity;
import com.mitanor.market.utils.ChannelUtils;

import app.storage2.ToastHelper;

import java.io.File;
import java.util.HashMap;

import annotation.NotNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

public class AddCollectionVM extends BaseVM<CollectionRepo> {
    // 标题达到 16 字时提示
    public TextWatcher titleWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The check is for equality, so the toast appears when an edit leaves the text at
            // exactly 16 characters, not when it is shorter or longer.
            if (s.length() == 16) {
                ToastHelper.showIfNotEmpty("已经达到最大输入字数！！");
            }
        }
    };
    // 描述达到 180 字时提示
    public TextWatcher descWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same equality check as the title watcher, here at exactly 180 characters.
            if (s.length() == 180) {
                ToastHelper.showIfNotEmpty("已经达到最大输入字数！！");
            }
        }
    };

    /**
     * Only setTempName and getTempName touch this field; neither request method reads it.
     */
    public ObservableField<String> tempName = new ObservableField<>();
    /**
     * Separate from collectionDesc: the requests send collectionDesc, and only the getter and
     * setter use this field.
     */
    public ObservableField<String> desc = new ObservableField<>();
    /**
     * Cover value as loaded by fetchDetail; updateCollection compares coverPath against it to
     * decide whether a new image must be uploaded.
     */
    public ObservableField<String> cover = new ObservableField<>();

    // 收藏名称
    public ObservableField<String> collectionName = new ObservableField<>();
    // 收藏描述
    public ObservableField<String> collectionDesc = new ObservableField<>();
    // 收藏封面
    public ObservableField<String> coverPath = new ObservableField<>();
    // 已选择的app列表
    public ObservableArrayList<AppJson> selectedApps = new ObservableArrayList<>();
    // 已选择的app 名字
    public SparseArrayCompat<String> appNames = new SparseArrayCompat<>();
    // 游戏收集详情
    public ObservableField<CollectionDetailNoReply> detail =
            new ObservableField<>(new CollectionDetailNoReply());
    //游戏收集的id
    public ObservableInt collectionId = new ObservableInt();
    /**
     * Counter raised by increaseCount; no other method here reads it.
     */
    public ObservableInt count = new ObservableInt();
    // true 时合集不公开（is_show 传 "0"）
    public ObservableBoolean isShow = new ObservableBoolean(false);

    public void setCollectionName(String CollectionName) {
        this.collectionName.set(CollectionName);
    }

    public ObservableField<String> getTempName() {
        return tempName;
    }

    public void setCover(String cover) {
        this.cover.set(cover);
    }

    public ObservableInt getCollectionId() {
        return collectionId;
    }

    public ObservableField<String> getCover2() {
        return cover;
    }

    // 以 appId -> 名称 的 JSON 形式提交，跳过非正数的 id
    @NotNull
    public final String buildAppsJson() {
        // A HashMap is used, so the key order in the resulting JSON is not fixed; an empty
        // appNames gives {}.
        HashMap<String, String> apps = new HashMap<>();
        for (int i = 0; i < appNames.size(); i++) {
            int appId = appNames.keyAt(i);
            // Keys of zero or below are dropped, e.g. appNames {0: "A", 12: "B"} yields
            // {"12":"B"}.
            if (appId > 0) {
                String appName = appNames.get(appId);
                apps.put(String.valueOf(appId), appName);
            }
        }
        return GsonUtils.toJson(apps);
    }

    public ObservableField<String> getCollectionName() {
        return collectionName;
    }

    public void updateCollection(ApiSubscriber<Object> baseHttpFlowable) {
        // Values are read at call time, so they reflect whatever binding or fetchDetail last
        // stored.
        String name2 = collectionName.get();
        String desc2 = collectionDesc.get();
        String cover2 = coverPath.get();

        HashMap<String, RequestBody> map = new HashMap<>();
        // Each field goes as its own text/plain multipart part; id names the collection to edit
        // and is the one part createCollection does not send.
        map.put("id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(collectionId.get())));
        map.put("name", RequestBody.create(MediaType.parse("text/plain"), name2));
        map.put("desc", RequestBody.create(MediaType.parse("text/plain"), desc2));
        map.put("serial", RequestBody.create(MediaType.parse("text/plain"), DeviceUtils.getUniqueDeviceId()));
        String channel = ChannelUtils.getChannel();
        // A null or empty channel falls back to a fixed default, so the channel part is never
        // blank.
        if (TextUtils.isEmpty(channel)) {
            channel = "mitanor";
        }
        map.put("channel", RequestBody.create(MediaType.parse("text/plain"), channel));
        map.put("app", RequestBody.create(MediaType.parse("text/plain"), buildAppsJson()));
        map.put("is_show", RequestBody.create(MediaType.parse("text/plain"), isShow.get() ? "0" : "1"));

        // Loading is shown before the request, and nothing in this method hides it again.
        showLoading();

        // Stays null when the cover is unchanged, so the repository then gets no image part.
        RequestBody requestBody = null;

        // 只有选了新的本地封面才上传图片
        if (!TextUtils.isEmpty(cover2) && !TextUtils.equals(cover2, cover.get())) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), new File(cover2));
        }
        repository.updateCollectionNewV1(map,
                requestBody,
                baseHttpFlowable);
    }

    public void setCollectionDesc(String CollectionDesc) {
        this.collectionDesc.set(CollectionDesc);
    }

    public ObservableField<String> getDesc2() {
        return desc;
    }

    public ObservableField<CollectionDetailNoReply> getDetail() {
        return detail;
    }

    public void createCollection(ApiSubscriber<Object> baseHttpFlowable) {
        String name2 = collectionName.get();
        String desc2 = collectionDesc.get();
        String cover2 = coverPath.get();

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("name", RequestBody.create(MediaType.parse("text/plain"), name2));
        map.put("desc", RequestBody.create(MediaType.parse("text/plain"), desc2));
        map.put("serial", RequestBody.create(MediaType.parse("text/plain"), DeviceUtils.getUniqueDeviceId()));
        String channel = ChannelUtils.getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = "mitanor";
        }
        map.put("channel", RequestBody.create(MediaType.parse("text/plain"), channel));
        map.put("app", RequestBody.create(MediaType.parse("text/plain"), buildAppsJson()));
        map.put("is_show", RequestBody.create(MediaType.parse("text/plain"), isShow.get() ? "0" : "1"));

        showLoading();
        // The cover is always attached here, built from coverPath, so a cover path has to be set
        // before calling.
        repository.addCollectionV1(map,
                RequestBody.create(MediaType.parse("image/*"), new File(cover2)),
                baseHttpFlowable);
    }

    public void setDetail(CollectionDetailNoReply collectionDetail) {
        this.detail.set(collectionDetail);
    }

    public void setTempName(String name) {
        this.tempName.set(name);
    }

    public void increaseCount() {
        count.set(count.get() + 1);
    }

    public ObservableInt getCount() {
        return count;
    }

    public ObservableField<String> getCollectionDesc() {
        return collectionDesc;
    }

    public void openAddGame() {
        // The picker receives the collection id and the selected apps as a parcelable list; its
        // result returns to the hosting screen under request code 1006.
        Bundle bundle = new Bundle();
        bundle.putInt("collection_id", collectionId.get());
        bundle.putParcelableArrayList("collection_selected_apps", selectedApps);
        startActivityForResult(AddGameActivity.class, bundle, 1006);
    }

    public ObservableField<String> getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String CollectionCover) {
        this.coverPath.set(CollectionCover);
    }

    public void setDesc(String desc) {
        this.desc.set(desc);
    }

    public void fetchDetail(ResultCallback<CollectionDetailNoReply> callback) {
        // This method does not call showLoading, yet both callbacks hide loading, so a loader
        // shown by the caller is cleared either way.
        repository.loadEditCollection(collectionId.get(), new ApiSubscriber<CollectionDetailNoReply>() {
            @Override
            public void onError(ApiException errorResponse) {
                super.onError(errorResponse);
                AddCollectionVM.this.hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<CollectionDetailNoReply> collectionDetailNoReplyBaseResponse) {
                super.onData(collectionDetailNoReplyBaseResponse);
                // The server message goes to hideLoading before the success check, so it is passed
                // on failure too.
                AddCollectionVM.this.hideLoading(collectionDetailNoReplyBaseResponse.getMsg());
                if (collectionDetailNoReplyBaseResponse.isSuccess()) {
                    CollectionDetailNoReply collectionDetailNoReply = collectionDetailNoReplyBaseResponse.getData();

                    AddCollectionVM.this.detail.set(collectionDetailNoReply);

                    // The callback runs before the fields below are filled, so it sees detail set
                    // while collectionName, collectionDesc, cover and isShow still hold their old
                    // values.
                    if (callback != null) {
                        callback.onResult(collectionDetailNoReply);
                    }

                    AddCollectionVM.this.collectionName.set(collectionDetailNoReply.getThread().getTitle());
                    AddCollectionVM.this.collectionDesc.set(collectionDetailNoReply.getThread().getDesc());
                    // cover and coverPath get the same value, which is what lets updateCollection
                    // skip re-uploading an unchanged cover.
                    String cover = collectionDetailNoReply.getThread().getCover();
                    AddCollectionVM.this.cover.set(cover);
                    AddCollectionVM.this.coverPath.set(cover);
                    // This is the inverse of the is_show mapping used when saving: a server value
                    // of 0 sets isShow to true, which is sent back as "0".
                    AddCollectionVM.this.isShow.set(collectionDetailNoReply.getThread().getIsShow() == 0);
                } else {
                    // A non-success response calls showMessage with fixed arguments and leaves the
                    // form fields untouched.
                    AddCollectionVM.this.showMessage(true, "", 0, 2);
                }
            }
        });
    }

    public SparseArrayCompat<String> getAppNames() {
        return appNames;
    }

    public ObservableArrayList<AppJson> getSelectedApps() {
        return selectedApps;
    }

    public ObservableBoolean getIsShow2() {
        return isShow;
    }
}
