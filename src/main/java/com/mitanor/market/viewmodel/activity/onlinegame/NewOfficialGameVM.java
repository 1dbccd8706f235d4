/*
 * Builds the filter bars for an official game list and then pages through the matching apps.
 * loadFilters chains three repository calls, game types into filterTypes, tags into labelTypes and
 * sorts into sortTypes, each started from the previous callback, and settles typeSelected,
 * labelSelected and filterSelected along the way before calling loadApps. loadApps reads those
 * three selections plus the page held by the base class, so it needs them all non-null;
 * resetPaging and setLoadMoreMode both re-run it after the base class updates the paging state.
 * Any empty or unsuccessful step ends in finishLoading, which shows the empty state.
 */
package com.mitanor.market.viewmodel.activity.onlinegame;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.TypeJson;
import com.mitanor.market.repository.source.home.OnlinGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

public class NewOfficialGameVM extends SrlCommonVM<OnlinGameRePo> {

    public ObservableList<TypeJson> sortTypes = new ObservableArrayList<>();
    /**
     * Holds the game type list from loadGameTypes; the selection picked from it is typeSelected,
     * not filterSelected.
     */
    public ObservableList<TypeJson> filterTypes = new ObservableArrayList<>();
    public ObservableList<TypeJson> labelTypes = new ObservableArrayList<>();
    public ObservableList<AppJson> apps = new ObservableArrayList<>();
    public TypeJson typeSelected;
    /**
     * Picked from the sort list in loadFilters and sent as the second id to loadGameList.
     */
    public TypeJson filterSelected;//筛选
    public TypeJson labelSelected;//标签
    /**
     * Position of labelSelected within labelTypes, kept in step whenever loadFilters rebuilds the
     * list.
     */
    public ObservableInt labelIndex = new ObservableInt(0);
    /**
     * Position of filterSelected within sortTypes.
     */
    public ObservableInt sortIndex = new ObservableInt(0);
    /**
     * Value 101 maps to request type 1 and any other value, including the initial 0, to 2, both in
     * loadApps and in loadGameSorts.
     */
    public ObservableInt type = new ObservableInt();

    public void setType(int type) {
        this.type.set(type);
    }

    @Override
    public void resetPaging() {
        // Calls the base class first, so loadApps reads whatever page value it leaves.
        super.resetPaging();
        loadApps();
    }

    @Override
    public void setLoadMoreMode() {
        // As with resetPaging, the base class runs first and loadApps then requests with the page
        // it leaves.
        super.setLoadMoreMode();
        loadApps();
    }

    public final void loadApps() {
        // Throws NullPointerException if any of the three selections is still null, so call only
        // after loadFilters has reached its sort step or the setters have been used. Example: type
        // 101, type id 0, filter id 3 and page 1 send 1, 0, 3, the label name and 1.
        repository.loadGameList(type.get() == 101 ? 1 : 2, typeSelected.id,
                filterSelected.id,
                labelSelected.name,
                page.get(), createPageCallback());
    }

    public final void finishLoading(){
        // Marks the screen empty with no data and then ends the loading state; used whenever a
        // step in loadFilters cannot continue.
        showEmpty.set(true);
        hasData.set(false);
        onLoadComplete();
    }

