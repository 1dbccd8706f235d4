/*
 * Static read helpers over the ConfigJson stored in the shared Cache under Key.CONFIG. Each call
 * fetches that object again, so it always reads whatever was stored last. The helpers walk into
 * its def (app, bbs and user sections) or its system section and return a name, colour, level,
 * option text or sub-object. Some of them stop on a missing link and return null or 0. The bbs
 * status, special status, user, age and sex lookups dereference the chain without checks, so the
 * config must already be stored before they are called.
 */
package com.mitanor.market.data;

import com.mitanor.market.data.json.ConfigJson;
import com.mitanor.market.data.json.PersonJson;
import com.mitanor.market.data.json.UrlJson;

public class ConfigManger {
    /**
     * Game types are 1-based by tag: tag 1 reads list index 0. Returns null when config, def or
     * app is missing, or when the tag is past the end of the list. Callers should pass a tag from
     * 1 up to the list size.
     */
    public static ConfigJson.Def.App.GameType getGameType(int appTag) {
        Cache cache = Cache.getInstance();
        ConfigJson configJson = cache.get(Cache.Key.CONFIG);
        if (configJson == null || configJson.getDef() == null || configJson.getDef().app == null)
            return null;
        if (appTag > configJson.getDef().app.getGame_type().size())
            return null;
        return configJson.getDef().app.getGame_type().get(appTag - 1);
    }

    /**
     * Tag 0 or below gives "暂未分类". Tags 1 to 11 are looked up as game types, for example tag 3
     * reads list index 2. If that lookup returns null, for instance tag 9 when the list holds only
     * 5 entries, the result is also "暂未分类". Tag 12 and above are never looked up and always give
     * "软件工具".
     */
    public static String getTypeName(int tag) {
        if (tag <= 0) {
            return "暂未分类";
        }

        if (tag > 0 && tag <= 11) {//游戏分类
            if (getGameType(tag) == null) {
                return "暂未分类";
            }
            return getGameType(tag).getName();
        } else {//工具分类
            return "软件工具";
        }
    }

    public static String getBbsStatus(int status) {
        Cache cache = Cache.getInstance();
        ConfigJson configJson = cache.get(Cache.Key.CONFIG);
        // Linear scan of the bbs app status list: the first entry whose key equals status wins,
        // and null is returned when no key matches.
        for (ConfigJson.Def.Bbs.BbsappStatus bbsappStatus : configJson.getDef().bbs.bbsapp_status) {
            if (bbsappStatus.getKey() == status) {
                return bbsappStatus.getValue();
            }
        }
        return null;
    }

    public static long getBbsStatusColor(int status) {
        Cache cache = Cache.getInstance();
        ConfigJson configJson = cache.get(Cache.Key.CONFIG);

        for (ConfigJson.Def.Bbs.BbsappStatus bbsappStatus : configJson.getDef().bbs.bbsapp_status) {
            if (bbsappStatus.getKey() == status) {
                return bbsappStatus.getColor();
            }
        }
        // 0 is returned when no status key matches, so callers cannot tell a missing entry from a
        // colour stored as 0.
        return 0;
    }

    public static String getSpecialStatus(int status) {
        Cache cache = Cache.getInstance();
        ConfigJson configJson = cache.get(Cache.Key.CONFIG);
        // Same first-match scan as getBbsStatus, but over the special status list.
        for (ConfigJson.Def.Bbs.SpecialStatus bbsappStatus : configJson.getDef().bbs.special_status) {
            if (bbsappStatus.getKey() == status) {
                return bbsappStatus.getValue();
            }
        }
        return null;
    }

    public static long getSpecialStatusColor(int status) {
        Cache cache = Cache.getInstance();
        ConfigJson configJson = cache.get(Cache.Key.CONFIG);

        for (ConfigJson.Def.Bbs.SpecialStatus bbsappStatus : configJson.getDef().bbs.special_status) {
            if (bbsappStatus.getKey() == status) {
                return bbsappStatus.getColor();
            }
        }
        // As with the bbs colour, 0 means either no match or a stored 0.
        return 0;
    }

    public static ConfigJson.Def.User getUser() {
        Cache cache = Cache.getInstance();
        ConfigJson configJson = cache.get(Cache.Key.CONFIG);
        // Returns the user section as stored, which may be null, and getAge and getSex iterate it
        // directly.
        return configJson.getDef().user;
    }

