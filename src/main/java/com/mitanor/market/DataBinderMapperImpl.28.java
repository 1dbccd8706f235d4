package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemRvMineBottomBindingImpl;
import com.mitanor.market.databinding.ItemRvMineCommonFuncBindingImpl;
import com.mitanor.market.databinding.ItemRvMineFollowBindingImpl;
import com.mitanor.market.databinding.ItemRvMineFunctionsBindingImpl;
import com.mitanor.market.databinding.ItemRvMineItemMyTopicsBindingImpl;
import com.mitanor.market.databinding.ItemRvMineMidOptionBindingImpl;
import com.mitanor.market.databinding.ItemRvMineModelBindingImpl;
import com.mitanor.market.databinding.ItemRvMineMyMobilePhonesBindingImpl;
import com.mitanor.market.databinding.ItemRvMineMyTopicsBindingImpl;
import com.mitanor.market.databinding.ItemRvMineNotLoginBindingImpl;
import com.mitanor.market.databinding.ItemRvMinePlayBindingImpl;
import com.mitanor.market.databinding.ItemRvMinePlayedGamesBindingImpl;
import com.mitanor.market.databinding.ItemRvMinePlayedGamesChildBindingImpl;
import com.mitanor.market.databinding.ItemRvMineSpaceBindingImpl;
import com.mitanor.market.databinding.ItemRvMineTopOptionBindingImpl;
import com.mitanor.market.databinding.ItemRvMineUpShareBindingImpl;
import com.mitanor.market.databinding.ItemRvMineUpShareItemBindingImpl;
import com.mitanor.market.databinding.ItemRvMineUserInfoBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniAdGameDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniChoicenessGameBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameClassifyDataListChildBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameDailyUpdateBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameDailyUpdateChildBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameHotClassifyBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameHotClassifyChildBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameHotEntryBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameHotEntryChildBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameListTagsBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameQqClassifyBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameRecentPlayedBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameRecommendRankBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameRectangleChildBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameSearchHistoryBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameSearchListTagsBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameSquareBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameSquareChildBindingImpl;
import com.mitanor.market.databinding.ItemRvMiniGameTitleBindingImpl;
import com.mitanor.market.databinding.ItemRvMobileBrandsBindingImpl;
import com.mitanor.market.databinding.ItemRvMobileConfigBindingImpl;
import com.mitanor.market.databinding.ItemRvMobileImportantParamBindingImpl;
import com.mitanor.market.databinding.ItemRvMobileSeriesBindingImpl;
import com.mitanor.market.databinding.ItemRvMobileTopicTagBindingImpl;
import com.mitanor.market.databinding.ItemRvModelVoteBindingImpl;
import com.mitanor.market.databinding.ItemRvMonthGameStyleBindingImpl;
import com.mitanor.market.databinding.ItemRvMorePicturesBindingImpl;
import com.mitanor.market.databinding.ItemRvMorePicturesImageNumBindingImpl;
import com.mitanor.market.databinding.ItemRvMorePicturesImageNumMergeBindingImpl;
import com.mitanor.market.databinding.ItemRvMorePicturesImageTypeBindingImpl;
import com.mitanor.market.databinding.ItemRvMorePicturesImageTypeMergeBindingImpl;
import com.mitanor.market.databinding.ItemRvMyAppointmentGameBindingImpl;

