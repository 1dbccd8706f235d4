package com.mitanor.market;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.FragmentCommunityHomeHotPostsBindingImpl;
import com.mitanor.market.databinding.FragmentCommunityTopicSearchBindingImpl;
import com.mitanor.market.databinding.FragmentCommunityTopicSearchResultBindingImpl;
import com.mitanor.market.databinding.FragmentCommunityTopicThemeBindingImpl;
import com.mitanor.market.databinding.FragmentCoupon648BindingImpl;
import com.mitanor.market.databinding.FragmentDialogAppDetailBindingImpl;
import com.mitanor.market.databinding.FragmentDialogArchiveDetailBindingImpl;
import com.mitanor.market.databinding.FragmentDialogCommunityPostShareBindingImpl;
import com.mitanor.market.databinding.FragmentDialogCommunityPostsDetailMoreBindingImpl;
import com.mitanor.market.databinding.FragmentDialogCommunityPostsListMoreBindingImpl;
import com.mitanor.market.databinding.FragmentDialogUpResDetailBindingImpl;
import com.mitanor.market.databinding.FragmentDialogUpResItemShareBindingImpl;
import com.mitanor.market.databinding.FragmentDialogUpResRemarkShareBindingImpl;
import com.mitanor.market.databinding.FragmentDiscountAccountBindingImpl;
import com.mitanor.market.databinding.FragmentDownloadManagerBindingImpl;
import com.mitanor.market.databinding.FragmentEmptyBindingImpl;
import com.mitanor.market.databinding.FragmentEmulationGameGeneralSettingBindingImpl;
import com.mitanor.market.databinding.FragmentEmulationGameSettingListBindingImpl;
import com.mitanor.market.databinding.FragmentForgetPwdBindingImpl;
import com.mitanor.market.databinding.FragmentGameDemandNoteDialogBindingImpl;
import com.mitanor.market.databinding.FragmentGameResultBindingImpl;
import com.mitanor.market.databinding.FragmentGoogleGameBindingImpl;
import com.mitanor.market.databinding.FragmentGuidelineBindingImpl;
import com.mitanor.market.databinding.FragmentHistoryBindingImpl;
import com.mitanor.market.databinding.FragmentHomeChoicenessBindingImpl;
import com.mitanor.market.databinding.FragmentHomeClassifyBindingImpl;
import com.mitanor.market.databinding.FragmentHomeFollowBindingImpl;
import com.mitanor.market.databinding.FragmentHomeNewBindingImpl;
import com.mitanor.market.databinding.FragmentHomeNewGameBindingImpl;
import com.mitanor.market.databinding.FragmentHomeOneDiscountBindingImpl;
import com.mitanor.market.databinding.FragmentHomeRankListBindingImpl;
import com.mitanor.market.databinding.FragmentHomeRecommendBindingImpl;
import com.mitanor.market.databinding.FragmentHotGameRecommendBindingImpl;
import com.mitanor.market.databinding.FragmentHotGameUpdateBindingImpl;
import com.mitanor.market.databinding.FragmentHotGameUpdateChildBindingImpl;
import com.mitanor.market.databinding.FragmentHourGameBindingImpl;
import com.mitanor.market.databinding.FragmentLocalArchiveListBindingImpl;
import com.mitanor.market.databinding.FragmentLoginBindingImpl;
import com.mitanor.market.databinding.FragmentLoginRecordBindingImpl;
import com.mitanor.market.databinding.FragmentMineBindingImpl;
import com.mitanor.market.databinding.FragmentMiniGameRankBindingImpl;
import com.mitanor.market.databinding.FragmentMobileBindingImpl;
import com.mitanor.market.databinding.FragmentMobileTagBindingImpl;
import com.mitanor.market.databinding.FragmentMobileTopicDetailBindingImpl;
import com.mitanor.market.databinding.FragmentModGameChildBindingImpl;
import com.mitanor.market.databinding.FragmentModGameParentBindingImpl;
import com.mitanor.market.databinding.FragmentMonthGameBindingImpl;
import com.mitanor.market.databinding.FragmentMonthGameChildBindingImpl;
import com.mitanor.market.databinding.FragmentMyAppointmentsBindingImpl;
import com.mitanor.market.databinding.FragmentMyArchiveBindingImpl;

