/*
 * Turns a numeric app type into a display name. Types 1 to 11 are looked up in the loaded
 * configuration list, and fixed strings cover the values outside that range.
 */
package com.mitanor.market.utils;

import com.mitanor.market.repository.entry.BfConfig;

import java.util.Objects;

/**
 * 游戏分类
 */

public class GameTypeUtils {

    public static BfConfig.TypeBean.GameType getGameTypeById(int app_type) {
        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig == null || bfConfig.getType() == null) {
            return null;
        }
        // Ids are 1-based: app_type 3 reads index 2. getGameTypeName passes only values from 1 to
        // 11.
        return bfConfig.getType().getGameType().get(app_type - 1);
    }

    public static String getGameTypeName(int app_type) {
        if (app_type <= 0) {
            return "暂未分类";
        } else if (app_type <= 11) {
            if (getGameTypeById(app_type) == null) {
                return "暂未分类";
            }
            BfConfig.TypeBean.GameType gt = getGameTypeById(app_type);
            return Objects.requireNonNull(gt).getName();
        } else {
            return "软件工具";
        }
    }
}
