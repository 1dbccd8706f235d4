/*
 * Holds the state of a collection form: name and description text as observable fields, a count,
 * and a sparse array of selected apps keyed by int. Two text watchers show a toast when the name
 * reaches 16 characters or the description reaches 80. They only warn and do not trim or block
 * input. The setters and getters hand out the same field instances, so data binding and callers
 * share one copy of each value.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.storage2.ToastHelper;

import java.io.File;

public class AddGameVM extends BaseTabVM<CollectionRepo> {

    /**
     * 合辑名称
     */
    public ObservableField<String> name = new ObservableField<>();
    /**
     * 合辑描述
     */
    public ObservableField<String> desc = new ObservableField<>();
    public ObservableInt count = new ObservableInt();
    /**
     * SparseArrayCompat keeps one entry per int key, so putting a second app under a key already
     * in use replaces the first.
     */
    public SparseArrayCompat<AppJson> selectedApps = new SparseArrayCompat<>();

    public TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The check is equality, not >=, so the toast fires only when an edit lands exactly on
            // 16 characters; a paste that jumps from 10 to 20 characters shows nothing.
            if (s.length() == 16) {
                ToastHelper.showIfNotEmpty("已经达到最大输入字数！！");
            }
        }
    };

    public TextWatcher descWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same exact-length check as the name watcher, with 80 as the description limit.
            if (s.length() == 80) {
                ToastHelper.showIfNotEmpty("已经达到最大输入字数！！");
            }
        }
    };


    public void setCover(File file) {

    }


    public void setDesc(String CollectionDesc) {
        this.desc.set(CollectionDesc);
    }

    public void setName(String name) {
        this.name.set(name);
    }


    public ObservableInt getCount() {
        return count;
    }

    public ObservableField<String> getName() {
        return name;
    }

    public ObservableField<String> getDesc() {
        return desc;
    }

    public SparseArrayCompat<AppJson> getSelectedApps() {
        return selectedApps;
    }
}
