package com.mitanor.market;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemRvMyArchiveBindingImpl;
import com.mitanor.market.databinding.ItemRvMyAttentionFriendBindingImpl;
import com.mitanor.market.databinding.ItemRvMyAttentionTopicBindingImpl;
import com.mitanor.market.databinding.ItemRvMyAttentionTopicTitleOtherBindingImpl;
import com.mitanor.market.databinding.ItemRvMyAttentionTopicTitleWithEditBindingImpl;
import com.mitanor.market.databinding.ItemRvMyCommunityPostsReplyBindingImpl;
import com.mitanor.market.databinding.ItemRvMyDeviceRecordBindingImpl;
import com.mitanor.market.databinding.ItemRvMyShareArchiveBindingImpl;
import com.mitanor.market.databinding.ItemRvMyUpResAllBindingImpl;
import com.mitanor.market.databinding.ItemRvMyUpResChildBindingImpl;
import com.mitanor.market.databinding.ItemRvMyUpResRemoveBindingImpl;
import com.mitanor.market.databinding.ItemRvMyUpResTransferBindingImpl;
import com.mitanor.market.databinding.ItemRvNetplayFriendGameBindingImpl;
import com.mitanor.market.databinding.ItemRvNetplayMessageBindingImpl;
import com.mitanor.market.databinding.ItemRvNetplayOnlineUserBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppAppointmentBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppAppointmentListBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppCollectionBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppEventBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppHorOnlineBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppHorTagsBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppListBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppListGridBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppNewUpdateBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppRankChildBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppRecentUpdateBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppSuperUpdateBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppTestBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppTitleBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppTitleNoBgBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppVideoBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppVideoBottomBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppVideoMidBindingImpl;
import com.mitanor.market.databinding.ItemRvNewAppVideoOneBindingImpl;
import com.mitanor.market.databinding.ItemRvNewGameClanceBindingImpl;
import com.mitanor.market.databinding.ItemRvNewGameClanceTitleBindingImpl;
import com.mitanor.market.databinding.ItemRvNewGameSpeedBindingImpl;
import com.mitanor.market.databinding.ItemRvNewestReleaseBindingImpl;
import com.mitanor.market.databinding.ItemRvNoShareArchiveBindingImpl;
import com.mitanor.market.databinding.ItemRvOfficialBindingImpl;
import com.mitanor.market.databinding.ItemRvOfficialNoticeBindingImpl;
import com.mitanor.market.databinding.ItemRvOfficialNoticeWithImgBindingImpl;
import com.mitanor.market.databinding.ItemRvOfficialTrendBindingImpl;
import com.mitanor.market.databinding.ItemRvOneDiscountAppointChildBindingImpl;
import com.mitanor.market.databinding.ItemRvOneDiscountGameRankBindingImpl;
import com.mitanor.market.databinding.ItemRvOneDiscountHomeBannerBindingImpl;
import com.mitanor.market.databinding.ItemRvOneDiscountHomeRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRvOneDiscountHomeTabBindingImpl;
import com.mitanor.market.databinding.ItemRvOneDiscountNewGameBindingImpl;
import com.mitanor.market.databinding.ItemRvOneDiscountRankChildBindingImpl;

