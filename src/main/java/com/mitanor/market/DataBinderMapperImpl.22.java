package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemRvCloudGamingHomeRankListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingHomeRankListGrandsonBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingHomeTabBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingListHorBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingNewComerGuideBannerBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingNewComerGuideBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingNewReleaseChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingNewReleaseListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingRankHorBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingRecentPlayedChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingRecentPlayedListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingSearchHintListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingSearchHotEntryChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingSearchResultListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCloudGamingTitleBindingImpl;
import com.mitanor.market.databinding.ItemRvCollectQuestItemBindingImpl;
import com.mitanor.market.databinding.ItemRvCollectionAppBindingImpl;
import com.mitanor.market.databinding.ItemRvCollectionBindingImpl;
import com.mitanor.market.databinding.ItemRvCollectionDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvCollectionReplyBindingImpl;
import com.mitanor.market.databinding.ItemRvCollectionTwoReplyBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityAnswerPraiseUserBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityAppSearchChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityAttentionTopicBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityHotEntryChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityHotTopicBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityPostsBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityPostsMsgBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityPostsRecommendTopicBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityPostsReplyTwoBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityPostsRichBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityPostsSortBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityPostsTitleBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityRecommendTopicBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunitySimulatorTopicChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityTopAttentionTopicBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityTopAttentionTopicChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityTopicClassifyBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityTopicClassifyTopicBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityTopicRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchHistoryBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchNoDataBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchTitleBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchTopBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchTopicBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchTopicChildBindingImpl;
import com.mitanor.market.databinding.ItemRvCommunityTopicTopListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvComplainDescBindingImpl;
import com.mitanor.market.databinding.ItemRvCouponsBindingImpl;

