package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ActivityMobileGuessBindingImpl;
import com.mitanor.market.databinding.ActivityMobileParameterBindingImpl;
import com.mitanor.market.databinding.ActivityMobileTagBindingImpl;
import com.mitanor.market.databinding.ActivityModelListBindingImpl;
import com.mitanor.market.databinding.ActivityMyArchiveBindingImpl;
import com.mitanor.market.databinding.ActivityMyArchiveNoShareBindingImpl;
import com.mitanor.market.databinding.ActivityMyAttentionBindingImpl;
import com.mitanor.market.databinding.ActivityMyAttentionTopicBindingImpl;
import com.mitanor.market.databinding.ActivityMyCollectBindingImpl;
import com.mitanor.market.databinding.ActivityMyDeviceBindingImpl;
import com.mitanor.market.databinding.ActivityMyFollowTopicBindingImpl;
import com.mitanor.market.databinding.ActivityMyGamesBindingImpl;
import com.mitanor.market.databinding.ActivityMyMessageBindingImpl;
import com.mitanor.market.databinding.ActivityMyModelBindingImpl;
import com.mitanor.market.databinding.ActivityMySimulatorGameListBindingImpl;
import com.mitanor.market.databinding.ActivityMyTradingBindingImpl;
import com.mitanor.market.databinding.ActivityMyUpResBindingImpl;
import com.mitanor.market.databinding.ActivityNetplayGameLobbyBindingImpl;
import com.mitanor.market.databinding.ActivityNetplayTransitGameBindingImpl;
import com.mitanor.market.databinding.ActivityNewAppDetailBindingImpl;
import com.mitanor.market.databinding.ActivityNewGameBindingImpl;
import com.mitanor.market.databinding.ActivityNewGameScanBindingImpl;
import com.mitanor.market.databinding.ActivityNewOfficialGameBindingImpl;
import com.mitanor.market.databinding.ActivityOauthBindingImpl;
import com.mitanor.market.databinding.ActivityOauthLoginBindingImpl;
import com.mitanor.market.databinding.ActivityOffAppListBindingImpl;
import com.mitanor.market.databinding.ActivityOfficialTrendBindingImpl;
import com.mitanor.market.databinding.ActivityOneDiscountGameClassifyBindingImpl;
import com.mitanor.market.databinding.ActivityOnlineAppUpdateBindingImpl;
import com.mitanor.market.databinding.ActivityOnlineNewGameDynamicBindingImpl;
import com.mitanor.market.databinding.ActivityOnlineRankingBindingImpl;
import com.mitanor.market.databinding.ActivityOnlineRecentAppListBindingImpl;
import com.mitanor.market.databinding.ActivityOnlineReommendAppListBindingImpl;
import com.mitanor.market.databinding.ActivityOnlineSpeedBindingImpl;
import com.mitanor.market.databinding.ActivityPermissionListBindingImpl;
import com.mitanor.market.databinding.ActivityPersonalFollowBindingImpl;
import com.mitanor.market.databinding.ActivityPersonalInfoBindingImpl;
import com.mitanor.market.databinding.ActivityPersonalSpaceBindingImpl;
import com.mitanor.market.databinding.ActivityPostsArchiveBindingImpl;
import com.mitanor.market.databinding.ActivityPostsCollectionBindingImpl;
import com.mitanor.market.databinding.ActivityPostsDetailsBindingImpl;
import com.mitanor.market.databinding.ActivityPostsDraftListBindingImpl;
import com.mitanor.market.databinding.ActivityPostsEditBindingImpl;
import com.mitanor.market.databinding.ActivityPostsGameArchiveBindingImpl;
import com.mitanor.market.databinding.ActivityPostsRichDetailsBindingImpl;
import com.mitanor.market.databinding.ActivityPostsUpResSelectBindingImpl;
import com.mitanor.market.databinding.ActivityPostsVideoDetailsBindingImpl;
import com.mitanor.market.databinding.ActivityPostsVideoEditBindingImpl;
import com.mitanor.market.databinding.ActivityQqLoginBindingImpl;
import com.mitanor.market.databinding.ActivityQuestDetailBindingImpl;

