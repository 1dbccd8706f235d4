/*
 * Integer codes that identify list item styles, each one paired by name with a holder or view. The
 * constants are grouped by feature: app items, bbs, cards and comments, adverts, tags, goods,
 * system, red packets and exceptional. Every value in the class is distinct, which matters when
 * the codes serve as item view types. Free numbers include 19, 38 to 39, 46 to 49, 54 to 59 and 61
 * to 79, so a new code placed there will not collide.
 */
package com.mitanor.market.data;

/**
 * 用于绑定样式和holder、view
 */
public class StyleToClass {
    /**
     * App item styles take the block 1 to 14. The advert styles 15 to 18 continue that run but are
     * declared further down.
     */
    public static final int APP_STYLE_ITEM_NORMAL = 1;//普通的安装item
    public static final int APP_STYLE_ITEM_UPDATED_AT = 2;//有更新时间的app item
    public static final int APP_STYLE_ITEM_SERVER = 3;//有特殊图标的app item,就是按钮那的字不同
    public static final int APP_STYLE_ITEM_SCORE = 4;//有评分的安装item
    public static final int APP_STYLE_COVER = 5;//整屏的cover切换
    public static final int APP_STYLE_LEFT_COVER = 6;//整屏的竖的左cover切换
    public static final int APP_STYLE_RIGHT_COVER = 7;//整屏的竖的右cover切换
    public static final int APP_STYLE_BIG_IMAGE = 8;//右边有大图
    public static final int APP_STYLE_COMMENT_APP = 9;//带按钮的app holder用于点评列表
    public static final int APP_STYLE_SMALL_NORMAL = 10;
    public static final int APP_STYLE_SMALL_SCORE = 11;
    public static final int APP_STYLE_RANK_ITEM_SCORE = 12;//排行的专用样式
    public static final int APP_STYLE_RANK_ITEM_INSTALL = 13;//排行的专用样式
    public static final int APP_STYLE_ITEM_INSTALL = 14;//完全的都是属性
    /**
     * Swipe-to-delete variants use 50 to 52, outside the 1 to 14 block, so they stay distinct from
     * their plain counterparts such as 10 and 9.
     */
    public static final int APP_STYLE_SMALL_NORMAL_SLIDE = 50;//下载管理用的holder，带左划删除
    public static final int APP_STYLE_SMALL_SCORE_SLIDE = 51;//已安装用的holder，带左划删除
    public static final int APP_STYLE_COMMENT_APP_SLIDE = 52;//我的点评用的holder，带左划删除
    /**
     * The number 130 matches the suffix of the name and sits far above every other app style.
     */
    public static final int APP_STYLE_BIG_IMAGE130 = 130;//适应控件的大图


    public static final int CONTAINER_SLIDE = 60;//用于嵌套可左划删除的容器



    /**
     * Bbs styles occupy 30 to 37. The special-area swipe variant is 53, placed next to the app
     * swipe codes.
     */
    public static final int BBS_APP = 30;

    public static final int BBS_APP_SIMPLE = 31;//论坛简单样式

    public static final int BBS_SPECIAL = 32;

    public static final int BBS_ADD = 33;//用于帖子添加

    public static final int BBS_SPECIAL_ALL = 34;//专区专用样式
    public static final int USER_SPECIAL_ITEM = 35;//我的专区
    public static final int FAC_USER_SPECIAL_ITEM = 36;//他人专区专用holder

    /**
     * Uses 53 right after the app swipe codes 50 to 52. The next free number in that run is 54.
     */
    public static final int BBS_SPECIAL_SLIDE = 53;//我的专区侧滑

    public static final int BBS_SPECIAL_ALL_TWO = 37;//专区专用样式，没有嵌套recycleview

    /**
     * Card, company and comment styles fill 20 to 29 without gaps.
     */
    public static final int APP_CARD_STYLE_NORMAL = 20;//卡券样式

    public static final int APP_CARD_STYLE_USER_LOG = 21;//个人卡券使用记录

    public static final int COMPANY_STYLE_NORMAL = 22;//卡券厂商样式

    public static final int APP_COMMENT_STYLE_LIST = 23;//app点评样式

    public static final int APP_REPLY_STYLE_LIST = 24;//app点评回复样式
    public static final int COMPANY_COMMENT_STYLE_LIST = 25;//厂商点评样式
    public static final int COMPANY_REPLY_STYLE_LIST = 26;//厂商回复点评样式
    public static final int BBS_COMMENT_STYLE_LIST = 27;//论坛点评样式
    public static final int BBS_REPLY_STYLE_LIST = 28;//论坛回复评论列表
    public static final int COMMENT_STYLE_BBSAPP = 29;//点评表中帖子的网址

    /**
     * These four fill 15 to 18, leaving 19 unused.
     */
    public static final int APP_STYLE_CAROUSEL_ADS = 18;
    public static final int APP_STYLE_ADVERT_BIG_IMAGE = 15;
    public static final int APP_STYLE_ADVERT_THREE_IMAGE = 16;
    public static final int APP_STYLE_ADVERT_VIDEO = 17;

    /**
     * Tag styles use 80 to 83.
     */
    public static final int APP_NOMAL_TAG = 80;//正常tag
    public static final int APP_SCORE_TAG = 81;//软件评分tag
    public static final int APP_RANK_NOMAL_TAG = 82;//排行版正常tag
    public static final int APP_RANK_SCORE_TAG = 83;//排行版评分tag

    /**
     * Goods module styles use 90 to 92.
     */
    public static final int GOOGS_ITEM_EXCHANGE = 90;//商品模块用
    public static final int GOOGS_ITEM_SINGLE = 91;//商品模块用
    public static final int GOOGS_ITEM_SINGLE92 = 92;//商品模块用


    /**
     * System and link styles use 40 to 45.
     */
    public static final int SYSTEM_TASK = 40;

    public static final int SYSTEM_GOLD_LOG = 41;

    public static final int SYSTEM_BUG = 42;

    public static final int SYSTEM_MESSAGE = 43;

    public static final int LINK_TITLE = 44;

    public static final int LINK_ITEN_TITLE = 45;

    /**
     * Red packet styles use 120 and 121.
     */
    public static final int MY_RED_PACKET_TOP = 120;
    public static final int MY_RED_PACKET_ITEM = 121;


    /**
     * Exceptional styles use 110 to 112.
     */
    public static final int EXCEPTIONAL_APP = 110;
    public static final int EXCEPTIONAL_SPECIAL=111;
    public static final int EXCEPTIONAL_COMPANY = 112;


}
