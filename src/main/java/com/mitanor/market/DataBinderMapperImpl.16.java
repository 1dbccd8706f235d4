package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameRecommendChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGameSearchHintBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGridDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorGroupDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeBannerBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeClassifyBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeClassifyChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeCollection2ChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeCollection3ChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeCoreListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeDailyChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeEveryonePlayBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeEveryonePlayChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeGridListBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeQuickEntryBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeRecentChildBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorHomeTitleBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorListDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorLocalGameBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorMyShareCombinationKeyBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorNetplayRoomListBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorNormalDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBindingImpl;
import com.mitanor.market.databinding.ItemRvSimulatorShareCombinationKeyBindingImpl;
import com.mitanor.market.databinding.ItemRvSmallBindingImpl;
import com.mitanor.market.databinding.ItemRvSpecialStyleBindingImpl;
import com.mitanor.market.databinding.ItemRvSystemMessageBindingImpl;
import com.mitanor.market.databinding.ItemRvTopicGameBindingImpl;
import com.mitanor.market.databinding.ItemRvTradingBuyRecordBindingImpl;
import com.mitanor.market.databinding.ItemRvTradingGameBindingImpl;
import com.mitanor.market.databinding.ItemRvTradingSearchBindingImpl;
import com.mitanor.market.databinding.ItemRvUpPraiseUserBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResAutoSearchBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResClassifyAppBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResClassifyBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResClassifyGroupBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResClassifyNewBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResDetailImgChildBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResDetailOtherBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResDetailRemarkItem02BindingImpl;
import com.mitanor.market.databinding.ItemRvUpResDetailRemarkItemBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResDownloadNoCollectBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResDownloadReviewBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResFeedbackChildBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResRecommendTopBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResRemarkMultiBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResRemarkReplyBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResRemarkReplyOneMultiBindingImpl;

