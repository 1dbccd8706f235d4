package com.mitanor.market;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ActivityCollectionDetailBindingImpl;
import com.mitanor.market.databinding.ActivityCollectionRemarkPublishBindingImpl;
import com.mitanor.market.databinding.ActivityCommentBindingImpl;
import com.mitanor.market.databinding.ActivityCommunityAppSearchBindingImpl;
import com.mitanor.market.databinding.ActivityCommunityAttentionBindingImpl;
import com.mitanor.market.databinding.ActivityCommunityPostsPublishBindingImpl;
import com.mitanor.market.databinding.ActivityCommunityTopicSearchBindingImpl;
import com.mitanor.market.databinding.ActivityCommunityTopicThemeBindingImpl;
import com.mitanor.market.databinding.ActivityCompanyDetaiilBindingImpl;
import com.mitanor.market.databinding.ActivityDailyTaskBindingImpl;
import com.mitanor.market.databinding.ActivityDeviceModifyBindingImpl;
import com.mitanor.market.databinding.ActivityDiscountAccountBindingImpl;
import com.mitanor.market.databinding.ActivityDiscountDetailBindingImpl;
import com.mitanor.market.databinding.ActivityDownloadManagerBindingImpl;
import com.mitanor.market.databinding.ActivityDraftListBindingImpl;
import com.mitanor.market.databinding.ActivityEditMyModelBindingImpl;
import com.mitanor.market.databinding.ActivityEditNickNameBindingImpl;
import com.mitanor.market.databinding.ActivityEditPhoneBindingImpl;
import com.mitanor.market.databinding.ActivityEditProfileBindingImpl;
import com.mitanor.market.databinding.ActivityEditUploadBindingImpl;
import com.mitanor.market.databinding.ActivityEmoticonBindingImpl;
import com.mitanor.market.databinding.ActivityEmulationBindingImpl;
import com.mitanor.market.databinding.ActivityEmulationBindingLandImpl;
import com.mitanor.market.databinding.ActivityFeedbackBindingImpl;
import com.mitanor.market.databinding.ActivityForgetPwdBindingImpl;
import com.mitanor.market.databinding.ActivityGameDemandPublishBindingImpl;
import com.mitanor.market.databinding.ActivityGiftDetailBindingImpl;
import com.mitanor.market.databinding.ActivityGoogleBindingImpl;
import com.mitanor.market.databinding.ActivityGuidelineDetailBindingImpl;
import com.mitanor.market.databinding.ActivityH5GameBindingImpl;
import com.mitanor.market.databinding.ActivityHistoryBindingImpl;
import com.mitanor.market.databinding.ActivityHomeAllClassifyBindingImpl;
import com.mitanor.market.databinding.ActivityHomeNewAppListBindingImpl;
import com.mitanor.market.databinding.ActivityHomeRecommendBindingImpl;
import com.mitanor.market.databinding.ActivityHotMiniGameListBindingImpl;
import com.mitanor.market.databinding.ActivityHourGameBindingImpl;
import com.mitanor.market.databinding.ActivityInputNickNameBindingImpl;
import com.mitanor.market.databinding.ActivityInstallBindingImpl;
import com.mitanor.market.databinding.ActivityJ2meGameBindingImpl;
import com.mitanor.market.databinding.ActivityJ2meGameBindingLandImpl;
import com.mitanor.market.databinding.ActivityLocalResourceBindingImpl;
import com.mitanor.market.databinding.ActivityLocalSimulatorImportBindingImpl;
import com.mitanor.market.databinding.ActivityLoginBindingImpl;
import com.mitanor.market.databinding.ActivityMainAssetsUploadBindingImpl;
import com.mitanor.market.databinding.ActivityMainBindingImpl;
import com.mitanor.market.databinding.ActivityMessageSettingsBindingImpl;
import com.mitanor.market.databinding.ActivityMiniChoicenessGameBindingImpl;
import com.mitanor.market.databinding.ActivityMiniGameHomeBindingImpl;
import com.mitanor.market.databinding.ActivityMiniGameRankBindingImpl;
import com.mitanor.market.databinding.ActivityMiniGameRecentPlayedBindingImpl;
import com.mitanor.market.databinding.ActivityMiniGameWxClassifyBindingImpl;
import com.mitanor.market.databinding.ActivityMiniGameWxListBindingImpl;

