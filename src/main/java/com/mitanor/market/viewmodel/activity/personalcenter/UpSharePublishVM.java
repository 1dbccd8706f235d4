/*
 * Holds the form state for publishing an update share: a chosen AppJson, a title, summary, remark
 * and a list of image paths, each exposed through a getter as a data-binding observable.
 * openAddGame starts AddGameActivity for a result with request code 1006, passing a fixed
 * collection id in the bundle.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.personal.GameRepo;
import com.mitanor.market.ui.activity.personalcenter.AddGameActivity;

import viewmodel.BaseVM;
/**
 * <p>
 * 发表更新分享 VM
 */
public class UpSharePublishVM extends BaseVM<GameRepo> {

    /**
     * Exposed through getAppJson, whose name differs from this field's name.
     */
    private ObservableField<AppJson> appJsonField = new ObservableField<>();
    private ObservableField<String> title = new ObservableField<>();
    private ObservableField<String> summary = new ObservableField<>();
    private ObservableField<String> remark = new ObservableField<>();
    private ObservableList<String> imagePaths = new ObservableArrayList<>();

    /**
     * 添加游戏
     */
    public void openAddGame() {
        Bundle bundle = new Bundle();
        // The collection id is a constant here and is not taken from any of the form fields.
        bundle.putInt("collection_id", 6716);
        // Request code 1006 is what a result handler would match to recognise the reply from
        // AddGameActivity; this view model itself has no code that reads the result.
        startActivityForResult(AddGameActivity.class, bundle, 1006);
    }

    public ObservableField<AppJson> getAppJson() {
        return appJsonField;
    }

    public ObservableList<String> getImagePaths() {
        return imagePaths;
    }

    public ObservableField<String> getSummary() {
        return summary;
    }

    public ObservableField<String> getRemark() {
        return remark;
    }

    public ObservableField<String> getTitle() {
        return title;
    }
}
