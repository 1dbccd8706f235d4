/*
 * Builds the game classify screen as rows: an optional followed-classify header and a search row,
 * then one row per classify. loadMyClassifies fetches the followed ones and passes its header
 * rows, or an empty list on error, to showClassifies. showClassifies fetches all classifies,
 * caches them in classifies and classifyItems, and replaces items. Typing in the search row calls
 * onQueryChanged, which swaps the rows after the first two for filtered copies or back to the
 * cached ones, so it relies on both caches being filled first.
 */
package com.mitanor.market.viewmodel.activity.classify;

import adapter.item.ItemBase;

import java.util.stream.Collectors;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.source.classify.ClassifyRePo;
import com.mitanor.market.utils.StreamUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.classify.ItemClassify;
import com.mitanor.market.viewmodel.rv.item.classify.ItemMyClassify;
import com.mitanor.market.viewmodel.rv.item.classify.ItemSearchClassify;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @file ClassifyVM.java
 * @descrip 游戏分类信息vm
 */
public class ClassifyVM extends SrlCommonVM<ClassifyRePo> implements ItemSearchClassify.QueryListener {

    public List<ClassifyInfo> classifies;
    public List<ItemBase> classifyItems;

    /**
     * Case-insensitive substring test on the name, so the query "rpg" matches a child named
     * "Action RPG".
     */
    public static boolean nameMatches(String query, ClassifyInfo child) {
        return child.getName().toLowerCase().contains(query.toLowerCase());
    }

    @RequiresApi(api = Build.VERSION_CODES.N)

    @Override
    public void onQueryChanged(String query) {
        // Filters a copy because filterChildren overwrites the child list of the object it gets,
        // which leaves classifies intact for the next query. If copying fails, the list stays
        // empty and the rows are left as they are.
        if (!TextUtils.isEmpty(query)) {
            List<ClassifyInfo> filteredClassifies = new ArrayList<>();
            try {
                filteredClassifies = StreamUtils.deepCopyList(classifies);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            List<ItemBase> newItems = new ArrayList<>();
            for (ClassifyInfo c : filteredClassifies) {
                ItemClassify iC = new ItemClassify();
                iC.setClassifyInfo(filterChildren(c, query));
                newItems.add(iC);
                // Removes the row at index 2 once per classify, so the two leading rows stay and
                // the old classify rows go. With three classifies, three rows leave and three
                // filtered rows are appended after the loop.
                items.remove(2);
            }
            items.addAll(newItems);
        } else {
            // An empty query does the same index-2 removal once per cached row, then appends the
            // unfiltered cached rows again.
            for (ItemBase i : classifyItems) {
                items.remove(2);
            }
            items.addAll(classifyItems);
        }
    }

    /**
     * 按名称过滤子分类
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final ClassifyInfo filterChildren(ClassifyInfo classifyInfo, String query) {
        // Keeps only the children whose names match, writes them back into the given object, and
        // returns that same object.
        classifyInfo.setChild(classifyInfo.getChild().stream()
                .filter(child -> nameMatches(query, child))
                .collect(Collectors.toList()));
        return classifyInfo;
    }


    /**
     * 加载我关注的分类
     */
    public void loadMyClassifies() {
        repository.loadUserClassifies(new ApiSubscriber<List<ClassifyInfo>>() {
            @Override
            public void onError(ApiException ae) {
                // A failed followed-classify request still loads the full list, just without the
                // header and search rows.
                showClassifies(new ArrayList<>());
            }

            @Override
            public void onData(BaseResponse<List<ClassifyInfo>> response) {
                super.onData(response);
                List<ItemBase> classifies = new ArrayList<>();
                // The header and search rows are added only on success; otherwise the full list is
                // shown without them.
                if (response.isSuccess()) {
                    ItemMyClassify headerMyClassify = new ItemMyClassify();
                    ClassifyInfo mC = new ClassifyInfo();
                    mC.setName("我关注的分类");
                    mC.setChild(response.getData());
                    headerMyClassify.setClassifyInfo(mC);
                    classifies.add(headerMyClassify);
                    ItemSearchClassify iS = new ItemSearchClassify();
                    iS.setListener(ClassifyVM.this);
                    classifies.add(iS);
                }
                showClassifies(classifies);
            }
        });
    }

    public void showClassifies(List<ItemBase> headerItems) {
        repository.loadClassifies(new ApiSubscriber<List<ClassifyInfo>>() {
            @Override
            public void onError(ApiException ae) {
                super.onError(ae);
                onLoadError(ae);
            }

            @Override
            public void onData(BaseResponse<List<ClassifyInfo>> response) {
                super.onData(response);
                showMessage(null);
                if (response.isSuccess()) {
                    classifies = response.getData();
                    classifyItems = new ArrayList<>();
                    for (ClassifyInfo c : classifies) {
                        ItemClassify iC = new ItemClassify();
                        iC.setClassifyInfo(c);
                        classifyItems.add(iC);
                    }
                    // Replaces all rows, headers included, after caching the classify rows so
                    // onQueryChanged can restore them. showEmpty and hasData follow the new row
                    // count.
                    if (items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(headerItems);
                    items.addAll(classifyItems);
                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);
                    requestNextPage();
                } else {
                    showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Drops the shown rows, followed classifies included; the next load rebuilds them.
     */
    public void clearAttentionClassify() {
        items.clear();
    }
}
