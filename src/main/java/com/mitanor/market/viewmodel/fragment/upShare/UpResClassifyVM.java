/*
 * Loads a two-level category tree and flattens it into one observable list, with each parent
 * followed by its children. The first top-level category becomes selected, and its resources load
 * straight away. loadResByClassify turns the selected category into a "kind" or a "type" query
 * parameter, using the parentId set during flattening. resetPaging clears items before reloading,
 * and setLoadMoreMode keeps them and requests the next page.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpResClassifyVM extends SrlCommonVM<UpResRepo> {
    /**
     * These constants, 1 and 2, are exposed through getKindId and getTypeId; the loading code here
     * does not read them.
     */
    public final int classifyKindId = 1;
    public final int classifyTypeId = 2;
    public final ObservableList<WelfareOnlineGameClassify> classifyList = new ObservableArrayList<>();
    public final ObservableField<WelfareOnlineGameClassify> selectedClassify = new ObservableField<>();
    /**
     * Sent as the second argument of getSameCategoryList on every load; the default is 2.
     */
    public final ObservableInt pageType = new ObservableInt(2);

    public void loadClassify() {
        repository.getUpCategory(new ApiSubscriber<List<WelfareOnlineGameClassify>>() {
            @Override
            public void onData(BaseResponse<List<WelfareOnlineGameClassify>> response) {
                super.onData(response);
                // This is called with the server message before the success check, so it runs for
                // failed responses too.
                showError(response.getMsg());
                if (response.isSuccess()) {
                    // Flattening example: parents A (children a1, a2) and B give [A, a1, a2, B].
                    // a1 and a2 get A's id as their parentId.
                    List<WelfareOnlineGameClassify> welfareOnlineGameClassifies = new ArrayList<>();
                    List<WelfareOnlineGameClassify> classifies = response.getData();
                    if (classifies == null) {
                        classifies = new ArrayList<>();
                    }
                    for (int i = 0; i < classifies.size(); i++) {
                        WelfareOnlineGameClassify classify = classifies.get(i);
                        int parentId = classify.getId();

                        // Only the first top-level category is marked selected; children are never
                        // selected here.
                        if (i == 0) {
                            classify.setSelected(true);
                            getSelectedClassify().set(classify);
                        }
                        welfareOnlineGameClassifies.add(classify);

                        List<WelfareOnlineGameClassify> subClassifies = classify.getChild();
                        if (subClassifies == null) {
                            subClassifies = new ArrayList<>();
                        }
                        for (int j = 0; j < subClassifies.size(); j++) {
                            WelfareOnlineGameClassify sub = subClassifies.get(j);
                            // Only children get parentId set here; top-level entries keep the
                            // parentId from the response. loadResByClassify relies on this to tell
                            // the two levels apart.
                            sub.setParentId(parentId);
                            welfareOnlineGameClassifies.add(sub);
                        }

                    }

                    // Entries are appended without clearing classifyList first. Resources load
                    // only when at least one category exists; otherwise the empty state is shown.
                    if (welfareOnlineGameClassifies.size() > 0) {
                        getClassifyList().addAll(welfareOnlineGameClassifies);
                        loadResByClassify();
                    } else {
                        hasData.set(false);
                        showEmpty.set(true);
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                // On a network or API error, only showError(null) runs; classifyList and the
                // selection stay as they were.
                showError(null);
            }
        });
    }

    public void loadResByClassify() {
        WelfareOnlineGameClassify selectedClassify = getSelectedClassify().get();
        // The selection is null before loadClassify succeeds or when it returned nothing. A fixed
        // error message is shown and no request is sent.
        if (selectedClassify == null) {
            showError("\u8d44\u6e90\u5206\u7c7b\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\uff01\uff01");
            return;
        }
        Map<String, String> queryParams = new HashMap<>();
        int id = selectedClassify.getId();
        int parentId = selectedClassify.getParentId();
        // Example: a child with id 12 and parentId 5 sends type=12. A top-level category with id 5
        // and parentId 0 sends kind=5.
        if (parentId > 0) {
            queryParams.put("type", String.valueOf(id));    //二级type
        } else {
            queryParams.put("kind", String.valueOf(id));
        }
        repository.getSameCategoryList(page.get(), pageType.get(), queryParams, createV12Callback());
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        // items is cleared here, so a new category or a refresh replaces the list instead of
        // adding to it.
        if (items.size() > 0) {
            items.clear();
        }
        loadResByClassify();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadResByClassify();
    }

    public int getKindId() {
        return classifyKindId;
    }

    public int getTypeId() {
        return classifyTypeId;
    }

    public ObservableList<WelfareOnlineGameClassify> getClassifyList() {
        return classifyList;
    }

    public ObservableField<WelfareOnlineGameClassify> getSelectedClassify() {
        return selectedClassify;
    }

    public ObservableInt getPageType() {
        return pageType;
    }
}
