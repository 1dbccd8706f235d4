package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsArchiveBindingImpl;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsCollectionBindingImpl;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsForwardPostsDeletedBindingImpl;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsForwardPostsImagesBindingImpl;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBindingImpl;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsForwardPostsVideoBindingImpl;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsOutSiteVideoBindingImpl;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsReplyHiddenBindingImpl;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsUpResBindingImpl;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsVideoBindingImpl;
import com.mitanor.market.databinding.LayoutJ2mePhonePadBindingImpl;
import com.mitanor.market.databinding.LayoutOnlineRankingBindingImpl;
import com.mitanor.market.databinding.LayoutPostersPopwindowBindingImpl;
import com.mitanor.market.databinding.LayoutPostsDetailsFailedBindingImpl;
import com.mitanor.market.databinding.LayoutPostsDetailsRemarkBottomBindingImpl;
import com.mitanor.market.databinding.LayoutPostsDetailsRemarkListBindingImpl;
import com.mitanor.market.databinding.LayoutPostsDetailsRemarkTopBindingImpl;
import com.mitanor.market.databinding.LayoutPostsDetailsToolbarBindingImpl;
import com.mitanor.market.databinding.LayoutSimulatorAutoLoadSettingHeaderBindingImpl;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBindingImpl;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBindingLandImpl;
import com.mitanor.market.databinding.LayoutSimulatorGameLoadingBindingImpl;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBindingImpl;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBindingLandImpl;
import com.mitanor.market.databinding.LayoutSingleGameDetailTopBindingImpl;
import com.mitanor.market.databinding.LayoutTradingTopTabBindingImpl;
import com.mitanor.market.databinding.LayoutUpAppVersionInformationBindingImpl;
import com.mitanor.market.databinding.LayoutVideoTrimmerViewBindingImpl;
import com.mitanor.market.databinding.LayoutWlanAddressBarBindingImpl;
import com.mitanor.market.databinding.LayoutWlanConnectedClientsBindingImpl;
import com.mitanor.market.databinding.LayoutWlanJoinActionsBindingImpl;
import com.mitanor.market.databinding.LayoutWlanQrCardBindingImpl;
import com.mitanor.market.databinding.LayoutWlanWaitingClientBindingImpl;
import com.mitanor.market.databinding.NewItemRvCommunityPostsTitleBindingImpl;
import com.mitanor.market.databinding.PartAddImgsBindingImpl;
import com.mitanor.market.databinding.PartDetailScoreBindingImpl;
import com.mitanor.market.databinding.PartPhoneAuthBindingImpl;
import com.mitanor.market.databinding.PartRemarkListImgsBindingImpl;
import com.mitanor.market.databinding.PartRemarkReplyListBindingImpl;
import com.mitanor.market.databinding.PartTablayoutViewpagerBindingImpl;
import com.mitanor.market.databinding.PopupwindowCollectionEditBindingImpl;
import com.mitanor.market.databinding.PopupwindowLayoutBrandModelFilterBindingImpl;
import com.mitanor.market.databinding.PopupwindowRemarkEditBindingImpl;

