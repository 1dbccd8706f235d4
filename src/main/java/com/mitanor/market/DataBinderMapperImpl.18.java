package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemRvOneDiscountRecommendChildBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineAppTypeBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineAppUpdateBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineBrandRankBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineCompanyBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineDynamicBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineDynamicHeaderBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineGameClassifyBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineGameDefaultStylesBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineGameEventBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineGameGiftBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineGameSpecialBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineNewGameDynamicBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineNewGameDynamicIndicatorBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineNewGameSpeedBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineRankingBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineRecentAppBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineSpeedBindingImpl;
import com.mitanor.market.databinding.ItemRvOnlineSpeedRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRvOpenServerBindingImpl;
import com.mitanor.market.databinding.ItemRvOtherVerBindingImpl;
import com.mitanor.market.databinding.ItemRvPermissionListBindingImpl;
import com.mitanor.market.databinding.ItemRvPermissionsBindingImpl;
import com.mitanor.market.databinding.ItemRvPersonalBgBindingImpl;
import com.mitanor.market.databinding.ItemRvPersonalCollectionBindingImpl;
import com.mitanor.market.databinding.ItemRvPersonalFollowBindingImpl;
import com.mitanor.market.databinding.ItemRvPersonalMessageBindingImpl;
import com.mitanor.market.databinding.ItemRvPersonalSpaceFolloewdCompanyBindingImpl;
import com.mitanor.market.databinding.ItemRvPersonalSpaceRemarkBindingImpl;
import com.mitanor.market.databinding.ItemRvPersonalSpaceRemarkReplyBindingImpl;
import com.mitanor.market.databinding.ItemRvPersonalSpaceReservationBindingImpl;
import com.mitanor.market.databinding.ItemRvPersonalSpaceUpResBindingImpl;
import com.mitanor.market.databinding.ItemRvPopupBrandModelFilterBindingImpl;
import com.mitanor.market.databinding.ItemRvPostsArchiveBindingImpl;
import com.mitanor.market.databinding.ItemRvPostsAuditFailBindingImpl;
import com.mitanor.market.databinding.ItemRvPostsDiscussionMultiBindingImpl;
import com.mitanor.market.databinding.ItemRvPostsDiscussionReplyMultiBindingImpl;
import com.mitanor.market.databinding.ItemRvPostsDraftBindingImpl;
import com.mitanor.market.databinding.ItemRvPostsMyArchiveGameBindingImpl;
import com.mitanor.market.databinding.ItemRvPostsUpResSearchBindingImpl;
import com.mitanor.market.databinding.ItemRvPpssppPostShaderSelectedBindingImpl;
import com.mitanor.market.databinding.ItemRvPpssppPostShaderSettingBindingImpl;
import com.mitanor.market.databinding.ItemRvQqGroupBindingImpl;
import com.mitanor.market.databinding.ItemRvQuestDetailAnswerItemBindingImpl;
import com.mitanor.market.databinding.ItemRvRankGridBindingImpl;
import com.mitanor.market.databinding.ItemRvRankHorBindingImpl;
import com.mitanor.market.databinding.ItemRvRankYuyueBindingImpl;
import com.mitanor.market.databinding.ItemRvRecommendStyleBindingImpl;
import com.mitanor.market.databinding.ItemRvRecommendUserRankItemBindingImpl;
import com.mitanor.market.databinding.ItemRvRecordBuyBindingImpl;

