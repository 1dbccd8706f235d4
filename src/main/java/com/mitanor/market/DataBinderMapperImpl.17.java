package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemRvUpResRemarkReplyTwoBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResRemarkReplyTwoMultiBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResReplyMultiBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResReplyTwoBindingImpl;
import com.mitanor.market.databinding.ItemRvUpResSearchBindingImpl;
import com.mitanor.market.databinding.ItemRvUpShareListBindingImpl;
import com.mitanor.market.databinding.ItemRvUploadClassifyBindingImpl;
import com.mitanor.market.databinding.ItemRvUploadClassifyChildBindingImpl;
import com.mitanor.market.databinding.ItemRvUploaderFollowedBindingImpl;
import com.mitanor.market.databinding.ItemRvUploaderMyFollowedBindingImpl;
import com.mitanor.market.databinding.ItemRvUploaderRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRvUserBirthdayCouponBindingImpl;
import com.mitanor.market.databinding.ItemRvVideoCoverFrameBindingImpl;
import com.mitanor.market.databinding.ItemRvVideoTrimmerFrameBindingImpl;
import com.mitanor.market.databinding.ItemRvWeekGameStyleBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareActivity648BindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareActivity648RecordBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareActivityInfiniteCouponBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareActivityInfiniteCouponTopBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareBestSelectedBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareCardBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareCategoriesBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareGameCouponsBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareHotRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareKeepOnlineBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareLegendBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareNetFlagBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareNewGameGlanceBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareNewGiftBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareOnlineGameClassifyAppBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareOnlineGameClassifyBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareOnlineGameRankBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareRoundBindingImpl;
import com.mitanor.market.databinding.ItemRvWelfareSpeedBindingImpl;
import com.mitanor.market.databinding.ItemRvWonderfulSetBindingImpl;
import com.mitanor.market.databinding.ItemSearchAdGameBindingImpl;
import com.mitanor.market.databinding.ItemSearchHistoryBindingImpl;
import com.mitanor.market.databinding.ItemSearchHotBindingImpl;
import com.mitanor.market.databinding.ItemSearchLikeBindingImpl;
import com.mitanor.market.databinding.ItemSearchRecommendBindingImpl;
import com.mitanor.market.databinding.ItemSearchResultAdGameBindingImpl;
import com.mitanor.market.databinding.ItemSimulatorGameOneKeySkillSettingsBindingImpl;
import com.mitanor.market.databinding.ItemSimulatorGameRoleBindingImpl;
import com.mitanor.market.databinding.ItemSimulatorGameRoleSkillBindingImpl;
import com.mitanor.market.databinding.ItemSimulatorRecentPlayedBindingImpl;
import com.mitanor.market.databinding.ItemSimulatorRecommendBindingImpl;
import com.mitanor.market.databinding.ItemSinglePictureBindingImpl;
import com.mitanor.market.databinding.ItemTitleStyleBindingImpl;
import com.mitanor.market.databinding.ItemTopicAnnouncementBindingImpl;
import com.mitanor.market.databinding.ItemTradingDatailMessageBindingImpl;