    public static int getBbsLevel() {
        Cache cache = Cache.getInstance();
        ConfigJson configJson = cache.get(Cache.Key.CONFIG);
        // Returns 0 when the config, def or bbs section is missing, the same value a config with
        // no level requirement would give.
        if (configJson == null || configJson.getDef() == null || configJson.getDef().bbs == null) {
            return 0;
        }
        return configJson.getDef().bbs.bbsapp_need_level;
    }

    public static int getSpecialLevel() {
        Cache cache = Cache.getInstance();
        ConfigJson configJson = cache.get(Cache.Key.CONFIG);
        if (configJson == null || configJson.getDef() == null || configJson.getDef().bbs == null) {
            return 0;
        }
        return configJson.getDef().bbs.special_need_level;
    }

    public static int getCardNeedGold() {
        Cache cache = Cache.getInstance();
        ConfigJson configJson = cache.get(Cache.Key.CONFIG);
        // A missing config, def or app section gives 0 gold.
        if (configJson == null || configJson.getDef() == null || configJson.getDef().app == null) {
            return 0;
        }
        return configJson.getDef().app.cardNeedGold;
    }

    public static String getAge(int age) {
        ConfigJson.Def.User user = getUser();
        // The first option with a matching key supplies the text; "请选择" is returned when no key
        // matches, for example for an unset value.
        for (ConfigJson.Def.Option result : user.age) {
            if (result.key == age) {
                return result.value;
            }
        }
        return "请选择";
    }

    public static String getSex(int sex) {
        ConfigJson.Def.User user = getUser();
        // Same lookup as getAge, but over the sex options.
        for (ConfigJson.Def.Option result : user.sex) {
            if (result.key == sex) {
                return result.value;
            }
        }
        return "请选择";
    }

    public static ConfigJson.Def.Bbs.BbsAddNotice getBbsAddNotice() {
        ConfigJson configJson = Cache.getInstance().get(Cache.Key.CONFIG);
        // Every link down to bbsAddNotice is checked, so this never throws on a partial config and
        // returns null instead.
        if (configJson != null && configJson.getDef() != null && configJson.getDef().bbs != null
                && configJson.getDef().bbs.bbsAddNotice != null) {
            return configJson.getDef().bbs.bbsAddNotice;
        } else {
            return null;
        }
    }

    public static PersonJson getDefaultUser() {
        ConfigJson configJson = Cache.getInstance().get(Cache.Key.CONFIG);
        // Null when the config, its system section or the default user info is missing.
        if (configJson != null && configJson.getSystem() != null && configJson.getSystem().getDefault_user_info() != null) {
            return configJson.getSystem().getDefault_user_info();
        } else
            return null;
    }

    public static ConfigJson.System.FirstRegTip getFirstRegTip() {
        ConfigJson configJson = Cache.getInstance().get(Cache.Key.CONFIG);
        if (configJson == null || configJson.getSystem() == null || configJson.getSystem().firstRegTip == null) {
            return null;
        }
        return configJson.getSystem().firstRegTip;
    }

    public static UrlJson getLevelUrl() {
        ConfigJson configJson = Cache.getInstance().get(Cache.Key.CONFIG);
        // Only the chain down to web is checked; level itself may still be null.
        if (configJson == null || configJson.getSystem() == null || configJson.getSystem().web == null) {
            return null;
        }
        return configJson.getSystem().web.level;
    }

    public static ConfigJson.System.PageOption getPageOption() {
        ConfigJson configJson = Cache.getInstance().get(Cache.Key.CONFIG);
        // Only the config and system section are checked, so a system without pageOption also
        // yields null.
        if (configJson == null || configJson.getSystem() == null) {
            return null;
        }
        return configJson.getSystem().pageOption;
    }

    public static ConfigJson.System.ShareJson getShare() {
        ConfigJson configJson = Cache.getInstance().get(Cache.Key.CONFIG);
        if (configJson == null || configJson.getSystem() == null || configJson.getSystem().web == null) {
            return null;
        }
        // Same guard as getLevelUrl, but returns the share object from the web section.
        return configJson.getSystem().web.mitanorShare;
    }
    public static ConfigJson.System.Lang getLang() {
        ConfigJson configJson = Cache.getInstance().get(Cache.Key.CONFIG);
        if (configJson == null || configJson.getSystem() == null) {
            return null;
        }
        // Same guard as getPageOption; lang may itself be null.
        return configJson.getSystem().lang;
    }

}