/**
 * Maps a layout id and the tag found on an inflated root view to the binding class for that
 * layout. Each case pairs one id with one or two exact tag strings; the tag text must match
 * character for character, including the "layout/" or "layout-land/" prefix and the "_0" suffix.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_COUNT = 18;

  /**
   * Returns a new binding for a known id and matching tag, throws IllegalArgumentException for a
   * known id whose tag does not match, and returns null for any id not listed. A null tag never
   * matches, because each check calls equals on the string literal, so a known id with a null tag
   * throws rather than failing with a NullPointerException.
   */
  public final ViewDataBinding getLayoutBinder(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Case values run without gaps from 1201 to 1241, one per layout. Renumbering a case without
    // changing the callers that pass these ids sends them to the null return instead of a binding.
    switch(layoutId) {
      case 1201:
        // The tag is compared before the binding is built, so a view inflated from a different
        // layout is rejected here rather than bound with the wrong class.
        if ("layout/layout_item_rv_community_posts_archive_0".equals(tag)) {
          return new LayoutItemRvCommunityPostsArchiveBindingImpl(component, view);
        }
        // The message names the layout and echoes the tag that was received, which is the quickest
        // way to tell which layout was actually inflated.
        throw new IllegalArgumentException("The tag for layout_item_rv_community_posts_archive is invalid. Received: " + tag);
      case 1202:
        if ("layout/layout_item_rv_community_posts_collection_0".equals(tag)) {
          return new LayoutItemRvCommunityPostsCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rv_community_posts_collection is invalid. Received: " + tag);
      case 1203:
        if ("layout/layout_item_rv_community_posts_forward_posts_deleted_0".equals(tag)) {
          return new LayoutItemRvCommunityPostsForwardPostsDeletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rv_community_posts_forward_posts_deleted is invalid. Received: " + tag);
      case 1204:
        if ("layout/layout_item_rv_community_posts_forward_posts_images_0".equals(tag)) {
          return new LayoutItemRvCommunityPostsForwardPostsImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rv_community_posts_forward_posts_images is invalid. Received: " + tag);
      case 1205:
        if ("layout/layout_item_rv_community_posts_forward_posts_out_site_video_0".equals(tag)) {
          return new LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rv_community_posts_forward_posts_out_site_video is invalid. Received: " + tag);
      case 1206:
        if ("layout/layout_item_rv_community_posts_forward_posts_video_0".equals(tag)) {
          return new LayoutItemRvCommunityPostsForwardPostsVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rv_community_posts_forward_posts_video is invalid. Received: " + tag);
      case 1207:
        if ("layout/layout_item_rv_community_posts_out_site_video_0".equals(tag)) {
          return new LayoutItemRvCommunityPostsOutSiteVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rv_community_posts_out_site_video is invalid. Received: " + tag);
      case 1208:
        if ("layout/layout_item_rv_community_posts_reply_hidden_0".equals(tag)) {
          return new LayoutItemRvCommunityPostsReplyHiddenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rv_community_posts_reply_hidden is invalid. Received: " + tag);
      case 1209:
        if ("layout/layout_item_rv_community_posts_up_res_0".equals(tag)) {
          return new LayoutItemRvCommunityPostsUpResBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rv_community_posts_up_res is invalid. Received: " + tag);
      case 1210:
        if ("layout/layout_item_rv_community_posts_video_0".equals(tag)) {
          return new LayoutItemRvCommunityPostsVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rv_community_posts_video is invalid. Received: " + tag);
      case 1211:
        if ("layout/layout_j2me_phone_pad_0".equals(tag)) {
          return new LayoutJ2mePhonePadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_j2me_phone_pad is invalid. Received: " + tag);
      case 1212:
        if ("layout/layout_online_ranking_0".equals(tag)) {
          return new LayoutOnlineRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_online_ranking is invalid. Received: " + tag);
      case 1213:
        if ("layout/layout_posters_popwindow_0".equals(tag)) {
          return new LayoutPostersPopwindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_posters_popwindow is invalid. Received: " + tag);
      case 1214:
        if ("layout/layout_posts_details_failed_0".equals(tag)) {
          return new LayoutPostsDetailsFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_posts_details_failed is invalid. Received: " + tag);
      case 1215:
        if ("layout/layout_posts_details_remark_bottom_0".equals(tag)) {
          return new LayoutPostsDetailsRemarkBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_posts_details_remark_bottom is invalid. Received: " + tag);
      case 1216:
        if ("layout/layout_posts_details_remark_list_0".equals(tag)) {
          return new LayoutPostsDetailsRemarkListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_posts_details_remark_list is invalid. Received: " + tag);
      case 1217:
        if ("layout/layout_posts_details_remark_top_0".equals(tag)) {
          return new LayoutPostsDetailsRemarkTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_posts_details_remark_top is invalid. Received: " + tag);
      case 1218:
        if ("layout/layout_posts_details_toolbar_0".equals(tag)) {
          return new LayoutPostsDetailsToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_posts_details_toolbar is invalid. Received: " + tag);
      case 1219:
        if ("layout/layout_simulator_auto_load_setting_header_0".equals(tag)) {
          return new LayoutSimulatorAutoLoadSettingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simulator_auto_load_setting_header is invalid. Received: " + tag);
      // This id has two accepted tags, one under "layout/" and one under "layout-land/", and each
      // builds a different class. The two strings are distinct, so the order of the checks does
      // not change the result.
      case 1220:
        if ("layout/layout_simulator_game_key_settings_0".equals(tag)) {
          return new LayoutSimulatorGameKeySettingsBindingImpl(component, view);
        }
        if ("layout-land/layout_simulator_game_key_settings_0".equals(tag)) {
          return new LayoutSimulatorGameKeySettingsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simulator_game_key_settings is invalid. Received: " + tag);
      // Only the "layout-land/" tag is accepted for this id. A root view tagged
      // "layout/layout_simulator_game_loading_0" reaches the throw below.
      case 1221:
        if ("layout-land/layout_simulator_game_loading_0".equals(tag)) {
          return new LayoutSimulatorGameLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simulator_game_loading is invalid. Received: " + tag);
      // The landscape tag is tested first here and the portrait tag second, the reverse of case
      // 1220. Both tags are distinct, so either order selects the same class for a given tag.
      case 1222:
        if ("layout-land/layout_simulator_game_menu_land_0".equals(tag)) {
          // The landscape tag builds the class with the Land suffix; the portrait tag below builds
          // the class without it.
          return new LayoutSimulatorGameMenuLandBindingLandImpl(component, view);
        }
        if ("layout/layout_simulator_game_menu_land_0".equals(tag)) {
          return new LayoutSimulatorGameMenuLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simulator_game_menu_land is invalid. Received: " + tag);
      case 1223:
        if ("layout/layout_single_game_detail_top_0".equals(tag)) {
          // This constructor takes an array of root views, so the single inflated root is wrapped
          // in a one-element array. Passing the bare view would call a different constructor, or
          // none.
          return new LayoutSingleGameDetailTopBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_single_game_detail_top is invalid. Received: " + tag);
      case 1224:
        if ("layout/layout_trading_top_tab_0".equals(tag)) {
          return new LayoutTradingTopTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trading_top_tab is invalid. Received: " + tag);
      case 1225:
        if ("layout/layout_up_app_version_information_0".equals(tag)) {
          // Takes an array of root views like case 1223; the one root is wrapped in a new array on
          // every call.
          return new LayoutUpAppVersionInformationBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_up_app_version_information is invalid. Received: " + tag);
      case 1226:
        if ("layout/layout_video_trimmer_view_0".equals(tag)) {
          return new LayoutVideoTrimmerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_trimmer_view is invalid. Received: " + tag);
      case 1227:
        if ("layout/layout_wlan_address_bar_0".equals(tag)) {
          return new LayoutWlanAddressBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wlan_address_bar is invalid. Received: " + tag);
      case 1228:
        if ("layout/layout_wlan_connected_clients_0".equals(tag)) {
          return new LayoutWlanConnectedClientsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wlan_connected_clients is invalid. Received: " + tag);
      case 1229:
        if ("layout/layout_wlan_join_actions_0".equals(tag)) {
          return new LayoutWlanJoinActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wlan_join_actions is invalid. Received: " + tag);
      case 1230:
        if ("layout/layout_wlan_qr_card_0".equals(tag)) {
          return new LayoutWlanQrCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wlan_qr_card is invalid. Received: " + tag);
      case 1231:
        if ("layout/layout_wlan_waiting_client_0".equals(tag)) {
          return new LayoutWlanWaitingClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wlan_waiting_client is invalid. Received: " + tag);
      case 1232:
        if ("layout/new_item_rv_community_posts_title_0".equals(tag)) {
          return new NewItemRvCommunityPostsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_item_rv_community_posts_title is invalid. Received: " + tag);
      case 1233:
        if ("layout/part_add_imgs_0".equals(tag)) {
          return new PartAddImgsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_add_imgs is invalid. Received: " + tag);
      case 1234:
        if ("layout/part_detail_score_0".equals(tag)) {
          return new PartDetailScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_detail_score is invalid. Received: " + tag);
      case 1235:
        if ("layout/part_phone_auth_0".equals(tag)) {
          return new PartPhoneAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_phone_auth is invalid. Received: " + tag);
      case 1236:
        if ("layout/part_remark_list_imgs_0".equals(tag)) {
          return new PartRemarkListImgsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_remark_list_imgs is invalid. Received: " + tag);
      case 1237:
        if ("layout/part_remark_reply_list_0".equals(tag)) {
          return new PartRemarkReplyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_remark_reply_list is invalid. Received: " + tag);
      case 1238:
        if ("layout/part_tablayout_viewpager_0".equals(tag)) {
          // Same array-of-roots form as cases 1223 and 1225. Any other layout that moves to this
          // constructor form needs the same wrapping here.
          return new PartTablayoutViewpagerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for part_tablayout_viewpager is invalid. Received: " + tag);
      case 1239:
        if ("layout/popupwindow_collection_edit_0".equals(tag)) {
          return new PopupwindowCollectionEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_collection_edit is invalid. Received: " + tag);
      case 1240:
        if ("layout/popupwindow_layout_brand_model_filter_0".equals(tag)) {
          return new PopupwindowLayoutBrandModelFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_layout_brand_model_filter is invalid. Received: " + tag);
      case 1241:
        if ("layout/popupwindow_remark_edit_0".equals(tag)) {
          return new PopupwindowRemarkEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_remark_edit is invalid. Received: " + tag);
    }
    // Reached only when layoutId matches no case. Every listed id either returns a binding or
    // throws, so null here always means an id this mapper does not know.
    return null;
  }

}
