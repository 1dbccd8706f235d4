/*
 * Integer codes for the mall page's module styles, numbered 151 to 163. Layout names in this
 * module carry the same numbers, for example code 153 and layout_mall_item153.
 */
package com.mitanor.market.mallstyle;

public class MallStyte2Class {
  public static final int MALL_IMAGE_BANNER_151 = 151;              //banner图
  public static final int MALL_NEW_TASK_TITLE_152 = 152;            //新手任务
  public static final int MALL_NEW_TASK_LIST_153 = 153;             //新手任务
  public static final int MALL_WEB_LINK_TITLE_154 = 154;            //网页链接
  public static final int MALL_PARAGRAPH_TEXT_155 = 155;            //段落文字
  public static final int MALL_DAILY_TASK_LIST_156 = 156;           //每日任务
  public static final int MALL_COLOR_PARAGRAPH_TEXT_157 = 157;      //段落彩色
  /**
   * Codes 158 and 163 have no matching layout among those in DataBinderMapperImpl's tables.
   */
  public static final int MALL_DOWNLOAD_GAME_LIST_158 = 158;        //下载游戏列表
  public static final int MALL_ITEM_LIST_159 = 159;                 //商品列表
  public static final int MALL_EXCHANGE_LIST_160 = 160;             //兑换列表
  public static final int MALL_COUPON_LIST_161 = 161;               //优惠列表
  public static final int MALL_BOUTIQUE_GAME_TITLE_162 = 162;       //精品游戏title
  public static final int APP_STYLE_163 = 163;                      //app
}
