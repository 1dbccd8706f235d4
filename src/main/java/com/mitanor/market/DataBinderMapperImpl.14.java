package com.mitanor.market;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemAttentionGameUpdateBindingImpl;
import com.mitanor.market.databinding.ItemAutoSearchBindingImpl;
import com.mitanor.market.databinding.ItemBindSdkChildBindingImpl;
import com.mitanor.market.databinding.ItemBindSdkChildGameBindingImpl;
import com.mitanor.market.databinding.ItemBtGameRecommendBigStyleBindingImpl;
import com.mitanor.market.databinding.ItemBtGameRecommendSamllStyleBindingImpl;
import com.mitanor.market.databinding.ItemChoicenessAdGameBindingImpl;
import com.mitanor.market.databinding.ItemChoicenessMiniGameBindingImpl;
import com.mitanor.market.databinding.ItemChoicenessTopStyleBindingImpl;
import com.mitanor.market.databinding.ItemClassifyBindingImpl;
import com.mitanor.market.databinding.ItemClassifySearchBindingImpl;
import com.mitanor.market.databinding.ItemCloudGameGalleryVideoBindingImpl;
import com.mitanor.market.databinding.ItemCloudgameMarketRankListBindingImpl;
import com.mitanor.market.databinding.ItemCloudgameMarketRankTop3BindingImpl;
import com.mitanor.market.databinding.ItemCommunityAttentionTitleBindingImpl;
import com.mitanor.market.databinding.ItemCommunityAttentionTopicBindingImpl;
import com.mitanor.market.databinding.ItemCommunityHotEntryBindingImpl;
import com.mitanor.market.databinding.ItemCommunityHotTopicBindingImpl;
import com.mitanor.market.databinding.ItemCommunityTopicBindingImpl;
import com.mitanor.market.databinding.ItemCommunityTopicRecommendBindingImpl;
import com.mitanor.market.databinding.ItemDiscountDot1BindingImpl;
import com.mitanor.market.databinding.ItemDynamicAppRemarkBindingImpl;
import com.mitanor.market.databinding.ItemDynamicCollectionFocusBindingImpl;
import com.mitanor.market.databinding.ItemDynamicCollectionRemarkBindingImpl;
import com.mitanor.market.databinding.ItemDynamicCollectionReplyBindingImpl;
import com.mitanor.market.databinding.ItemDynamicTradingFocusBindingImpl;
import com.mitanor.market.databinding.ItemDynamicTradingLeaveMessageBindingImpl;
import com.mitanor.market.databinding.ItemDynamicTradingReplyBindingImpl;
import com.mitanor.market.databinding.ItemFeatureStyleBindingImpl;
import com.mitanor.market.databinding.ItemFeedbackProblemBindingImpl;
import com.mitanor.market.databinding.ItemGameActivitieStyleBindingImpl;
import com.mitanor.market.databinding.ItemHomeBannerBindingImpl;
import com.mitanor.market.databinding.ItemHomeCommunityAttentionTopicBindingImpl;
import com.mitanor.market.databinding.ItemHomeKeyPointProductsRecommendBindingImpl;
import com.mitanor.market.databinding.ItemHomeTabBindingImpl;
import com.mitanor.market.databinding.ItemLayoutGameLabel02BindingImpl;
import com.mitanor.market.databinding.ItemLayoutGameLabelBindingImpl;
import com.mitanor.market.databinding.ItemLayoutGamePropertiesBindingImpl;
import com.mitanor.market.databinding.ItemMobileBrandsBindingImpl;
import com.mitanor.market.databinding.ItemMobileConfigBindingImpl;
import com.mitanor.market.databinding.ItemMobileImportantParamBindingImpl;
import com.mitanor.market.databinding.ItemMobileImportantParamHitBindingImpl;
import com.mitanor.market.databinding.ItemMobileSeriesBindingImpl;
import com.mitanor.market.databinding.ItemMyClassifyBindingImpl;
import com.mitanor.market.databinding.ItemNetplayAllRoomCardBindingImpl;
import com.mitanor.market.databinding.ItemNetplayCategoryCardBindingImpl;
import com.mitanor.market.databinding.ItemNetplayGameCardBindingImpl;
import com.mitanor.market.databinding.ItemNetplaySeriesCardBindingImpl;
import com.mitanor.market.databinding.ItemNetplayTransitOtherVerBindingImpl;
import com.mitanor.market.databinding.ItemNewGameRecommendSamllStyleBindingImpl;

