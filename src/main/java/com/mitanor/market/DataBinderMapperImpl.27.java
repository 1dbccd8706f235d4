package com.mitanor.market;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemRvAppHistoryBindingImpl;
import com.mitanor.market.databinding.ItemRvAppHistoryListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvAppInstalledBindingImpl;
import com.mitanor.market.databinding.ItemRvAppListTypeBindingImpl;
import com.mitanor.market.databinding.ItemRvAppOpenServerBindingImpl;
import com.mitanor.market.databinding.ItemRvAppOtherVerDlBindingImpl;
import com.mitanor.market.databinding.ItemRvAppOtherVerDlListBindingImpl;
import com.mitanor.market.databinding.ItemRvAppOtherVerDlMergeBindingImpl;
import com.mitanor.market.databinding.ItemRvAppPackagesBindingImpl;
import com.mitanor.market.databinding.ItemRvAppQuestOneBindingImpl;
import com.mitanor.market.databinding.ItemRvAppUninstallBindingImpl;
import com.mitanor.market.databinding.ItemRvArchiveExchangeBindingImpl;
import com.mitanor.market.databinding.ItemRvArchiveGameBindingImpl;
import com.mitanor.market.databinding.ItemRvArchiveLocalBindingImpl;
import com.mitanor.market.databinding.ItemRvArchiveManagementBindingImpl;
import com.mitanor.market.databinding.ItemRvArchiveTypeBindingImpl;
import com.mitanor.market.databinding.ItemRvAttentionFriendBindingImpl;
import com.mitanor.market.databinding.ItemRvAttentionGameUpdateBindingImpl;
import com.mitanor.market.databinding.ItemRvAttentionGameUpdateListBindingImpl;
import com.mitanor.market.databinding.ItemRvAttentionPopwindowBindingImpl;
import com.mitanor.market.databinding.ItemRvAttentionPostsPopwindowBindingImpl;
import com.mitanor.market.databinding.ItemRvBeforeSpecialBindingImpl;
import com.mitanor.market.databinding.ItemRvBigGameBindingImpl;
import com.mitanor.market.databinding.ItemRvBlockbusterAppBindingImpl;
import com.mitanor.market.databinding.ItemRvBrandModelFilterBindingImpl;
import com.mitanor.market.databinding.ItemRvBrandModelTopicHomeBindingImpl;
import com.mitanor.market.databinding.ItemRvBrandModelTopicListBindingImpl;
import com.mitanor.market.databinding.ItemRvBrandRankGridBindingImpl;
import com.mitanor.market.databinding.ItemRvBrandRankHorBindingImpl;
import com.mitanor.market.databinding.ItemRvBtGameStyleBindingImpl;
import com.mitanor.market.databinding.ItemRvChinesizationBindingImpl;
import com.mitanor.market.databinding.ItemRvChoicenessBindingImpl;
import com.mitanor.market.databinding.ItemRvChoicenessSimulatorListBindingImpl;
import com.mitanor.market.databinding.ItemRvClassifyBindingImpl;
import com.mitanor.market.databinding.ItemRvClassifyBottomSpaceBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGameClassifyAppBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGameClassifyBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGameClassifyListBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGameCollectionListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGameHomeClassifyListBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGameHomeClassifyListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGameHomeCollectionBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGameHomeHotChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGameHomeTitleBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingAppListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingBannerBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingBigImgGridBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingClassifyAppListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingCollectionGridChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingCollectionHorChildBindingImpl;

