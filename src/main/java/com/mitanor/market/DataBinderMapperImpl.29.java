package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.DialogStorageWarnBindingImpl;
import com.mitanor.market.databinding.DialogUnbindPhoneBindingImpl;
import com.mitanor.market.databinding.DialogUpResRwardBindingImpl;
import com.mitanor.market.databinding.DialogUploaderAuditWarnBindingImpl;
import com.mitanor.market.databinding.DialogUploaderShareNoticeBindingImpl;
import com.mitanor.market.databinding.DialogUserBirthdayWelfareBindingImpl;
import com.mitanor.market.databinding.DialogWlanInvitationBindingImpl;
import com.mitanor.market.databinding.DialogWlanQrPreviewBindingImpl;
import com.mitanor.market.databinding.DialogZipInstallPromptBindingImpl;
import com.mitanor.market.databinding.FragmentAccountLoginBindingImpl;
import com.mitanor.market.databinding.FragmentAccountRecycleBindingImpl;
import com.mitanor.market.databinding.FragmentAccountRedemptionBindingImpl;
import com.mitanor.market.databinding.FragmentAddGameBindingImpl;
import com.mitanor.market.databinding.FragmentAllBrandBindingImpl;
import com.mitanor.market.databinding.FragmentAllQuestListBindingImpl;
import com.mitanor.market.databinding.FragmentAnnualNewGameBindingImpl;
import com.mitanor.market.databinding.FragmentAppDetailArchiveBindingImpl;
import com.mitanor.market.databinding.FragmentAppDetailTradingBindingImpl;
import com.mitanor.market.databinding.FragmentAppPackagesBindingImpl;
import com.mitanor.market.databinding.FragmentAttentionFriendListBindingImpl;
import com.mitanor.market.databinding.FragmentAttentionGameUpdateBindingImpl;
import com.mitanor.market.databinding.FragmentAuthForgetPwdBindingImpl;
import com.mitanor.market.databinding.FragmentAuthLoginBindingImpl;
import com.mitanor.market.databinding.FragmentBigGameBindingImpl;
import com.mitanor.market.databinding.FragmentBindAccountBindingImpl;
import com.mitanor.market.databinding.FragmentBottomDailogDiscussionReplyBindingImpl;
import com.mitanor.market.databinding.FragmentBottomDailogDiscussionTwoReplyBindingImpl;
import com.mitanor.market.databinding.FragmentBottomDailogMyCollectionMoreBindingImpl;
import com.mitanor.market.databinding.FragmentBottomDailogMyPostsRemarkMoreBindingImpl;
import com.mitanor.market.databinding.FragmentBottomDailogPersonalMoreBindingImpl;
import com.mitanor.market.databinding.FragmentBottomDailogPostsRemarkMoreBindingImpl;
import com.mitanor.market.databinding.FragmentBottomDailogRemarkMoreBindingImpl;
import com.mitanor.market.databinding.FragmentBottomDailogSelectCoreListBindingImpl;
import com.mitanor.market.databinding.FragmentBottomDailogUpResRemarkPublishBindingImpl;
import com.mitanor.market.databinding.FragmentBottomDialogUsageStatsBindingImpl;
import com.mitanor.market.databinding.FragmentBrandWithFilterBindingImpl;
import com.mitanor.market.databinding.FragmentBtGameBindingImpl;
import com.mitanor.market.databinding.FragmentBtGameDetailBindingImpl;
import com.mitanor.market.databinding.FragmentBuyAccountBindingImpl;
import com.mitanor.market.databinding.FragmentChineaizationChildBindingImpl;
import com.mitanor.market.databinding.FragmentChinesizationBindingImpl;
import com.mitanor.market.databinding.FragmentCloudGameDetailBindingImpl;
import com.mitanor.market.databinding.FragmentCloudGameListBindingImpl;
import com.mitanor.market.databinding.FragmentCloudGamingHomeBindingImpl;
import com.mitanor.market.databinding.FragmentCloudgameMarketRankingsBindingImpl;
import com.mitanor.market.databinding.FragmentCollectQuestionsBindingImpl;
import com.mitanor.market.databinding.FragmentCollectionDetailBindingImpl;
import com.mitanor.market.databinding.FragmentCommunityAppSearchHomeBindingImpl;
import com.mitanor.market.databinding.FragmentCommunityAttentionBindingImpl;
import com.mitanor.market.databinding.FragmentCommunityHomeBindingImpl;