/**
 * Maps a data-binding internal layout id, together with the view's tag, to the generated binding
 * class for that layout. This part covers internal ids 551 through 600, with one consecutive id
 * per layout, numbered in alphabetical order of layout name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public static final int LAYOUT_ID_4 = 4;

    // Creates the binding for internal layout ids 551..600 after checking the view's layout tag.
    public final ViewDataBinding createBindingForTag(DataBindingComponent component, View view, int internalId, Object tag) {
        // Each internal id is paired with exactly one layout tag and one binding class, and that
        // pairing is the whole contract. Moving a tag to another case, or swapping two cases,
        // makes valid views throw or builds a binding of the wrong class. A new layout needs its
        // own id and its own case.
        switch (internalId) {
            // This is the lowest id handled here. Any id below 551 skips every case and returns
            // null at the end.
            case 551: {
                // The literal is on the left of equals, so a null tag gives false and reaches the
                // IllegalArgumentException below rather than a NullPointerException. The message
                // then reads "Received: null". Matching is exact and case-sensitive, including the
                // "layout/" prefix and the "_0" suffix.
                if ("layout/item_attention_game_update_0".equals(tag)) {
                    return new ItemAttentionGameUpdateBindingImpl(component, view);
                }
                // A mismatched tag gets no binding and no fallback. The exception is unchecked and
                // not caught in this method, so it reaches whoever asked for the binding. Because
                // the tag is checked first, no binding object is ever constructed for a view whose
                // tag names another layout.
                throw new IllegalArgumentException("The tag for item_attention_game_update is invalid. Received: " + tag);
            }
            case 552: {
                if ("layout/item_auto_search_0".equals(tag)) {
                    return new ItemAutoSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_auto_search is invalid. Received: " + tag);
            }
            case 553: {
                if ("layout/item_bind_sdk_child_0".equals(tag)) {
                    return new ItemBindSdkChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bind_sdk_child is invalid. Received: " + tag);
            }
            case 554: {
                if ("layout/item_bind_sdk_child_game_0".equals(tag)) {
                    return new ItemBindSdkChildGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bind_sdk_child_game is invalid. Received: " + tag);
            }
            case 555: {
                if ("layout/item_bt_game_recommend_big_style_0".equals(tag)) {
                    return new ItemBtGameRecommendBigStyleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bt_game_recommend_big_style is invalid. Received: " + tag);
            }
            case 556: {
                // "samll" is spelled the same way in the tag, the message and the class name. All
                // three must stay in step with the layout name as written, so the spelling cannot
                // be changed here alone. Case 600 uses the same spelling.
                if ("layout/item_bt_game_recommend_samll_style_0".equals(tag)) {
                    return new ItemBtGameRecommendSamllStyleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bt_game_recommend_samll_style is invalid. Received: " + tag);
            }
            case 557: {
                if ("layout/item_choiceness_ad_game_0".equals(tag)) {
                    return new ItemChoicenessAdGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_choiceness_ad_game is invalid. Received: " + tag);
            }
            case 558: {
                if ("layout/item_choiceness_mini_game_0".equals(tag)) {
                    return new ItemChoicenessMiniGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_choiceness_mini_game is invalid. Received: " + tag);
            }
            case 559: {
                if ("layout/item_choiceness_top_style_0".equals(tag)) {
                    return new ItemChoicenessTopStyleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_choiceness_top_style is invalid. Received: " + tag);
            }
            case 560: {
                if ("layout/item_classify_0".equals(tag)) {
                    return new ItemClassifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_classify is invalid. Received: " + tag);
            }
            case 561: {
                if ("layout/item_classify_search_0".equals(tag)) {
                    return new ItemClassifySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_classify_search is invalid. Received: " + tag);
            }
            case 562: {
                if ("layout/item_cloud_game_gallery_video_0".equals(tag)) {
                    return new ItemCloudGameGalleryVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cloud_game_gallery_video is invalid. Received: " + tag);
            }
            case 563: {
                if ("layout/item_cloudgame_market_rank_list_0".equals(tag)) {
                    return new ItemCloudgameMarketRankListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cloudgame_market_rank_list is invalid. Received: " + tag);
            }
            case 564: {
                if ("layout/item_cloudgame_market_rank_top3_0".equals(tag)) {
                    return new ItemCloudgameMarketRankTop3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cloudgame_market_rank_top3 is invalid. Received: " + tag);
            }
            case 565: {
                if ("layout/item_community_attention_title_0".equals(tag)) {
                    return new ItemCommunityAttentionTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_community_attention_title is invalid. Received: " + tag);
            }
            case 566: {
                if ("layout/item_community_attention_topic_0".equals(tag)) {
                    return new ItemCommunityAttentionTopicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_community_attention_topic is invalid. Received: " + tag);
            }
            case 567: {
                if ("layout/item_community_hot_entry_0".equals(tag)) {
                    return new ItemCommunityHotEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_community_hot_entry is invalid. Received: " + tag);
            }
            case 568: {
                if ("layout/item_community_hot_topic_0".equals(tag)) {
                    return new ItemCommunityHotTopicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_community_hot_topic is invalid. Received: " + tag);
            }
            case 569: {
                if ("layout/item_community_topic_0".equals(tag)) {
                    return new ItemCommunityTopicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_community_topic is invalid. Received: " + tag);
            }
            case 570: {
                if ("layout/item_community_topic_recommend_0".equals(tag)) {
                    return new ItemCommunityTopicRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_community_topic_recommend is invalid. Received: " + tag);
            }
            case 571: {
                // Only the final "_0" is the tag suffix. The layout name itself ends in "_1", so
                // the tag is "layout/item_discount_dot_1_0" and the class is
                // ItemDiscountDot1BindingImpl. Case 564 works the same way with "top3".
                if ("layout/item_discount_dot_1_0".equals(tag)) {
                    return new ItemDiscountDot1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_discount_dot_1 is invalid. Received: " + tag);
            }
            case 572: {
                if ("layout/item_dynamic_app_remark_0".equals(tag)) {
                    return new ItemDynamicAppRemarkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dynamic_app_remark is invalid. Received: " + tag);
            }
            case 573: {
                if ("layout/item_dynamic_collection_focus_0".equals(tag)) {
                    return new ItemDynamicCollectionFocusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dynamic_collection_focus is invalid. Received: " + tag);
            }
            case 574: {
                if ("layout/item_dynamic_collection_remark_0".equals(tag)) {
                    return new ItemDynamicCollectionRemarkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dynamic_collection_remark is invalid. Received: " + tag);
            }
            case 575: {
                if ("layout/item_dynamic_collection_reply_0".equals(tag)) {
                    return new ItemDynamicCollectionReplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dynamic_collection_reply is invalid. Received: " + tag);
            }
            case 576: {
                if ("layout/item_dynamic_trading_focus_0".equals(tag)) {
                    return new ItemDynamicTradingFocusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dynamic_trading_focus is invalid. Received: " + tag);
            }
            case 577: {
                if ("layout/item_dynamic_trading_leave_message_0".equals(tag)) {
                    return new ItemDynamicTradingLeaveMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dynamic_trading_leave_message is invalid. Received: " + tag);
            }
            case 578: {
                if ("layout/item_dynamic_trading_reply_0".equals(tag)) {
                    return new ItemDynamicTradingReplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dynamic_trading_reply is invalid. Received: " + tag);
            }
            case 579: {
                if ("layout/item_feature_style_0".equals(tag)) {
                    return new ItemFeatureStyleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feature_style is invalid. Received: " + tag);
            }
            case 580: {
                if ("layout/item_feedback_problem_0".equals(tag)) {
                    return new ItemFeedbackProblemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_problem is invalid. Received: " + tag);
            }
            case 581: {
                if ("layout/item_game_activitie_style_0".equals(tag)) {
                    return new ItemGameActivitieStyleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_game_activitie_style is invalid. Received: " + tag);
            }
            case 582: {
                if ("layout/item_home_banner_0".equals(tag)) {
                    return new ItemHomeBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
            }
            case 583: {
                if ("layout/item_home_community_attention_topic_0".equals(tag)) {
                    return new ItemHomeCommunityAttentionTopicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_community_attention_topic is invalid. Received: " + tag);
            }
            case 584: {
                if ("layout/item_home_key_point_products_recommend_0".equals(tag)) {
                    return new ItemHomeKeyPointProductsRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_key_point_products_recommend is invalid. Received: " + tag);
            }
            case 585: {
                if ("layout/item_home_tab_0".equals(tag)) {
                    return new ItemHomeTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
            }
            case 586: {
                if ("layout/item_layout_game_label_0".equals(tag)) {
                    return new ItemLayoutGameLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_layout_game_label is invalid. Received: " + tag);
            }
            case 587: {
                // Exact matching keeps this tag apart from item_layout_game_label in the case
                // above, and a prefix or contains test would accept either tag here. The same
                // holds for item_bind_sdk_child and item_bind_sdk_child_game, and for
                // item_mobile_important_param and its _hit variant.
                if ("layout/item_layout_game_label02_0".equals(tag)) {
                    return new ItemLayoutGameLabel02BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_layout_game_label02 is invalid. Received: " + tag);
            }
            case 588: {
                if ("layout/item_layout_game_properties_0".equals(tag)) {
                    return new ItemLayoutGamePropertiesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_layout_game_properties is invalid. Received: " + tag);
            }
            case 589: {
                if ("layout/item_mobile_brands_0".equals(tag)) {
                    return new ItemMobileBrandsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mobile_brands is invalid. Received: " + tag);
            }
            case 590: {
                if ("layout/item_mobile_config_0".equals(tag)) {
                    return new ItemMobileConfigBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mobile_config is invalid. Received: " + tag);
            }
            case 591: {
                if ("layout/item_mobile_important_param_0".equals(tag)) {
                    return new ItemMobileImportantParamBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mobile_important_param is invalid. Received: " + tag);
            }
            case 592: {
                if ("layout/item_mobile_important_param_hit_0".equals(tag)) {
                    return new ItemMobileImportantParamHitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mobile_important_param_hit is invalid. Received: " + tag);
            }
            case 593: {
                if ("layout/item_mobile_series_0".equals(tag)) {
                    return new ItemMobileSeriesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mobile_series is invalid. Received: " + tag);
            }
            case 594: {
                if ("layout/item_my_classify_0".equals(tag)) {
                    return new ItemMyClassifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_classify is invalid. Received: " + tag);
            }
            case 595: {
                if ("layout/item_netplay_all_room_card_0".equals(tag)) {
                    return new ItemNetplayAllRoomCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_netplay_all_room_card is invalid. Received: " + tag);
            }
            case 596: {
                if ("layout/item_netplay_category_card_0".equals(tag)) {
                    return new ItemNetplayCategoryCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_netplay_category_card is invalid. Received: " + tag);
            }
            case 597: {
                if ("layout/item_netplay_game_card_0".equals(tag)) {
                    return new ItemNetplayGameCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_netplay_game_card is invalid. Received: " + tag);
            }
            case 598: {
                if ("layout/item_netplay_series_card_0".equals(tag)) {
                    return new ItemNetplaySeriesCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_netplay_series_card is invalid. Received: " + tag);
            }
            case 599: {
                if ("layout/item_netplay_transit_other_ver_0".equals(tag)) {
                    return new ItemNetplayTransitOtherVerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_netplay_transit_other_ver is invalid. Received: " + tag);
            }
            // This is the highest id handled here. An id of 601 or above skips every case and
            // returns null at the end.
            case 600: {
                if ("layout/item_new_game_recommend_samll_style_0".equals(tag)) {
                    return new ItemNewGameRecommendSamllStyleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_new_game_recommend_samll_style is invalid. Received: " + tag);
            }
        }
        // Ids outside 551..600 match no case and get null instead of an exception. A null result
        // therefore means this range does not cover the id, while a covered id with a wrong tag
        // always throws. Callers must tell these apart and handle null themselves.
        return null;
    }

}
