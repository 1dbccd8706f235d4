/*
 * Builds the home category tab from paged server blocks and filters its category rows by search
 * text. loadClassifyData asks the repository for the current page and turns each block into list
 * rows, choosing the row type by the block's numeric style. On page 1 a followed-categories block
 * is also put at the top. When a search block arrives, the parsed categories are kept in
 * classifyList and their rows in cachedItems. onQueryChanged then swaps the rows from index 2
 * onward between filtered copies and those cached rows, while resetPaging clears this shared state
 * and the search text before reloading.
 */
package com.mitanor.market.viewmodel.fragment.home;

import adapter.item.ItemBase;

import java.util.stream.Collectors;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import app.http.callback.ApiSubscriber;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.ObjectValueInfo;
import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.mitanor.market.repository.source.classify.ClassifyRePo;
import com.mitanor.market.utils.StreamUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.classify.ItemClassify;
import com.mitanor.market.viewmodel.rv.item.classify.ItemMyClassify;
import com.mitanor.market.viewmodel.rv.item.classify.ItemSearchClassify;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeClassifyList;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeClassifyListDown;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppTitleDef;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类列表
 */
public class HomeClassifyVM extends SrlCommonVM<ClassifyRePo> implements ItemSearchClassify.QueryListener {
    // 1 无搜索框   2 有搜索框
    public ObservableInt showType = new ObservableInt(1);

    /**
     * Categories parsed from a search block (style 4101). They are the source for every search,
     * and each query filters a deep copy, so the children here keep their full lists.
     */
    public List<ClassifyInfo> classifyList = new ArrayList<>();
    /**
     * The unfiltered category rows shown under the search box. An empty query puts them back, and
     * their count is how many rows get removed from index 2.
     */
    public List<ItemBase> cachedItems = new ArrayList<>();

    /**
     * 处理分类 search
     *
     * @param query 待搜索text
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onQueryChanged(String query) {
        // A non-empty query shows filtered copies, and an empty query restores the cached
        // unfiltered rows.
        if (!TextUtils.isEmpty(query)) {
            List<ClassifyInfo> classifyData = new ArrayList<>();
            try {
                // filterClassifyChildren replaces the child list of whatever it is given, so it
                // works on a copy. Filtering classifyList itself would lose the children that a
                // later, broader query needs. If the copy throws, classifyData stays empty and the
                // rows are left as they were.
                classifyData = StreamUtils.deepCopyList(classifyList);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            List<ItemBase> tempItems = new ArrayList<>();
            for (ClassifyInfo classifyInfo : classifyData) {
                ItemClassify itemClassify = new ItemClassify();
                itemClassify.setClassifyInfo(filterClassifyChildren(classifyInfo, query));
                tempItems.add(itemClassify);
                // This relies on the followed block being at index 0, the search row at 1 and one
                // category row per entry from 2 on. Removing at 2 once per copied entry drops
                // exactly the rows that the filtered ones replace.
                items.remove(2);
            }
            items.addAll(2, tempItems);
        } else {
            // Removes as many rows at index 2 as there are cached rows, then reinserts the cached
            // rows at the same place.
            for (ItemBase item : cachedItems) {
                items.remove(2);
            }
            items.addAll(2, cachedItems);
        }
    }

    /**
     * Case-insensitive substring test. For example, query "ga" matches the name "Games" because
     * both are lowercased first.
     */
    public static boolean matchClassifyName(String query, ClassifyInfo child) {
        return child.getName().toLowerCase().contains(query.toLowerCase());
    }

