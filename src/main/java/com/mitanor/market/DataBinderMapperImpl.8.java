package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.FragmentTradingAttentionBindingImpl;
import com.mitanor.market.databinding.FragmentTradingDynamicBindingImpl;
import com.mitanor.market.databinding.FragmentUninstallAppBindingImpl;
import com.mitanor.market.databinding.FragmentUpAllHomeBindingImpl;
import com.mitanor.market.databinding.FragmentUpAttentionBindingImpl;
import com.mitanor.market.databinding.FragmentUpExpertBindingImpl;
import com.mitanor.market.databinding.FragmentUpRankHomeBindingImpl;
import com.mitanor.market.databinding.FragmentUpRecommendBindingImpl;
import com.mitanor.market.databinding.FragmentUpResClassifyBindingImpl;
import com.mitanor.market.databinding.FragmentUpResDetailBindingImpl;
import com.mitanor.market.databinding.FragmentUpResRankListBindingImpl;
import com.mitanor.market.databinding.FragmentUpResRemarkBindingImpl;
import com.mitanor.market.databinding.FragmentUpResSearchBindingImpl;
import com.mitanor.market.databinding.FragmentUpResSimilarityBindingImpl;
import com.mitanor.market.databinding.FragmentWebviewBindingImpl;
import com.mitanor.market.databinding.FragmentWelfareBindingImpl;
import com.mitanor.market.databinding.FragmentWelfareOnlineGameClassifyBindingImpl;
import com.mitanor.market.databinding.FragmnetBeforeSpecialBindingImpl;
import com.mitanor.market.databinding.IncludeAppToolbarBindingImpl;
import com.mitanor.market.databinding.IncludeAppToolbarCommonBindingImpl;
import com.mitanor.market.databinding.IncludeAttemtionItemTitleBindingImpl;
import com.mitanor.market.databinding.IncludeCommonAppUserMoreBindingImpl;
import com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBindingImpl;
import com.mitanor.market.databinding.IncludeCommonUserMoreBindingImpl;
import com.mitanor.market.databinding.IncludeGameDynamicSrlCommonBindingImpl;
import com.mitanor.market.databinding.IncludeRvCommonBindingImpl;
import com.mitanor.market.databinding.IncludeSearchToolbarBindingImpl;
import com.mitanor.market.databinding.IncludeSrlCommonBindingImpl;
import com.mitanor.market.databinding.IncludeSrlCommonZeroBindingImpl;
import com.mitanor.market.databinding.ItemAdBigPictureBindingImpl;
import com.mitanor.market.databinding.ItemAdGameDownloadBindingImpl;
import com.mitanor.market.databinding.ItemAdGameDownloadChildBindingImpl;
import com.mitanor.market.databinding.ItemAllPicturesBindingImpl;
import com.mitanor.market.databinding.ItemAnnouncementStyleBindingImpl;
import com.mitanor.market.databinding.ItemAppDetailActivitieBindingImpl;
import com.mitanor.market.databinding.ItemAppDetailAmwayBindingImpl;
import com.mitanor.market.databinding.ItemAppDetailGallerBindingImpl;
import com.mitanor.market.databinding.ItemAppDetailGallerW2BindingImpl;
import com.mitanor.market.databinding.ItemAppDetailGallerWBindingImpl;
import com.mitanor.market.databinding.ItemAppDetailGuideBindingImpl;
import com.mitanor.market.databinding.ItemAppDetailLabelsBindingImpl;
import com.mitanor.market.databinding.ItemAppDetailSpeedVersionBindingImpl;
import com.mitanor.market.databinding.ItemAppDetailVipTabBindingImpl;
import com.mitanor.market.databinding.ItemAppReplyBindingImpl;
import com.mitanor.market.databinding.ItemAttentionFriendBindingImpl;
import com.mitanor.market.databinding.ItemAttentionGameActivityBindingImpl;
import com.mitanor.market.databinding.ItemAttentionGameCouponsBindingImpl;
import com.mitanor.market.databinding.ItemAttentionGameGiftBindingImpl;
import com.mitanor.market.databinding.ItemAttentionGameSellAccountBindingImpl;
import com.mitanor.market.databinding.ItemAttentionGameServiceBindingImpl;

