package com.mitanor.market;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemTradingDatailPicBindingImpl;
import com.mitanor.market.databinding.ItemTradingPopBindingImpl;
import com.mitanor.market.databinding.ItemTradingRecommendGameBindingImpl;
import com.mitanor.market.databinding.ItemTradingReplyBindingImpl;
import com.mitanor.market.databinding.ItemVfActivityTitleBindingImpl;
import com.mitanor.market.databinding.ItemVfAnnouncementBindingImpl;
import com.mitanor.market.databinding.ItemVideoStyleBindingImpl;
import com.mitanor.market.databinding.ItemWeekGameStyleBindingImpl;
import com.mitanor.market.databinding.ItemWelfareActivitieBindingImpl;
import com.mitanor.market.databinding.ItemWelfareBindingImpl;
import com.mitanor.market.databinding.ItemWelfareCategoriesBindingImpl;
import com.mitanor.market.databinding.ItemWelfareGroudFiveBindingImpl;
import com.mitanor.market.databinding.ItemWelfareNewGiftBindingImpl;
import com.mitanor.market.databinding.ItemWelfareRoundBindingImpl;
import com.mitanor.market.databinding.ItemWelfareSpeedBindingImpl;
import com.mitanor.market.databinding.ItemWelfareSvipBindingImpl;
import com.mitanor.market.databinding.ItemWelfareTabBindingImpl;
import com.mitanor.market.databinding.ItemWelfareTitleBindingImpl;
import com.mitanor.market.databinding.ItemWelfareWeekGameBindingImpl;
import com.mitanor.market.databinding.ItemWelfareZeroCouponBindingImpl;
import com.mitanor.market.databinding.ItenRvRedemptionBindingImpl;
import com.mitanor.market.databinding.LayoutAnswerDetailRewardUserListBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailActivityBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailAdBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailCollectionBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailEditDescBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailGameInfoBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailGameIntroBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailHelpBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailOfficialTrendBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailOtherVersionsBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailQqGroupBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailRelatedGamesBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailSimilarGamesBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailSkeletonBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailSpeedVersionsBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailTopBannerBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailUpdateDescBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailVideoCoverBindingImpl;
import com.mitanor.market.databinding.LayoutAppDetailVipBindingImpl;
import com.mitanor.market.databinding.LayoutAppVersionInformationBindingImpl;
import com.mitanor.market.databinding.LayoutAttentionPopwindowBindingImpl;
import com.mitanor.market.databinding.LayoutBtWelfareBindingImpl;
import com.mitanor.market.databinding.LayoutCommunityAttentionNotFollowBindingImpl;
import com.mitanor.market.databinding.LayoutCommunityAttentionNotLoginBindingImpl;
import com.mitanor.market.databinding.LayoutDialogSelectVideoTypeBindingImpl;
import com.mitanor.market.databinding.LayoutDownloadFloatingTopWarnBindingImpl;
import com.mitanor.market.databinding.LayoutGameLabelBindingImpl;
import com.mitanor.market.databinding.LayoutGamePropertiesBindingImpl;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsAppBindingImpl;