    /**
     * Keeps only the children whose names match and returns the same object it was given, not a
     * new one. For example, children "Action" and "Arcade" with query "arc" leave just "Arcade".
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final ClassifyInfo filterClassifyChildren(ClassifyInfo classifyInfo, String query) {
        classifyInfo.setChild(classifyInfo.getChild()
                .stream()
                .filter(child -> matchClassifyName(query, child))
                .collect(Collectors.toList())
        );
        return classifyInfo;
    }

    /**
     * After the base reset, this empties the parsed categories and, when cached rows exist, clears
     * the search box text and the cache. The reload then starts from a clean state.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        if (classifyList != null && classifyList.size() > 0) {
            classifyList.clear();
        }

        if (cachedItems != null && cachedItems.size() > 0) {
            if (showType.get() == 2 && items.size() > 1 && items.get(1) instanceof ItemSearchClassify) {
                ((ItemSearchClassify) items.get(1)).clearText();
                items.set(1, ((ItemSearchClassify) items.get(1)));
            }
            cachedItems.clear();
        }
        loadClassifyData();
    }

    /**
     * Lets the base class switch to load-more, then fetches the page it now points at.
     */
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadClassifyData();
    }

    public ObservableInt getShowTypeObservable() {
        return showType;
    }

    public void loadClassifyData() {
        // Requests the page held in page. Results and failures come back in this callback.
        repository.loadPageCategories(page.get(), new ApiSubscriber<List<ObjectValueInfo>>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                HomeClassifyVM.this.onLoadError(e);
            }

            @Override
            public void onData(BaseResponse<List<ObjectValueInfo>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    List<ObjectValueInfo> list = response.getData();

                    List<ItemBase> data = new ArrayList<>();
                    ClassifyInfo myAttCls = null;
                    for (int i = 0; i < list.size(); i++) {
                        ObjectValueInfo itemJson = list.get(i);
                        // Each block's value is turned back into JSON so that it can be parsed
                        // into the type its style calls for.
                        String valueJson = GsonUtils.toJson(itemJson.getValue());

                        int style = list.get(i).getStyle();
                        switch (style) {
                            // Horizontal list of apps.
                            case 4104:
                                List<AppJsonOfficial> appJsonLists = GsonUtils.fromJson(valueJson, new TypeToken<List<AppJsonOfficial>>() {
                                }.getType());
                                data.add(new ItemRvHomeClassifyList(appJsonLists, style));
                                break;
                            // Both styles become the same download-list row type, which is given
                            // the style to tell them apart. Styles not listed in this switch add
                            // no row.
                            case 4102:
                            case 4103:
                                List<AppJsonOfficial> appJsonListDownloads = GsonUtils.fromJson(valueJson, new TypeToken<List<AppJsonOfficial>>() {
                                }.getType());
                                data.add(new ItemRvHomeClassifyListDown(appJsonListDownloads, style));
                                break;
                            //搜索
                            case 4101:
                                // Switches to the search layout and adds the search row, followed
                                // by one row per category. Those rows also go into cachedItems so
                                // that an empty query can restore them.
                                showType.set(2);
                                ItemSearchClassify itemSearchClassify = new ItemSearchClassify();
                                itemSearchClassify.setListener(HomeClassifyVM.this);
                                data.add(itemSearchClassify);

                                classifyList = GsonUtils.fromJson(valueJson, new TypeToken<List<ClassifyInfo>>() {
                                }.getType());

                                for (ClassifyInfo classifyInfo : classifyList) {
                                    ItemClassify itemClassify = new ItemClassify();
                                    itemClassify.setClassifyInfo(classifyInfo);
                                    data.add(itemClassify);
                                    cachedItems.add(itemClassify);
                                }
                                break;
                            // 分类 无搜索框
                            case 4100:
                                // Followed categories with no search box. This block is kept aside
                                // and only shown on page 1, at the top.
                                myAttCls = new ClassifyInfo();
                                myAttCls.setName("我关注的分类");
                                // This is a local list that shadows the field, so the search data
                                // is left untouched.
                                List<ClassifyInfo> classifyList = GsonUtils.fromJson(valueJson, new TypeToken<List<ClassifyInfo>>() {
                                }.getType());
                                if (null == classifyList) {
                                    classifyList = new ArrayList<>();
                                }

                                if (classifyList.size() > 0) {
                                    showType.set(1);

                                    // Appends a "more" entry with id -1000 that takes its color
                                    // from the last real entry. For example, three followed
                                    // categories become four entries. An empty list gets no "more"
                                    // entry.
                                    ClassifyInfo tempClassifyInfo = classifyList.get(classifyList.size() - 1);
                                    ClassifyInfo moreClassInfo = new ClassifyInfo();
                                    moreClassInfo.setId(-1000);
                                    moreClassInfo.setName("更多分类");
                                    moreClassInfo.setColor(tempClassifyInfo.getColor());
                                    classifyList.add(moreClassInfo);
                                }
                                myAttCls.setChild(classifyList);
                                break;
                            case 1003:
                                // Title row with a 15dp margin on the left and right.
                                int leftRightMargin = SizeUtils.dp2px(15f);
                                ItemRvHomeNewAppTitleDef newAppTitle = new ItemRvHomeNewAppTitleDef(GsonUtils.fromJson(valueJson, TitleInfo.class));
                                data.add(newAppTitle.setHorizontalMargin(leftRightMargin));
                                break;
                        }
                    }

                    // With no style 4100 block, the followed section still appears, as an empty
                    // block.
                    if (null == myAttCls) {
                        myAttCls = new ClassifyInfo();
                        myAttCls.setName("我关注的分类");
                        myAttCls.setChild(new ArrayList<>());
                    }

                    // Refresh replaces the whole list, while load-more appends to it.
                    if (mode == refreshMode && items.size() > 0) {
                        items.clear();
                    }

                    if (page.get() == 1) {
                        ItemMyClassify itemMyClassify = new ItemMyClassify();
                        itemMyClassify.setClassifyInfo(myAttCls);
                        // Index 0 is what onQueryChanged and resetPaging count from when they
                        // reach the search row at 1.
                        data.add(0, itemMyClassify);
                    }

                    HomeClassifyVM.this.hideLoading("");

                    items.addAll(data);

                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);
                    // A non-empty page asks for another one. The page number only advances here in
                    // the layout without a search box; with a search box it stays put. An empty
                    // page ends loading.
                    if (list.size() > 0) {
                        HomeClassifyVM.this.requestNextPage();

                        if (showType.get() == 1) {
                            page.set(page.get() + 1);
                        }
                    } else {
                        HomeClassifyVM.this.onLoadComplete();
                    }
                } else {
                    // A failed response shows the server message and leaves the rows unchanged.
                    HomeClassifyVM.this.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Drops the shown rows, the followed block included; the next load rebuilds them.
     */
    public void clearUserData() {
        items.clear();
    }
}
