/*
 * Holds app-wide constants, preference file and key names, and a lookup from numeric category
 * codes to display names. Define.init stores the Context and fills the category table, then fills
 * TypeLogos. The title getters read string arrays through that stored Context, so init has to run
 * first or they fail on a null Context.
 */
package com.mitanor.market.domain.conf;

import android.content.Context;
import android.util.SparseArray;

import com.mitanor.market.R;

public class Define {

    public static final String VERSION = "3.0.0";
    public static final int VER_CODE = 300;
    public static final String PACKAGE = "com.mitanor.market";

	/**
	 * Set by init and read by every resource-backed getter below.
	 */
	static private Context c;
	public static final String SP_FILE_SETTING = "setting";
    public static final String SP_FILE_USER = "user";
    public static final String SP_USER_ADVERT_IMAGES = "advert_images";
    public static final String SP_USER_LABEL = "hot_label";
    public static final String SP_SOFT = "soft";
    public static final String SP_SERVER = "server";
    public static final String SP_REFUSE = "refuse";
    public static final String SP_USER_HOT_KEYWORDS = "hot_keywords";
    public static final String SP_USER_SPLASH = "splash";
    public static final String SP_USER_TYPE = "app_type";
    public static final String SP_USER_INFO = "info";
	public static final String SP_SETTING_DOWNLOAD_NOTIFY = "download_notify";//是否开启通知栏提示
	public static final String SP_SETTING_DOWNLOAD_AUTO_INSTALL = "download_auto_install";//是否自动安装
	public static final String SP_SETTING_INSTALLED_AUTO_REMOVE = "installed_auto_remove";//安装完成后是否删除安装包
	public static final String SP_SETTING_IS_FIRST_RUN = "is_first_run";//是否是第一次执行

    public static final String SP_SETTING_MISS_PACKGE  = "miss_packge";
    /**
     * Keys are 1 through 15 plus 40; any code not put here comes back as null from getAppType.
     */
    static private final SparseArray<String> types = new SparseArray<>(40);

	/**
	 * Calling again just overwrites the same keys with the same values, so the tables end up
	 * unchanged.
	 */
	public static void init(Context context) {
		Define.c = context;
        types.put(1, "角色");
        types.put(2, "动作");
        types.put(3, "探索");
        types.put(4, "体育");
        types.put(5, "益智");
        types.put(6, "棋牌");
        types.put(7, "经营");
        types.put(8, "策略");
        types.put(9, "养成");
        types.put(10, "射击");
        types.put(11, "格斗");
        types.put(12, "飞行");
        types.put(13, "赛车");
        types.put(14, "工具");
        types.put(15, "音乐");
        types.put(40, "网络");
        TypeLogos.init();
	}

	public static String[] getMainGameTitles() {
        return c.getResources().getStringArray(R.array.game_pager_items);
	}

	/**
	 * With cards, index 1 takes the app count and index 2 the card count, e.g. countApps 5 and
	 * countCards 2 fill the two format slots with 5 and 2; with zero cards the shorter array is
	 * used and only index 1 is formatted.
	 */
	public static String[] getAppDetailTitles(int countApps, int countCards) {
		String[] items;
        if (countCards != 0) {
            items = c.getResources().getStringArray(R.array.app_detail_items);
            items[1] = String.format(items[1], countApps);
            items[2] = String.format(items[2],  countCards);
        } else {
        	items = c.getResources().getStringArray(R.array.app_detail_items_without_card);
        	items[1] = String.format(items[1], countApps);
        }
		return items;
	}

	public static String[] getOnlineGameTitles() {
        return c.getResources().getStringArray(R.array.online_game_title);
	}

	/**
	 * Fixed number of items requested per page.
	 */
	public static int pageSize() {
		return 20;
	}

    public static String getAppType(int type) {
        return types.get(type);
    }
}
