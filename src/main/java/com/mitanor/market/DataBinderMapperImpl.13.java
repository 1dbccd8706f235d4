package com.mitanor.market;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemNewGameRecommendStyleBindingImpl;
import com.mitanor.market.databinding.ItemOffAppListChildBindingImpl;
import com.mitanor.market.databinding.ItemOneDiscountTabBindingImpl;
import com.mitanor.market.databinding.ItemOnlineAppRecentBindingImpl;
import com.mitanor.market.databinding.ItemOnlineBannerBindingImpl;
import com.mitanor.market.databinding.ItemOnlineBrandRankBindingImpl;
import com.mitanor.market.databinding.ItemOnlineCompanyBindingImpl;
import com.mitanor.market.databinding.ItemOnlineGameBannerBindingImpl;
import com.mitanor.market.databinding.ItemOnlineGameClassifyBindingImpl;
import com.mitanor.market.databinding.ItemOnlineGameSpecialStyleBindingImpl;
import com.mitanor.market.databinding.ItemOnlineHotGameRecommendBindingImpl;
import com.mitanor.market.databinding.ItemOnlineNewGameDynamicBindingImpl;
import com.mitanor.market.databinding.ItemOnlineNewGameSpeedBindingImpl;
import com.mitanor.market.databinding.ItemOnlineRankingStyleBindingImpl;
import com.mitanor.market.databinding.ItemOnlineSpeedRecommendBindingImpl;
import com.mitanor.market.databinding.ItemOnlineViewPageBindingImpl;
import com.mitanor.market.databinding.ItemPostsRichMorePicturesBindingImpl;
import com.mitanor.market.databinding.ItemPostsRichSinglePictureBindingImpl;
import com.mitanor.market.databinding.ItemProductsRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRemarkImgsItemBindingImpl;
import com.mitanor.market.databinding.ItemRemarkReplyBindingImpl;
import com.mitanor.market.databinding.ItemRvAdCollectionDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvAdGameDetailCompanyBindingImpl;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvAdGameReservationBindingImpl;
import com.mitanor.market.databinding.ItemRvAddSimulatorCombinationKeyBindingImpl;
import com.mitanor.market.databinding.ItemRvAllBrandBindingImpl;
import com.mitanor.market.databinding.ItemRvAmwayStyleBindingImpl;
import com.mitanor.market.databinding.ItemRvAnswerPraiseUserBindingImpl;
import com.mitanor.market.databinding.ItemRvAnswerPraiseUserListBindingImpl;
import com.mitanor.market.databinding.ItemRvAnswerRewardUserListBindingImpl;
import com.mitanor.market.databinding.ItemRvAppActivitiesBindingImpl;
import com.mitanor.market.databinding.ItemRvAppCollectionListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvAppCommentReplyBindingImpl;
import com.mitanor.market.databinding.ItemRvAppCouponsBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDetailAmwayBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDetailArchiveBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDetailCompanyBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDetailMyRemarkListItemBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDetailNoMyRemarkListItemBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDetailRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDetailRemarkFeedAdBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDetailRemarkListItemBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDetailRemarkScoreBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDetailRemarkTopBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDetailTradingBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDetailUpdateHistoryBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDmBindingImpl;
import com.mitanor.market.databinding.ItemRvAppDmHistoryBindingImpl;
import com.mitanor.market.databinding.ItemRvAppGiftBindingImpl;

