/*
 * Loads the mini-game category names, wraps each in a selectable entry, and prepends an
 * all-categories entry so the stored selectedIndex lines up with the displayed list.
 * selectedClassify should be set before loading, since it decides which entry is marked and what
 * selectedIndex becomes. Results are appended to classifies, and the optional callback is told of
 * success.
 */
package com.mitanor.market.viewmodel.activity.minigame;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.repository.source.home.MiniRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：小游戏分类界面
 */
public class MiniGameWxClassifyVM extends BaseTabVM<MiniRepo> {
    public ObservableList<WelfareOnlineGameClassify> classifies = new ObservableArrayList<>();

    public final ObservableField<String> selectedClassify = new ObservableField<>();

    public final ObservableInt selectedIndex = new ObservableInt();

    public ObservableInt getSelectedIndex() {
        return selectedIndex;
    }

    public ObservableField<String> getSelectedClassify() {
        return selectedClassify;
    }

    public ObservableList<WelfareOnlineGameClassify> getClassifies() {
        return classifies;
    }

    public void selectIndex(int classifySelectedIndex) {
        this.selectedIndex.set(classifySelectedIndex);
    }

    public void addClassifies(List<WelfareOnlineGameClassify> classifyList) {
        // Appends without clearing, so repeated calls keep earlier entries.
        this.classifies.addAll(classifyList);
    }

    /**
     * The callback runs only on a successful response, always with true; errors just hide loading.
     */
    public void loadClassifies(ResultCallback<Boolean> callback) {
        repository.getMiniCategories(new ApiSubscriber<List<String>>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                MiniGameWxClassifyVM.this.hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<List<String>> response) {
                super.onData(response);
                MiniGameWxClassifyVM.this.hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    List<WelfareOnlineGameClassify> onlineGameClassifies = new ArrayList<>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        final WelfareOnlineGameClassify classify = new WelfareOnlineGameClassify();
                        final String classifyTitle = response.getData().get(i);
                        // TextUtils.equals treats two nulls as equal, so a null title matches only
                        // a null selection. The index is shifted by one because position 0 goes to
                        // the entry prepended below. For example, titles [A, B, C] with B selected
                        // set selectedIndex to 2 and yield [all, A, B, C], with B at index 2.
                        if (TextUtils.equals(classifyTitle, selectedClassify.get())) {
                            selectedIndex.set(i + 1);
                            classify.setSelected(true);
                        } else {
                            classify.setSelected(false);
                        }
                        classify.setName(classifyTitle);
                        onlineGameClassifies.add(classify);
                    }
                    final WelfareOnlineGameClassify classify = new WelfareOnlineGameClassify();
                    classify.setName("全部");
                    // Marked selected only when selectedIndex is not above zero; it starts at 0,
                    // so with no matching title the leading entry is the selected one.
                    classify.setSelected(selectedIndex.get() > 0 ? false : true);
                    onlineGameClassifies.add(0, classify);
                    MiniGameWxClassifyVM.this.classifies.addAll(onlineGameClassifies);
                    if (null != callback) {
                        callback.onResult(true);
                    }
                }
            }
        });
    }
}
