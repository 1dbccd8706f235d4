package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.FragmentMyArchiveGameBindingImpl;
import com.mitanor.market.databinding.FragmentMyAttentionFriendBindingImpl;
import com.mitanor.market.databinding.FragmentMyBuyRecordBindingImpl;
import com.mitanor.market.databinding.FragmentMyDynamicMessageBindingImpl;
import com.mitanor.market.databinding.FragmentMyGamesBindingImpl;
import com.mitanor.market.databinding.FragmentMyGamesUpdateBindingImpl;
import com.mitanor.market.databinding.FragmentMyPostsMsgListBindingImpl;
import com.mitanor.market.databinding.FragmentMySellRecordBindingImpl;
import com.mitanor.market.databinding.FragmentMyShareArchiveBindingImpl;
import com.mitanor.market.databinding.FragmentNetPayHomeBindingImpl;
import com.mitanor.market.databinding.FragmentNetPlayGameSearchBindingImpl;
import com.mitanor.market.databinding.FragmentNetplayCategoryGameBindingImpl;
import com.mitanor.market.databinding.FragmentNetplayDrawerFriendDetailBindingImpl;
import com.mitanor.market.databinding.FragmentNetplayDrawerSearchBindingImpl;
import com.mitanor.market.databinding.FragmentNetplayDrawerUserListBindingImpl;
import com.mitanor.market.databinding.FragmentNetplayGameGridBindingImpl;
import com.mitanor.market.databinding.FragmentNetplayLobbyDrawerBindingImpl;
import com.mitanor.market.databinding.FragmentNetplayOnlineDrawerBindingImpl;
import com.mitanor.market.databinding.FragmentNetplaySeriesBindingImpl;
import com.mitanor.market.databinding.FragmentNewCommunityHomeBindingImpl;
import com.mitanor.market.databinding.FragmentNewGameGlanceBindingImpl;
import com.mitanor.market.databinding.FragmentNewGameParentBindingImpl;
import com.mitanor.market.databinding.FragmentNewSingleGameDetailBindingImpl;
import com.mitanor.market.databinding.FragmentNewUpdateGameBindingImpl;
import com.mitanor.market.databinding.FragmentOfficialGameBindingImpl;
import com.mitanor.market.databinding.FragmentOneDiscountGameClassifyBindingImpl;
import com.mitanor.market.databinding.FragmentOneDiscountRankChildBindingImpl;
import com.mitanor.market.databinding.FragmentOneDiscountRecommendBindingImpl;
import com.mitanor.market.databinding.FragmentOnlineEventBindingImpl;
import com.mitanor.market.databinding.FragmentOnlineGameBindingImpl;
import com.mitanor.market.databinding.FragmentOnlineNewGameDynamicBindingImpl;
import com.mitanor.market.databinding.FragmentOnlineRecentAppListBindingImpl;
import com.mitanor.market.databinding.FragmentOpenServerTableChildBindingImpl;
import com.mitanor.market.databinding.FragmentOpenServerTableParentBindingImpl;
import com.mitanor.market.databinding.FragmentPersonalFollowsBindingImpl;
import com.mitanor.market.databinding.FragmentPersonalSpaceMyFollowedBindingImpl;
import com.mitanor.market.databinding.FragmentPersonalSpaceQuestAnswerBindingImpl;
import com.mitanor.market.databinding.FragmentPersonalSpaceRemarkBindingImpl;
import com.mitanor.market.databinding.FragmentPersonalSpaceReservationBindingImpl;
import com.mitanor.market.databinding.FragmentPhoneAuthLoginBindingImpl;
import com.mitanor.market.databinding.FragmentPhoneCodeLoginBindingImpl;
import com.mitanor.market.databinding.FragmentPhoneLoginBindingImpl;
import com.mitanor.market.databinding.FragmentPostsDraftListBindingImpl;
import com.mitanor.market.databinding.FragmentPostsRichPublishBindingImpl;
import com.mitanor.market.databinding.FragmentPostsTextPublishBindingImpl;
import com.mitanor.market.databinding.FragmentPostsVideoPublishBindingImpl;
import com.mitanor.market.databinding.FragmentQuestionPublishBindingImpl;
import com.mitanor.market.databinding.FragmentRankListBindingImpl;
import com.mitanor.market.databinding.FragmentRecommendRankBindingImpl;
import com.mitanor.market.databinding.FragmentRecordBuyBindingImpl;

