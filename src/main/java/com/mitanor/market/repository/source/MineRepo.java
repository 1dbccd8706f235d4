/*
 * Builds the local tab's option list from Android resource arrays rather than from the network,
 * and its service interface declares no endpoints. Parallel string arrays give each option's name
 * and target class, and a typed array gives its icon. Optional id and URL arrays are matched to
 * the options by index.
 */
package com.mitanor.market.repository.source;

import app.repository.CommonParamsRepository;

import android.content.res.TypedArray;
import android.os.Bundle;

import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.LocalOption;

import java.util.ArrayList;
import java.util.List;

public class MineRepo extends CommonParamsRepository<MineRepo.MineService> {

    /**
     * <p>description：本地tab选项
     */
    public interface MineService {

    }

    /**
     * <p>description：获取本地option配置信息
     *
     * @param arrParamId    option显示数据
     * @param clsArrParamId option对应action数据
     * @return 配置完成的数据
     */
    public List<LocalOption> buildLocalOptions(int arrParamId, int clsArrParamId, int iconArrParamId, int[] tids, int urls) {
        // Every array is read at the index of the names array, so the class, icon and (when given)
        // URL arrays must be at least as long.
        List<LocalOption> result = new ArrayList<>();
        String[] paramsArr = MyApp.getInstance().getResources().getStringArray(arrParamId);
        String[] clsArr = MyApp.getInstance().getResources().getStringArray(clsArrParamId);
        String[] urlArr = null;
        // A value of -1 means there is no URL array, and then no option gets a Bundle.
        if (urls != -1) {
            urlArr = MyApp.getInstance().getResources().getStringArray(urls);
        }
        TypedArray icons = MyApp.getInstance().getResources().obtainTypedArray(iconArrParamId);
        for (int i = 0; i < paramsArr.length; i++) {
            LocalOption localOption = new LocalOption();
            // Ids are applied only when there is exactly one id per name. Otherwise each option
            // keeps its default id, and a missing icon resolves to -1.
            if (tids != null && tids.length == paramsArr.length) {
                localOption.setId(tids[i]);
            }

            String paramName = paramsArr[i];
            String clsName = clsArr[i];

            localOption.setName(paramName);
            localOption.setCla(clsName);
            localOption.setResId(icons.getResourceId(i, -1));

            if (urlArr != null) {
                Bundle bundle = new Bundle();
                String url = urlArr[i];
                // Only these three targets get the load URL and the title. Any other class still
                // receives an empty Bundle. For example, a url entry help with a WebviewActivity
                // target becomes the fixed web prefix followed by help.
                if (clsName.endsWith(".WebviewActivity") || clsName.endsWith(".NoToolbarWebviewActivity") || clsName.endsWith(".UserLevelActivity")) {
                    bundle.putString("webViewLoadUrl", "https://web.app.example/" + url);
                    bundle.putString("webViewTitle", paramName);
                }

                localOption.setBundle(bundle);
            }
            result.add(localOption);
        }
        // Recycling returns the TypedArray to the system, so it must not be read after this line.
        icons.recycle();
        return result;
    }

}