    /**
     * Loads game types, then tags, then sorts. Each request starts only after the previous one
     * succeeds, and apps load only at the end. Errors go to onLoadError, and any unsuccessful or
     * empty step goes to finishLoading. Each list is replaced, not appended to.
     */
    public void loadFilters() {
        // Shown once here; every path below ends in onLoadError, finishLoading or a call to
        // loadApps.
        showLoading();
        repository.loadGameTypes(new ApiSubscriber<List<TypeJson>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                onLoadError(e);
            }

            @Override
            public void onData(BaseResponse<List<TypeJson>> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    List<TypeJson> typeJsonList = data.getData();
                    if (typeJsonList == null)
                        typeJsonList = new ArrayList<>();

                    // A leading all entry with id 0, marked selected, is inserted so even a null
                    // or empty server result gives one choice.
                    typeJsonList.add(0, new TypeJson(0, "全部", true));
                    if (typeJsonList.size() > 0) {
                        // An existing typeSelected is kept as is, without checking that it is
                        // still in the new list; only the first load defaults to the all entry.
                        if (typeSelected == null)
                            setTypeSelected(typeJsonList.get(0));
                        filterTypes.clear();
                        filterTypes.addAll(typeJsonList);

                        repository.loadTags(new ApiSubscriber<List<String>>() {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                onLoadError(e);
                            }

                            @Override
                            public void onData(BaseResponse<List<String>> data) {
                                super.onData(data);
                                if (data.isSuccess()) {
                                    List<String> labelsName = data.getData();

                                    // A null or empty tag list stops the chain here, so sorts are
                                    // never fetched and apps never loaded.
                                    if (labelsName != null && labelsName.size() > 0) {
                                        List<TypeJson> labels = new ArrayList<>();
                                        labels.add(0, new TypeJson(0, "全部", true));
                                        for (int i = 0; i < labelsName.size(); i++) {
                                            // Tag ids start at 1 because 0 belongs to the all
                                            // entry; tags A and B become ids 1 and 2 at positions
                                            // 1 and 2.
                                            labels.add(new TypeJson(i + 1, labelsName.get(i)));
                                        }

                                        if (labelSelected == null) {
                                            setLabelSelected(labels.get(0));
                                            labelIndex.set(0);
                                        } else {
                                            // Matching is against freshly built entries, so
                                            // whether a previous tag is found depends on how
                                            // TypeJson defines equals.
                                            int index = labels.indexOf(labelSelected);
                                            if (index == -1) {
                                                setLabelSelected(labels.get(0));
                                                labelIndex.set(0);
                                            } else {
                                                //当前选择标签非全部

                                                //全部置为false
                                                TypeJson typeJson0 = labels.get(0);
                                                // The all entry was built selected, so its flag is
                                                // cleared here to leave the kept tag as the one
                                                // choice.
                                                typeJson0.setSelected(false);
                                                labels.set(0, typeJson0);

                                                //替换为true
                                                labels.set(index, labelSelected);
                                                // The slot at index now holds the original
                                                // labelSelected instance, shared by the list and the
                                                // field; a tag found at position 2 sets labelIndex
                                                // to 2.
                                                labelIndex.set(index);
                                            }
                                        }

                                        labelTypes.clear();
                                        labelTypes.addAll(labels);

                                        repository.loadGameSorts(type.get() == 101 ? 1 : 2,new ApiSubscriber<List<TypeJson>>() {
                                            @Override
                                            public void onError(ApiException e) {
                                                super.onError(e);
                                                onLoadError(e);
                                            }

                                            @Override
                                            public void onData(BaseResponse<List<TypeJson>> data) {
                                                super.onData(data);
                                                if (data.isSuccess()) {
                                                    List<TypeJson> sortJsonList = data.getData();
                                                    if (sortJsonList == null)
                                                        sortJsonList = new ArrayList<>();

                                                    if (sortJsonList.size() > 0) {
                                                        // A prior sort choice is reused only if its selected
                                                        // flag is still true; otherwise the first sort entry
                                                        // is chosen as on first load.
                                                        if (filterSelected != null && filterSelected.isSelected()) {
                                                            int index = sortJsonList.indexOf(filterSelected);
                                                            if (index == -1) {
                                                                TypeJson typeJson0 = sortJsonList.get(0);
                                                                // Unlike the type and tag lists, no all entry is
                                                                // added to sorts, so the server's first entry is
                                                                // marked selected and becomes the default.
                                                                typeJson0.setSelected(true);
                                                                setFilterSelected(typeJson0);
                                                                sortIndex.set(0);
                                                            } else {
                                                                //当前选择筛选非全部

                                                                //全部置为false
                                                                TypeJson typeJson0 = sortJsonList.get(0);
                                                                // The server's first entry is cleared so only the
                                                                // kept filterSelected, placed at its matched
                                                                // position, is marked; sortIndex follows that
                                                                // position.
                                                                typeJson0.setSelected(false);
                                                                sortJsonList.set(0, typeJson0);

                                                                //替换为true
                                                                sortJsonList.set(index, filterSelected);
                                                                sortIndex.set(index);
                                                            }
                                                        } else {
                                                            TypeJson typeJson0 = sortJsonList.get(0);
                                                            typeJson0.setSelected(true);
                                                            setFilterSelected(typeJson0);
                                                            sortIndex.set(0);
                                                        }

                                                        sortTypes.clear();
                                                        sortTypes.addAll(sortJsonList);

                                                        // Apps load only after all three lists are filled
                                                        // and every selection is set, which loadApps needs.
                                                        loadApps();
                                                    } else {
                                                        // An empty sort list also ends in the empty state,
                                                        // even though types and tags were already published.
                                                        finishLoading();
                                                    }
                                                } else {
                                                    finishLoading();
                                                }
                                            }
                                        });
                                    } else {
                                        finishLoading();
                                    }
                                } else {
                                    finishLoading();
                                }
                            }
                        });
                    } else {
                        finishLoading();
                    }
                } else {
                    finishLoading();
                }
            }
        });
    }

    public ObservableInt getSortIndex() {
        return sortIndex;
    }

    public ObservableInt getLabelIndex() {
        return labelIndex;
    }

    public ObservableInt getType() {
        return type;
    }

    public TypeJson getTypeSelected() {
        return typeSelected;
    }

    public void setTypeSelected(TypeJson appTypeSelected) {
        this.typeSelected = appTypeSelected;
    }

    public ObservableList<TypeJson> getFilterTypes() {
        return filterTypes;
    }

    public void setLabelSelected(TypeJson appLabelSelected) {
        this.labelSelected = appLabelSelected;
    }

    public TypeJson getLabelSelected() {
        return labelSelected;
    }

    public void setFilterSelected(TypeJson appFilterSelected) {
        this.filterSelected = appFilterSelected;
    }

    public TypeJson getFilterSelected() {
        return filterSelected;
    }

    public ObservableList<AppJson> getApps() {
        return apps;
    }

    public ObservableList<TypeJson> getSortTypes() {
        return sortTypes;
    }

    public ObservableList<TypeJson> getLabelTypes() {
        return labelTypes;
    }
}
