/*
 * Lookup tables that turn an integer style id from list data into two things: the ItemHolder that
 * renders the item, and the class its data is parsed into. The same key is used in holderMap and
 * clazzMap, so a style needs an entry in each map to be both rendered and parsed. Both maps are
 * filled when the class is first loaded, and loading also calls getHolder() on every listed item
 * class at that moment.
 */
package com.mitanor.market.ui.style;

import com.mitanor.market.data.json.AdvertJson;
import com.mitanor.market.data.json.AdvertLoopImageJson;
import com.mitanor.market.data.json.AdvertUrl;
import com.mitanor.market.data.json.AppBugJson;
import com.mitanor.market.data.json.AppCommentJson;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.data.json.AppReplyJson;
import com.mitanor.market.data.json.AppReplyTop;
import com.mitanor.market.data.json.AppServerJson;
import com.mitanor.market.data.json.BbsAppJson;
import com.mitanor.market.data.json.BbsCommentJson;
import com.mitanor.market.data.json.BbsReplyJson;
import com.mitanor.market.data.json.BbsReplyTop;
import com.mitanor.market.data.json.CardJson;
import com.mitanor.market.data.json.CompanyCommentJson;
import com.mitanor.market.data.json.CompanyJson;
import com.mitanor.market.data.json.CompanyReplyJson;
import com.mitanor.market.data.json.CompanyReplyTop;
import com.mitanor.market.data.json.ExchangeGoodsJson;
import com.mitanor.market.data.json.GoldLogJson;
import com.mitanor.market.data.json.ItemLinkJson;
import com.mitanor.market.data.json.LinkJson;
import com.mitanor.market.data.json.MallDlTask;
import com.mitanor.market.data.json.MessageJson;
import com.mitanor.market.data.json.MyRedPacketItem;
import com.mitanor.market.data.json.MyRedPacketTop;
import com.mitanor.market.data.json.Single92GoodsJson;
import com.mitanor.market.data.json.SingleGoodsJson;
import com.mitanor.market.data.json.TaskJson;
import com.mitanor.market.data.json.ThreadJson;
import com.mitanor.market.data.json.TitleJson;
import com.mitanor.market.mallstyle.mall.MallGoodsJson;
import com.mitanor.market.mallstyle.mall.MallLogJson;
import com.mitanor.market.mallstyle.mall.MallTaskImage;
import com.mitanor.market.mallstyle.mall.MallTaskItem;
import com.mitanor.market.mallstyle.mall.MallTitle;
import com.mitanor.market.mallstyle.mall.MallUserCouponJson;
import com.mitanor.market.ui.style.appdetail.ItemAppReplyTop;
import com.mitanor.market.ui.style.bbsdetail.ItemBbsReplyTop;
import com.mitanor.market.ui.style.companydetail.ItemComapnyTop;
import com.mitanor.market.ui.style.companydetail.ItemCompanyReplyTop;
import com.mitanor.market.ui.style.item.ItemAd70;
import com.mitanor.market.ui.style.item.ItemAdThreeImage16;
import com.mitanor.market.ui.style.item.ItemAdVideo17;
import com.mitanor.market.ui.style.item.ItemAllSpecial34;
import com.mitanor.market.ui.style.item.ItemAllSpecial37;
import com.mitanor.market.ui.style.item.ItemAppComment23;
import com.mitanor.market.ui.style.item.ItemBbsAdd33;
import com.mitanor.market.ui.style.item.ItemBbsAdd333;
import com.mitanor.market.ui.style.item.ItemBbsApp30;
import com.mitanor.market.ui.style.item.ItemBbsComment27;
import com.mitanor.market.ui.style.item.ItemBbsComment29;
import com.mitanor.market.ui.style.item.ItemBbsReply28;
import com.mitanor.market.ui.style.item.ItemBbsSimple31;
import com.mitanor.market.ui.style.item.ItemBbsSpecial32;
import com.mitanor.market.ui.style.item.ItemBigImage130;
import com.mitanor.market.ui.style.item.ItemBigImage15;
import com.mitanor.market.ui.style.item.ItemBigImage8;
import com.mitanor.market.ui.style.item.ItemCard21;
import com.mitanor.market.ui.style.item.ItemCardStyleNomal20;
import com.mitanor.market.ui.style.item.ItemCarouselAds18;
import com.mitanor.market.ui.style.item.ItemCommentApp9;
import com.mitanor.market.ui.style.item.ItemCompany22;
import com.mitanor.market.ui.style.item.ItemCompanyComment25;
import com.mitanor.market.ui.style.item.ItemCompanyReply26;
import com.mitanor.market.ui.style.item.ItemContainerSilde60;
import com.mitanor.market.ui.style.item.ItemCover5;
import com.mitanor.market.ui.style.item.ItemDetailCommentTop;
import com.mitanor.market.ui.style.item.ItemIink45;
import com.mitanor.market.ui.style.item.ItemInstall14;
import com.mitanor.market.ui.style.item.ItemLeftCover6;
import com.mitanor.market.ui.style.item.ItemLinkTitle44;
import com.mitanor.market.ui.style.item.ItemMyRedPacketItem121;
import com.mitanor.market.ui.style.item.ItemMyRedPacketTop120;
import com.mitanor.market.ui.style.item.ItemNormal1;
import com.mitanor.market.ui.style.item.ItemNormal10;
import com.mitanor.market.ui.style.item.ItemNormal11;
import com.mitanor.market.ui.style.item.ItemNormal80;
import com.mitanor.market.ui.style.item.ItemRankInstall13;
import com.mitanor.market.ui.style.item.ItemRankNormal82;
import com.mitanor.market.ui.style.item.ItemRankScore12;
import com.mitanor.market.ui.style.item.ItemRankScore83;
import com.mitanor.market.ui.style.item.ItemReply24;
import com.mitanor.market.ui.style.item.ItemRightCover7;
import com.mitanor.market.ui.style.item.ItemScore81;
import com.mitanor.market.ui.style.item.ItemServer3;
import com.mitanor.market.ui.style.item.ItemShop90;
import com.mitanor.market.ui.style.item.ItemShop91;
import com.mitanor.market.ui.style.item.ItemShop92;
import com.mitanor.market.ui.style.item.ItemSore4;
import com.mitanor.market.ui.style.item.ItemSystemBug42;
import com.mitanor.market.ui.style.item.ItemSystemGold41;
import com.mitanor.market.ui.style.item.ItemSystemMsg43;
import com.mitanor.market.ui.style.item.ItemTask40;
import com.mitanor.market.ui.style.item.ItemUpdatedAt2;
import com.mitanor.market.ui.style.item.ItemUserSpecial35;
import com.mitanor.market.ui.style.item.ItemUserSpecial36;
import com.mitanor.market.ui.style.mall.ItemMall151;
import com.mitanor.market.ui.style.mall.ItemMall152;
import com.mitanor.market.ui.style.mall.ItemMall153;
import com.mitanor.market.ui.style.mall.ItemMall154;
import com.mitanor.market.ui.style.mall.ItemMall155;
import com.mitanor.market.ui.style.mall.ItemMall156;
import com.mitanor.market.ui.style.mall.ItemMall157;
import com.mitanor.market.ui.style.mall.ItemMall158;
import com.mitanor.market.ui.style.mall.ItemMall159;
import com.mitanor.market.ui.style.mall.ItemMall160;
import com.mitanor.market.ui.style.mall.ItemMall161;
import com.mitanor.market.ui.style.mall.ItemMall162;
import com.mitanor.market.ui.style.seekcrack.SeekCrackTop302;
import com.mitanor.market.ui.style.title.TitleStyleCenter;
import com.mitanor.market.ui.style.title.TitleStyleMSC;
import com.mitanor.market.ui.style.title.TitleStyleNone;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ItemHolder;