/**
 * Maps a layout id to the binding class for that layout. The method shown handles the fragment
 * layouts with ids 401 to 450, and each id is tied to exactly one layout name and one binding
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_COUNT4 = 24;

  // Creates the binding for layout ids 401 to 450 after checking the view's layout tag.
  public final ViewDataBinding createLayoutBinding5(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Every case follows the same two-step rule: the id picks the layout, then the view's tag must
    // equal that layout's "layout/<name>_0" string before a binding is built. An id outside 401 to
    // 450 matches no case and falls through to the null return below. A known id with the wrong
    // tag throws instead, so the two outcomes never overlap.
    switch(layoutId) {
      // Cases are listed in alphabetical order of layout name, with ids rising by one. A layout
      // added to this range needs its id, tag string and binding class kept in step, or the tag
      // check will reject every view inflated for it.
      case  401: {
        // The literal is the receiver of equals, so a null tag compares false and ends in the
        // exception below with "Received: null" rather than a NullPointerException. The match is
        // exact and case-sensitive, so a tag with any prefix or index other than "layout/" and
        // "_0" is rejected.
        if ("layout/fragment_my_archive_game_0".equals(tag)) {
          // bindingComponent and view are handed to the binding constructor unchanged. This method
          // does not check either of them for null.
          return new FragmentMyArchiveGameBindingImpl(bindingComponent, view);
        }
        // Throwing here instead of returning null keeps null reserved for ids this method does not
        // handle. The message echoes the received tag, so a view from a different layout can be
        // told apart from one with no tag at all.
        throw new IllegalArgumentException("The tag for fragment_my_archive_game is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/fragment_my_attention_friend_0".equals(tag)) {
          return new FragmentMyAttentionFriendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_attention_friend is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/fragment_my_buy_record_0".equals(tag)) {
          return new FragmentMyBuyRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_buy_record is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/fragment_my_dynamic_message_0".equals(tag)) {
          return new FragmentMyDynamicMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_dynamic_message is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/fragment_my_games_0".equals(tag)) {
          return new FragmentMyGamesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_games is invalid. Received: " + tag);
      }
      case  406: {
        if ("layout/fragment_my_games_update_0".equals(tag)) {
          return new FragmentMyGamesUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_games_update is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/fragment_my_posts_msg_list_0".equals(tag)) {
          return new FragmentMyPostsMsgListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_posts_msg_list is invalid. Received: " + tag);
      }
      case  408: {
        if ("layout/fragment_my_sell_record_0".equals(tag)) {
          return new FragmentMySellRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_sell_record is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/fragment_my_share_archive_0".equals(tag)) {
          return new FragmentMyShareArchiveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_share_archive is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/fragment_net_pay_home_0".equals(tag)) {
          return new FragmentNetPayHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_net_pay_home is invalid. Received: " + tag);
      }
      // This tag reads "net_play", while the case above reads "net_pay". Each string has to match
      // its own layout name letter for letter, and neither tag is accepted for the other id.
      case  411: {
        if ("layout/fragment_net_play_game_search_0".equals(tag)) {
          return new FragmentNetPlayGameSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_net_play_game_search is invalid. Received: " + tag);
      }
      // From here on the layouts spell "netplay" as one word, unlike "net_play" in case 411. The
      // tag strings in these cases are not interchangeable with the one above.
      case  412: {
        if ("layout/fragment_netplay_category_game_0".equals(tag)) {
          return new FragmentNetplayCategoryGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_netplay_category_game is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/fragment_netplay_drawer_friend_detail_0".equals(tag)) {
          return new FragmentNetplayDrawerFriendDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_netplay_drawer_friend_detail is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/fragment_netplay_drawer_search_0".equals(tag)) {
          return new FragmentNetplayDrawerSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_netplay_drawer_search is invalid. Received: " + tag);
      }
      case  415: {
        if ("layout/fragment_netplay_drawer_user_list_0".equals(tag)) {
          return new FragmentNetplayDrawerUserListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_netplay_drawer_user_list is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/fragment_netplay_game_grid_0".equals(tag)) {
          return new FragmentNetplayGameGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_netplay_game_grid is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/fragment_netplay_lobby_drawer_0".equals(tag)) {
          return new FragmentNetplayLobbyDrawerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_netplay_lobby_drawer is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/fragment_netplay_online_drawer_0".equals(tag)) {
          return new FragmentNetplayOnlineDrawerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_netplay_online_drawer is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/fragment_netplay_series_0".equals(tag)) {
          return new FragmentNetplaySeriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_netplay_series is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/fragment_new_community_home_0".equals(tag)) {
          return new FragmentNewCommunityHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_community_home is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/fragment_new_game_glance_0".equals(tag)) {
          return new FragmentNewGameGlanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_game_glance is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/fragment_new_game_parent_0".equals(tag)) {
          return new FragmentNewGameParentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_game_parent is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/fragment_new_single_game_detail_0".equals(tag)) {
          return new FragmentNewSingleGameDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_single_game_detail is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/fragment_new_update_game_0".equals(tag)) {
          return new FragmentNewUpdateGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_update_game is invalid. Received: " + tag);
      }
      case  425: {
        if ("layout/fragment_official_game_0".equals(tag)) {
          return new FragmentOfficialGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official_game is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/fragment_one_discount_game_classify_0".equals(tag)) {
          return new FragmentOneDiscountGameClassifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_discount_game_classify is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/fragment_one_discount_rank_child_0".equals(tag)) {
          return new FragmentOneDiscountRankChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_discount_rank_child is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/fragment_one_discount_recommend_0".equals(tag)) {
          return new FragmentOneDiscountRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_discount_recommend is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/fragment_online_event_0".equals(tag)) {
          return new FragmentOnlineEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_event is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/fragment_online_game_0".equals(tag)) {
          return new FragmentOnlineGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_game is invalid. Received: " + tag);
      }
      case  431: {
        if ("layout/fragment_online_new_game_dynamic_0".equals(tag)) {
          return new FragmentOnlineNewGameDynamicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_new_game_dynamic is invalid. Received: " + tag);
      }
      case  432: {
        if ("layout/fragment_online_recent_app_list_0".equals(tag)) {
          return new FragmentOnlineRecentAppListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_recent_app_list is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/fragment_open_server_table_child_0".equals(tag)) {
          return new FragmentOpenServerTableChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_server_table_child is invalid. Received: " + tag);
      }
      case  434: {
        if ("layout/fragment_open_server_table_parent_0".equals(tag)) {
          return new FragmentOpenServerTableParentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_server_table_parent is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/fragment_personal_follows_0".equals(tag)) {
          return new FragmentPersonalFollowsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_follows is invalid. Received: " + tag);
      }
      case  436: {
        if ("layout/fragment_personal_space_my_followed_0".equals(tag)) {
          return new FragmentPersonalSpaceMyFollowedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_space_my_followed is invalid. Received: " + tag);
      }
      case  437: {
        if ("layout/fragment_personal_space_quest_answer_0".equals(tag)) {
          return new FragmentPersonalSpaceQuestAnswerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_space_quest_answer is invalid. Received: " + tag);
      }
      case  438: {
        if ("layout/fragment_personal_space_remark_0".equals(tag)) {
          return new FragmentPersonalSpaceRemarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_space_remark is invalid. Received: " + tag);
      }
      case  439: {
        if ("layout/fragment_personal_space_reservation_0".equals(tag)) {
          return new FragmentPersonalSpaceReservationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_space_reservation is invalid. Received: " + tag);
      }
      case  440: {
        if ("layout/fragment_phone_auth_login_0".equals(tag)) {
          return new FragmentPhoneAuthLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_auth_login is invalid. Received: " + tag);
      }
      case  441: {
        if ("layout/fragment_phone_code_login_0".equals(tag)) {
          return new FragmentPhoneCodeLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_code_login is invalid. Received: " + tag);
      }
      case  442: {
        if ("layout/fragment_phone_login_0".equals(tag)) {
          return new FragmentPhoneLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
      }
      case  443: {
        if ("layout/fragment_posts_draft_list_0".equals(tag)) {
          return new FragmentPostsDraftListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_draft_list is invalid. Received: " + tag);
      }
      case  444: {
        if ("layout/fragment_posts_rich_publish_0".equals(tag)) {
          return new FragmentPostsRichPublishBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_rich_publish is invalid. Received: " + tag);
      }
      case  445: {
        if ("layout/fragment_posts_text_publish_0".equals(tag)) {
          return new FragmentPostsTextPublishBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_text_publish is invalid. Received: " + tag);
      }
      case  446: {
        if ("layout/fragment_posts_video_publish_0".equals(tag)) {
          return new FragmentPostsVideoPublishBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts_video_publish is invalid. Received: " + tag);
      }
      case  447: {
        if ("layout/fragment_question_publish_0".equals(tag)) {
          return new FragmentQuestionPublishBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_publish is invalid. Received: " + tag);
      }
      case  448: {
        if ("layout/fragment_rank_list_0".equals(tag)) {
          return new FragmentRankListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_list is invalid. Received: " + tag);
      }
      case  449: {
        if ("layout/fragment_recommend_rank_0".equals(tag)) {
          return new FragmentRecommendRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_rank is invalid. Received: " + tag);
      }
      // This layout and "fragment_my_buy_record" at id 403 have similar names but separate ids,
      // tags and binding classes. A view tagged for one is rejected by the other.
      case  450: {
        if ("layout/fragment_record_buy_0".equals(tag)) {
          return new FragmentRecordBuyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record_buy is invalid. Received: " + tag);
      }
    }
    // This line is reached only when layoutId is none of 401 to 450, because every case either
    // returns a binding or throws. Null here therefore means the id is outside this range, never a
    // failed tag match.
    return null;
  }

}