/**
 * Maps an internal layout id to its binding class, but only after the view's tag confirms it
 * belongs to that layout. Each successful call builds a new binding instance for the given view;
 * nothing is cached here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_COUNT = 15;

  // Creates the binding for the internal layout indexes 1051 to 1100, checking the view's tag first.
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Every case ends in a return or a throw, so no case can fall into the next one and no break
    // is needed. Ids 1051 to 1100 ascend in the same order as the layout names sort, so a name's
    // place in this list gives its id.
    switch(internalId) {
      case  1051: {
        // The literal is on the left, so a null tag does not throw NullPointerException here; it
        // reaches the throw below and the message reads "Received: null". The match is exact, so
        // both the "layout/" prefix and the "_0" suffix must be present.
        if ("layout/item_rv_simulator_game_recommend_child_0".equals(tag)) {
          return new ItemRvSimulatorGameRecommendChildBindingImpl(bindingComponent, view);
        }
        // A known id with the wrong tag throws instead of returning null. Callers can therefore
        // tell a view from another layout apart from an id this mapper does not handle. The
        // message names the expected layout and echoes the tag it received.
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_recommend_child is invalid. Received: " + tag);
      }
      case  1052: {
        if ("layout/item_rv_simulator_game_search_hint_0".equals(tag)) {
          return new ItemRvSimulatorGameSearchHintBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_game_search_hint is invalid. Received: " + tag);
      }
      case  1053: {
        if ("layout/item_rv_simulator_grid_download_0".equals(tag)) {
          return new ItemRvSimulatorGridDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_grid_download is invalid. Received: " + tag);
      }
      case  1054: {
        if ("layout/item_rv_simulator_group_download_0".equals(tag)) {
          return new ItemRvSimulatorGroupDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_group_download is invalid. Received: " + tag);
      }
      case  1055: {
        if ("layout/item_rv_simulator_home_banner_0".equals(tag)) {
          return new ItemRvSimulatorHomeBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_banner is invalid. Received: " + tag);
      }
      case  1056: {
        if ("layout/item_rv_simulator_home_classify_0".equals(tag)) {
          return new ItemRvSimulatorHomeClassifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_classify is invalid. Received: " + tag);
      }
      case  1057: {
        if ("layout/item_rv_simulator_home_classify_child_0".equals(tag)) {
          return new ItemRvSimulatorHomeClassifyChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_classify_child is invalid. Received: " + tag);
      }
      // Cases 1058 and 1059 differ only by the digit in the layout name. Each class is tied to its
      // own tag, so moving a class to the neighbouring case makes every lookup on that id throw.
      case  1058: {
        if ("layout/item_rv_simulator_home_collection2_child_0".equals(tag)) {
          return new ItemRvSimulatorHomeCollection2ChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_collection2_child is invalid. Received: " + tag);
      }
      case  1059: {
        if ("layout/item_rv_simulator_home_collection3_child_0".equals(tag)) {
          return new ItemRvSimulatorHomeCollection3ChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_collection3_child is invalid. Received: " + tag);
      }
      case  1060: {
        if ("layout/item_rv_simulator_home_core_list_child_0".equals(tag)) {
          return new ItemRvSimulatorHomeCoreListChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_core_list_child is invalid. Received: " + tag);
      }
      case  1061: {
        if ("layout/item_rv_simulator_home_daily_child_0".equals(tag)) {
          return new ItemRvSimulatorHomeDailyChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_daily_child is invalid. Received: " + tag);
      }
      case  1062: {
        if ("layout/item_rv_simulator_home_everyone_play_0".equals(tag)) {
          return new ItemRvSimulatorHomeEveryonePlayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_everyone_play is invalid. Received: " + tag);
      }
      case  1063: {
        if ("layout/item_rv_simulator_home_everyone_play_child_0".equals(tag)) {
          return new ItemRvSimulatorHomeEveryonePlayChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_everyone_play_child is invalid. Received: " + tag);
      }
      case  1064: {
        if ("layout/item_rv_simulator_home_grid_list_0".equals(tag)) {
          return new ItemRvSimulatorHomeGridListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_grid_list is invalid. Received: " + tag);
      }
      case  1065: {
        if ("layout/item_rv_simulator_home_quick_entry_0".equals(tag)) {
          return new ItemRvSimulatorHomeQuickEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_quick_entry is invalid. Received: " + tag);
      }
      case  1066: {
        if ("layout/item_rv_simulator_home_recent_child_0".equals(tag)) {
          return new ItemRvSimulatorHomeRecentChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_recent_child is invalid. Received: " + tag);
      }
      case  1067: {
        if ("layout/item_rv_simulator_home_title_0".equals(tag)) {
          return new ItemRvSimulatorHomeTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_home_title is invalid. Received: " + tag);
      }
      case  1068: {
        if ("layout/item_rv_simulator_list_download_0".equals(tag)) {
          return new ItemRvSimulatorListDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_list_download is invalid. Received: " + tag);
      }
      case  1069: {
        if ("layout/item_rv_simulator_local_game_0".equals(tag)) {
          return new ItemRvSimulatorLocalGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_local_game is invalid. Received: " + tag);
      }
      case  1070: {
        if ("layout/item_rv_simulator_my_share_combination_key_0".equals(tag)) {
          return new ItemRvSimulatorMyShareCombinationKeyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_my_share_combination_key is invalid. Received: " + tag);
      }
      case  1071: {
        if ("layout/item_rv_simulator_netplay_room_list_0".equals(tag)) {
          return new ItemRvSimulatorNetplayRoomListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_netplay_room_list is invalid. Received: " + tag);
      }
      case  1072: {
        if ("layout/item_rv_simulator_normal_download_0".equals(tag)) {
          return new ItemRvSimulatorNormalDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_normal_download is invalid. Received: " + tag);
      }
      case  1073: {
        if ("layout/item_rv_simulator_room_player_slot_0".equals(tag)) {
          return new ItemRvSimulatorRoomPlayerSlotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_room_player_slot is invalid. Received: " + tag);
      }
      case  1074: {
        if ("layout/item_rv_simulator_share_combination_key_0".equals(tag)) {
          return new ItemRvSimulatorShareCombinationKeyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simulator_share_combination_key is invalid. Received: " + tag);
      }
      // For example, id 1075 with tag "layout/item_rv_small_0" returns an ItemRvSmallBindingImpl.
      // The same id with any other tag, including one with a different trailing number, throws.
      case  1075: {
        if ("layout/item_rv_small_0".equals(tag)) {
          return new ItemRvSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_small is invalid. Received: " + tag);
      }
      case  1076: {
        if ("layout/item_rv_special_style_0".equals(tag)) {
          return new ItemRvSpecialStyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_special_style is invalid. Received: " + tag);
      }
      case  1077: {
        if ("layout/item_rv_system_message_0".equals(tag)) {
          return new ItemRvSystemMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_system_message is invalid. Received: " + tag);
      }
      case  1078: {
        if ("layout/item_rv_topic_game_0".equals(tag)) {
          return new ItemRvTopicGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_topic_game is invalid. Received: " + tag);
      }
      case  1079: {
        if ("layout/item_rv_trading_buy_record_0".equals(tag)) {
          return new ItemRvTradingBuyRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_trading_buy_record is invalid. Received: " + tag);
      }
      case  1080: {
        if ("layout/item_rv_trading_game_0".equals(tag)) {
          return new ItemRvTradingGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_trading_game is invalid. Received: " + tag);
      }
      case  1081: {
        if ("layout/item_rv_trading_search_0".equals(tag)) {
          return new ItemRvTradingSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_trading_search is invalid. Received: " + tag);
      }
      case  1082: {
        if ("layout/item_rv_up_praise_user_0".equals(tag)) {
          return new ItemRvUpPraiseUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_praise_user is invalid. Received: " + tag);
      }
      case  1083: {
        if ("layout/item_rv_up_res_auto_search_0".equals(tag)) {
          return new ItemRvUpResAutoSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_auto_search is invalid. Received: " + tag);
      }
      case  1084: {
        if ("layout/item_rv_up_res_classify_0".equals(tag)) {
          return new ItemRvUpResClassifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_classify is invalid. Received: " + tag);
      }
      case  1085: {
        if ("layout/item_rv_up_res_classify_app_0".equals(tag)) {
          return new ItemRvUpResClassifyAppBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_classify_app is invalid. Received: " + tag);
      }
      case  1086: {
        if ("layout/item_rv_up_res_classify_group_0".equals(tag)) {
          return new ItemRvUpResClassifyGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_classify_group is invalid. Received: " + tag);
      }
      // Cases 1084 to 1087 are four distinct classify layouts whose names share a prefix. The tag
      // check stops one of them from being bound with another's class.
      case  1087: {
        if ("layout/item_rv_up_res_classify_new_0".equals(tag)) {
          return new ItemRvUpResClassifyNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_classify_new is invalid. Received: " + tag);
      }
      case  1088: {
        if ("layout/item_rv_up_res_detail_img_child_0".equals(tag)) {
          return new ItemRvUpResDetailImgChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_detail_img_child is invalid. Received: " + tag);
      }
      case  1089: {
        if ("layout/item_rv_up_res_detail_other_0".equals(tag)) {
          return new ItemRvUpResDetailOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_detail_other is invalid. Received: " + tag);
      }
      case  1090: {
        if ("layout/item_rv_up_res_detail_remark_item_0".equals(tag)) {
          return new ItemRvUpResDetailRemarkItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_detail_remark_item is invalid. Received: " + tag);
      }
      // This id and the one before it differ only by the "02" suffix. The two tags are different
      // strings, so a view inflated from one layout cannot be bound through the other's id.
      case  1091: {
        if ("layout/item_rv_up_res_detail_remark_item02_0".equals(tag)) {
          return new ItemRvUpResDetailRemarkItem02BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_detail_remark_item02 is invalid. Received: " + tag);
      }
      case  1092: {
        if ("layout/item_rv_up_res_download_0".equals(tag)) {
          return new ItemRvUpResDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_download is invalid. Received: " + tag);
      }
      // Cases 1092 to 1094 are three separate download layouts. Only the exact tag of each one is
      // accepted for its id.
      case  1093: {
        if ("layout/item_rv_up_res_download_no_collect_0".equals(tag)) {
          return new ItemRvUpResDownloadNoCollectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_download_no_collect is invalid. Received: " + tag);
      }
      case  1094: {
        if ("layout/item_rv_up_res_download_review_0".equals(tag)) {
          return new ItemRvUpResDownloadReviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_download_review is invalid. Received: " + tag);
      }
      case  1095: {
        if ("layout/item_rv_up_res_feedback_child_0".equals(tag)) {
          return new ItemRvUpResFeedbackChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_feedback_child is invalid. Received: " + tag);
      }
      case  1096: {
        if ("layout/item_rv_up_res_recommend_0".equals(tag)) {
          return new ItemRvUpResRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_recommend is invalid. Received: " + tag);
      }
      case  1097: {
        if ("layout/item_rv_up_res_recommend_top_0".equals(tag)) {
          return new ItemRvUpResRecommendTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_recommend_top is invalid. Received: " + tag);
      }
      // Cases 1098 to 1100 are three separate remark layouts. Their tags are checked exactly in
      // the same way as every other case.
      case  1098: {
        if ("layout/item_rv_up_res_remark_multi_0".equals(tag)) {
          return new ItemRvUpResRemarkMultiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_remark_multi is invalid. Received: " + tag);
      }
      case  1099: {
        if ("layout/item_rv_up_res_remark_reply_0".equals(tag)) {
          return new ItemRvUpResRemarkReplyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_remark_reply is invalid. Received: " + tag);
      }
      case  1100: {
        if ("layout/item_rv_up_res_remark_reply_one_multi_0".equals(tag)) {
          return new ItemRvUpResRemarkReplyOneMultiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_up_res_remark_reply_one_multi is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1051 to 1100. Such an id gives null rather than an exception,
    // so a caller must check for null before using the result.
    return null;
  }
}