/**
 * Each method of this mapper covers one fixed block of internal layout ids. The id, the expected
 * tag string and the binding class in each case must stay in step. If one changes without the
 * others, inflating that layout throws IllegalArgumentException at runtime instead of failing at
 * build time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The constant holds 16. This method alone maps the 50 ids from 1101 to 1150, so the constant is
   * not a count of the cases here.
   */
  public static final int LAYOUT_COUNT = 16;

  /*
   * Maps the internal layout ids 1101 to 1150, after checking the view's tag, to the generated
   * binding class for that layout. Returns null for any other id.
   */
  public final ViewDataBinding createBinding1101To1150(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
      // Every case either returns a new binding or throws, so no case can fall through into the
      // next one. A new case must keep that shape, or a bad tag would silently build the binding
      // of the following layout.
      switch(internalId) {
        // The ids run in an unbroken sequence from 1101 to 1150, in the same order as the layout
        // names. Placing a new layout in the middle would shift every later id, so all cases after
        // it and their matching tags would have to move together.
        case 1101: {
          // The literal is the receiver of equals so that a null tag compares false instead of
          // throwing a NullPointerException. A view with no tag therefore reaches the throw below,
          // with "null" in the message. The tag must match exactly, including the "layout/" prefix
          // and the "_0" suffix. A tag for the same layout with any other suffix is rejected
          // rather than matched loosely.
          if ("layout/item_rv_up_res_remark_reply_two_0".equals(tag)) {
            // A fresh binding object is built on every call, and nothing is cached or shared
            // between views. Calling this twice for the same view creates two separate bindings
            // over it.
            return new ItemRvUpResRemarkReplyTwoBindingImpl(bindingComponent, view);
          }
          // The message repeats the layout name without the prefix and suffix so the failing
          // layout can be found from the log. A tag from a different layout, or one edited by
          // hand, ends up here rather than building a binding over a view tree of the wrong shape.
          throw new IllegalArgumentException("The tag for item_rv_up_res_remark_reply_two is invalid. Received: " + tag);
        }
        // The "_multi" layout has its own id and its own binding class, apart from the plain
        // layout at 1101. A view tagged for one variant is rejected under the other variant's id,
        // even though the names share a prefix.
        case 1102: {
          if ("layout/item_rv_up_res_remark_reply_two_multi_0".equals(tag)) {
            return new ItemRvUpResRemarkReplyTwoMultiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_up_res_remark_reply_two_multi is invalid. Received: " + tag);
        }
        // Ids 1103 and 1104 both belong to reply layouts. They differ only in suffix, so each id
        // must keep its own tag; swapping the two literals would make both cases reject every
        // view.
        case 1103: {
          if ("layout/item_rv_up_res_reply_multi_0".equals(tag)) {
            return new ItemRvUpResReplyMultiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_up_res_reply_multi is invalid. Received: " + tag);
        }
        case 1104: {
          if ("layout/item_rv_up_res_reply_two_0".equals(tag)) {
            return new ItemRvUpResReplyTwoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_up_res_reply_two is invalid. Received: " + tag);
        }
        case 1105: {
          if ("layout/item_rv_up_res_search_0".equals(tag)) {
            return new ItemRvUpResSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_up_res_search is invalid. Received: " + tag);
        }
        case 1106: {
          if ("layout/item_rv_up_share_list_0".equals(tag)) {
            return new ItemRvUpShareListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_up_share_list is invalid. Received: " + tag);
        }
        case 1107: {
          if ("layout/item_rv_upload_classify_0".equals(tag)) {
            return new ItemRvUploadClassifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_upload_classify is invalid. Received: " + tag);
        }
        case 1108: {
          if ("layout/item_rv_upload_classify_child_0".equals(tag)) {
            return new ItemRvUploadClassifyChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_upload_classify_child is invalid. Received: " + tag);
        }
        case 1109: {
          if ("layout/item_rv_uploader_followed_0".equals(tag)) {
            return new ItemRvUploaderFollowedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_uploader_followed is invalid. Received: " + tag);
        }
        case 1110: {
          if ("layout/item_rv_uploader_my_followed_0".equals(tag)) {
            return new ItemRvUploaderMyFollowedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_uploader_my_followed is invalid. Received: " + tag);
        }
        case 1111: {
          if ("layout/item_rv_uploader_recommend_0".equals(tag)) {
            return new ItemRvUploaderRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_uploader_recommend is invalid. Received: " + tag);
        }
        // This case shows the pattern that every other case follows. One id, one exact tag and one
        // binding constructor are tied together, and the view and binding component are passed
        // through unchanged.
        case 1112: {
          if ("layout/item_rv_user_birthday_coupon_0".equals(tag)) {
            return new ItemRvUserBirthdayCouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_user_birthday_coupon is invalid. Received: " + tag);
        }
        case 1113: {
          if ("layout/item_rv_video_cover_frame_0".equals(tag)) {
            return new ItemRvVideoCoverFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_video_cover_frame is invalid. Received: " + tag);
        }
        case 1114: {
          if ("layout/item_rv_video_trimmer_frame_0".equals(tag)) {
            return new ItemRvVideoTrimmerFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_video_trimmer_frame is invalid. Received: " + tag);
        }
        case 1115: {
          if ("layout/item_rv_week_game_style_0".equals(tag)) {
            return new ItemRvWeekGameStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_week_game_style is invalid. Received: " + tag);
        }
        case 1116: {
          // The number in this layout name is part of the resource name. It must appear in both
          // the tag and the class name exactly as written here.
          if ("layout/item_rv_welfare_activity_648_0".equals(tag)) {
            return new ItemRvWelfareActivity648BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_activity_648 is invalid. Received: " + tag);
        }
        case 1117: {
          if ("layout/item_rv_welfare_activity_648_record_0".equals(tag)) {
            return new ItemRvWelfareActivity648RecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_activity_648_record is invalid. Received: " + tag);
        }
        case 1118: {
          if ("layout/item_rv_welfare_activity_infinite_coupon_0".equals(tag)) {
            return new ItemRvWelfareActivityInfiniteCouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_activity_infinite_coupon is invalid. Received: " + tag);
        }
        case 1119: {
          if ("layout/item_rv_welfare_activity_infinite_coupon_top_0".equals(tag)) {
            return new ItemRvWelfareActivityInfiniteCouponTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_activity_infinite_coupon_top is invalid. Received: " + tag);
        }
        case 1120: {
          if ("layout/item_rv_welfare_best_selected_0".equals(tag)) {
            return new ItemRvWelfareBestSelectedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_best_selected is invalid. Received: " + tag);
        }
        case 1121: {
          if ("layout/item_rv_welfare_card_0".equals(tag)) {
            return new ItemRvWelfareCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_card is invalid. Received: " + tag);
        }
        case 1122: {
          if ("layout/item_rv_welfare_categories_0".equals(tag)) {
            return new ItemRvWelfareCategoriesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_categories is invalid. Received: " + tag);
        }
        case 1123: {
          if ("layout/item_rv_welfare_game_coupons_0".equals(tag)) {
            return new ItemRvWelfareGameCouponsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_game_coupons is invalid. Received: " + tag);
        }
        case 1124: {
          if ("layout/item_rv_welfare_hot_recommend_0".equals(tag)) {
            return new ItemRvWelfareHotRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_hot_recommend is invalid. Received: " + tag);
        }
        case 1125: {
          if ("layout/item_rv_welfare_keep_online_0".equals(tag)) {
            return new ItemRvWelfareKeepOnlineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_keep_online is invalid. Received: " + tag);
        }
        case 1126: {
          if ("layout/item_rv_welfare_legend_0".equals(tag)) {
            return new ItemRvWelfareLegendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_legend is invalid. Received: " + tag);
        }
        case 1127: {
          if ("layout/item_rv_welfare_net_flag_0".equals(tag)) {
            return new ItemRvWelfareNetFlagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_net_flag is invalid. Received: " + tag);
        }
        case 1128: {
          if ("layout/item_rv_welfare_new_game_glance_0".equals(tag)) {
            return new ItemRvWelfareNewGameGlanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_new_game_glance is invalid. Received: " + tag);
        }
        case 1129: {
          if ("layout/item_rv_welfare_new_gift_0".equals(tag)) {
            return new ItemRvWelfareNewGiftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_new_gift is invalid. Received: " + tag);
        }
        case 1130: {
          if ("layout/item_rv_welfare_online_game_classify_0".equals(tag)) {
            return new ItemRvWelfareOnlineGameClassifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_online_game_classify is invalid. Received: " + tag);
        }
        case 1131: {
          if ("layout/item_rv_welfare_online_game_classify_app_0".equals(tag)) {
            return new ItemRvWelfareOnlineGameClassifyAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_online_game_classify_app is invalid. Received: " + tag);
        }
        case 1132: {
          if ("layout/item_rv_welfare_online_game_rank_0".equals(tag)) {
            return new ItemRvWelfareOnlineGameRankBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_online_game_rank is invalid. Received: " + tag);
        }
        case 1133: {
          if ("layout/item_rv_welfare_round_0".equals(tag)) {
            return new ItemRvWelfareRoundBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_round is invalid. Received: " + tag);
        }
        case 1134: {
          if ("layout/item_rv_welfare_speed_0".equals(tag)) {
            return new ItemRvWelfareSpeedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_welfare_speed is invalid. Received: " + tag);
        }
        case 1135: {
          if ("layout/item_rv_wonderful_set_0".equals(tag)) {
            return new ItemRvWonderfulSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_wonderful_set is invalid. Received: " + tag);
        }
        case 1136: {
          if ("layout/item_search_ad_game_0".equals(tag)) {
            return new ItemSearchAdGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_ad_game is invalid. Received: " + tag);
        }
        case 1137: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case 1138: {
          if ("layout/item_search_hot_0".equals(tag)) {
            return new ItemSearchHotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
        }
        case 1139: {
          if ("layout/item_search_like_0".equals(tag)) {
            return new ItemSearchLikeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_like is invalid. Received: " + tag);
        }
        case 1140: {
          if ("layout/item_search_recommend_0".equals(tag)) {
            return new ItemSearchRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_recommend is invalid. Received: " + tag);
        }
        case 1141: {
          if ("layout/item_search_result_ad_game_0".equals(tag)) {
            return new ItemSearchResultAdGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_ad_game is invalid. Received: " + tag);
        }
        case 1142: {
          if ("layout/item_simulator_game_one_key_skill_settings_0".equals(tag)) {
            return new ItemSimulatorGameOneKeySkillSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_simulator_game_one_key_skill_settings is invalid. Received: " + tag);
        }
        case 1143: {
          if ("layout/item_simulator_game_role_0".equals(tag)) {
            return new ItemSimulatorGameRoleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_simulator_game_role is invalid. Received: " + tag);
        }
        case 1144: {
          if ("layout/item_simulator_game_role_skill_0".equals(tag)) {
            return new ItemSimulatorGameRoleSkillBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_simulator_game_role_skill is invalid. Received: " + tag);
        }
        case 1145: {
          if ("layout/item_simulator_recent_played_0".equals(tag)) {
            return new ItemSimulatorRecentPlayedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_simulator_recent_played is invalid. Received: " + tag);
        }
        case 1146: {
          if ("layout/item_simulator_recommend_0".equals(tag)) {
            return new ItemSimulatorRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_simulator_recommend is invalid. Received: " + tag);
        }
        case 1147: {
          if ("layout/item_single_picture_0".equals(tag)) {
            return new ItemSinglePictureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_single_picture is invalid. Received: " + tag);
        }
        case 1148: {
          if ("layout/item_title_style_0".equals(tag)) {
            return new ItemTitleStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_title_style is invalid. Received: " + tag);
        }
        case 1149: {
          if ("layout/item_topic_announcement_0".equals(tag)) {
            return new ItemTopicAnnouncementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_announcement is invalid. Received: " + tag);
        }
        // This is the last id in the block. An id of 1151 or higher falls to the default and
        // returns null. A layout added past this point needs a case in the method that owns that
        // range, not here.
        case 1150: {
          // The tag and the class name follow the layout's resource name as it is spelled.
          // Correcting the spelling in only one place would make this case throw for every view
          // built from the layout.
          if ("layout/item_trading_datail_message_0".equals(tag)) {
            return new ItemTradingDatailMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_trading_datail_message is invalid. Received: " + tag);
        }
        // The default returns null instead of throwing, while a known id with a wrong tag throws.
        // The two results mean different things: null says this method does not own the id, and
        // the exception says the id is owned but the view does not match it. Callers can use the
        // null to try another id range, so turning it into an exception would break lookups for
        // ids outside 1101 to 1150.
        default:
          return null;
      }
  }
}
