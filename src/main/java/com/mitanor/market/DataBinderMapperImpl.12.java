package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemRvRecordRecycleBindingImpl;
import com.mitanor.market.databinding.ItemRvRecordRedemptionBindingImpl;
import com.mitanor.market.databinding.ItemRvRemarkBindingImpl;
import com.mitanor.market.databinding.ItemRvRemarkEmptyBindingImpl;
import com.mitanor.market.databinding.ItemRvRemarkReplyBindingImpl;
import com.mitanor.market.databinding.ItemRvRemarkReplyItemBindingImpl;
import com.mitanor.market.databinding.ItemRvRemarkScoreBindingImpl;
import com.mitanor.market.databinding.ItemRvRemarkTopBindingImpl;
import com.mitanor.market.databinding.ItemRvRichImageBindingImpl;
import com.mitanor.market.databinding.ItemRvRichImagePreviewBindingImpl;
import com.mitanor.market.databinding.ItemRvRichNormalEdittextBindingImpl;
import com.mitanor.market.databinding.ItemRvRichNormalTextPreviewBindingImpl;
import com.mitanor.market.databinding.ItemRvRichVideoBindingImpl;
import com.mitanor.market.databinding.ItemRvRichVideoOutSiteBindingImpl;
import com.mitanor.market.databinding.ItemRvRichVideoPreviewBindingImpl;
import com.mitanor.market.databinding.ItemRvSearchAdGameBindingImpl;
import com.mitanor.market.databinding.ItemRvSearchAdGameRankingBindingImpl;
import com.mitanor.market.databinding.ItemRvSearchCollectionBindingImpl;
import com.mitanor.market.databinding.ItemRvSearchGameRankingBindingImpl;
import com.mitanor.market.databinding.ItemRvSearchHotBindingImpl;
import com.mitanor.market.databinding.ItemRvSearchLikeBindingImpl;
import com.mitanor.market.databinding.ItemRvSearchRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRvSearchUserBindingImpl;
import com.mitanor.market.databinding.ItemRvSelectAccountBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorAdGameBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorClassifyChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorCombinationKeyBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorCoreDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorCoreInstalledBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorCoreItemBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorCoreLocalDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorDetailRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorDownloadCompletedBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorDownloadRecommendChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorDownloadingBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameChaatChildContentBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameCheatChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameCheatGroupBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameClassifyFilterBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameCoreSettingBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameDetailCheatChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameDetailCheatGroupBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameDetailIpsChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameDetailIpsGroupBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameDetailStateChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameInstalledChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameIpsBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameLocalStateBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameMenuItemBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameMenuItemBindingLandImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameOnlineStateBindingImpl;

