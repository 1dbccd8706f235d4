package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ActivityUpdateSellGoodsBindingImpl;
import com.mitanor.market.databinding.ActivityUploadArchiveBindingImpl;
import com.mitanor.market.databinding.ActivityUploaderUploadAuthBindingImpl;
import com.mitanor.market.databinding.ActivityUserSvipBindingImpl;
import com.mitanor.market.databinding.ActivityVideoCourseBindingImpl;
import com.mitanor.market.databinding.ActivityVideoParseBindingImpl;
import com.mitanor.market.databinding.ActivityVideoPlayBindingImpl;
import com.mitanor.market.databinding.ActivityVideoPreviewBindingImpl;
import com.mitanor.market.databinding.ActivityVideoTrimmerBindingImpl;
import com.mitanor.market.databinding.ActivityWebviewBindingImpl;
import com.mitanor.market.databinding.ActivityWebviewNoToolbarBindingImpl;
import com.mitanor.market.databinding.ActivityWelfareActivity648BindingImpl;
import com.mitanor.market.databinding.ActivityWelfareActivity648RecordBindingImpl;
import com.mitanor.market.databinding.ActivityWlanGameLobbyBindingImpl;
import com.mitanor.market.databinding.ActivityWonderfulCollectionBindingImpl;
import com.mitanor.market.databinding.ActivityZeroPlayGameBindingImpl;
import com.mitanor.market.databinding.DialogAdolescentBindingImpl;
import com.mitanor.market.databinding.DialogAnswerShareBindingImpl;
import com.mitanor.market.databinding.DialogAppDetailUpdateHistoryBindingImpl;
import com.mitanor.market.databinding.DialogAppMultiVerDlBindingImpl;
import com.mitanor.market.databinding.DialogAppMultiVerDlChildBindingImpl;
import com.mitanor.market.databinding.DialogAppMultiVerDlHomeBindingImpl;
import com.mitanor.market.databinding.DialogAppSpeedMultiVerDescBindingImpl;
import com.mitanor.market.databinding.DialogAppSpeedWarnBindingImpl;
import com.mitanor.market.databinding.DialogAppTypeFilterBindingImpl;
import com.mitanor.market.databinding.DialogAppUpdateBindingImpl;
import com.mitanor.market.databinding.DialogAppointSuccessWarnBindingImpl;
import com.mitanor.market.databinding.DialogBottomAppCollectionListBindingImpl;
import com.mitanor.market.databinding.DialogBottomAppDescBindingImpl;
import com.mitanor.market.databinding.DialogBottomAppUpdateHistoryListBindingImpl;
import com.mitanor.market.databinding.DialogBottomCollectionTwoReplyBindingImpl;
import com.mitanor.market.databinding.DialogBottomDetailEventBindingImpl;
import com.mitanor.market.databinding.DialogBottomDiscussionRemarkTwoReplyBindingImpl;
import com.mitanor.market.databinding.DialogBottomNightTimeRangeBindingImpl;
import com.mitanor.market.databinding.DialogBottomPostsDiscussionTwoReplyBindingImpl;
import com.mitanor.market.databinding.DialogBottomUpResTwoReplyBindingImpl;
import com.mitanor.market.databinding.DialogBottomUpTwoReplyBindingImpl;
import com.mitanor.market.databinding.DialogBottomUpdateVersionsBindingImpl;
import com.mitanor.market.databinding.DialogBrandParamsFilterBindingImpl;
import com.mitanor.market.databinding.DialogCertificationBindingImpl;
import com.mitanor.market.databinding.DialogCloudGameDetailBottomBindingImpl;
import com.mitanor.market.databinding.DialogCollectionDetailMoreBindingImpl;
import com.mitanor.market.databinding.DialogCommunityAnswerRwardBindingImpl;
import com.mitanor.market.databinding.DialogCustomizeNoticeBindingImpl;
import com.mitanor.market.databinding.DialogExchangeUpResShareCodeBindingImpl;
import com.mitanor.market.databinding.DialogExitScanBindingImpl;
import com.mitanor.market.databinding.DialogGameSubscribeBindingImpl;
import com.mitanor.market.databinding.DialogGiftGetBindingImpl;
import com.mitanor.market.databinding.DialogGoogleXiaomiTipBindingImpl;
import com.mitanor.market.databinding.DialogGroupDownloadTexturesWarnBindingImpl;