/**
 * This class is a DataBinderMapper that turns an internal layout id plus an inflated view's tag
 * into the matching generated binding. It holds no state of its own, and the lookup depends only
 * on the arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ID_17 = 17;

  // Creates the binding for internal layout ids 1151..1200 after checking the view's tag.
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case pairs one internal id with exactly one tag string and one binding class. If two
    // cases swapped their ids, views of both layouts would fail the tag check and throw. Keep the
    // id, the tag literal and the class in step when adding or moving a case. Duplicate case
    // labels are rejected by the compiler, so each id can appear only once.
    switch(internalId)  {
          // This is the lowest id handled here. Any id below it returns null from the default
          // branch.
          case  1151: {
            // The string literal is the receiver of equals, so a null tag just fails the match and
            // reaches the throw below, with the message reading "Received: null", instead of
            // raising a NullPointerException. The comparison is exact and case-sensitive. Only the
            // tag ending in "_0" is accepted; any other suffix or spelling for this layout throws.
            if ("layout/item_trading_datail_pic_0".equals(tag)) {
              // A new binding instance is created on every call that matches. Nothing is cached or
              // reused here, so two calls with the same view produce two distinct bindings.
              return new ItemTradingDatailPicBindingImpl(component, view);
            }
            // A recognised id with the wrong tag fails here rather than falling through to the
            // default. Building a binding over a view tree from another layout would bind against
            // views that are not there. Every case from 1151 to 1200 follows this same
            // match-or-throw pattern.
            throw new IllegalArgumentException("The tag for item_trading_datail_pic is invalid. Received: " + tag);
          }
          case  1152: {
            if ("layout/item_trading_pop_0".equals(tag)) {
              return new ItemTradingPopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_trading_pop is invalid. Received: " + tag);
          }
          case  1153: {
            if ("layout/item_trading_recommend_game_0".equals(tag)) {
              return new ItemTradingRecommendGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_trading_recommend_game is invalid. Received: " + tag);
          }
          case  1154: {
            if ("layout/item_trading_reply_0".equals(tag)) {
              return new ItemTradingReplyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_trading_reply is invalid. Received: " + tag);
          }
          case  1155: {
            if ("layout/item_vf_activity_title_0".equals(tag)) {
              return new ItemVfActivityTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_vf_activity_title is invalid. Received: " + tag);
          }
          case  1156: {
            if ("layout/item_vf_announcement_0".equals(tag)) {
              return new ItemVfAnnouncementBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_vf_announcement is invalid. Received: " + tag);
          }
          case  1157: {
            if ("layout/item_video_style_0".equals(tag)) {
              return new ItemVideoStyleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_video_style is invalid. Received: " + tag);
          }
          case  1158: {
            if ("layout/item_week_game_style_0".equals(tag)) {
              return new ItemWeekGameStyleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_week_game_style is invalid. Received: " + tag);
          }
          case  1159: {
            if ("layout/item_welfare_0".equals(tag)) {
              return new ItemWelfareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_welfare is invalid. Received: " + tag);
          }
          case  1160: {
            // The tag is compared verbatim, so this spelling must equal the one stored on the
            // inflated view. A corrected spelling here alone would reject every such view.
            if ("layout/item_welfare_activitie_0".equals(tag)) {
              return new ItemWelfareActivitieBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_welfare_activitie is invalid. Received: " + tag);
          }
          case  1161: {
            if ("layout/item_welfare_categories_0".equals(tag)) {
              return new ItemWelfareCategoriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_welfare_categories is invalid. Received: " + tag);
          }
          case  1162: {
            // The spelling of this tag must stay exactly as written to match the view's tag. The
            // error message below repeats the same layout name, so keep the two in step.
            if ("layout/item_welfare_groud_five_0".equals(tag)) {
              return new ItemWelfareGroudFiveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_welfare_groud_five is invalid. Received: " + tag);
          }
          case  1163: {
            if ("layout/item_welfare_new_gift_0".equals(tag)) {
              return new ItemWelfareNewGiftBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_welfare_new_gift is invalid. Received: " + tag);
          }
          case  1164: {
            if ("layout/item_welfare_round_0".equals(tag)) {
              return new ItemWelfareRoundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_welfare_round is invalid. Received: " + tag);
          }
          case  1165: {
            if ("layout/item_welfare_speed_0".equals(tag)) {
              return new ItemWelfareSpeedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_welfare_speed is invalid. Received: " + tag);
          }
          case  1166: {
            if ("layout/item_welfare_svip_0".equals(tag)) {
              return new ItemWelfareSvipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_welfare_svip is invalid. Received: " + tag);
          }
          case  1167: {
            if ("layout/item_welfare_tab_0".equals(tag)) {
              return new ItemWelfareTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_welfare_tab is invalid. Received: " + tag);
          }
          case  1168: {
            if ("layout/item_welfare_title_0".equals(tag)) {
              return new ItemWelfareTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_welfare_title is invalid. Received: " + tag);
          }
          case  1169: {
            if ("layout/item_welfare_week_game_0".equals(tag)) {
              return new ItemWelfareWeekGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_welfare_week_game is invalid. Received: " + tag);
          }
          case  1170: {
            if ("layout/item_welfare_zero_coupon_0".equals(tag)) {
              return new ItemWelfareZeroCouponBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_welfare_zero_coupon is invalid. Received: " + tag);
          }
          case  1171: {
            // The tag literal, the class name and the error message all share this spelling.
            // Renaming the layout in one place without the others makes the equals check fail, and
            // every view of this layout would throw.
            if ("layout/iten_rv_redemption_0".equals(tag)) {
              return new ItenRvRedemptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for iten_rv_redemption is invalid. Received: " + tag);
          }
          case  1172: {
            if ("layout/layout_answer_detail_reward_user_list_0".equals(tag)) {
              return new LayoutAnswerDetailRewardUserListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_answer_detail_reward_user_list is invalid. Received: " + tag);
          }
          case  1173: {
            if ("layout/layout_app_detail_activity_0".equals(tag)) {
              return new LayoutAppDetailActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_activity is invalid. Received: " + tag);
          }
          case  1174: {
            if ("layout/layout_app_detail_ad_0".equals(tag)) {
              return new LayoutAppDetailAdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_ad is invalid. Received: " + tag);
          }
          case  1175: {
            if ("layout/layout_app_detail_collection_0".equals(tag)) {
              return new LayoutAppDetailCollectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_collection is invalid. Received: " + tag);
          }
          case  1176: {
            if ("layout/layout_app_detail_edit_desc_0".equals(tag)) {
              return new LayoutAppDetailEditDescBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_edit_desc is invalid. Received: " + tag);
          }
          case  1177: {
            if ("layout/layout_app_detail_game_info_0".equals(tag)) {
              return new LayoutAppDetailGameInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_game_info is invalid. Received: " + tag);
          }
          case  1178: {
            if ("layout/layout_app_detail_game_intro_0".equals(tag)) {
              return new LayoutAppDetailGameIntroBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_game_intro is invalid. Received: " + tag);
          }
          case  1179: {
            if ("layout/layout_app_detail_help_0".equals(tag)) {
              return new LayoutAppDetailHelpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_help is invalid. Received: " + tag);
          }
          case  1180: {
            if ("layout/layout_app_detail_official_trend_0".equals(tag)) {
              return new LayoutAppDetailOfficialTrendBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_official_trend is invalid. Received: " + tag);
          }
          case  1181: {
            if ("layout/layout_app_detail_other_versions_0".equals(tag)) {
              return new LayoutAppDetailOtherVersionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_other_versions is invalid. Received: " + tag);
          }
          case  1182: {
            if ("layout/layout_app_detail_qq_group_0".equals(tag)) {
              return new LayoutAppDetailQqGroupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_qq_group is invalid. Received: " + tag);
          }
          case  1183: {
            if ("layout/layout_app_detail_related_games_0".equals(tag)) {
              return new LayoutAppDetailRelatedGamesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_related_games is invalid. Received: " + tag);
          }
          case  1184: {
            if ("layout/layout_app_detail_similar_games_0".equals(tag)) {
              return new LayoutAppDetailSimilarGamesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_similar_games is invalid. Received: " + tag);
          }
          case  1185: {
            if ("layout/layout_app_detail_skeleton_0".equals(tag)) {
              return new LayoutAppDetailSkeletonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_skeleton is invalid. Received: " + tag);
          }
          case  1186: {
            if ("layout/layout_app_detail_speed_versions_0".equals(tag)) {
              return new LayoutAppDetailSpeedVersionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_speed_versions is invalid. Received: " + tag);
          }
          case  1187: {
            if ("layout/layout_app_detail_top_banner_0".equals(tag)) {
              return new LayoutAppDetailTopBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_top_banner is invalid. Received: " + tag);
          }
          case  1188: {
            if ("layout/layout_app_detail_update_desc_0".equals(tag)) {
              return new LayoutAppDetailUpdateDescBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_update_desc is invalid. Received: " + tag);
          }
          case  1189: {
            if ("layout/layout_app_detail_video_cover_0".equals(tag)) {
              return new LayoutAppDetailVideoCoverBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_video_cover is invalid. Received: " + tag);
          }
          case  1190: {
            if ("layout/layout_app_detail_vip_0".equals(tag)) {
              return new LayoutAppDetailVipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_detail_vip is invalid. Received: " + tag);
          }
          case  1191: {
            if ("layout/layout_app_version_information_0".equals(tag)) {
              // Unlike every other case, this binding's constructor takes an array of root views,
              // so the single view is wrapped in a one-element array. Passing the view directly as
              // the other cases do would not match that constructor. A tag of another form would
              // still be rejected by the check above.
              return new LayoutAppVersionInformationBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for layout_app_version_information is invalid. Received: " + tag);
          }
          case  1192: {
            if ("layout/layout_attention_popwindow_0".equals(tag)) {
              return new LayoutAttentionPopwindowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_attention_popwindow is invalid. Received: " + tag);
          }
          case  1193: {
            if ("layout/layout_bt_welfare_0".equals(tag)) {
              return new LayoutBtWelfareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_bt_welfare is invalid. Received: " + tag);
          }
          case  1194: {
            if ("layout/layout_community_attention_not_follow_0".equals(tag)) {
              return new LayoutCommunityAttentionNotFollowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_community_attention_not_follow is invalid. Received: " + tag);
          }
          case  1195: {
            if ("layout/layout_community_attention_not_login_0".equals(tag)) {
              return new LayoutCommunityAttentionNotLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_community_attention_not_login is invalid. Received: " + tag);
          }
          case  1196: {
            if ("layout/layout_dialog_select_video_type_0".equals(tag)) {
              return new LayoutDialogSelectVideoTypeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_dialog_select_video_type is invalid. Received: " + tag);
          }
          case  1197: {
            if ("layout/layout_download_floating_top_warn_0".equals(tag)) {
              return new LayoutDownloadFloatingTopWarnBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_download_floating_top_warn is invalid. Received: " + tag);
          }
          case  1198: {
            if ("layout/layout_game_label_0".equals(tag)) {
              return new LayoutGameLabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_game_label is invalid. Received: " + tag);
          }
          case  1199: {
            if ("layout/layout_game_properties_0".equals(tag)) {
              return new LayoutGamePropertiesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_game_properties is invalid. Received: " + tag);
          }
          // This is the highest id handled here. Any id above it returns null from the default
          // branch.
          case  1200: {
            if ("layout/layout_item_rv_community_posts_app_0".equals(tag)) {
              return new LayoutItemRvCommunityPostsAppBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_rv_community_posts_app is invalid. Received: " + tag);
          }
          // An id outside 1151..1200 returns null instead of throwing. A null result means this
          // method has no case for the id, while an exception means the id is known but the view's
          // tag disagrees with it. Callers can tell the two apart only by that difference.
          default:
            return null;
    }
  }
}