public class StyleMap {


    /**
     * The constructor is private, so the class is used only through its static maps.
     */
    private StyleMap() {

    }

    /**
     * Built as an anonymous HashMap subclass whose initializer block runs the puts. A repeated key
     * would quietly replace the earlier holder, so each style id must appear once. The order of
     * the puts has no effect on lookups.
     */
    public static final HashMap<Integer, ItemHolder> holderMap = new HashMap<Integer, ItemHolder>() {{
        // Ids 1 to 17, except 3 and 9, pair with AppJson or AdvertJson data in clazzMap. Their
        // holders are not listed in numeric order; for example, 12 and 14 come before 13.
        put(1, ItemNormal1.getHolder());
        put(2, ItemUpdatedAt2.getHolder());
        put(3, ItemServer3.getHolder());
        put(4, ItemSore4.getHolder());
        put(12, ItemRankScore12.getHolder());
        put(14, ItemInstall14.getHolder());
        put(13, ItemRankInstall13.getHolder());
        put(5, ItemCover5.getHolder());
        put(6, ItemLeftCover6.getHolder());
        put(7, ItemRightCover7.getHolder());
        put(8, ItemBigImage8.getHolder());
        // 130 sits outside the 1 to 17 run but takes AppJson data like 8, with its own
        // ItemBigImage130 holder.
        put(130, ItemBigImage130.getHolder());
        put(9, ItemCommentApp9.getHolder());
        put(10, ItemNormal10.getHolder());
        put(11, ItemNormal11.getHolder());
        put(15, ItemBigImage15.getHolder());
        put(16, ItemAdThreeImage16.getHolder());
        put(17, ItemAdVideo17.getHolder());

        //title
        put(100, TitleStyleMSC.getHolder());
        // The title ids 100, 101 and 103 all parse into TitleJson; only their holders differ.
        put(101, TitleStyleCenter.getHolder());
        put(103, TitleStyleNone.getHolder());

        //bbs 游戏
        put(33, ItemBbsAdd33.getHolder());
        // 333 has its own holder but takes AppJson data, as 33 does.
        put(333,ItemBbsAdd333.getHolder());

        put(20, ItemCardStyleNomal20.getHolder());
        put(21, ItemCard21.getHolder());
        put(22, ItemCompany22.getHolder());

        // 44 parses into LinkJson, while 45 below uses ItemLinkJson, so these two ids do not share
        // a data type.
        put(44,ItemLinkTitle44.getHolder());

        // 50 and 163 share both the ItemNormal10 holder and the AppJson data class of style 10.
        put(50, ItemNormal10.getHolder());
        put(163, ItemNormal10.getHolder());
        // In the same way, 51 and 52 share the holders and data classes of 11 and 9.
        put(51, ItemNormal11.getHolder());
        put(52, ItemCommentApp9.getHolder());

        // 60 is the only id whose data class in clazzMap is a raw List rather than a JSON class.
        put(60,ItemContainerSilde60.getHolder());

        // 40 pairs with TaskJson. Ids 23 to 29 alternate between comment and reply classes for
        // app, company and bbs data, and 29 reuses BbsCommentJson like 27.
        put(40,ItemTask40.getHolder());
        put(23, ItemAppComment23.getHolder());
        put(24, ItemReply24.getHolder());
        put(25, ItemCompanyComment25.getHolder());
        put(26, ItemCompanyReply26.getHolder());
        put(27, ItemBbsComment27.getHolder());
        put(28, ItemBbsReply28.getHolder());
        put(29, ItemBbsComment29.getHolder());
        // 30 and 31 both parse into BbsAppJson even though their holders differ.
        put(30, ItemBbsApp30.getHolder());
        put(31, ItemBbsSimple31.getHolder());
        put(45,ItemIink45.getHolder());
        put(70, ItemAd70.getHolder());

        // 53 reuses the ItemBbsSpecial32 holder. Every id from 32 to 37 except 33, plus 53, parses
        // into ThreadJson.
        put(32, ItemBbsSpecial32.getHolder());
        put(53, ItemBbsSpecial32.getHolder());
        put(35, ItemUserSpecial35.getHolder());
        put(36, ItemUserSpecial36.getHolder());
        put(34, ItemAllSpecial34.getHolder());
        put(37, ItemAllSpecial37.getHolder());


        // The data classes for these ids are AppBugJson for 42, MessageJson for 43 and GoldLogJson
        // for 41.
        put(42, ItemSystemBug42.getHolder());
        put(43, ItemSystemMsg43.getHolder());
        put(41, ItemSystemGold41.getHolder());

        // 80 to 83 all take AppJson data and differ only in their holders.
        put(80, ItemNormal80.getHolder());
        put(81, ItemScore81.getHolder());

        put(82, ItemRankNormal82.getHolder());
        put(83, ItemRankScore83.getHolder());


        //detail comment
        put(300, ItemDetailCommentTop.getHolder());

        //详情评论
        put(301, ItemComapnyTop.getHolder());//游戏公司

        // 300, 301 and 302 are the only ids here with no clazzMap entry, so looking up their data
        // class returns null.
        put(302, SeekCrackTop302.getHolder());//曝料top

        //二级评论
        put(110, ItemAppReplyTop.getHolder());
        // 110, 111 and 112 pair with AppReplyTop, BbsReplyTop and CompanyReplyTop. Putting 112
        // before 111 has no effect.
        put(112, ItemCompanyReplyTop.getHolder());
        put(111, ItemBbsReplyTop.getHolder());

        // 90, 91 and 92 each have a separate goods data class in clazzMap.
        put(90,ItemShop90.getHolder());
        put(91,ItemShop91.getHolder());
        put(92,ItemShop92.getHolder());

        // 18 pairs with AdvertLoopImageJson rather than the AdvertJson used by 15 to 17.
        put(18,ItemCarouselAds18.getHolder());

        // 120 and 121 use separate data classes, MyRedPacketTop and MyRedPacketItem.
        put(120, ItemMyRedPacketTop120.getHolder());
        put(121, ItemMyRedPacketItem121.getHolder());


        //积分商城
        put(151, ItemMall151.getHolder());
        // Each id from 151 to 162 has its own holder. clazzMap, however, reuses MallTitle for 152,
        // 154, 155, 157 and 162, and MallTaskItem for 153 and 156.
        put(152, ItemMall152.getHolder());
        put(153, ItemMall153.getHolder());
        put(154, ItemMall154.getHolder());
        put(155, ItemMall155.getHolder());
        put(156, ItemMall156.getHolder());
        put(157, ItemMall157.getHolder());
        put(158, ItemMall158.getHolder());
        put(159, ItemMall159.getHolder());
        put(160, ItemMall160.getHolder());
        put(161, ItemMall161.getHolder());
        put(162, ItemMall162.getHolder());

    }};