/**
 * Extends DataBinderMapper so the data binding runtime can turn an already inflated view into its
 * generated binding object, chosen by an internal layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * As a public static final int this is a compile-time constant, so its value of 20 is copied
   * into any class that reads it; changing it means recompiling those classes too.
   */
  public static final int LAYOUT_ID_20 = 20;

  // Creates the binding for internal layout ids 201..250 after checking the view's layout tag.
  public final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case checks the view's tag before it builds anything, so an id paired with the wrong
    // view fails with an exception instead of quietly producing a binding for another layout. Ids
    // outside 201..250, including 0 and negative values, match no case and reach the null return.
    switch (internalId) {
      // Each case is its own braced block that either returns or throws, so no case can fall
      // through into the next one.
      case 201: {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException; null
        // simply fails the match and reaches the exception, whose message then reads "Received:
        // null". The match is exact and case-sensitive, so the "layout/" prefix and the "_0"
        // suffix must both be present.
        if ("layout/activity_update_sell_goods_0".equals(tag)) {
          return new ActivityUpdateSellGoodsBindingImpl(component, view);
        }
        // The message names the layout this id expects and the tag actually found, so a mismatch
        // between a case id and a view's tag can be traced from the log.
        throw new IllegalArgumentException("The tag for activity_update_sell_goods is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/activity_upload_archive_0".equals(tag)) {
          return new ActivityUploadArchiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_archive is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/activity_uploader_upload_auth_0".equals(tag)) {
          return new ActivityUploaderUploadAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_uploader_upload_auth is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/activity_user_svip_0".equals(tag)) {
          return new ActivityUserSvipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_svip is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/activity_video_course_0".equals(tag)) {
          return new ActivityVideoCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_course is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/activity_video_parse_0".equals(tag)) {
          return new ActivityVideoParseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_parse is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/activity_video_preview_0".equals(tag)) {
          return new ActivityVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/activity_video_trimmer_0".equals(tag)) {
          return new ActivityVideoTrimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_trimmer is invalid. Received: " + tag);
      }
      case 210: {
        // "activity_webview" is a prefix of "activity_webview_no_toolbar" in case 211. Exact
        // equals keeps the two layouts apart, where a startsWith or contains check would hand the
        // wrong binding class to the longer name.
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/activity_webview_no_toolbar_0".equals(tag)) {
          return new ActivityWebviewNoToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_no_toolbar is invalid. Received: " + tag);
      }
      case 212: {
        // "activity_welfare_activity_648" is likewise a prefix of the record layout in case 213.
        // Only the whole string, suffix included, tells the two apart.
        if ("layout/activity_welfare_activity_648_0".equals(tag)) {
          return new ActivityWelfareActivity648BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welfare_activity_648 is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/activity_welfare_activity_648_record_0".equals(tag)) {
          return new ActivityWelfareActivity648RecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welfare_activity_648_record is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/activity_wlan_game_lobby_0".equals(tag)) {
          return new ActivityWlanGameLobbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wlan_game_lobby is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/activity_wonderful_collection_0".equals(tag)) {
          return new ActivityWonderfulCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wonderful_collection is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/activity_zero_play_game_0".equals(tag)) {
          return new ActivityZeroPlayGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zero_play_game is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/dialog_adolescent_0".equals(tag)) {
          return new DialogAdolescentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_adolescent is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/dialog_answer_share_0".equals(tag)) {
          return new DialogAnswerShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_answer_share is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/dialog_app_detail_update_history_0".equals(tag)) {
          return new DialogAppDetailUpdateHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_detail_update_history is invalid. Received: " + tag);
      }
      case 220: {
        // Cases 220, 221 and 222 share the "dialog_app_multi_ver_dl" stem and differ only by their
        // "_child" and "_home" endings. Each id must stay paired with its own full tag and binding
        // class.
        if ("layout/dialog_app_multi_ver_dl_0".equals(tag)) {
          return new DialogAppMultiVerDlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_multi_ver_dl is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/dialog_app_multi_ver_dl_child_0".equals(tag)) {
          return new DialogAppMultiVerDlChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_multi_ver_dl_child is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/dialog_app_multi_ver_dl_home_0".equals(tag)) {
          return new DialogAppMultiVerDlHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_multi_ver_dl_home is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/dialog_app_speed_multi_ver_desc_0".equals(tag)) {
          return new DialogAppSpeedMultiVerDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_speed_multi_ver_desc is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/dialog_app_speed_warn_0".equals(tag)) {
          return new DialogAppSpeedWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_speed_warn is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/dialog_app_type_filter_0".equals(tag)) {
          return new DialogAppTypeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_type_filter is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/dialog_app_update_0".equals(tag)) {
          return new DialogAppUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/dialog_appoint_success_warn_0".equals(tag)) {
          return new DialogAppointSuccessWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_appoint_success_warn is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/dialog_bottom_app_collection_list_0".equals(tag)) {
          return new DialogBottomAppCollectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_app_collection_list is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/dialog_bottom_app_desc_0".equals(tag)) {
          return new DialogBottomAppDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_app_desc is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/dialog_bottom_app_update_history_list_0".equals(tag)) {
          return new DialogBottomAppUpdateHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_app_update_history_list is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/dialog_bottom_collection_two_reply_0".equals(tag)) {
          return new DialogBottomCollectionTwoReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_collection_two_reply is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/dialog_bottom_detail_event_0".equals(tag)) {
          return new DialogBottomDetailEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_detail_event is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/dialog_bottom_discussion_remark_two_reply_0".equals(tag)) {
          return new DialogBottomDiscussionRemarkTwoReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_discussion_remark_two_reply is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/dialog_bottom_night_time_range_0".equals(tag)) {
          return new DialogBottomNightTimeRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_night_time_range is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/dialog_bottom_posts_discussion_two_reply_0".equals(tag)) {
          return new DialogBottomPostsDiscussionTwoReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_posts_discussion_two_reply is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/dialog_bottom_up_res_two_reply_0".equals(tag)) {
          return new DialogBottomUpResTwoReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_up_res_two_reply is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/dialog_bottom_up_two_reply_0".equals(tag)) {
          return new DialogBottomUpTwoReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_up_two_reply is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/dialog_bottom_update_versions_0".equals(tag)) {
          return new DialogBottomUpdateVersionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_update_versions is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/dialog_brand_params_filter_0".equals(tag)) {
          return new DialogBrandParamsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_brand_params_filter is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/dialog_certification_0".equals(tag)) {
          return new DialogCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_certification is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/dialog_cloud_game_detail_bottom_0".equals(tag)) {
          return new DialogCloudGameDetailBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cloud_game_detail_bottom is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/dialog_collection_detail_more_0".equals(tag)) {
          return new DialogCollectionDetailMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_collection_detail_more is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/dialog_community_answer_rward_0".equals(tag)) {
          return new DialogCommunityAnswerRwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_community_answer_rward is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/dialog_customize_notice_0".equals(tag)) {
          return new DialogCustomizeNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_customize_notice is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/dialog_exchange_up_res_share_code_0".equals(tag)) {
          return new DialogExchangeUpResShareCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exchange_up_res_share_code is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/dialog_exit_scan_0".equals(tag)) {
          return new DialogExitScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_scan is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/dialog_game_subscribe_0".equals(tag)) {
          return new DialogGameSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_subscribe is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/dialog_gift_get_0".equals(tag)) {
          return new DialogGiftGetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_get is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/dialog_google_xiaomi_tip_0".equals(tag)) {
          return new DialogGoogleXiaomiTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_google_xiaomi_tip is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/dialog_group_download_textures_warn_0".equals(tag)) {
          return new DialogGroupDownloadTexturesWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_group_download_textures_warn is invalid. Received: " + tag);
      }
    }
    // Null means this method has no binding for the id, not that the tag was wrong: tag mismatches
    // always throw inside a case. Callers must check for null before using the result.
    return null;
  }
}