/**
 * Maps an internal layout id plus the root view's tag to the binding class for that layout. Each
 * successful call builds a new binding object, and this class keeps no cache of earlier results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_COUNT = 22;

  // Creates the binding for the layouts with internal ids 301 to 350; other ids yield null.
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through to the next. The tag check
    // runs only for the id that matched. The method does not check bindingComponent or view for
    // null; it passes both unchanged to the binding constructor.
    switch(internalId) {
          // Ids here run from 301 to 350 with no gaps, one layout per id. Within a case, the id
          // and the tag string must name the same layout, since nothing else ties them together.
          case  301: {
            // equals is called on the literal rather than on tag. A null tag therefore fails the
            // match instead of throwing NullPointerException, and it reaches the
            // IllegalArgumentException below with a message ending "Received: null".
            if ("layout/dialog_storage_warn_0".equals(tag)) {
              return new DialogStorageWarnBindingImpl(bindingComponent, view);
            }
            // A known id with the wrong tag is an error, while an unknown id returns null at the
            // end. The match is exact and case-sensitive, so a tag like
            // "layout/dialog_storage_warn_1" or one in different case also lands here.
            throw new IllegalArgumentException("The tag for dialog_storage_warn is invalid. Received: " + tag);
          }
          case  302: {
            if ("layout/dialog_unbind_phone_0".equals(tag)) {
              return new DialogUnbindPhoneBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_unbind_phone is invalid. Received: " + tag);
          }
          case  303: {
            // The tag is compared literally, so it must keep the layout name's spelling "rward"
            // exactly. If the tag and the layout name stop agreeing, every inflation with id 303
            // throws.
            if ("layout/dialog_up_res_rward_0".equals(tag)) {
              return new DialogUpResRwardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_up_res_rward is invalid. Received: " + tag);
          }
          case  304: {
            if ("layout/dialog_uploader_audit_warn_0".equals(tag)) {
              return new DialogUploaderAuditWarnBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_uploader_audit_warn is invalid. Received: " + tag);
          }
          case  305: {
            if ("layout/dialog_uploader_share_notice_0".equals(tag)) {
              return new DialogUploaderShareNoticeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_uploader_share_notice is invalid. Received: " + tag);
          }
          case  306: {
            if ("layout/dialog_user_birthday_welfare_0".equals(tag)) {
              return new DialogUserBirthdayWelfareBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_user_birthday_welfare is invalid. Received: " + tag);
          }
          case  307: {
            if ("layout/dialog_wlan_invitation_0".equals(tag)) {
              return new DialogWlanInvitationBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_wlan_invitation is invalid. Received: " + tag);
          }
          case  308: {
            if ("layout/dialog_wlan_qr_preview_0".equals(tag)) {
              return new DialogWlanQrPreviewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_wlan_qr_preview is invalid. Received: " + tag);
          }
          case  309: {
            if ("layout/dialog_zip_install_prompt_0".equals(tag)) {
              return new DialogZipInstallPromptBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_zip_install_prompt is invalid. Received: " + tag);
          }
          // The dialog_ layouts end at 309 and the fragment_ layouts begin at 310, in ascending
          // order of layout name.
          case  310: {
            if ("layout/fragment_account_login_0".equals(tag)) {
              return new FragmentAccountLoginBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_account_login is invalid. Received: " + tag);
          }
          case  311: {
            if ("layout/fragment_account_recycle_0".equals(tag)) {
              return new FragmentAccountRecycleBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_account_recycle is invalid. Received: " + tag);
          }
          case  312: {
            if ("layout/fragment_account_redemption_0".equals(tag)) {
              return new FragmentAccountRedemptionBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_account_redemption is invalid. Received: " + tag);
          }
          case  313: {
            if ("layout/fragment_add_game_0".equals(tag)) {
              return new FragmentAddGameBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_game is invalid. Received: " + tag);
          }
          case  314: {
            if ("layout/fragment_all_brand_0".equals(tag)) {
              return new FragmentAllBrandBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_all_brand is invalid. Received: " + tag);
          }
          case  315: {
            if ("layout/fragment_all_quest_list_0".equals(tag)) {
              return new FragmentAllQuestListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_all_quest_list is invalid. Received: " + tag);
          }
          case  316: {
            if ("layout/fragment_annual_new_game_0".equals(tag)) {
              return new FragmentAnnualNewGameBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_annual_new_game is invalid. Received: " + tag);
          }
          case  317: {
            if ("layout/fragment_app_detail_archive_0".equals(tag)) {
              return new FragmentAppDetailArchiveBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_app_detail_archive is invalid. Received: " + tag);
          }
          case  318: {
            if ("layout/fragment_app_detail_trading_0".equals(tag)) {
              return new FragmentAppDetailTradingBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_app_detail_trading is invalid. Received: " + tag);
          }
          case  319: {
            if ("layout/fragment_app_packages_0".equals(tag)) {
              return new FragmentAppPackagesBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_app_packages is invalid. Received: " + tag);
          }
          case  320: {
            if ("layout/fragment_attention_friend_list_0".equals(tag)) {
              return new FragmentAttentionFriendListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_attention_friend_list is invalid. Received: " + tag);
          }
          case  321: {
            if ("layout/fragment_attention_game_update_0".equals(tag)) {
              return new FragmentAttentionGameUpdateBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_attention_game_update is invalid. Received: " + tag);
          }
          case  322: {
            if ("layout/fragment_auth_forget_pwd_0".equals(tag)) {
              return new FragmentAuthForgetPwdBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_forget_pwd is invalid. Received: " + tag);
          }
          case  323: {
            if ("layout/fragment_auth_login_0".equals(tag)) {
              return new FragmentAuthLoginBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_login is invalid. Received: " + tag);
          }
          case  324: {
            if ("layout/fragment_big_game_0".equals(tag)) {
              return new FragmentBigGameBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_big_game is invalid. Received: " + tag);
          }
          case  325: {
            if ("layout/fragment_bind_account_0".equals(tag)) {
              return new FragmentBindAccountBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bind_account is invalid. Received: " + tag);
          }
          case  326: {
            // Cases 326 to 334 spell the prefix "dailog" and case 335 spells it "dialog". Each tag
            // must keep its own spelling, because the comparison does not normalise it. "dailog"
            // sorts before "dialog", which places these nine ids ahead of 335.
            if ("layout/fragment_bottom_dailog_discussion_reply_0".equals(tag)) {
              return new FragmentBottomDailogDiscussionReplyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_dailog_discussion_reply is invalid. Received: " + tag);
          }
          case  327: {
            if ("layout/fragment_bottom_dailog_discussion_two_reply_0".equals(tag)) {
              return new FragmentBottomDailogDiscussionTwoReplyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_dailog_discussion_two_reply is invalid. Received: " + tag);
          }
          case  328: {
            if ("layout/fragment_bottom_dailog_my_collection_more_0".equals(tag)) {
              return new FragmentBottomDailogMyCollectionMoreBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_dailog_my_collection_more is invalid. Received: " + tag);
          }
          case  329: {
            if ("layout/fragment_bottom_dailog_my_posts_remark_more_0".equals(tag)) {
              return new FragmentBottomDailogMyPostsRemarkMoreBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_dailog_my_posts_remark_more is invalid. Received: " + tag);
          }
          case  330: {
            if ("layout/fragment_bottom_dailog_personal_more_0".equals(tag)) {
              return new FragmentBottomDailogPersonalMoreBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_dailog_personal_more is invalid. Received: " + tag);
          }
          case  331: {
            if ("layout/fragment_bottom_dailog_posts_remark_more_0".equals(tag)) {
              return new FragmentBottomDailogPostsRemarkMoreBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_dailog_posts_remark_more is invalid. Received: " + tag);
          }
          case  332: {
            if ("layout/fragment_bottom_dailog_remark_more_0".equals(tag)) {
              return new FragmentBottomDailogRemarkMoreBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_dailog_remark_more is invalid. Received: " + tag);
          }
          case  333: {
            if ("layout/fragment_bottom_dailog_select_core_list_0".equals(tag)) {
              return new FragmentBottomDailogSelectCoreListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_dailog_select_core_list is invalid. Received: " + tag);
          }
          case  334: {
            if ("layout/fragment_bottom_dailog_up_res_remark_publish_0".equals(tag)) {
              return new FragmentBottomDailogUpResRemarkPublishBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_dailog_up_res_remark_publish is invalid. Received: " + tag);
          }
          case  335: {
            if ("layout/fragment_bottom_dialog_usage_stats_0".equals(tag)) {
              return new FragmentBottomDialogUsageStatsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_dialog_usage_stats is invalid. Received: " + tag);
          }
          case  336: {
            if ("layout/fragment_brand_with_filter_0".equals(tag)) {
              return new FragmentBrandWithFilterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_brand_with_filter is invalid. Received: " + tag);
          }
          case  337: {
            if ("layout/fragment_bt_game_0".equals(tag)) {
              return new FragmentBtGameBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bt_game is invalid. Received: " + tag);
          }
          case  338: {
            if ("layout/fragment_bt_game_detail_0".equals(tag)) {
              return new FragmentBtGameDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bt_game_detail is invalid. Received: " + tag);
          }
          case  339: {
            if ("layout/fragment_buy_account_0".equals(tag)) {
              return new FragmentBuyAccountBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_buy_account is invalid. Received: " + tag);
          }
          case  340: {
            // Ids 340 and 341 belong to two separate layouts with their own binding classes. Their
            // tags differ from the sixth character on ("chinea…" against "chines…"), so a tag
            // written for one never matches the other.
            if ("layout/fragment_chineaization_child_0".equals(tag)) {
              return new FragmentChineaizationChildBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_chineaization_child is invalid. Received: " + tag);
          }
          case  341: {
            if ("layout/fragment_chinesization_0".equals(tag)) {
              return new FragmentChinesizationBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_chinesization is invalid. Received: " + tag);
          }
          case  342: {
            if ("layout/fragment_cloud_game_detail_0".equals(tag)) {
              return new FragmentCloudGameDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cloud_game_detail is invalid. Received: " + tag);
          }
          case  343: {
            if ("layout/fragment_cloud_game_list_0".equals(tag)) {
              return new FragmentCloudGameListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cloud_game_list is invalid. Received: " + tag);
          }
          // Ids follow the ascending order of layout names even where the names differ only in
          // punctuation. "cloud_gaming_home" (344) comes before "cloudgame_market_rankings" (345)
          // because '_' sorts before 'g'.
          case  344: {
            if ("layout/fragment_cloud_gaming_home_0".equals(tag)) {
              return new FragmentCloudGamingHomeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cloud_gaming_home is invalid. Received: " + tag);
          }
          case  345: {
            if ("layout/fragment_cloudgame_market_rankings_0".equals(tag)) {
              return new FragmentCloudgameMarketRankingsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cloudgame_market_rankings is invalid. Received: " + tag);
          }
          // The same ordering rule applies here: "collect_questions" (346) precedes
          // "collection_detail" (347) because '_' sorts before 'i'. A layout placed between two of
          // these must take an id that keeps the order.
          case  346: {
            if ("layout/fragment_collect_questions_0".equals(tag)) {
              return new FragmentCollectQuestionsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_collect_questions is invalid. Received: " + tag);
          }
          case  347: {
            if ("layout/fragment_collection_detail_0".equals(tag)) {
              return new FragmentCollectionDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_collection_detail is invalid. Received: " + tag);
          }
          case  348: {
            if ("layout/fragment_community_app_search_home_0".equals(tag)) {
              return new FragmentCommunityAppSearchHomeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_community_app_search_home is invalid. Received: " + tag);
          }
          case  349: {
            if ("layout/fragment_community_attention_0".equals(tag)) {
              return new FragmentCommunityAttentionBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_community_attention is invalid. Received: " + tag);
          }
          // 350 is the last id handled in this method. Any higher id skips the switch and returns
          // null without its tag being looked at.
          case  350: {
            if ("layout/fragment_community_home_0".equals(tag)) {
              return new FragmentCommunityHomeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_community_home is invalid. Received: " + tag);
          }
      }
    // Reached for any id outside 301 to 350, including 0 and negative values, and the tag is never
    // examined on this path. Null means this method does not handle the id, which differs from the
    // exception thrown for a handled id whose tag does not match.
    return null;
  }

}