    /**
     * Gives the class each style's data is converted into. It is typed as raw Class, so lookups
     * carry no compile-time type. Its keys are the same as holderMap's except for 300, 301 and
     * 302.
     */
    public static final Map<Integer, Class> clazzMap = new HashMap<Integer, Class>() {{
        put(1, AppJson.class);
        put(2, AppJson.class);
        // 3 is the only id from 1 to 17 whose data is AppServerJson.
        put(3, AppServerJson.class);
        put(4, AppJson.class);
        put(12, AppJson.class);
        put(14, AppJson.class);
        put(13, AppJson.class);
        put(5, AppJson.class);
        put(6, AppJson.class);
        put(7, AppJson.class);
        put(8, AppJson.class);
        put(130, AppJson.class);
        // 9 parses into AppCommentJson, the same class used for 23 and 52.
        put(9, AppCommentJson.class);
        put(10, AppJson.class);
        put(11, AppJson.class);
        put(15, AdvertJson.class);
        put(16, AdvertJson.class);
        put(17, AdvertJson.class);
        put(20, CardJson.class);
        put(21, CardJson.class);
        put(22, CompanyJson.class);
        put(25, CompanyCommentJson.class);
        put(26, CompanyReplyJson.class);
        put(27, BbsCommentJson.class);
        put(28, BbsReplyJson.class);
        put(23, AppCommentJson.class);
        put(24, AppReplyJson.class);
        put(29, BbsCommentJson.class);
        put(30, BbsAppJson.class);
        put(31, BbsAppJson.class);
        put(32, ThreadJson.class);
        put(53, ThreadJson.class);
        put(35, ThreadJson.class);
        put(36, ThreadJson.class);
        put(34, ThreadJson.class);
        put(37, ThreadJson.class);
        put(33, AppJson.class);

        put(80, AppJson.class);
        put(81, AppJson.class);
        put(82, AppJson.class);
        put(83, AppJson.class);
        put(333,AppJson.class);

        put(40,TaskJson.class);

        put(41,GoldLogJson.class);
        put(42,AppBugJson.class);
        put(43,MessageJson.class);
        put(44,LinkJson.class);
        put(50, AppJson.class);
        put(51, AppJson.class);
        put(52, AppCommentJson.class);
        // Data for style 60 is treated as a List, so the element type is not fixed by this map.
        put(60,List.class);
        put(45,ItemLinkJson.class);

        put(90,ExchangeGoodsJson.class);
        put(91, SingleGoodsJson.class);
        put(92, Single92GoodsJson.class);
        put(18,AdvertLoopImageJson.class);
        // 70 parses into AdvertUrl rather than either of the other advert classes.
        put(70, AdvertUrl.class);

        put(100, TitleJson.class);
        put(101, TitleJson.class);
        put(103, TitleJson.class);

        put(110, AppReplyTop.class);
        put(111, BbsReplyTop.class);
        put(112, CompanyReplyTop.class);

        put(120, MyRedPacketTop.class);
        put(121, MyRedPacketItem.class);

        //积分商城
        put(151, MallTaskImage.class);
        put(152, MallTitle.class);
        put(153, MallTaskItem.class);
        put(154, MallTitle.class);
        put(155, MallTitle.class);
        put(156, MallTaskItem.class);
        put(157, MallTitle.class);
        put(158, MallDlTask.class);
        put(159, MallGoodsJson.class);
        put(160, MallLogJson.class);
        put(161, MallUserCouponJson.class);
        put(162, MallTitle.class);
        // 163 is listed last but is a plain AppJson entry, matching its ItemNormal10 holder.
        put(163, AppJson.class);

    }};
}