/**
 * Maps a numeric layout id and the tag found on the inflated root view to the binding class built
 * for that layout. The tag acts as a second check that the view really came from the layout the id
 * names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Public constant with value 3. Passed as layoutId to createBinding2 it lies outside 501 to 550,
   * so that call returns null rather than a binding.
   */
  public static final int LAYOUT_ID_3 = 3;

  // Creates the binding for internal layout ids 501 to 550 after checking the view's tag.
  public final ViewDataBinding createBinding2(DataBindingComponent bindingComponent, View v,
      int layoutId, Object tag) {
    // Each case pairs one id with one tag string and one binding class. Ids run consecutively
    // here, so an id moved to another layout needs its tag and class changed together, or the tag
    // check throws at inflation.
    switch(layoutId) {
      case 501: {
        // The literal is the receiver of equals, so a null tag gives false and ends in the
        // IllegalArgumentException below, never a NullPointerException. The match is exact: the
        // "layout/" prefix, the layout name and the "_0" suffix must all agree, and a tag for any
        // other layout is rejected even when the id is right.
        if ("layout/fragment_trading_attention_0".equals(tag)) {
          return new FragmentTradingAttentionBindingImpl(bindingComponent, v);
        }
        // Every case either returns a binding or throws, so no case can fall through into the next
        // one. A new case must keep both the return and the throw. The message includes the
        // received tag, which prints as "null" when the view carries no tag.
        throw new IllegalArgumentException("The tag for fragment_trading_attention is invalid. Received: " + tag);
      }
      case 502: {
        if ("layout/fragment_trading_dynamic_0".equals(tag)) {
          return new FragmentTradingDynamicBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_trading_dynamic is invalid. Received: " + tag);
      }
      case 503: {
        if ("layout/fragment_uninstall_app_0".equals(tag)) {
          return new FragmentUninstallAppBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_uninstall_app is invalid. Received: " + tag);
      }
      case 504: {
        if ("layout/fragment_up_all_home_0".equals(tag)) {
          return new FragmentUpAllHomeBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_up_all_home is invalid. Received: " + tag);
      }
      case 505: {
        if ("layout/fragment_up_attention_0".equals(tag)) {
          return new FragmentUpAttentionBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_up_attention is invalid. Received: " + tag);
      }
      case 506: {
        if ("layout/fragment_up_expert_0".equals(tag)) {
          return new FragmentUpExpertBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_up_expert is invalid. Received: " + tag);
      }
      case 507: {
        if ("layout/fragment_up_rank_home_0".equals(tag)) {
          return new FragmentUpRankHomeBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_up_rank_home is invalid. Received: " + tag);
      }
      case 508: {
        if ("layout/fragment_up_recommend_0".equals(tag)) {
          return new FragmentUpRecommendBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_up_recommend is invalid. Received: " + tag);
      }
      case 509: {
        if ("layout/fragment_up_res_classify_0".equals(tag)) {
          return new FragmentUpResClassifyBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_up_res_classify is invalid. Received: " + tag);
      }
      case 510: {
        if ("layout/fragment_up_res_detail_0".equals(tag)) {
          return new FragmentUpResDetailBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_up_res_detail is invalid. Received: " + tag);
      }
      case 511: {
        if ("layout/fragment_up_res_rank_list_0".equals(tag)) {
          return new FragmentUpResRankListBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_up_res_rank_list is invalid. Received: " + tag);
      }
      case 512: {
        if ("layout/fragment_up_res_remark_0".equals(tag)) {
          return new FragmentUpResRemarkBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_up_res_remark is invalid. Received: " + tag);
      }
      case 513: {
        if ("layout/fragment_up_res_search_0".equals(tag)) {
          return new FragmentUpResSearchBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_up_res_search is invalid. Received: " + tag);
      }
      case 514: {
        if ("layout/fragment_up_res_similarity_0".equals(tag)) {
          return new FragmentUpResSimilarityBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_up_res_similarity is invalid. Received: " + tag);
      }
      case 515: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case 516: {
        if ("layout/fragment_welfare_0".equals(tag)) {
          return new FragmentWelfareBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
      }
      case 517: {
        if ("layout/fragment_welfare_online_game_classify_0".equals(tag)) {
          return new FragmentWelfareOnlineGameClassifyBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare_online_game_classify is invalid. Received: " + tag);
      }
      case 518: {
        // The tag literal, the message and the class name all use the spelling fragmnet. The tag
        // is matched character for character against the view's tag, so renaming one of them alone
        // makes this case throw.
        if ("layout/fragmnet_before_special_0".equals(tag)) {
          return new FragmnetBeforeSpecialBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for fragmnet_before_special is invalid. Received: " + tag);
      }
      case 519: {
        if ("layout/include_app_toolbar_0".equals(tag)) {
          return new IncludeAppToolbarBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for include_app_toolbar is invalid. Received: " + tag);
      }
      case 520: {
        if ("layout/include_app_toolbar_common_0".equals(tag)) {
          return new IncludeAppToolbarCommonBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for include_app_toolbar_common is invalid. Received: " + tag);
      }
      case 521: {
        // Spelled attemtion in the tag, message and class alike. The exact-match rule means these
        // three must change together.
        if ("layout/include_attemtion_item_title_0".equals(tag)) {
          return new IncludeAttemtionItemTitleBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for include_attemtion_item_title is invalid. Received: " + tag);
      }
      case 522: {
        if ("layout/include_common_app_user_more_0".equals(tag)) {
          return new IncludeCommonAppUserMoreBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for include_common_app_user_more is invalid. Received: " + tag);
      }
      case 523: {
        if ("layout/include_common_user_discussion_more_0".equals(tag)) {
          return new IncludeCommonUserDiscussionMoreBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for include_common_user_discussion_more is invalid. Received: " + tag);
      }
      case 524: {
        if ("layout/include_common_user_more_0".equals(tag)) {
          return new IncludeCommonUserMoreBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for include_common_user_more is invalid. Received: " + tag);
      }
      case 525: {
        if ("layout/include_game_dynamic_srl_common_0".equals(tag)) {
          return new IncludeGameDynamicSrlCommonBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for include_game_dynamic_srl_common is invalid. Received: " + tag);
      }
      case 526: {
        if ("layout/include_rv_common_0".equals(tag)) {
          return new IncludeRvCommonBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for include_rv_common is invalid. Received: " + tag);
      }
      case 527: {
        if ("layout/include_search_toolbar_0".equals(tag)) {
          return new IncludeSearchToolbarBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for include_search_toolbar is invalid. Received: " + tag);
      }
      case 528: {
        if ("layout/include_srl_common_0".equals(tag)) {
          // Only the two include_srl_common layouts pass the view wrapped in a one-element array,
          // because their binding classes take an array of root views rather than a single view.
          // The array always holds exactly this view, so the binding sees one root.
          return new IncludeSrlCommonBindingImpl(bindingComponent, new View[]{v});
        }
        throw new IllegalArgumentException("The tag for include_srl_common is invalid. Received: " + tag);
      }
      case 529: {
        if ("layout/include_srl_common_zero_0".equals(tag)) {
          // Wrapped in a one-element array for the same reason as include_srl_common. Changing
          // either constructor between the single-view and array forms needs the matching change
          // here.
          return new IncludeSrlCommonZeroBindingImpl(bindingComponent, new View[]{v});
        }
        throw new IllegalArgumentException("The tag for include_srl_common_zero is invalid. Received: " + tag);
      }
      case 530: {
        if ("layout/item_ad_big_picture_0".equals(tag)) {
          return new ItemAdBigPictureBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_ad_big_picture is invalid. Received: " + tag);
      }
      case 531: {
        if ("layout/item_ad_game_download_0".equals(tag)) {
          return new ItemAdGameDownloadBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_ad_game_download is invalid. Received: " + tag);
      }
      case 532: {
        // Because equals is exact, item_ad_game_download_child cannot be taken for
        // item_ad_game_download, which shares its prefix. Each id accepts only its own tag.
        if ("layout/item_ad_game_download_child_0".equals(tag)) {
          return new ItemAdGameDownloadChildBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_ad_game_download_child is invalid. Received: " + tag);
      }
      case 533: {
        if ("layout/item_all_pictures_0".equals(tag)) {
          return new ItemAllPicturesBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_all_pictures is invalid. Received: " + tag);
      }
      case 534: {
        if ("layout/item_announcement_style_0".equals(tag)) {
          return new ItemAnnouncementStyleBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_announcement_style is invalid. Received: " + tag);
      }
      case 535: {
        if ("layout/item_app_detail_activitie_0".equals(tag)) {
          return new ItemAppDetailActivitieBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_app_detail_activitie is invalid. Received: " + tag);
      }
      case 536: {
        if ("layout/item_app_detail_amway_0".equals(tag)) {
          return new ItemAppDetailAmwayBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_app_detail_amway is invalid. Received: " + tag);
      }
      case 537: {
        if ("layout/item_app_detail_galler_0".equals(tag)) {
          return new ItemAppDetailGallerBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_app_detail_galler is invalid. Received: " + tag);
      }
      case 538: {
        // The exact equals keeps galler, galler_w and galler_w2 apart even though one name is a
        // prefix of the next. A galler_w2 tag reaching id 538 is rejected, not bound as galler_w.
        if ("layout/item_app_detail_galler_w_0".equals(tag)) {
          return new ItemAppDetailGallerWBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_app_detail_galler_w is invalid. Received: " + tag);
      }
      case 539: {
        if ("layout/item_app_detail_galler_w2_0".equals(tag)) {
          return new ItemAppDetailGallerW2BindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_app_detail_galler_w2 is invalid. Received: " + tag);
      }
      case 540: {
        if ("layout/item_app_detail_guide_0".equals(tag)) {
          return new ItemAppDetailGuideBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_app_detail_guide is invalid. Received: " + tag);
      }
      case 541: {
        if ("layout/item_app_detail_labels_0".equals(tag)) {
          return new ItemAppDetailLabelsBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_app_detail_labels is invalid. Received: " + tag);
      }
      case 542: {
        if ("layout/item_app_detail_speed_version_0".equals(tag)) {
          return new ItemAppDetailSpeedVersionBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_app_detail_speed_version is invalid. Received: " + tag);
      }
      case 543: {
        if ("layout/item_app_detail_vip_tab_0".equals(tag)) {
          return new ItemAppDetailVipTabBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_app_detail_vip_tab is invalid. Received: " + tag);
      }
      case 544: {
        if ("layout/item_app_reply_0".equals(tag)) {
          return new ItemAppReplyBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_app_reply is invalid. Received: " + tag);
      }
      case 545: {
        if ("layout/item_attention_friend_0".equals(tag)) {
          return new ItemAttentionFriendBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_attention_friend is invalid. Received: " + tag);
      }
      case 546: {
        if ("layout/item_attention_game_activity_0".equals(tag)) {
          return new ItemAttentionGameActivityBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_attention_game_activity is invalid. Received: " + tag);
      }
      case 547: {
        if ("layout/item_attention_game_coupons_0".equals(tag)) {
          return new ItemAttentionGameCouponsBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_attention_game_coupons is invalid. Received: " + tag);
      }
      case 548: {
        if ("layout/item_attention_game_gift_0".equals(tag)) {
          return new ItemAttentionGameGiftBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_attention_game_gift is invalid. Received: " + tag);
      }
      case 549: {
        if ("layout/item_attention_game_sell_account_0".equals(tag)) {
          return new ItemAttentionGameSellAccountBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_attention_game_sell_account is invalid. Received: " + tag);
      }
      case 550: {
        if ("layout/item_attention_game_service_0".equals(tag)) {
          return new ItemAttentionGameServiceBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for item_attention_game_service is invalid. Received: " + tag);
      }
    }
    // Ids outside 501 to 550 fall out of the switch and return null instead of throwing. A caller
    // must treat null as "not handled by this range", not as a failed tag check. Only a known id
    // with a wrong tag throws.
    return null;
  }

}