/**
 * Maps an integer layout id to the binding class for that layout. Three things must agree for each
 * entry: the id, the tag string, and the class that is instantiated. Changing one without the
 * others either throws on a valid view or builds the wrong binding for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Being public, static, final and initialized with a literal, this is a compile-time constant,
   * so other classes that read it get the value copied in when they are compiled. Changing it
   * without recompiling those classes leaves them holding the old value.
   */
  public static final int MAPPER_CONSTANT = 12;

  /**
   * Creates the binding for layout ids 951 to 1000, after checking that the view's tag matches the layout.
   */
  public final ViewDataBinding createBindingForLayout2(DataBindingComponent bindingComponent,
                                                       View view, int layoutId, Object tag) {
    // Each case returns or throws, so control never falls through into the next id's check. A new
    // case added without its own return would run the following case's tag test against the wrong
    // layout. Any id not listed here, for example 950 or 1001, skips every case.
    switch (layoutId) {
      case 951:
        // Calling equals on the literal keeps a null tag from throwing NullPointerException. A
        // null tag fails the comparison and ends up in the IllegalArgumentException below instead.
        // The match is exact and case-sensitive: only the "_0" form of the tag is accepted, so a
        // tag with any other suffix for the same layout name is rejected.
        if (!"layout/item_rv_one_discount_recommend_child_0".equals(tag)) {
          // The message joins the received tag by string concatenation, so a null tag prints as
          // "null" rather than failing a second time. It names the expected layout without the
          // "layout/" prefix or the "_0" suffix.
          throw new IllegalArgumentException("The tag for item_rv_one_discount_recommend_child is invalid. Received: " + tag);
        }
        // A binding is constructed only after the tag has matched, so a mismatched view never
        // reaches the binding constructor.
        return new ItemRvOneDiscountRecommendChildBindingImpl(bindingComponent, view);
      case 952:
        if (!"layout/item_rv_online_app_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_app_type is invalid. Received: " + tag);
        }
        return new ItemRvOnlineAppTypeBindingImpl(bindingComponent, view);
      case 953:
        if (!"layout/item_rv_online_app_update_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_app_update is invalid. Received: " + tag);
        }
        return new ItemRvOnlineAppUpdateBindingImpl(bindingComponent, view);
      case 954:
        if (!"layout/item_rv_online_brand_rank_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_brand_rank is invalid. Received: " + tag);
        }
        return new ItemRvOnlineBrandRankBindingImpl(bindingComponent, view);
      case 955:
        if (!"layout/item_rv_online_company_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_company is invalid. Received: " + tag);
        }
        return new ItemRvOnlineCompanyBindingImpl(bindingComponent, view);
      case 956:
        if (!"layout/item_rv_online_dynamic_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_dynamic is invalid. Received: " + tag);
        }
        return new ItemRvOnlineDynamicBindingImpl(bindingComponent, view);
      case 957:
        if (!"layout/item_rv_online_dynamic_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_dynamic_header is invalid. Received: " + tag);
        }
        return new ItemRvOnlineDynamicHeaderBindingImpl(bindingComponent, view);
      case 958:
        if (!"layout/item_rv_online_game_classify_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_game_classify is invalid. Received: " + tag);
        }
        return new ItemRvOnlineGameClassifyBindingImpl(bindingComponent, view);
      case 959:
        if (!"layout/item_rv_online_game_default_styles_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_game_default_styles is invalid. Received: " + tag);
        }
        return new ItemRvOnlineGameDefaultStylesBindingImpl(bindingComponent, view);
      case 960:
        if (!"layout/item_rv_online_game_event_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_game_event is invalid. Received: " + tag);
        }
        return new ItemRvOnlineGameEventBindingImpl(bindingComponent, view);
      case 961:
        if (!"layout/item_rv_online_game_gift_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_game_gift is invalid. Received: " + tag);
        }
        return new ItemRvOnlineGameGiftBindingImpl(bindingComponent, view);
      case 962:
        if (!"layout/item_rv_online_game_special_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_game_special is invalid. Received: " + tag);
        }
        return new ItemRvOnlineGameSpecialBindingImpl(bindingComponent, view);
      case 963:
        if (!"layout/item_rv_online_new_game_dynamic_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_new_game_dynamic is invalid. Received: " + tag);
        }
        return new ItemRvOnlineNewGameDynamicBindingImpl(bindingComponent, view);
      case 964:
        if (!"layout/item_rv_online_new_game_dynamic_indicator_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_new_game_dynamic_indicator is invalid. Received: " + tag);
        }
        return new ItemRvOnlineNewGameDynamicIndicatorBindingImpl(bindingComponent, view);
      case 965:
        if (!"layout/item_rv_online_new_game_speed_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_new_game_speed is invalid. Received: " + tag);
        }
        return new ItemRvOnlineNewGameSpeedBindingImpl(bindingComponent, view);
      case 966:
        if (!"layout/item_rv_online_ranking_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_ranking is invalid. Received: " + tag);
        }
        return new ItemRvOnlineRankingBindingImpl(bindingComponent, view);
      case 967:
        if (!"layout/item_rv_online_recent_app_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_recent_app is invalid. Received: " + tag);
        }
        return new ItemRvOnlineRecentAppBindingImpl(bindingComponent, view);
      case 968:
        if (!"layout/item_rv_online_speed_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_speed is invalid. Received: " + tag);
        }
        return new ItemRvOnlineSpeedBindingImpl(bindingComponent, view);
      case 969:
        if (!"layout/item_rv_online_speed_recommend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_online_speed_recommend is invalid. Received: " + tag);
        }
        return new ItemRvOnlineSpeedRecommendBindingImpl(bindingComponent, view);
      case 970:
        if (!"layout/item_rv_open_server_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_open_server is invalid. Received: " + tag);
        }
        return new ItemRvOpenServerBindingImpl(bindingComponent, view);
      case 971:
        if (!"layout/item_rv_other_ver_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_other_ver is invalid. Received: " + tag);
        }
        return new ItemRvOtherVerBindingImpl(bindingComponent, view);
      case 972:
        if (!"layout/item_rv_permission_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_permission_list is invalid. Received: " + tag);
        }
        return new ItemRvPermissionListBindingImpl(bindingComponent, view);
      case 973:
        if (!"layout/item_rv_permissions_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_permissions is invalid. Received: " + tag);
        }
        return new ItemRvPermissionsBindingImpl(bindingComponent, view);
      case 974:
        if (!"layout/item_rv_personal_bg_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_personal_bg is invalid. Received: " + tag);
        }
        return new ItemRvPersonalBgBindingImpl(bindingComponent, view);
      case 975:
        if (!"layout/item_rv_personal_collection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_personal_collection is invalid. Received: " + tag);
        }
        return new ItemRvPersonalCollectionBindingImpl(bindingComponent, view);
      case 976:
        if (!"layout/item_rv_personal_follow_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_personal_follow is invalid. Received: " + tag);
        }
        return new ItemRvPersonalFollowBindingImpl(bindingComponent, view);
      case 977:
        if (!"layout/item_rv_personal_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_personal_message is invalid. Received: " + tag);
        }
        return new ItemRvPersonalMessageBindingImpl(bindingComponent, view);
      case 978:
        // The tag and the class name both carry the spelling "folloewd". The check compares the
        // string exactly, so this spelling must stay identical in both places for the view to be
        // accepted.
        if (!"layout/item_rv_personal_space_folloewd_company_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_personal_space_folloewd_company is invalid. Received: " + tag);
        }
        return new ItemRvPersonalSpaceFolloewdCompanyBindingImpl(bindingComponent, view);
      case 979:
        if (!"layout/item_rv_personal_space_remark_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_personal_space_remark is invalid. Received: " + tag);
        }
        return new ItemRvPersonalSpaceRemarkBindingImpl(bindingComponent, view);
      case 980:
        if (!"layout/item_rv_personal_space_remark_reply_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_personal_space_remark_reply is invalid. Received: " + tag);
        }
        return new ItemRvPersonalSpaceRemarkReplyBindingImpl(bindingComponent, view);
      case 981:
        if (!"layout/item_rv_personal_space_reservation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_personal_space_reservation is invalid. Received: " + tag);
        }
        return new ItemRvPersonalSpaceReservationBindingImpl(bindingComponent, view);
      case 982:
        if (!"layout/item_rv_personal_space_up_res_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_personal_space_up_res is invalid. Received: " + tag);
        }
        return new ItemRvPersonalSpaceUpResBindingImpl(bindingComponent, view);
      case 983:
        if (!"layout/item_rv_popup_brand_model_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_popup_brand_model_filter is invalid. Received: " + tag);
        }
        return new ItemRvPopupBrandModelFilterBindingImpl(bindingComponent, view);
      case 984:
        if (!"layout/item_rv_posts_archive_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_posts_archive is invalid. Received: " + tag);
        }
        return new ItemRvPostsArchiveBindingImpl(bindingComponent, view);
      case 985:
        if (!"layout/item_rv_posts_audit_fail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_posts_audit_fail is invalid. Received: " + tag);
        }
        return new ItemRvPostsAuditFailBindingImpl(bindingComponent, view);
      case 986:
        if (!"layout/item_rv_posts_discussion_multi_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_posts_discussion_multi is invalid. Received: " + tag);
        }
        return new ItemRvPostsDiscussionMultiBindingImpl(bindingComponent, view);
      case 987:
        if (!"layout/item_rv_posts_discussion_reply_multi_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_posts_discussion_reply_multi is invalid. Received: " + tag);
        }
        return new ItemRvPostsDiscussionReplyMultiBindingImpl(bindingComponent, view);
      case 988:
        if (!"layout/item_rv_posts_draft_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_posts_draft is invalid. Received: " + tag);
        }
        return new ItemRvPostsDraftBindingImpl(bindingComponent, view);
      case 989:
        if (!"layout/item_rv_posts_my_archive_game_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_posts_my_archive_game is invalid. Received: " + tag);
        }
        return new ItemRvPostsMyArchiveGameBindingImpl(bindingComponent, view);
      case 990:
        if (!"layout/item_rv_posts_up_res_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_posts_up_res_search is invalid. Received: " + tag);
        }
        return new ItemRvPostsUpResSearchBindingImpl(bindingComponent, view);
      case 991:
        if (!"layout/item_rv_ppsspp_post_shader_selected_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_ppsspp_post_shader_selected is invalid. Received: " + tag);
        }
        return new ItemRvPpssppPostShaderSelectedBindingImpl(bindingComponent, view);
      case 992:
        if (!"layout/item_rv_ppsspp_post_shader_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_ppsspp_post_shader_setting is invalid. Received: " + tag);
        }
        return new ItemRvPpssppPostShaderSettingBindingImpl(bindingComponent, view);
      case 993:
        if (!"layout/item_rv_qq_group_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_qq_group is invalid. Received: " + tag);
        }
        return new ItemRvQqGroupBindingImpl(bindingComponent, view);
      case 994:
        if (!"layout/item_rv_quest_detail_answer_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_quest_detail_answer_item is invalid. Received: " + tag);
        }
        return new ItemRvQuestDetailAnswerItemBindingImpl(bindingComponent, view);
      case 995:
        if (!"layout/item_rv_rank_grid_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_rank_grid is invalid. Received: " + tag);
        }
        return new ItemRvRankGridBindingImpl(bindingComponent, view);
      case 996:
        if (!"layout/item_rv_rank_hor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_rank_hor is invalid. Received: " + tag);
        }
        return new ItemRvRankHorBindingImpl(bindingComponent, view);
      case 997:
        if (!"layout/item_rv_rank_yuyue_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_rank_yuyue is invalid. Received: " + tag);
        }
        return new ItemRvRankYuyueBindingImpl(bindingComponent, view);
      case 998:
        if (!"layout/item_rv_recommend_style_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_recommend_style is invalid. Received: " + tag);
        }
        return new ItemRvRecommendStyleBindingImpl(bindingComponent, view);
      case 999:
        if (!"layout/item_rv_recommend_user_rank_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_recommend_user_rank_item is invalid. Received: " + tag);
        }
        return new ItemRvRecommendUserRankItemBindingImpl(bindingComponent, view);
      // This is the highest id the method handles. Ids 951 through 1000 are covered here with no
      // gaps, one layout each.
      case 1000:
        if (!"layout/item_rv_record_buy_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_record_buy is invalid. Received: " + tag);
        }
        return new ItemRvRecordBuyBindingImpl(bindingComponent, view);
    }
    // Unknown ids return null rather than throwing, so a caller can tell "this method has no entry
    // for the id" apart from "the id is known but the view's tag is wrong". Callers must check for
    // null before using the result.
    return null;
  }
}