/**
 * Maps an internal layout id and a view's tag to the matching binding class. This method covers
 * only ids 101 to 150, each tied to exactly one layout tag and one binding class, so the id, the
 * tag string and the class in a case must always change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Public constant with value 13. That value lies outside 101 to 150, so createBinding3 never
     * handles it and returns null for it through the default branch.
     */
    public static final int LAYOUT_ACTIVITYSHAREGAME = 13;

    // Creates the binding for layout ids 101 to 150 after checking the view's layout tag.
    public final ViewDataBinding createBinding3(DataBindingComponent dataBindingComponent, View view, int internalId, Object tag) {
        // Every case ends in either a return or a throw, so no break is needed. A new case that
        // ended any other way would fall through into the next layout's tag check and throw that
        // layout's error message instead.
        switch (internalId) {
            // Ids run in steps of one from 101, in the same order as the layout names, so the id
            // alone picks the case. The tag check then confirms the view really was inflated from
            // that layout.
            case 101:
                // The literal is the receiver of equals, so a null tag compares false and reaches
                // the throw with "Received: null" rather than causing a NullPointerException.
                // Matching is exact and case-sensitive, including the "layout/" prefix and the
                // "_0" suffix.
                if ("layout/activity_mobile_guess_0".equals(tag)) {
                    return new ActivityMobileGuessBindingImpl(dataBindingComponent, view);
                }
                // A known id with a wrong tag throws, while an unknown id returns null, so callers
                // can tell "not this range" from "wrong view for this id". The message names the
                // expected layout and echoes the tag received.
                throw new IllegalArgumentException("The tag for activity_mobile_guess is invalid. Received: " + tag);
            case 102:
                if ("layout/activity_mobile_parameter_0".equals(tag)) {
                    return new ActivityMobileParameterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mobile_parameter is invalid. Received: " + tag);
            case 103:
                if ("layout/activity_mobile_tag_0".equals(tag)) {
                    return new ActivityMobileTagBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mobile_tag is invalid. Received: " + tag);
            case 104:
                if ("layout/activity_model_list_0".equals(tag)) {
                    return new ActivityModelListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_model_list is invalid. Received: " + tag);
            case 105:
                if ("layout/activity_my_archive_0".equals(tag)) {
                    return new ActivityMyArchiveBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_archive is invalid. Received: " + tag);
            case 106:
                // Exact matching matters here: id 105 with tag "layout/activity_my_archive_0"
                // builds ActivityMyArchiveBindingImpl, but id 105 with
                // "layout/activity_my_archive_no_share_0" throws. That longer tag is accepted only
                // under id 106.
                if ("layout/activity_my_archive_no_share_0".equals(tag)) {
                    return new ActivityMyArchiveNoShareBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_archive_no_share is invalid. Received: " + tag);
            case 107:
                if ("layout/activity_my_attention_0".equals(tag)) {
                    return new ActivityMyAttentionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_attention is invalid. Received: " + tag);
            case 108:
                // Same exact-match rule as ids 105 and 106. "layout/activity_my_attention_0"
                // passed with id 108 throws, even though "layout/activity_my_attention_topic_0"
                // begins with it.
                if ("layout/activity_my_attention_topic_0".equals(tag)) {
                    return new ActivityMyAttentionTopicBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_attention_topic is invalid. Received: " + tag);
            case 109:
                if ("layout/activity_my_collect_0".equals(tag)) {
                    return new ActivityMyCollectBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
            case 110:
                if ("layout/activity_my_device_0".equals(tag)) {
                    return new ActivityMyDeviceBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
            case 111:
                if ("layout/activity_my_follow_topic_0".equals(tag)) {
                    return new ActivityMyFollowTopicBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_follow_topic is invalid. Received: " + tag);
            case 112:
                // Id 112 expects the plural "activity_my_games". A tag that differs by one letter
                // does not match and throws.
                if ("layout/activity_my_games_0".equals(tag)) {
                    return new ActivityMyGamesBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_games is invalid. Received: " + tag);
            case 113:
                if ("layout/activity_my_message_0".equals(tag)) {
                    return new ActivityMyMessageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
            case 114:
                if ("layout/activity_my_model_0".equals(tag)) {
                    return new ActivityMyModelBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_model is invalid. Received: " + tag);
            case 115:
                if ("layout/activity_my_simulator_game_list_0".equals(tag)) {
                    return new ActivityMySimulatorGameListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_simulator_game_list is invalid. Received: " + tag);
            case 116:
                if ("layout/activity_my_trading_0".equals(tag)) {
                    return new ActivityMyTradingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_trading is invalid. Received: " + tag);
            case 117:
                if ("layout/activity_my_up_res_0".equals(tag)) {
                    return new ActivityMyUpResBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_up_res is invalid. Received: " + tag);
            case 118:
                if ("layout/activity_netplay_game_lobby_0".equals(tag)) {
                    return new ActivityNetplayGameLobbyBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_netplay_game_lobby is invalid. Received: " + tag);
            case 119:
                if ("layout/activity_netplay_transit_game_0".equals(tag)) {
                    return new ActivityNetplayTransitGameBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_netplay_transit_game is invalid. Received: " + tag);
            case 120:
                if ("layout/activity_new_app_detail_0".equals(tag)) {
                    return new ActivityNewAppDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_app_detail is invalid. Received: " + tag);
            case 121:
                // Id 121 and id 122 share the prefix "layout/activity_new_game". Each id accepts
                // only its own full tag, so swapping the two ids makes both layouts throw.
                if ("layout/activity_new_game_0".equals(tag)) {
                    return new ActivityNewGameBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_game is invalid. Received: " + tag);
            case 122:
                if ("layout/activity_new_game_scan_0".equals(tag)) {
                    return new ActivityNewGameScanBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_game_scan is invalid. Received: " + tag);
            case 123:
                if ("layout/activity_new_official_game_0".equals(tag)) {
                    return new ActivityNewOfficialGameBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_official_game is invalid. Received: " + tag);
            case 124:
                // Id 124 and id 125 share "layout/activity_oauth". Only the exact string for the
                // id in hand is accepted.
                if ("layout/activity_oauth_0".equals(tag)) {
                    return new ActivityOauthBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_oauth is invalid. Received: " + tag);
            case 125:
                if ("layout/activity_oauth_login_0".equals(tag)) {
                    return new ActivityOauthLoginBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_oauth_login is invalid. Received: " + tag);
            case 126:
                if ("layout/activity_off_app_list_0".equals(tag)) {
                    return new ActivityOffAppListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_off_app_list is invalid. Received: " + tag);
            case 127:
                if ("layout/activity_official_trend_0".equals(tag)) {
                    return new ActivityOfficialTrendBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_official_trend is invalid. Received: " + tag);
            case 128:
                if ("layout/activity_one_discount_game_classify_0".equals(tag)) {
                    return new ActivityOneDiscountGameClassifyBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_one_discount_game_classify is invalid. Received: " + tag);
            case 129:
                if ("layout/activity_online_app_update_0".equals(tag)) {
                    return new ActivityOnlineAppUpdateBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_online_app_update is invalid. Received: " + tag);
            case 130:
                if ("layout/activity_online_new_game_dynamic_0".equals(tag)) {
                    return new ActivityOnlineNewGameDynamicBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_online_new_game_dynamic is invalid. Received: " + tag);
            case 131:
                if ("layout/activity_online_ranking_0".equals(tag)) {
                    return new ActivityOnlineRankingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_online_ranking is invalid. Received: " + tag);
            case 132:
                if ("layout/activity_online_recent_app_list_0".equals(tag)) {
                    return new ActivityOnlineRecentAppListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_online_recent_app_list is invalid. Received: " + tag);
            case 133:
                // The tag must match this literal character for character. Correcting the spelling
                // here alone, without the layout and the binding class, makes id 133 throw for
                // every view.
                if ("layout/activity_online_reommend_app_list_0".equals(tag)) {
                    return new ActivityOnlineReommendAppListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_online_reommend_app_list is invalid. Received: " + tag);
            case 134:
                if ("layout/activity_online_speed_0".equals(tag)) {
                    return new ActivityOnlineSpeedBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_online_speed is invalid. Received: " + tag);
            case 135:
                if ("layout/activity_permission_list_0".equals(tag)) {
                    return new ActivityPermissionListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_permission_list is invalid. Received: " + tag);
            case 136:
                if ("layout/activity_personal_follow_0".equals(tag)) {
                    return new ActivityPersonalFollowBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_follow is invalid. Received: " + tag);
            case 137:
                if ("layout/activity_personal_info_0".equals(tag)) {
                    return new ActivityPersonalInfoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
            case 138:
                if ("layout/activity_personal_space_0".equals(tag)) {
                    return new ActivityPersonalSpaceBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_space is invalid. Received: " + tag);
            case 139:
                if ("layout/activity_posts_archive_0".equals(tag)) {
                    return new ActivityPostsArchiveBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_posts_archive is invalid. Received: " + tag);
            case 140:
                if ("layout/activity_posts_collection_0".equals(tag)) {
                    return new ActivityPostsCollectionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_posts_collection is invalid. Received: " + tag);
            case 141:
                if ("layout/activity_posts_details_0".equals(tag)) {
                    return new ActivityPostsDetailsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_posts_details is invalid. Received: " + tag);
            case 142:
                if ("layout/activity_posts_draft_list_0".equals(tag)) {
                    return new ActivityPostsDraftListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_posts_draft_list is invalid. Received: " + tag);
            case 143:
                if ("layout/activity_posts_edit_0".equals(tag)) {
                    return new ActivityPostsEditBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_posts_edit is invalid. Received: " + tag);
            case 144:
                if ("layout/activity_posts_game_archive_0".equals(tag)) {
                    return new ActivityPostsGameArchiveBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_posts_game_archive is invalid. Received: " + tag);
            case 145:
                if ("layout/activity_posts_rich_details_0".equals(tag)) {
                    return new ActivityPostsRichDetailsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_posts_rich_details is invalid. Received: " + tag);
            case 146:
                if ("layout/activity_posts_up_res_select_0".equals(tag)) {
                    return new ActivityPostsUpResSelectBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_posts_up_res_select is invalid. Received: " + tag);
            case 147:
                if ("layout/activity_posts_video_details_0".equals(tag)) {
                    return new ActivityPostsVideoDetailsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_posts_video_details is invalid. Received: " + tag);
            case 148:
                if ("layout/activity_posts_video_edit_0".equals(tag)) {
                    return new ActivityPostsVideoEditBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_posts_video_edit is invalid. Received: " + tag);
            case 149:
                if ("layout/activity_qq_login_0".equals(tag)) {
                    return new ActivityQqLoginBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_qq_login is invalid. Received: " + tag);
            // Id 150 is the last id this method handles. Ids above it, like ids below 101, go to
            // the default branch.
            case 150:
                if ("layout/activity_quest_detail_0".equals(tag)) {
                    return new ActivityQuestDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_quest_detail is invalid. Received: " + tag);
            // Returning null rather than throwing is the signal that the id lies outside 101 to
            // 150. Callers must check for null, and must not treat null as a tag mismatch, since
            // mismatches always throw.
            default:
                return null;
        }
    }
}