/**
 * Binding classes are found by integer layout id. This method covers one block of fifty ids. It
 * returns a new binding for a known id whose view carries the expected tag, throws for a known id
 * with a wrong or missing tag, and returns null for any other id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public static final int LAYOUT_ID_10 = 10;

    // Maps internal layout ids 851..900 and their view tag to the matching binding implementation.
    public final ViewDataBinding createBindingForLayout851To900(DataBindingComponent component, View view, int internalId, Object tag) {
        // Each id from 851 to 900 appears once, and each id maps to exactly one layout tag and one
        // binding class. Every case either returns or throws, so control never falls from one case
        // into the next. A new layout in this range needs its id, its tag string and its
        // constructor call added together. The three must name the same layout, or inflation of
        // that layout will throw.
        switch(internalId) {
            // The ids in this block run in the same order as the layout names, alphabetical from
            // item_rv_mine_bottom at 851 to item_rv_my_appointment_game at 900. Adding or removing
            // a layout near this range can shift these numbers, so they must be kept consistent
            // with whatever code assigns the internal ids.
            case 851: {
                // The literal is the receiver of equals, so a null tag compares false instead of
                // throwing NullPointerException. A view with no tag therefore gets the
                // IllegalArgumentException below, whose message ends in "Received: null". The
                // match is exact: the "layout/" prefix, the layout name and the "_0" suffix must
                // all be present, so a tag in any other form is rejected.
                if ("layout/item_rv_mine_bottom_0".equals(tag)) {
                    return new ItemRvMineBottomBindingImpl(component, view);
                }
                // The id alone picks which binding class to build, and the tag confirms the view
                // really came from that layout. On a mismatch this fails at once rather than
                // building a binding whose field lookups would run against the wrong view tree.
                // Every case in this switch follows the same shape: check one exact tag, build one
                // binding or throw. There is never a fallback to a second tag.
                throw new IllegalArgumentException("The tag for item_rv_mine_bottom is invalid. Received: " + tag);
            }
            case 852: {
                if ("layout/item_rv_mine_common_func_0".equals(tag)) {
                    return new ItemRvMineCommonFuncBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_common_func is invalid. Received: " + tag);
            }
            case 853: {
                if ("layout/item_rv_mine_follow_0".equals(tag)) {
                    return new ItemRvMineFollowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_follow is invalid. Received: " + tag);
            }
            case 854: {
                if ("layout/item_rv_mine_functions_0".equals(tag)) {
                    return new ItemRvMineFunctionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_functions is invalid. Received: " + tag);
            }
            case 855: {
                if ("layout/item_rv_mine_item_my_topics_0".equals(tag)) {
                    return new ItemRvMineItemMyTopicsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_item_my_topics is invalid. Received: " + tag);
            }
            case 856: {
                if ("layout/item_rv_mine_mid_option_0".equals(tag)) {
                    return new ItemRvMineMidOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_mid_option is invalid. Received: " + tag);
            }
            case 857: {
                if ("layout/item_rv_mine_model_0".equals(tag)) {
                    return new ItemRvMineModelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_model is invalid. Received: " + tag);
            }
            case 858: {
                if ("layout/item_rv_mine_my_mobile_phones_0".equals(tag)) {
                    return new ItemRvMineMyMobilePhonesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_my_mobile_phones is invalid. Received: " + tag);
            }
            case 859: {
                if ("layout/item_rv_mine_my_topics_0".equals(tag)) {
                    return new ItemRvMineMyTopicsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_my_topics is invalid. Received: " + tag);
            }
            case 860: {
                if ("layout/item_rv_mine_not_login_0".equals(tag)) {
                    return new ItemRvMineNotLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_not_login is invalid. Received: " + tag);
            }
            case 861: {
                if ("layout/item_rv_mine_play_0".equals(tag)) {
                    return new ItemRvMinePlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_play is invalid. Received: " + tag);
            }
            case 862: {
                if ("layout/item_rv_mine_played_games_0".equals(tag)) {
                    return new ItemRvMinePlayedGamesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_played_games is invalid. Received: " + tag);
            }
            case 863: {
                if ("layout/item_rv_mine_played_games_child_0".equals(tag)) {
                    return new ItemRvMinePlayedGamesChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_played_games_child is invalid. Received: " + tag);
            }
            case 864: {
                if ("layout/item_rv_mine_space_0".equals(tag)) {
                    return new ItemRvMineSpaceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_space is invalid. Received: " + tag);
            }
            case 865: {
                if ("layout/item_rv_mine_top_option_0".equals(tag)) {
                    return new ItemRvMineTopOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_top_option is invalid. Received: " + tag);
            }
            case 866: {
                if ("layout/item_rv_mine_up_share_0".equals(tag)) {
                    return new ItemRvMineUpShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_up_share is invalid. Received: " + tag);
            }
            case 867: {
                if ("layout/item_rv_mine_up_share_item_0".equals(tag)) {
                    return new ItemRvMineUpShareItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_up_share_item is invalid. Received: " + tag);
            }
            case 868: {
                if ("layout/item_rv_mine_user_info_0".equals(tag)) {
                    return new ItemRvMineUserInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mine_user_info is invalid. Received: " + tag);
            }
            case 869: {
                if ("layout/item_rv_mini_ad_game_download_0".equals(tag)) {
                    return new ItemRvMiniAdGameDownloadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_ad_game_download is invalid. Received: " + tag);
            }
            case 870: {
                if ("layout/item_rv_mini_choiceness_game_0".equals(tag)) {
                    return new ItemRvMiniChoicenessGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_choiceness_game is invalid. Received: " + tag);
            }
            case 871: {
                if ("layout/item_rv_mini_game_classify_data_list_child_0".equals(tag)) {
                    return new ItemRvMiniGameClassifyDataListChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_classify_data_list_child is invalid. Received: " + tag);
            }
            case 872: {
                if ("layout/item_rv_mini_game_daily_update_0".equals(tag)) {
                    return new ItemRvMiniGameDailyUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_daily_update is invalid. Received: " + tag);
            }
            case 873: {
                if ("layout/item_rv_mini_game_daily_update_child_0".equals(tag)) {
                    return new ItemRvMiniGameDailyUpdateChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_daily_update_child is invalid. Received: " + tag);
            }
            case 874: {
                if ("layout/item_rv_mini_game_hot_classify_0".equals(tag)) {
                    return new ItemRvMiniGameHotClassifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_hot_classify is invalid. Received: " + tag);
            }
            case 875: {
                if ("layout/item_rv_mini_game_hot_classify_child_0".equals(tag)) {
                    return new ItemRvMiniGameHotClassifyChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_hot_classify_child is invalid. Received: " + tag);
            }
            case 876: {
                if ("layout/item_rv_mini_game_hot_entry_0".equals(tag)) {
                    return new ItemRvMiniGameHotEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_hot_entry is invalid. Received: " + tag);
            }
            case 877: {
                if ("layout/item_rv_mini_game_hot_entry_child_0".equals(tag)) {
                    return new ItemRvMiniGameHotEntryChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_hot_entry_child is invalid. Received: " + tag);
            }
            case 878: {
                if ("layout/item_rv_mini_game_list_tags_0".equals(tag)) {
                    return new ItemRvMiniGameListTagsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_list_tags is invalid. Received: " + tag);
            }
            case 879: {
                if ("layout/item_rv_mini_game_qq_classify_0".equals(tag)) {
                    return new ItemRvMiniGameQqClassifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_qq_classify is invalid. Received: " + tag);
            }
            case 880: {
                if ("layout/item_rv_mini_game_recent_played_0".equals(tag)) {
                    return new ItemRvMiniGameRecentPlayedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_recent_played is invalid. Received: " + tag);
            }
            case 881: {
                if ("layout/item_rv_mini_game_recommend_rank_0".equals(tag)) {
                    return new ItemRvMiniGameRecommendRankBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_recommend_rank is invalid. Received: " + tag);
            }
            case 882: {
                if ("layout/item_rv_mini_game_rectangle_child_0".equals(tag)) {
                    return new ItemRvMiniGameRectangleChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_rectangle_child is invalid. Received: " + tag);
            }
            case 883: {
                if ("layout/item_rv_mini_game_search_history_0".equals(tag)) {
                    return new ItemRvMiniGameSearchHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_search_history is invalid. Received: " + tag);
            }
            case 884: {
                if ("layout/item_rv_mini_game_search_list_tags_0".equals(tag)) {
                    return new ItemRvMiniGameSearchListTagsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_search_list_tags is invalid. Received: " + tag);
            }
            case 885: {
                if ("layout/item_rv_mini_game_square_0".equals(tag)) {
                    return new ItemRvMiniGameSquareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_square is invalid. Received: " + tag);
            }
            case 886: {
                if ("layout/item_rv_mini_game_square_child_0".equals(tag)) {
                    return new ItemRvMiniGameSquareChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_square_child is invalid. Received: " + tag);
            }
            case 887: {
                if ("layout/item_rv_mini_game_title_0".equals(tag)) {
                    return new ItemRvMiniGameTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mini_game_title is invalid. Received: " + tag);
            }
            case 888: {
                if ("layout/item_rv_mobile_brands_0".equals(tag)) {
                    return new ItemRvMobileBrandsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mobile_brands is invalid. Received: " + tag);
            }
            case 889: {
                if ("layout/item_rv_mobile_config_0".equals(tag)) {
                    return new ItemRvMobileConfigBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mobile_config is invalid. Received: " + tag);
            }
            case 890: {
                if ("layout/item_rv_mobile_important_param_0".equals(tag)) {
                    return new ItemRvMobileImportantParamBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mobile_important_param is invalid. Received: " + tag);
            }
            case 891: {
                if ("layout/item_rv_mobile_series_0".equals(tag)) {
                    return new ItemRvMobileSeriesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mobile_series is invalid. Received: " + tag);
            }
            case 892: {
                if ("layout/item_rv_mobile_topic_tag_0".equals(tag)) {
                    return new ItemRvMobileTopicTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_mobile_topic_tag is invalid. Received: " + tag);
            }
            case 893: {
                if ("layout/item_rv_model_vote_0".equals(tag)) {
                    return new ItemRvModelVoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_model_vote is invalid. Received: " + tag);
            }
            case 894: {
                if ("layout/item_rv_month_game_style_0".equals(tag)) {
                    return new ItemRvMonthGameStyleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_month_game_style is invalid. Received: " + tag);
            }
            case 895: {
                if ("layout/item_rv_more_pictures_0".equals(tag)) {
                    return new ItemRvMorePicturesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_more_pictures is invalid. Received: " + tag);
            }
            case 896: {
                if ("layout/item_rv_more_pictures_image_num_0".equals(tag)) {
                    return new ItemRvMorePicturesImageNumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_more_pictures_image_num is invalid. Received: " + tag);
            }
            // Ids 897 and 899 are the only cases in this block that build a binding from a view
            // array. All other cases pass the single view straight through.
            case 897: {
                if ("layout/item_rv_more_pictures_image_num_merge_0".equals(tag)) {
                    // Merge layouts have no single root element, so this binding's constructor
                    // takes an array of root views instead of one view. The one view passed in is
                    // wrapped in a one-element array. Replacing this with the single-view form
                    // used by the other cases would not match that constructor.
                    return new ItemRvMorePicturesImageNumMergeBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_rv_more_pictures_image_num_merge is invalid. Received: " + tag);
            }
            case 898: {
                if ("layout/item_rv_more_pictures_image_type_0".equals(tag)) {
                    return new ItemRvMorePicturesImageTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_more_pictures_image_type is invalid. Received: " + tag);
            }
            case 899: {
                if ("layout/item_rv_more_pictures_image_type_merge_0".equals(tag)) {
                    // Like case 897, this is a merge layout, so the lone view is wrapped in a
                    // one-element array. Keep the two merge cases in step if the way root views
                    // are passed ever changes.
                    return new ItemRvMorePicturesImageTypeMergeBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_rv_more_pictures_image_type_merge is invalid. Received: " + tag);
            }
            // This is the upper end of the block named in the method comment. Id 901 and above are
            // not handled here and fall through to the null return.
            case 900: {
                if ("layout/item_rv_my_appointment_game_0".equals(tag)) {
                    return new ItemRvMyAppointmentGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_my_appointment_game is invalid. Received: " + tag);
            }
        }
        // Ids outside 851..900 match no case and reach this line. The result is null, not an
        // exception, so the caller can keep looking for the id elsewhere. It must treat null as
        // "no binding here", never as a usable binding.
        return null;
    }

}