/**
 * Maps a fixed set of internal layout ids to their binding classes. Each entry pairs one id with
 * one expected view tag and one binding type. Ids this class does not list are not rejected:
 * getDataBinder returns null for them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Public constant with value 5. No code in this class reads it, so changing it affects only code
   * elsewhere that does.
   */
  public static final int PART_INDEX = 5;

  /**
   * These ids are switch case labels, so each must be distinct. Java refuses to compile a
   * duplicate constant label. They run as one unbroken block from 601 to 650, one per layout, in
   * the same order as the cases. For example, 601 selects item_new_game_recommend_style and 650
   * selects item_rv_app_gift.
   */
  private static final int LAYOUT_ITEMNEWGAMERECOMMENDSTYLE = 601;

  private static final int LAYOUT_ITEMOFFAPPLISTCHILD = 602;

  private static final int LAYOUT_ITEMONEDISCOUNTTAB = 603;

  private static final int LAYOUT_ITEMONLINEAPPRECENT = 604;

  private static final int LAYOUT_ITEMONLINEBANNER = 605;

  private static final int LAYOUT_ITEMONLINEBRANDRANK = 606;

  private static final int LAYOUT_ITEMONLINECOMPANY = 607;

  private static final int LAYOUT_ITEMONLINEGAMEBANNER = 608;

  private static final int LAYOUT_ITEMONLINEGAMECLASSIFY = 609;

  private static final int LAYOUT_ITEMONLINEGAMESPECIALSTYLE = 610;

  private static final int LAYOUT_ITEMONLINEHOTGAMERECOMMEND = 611;

  private static final int LAYOUT_ITEMONLINENEWGAMEDYNAMIC = 612;

  private static final int LAYOUT_ITEMONLINENEWGAMESPEED = 613;

  private static final int LAYOUT_ITEMONLINERANKINGSTYLE = 614;

  private static final int LAYOUT_ITEMONLINESPEEDRECOMMEND = 615;

  private static final int LAYOUT_ITEMONLINEVIEWPAGE = 616;

  private static final int LAYOUT_ITEMPOSTSRICHMOREPICTURES = 617;

  private static final int LAYOUT_ITEMPOSTSRICHSINGLEPICTURE = 618;

  private static final int LAYOUT_ITEMPRODUCTSRECOMMEND = 619;

  private static final int LAYOUT_ITEMREMARKIMGSITEM = 620;

  private static final int LAYOUT_ITEMREMARKREPLY = 621;

  private static final int LAYOUT_ITEMRVADCOLLECTIONDOWNLOAD = 622;

  private static final int LAYOUT_ITEMRVADGAMEDETAILCOMPANY = 623;

  private static final int LAYOUT_ITEMRVADGAMEDOWNLOAD = 624;

  private static final int LAYOUT_ITEMRVADGAMERESERVATION = 625;

  private static final int LAYOUT_ITEMRVADDSIMULATORCOMBINATIONKEY = 626;

  private static final int LAYOUT_ITEMRVALLBRAND = 627;

  private static final int LAYOUT_ITEMRVAMWAYSTYLE = 628;

  private static final int LAYOUT_ITEMRVANSWERPRAISEUSER = 629;

  private static final int LAYOUT_ITEMRVANSWERPRAISEUSERLIST = 630;

  private static final int LAYOUT_ITEMRVANSWERREWARDUSERLIST = 631;

  private static final int LAYOUT_ITEMRVAPPACTIVITIES = 632;

  private static final int LAYOUT_ITEMRVAPPCOLLECTIONLISTCHILD = 633;

  private static final int LAYOUT_ITEMRVAPPCOMMENTREPLY = 634;

  private static final int LAYOUT_ITEMRVAPPCOUPONS = 635;

  private static final int LAYOUT_ITEMRVAPPDETAILAMWAY = 636;

  private static final int LAYOUT_ITEMRVAPPDETAILARCHIVE = 637;

  private static final int LAYOUT_ITEMRVAPPDETAILCOMPANY = 638;

  private static final int LAYOUT_ITEMRVAPPDETAILMYREMARKLISTITEM = 639;

  private static final int LAYOUT_ITEMRVAPPDETAILNOMYREMARKLISTITEM = 640;

  private static final int LAYOUT_ITEMRVAPPDETAILRECOMMEND = 641;

  private static final int LAYOUT_ITEMRVAPPDETAILREMARKFEEDAD = 642;

  private static final int LAYOUT_ITEMRVAPPDETAILREMARKLISTITEM = 643;

  private static final int LAYOUT_ITEMRVAPPDETAILREMARKSCORE = 644;

  private static final int LAYOUT_ITEMRVAPPDETAILREMARKTOP = 645;

  private static final int LAYOUT_ITEMRVAPPDETAILTRADING = 646;

  private static final int LAYOUT_ITEMRVAPPDETAILUPDATEHISTORY = 647;

  private static final int LAYOUT_ITEMRVAPPDM = 648;

  private static final int LAYOUT_ITEMRVAPPDMHISTORY = 649;

  private static final int LAYOUT_ITEMRVAPPGIFT = 650;

  // Builds the binding for an internal layout id after checking the view's tag.
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Every case follows the same three-part rule. The id selects exactly one tag string and
    // exactly one binding type, and the view is wrapped only when its tag matches that string.
    // Adding a layout means keeping four things in step: the constant, the case label, the tag
    // literal and the import. A mismatch between the tag literal and the layout's real tag makes
    // every bind for it throw.
    switch(layoutId) {
      case  LAYOUT_ITEMNEWGAMERECOMMENDSTYLE: {
        // The tag literal sits on the left of equals, so a null tag compares false and reaches the
        // throw below instead of raising a NullPointerException. The message then reads "Received:
        // null". Only the exact "_0" form is accepted. A tag with a different suffix, such as
        // "_1", or with different letter case, is rejected.
        if ("layout/item_new_game_recommend_style_0".equals(tag)) {
          return new ItemNewGameRecommendStyleBindingImpl(bindingComponent, view);
        }
        // For an id this class knows, a wrong tag throws rather than returning null. A layout that
        // is known but has the wrong tag therefore fails loudly, while an unknown id quietly
        // yields null at the end of the method. The message names the layout and echoes the
        // received tag, whatever its type.
        throw new IllegalArgumentException("The tag for item_new_game_recommend_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFAPPLISTCHILD: {
        if ("layout/item_off_app_list_child_0".equals(tag)) {
          return new ItemOffAppListChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_off_app_list_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONEDISCOUNTTAB: {
        if ("layout/item_one_discount_tab_0".equals(tag)) {
          return new ItemOneDiscountTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_one_discount_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINEAPPRECENT: {
        if ("layout/item_online_app_recent_0".equals(tag)) {
          return new ItemOnlineAppRecentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_app_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINEBANNER: {
        if ("layout/item_online_banner_0".equals(tag)) {
          return new ItemOnlineBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINEBRANDRANK: {
        if ("layout/item_online_brand_rank_0".equals(tag)) {
          return new ItemOnlineBrandRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_brand_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINECOMPANY: {
        if ("layout/item_online_company_0".equals(tag)) {
          return new ItemOnlineCompanyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_company is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINEGAMEBANNER: {
        if ("layout/item_online_game_banner_0".equals(tag)) {
          return new ItemOnlineGameBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_game_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINEGAMECLASSIFY: {
        if ("layout/item_online_game_classify_0".equals(tag)) {
          return new ItemOnlineGameClassifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_game_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINEGAMESPECIALSTYLE: {
        if ("layout/item_online_game_special_style_0".equals(tag)) {
          return new ItemOnlineGameSpecialStyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_game_special_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINEHOTGAMERECOMMEND: {
        if ("layout/item_online_hot_game_recommend_0".equals(tag)) {
          return new ItemOnlineHotGameRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_hot_game_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINENEWGAMEDYNAMIC: {
        if ("layout/item_online_new_game_dynamic_0".equals(tag)) {
          return new ItemOnlineNewGameDynamicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_new_game_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINENEWGAMESPEED: {
        if ("layout/item_online_new_game_speed_0".equals(tag)) {
          return new ItemOnlineNewGameSpeedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_new_game_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINERANKINGSTYLE: {
        if ("layout/item_online_ranking_style_0".equals(tag)) {
          return new ItemOnlineRankingStyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_ranking_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINESPEEDRECOMMEND: {
        if ("layout/item_online_speed_recommend_0".equals(tag)) {
          return new ItemOnlineSpeedRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_speed_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINEVIEWPAGE: {
        if ("layout/item_online_view_page_0".equals(tag)) {
          return new ItemOnlineViewPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_view_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTSRICHMOREPICTURES: {
        if ("layout/item_posts_rich_more_pictures_0".equals(tag)) {
          return new ItemPostsRichMorePicturesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_rich_more_pictures is invalid. Received: " + tag);
      }
      // Separate id and binding from item_posts_rich_more_pictures. The two tags are not
      // interchangeable, even though the layouts look alike.
      case  LAYOUT_ITEMPOSTSRICHSINGLEPICTURE: {
        if ("layout/item_posts_rich_single_picture_0".equals(tag)) {
          return new ItemPostsRichSinglePictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_rich_single_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTSRECOMMEND: {
        if ("layout/item_products_recommend_0".equals(tag)) {
          return new ItemProductsRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_products_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMARKIMGSITEM: {
        if ("layout/item_remark_imgs_item_0".equals(tag)) {
          return new ItemRemarkImgsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_remark_imgs_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMARKREPLY: {
        if ("layout/item_remark_reply_0".equals(tag)) {
          return new ItemRemarkReplyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_remark_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVADCOLLECTIONDOWNLOAD: {
        if ("layout/item_rv_ad_collection_download_0".equals(tag)) {
          return new ItemRvAdCollectionDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_ad_collection_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVADGAMEDETAILCOMPANY: {
        if ("layout/item_rv_ad_game_detail_company_0".equals(tag)) {
          return new ItemRvAdGameDetailCompanyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_ad_game_detail_company is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVADGAMEDOWNLOAD: {
        if ("layout/item_rv_ad_game_download_0".equals(tag)) {
          return new ItemRvAdGameDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_ad_game_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVADGAMERESERVATION: {
        if ("layout/item_rv_ad_game_reservation_0".equals(tag)) {
          return new ItemRvAdGameReservationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_ad_game_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVADDSIMULATORCOMBINATIONKEY: {
        if ("layout/item_rv_add_simulator_combination_key_0".equals(tag)) {
          return new ItemRvAddSimulatorCombinationKeyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_add_simulator_combination_key is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVALLBRAND: {
        if ("layout/item_rv_all_brand_0".equals(tag)) {
          return new ItemRvAllBrandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_all_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAMWAYSTYLE: {
        if ("layout/item_rv_amway_style_0".equals(tag)) {
          return new ItemRvAmwayStyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_amway_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVANSWERPRAISEUSER: {
        if ("layout/item_rv_answer_praise_user_0".equals(tag)) {
          return new ItemRvAnswerPraiseUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_answer_praise_user is invalid. Received: " + tag);
      }
      // Exact matching keeps this case apart from item_rv_answer_praise_user above, whose name is
      // a prefix of this one. A view carrying either tag can only be bound under its own id.
      case  LAYOUT_ITEMRVANSWERPRAISEUSERLIST: {
        if ("layout/item_rv_answer_praise_user_list_0".equals(tag)) {
          return new ItemRvAnswerPraiseUserListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_answer_praise_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVANSWERREWARDUSERLIST: {
        if ("layout/item_rv_answer_reward_user_list_0".equals(tag)) {
          return new ItemRvAnswerRewardUserListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_answer_reward_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPACTIVITIES: {
        if ("layout/item_rv_app_activities_0".equals(tag)) {
          return new ItemRvAppActivitiesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPCOLLECTIONLISTCHILD: {
        if ("layout/item_rv_app_collection_list_child_0".equals(tag)) {
          return new ItemRvAppCollectionListChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_collection_list_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPCOMMENTREPLY: {
        if ("layout/item_rv_app_comment_reply_0".equals(tag)) {
          return new ItemRvAppCommentReplyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_comment_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPCOUPONS: {
        if ("layout/item_rv_app_coupons_0".equals(tag)) {
          return new ItemRvAppCouponsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_coupons is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPDETAILAMWAY: {
        if ("layout/item_rv_app_detail_amway_0".equals(tag)) {
          return new ItemRvAppDetailAmwayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_detail_amway is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPDETAILARCHIVE: {
        if ("layout/item_rv_app_detail_archive_0".equals(tag)) {
          return new ItemRvAppDetailArchiveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_detail_archive is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPDETAILCOMPANY: {
        if ("layout/item_rv_app_detail_company_0".equals(tag)) {
          return new ItemRvAppDetailCompanyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_detail_company is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPDETAILMYREMARKLISTITEM: {
        if ("layout/item_rv_app_detail_my_remark_list_item_0".equals(tag)) {
          return new ItemRvAppDetailMyRemarkListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_detail_my_remark_list_item is invalid. Received: " + tag);
      }
      // Differs from the item_rv_app_detail_my_remark_list_item case only by "no_" in the tag. A
      // view tagged for one and looked up by the other's id throws.
      case  LAYOUT_ITEMRVAPPDETAILNOMYREMARKLISTITEM: {
        if ("layout/item_rv_app_detail_no_my_remark_list_item_0".equals(tag)) {
          return new ItemRvAppDetailNoMyRemarkListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_detail_no_my_remark_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPDETAILRECOMMEND: {
        if ("layout/item_rv_app_detail_recommend_0".equals(tag)) {
          return new ItemRvAppDetailRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_detail_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPDETAILREMARKFEEDAD: {
        if ("layout/item_rv_app_detail_remark_feed_ad_0".equals(tag)) {
          return new ItemRvAppDetailRemarkFeedAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_detail_remark_feed_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPDETAILREMARKLISTITEM: {
        if ("layout/item_rv_app_detail_remark_list_item_0".equals(tag)) {
          return new ItemRvAppDetailRemarkListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_detail_remark_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPDETAILREMARKSCORE: {
        if ("layout/item_rv_app_detail_remark_score_0".equals(tag)) {
          return new ItemRvAppDetailRemarkScoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_detail_remark_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPDETAILREMARKTOP: {
        if ("layout/item_rv_app_detail_remark_top_0".equals(tag)) {
          return new ItemRvAppDetailRemarkTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_detail_remark_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPDETAILTRADING: {
        if ("layout/item_rv_app_detail_trading_0".equals(tag)) {
          return new ItemRvAppDetailTradingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_detail_trading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPDETAILUPDATEHISTORY: {
        if ("layout/item_rv_app_detail_update_history_0".equals(tag)) {
          return new ItemRvAppDetailUpdateHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_detail_update_history is invalid. Received: " + tag);
      }
      // The tag comparison is exact, not a prefix match. "layout/item_rv_app_dm_0" therefore never
      // matches the item_rv_app_dm_history case below, although one layout name begins with the
      // other.
      case  LAYOUT_ITEMRVAPPDM: {
        if ("layout/item_rv_app_dm_0".equals(tag)) {
          return new ItemRvAppDmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_dm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAPPDMHISTORY: {
        if ("layout/item_rv_app_dm_history_0".equals(tag)) {
          return new ItemRvAppDmHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_dm_history is invalid. Received: " + tag);
      }
      // Last id in the block (650). A new layout added after it needs 651, a matching case and its
      // own tag literal.
      case  LAYOUT_ITEMRVAPPGIFT: {
        if ("layout/item_rv_app_gift_0".equals(tag)) {
          return new ItemRvAppGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_gift is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside the case labels, which here means anything other than 601
    // through 650. Callers must expect null here. No exception is raised for an unrecognised id.
    return null;
  }

}