/**
 * Maps layout ids to binding instances for one group of layouts. This group's ids run contiguously
 * from 651 to 700, with one case each, fifty in all. A view is only bound when its tag names the
 * same layout as its id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_GROUP_INDEX = 6;

  // Creates the binding for the item layouts from the app history list through the cloud gaming
  // collection layouts, rejecting a layout tag that does not match the layout id.
  public final ViewDataBinding createLayoutBinding6(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Each case pairs one id with one tag string and one binding class, and all three must be
    // changed together. If an id is paired with another layout's tag, every call for that id whose
    // view carries its real tag will throw.
    switch(internalId) {
      case  651: {
        // The literal is the receiver of equals, so a null tag compares false and ends in the
        // IllegalArgumentException below rather than a NullPointerException. The match is exact
        // and case-sensitive, including the "_0" suffix, and every case below follows the same
        // rule.
        if ("layout/item_rv_app_history_0".equals(tag)) {
          return new ItemRvAppHistoryBindingImpl(bindingComponent, view);
        }
        // The message includes the received tag, which may be null or belong to another layout.
        // That lets a mismatch be traced back to the view that was passed in.
        throw new IllegalArgumentException("The tag for item_rv_app_history is invalid. Received: " + tag);
      }
      case  652: {
        if ("layout/item_rv_app_history_list_child_0".equals(tag)) {
          return new ItemRvAppHistoryListChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_history_list_child is invalid. Received: " + tag);
      }
      case  653: {
        if ("layout/item_rv_app_installed_0".equals(tag)) {
          return new ItemRvAppInstalledBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_installed is invalid. Received: " + tag);
      }
      case  654: {
        if ("layout/item_rv_app_list_type_0".equals(tag)) {
          return new ItemRvAppListTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_list_type is invalid. Received: " + tag);
      }
      case  655: {
        if ("layout/item_rv_app_open_server_0".equals(tag)) {
          return new ItemRvAppOpenServerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_open_server is invalid. Received: " + tag);
      }
      case  656: {
        if ("layout/item_rv_app_other_ver_dl_0".equals(tag)) {
          return new ItemRvAppOtherVerDlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_other_ver_dl is invalid. Received: " + tag);
      }
      case  657: {
        // Because the check compares the whole string, this tag is never taken for the shorter
        // item_rv_app_other_ver_dl tag above or the _merge tag below, even though all three share
        // a prefix.
        if ("layout/item_rv_app_other_ver_dl_list_0".equals(tag)) {
          return new ItemRvAppOtherVerDlListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_other_ver_dl_list is invalid. Received: " + tag);
      }
      case  658: {
        if ("layout/item_rv_app_other_ver_dl_merge_0".equals(tag)) {
          // This layout's binding is built from an array of root views rather than a single view,
          // so the one inflated view is wrapped in a one-element array. Passing the bare view
          // would not match the constructor this binding class offers.
          return new ItemRvAppOtherVerDlMergeBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_rv_app_other_ver_dl_merge is invalid. Received: " + tag);
      }
      case  659: {
        if ("layout/item_rv_app_packages_0".equals(tag)) {
          return new ItemRvAppPackagesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_packages is invalid. Received: " + tag);
      }
      case  660: {
        if ("layout/item_rv_app_quest_one_0".equals(tag)) {
          return new ItemRvAppQuestOneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_quest_one is invalid. Received: " + tag);
      }
      case  661: {
        if ("layout/item_rv_app_uninstall_0".equals(tag)) {
          return new ItemRvAppUninstallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_app_uninstall is invalid. Received: " + tag);
      }
      case  662: {
        if ("layout/item_rv_archive_exchange_0".equals(tag)) {
          return new ItemRvArchiveExchangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_archive_exchange is invalid. Received: " + tag);
      }
      case  663: {
        if ("layout/item_rv_archive_game_0".equals(tag)) {
          return new ItemRvArchiveGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_archive_game is invalid. Received: " + tag);
      }
      case  664: {
        if ("layout/item_rv_archive_local_0".equals(tag)) {
          return new ItemRvArchiveLocalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_archive_local is invalid. Received: " + tag);
      }
      case  665: {
        if ("layout/item_rv_archive_management_0".equals(tag)) {
          return new ItemRvArchiveManagementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_archive_management is invalid. Received: " + tag);
      }
      case  666: {
        if ("layout/item_rv_archive_type_0".equals(tag)) {
          return new ItemRvArchiveTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_archive_type is invalid. Received: " + tag);
      }
      case  667: {
        if ("layout/item_rv_attention_friend_0".equals(tag)) {
          return new ItemRvAttentionFriendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_attention_friend is invalid. Received: " + tag);
      }
      case  668: {
        if ("layout/item_rv_attention_game_update_0".equals(tag)) {
          return new ItemRvAttentionGameUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_attention_game_update is invalid. Received: " + tag);
      }
      case  669: {
        // Exact matching keeps this list layout apart from item_rv_attention_game_update, whose
        // name is a prefix of this one's.
        if ("layout/item_rv_attention_game_update_list_0".equals(tag)) {
          return new ItemRvAttentionGameUpdateListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_attention_game_update_list is invalid. Received: " + tag);
      }
      case  670: {
        if ("layout/item_rv_attention_popwindow_0".equals(tag)) {
          return new ItemRvAttentionPopwindowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_attention_popwindow is invalid. Received: " + tag);
      }
      case  671: {
        if ("layout/item_rv_attention_posts_popwindow_0".equals(tag)) {
          return new ItemRvAttentionPostsPopwindowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_attention_posts_popwindow is invalid. Received: " + tag);
      }
      case  672: {
        if ("layout/item_rv_before_special_0".equals(tag)) {
          return new ItemRvBeforeSpecialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_before_special is invalid. Received: " + tag);
      }
      case  673: {
        if ("layout/item_rv_big_game_0".equals(tag)) {
          return new ItemRvBigGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_big_game is invalid. Received: " + tag);
      }
      case  674: {
        if ("layout/item_rv_blockbuster_app_0".equals(tag)) {
          return new ItemRvBlockbusterAppBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_blockbuster_app is invalid. Received: " + tag);
      }
      case  675: {
        if ("layout/item_rv_brand_model_filter_0".equals(tag)) {
          return new ItemRvBrandModelFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_brand_model_filter is invalid. Received: " + tag);
      }
      case  676: {
        if ("layout/item_rv_brand_model_topic_home_0".equals(tag)) {
          return new ItemRvBrandModelTopicHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_brand_model_topic_home is invalid. Received: " + tag);
      }
      case  677: {
        if ("layout/item_rv_brand_model_topic_list_0".equals(tag)) {
          return new ItemRvBrandModelTopicListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_brand_model_topic_list is invalid. Received: " + tag);
      }
      case  678: {
        if ("layout/item_rv_brand_rank_grid_0".equals(tag)) {
          return new ItemRvBrandRankGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_brand_rank_grid is invalid. Received: " + tag);
      }
      case  679: {
        if ("layout/item_rv_brand_rank_hor_0".equals(tag)) {
          return new ItemRvBrandRankHorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_brand_rank_hor is invalid. Received: " + tag);
      }
      case  680: {
        if ("layout/item_rv_bt_game_style_0".equals(tag)) {
          return new ItemRvBtGameStyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_bt_game_style is invalid. Received: " + tag);
      }
      case  681: {
        if ("layout/item_rv_chinesization_0".equals(tag)) {
          return new ItemRvChinesizationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_chinesization is invalid. Received: " + tag);
      }
      case  682: {
        if ("layout/item_rv_choiceness_0".equals(tag)) {
          return new ItemRvChoicenessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_choiceness is invalid. Received: " + tag);
      }
      case  683: {
        if ("layout/item_rv_choiceness_simulator_list_0".equals(tag)) {
          return new ItemRvChoicenessSimulatorListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_choiceness_simulator_list is invalid. Received: " + tag);
      }
      case  684: {
        if ("layout/item_rv_classify_0".equals(tag)) {
          return new ItemRvClassifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_classify is invalid. Received: " + tag);
      }
      case  685: {
        if ("layout/item_rv_classify_bottom_space_0".equals(tag)) {
          return new ItemRvClassifyBottomSpaceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_classify_bottom_space is invalid. Received: " + tag);
      }
      case  686: {
        // The three item_rv_cloud_game_classify tags starting here share that prefix and differ
        // only after it. Each case accepts only its own full string, so their order in the switch
        // does not affect which binding is created.
        if ("layout/item_rv_cloud_game_classify_0".equals(tag)) {
          return new ItemRvCloudGameClassifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_game_classify is invalid. Received: " + tag);
      }
      case  687: {
        if ("layout/item_rv_cloud_game_classify_app_0".equals(tag)) {
          return new ItemRvCloudGameClassifyAppBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_game_classify_app is invalid. Received: " + tag);
      }
      case  688: {
        if ("layout/item_rv_cloud_game_classify_list_0".equals(tag)) {
          return new ItemRvCloudGameClassifyListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_game_classify_list is invalid. Received: " + tag);
      }
      case  689: {
        if ("layout/item_rv_cloud_game_collection_list_child_0".equals(tag)) {
          return new ItemRvCloudGameCollectionListChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_game_collection_list_child is invalid. Received: " + tag);
      }
      case  690: {
        if ("layout/item_rv_cloud_game_home_classify_list_0".equals(tag)) {
          return new ItemRvCloudGameHomeClassifyListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_game_home_classify_list is invalid. Received: " + tag);
      }
      case  691: {
        // This child layout's name extends item_rv_cloud_game_home_classify_list in the case
        // above. The full-string comparison keeps the two apart.
        if ("layout/item_rv_cloud_game_home_classify_list_child_0".equals(tag)) {
          return new ItemRvCloudGameHomeClassifyListChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_game_home_classify_list_child is invalid. Received: " + tag);
      }
      case  692: {
        if ("layout/item_rv_cloud_game_home_collection_0".equals(tag)) {
          return new ItemRvCloudGameHomeCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_game_home_collection is invalid. Received: " + tag);
      }
      case  693: {
        if ("layout/item_rv_cloud_game_home_hot_child_0".equals(tag)) {
          return new ItemRvCloudGameHomeHotChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_game_home_hot_child is invalid. Received: " + tag);
      }
      case  694: {
        if ("layout/item_rv_cloud_game_home_title_0".equals(tag)) {
          return new ItemRvCloudGameHomeTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_game_home_title is invalid. Received: " + tag);
      }
      case  695: {
        if ("layout/item_rv_cloud_gaming_app_list_child_0".equals(tag)) {
          return new ItemRvCloudGamingAppListChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_app_list_child is invalid. Received: " + tag);
      }
      case  696: {
        if ("layout/item_rv_cloud_gaming_banner_0".equals(tag)) {
          return new ItemRvCloudGamingBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_banner is invalid. Received: " + tag);
      }
      case  697: {
        if ("layout/item_rv_cloud_gaming_big_img_grid_0".equals(tag)) {
          return new ItemRvCloudGamingBigImgGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_big_img_grid is invalid. Received: " + tag);
      }
      case  698: {
        if ("layout/item_rv_cloud_gaming_classify_app_list_child_0".equals(tag)) {
          return new ItemRvCloudGamingClassifyAppListChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_classify_app_list_child is invalid. Received: " + tag);
      }
      case  699: {
        if ("layout/item_rv_cloud_gaming_collection_grid_child_0".equals(tag)) {
          return new ItemRvCloudGamingCollectionGridChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_collection_grid_child is invalid. Received: " + tag);
      }
      case  700: {
        if ("layout/item_rv_cloud_gaming_collection_hor_child_0".equals(tag)) {
          return new ItemRvCloudGamingCollectionHorChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_collection_hor_child is invalid. Received: " + tag);
      }
    }
    // Ids outside 651 to 700 fall through to here. A null result therefore means this method has
    // no binding for the id, not that the tag was wrong, because a known id with a mismatched tag
    // throws instead.
    return null;
  }

}