/**
 * Maps numeric layout ids to their binding classes. This part covers ids 701 to 750. Each id pairs
 * with exactly one layout name and one binding class imported above, so adding a case means adding
 * its import too.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_GROUP_INDEX = 7;

  /** Creates the binding for layout ids 701 to 750 after checking the view's tag. */
  public final ViewDataBinding createLayoutBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next. A new case must
    // keep that shape, or the next case's tag check would run against the wrong tag.
    switch (internalId) {
    // In this range, ids follow the alphabetical order of the layout names. For example,
    // item_rv_collection is 717 and item_rv_collection_app is 718. Cloud gaming items take 701 to
    // 715 and community items take 722 to 748.
    case 701:
      // The literal sits on the left of equals, so a null tag compares as false. It then reaches
      // the IllegalArgumentException below instead of a NullPointerException, and the message
      // reads "Received: null". The match is exact and case-sensitive, so a tag for the same
      // layout with any other suffix is rejected.
      if (!"layout/item_rv_cloud_gaming_home_rank_list_child_0".equals(tag)) {
        // Throwing before the constructor means no binding object is ever built for a view whose
        // tag disagrees with the id. The message gives the expected layout name without the
        // "layout/" prefix or the "_0" suffix, and then the tag actually received.
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_home_rank_list_child is invalid. Received: " + tag);
      }
      // For id 701 with tag "layout/item_rv_cloud_gaming_home_rank_list_child_0", this returns a
      // new binding over the given view and component. Each call constructs a fresh object;
      // nothing is cached here.
      return new ItemRvCloudGamingHomeRankListChildBindingImpl(component, view);
    case 702:
      if (!"layout/item_rv_cloud_gaming_home_rank_list_grandson_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_home_rank_list_grandson is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingHomeRankListGrandsonBindingImpl(component, view);
    case 703:
      if (!"layout/item_rv_cloud_gaming_home_tab_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_home_tab is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingHomeTabBindingImpl(component, view);
    case 704:
      if (!"layout/item_rv_cloud_gaming_list_hor_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_list_hor is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingListHorBindingImpl(component, view);
    case 705:
      if (!"layout/item_rv_cloud_gaming_new_comer_guide_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_new_comer_guide is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingNewComerGuideBindingImpl(component, view);
    case 706:
      if (!"layout/item_rv_cloud_gaming_new_comer_guide_banner_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_new_comer_guide_banner is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingNewComerGuideBannerBindingImpl(component, view);
    case 707:
      if (!"layout/item_rv_cloud_gaming_new_release_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_new_release_child is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingNewReleaseChildBindingImpl(component, view);
    case 708:
      if (!"layout/item_rv_cloud_gaming_new_release_list_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_new_release_list_child is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingNewReleaseListChildBindingImpl(component, view);
    case 709:
      if (!"layout/item_rv_cloud_gaming_rank_hor_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_rank_hor is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingRankHorBindingImpl(component, view);
    case 710:
      // The tags for 710 and 711 differ only by "_list". If the two ids were swapped, each view
      // would fail the other's check and throw instead of binding the wrong class.
      if (!"layout/item_rv_cloud_gaming_recent_played_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_recent_played_child is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingRecentPlayedChildBindingImpl(component, view);
    case 711:
      if (!"layout/item_rv_cloud_gaming_recent_played_list_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_recent_played_list_child is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingRecentPlayedListChildBindingImpl(component, view);
    case 712:
      if (!"layout/item_rv_cloud_gaming_search_hint_list_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_search_hint_list_child is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingSearchHintListChildBindingImpl(component, view);
    case 713:
      if (!"layout/item_rv_cloud_gaming_search_hot_entry_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_search_hot_entry_child is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingSearchHotEntryChildBindingImpl(component, view);
    case 714:
      if (!"layout/item_rv_cloud_gaming_search_result_list_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_search_result_list_child is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingSearchResultListChildBindingImpl(component, view);
    case 715:
      if (!"layout/item_rv_cloud_gaming_title_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_cloud_gaming_title is invalid. Received: " + tag);
      }
      return new ItemRvCloudGamingTitleBindingImpl(component, view);
    case 716:
      if (!"layout/item_rv_collect_quest_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_collect_quest_item is invalid. Received: " + tag);
      }
      return new ItemRvCollectQuestItemBindingImpl(component, view);
    case 717:
      // Several later names begin with item_rv_collection, but equals does not accept a prefix.
      // Passing "layout/item_rv_collection_app_0" with id 717 throws here; that tag only passes
      // with 718.
      if (!"layout/item_rv_collection_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_collection is invalid. Received: " + tag);
      }
      return new ItemRvCollectionBindingImpl(component, view);
    case 718:
      if (!"layout/item_rv_collection_app_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_collection_app is invalid. Received: " + tag);
      }
      return new ItemRvCollectionAppBindingImpl(component, view);
    case 719:
      if (!"layout/item_rv_collection_download_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_collection_download is invalid. Received: " + tag);
      }
      return new ItemRvCollectionDownloadBindingImpl(component, view);
    case 720:
      if (!"layout/item_rv_collection_reply_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_collection_reply is invalid. Received: " + tag);
      }
      return new ItemRvCollectionReplyBindingImpl(component, view);
    case 721:
      if (!"layout/item_rv_collection_two_reply_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_collection_two_reply is invalid. Received: " + tag);
      }
      return new ItemRvCollectionTwoReplyBindingImpl(component, view);
    case 722:
      if (!"layout/item_rv_community_answer_praise_user_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_answer_praise_user is invalid. Received: " + tag);
      }
      return new ItemRvCommunityAnswerPraiseUserBindingImpl(component, view);
    case 723:
      if (!"layout/item_rv_community_app_search_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_app_search_child is invalid. Received: " + tag);
      }
      return new ItemRvCommunityAppSearchChildBindingImpl(component, view);
    case 724:
      if (!"layout/item_rv_community_attention_topic_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_attention_topic is invalid. Received: " + tag);
      }
      return new ItemRvCommunityAttentionTopicBindingImpl(component, view);
    case 725:
      if (!"layout/item_rv_community_hot_entry_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_hot_entry_child is invalid. Received: " + tag);
      }
      return new ItemRvCommunityHotEntryChildBindingImpl(component, view);
    case 726:
      if (!"layout/item_rv_community_hot_topic_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_hot_topic is invalid. Received: " + tag);
      }
      return new ItemRvCommunityHotTopicBindingImpl(component, view);
    case 727:
      // Id 727 accepts only the plain posts layout. A tag such as
      // "layout/item_rv_community_posts_msg_0" starts with the same name but throws here; it
      // belongs to id 728.
      if (!"layout/item_rv_community_posts_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_posts is invalid. Received: " + tag);
      }
      return new ItemRvCommunityPostsBindingImpl(component, view);
    case 728:
      if (!"layout/item_rv_community_posts_msg_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_posts_msg is invalid. Received: " + tag);
      }
      return new ItemRvCommunityPostsMsgBindingImpl(component, view);
    case 729:
      if (!"layout/item_rv_community_posts_recommend_topic_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_posts_recommend_topic is invalid. Received: " + tag);
      }
      return new ItemRvCommunityPostsRecommendTopicBindingImpl(component, view);
    case 730:
      if (!"layout/item_rv_community_posts_reply_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_posts_reply is invalid. Received: " + tag);
      }
      return new ItemRvCommunityPostsReplyBindingImpl(component, view);
    case 731:
      if (!"layout/item_rv_community_posts_reply_two_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_posts_reply_two is invalid. Received: " + tag);
      }
      return new ItemRvCommunityPostsReplyTwoBindingImpl(component, view);
    case 732:
      if (!"layout/item_rv_community_posts_rich_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_posts_rich is invalid. Received: " + tag);
      }
      return new ItemRvCommunityPostsRichBindingImpl(component, view);
    case 733:
      if (!"layout/item_rv_community_posts_sort_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_posts_sort is invalid. Received: " + tag);
      }
      return new ItemRvCommunityPostsSortBindingImpl(component, view);
    case 734:
      if (!"layout/item_rv_community_posts_title_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_posts_title is invalid. Received: " + tag);
      }
      return new ItemRvCommunityPostsTitleBindingImpl(component, view);
    case 735:
      if (!"layout/item_rv_community_recommend_topic_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_recommend_topic is invalid. Received: " + tag);
      }
      return new ItemRvCommunityRecommendTopicBindingImpl(component, view);
    case 736:
      if (!"layout/item_rv_community_simulator_topic_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_simulator_topic_child is invalid. Received: " + tag);
      }
      return new ItemRvCommunitySimulatorTopicChildBindingImpl(component, view);
    case 737:
      // The tags for 737 and 738 share everything except the trailing "_child". Only an exact
      // match selects between the parent and child bindings.
      if (!"layout/item_rv_community_top_attention_topic_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_top_attention_topic is invalid. Received: " + tag);
      }
      return new ItemRvCommunityTopAttentionTopicBindingImpl(component, view);
    case 738:
      if (!"layout/item_rv_community_top_attention_topic_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_top_attention_topic_child is invalid. Received: " + tag);
      }
      return new ItemRvCommunityTopAttentionTopicChildBindingImpl(component, view);
    case 739:
      if (!"layout/item_rv_community_topic_classify_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_topic_classify is invalid. Received: " + tag);
      }
      return new ItemRvCommunityTopicClassifyBindingImpl(component, view);
    case 740:
      if (!"layout/item_rv_community_topic_classify_topic_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_topic_classify_topic is invalid. Received: " + tag);
      }
      return new ItemRvCommunityTopicClassifyTopicBindingImpl(component, view);
    case 741:
      if (!"layout/item_rv_community_topic_recommend_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_topic_recommend is invalid. Received: " + tag);
      }
      return new ItemRvCommunityTopicRecommendBindingImpl(component, view);
    case 742:
      if (!"layout/item_rv_community_topic_search_history_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_topic_search_history is invalid. Received: " + tag);
      }
      return new ItemRvCommunityTopicSearchHistoryBindingImpl(component, view);
    case 743:
      if (!"layout/item_rv_community_topic_search_no_data_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_topic_search_no_data is invalid. Received: " + tag);
      }
      return new ItemRvCommunityTopicSearchNoDataBindingImpl(component, view);
    case 744:
      if (!"layout/item_rv_community_topic_search_title_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_topic_search_title is invalid. Received: " + tag);
      }
      return new ItemRvCommunityTopicSearchTitleBindingImpl(component, view);
    case 745:
      if (!"layout/item_rv_community_topic_search_top_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_topic_search_top is invalid. Received: " + tag);
      }
      return new ItemRvCommunityTopicSearchTopBindingImpl(component, view);
    case 746:
      if (!"layout/item_rv_community_topic_search_topic_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_topic_search_topic is invalid. Received: " + tag);
      }
      return new ItemRvCommunityTopicSearchTopicBindingImpl(component, view);
    case 747:
      // The tags for 746 and 747 differ only by "_child", just like 737 and 738. Keep each literal
      // paired with its own constructor when editing.
      if (!"layout/item_rv_community_topic_search_topic_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_topic_search_topic_child is invalid. Received: " + tag);
      }
      return new ItemRvCommunityTopicSearchTopicChildBindingImpl(component, view);
    case 748:
      if (!"layout/item_rv_community_topic_top_list_child_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_community_topic_top_list_child is invalid. Received: " + tag);
      }
      return new ItemRvCommunityTopicTopListChildBindingImpl(component, view);
    case 749:
      if (!"layout/item_rv_complain_desc_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_complain_desc is invalid. Received: " + tag);
      }
      return new ItemRvComplainDescBindingImpl(component, view);
    case 750:
      // This is the highest id handled here. Its tag check follows the same rule as every other
      // case: an exact, case-sensitive, null-tolerant comparison against one literal.
      if (!"layout/item_rv_coupons_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_rv_coupons is invalid. Received: " + tag);
      }
      return new ItemRvCouponsBindingImpl(component, view);
    // Any id outside 701 to 750 lands here and yields null, not an exception, whatever the tag is.
    // Callers must treat null as "not handled by this range" and must not dereference it.
    default:
      return null;
    }
  }
}
