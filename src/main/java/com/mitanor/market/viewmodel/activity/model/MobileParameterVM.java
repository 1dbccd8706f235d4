/*
 * Loads a phone's configuration by id and turns the JSON config string into list rows. Each
 * top-level key of the config object becomes one ItemMobileImportantParam, whose list holds that
 * key's value serialized back to JSON. Rows keep the server's key order, and a hint row is
 * appended after them.
 */
package com.mitanor.market.viewmodel.activity.model;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.MobileItemInfo;
import com.mitanor.market.repository.entry.MobileParameterInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.model.ItemMobileImportantParam;
import com.mitanor.market.viewmodel.rv.item.model.ItemMobileImportantParamHit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobileParameterVM extends SrlCommonVM<CommunityRepo> {
    public void loadParameters(int id) {
        repository.getMobileConfig(id, new ApiSubscriber<MobileParameterInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The error goes to both the base subscriber and the inherited onLoadError
                // handler.
                onLoadError(e);
            }

            @Override
            public void onData(BaseResponse<MobileParameterInfo> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // Clearing first makes a reload replace the rows instead of adding to them.
                    items.clear();
                    List itemModels = new ArrayList<>();
                    // A LinkedHashMap keeps the JSON key order, so {"Screen": {...}, "Battery":
                    // [...]} yields a Screen row followed by a Battery row.
                    LinkedHashMap<String, Object> parameters = GsonUtils.fromJson(response.getData().getConfigData(),
                            new TypeToken<LinkedHashMap<String, Object>>() {
                            }.getType());
                    for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                        MobileItemInfo mobileItemInfo = new MobileItemInfo();
                        mobileItemInfo.setTitle(entry.getKey());
                        // Nested values are turned back into JSON text so each row can hold any
                        // value type.
                        mobileItemInfo.setList(new Gson().toJson(entry.getValue()));
                        itemModels.add(new ItemMobileImportantParam(mobileItemInfo));
                    }
                    showMessage(null);
                    items.addAll(itemModels);
                    items.add(new ItemMobileImportantParamHit());
                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);
                    requestNextPage();
                } else {
                    showMessage(response.getMsg());
                    // On failure the server message is shown and the list is left cleared.
                    showLoadingState();
                }
            }
        });
    }
}