/**
 * Maps internal layout ids to the generated binding classes imported above. Each id owns exactly
 * one case, and each case accepts only the tag strings written in it, so a new layout needs a new
 * import, an unused id and its own case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 51..100 after checking the view's layout tag.
  public final ViewDataBinding getDataBinderForInternalId(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The id selects the layout and the tag then confirms it. An id from 51 to 100 with a
    // mismatched tag throws, while an id outside that range falls through to the final return and
    // yields null.
    switch(layoutId) {
      case  51: {
        // The literal is the receiver of equals, so a null tag gives false here instead of a
        // NullPointerException. It then reaches the throw below, and the message reads "Received:
        // null".
        if ("layout/activity_collection_detail_0".equals(tag)) {
          return new ActivityCollectionDetailBindingImpl(component, view);
        }
        // The tag must match the literal exactly, including the "layout/" prefix and the "_0"
        // suffix. Any other value, even one naming the same layout under a different folder, ends
        // here as an IllegalArgumentException rather than a null return.
        throw new IllegalArgumentException("The tag for activity_collection_detail is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_collection_remark_publish_0".equals(tag)) {
          return new ActivityCollectionRemarkPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collection_remark_publish is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_community_app_search_0".equals(tag)) {
          return new ActivityCommunityAppSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_app_search is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_community_attention_0".equals(tag)) {
          return new ActivityCommunityAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_attention is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_community_posts_publish_0".equals(tag)) {
          return new ActivityCommunityPostsPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_posts_publish is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_community_topic_search_0".equals(tag)) {
          return new ActivityCommunityTopicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_topic_search is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_community_topic_theme_0".equals(tag)) {
          return new ActivityCommunityTopicThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_topic_theme is invalid. Received: " + tag);
      }
      case  59: {
        // The class name and the tag both spell the layout as activity_company_detaiil. They must
        // match the layout's name exactly as written, or every view of it is rejected.
        if ("layout/activity_company_detaiil_0".equals(tag)) {
          return new ActivityCompanyDetaiilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_detaiil is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_daily_task_0".equals(tag)) {
          return new ActivityDailyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_task is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_device_modify_0".equals(tag)) {
          return new ActivityDeviceModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_modify is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_discount_account_0".equals(tag)) {
          return new ActivityDiscountAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_account is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_discount_detail_0".equals(tag)) {
          return new ActivityDiscountDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_detail is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_download_manager_0".equals(tag)) {
          return new ActivityDownloadManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_manager is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_draft_list_0".equals(tag)) {
          return new ActivityDraftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_draft_list is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_edit_my_model_0".equals(tag)) {
          return new ActivityEditMyModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_my_model is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_edit_nick_name_0".equals(tag)) {
          return new ActivityEditNickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_nick_name is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_edit_phone_0".equals(tag)) {
          return new ActivityEditPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_phone is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_edit_upload_0".equals(tag)) {
          return new ActivityEditUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_upload is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_emoticon_0".equals(tag)) {
          return new ActivityEmoticonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emoticon is invalid. Received: " + tag);
      }
      case  72: {
        // This layout has two variants, so the tag alone picks the implementation. A tag starting
        // with "layout/" builds the default binding, and the "layout-land/" tag below builds the
        // landscape one.
        if ("layout/activity_emulation_0".equals(tag)) {
          return new ActivityEmulationBindingImpl(component, view);
        }
        // Both variants share id 72, so this check must stay inside the same case. The two
        // literals differ, so either check could come first without changing the result. Only a
        // tag matching neither one reaches the throw.
        if ("layout-land/activity_emulation_0".equals(tag)) {
          return new ActivityEmulationBindingLandImpl(component, view);
        }
        // The message names the layout but not the folder. For this id, a bad tag is rejected only
        // after both the default and the landscape strings have failed to match.
        throw new IllegalArgumentException("The tag for activity_emulation is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_game_demand_publish_0".equals(tag)) {
          return new ActivityGameDemandPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_demand_publish is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_gift_detail_0".equals(tag)) {
          return new ActivityGiftDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_detail is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_google_0".equals(tag)) {
          return new ActivityGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_google is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_guideline_detail_0".equals(tag)) {
          return new ActivityGuidelineDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guideline_detail is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_h5_game_0".equals(tag)) {
          return new ActivityH5GameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_h5_game is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_history_0".equals(tag)) {
          return new ActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/activity_home_all_classify_0".equals(tag)) {
          return new ActivityHomeAllClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_all_classify is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/activity_home_new_app_list_0".equals(tag)) {
          return new ActivityHomeNewAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_new_app_list is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/activity_home_recommend_0".equals(tag)) {
          return new ActivityHomeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_recommend is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_hot_mini_game_list_0".equals(tag)) {
          return new ActivityHotMiniGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_mini_game_list is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/activity_hour_game_0".equals(tag)) {
          return new ActivityHourGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hour_game is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/activity_input_nick_name_0".equals(tag)) {
          return new ActivityInputNickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_nick_name is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/activity_install_0".equals(tag)) {
          return new ActivityInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install is invalid. Received: " + tag);
      }
      case  88: {
        // Id 88 follows the same two-variant pattern as id 72. The default folder's tag yields
        // ActivityJ2meGameBindingImpl, and the landscape tag yields the Land class.
        if ("layout/activity_j2me_game_0".equals(tag)) {
          return new ActivityJ2meGameBindingImpl(component, view);
        }
        // A tag from any other folder for this layout still throws. Adding a further variant means
        // adding another equals check here, before the throw, together with its import.
        if ("layout-land/activity_j2me_game_0".equals(tag)) {
          return new ActivityJ2meGameBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_j2me_game is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/activity_local_resource_0".equals(tag)) {
          return new ActivityLocalResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_resource is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/activity_local_simulator_import_0".equals(tag)) {
          return new ActivityLocalSimulatorImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_simulator_import is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/activity_main_assets_upload_0".equals(tag)) {
          return new ActivityMainAssetsUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_assets_upload is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/activity_message_settings_0".equals(tag)) {
          return new ActivityMessageSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_settings is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/activity_mini_choiceness_game_0".equals(tag)) {
          return new ActivityMiniChoicenessGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mini_choiceness_game is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/activity_mini_game_home_0".equals(tag)) {
          return new ActivityMiniGameHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mini_game_home is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/activity_mini_game_rank_0".equals(tag)) {
          return new ActivityMiniGameRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mini_game_rank is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/activity_mini_game_recent_played_0".equals(tag)) {
          return new ActivityMiniGameRecentPlayedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mini_game_recent_played is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/activity_mini_game_wx_classify_0".equals(tag)) {
          return new ActivityMiniGameWxClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mini_game_wx_classify is invalid. Received: " + tag);
      }
      // This is the highest id handled here. Id 101 or above, like any id under 51, returns null
      // from this method instead of throwing.
      case  100: {
        if ("layout/activity_mini_game_wx_list_0".equals(tag)) {
          return new ActivityMiniGameWxListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mini_game_wx_list is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches the id, because every case either returns or throws.
    // Callers must be ready for a null binding whenever the id lies outside 51..100.
    return null;
  }
}