/**
 * This class holds the binding lookup for one block of layout ids. The method is final, so a
 * subclass cannot change which id maps to which binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ID_11 = 11;

  // Maps internal layout ids 901..950 to their generated bindings, checking the view's tag first.
  public final ViewDataBinding getDataBinderPart11(DataBindingComponent component, View view, int internalId, Object tag) {
    // In this switch, ids 901..950 follow the alphabetical order of their layout names, from
    // item_rv_my_archive up to item_rv_one_discount_rank_child. Each id in that range has exactly
    // one case, so no two layouts share an id.
    switch(internalId) {
      case 901: {
        // The literal is on the left of equals, so a null tag does not throw a
        // NullPointerException here. It simply fails the match and reaches the
        // IllegalArgumentException below, whose message then reads "Received: null".
        if ("layout/item_rv_my_archive_0".equals(tag)) {
          // Each call constructs a new binding on the given view. Nothing is cached, so two calls
          // for the same view yield two separate binding objects.
          return new ItemRvMyArchiveBindingImpl(component, view);
        }
        // Once the id matches, a wrong tag is fatal. The method throws instead of returning null,
        // so a view tagged for another layout, or for another suffix of this one, never falls
        // through to the default branch.
        throw new IllegalArgumentException("The tag for item_rv_my_archive is invalid. Received: " + tag);
      }
      case 902: {
        // Only the tag ending in "_0" is accepted for this id. Any other suffix on the same layout
        // name goes to the exception on the next branch.
        if ("layout/item_rv_my_attention_friend_0".equals(tag)) {
          return new ItemRvMyAttentionFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_my_attention_friend is invalid. Received: " + tag);
      }
      case 903: {
        // Matching uses whole-string equality, not a prefix test. The shorter name
        // item_rv_my_attention_topic therefore does not accept the tags of
        // item_rv_my_attention_topic_title_other or item_rv_my_attention_topic_title_with_edit in
        // cases 904 and 905.
        if ("layout/item_rv_my_attention_topic_0".equals(tag)) {
          return new ItemRvMyAttentionTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_my_attention_topic is invalid. Received: " + tag);
      }
      case 904: {
        if ("layout/item_rv_my_attention_topic_title_other_0".equals(tag)) {
          return new ItemRvMyAttentionTopicTitleOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_my_attention_topic_title_other is invalid. Received: " + tag);
      }
      case 905: {
        if ("layout/item_rv_my_attention_topic_title_with_edit_0".equals(tag)) {
          return new ItemRvMyAttentionTopicTitleWithEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_my_attention_topic_title_with_edit is invalid. Received: " + tag);
      }
      case 906: {
        if ("layout/item_rv_my_community_posts_reply_0".equals(tag)) {
          return new ItemRvMyCommunityPostsReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_my_community_posts_reply is invalid. Received: " + tag);
      }
      case 907: {
        if ("layout/item_rv_my_device_record_0".equals(tag)) {
          return new ItemRvMyDeviceRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_my_device_record is invalid. Received: " + tag);
      }
      case 908: {
        if ("layout/item_rv_my_share_archive_0".equals(tag)) {
          return new ItemRvMyShareArchiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_my_share_archive is invalid. Received: " + tag);
      }
      case 909: {
        if ("layout/item_rv_my_up_res_all_0".equals(tag)) {
          return new ItemRvMyUpResAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_my_up_res_all is invalid. Received: " + tag);
      }
      case 910: {
        if ("layout/item_rv_my_up_res_child_0".equals(tag)) {
          return new ItemRvMyUpResChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_my_up_res_child is invalid. Received: " + tag);
      }
      case 911: {
        if ("layout/item_rv_my_up_res_remove_0".equals(tag)) {
          return new ItemRvMyUpResRemoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_my_up_res_remove is invalid. Received: " + tag);
      }
      case 912: {
        if ("layout/item_rv_my_up_res_transfer_0".equals(tag)) {
          return new ItemRvMyUpResTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_my_up_res_transfer is invalid. Received: " + tag);
      }
      case 913: {
        if ("layout/item_rv_netplay_friend_game_0".equals(tag)) {
          return new ItemRvNetplayFriendGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_netplay_friend_game is invalid. Received: " + tag);
      }
      case 914: {
        if ("layout/item_rv_netplay_message_0".equals(tag)) {
          return new ItemRvNetplayMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_netplay_message is invalid. Received: " + tag);
      }
      case 915: {
        if ("layout/item_rv_netplay_online_user_0".equals(tag)) {
          return new ItemRvNetplayOnlineUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_netplay_online_user is invalid. Received: " + tag);
      }
      case 916: {
        if ("layout/item_rv_new_app_appointment_0".equals(tag)) {
          return new ItemRvNewAppAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_appointment is invalid. Received: " + tag);
      }
      case 917: {
        if ("layout/item_rv_new_app_appointment_list_0".equals(tag)) {
          return new ItemRvNewAppAppointmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_appointment_list is invalid. Received: " + tag);
      }
      case 918: {
        if ("layout/item_rv_new_app_collection_0".equals(tag)) {
          return new ItemRvNewAppCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_collection is invalid. Received: " + tag);
      }
      case 919: {
        if ("layout/item_rv_new_app_event_0".equals(tag)) {
          return new ItemRvNewAppEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_event is invalid. Received: " + tag);
      }
      case 920: {
        if ("layout/item_rv_new_app_hor_online_0".equals(tag)) {
          return new ItemRvNewAppHorOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_hor_online is invalid. Received: " + tag);
      }
      case 921: {
        if ("layout/item_rv_new_app_hor_tags_0".equals(tag)) {
          return new ItemRvNewAppHorTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_hor_tags is invalid. Received: " + tag);
      }
      case 922: {
        if ("layout/item_rv_new_app_list_0".equals(tag)) {
          return new ItemRvNewAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_list is invalid. Received: " + tag);
      }
      case 923: {
        if ("layout/item_rv_new_app_list_grid_0".equals(tag)) {
          return new ItemRvNewAppListGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_list_grid is invalid. Received: " + tag);
      }
      case 924: {
        if ("layout/item_rv_new_app_new_update_0".equals(tag)) {
          return new ItemRvNewAppNewUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_new_update is invalid. Received: " + tag);
      }
      case 925: {
        if ("layout/item_rv_new_app_rank_child_0".equals(tag)) {
          return new ItemRvNewAppRankChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_rank_child is invalid. Received: " + tag);
      }
      case 926: {
        if ("layout/item_rv_new_app_recent_update_0".equals(tag)) {
          return new ItemRvNewAppRecentUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_recent_update is invalid. Received: " + tag);
      }
      case 927: {
        if ("layout/item_rv_new_app_super_update_0".equals(tag)) {
          return new ItemRvNewAppSuperUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_super_update is invalid. Received: " + tag);
      }
      case 928: {
        if ("layout/item_rv_new_app_test_0".equals(tag)) {
          return new ItemRvNewAppTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_test is invalid. Received: " + tag);
      }
      case 929: {
        if ("layout/item_rv_new_app_title_0".equals(tag)) {
          return new ItemRvNewAppTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_title is invalid. Received: " + tag);
      }
      case 930: {
        // item_rv_new_app_title and item_rv_new_app_title_no_bg are separate ids, 929 and 930.
        // Each accepts only its own full tag, so a view tagged with one cannot be bound as the
        // other.
        if ("layout/item_rv_new_app_title_no_bg_0".equals(tag)) {
          return new ItemRvNewAppTitleNoBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_title_no_bg is invalid. Received: " + tag);
      }
      case 931: {
        if ("layout/item_rv_new_app_video_0".equals(tag)) {
          return new ItemRvNewAppVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_video is invalid. Received: " + tag);
      }
      case 932: {
        if ("layout/item_rv_new_app_video_bottom_0".equals(tag)) {
          return new ItemRvNewAppVideoBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_video_bottom is invalid. Received: " + tag);
      }
      case 933: {
        if ("layout/item_rv_new_app_video_mid_0".equals(tag)) {
          return new ItemRvNewAppVideoMidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_video_mid is invalid. Received: " + tag);
      }
      case 934: {
        if ("layout/item_rv_new_app_video_one_0".equals(tag)) {
          return new ItemRvNewAppVideoOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_app_video_one is invalid. Received: " + tag);
      }
      case 935: {
        if ("layout/item_rv_new_game_clance_0".equals(tag)) {
          return new ItemRvNewGameClanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_game_clance is invalid. Received: " + tag);
      }
      case 936: {
        if ("layout/item_rv_new_game_clance_title_0".equals(tag)) {
          return new ItemRvNewGameClanceTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_game_clance_title is invalid. Received: " + tag);
      }
      case 937: {
        if ("layout/item_rv_new_game_speed_0".equals(tag)) {
          return new ItemRvNewGameSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_new_game_speed is invalid. Received: " + tag);
      }
      case 938: {
        if ("layout/item_rv_newest_release_0".equals(tag)) {
          return new ItemRvNewestReleaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_newest_release is invalid. Received: " + tag);
      }
      case 939: {
        if ("layout/item_rv_no_share_archive_0".equals(tag)) {
          return new ItemRvNoShareArchiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_no_share_archive is invalid. Received: " + tag);
      }
      case 940: {
        if ("layout/item_rv_official_0".equals(tag)) {
          return new ItemRvOfficialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_official is invalid. Received: " + tag);
      }
      case 941: {
        if ("layout/item_rv_official_notice_0".equals(tag)) {
          return new ItemRvOfficialNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_official_notice is invalid. Received: " + tag);
      }
      case 942: {
        if ("layout/item_rv_official_notice_with_img_0".equals(tag)) {
          return new ItemRvOfficialNoticeWithImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_official_notice_with_img is invalid. Received: " + tag);
      }
      case 943: {
        if ("layout/item_rv_official_trend_0".equals(tag)) {
          return new ItemRvOfficialTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_official_trend is invalid. Received: " + tag);
      }
      case 944: {
        if ("layout/item_rv_one_discount_appoint_child_0".equals(tag)) {
          return new ItemRvOneDiscountAppointChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_one_discount_appoint_child is invalid. Received: " + tag);
      }
      case 945: {
        if ("layout/item_rv_one_discount_game_rank_0".equals(tag)) {
          return new ItemRvOneDiscountGameRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_one_discount_game_rank is invalid. Received: " + tag);
      }
      case 946: {
        if ("layout/item_rv_one_discount_home_banner_0".equals(tag)) {
          return new ItemRvOneDiscountHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_one_discount_home_banner is invalid. Received: " + tag);
      }
      case 947: {
        if ("layout/item_rv_one_discount_home_recommend_0".equals(tag)) {
          return new ItemRvOneDiscountHomeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_one_discount_home_recommend is invalid. Received: " + tag);
      }
      case 948: {
        if ("layout/item_rv_one_discount_home_tab_0".equals(tag)) {
          return new ItemRvOneDiscountHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_one_discount_home_tab is invalid. Received: " + tag);
      }
      case 949: {
        if ("layout/item_rv_one_discount_new_game_0".equals(tag)) {
          return new ItemRvOneDiscountNewGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_one_discount_new_game is invalid. Received: " + tag);
      }
      case 950: {
        // This is the highest id handled here. 951 and above go to the default branch and return
        // null.
        if ("layout/item_rv_one_discount_rank_child_0".equals(tag)) {
          return new ItemRvOneDiscountRankChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_one_discount_rank_child is invalid. Received: " + tag);
      }
      // Any id outside 901..950, including zero and negative values, returns null instead of
      // throwing. Callers must check the result for null before using it as a binding.
      default:
        return null;
    }
  }
}