/**
 * Maps an internal layout id, together with the tag carried by an inflated view, to the binding
 * implementation for that item layout. Each layout handled here has one constant, one import and
 * one case in internalGetViewDataBinding, and all three must be kept in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int BINDING_GROUP_INDEX = 14;

  /**
   * Internal layout ids run without gaps from 1001 to 1050, one per layout. They are case labels
   * below, so each must stay a distinct compile-time constant; a duplicate value would not
   * compile.
   */
  private static final int LAYOUT_ITEMRVRECORDRECYCLE = 1001;

  private static final int LAYOUT_ITEMRVRECORDREDEMPTION = 1002;

  private static final int LAYOUT_ITEMRVREMARK = 1003;

  private static final int LAYOUT_ITEMRVREMARKEMPTY = 1004;

  private static final int LAYOUT_ITEMRVREMARKREPLY = 1005;

  private static final int LAYOUT_ITEMRVREMARKREPLYITEM = 1006;

  private static final int LAYOUT_ITEMRVREMARKSCORE = 1007;

  private static final int LAYOUT_ITEMRVREMARKTOP = 1008;

  private static final int LAYOUT_ITEMRVRICHIMAGE = 1009;

  private static final int LAYOUT_ITEMRVRICHIMAGEPREVIEW = 1010;

  private static final int LAYOUT_ITEMRVRICHNORMALEDITTEXT = 1011;

  private static final int LAYOUT_ITEMRVRICHNORMALTEXTPREVIEW = 1012;

  private static final int LAYOUT_ITEMRVRICHVIDEO = 1013;

  private static final int LAYOUT_ITEMRVRICHVIDEOOUTSITE = 1014;

  private static final int LAYOUT_ITEMRVRICHVIDEOPREVIEW = 1015;

  private static final int LAYOUT_ITEMRVSEARCHADGAME = 1016;

  private static final int LAYOUT_ITEMRVSEARCHADGAMERANKING = 1017;

  private static final int LAYOUT_ITEMRVSEARCHCOLLECTION = 1018;

  private static final int LAYOUT_ITEMRVSEARCHGAMERANKING = 1019;

  private static final int LAYOUT_ITEMRVSEARCHHOT = 1020;

  private static final int LAYOUT_ITEMRVSEARCHLIKE = 1021;

  private static final int LAYOUT_ITEMRVSEARCHRECOMMEND = 1022;

  private static final int LAYOUT_ITEMRVSEARCHUSER = 1023;

  private static final int LAYOUT_ITEMRVSELECTACCOUNT = 1024;

  private static final int LAYOUT_ITEMRVSIMULATORADGAME = 1025;

  private static final int LAYOUT_ITEMRVSIMULATORCLASSIFYCHILD = 1026;

  private static final int LAYOUT_ITEMRVSIMULATORCOMBINATIONKEY = 1027;

  private static final int LAYOUT_ITEMRVSIMULATORCOREDOWNLOAD = 1028;

  private static final int LAYOUT_ITEMRVSIMULATORCOREINSTALLED = 1029;

  private static final int LAYOUT_ITEMRVSIMULATORCOREITEM = 1030;

  private static final int LAYOUT_ITEMRVSIMULATORCORELOCALDOWNLOAD = 1031;

  private static final int LAYOUT_ITEMRVSIMULATORDETAILRECOMMEND = 1032;

  private static final int LAYOUT_ITEMRVSIMULATORDOWNLOADCOMPLETED = 1033;

  private static final int LAYOUT_ITEMRVSIMULATORDOWNLOADRECOMMENDCHILD = 1034;

  private static final int LAYOUT_ITEMRVSIMULATORDOWNLOADING = 1035;

  private static final int LAYOUT_ITEMRVSIMULATORGAMECHAATCHILDCONTENT = 1036;

  private static final int LAYOUT_ITEMRVSIMULATORGAMECHEATCHILD = 1037;

  private static final int LAYOUT_ITEMRVSIMULATORGAMECHEATGROUP = 1038;

  private static final int LAYOUT_ITEMRVSIMULATORGAMECLASSIFYFILTER = 1039;

  private static final int LAYOUT_ITEMRVSIMULATORGAMECORESETTING = 1040;

  private static final int LAYOUT_ITEMRVSIMULATORGAMEDETAILCHEATCHILD = 1041;

  private static final int LAYOUT_ITEMRVSIMULATORGAMEDETAILCHEATGROUP = 1042;

  private static final int LAYOUT_ITEMRVSIMULATORGAMEDETAILIPSCHILD = 1043;

  private static final int LAYOUT_ITEMRVSIMULATORGAMEDETAILIPSGROUP = 1044;

  private static final int LAYOUT_ITEMRVSIMULATORGAMEDETAILSTATECHILD = 1045;

  private static final int LAYOUT_ITEMRVSIMULATORGAMEINSTALLEDCHILD = 1046;

  private static final int LAYOUT_ITEMRVSIMULATORGAMEIPS = 1047;

  private static final int LAYOUT_ITEMRVSIMULATORGAMELOCALSTATE = 1048;

  private static final int LAYOUT_ITEMRVSIMULATORGAMEMENUITEM = 1049;

  /**
   * This is the last id in the range, so 1001..1050 covers 50 layouts. A new layout added after it
   * would take 1051 and needs a matching case.
   */
  private static final int LAYOUT_ITEMRVSIMULATORGAMEONLINESTATE = 1050;

  /**
   * Each successful call constructs a new binding instance, and nothing is cached between calls.
   * The component is passed unchanged to the binding constructor. The tag must be the full tag
   * string, including its folder prefix, not just the layout name.
   */
  public final ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case follows one pattern: compare the tag, construct the binding from component and
    // view, and otherwise throw. If a layout's constant is added without a case, its id falls
    // through to default and silently yields null.
    switch(internalId) {
      case  LAYOUT_ITEMRVRECORDRECYCLE: {
        // The call is made on the string literal, so a null tag makes equals return false instead
        // of raising NullPointerException. The code then reaches the IllegalArgumentException
        // below with "Received: null" in its message. The match is exact and case-sensitive,
        // including the folder prefix and the "_0" suffix.
        if ("layout/item_rv_record_recycle_0".equals(tag)) {
          return new ItemRvRecordRecycleBindingImpl(component, view);
        }
        // Throwing here, instead of returning null, stops a view carrying another layout's tag
        // from being bound with this layout's binding class. The message names the expected layout
        // and echoes the tag that was actually received.
        throw new IllegalArgumentException("The tag for item_rv_record_recycle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVRECORDREDEMPTION: {
        if ("layout/item_rv_record_redemption_0".equals(tag)) {
          return new ItemRvRecordRedemptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_record_redemption is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVREMARK: {
        if ("layout/item_rv_remark_0".equals(tag)) {
          return new ItemRvRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVREMARKEMPTY: {
        if ("layout/item_rv_remark_empty_0".equals(tag)) {
          return new ItemRvRemarkEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_remark_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVREMARKREPLY: {
        if ("layout/item_rv_remark_reply_0".equals(tag)) {
          return new ItemRvRemarkReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_remark_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVREMARKREPLYITEM: {
        if ("layout/item_rv_remark_reply_item_0".equals(tag)) {
          return new ItemRvRemarkReplyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_remark_reply_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVREMARKSCORE: {
        if ("layout/item_rv_remark_score_0".equals(tag)) {
          return new ItemRvRemarkScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_remark_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVREMARKTOP: {
        if ("layout/item_rv_remark_top_0".equals(tag)) {
          return new ItemRvRemarkTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_remark_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVRICHIMAGE: {
        if ("layout/item_rv_rich_image_0".equals(tag)) {
          return new ItemRvRichImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_rich_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVRICHIMAGEPREVIEW: {
        if ("layout/item_rv_rich_image_preview_0".equals(tag)) {
          return new ItemRvRichImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_rich_image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVRICHNORMALEDITTEXT: {
        if ("layout/item_rv_rich_normal_edittext_0".equals(tag)) {
          return new ItemRvRichNormalEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_rich_normal_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVRICHNORMALTEXTPREVIEW: {
        if ("layout/item_rv_rich_normal_text_preview_0".equals(tag)) {
          return new ItemRvRichNormalTextPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_rich_normal_text_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVRICHVIDEO: {
        if ("layout/item_rv_rich_video_0".equals(tag)) {
          return new ItemRvRichVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_rich_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVRICHVIDEOOUTSITE: {
        if ("layout/item_rv_rich_video_out_site_0".equals(tag)) {
          return new ItemRvRichVideoOutSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_rich_video_out_site is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVRICHVIDEOPREVIEW: {
        if ("layout/item_rv_rich_video_preview_0".equals(tag)) {
          return new ItemRvRichVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_rich_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSEARCHADGAME: {
        if ("layout/item_rv_search_ad_game_0".equals(tag)) {
          return new ItemRvSearchAdGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_search_ad_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSEARCHADGAMERANKING: {
        if ("layout/item_rv_search_ad_game_ranking_0".equals(tag)) {
          return new ItemRvSearchAdGameRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_search_ad_game_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSEARCHCOLLECTION: {
        if ("layout/item_rv_search_collection_0".equals(tag)) {
          return new ItemRvSearchCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_search_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSEARCHGAMERANKING: {
        if ("layout/item_rv_search_game_ranking_0".equals(tag)) {
          return new ItemRvSearchGameRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_search_game_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSEARCHHOT: {
        if ("layout/item_rv_search_hot_0".equals(tag)) {
          return new ItemRvSearchHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_search_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSEARCHLIKE: {
        if ("layout/item_rv_search_like_0".equals(tag)) {
          return new ItemRvSearchLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_search_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSEARCHRECOMMEND: {
        if ("layout/item_rv_search_recommend_0".equals(tag)) {
          return new ItemRvSearchRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_search_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSEARCHUSER: {
        if ("layout/item_rv_search_user_0".equals(tag)) {
          return new ItemRvSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSELECTACCOUNT: {
        if ("layout/item_rv_select_account_0".equals(tag)) {
          return new ItemRvSelectAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_select_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORADGAME: {
        if ("layout/item_rv_simulator_ad_game_0".equals(tag)) {
          return new ItemRvSimulatorAdGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_ad_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORCLASSIFYCHILD: {
        if ("layout/item_rv_simulator_classify_child_0".equals(tag)) {
          return new ItemRvSimulatorClassifyChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_classify_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORCOMBINATIONKEY: {
        if ("layout/item_rv_simulator_combination_key_0".equals(tag)) {
          return new ItemRvSimulatorCombinationKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_combination_key is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORCOREDOWNLOAD: {
        if ("layout/item_rv_simulator_core_download_0".equals(tag)) {
          return new ItemRvSimulatorCoreDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_core_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORCOREINSTALLED: {
        if ("layout/item_rv_simulator_core_installed_0".equals(tag)) {
          return new ItemRvSimulatorCoreInstalledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_core_installed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORCOREITEM: {
        if ("layout/item_rv_simulator_core_item_0".equals(tag)) {
          return new ItemRvSimulatorCoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_core_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORCORELOCALDOWNLOAD: {
        if ("layout/item_rv_simulator_core_local_download_0".equals(tag)) {
          return new ItemRvSimulatorCoreLocalDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_core_local_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORDETAILRECOMMEND: {
        if ("layout/item_rv_simulator_detail_recommend_0".equals(tag)) {
          return new ItemRvSimulatorDetailRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_detail_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORDOWNLOADCOMPLETED: {
        if ("layout/item_rv_simulator_download_completed_0".equals(tag)) {
          return new ItemRvSimulatorDownloadCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_download_completed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORDOWNLOADRECOMMENDCHILD: {
        if ("layout/item_rv_simulator_download_recommend_child_0".equals(tag)) {
          return new ItemRvSimulatorDownloadRecommendChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_download_recommend_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORDOWNLOADING: {
        if ("layout/item_rv_simulator_downloading_0".equals(tag)) {
          return new ItemRvSimulatorDownloadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_downloading is invalid. Received: " + tag);
      }
      // The constant, the tag string and the binding class name all use the same spelling. The tag
      // is matched character for character against the view's tag, so changing the spelling in one
      // place only would break the match for this layout.
      case  LAYOUT_ITEMRVSIMULATORGAMECHAATCHILDCONTENT: {
        if ("layout/item_rv_simulator_game_chaat_child_content_0".equals(tag)) {
          return new ItemRvSimulatorGameChaatChildContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_chaat_child_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMECHEATCHILD: {
        if ("layout/item_rv_simulator_game_cheat_child_0".equals(tag)) {
          return new ItemRvSimulatorGameCheatChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_cheat_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMECHEATGROUP: {
        if ("layout/item_rv_simulator_game_cheat_group_0".equals(tag)) {
          return new ItemRvSimulatorGameCheatGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_cheat_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMECLASSIFYFILTER: {
        if ("layout/item_rv_simulator_game_classify_filter_0".equals(tag)) {
          return new ItemRvSimulatorGameClassifyFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_classify_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMECORESETTING: {
        if ("layout/item_rv_simulator_game_core_setting_0".equals(tag)) {
          return new ItemRvSimulatorGameCoreSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_core_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMEDETAILCHEATCHILD: {
        if ("layout/item_rv_simulator_game_detail_cheat_child_0".equals(tag)) {
          return new ItemRvSimulatorGameDetailCheatChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_detail_cheat_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMEDETAILCHEATGROUP: {
        if ("layout/item_rv_simulator_game_detail_cheat_group_0".equals(tag)) {
          return new ItemRvSimulatorGameDetailCheatGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_detail_cheat_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMEDETAILIPSCHILD: {
        if ("layout/item_rv_simulator_game_detail_ips_child_0".equals(tag)) {
          return new ItemRvSimulatorGameDetailIpsChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_detail_ips_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMEDETAILIPSGROUP: {
        if ("layout/item_rv_simulator_game_detail_ips_group_0".equals(tag)) {
          return new ItemRvSimulatorGameDetailIpsGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_detail_ips_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMEDETAILSTATECHILD: {
        if ("layout/item_rv_simulator_game_detail_state_child_0".equals(tag)) {
          return new ItemRvSimulatorGameDetailStateChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_detail_state_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMEINSTALLEDCHILD: {
        if ("layout/item_rv_simulator_game_installed_child_0".equals(tag)) {
          return new ItemRvSimulatorGameInstalledChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_installed_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMEIPS: {
        if ("layout/item_rv_simulator_game_ips_0".equals(tag)) {
          return new ItemRvSimulatorGameIpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_ips is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMELOCALSTATE: {
        if ("layout/item_rv_simulator_game_local_state_0".equals(tag)) {
          return new ItemRvSimulatorGameLocalStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_local_state is invalid. Received: " + tag);
      }
      // This is the only case in this mapper that accepts more than one tag. Every other case
      // accepts exactly one string.
      case  LAYOUT_ITEMRVSIMULATORGAMEMENUITEM: {
        if ("layout/item_rv_simulator_game_menu_item_0".equals(tag)) {
          return new ItemRvSimulatorGameMenuItemBindingImpl(component, view);
        }
        // A second accepted tag for the same internal id. A view whose tag has the "layout-land/"
        // prefix gets the Land binding class, and the plain "layout/" tag gets the regular one.
        // Both checks run before the throw, so either variant binds. The two strings differ in
        // their prefix, so swapping the order of these checks would not change the result. Any
        // further tag variant for this layout needs its own branch here, above the throw.
        if ("layout-land/item_rv_simulator_game_menu_item_0".equals(tag)) {
          // The Land binding is constructed with the same component and view arguments as the
          // portrait one. Only the class chosen differs between the two tags.
          return new ItemRvSimulatorGameMenuItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMULATORGAMEONLINESTATE: {
        // This is the last case; the tag check and the throw follow the same rules as the cases
        // above.
        if ("layout/item_rv_simulator_game_online_state_0".equals(tag)) {
          return new ItemRvSimulatorGameOnlineStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_online_state is invalid. Received: " + tag);
      }
      // An internalId outside 1001..1050 returns null instead of throwing. A caller can therefore
      // tell "not a layout of this mapper" apart from a known layout with a mismatched tag, which
      // throws. Callers must check the result for null before using it.
      default:
        return null;
    }
  }
}