/**
 * Maps each id from 351 to 400 to exactly one layout name and one generated binding class. A view
 * reaches a binding only if its id and its tag agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  public static final int LAYOUT_FRAGMENTCOMMUNITYHOMEHOTPOSTS = 23;

  // Creates the binding for internal layout ids 351 to 400 after checking the view's layout tag.
  public final ViewDataBinding getLayoutBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // The ids are contiguous and follow the alphabetical order of the layout names, so 351 is
    // fragment_community_home_hot_posts and 400 is fragment_my_archive. Every case has the same
    // shape: one exact tag match that builds the binding, and otherwise an exception.
    switch(internalId) {
      case 351: {
        // The literal is the receiver of equals, so a null tag cannot cause a NullPointerException
        // here. It fails the match and reaches the throw below, whose message then reads
        // "Received: null".
        if ("layout/fragment_community_home_hot_posts_0".equals(tag)) {
          // The binding wraps the view passed in, and component is handed through as given.
          // Nothing is cached, so each call builds a new instance.
          return new FragmentCommunityHomeHotPostsBindingImpl(component, view);
        }
        // A known id with a mismatched tag is an error, not a miss. A view whose tag names another
        // layout fails loudly instead of getting a binding of the wrong class.
        throw new IllegalArgumentException("The tag for fragment_community_home_hot_posts is invalid. Received: " + tag);
      }
      case 352: {
        // Only the tag with the _0 suffix is accepted for each layout. A tag that names the same
        // layout with any other suffix still throws.
        if ("layout/fragment_community_topic_search_0".equals(tag)) {
          return new FragmentCommunityTopicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_topic_search is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/fragment_community_topic_search_result_0".equals(tag)) {
          return new FragmentCommunityTopicSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_topic_search_result is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/fragment_community_topic_theme_0".equals(tag)) {
          return new FragmentCommunityTopicThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_topic_theme is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/fragment_coupon_648_0".equals(tag)) {
          return new FragmentCoupon648BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_648 is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/fragment_dialog_app_detail_0".equals(tag)) {
          return new FragmentDialogAppDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_app_detail is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/fragment_dialog_archive_detail_0".equals(tag)) {
          return new FragmentDialogArchiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_archive_detail is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/fragment_dialog_community_post_share_0".equals(tag)) {
          return new FragmentDialogCommunityPostShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_community_post_share is invalid. Received: " + tag);
      }
      case 359: {
        // This layout and the one at 360 differ only in the middle of the name. The full-string
        // match keeps them apart, and each literal must stay paired with its own binding class.
        if ("layout/fragment_dialog_community_posts_detail_more_0".equals(tag)) {
          return new FragmentDialogCommunityPostsDetailMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_community_posts_detail_more is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/fragment_dialog_community_posts_list_more_0".equals(tag)) {
          return new FragmentDialogCommunityPostsListMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_community_posts_list_more is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/fragment_dialog_up_res_detail_0".equals(tag)) {
          return new FragmentDialogUpResDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_up_res_detail is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/fragment_dialog_up_res_item_share_0".equals(tag)) {
          return new FragmentDialogUpResItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_up_res_item_share is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/fragment_dialog_up_res_remark_share_0".equals(tag)) {
          return new FragmentDialogUpResRemarkShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_up_res_remark_share is invalid. Received: " + tag);
      }
      case 364: {
        // The tag literal, the binding class and the layout name in the message all refer to the
        // same layout. If the layout is renamed, all three have to change together, or valid views
        // start throwing here.
        if ("layout/fragment_discount_account_0".equals(tag)) {
          return new FragmentDiscountAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_account is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/fragment_download_manager_0".equals(tag)) {
          return new FragmentDownloadManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_manager is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/fragment_empty_0".equals(tag)) {
          return new FragmentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/fragment_emulation_game_general_setting_0".equals(tag)) {
          return new FragmentEmulationGameGeneralSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emulation_game_general_setting is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/fragment_emulation_game_setting_list_0".equals(tag)) {
          return new FragmentEmulationGameSettingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emulation_game_setting_list is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/fragment_forget_pwd_0".equals(tag)) {
          return new FragmentForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_pwd is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/fragment_game_demand_note_dialog_0".equals(tag)) {
          return new FragmentGameDemandNoteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_demand_note_dialog is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/fragment_game_result_0".equals(tag)) {
          return new FragmentGameResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_result is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/fragment_google_game_0".equals(tag)) {
          return new FragmentGoogleGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_google_game is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/fragment_guideline_0".equals(tag)) {
          return new FragmentGuidelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guideline is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/fragment_home_choiceness_0".equals(tag)) {
          return new FragmentHomeChoicenessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_choiceness is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/fragment_home_classify_0".equals(tag)) {
          return new FragmentHomeClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_classify is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/fragment_home_follow_0".equals(tag)) {
          return new FragmentHomeFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_follow is invalid. Received: " + tag);
      }
      case 378: {
        // The match is on the whole string, not a prefix, so fragment_home_new (378) and
        // fragment_home_new_game (379) stay distinct even though one name starts with the other.
        if ("layout/fragment_home_new_0".equals(tag)) {
          return new FragmentHomeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/fragment_home_new_game_0".equals(tag)) {
          return new FragmentHomeNewGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new_game is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/fragment_home_one_discount_0".equals(tag)) {
          return new FragmentHomeOneDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_one_discount is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/fragment_home_rank_list_0".equals(tag)) {
          return new FragmentHomeRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_rank_list is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/fragment_home_recommend_0".equals(tag)) {
          return new FragmentHomeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/fragment_hot_game_recommend_0".equals(tag)) {
          return new FragmentHotGameRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_game_recommend is invalid. Received: " + tag);
      }
      case 384: {
        // fragment_hot_game_update (384) is a prefix of fragment_hot_game_update_child (385).
        // Exact matching means a child view passed with id 384 throws rather than being bound as
        // the parent layout.
        if ("layout/fragment_hot_game_update_0".equals(tag)) {
          return new FragmentHotGameUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_game_update is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/fragment_hot_game_update_child_0".equals(tag)) {
          return new FragmentHotGameUpdateChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_game_update_child is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/fragment_hour_game_0".equals(tag)) {
          return new FragmentHourGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hour_game is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/fragment_local_archive_list_0".equals(tag)) {
          return new FragmentLocalArchiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_archive_list is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/fragment_login_record_0".equals(tag)) {
          return new FragmentLoginRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_record is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/fragment_mini_game_rank_0".equals(tag)) {
          return new FragmentMiniGameRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_game_rank is invalid. Received: " + tag);
      }
      case 392: {
        // fragment_mobile (392) is a prefix of both fragment_mobile_tag (393) and
        // fragment_mobile_topic_detail (394). Each id accepts only its own full name.
        if ("layout/fragment_mobile_0".equals(tag)) {
          return new FragmentMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/fragment_mobile_tag_0".equals(tag)) {
          return new FragmentMobileTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_tag is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/fragment_mobile_topic_detail_0".equals(tag)) {
          return new FragmentMobileTopicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_topic_detail is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/fragment_mod_game_child_0".equals(tag)) {
          return new FragmentModGameChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mod_game_child is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/fragment_mod_game_parent_0".equals(tag)) {
          return new FragmentModGameParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mod_game_parent is invalid. Received: " + tag);
      }
      case 397: {
        // fragment_month_game (397) and fragment_month_game_child (398) follow the same
        // exact-match rule as the other prefix pairs.
        if ("layout/fragment_month_game_0".equals(tag)) {
          return new FragmentMonthGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_month_game is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/fragment_month_game_child_0".equals(tag)) {
          return new FragmentMonthGameChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_month_game_child is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/fragment_my_appointments_0".equals(tag)) {
          return new FragmentMyAppointmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_appointments is invalid. Received: " + tag);
      }
      case 400: {
        if ("layout/fragment_my_archive_0".equals(tag)) {
          return new FragmentMyArchiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_archive is invalid. Received: " + tag);
      }
      // Any id outside 351 to 400 returns null instead of throwing. Null therefore means this
      // switch does not handle the id, and callers must check for it before using the result. An
      // id inside the range never yields null: it returns a binding or throws.
      default:
        return null;
    }
  }
}
