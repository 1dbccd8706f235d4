package com.mitanor.market;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * This class declares only the nested lookup table. The table ties each binding layout tag string
 * to the int id generated in com.mitanor.market.R.layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * LAYOUT_IDS is empty when this class is initialized. Only registerLayouts fills it, so any
   * lookup made before that call finds no entry. Because the map is public, static and mutable,
   * every caller shares this one table.
   */
  public static class LayoutIdLookup {
    // Maps layout tag keys to layout resource ids.
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(1247);

    /**
     * Fills LAYOUT_IDS with one entry per layout, 500 puts in all. LAYOUT_IDS was built with
     * capacity 1247, which HashMap rounds up to a 2048-slot table. At the default load factor of
     * 0.75 it resizes only past 1536 entries (2048 × 0.75). So these 500 puts never cause a
     * rehash, and about 1036 more could be added before one would. HashMap.put replaces the value
     * for a key already present. A second call therefore writes the same keys with the same ids
     * and leaves the size at 500, not 1000. If two puts used the same key, the later one would
     * silently win and the earlier layout would become unreachable by tag. The source order of the
     * puts has no effect on lookup, because a HashMap keeps no order and each key is looked up by
     * equality alone. A tag never put here makes get return null. Any caller that unboxes the
     * result to int must check for null first, or it gets a NullPointerException.
     */
    public static void registerLayouts() {
      // tmpMap is only a local name for the same map object, so every put below lands in
      // LAYOUT_IDS itself.
      HashMap<String, Integer> tmpMap = LAYOUT_IDS;
      // Every key has the form "layout/" + resource name + "_0". For example,
      // "layout/fragment_task_download_0" maps to R.layout.fragment_task_download. A lookup must
      // use the full string, prefix and suffix included. The bare name "fragment_task_download" or
      // "layout/fragment_task_download" finds nothing. Each value is an int from R.layout,
      // autoboxed to Integer when stored.
      tmpMap.put("layout/fragment_task_download_0", com.mitanor.market.R.layout.fragment_task_download);
      // The key repeats the resource name character for character, "detaiil" included. Changing
      // the spelling on only one side makes the tag stop matching, or stops this line from
      // compiling.
      tmpMap.put("layout/fragment_topic_detaiil_0", com.mitanor.market.R.layout.fragment_topic_detaiil);
      tmpMap.put("layout/fragment_topic_search_0", com.mitanor.market.R.layout.fragment_topic_search);
      tmpMap.put("layout/fragment_trading_attention_0", com.mitanor.market.R.layout.fragment_trading_attention);
      tmpMap.put("layout/fragment_trading_dynamic_0", com.mitanor.market.R.layout.fragment_trading_dynamic);
      tmpMap.put("layout/fragment_uninstall_app_0", com.mitanor.market.R.layout.fragment_uninstall_app);
      tmpMap.put("layout/fragment_up_all_home_0", com.mitanor.market.R.layout.fragment_up_all_home);
      tmpMap.put("layout/fragment_up_attention_0", com.mitanor.market.R.layout.fragment_up_attention);
      tmpMap.put("layout/fragment_up_expert_0", com.mitanor.market.R.layout.fragment_up_expert);
      tmpMap.put("layout/fragment_up_rank_home_0", com.mitanor.market.R.layout.fragment_up_rank_home);
      tmpMap.put("layout/fragment_up_recommend_0", com.mitanor.market.R.layout.fragment_up_recommend);
      tmpMap.put("layout/fragment_up_res_classify_0", com.mitanor.market.R.layout.fragment_up_res_classify);
      tmpMap.put("layout/fragment_up_res_detail_0", com.mitanor.market.R.layout.fragment_up_res_detail);
      tmpMap.put("layout/fragment_up_res_rank_list_0", com.mitanor.market.R.layout.fragment_up_res_rank_list);
      tmpMap.put("layout/fragment_up_res_remark_0", com.mitanor.market.R.layout.fragment_up_res_remark);
      tmpMap.put("layout/fragment_up_res_search_0", com.mitanor.market.R.layout.fragment_up_res_search);
      tmpMap.put("layout/fragment_up_res_similarity_0", com.mitanor.market.R.layout.fragment_up_res_similarity);
      tmpMap.put("layout/fragment_webview_0", com.mitanor.market.R.layout.fragment_webview);
      tmpMap.put("layout/fragment_welfare_0", com.mitanor.market.R.layout.fragment_welfare);
      tmpMap.put("layout/fragment_welfare_online_game_classify_0", com.mitanor.market.R.layout.fragment_welfare_online_game_classify);
      // The key and the R.layout field share the spelling "fragmnet". Renaming one without the
      // other breaks either the lookup or the compile.
      tmpMap.put("layout/fragmnet_before_special_0", com.mitanor.market.R.layout.fragmnet_before_special);
      // Layouts meant for inclusion in other layouts follow the same key rule as fragments:
      // "layout/include_app_toolbar_0" maps to R.layout.include_app_toolbar.
      tmpMap.put("layout/include_app_toolbar_0", com.mitanor.market.R.layout.include_app_toolbar);
      // "include_app_toolbar" and "include_app_toolbar_common" are distinct keys. A shorter key is
      // never matched by prefix, so each layout needs its own exact entry.
      tmpMap.put("layout/include_app_toolbar_common_0", com.mitanor.market.R.layout.include_app_toolbar_common);
      // The key keeps the resource spelling "attemtion" exactly, so it matches only a tag built
      // from that same name.
      tmpMap.put("layout/include_attemtion_item_title_0", com.mitanor.market.R.layout.include_attemtion_item_title);
      tmpMap.put("layout/include_common_app_user_more_0", com.mitanor.market.R.layout.include_common_app_user_more);
      tmpMap.put("layout/include_common_user_discussion_more_0", com.mitanor.market.R.layout.include_common_user_discussion_more);
      tmpMap.put("layout/include_common_user_more_0", com.mitanor.market.R.layout.include_common_user_more);
      tmpMap.put("layout/include_game_dynamic_srl_common_0", com.mitanor.market.R.layout.include_game_dynamic_srl_common);
      tmpMap.put("layout/include_rv_common_0", com.mitanor.market.R.layout.include_rv_common);
      tmpMap.put("layout/include_search_toolbar_0", com.mitanor.market.R.layout.include_search_toolbar);
      tmpMap.put("layout/include_srl_common_0", com.mitanor.market.R.layout.include_srl_common);
      // "include_srl_common_zero_0" ends in "_0" like every other key. The "zero" is part of the
      // resource name and does not stand in for the "_0" suffix.
      tmpMap.put("layout/include_srl_common_zero_0", com.mitanor.market.R.layout.include_srl_common_zero);
      tmpMap.put("layout/item_ad_big_picture_0", com.mitanor.market.R.layout.item_ad_big_picture);
      tmpMap.put("layout/item_ad_game_download_0", com.mitanor.market.R.layout.item_ad_game_download);
      tmpMap.put("layout/item_ad_game_download_child_0", com.mitanor.market.R.layout.item_ad_game_download_child);
      tmpMap.put("layout/item_all_pictures_0", com.mitanor.market.R.layout.item_all_pictures);
      tmpMap.put("layout/item_announcement_style_0", com.mitanor.market.R.layout.item_announcement_style);
      // The spelling "activitie" is shared by the key and R.layout.item_app_detail_activitie. The
      // key must keep it to match.
      tmpMap.put("layout/item_app_detail_activitie_0", com.mitanor.market.R.layout.item_app_detail_activitie);
      tmpMap.put("layout/item_app_detail_amway_0", com.mitanor.market.R.layout.item_app_detail_amway);
      tmpMap.put("layout/item_app_detail_galler_0", com.mitanor.market.R.layout.item_app_detail_galler);
      // Names may end in letters and digits of their own before the suffix.
      // "layout/item_app_detail_galler_w_0" maps to R.layout.item_app_detail_galler_w, and the
      // "_0" is appended after the full name.
      tmpMap.put("layout/item_app_detail_galler_w_0", com.mitanor.market.R.layout.item_app_detail_galler_w);
      // Here the name itself ends in "w2". The key is "item_app_detail_galler_w2" + "_0", so the
      // only trailing "_0" is the appended suffix.
      tmpMap.put("layout/item_app_detail_galler_w2_0", com.mitanor.market.R.layout.item_app_detail_galler_w2);
      tmpMap.put("layout/item_app_detail_guide_0", com.mitanor.market.R.layout.item_app_detail_guide);
      tmpMap.put("layout/item_app_detail_labels_0", com.mitanor.market.R.layout.item_app_detail_labels);
      tmpMap.put("layout/item_app_detail_speed_version_0", com.mitanor.market.R.layout.item_app_detail_speed_version);
      tmpMap.put("layout/item_app_detail_vip_tab_0", com.mitanor.market.R.layout.item_app_detail_vip_tab);
      tmpMap.put("layout/item_app_reply_0", com.mitanor.market.R.layout.item_app_reply);
      tmpMap.put("layout/item_attention_friend_0", com.mitanor.market.R.layout.item_attention_friend);
      tmpMap.put("layout/item_attention_game_activity_0", com.mitanor.market.R.layout.item_attention_game_activity);
      tmpMap.put("layout/item_attention_game_coupons_0", com.mitanor.market.R.layout.item_attention_game_coupons);
      tmpMap.put("layout/item_attention_game_gift_0", com.mitanor.market.R.layout.item_attention_game_gift);
      tmpMap.put("layout/item_attention_game_sell_account_0", com.mitanor.market.R.layout.item_attention_game_sell_account);
      tmpMap.put("layout/item_attention_game_service_0", com.mitanor.market.R.layout.item_attention_game_service);
      tmpMap.put("layout/item_attention_game_update_0", com.mitanor.market.R.layout.item_attention_game_update);
      tmpMap.put("layout/item_auto_search_0", com.mitanor.market.R.layout.item_auto_search);
      tmpMap.put("layout/item_bind_sdk_child_0", com.mitanor.market.R.layout.item_bind_sdk_child);
      tmpMap.put("layout/item_bind_sdk_child_game_0", com.mitanor.market.R.layout.item_bind_sdk_child_game);
      tmpMap.put("layout/item_bt_game_recommend_big_style_0", com.mitanor.market.R.layout.item_bt_game_recommend_big_style);
      // "samll" is spelled the same in the key and the R.layout field. The key string must follow
      // the resource name, not the usual spelling.
      tmpMap.put("layout/item_bt_game_recommend_samll_style_0", com.mitanor.market.R.layout.item_bt_game_recommend_samll_style);
      tmpMap.put("layout/item_choiceness_ad_game_0", com.mitanor.market.R.layout.item_choiceness_ad_game);
      tmpMap.put("layout/item_choiceness_mini_game_0", com.mitanor.market.R.layout.item_choiceness_mini_game);
      tmpMap.put("layout/item_choiceness_top_style_0", com.mitanor.market.R.layout.item_choiceness_top_style);
      tmpMap.put("layout/item_classify_0", com.mitanor.market.R.layout.item_classify);
      tmpMap.put("layout/item_classify_search_0", com.mitanor.market.R.layout.item_classify_search);
      tmpMap.put("layout/item_cloud_game_gallery_video_0", com.mitanor.market.R.layout.item_cloud_game_gallery_video);
      tmpMap.put("layout/item_cloudgame_market_rank_list_0", com.mitanor.market.R.layout.item_cloudgame_market_rank_list);
      tmpMap.put("layout/item_cloudgame_market_rank_top3_0", com.mitanor.market.R.layout.item_cloudgame_market_rank_top3);
      tmpMap.put("layout/item_community_attention_title_0", com.mitanor.market.R.layout.item_community_attention_title);
      tmpMap.put("layout/item_community_attention_topic_0", com.mitanor.market.R.layout.item_community_attention_topic);
      tmpMap.put("layout/item_community_hot_entry_0", com.mitanor.market.R.layout.item_community_hot_entry);
      tmpMap.put("layout/item_community_hot_topic_0", com.mitanor.market.R.layout.item_community_hot_topic);
      tmpMap.put("layout/item_community_topic_0", com.mitanor.market.R.layout.item_community_topic);
      tmpMap.put("layout/item_community_topic_recommend_0", com.mitanor.market.R.layout.item_community_topic_recommend);
      // The name ends in "_1", so the key carries two numeric endings. For
      // "layout/item_discount_dot_1_0", "item_discount_dot_1" is the resource name and "_0" is the
      // appended suffix. Stripping only the last "_0" gives back the name. Stripping every
      // trailing number does not.
      tmpMap.put("layout/item_discount_dot_1_0", com.mitanor.market.R.layout.item_discount_dot_1);
      tmpMap.put("layout/item_dynamic_app_remark_0", com.mitanor.market.R.layout.item_dynamic_app_remark);
      tmpMap.put("layout/item_dynamic_collection_focus_0", com.mitanor.market.R.layout.item_dynamic_collection_focus);
      tmpMap.put("layout/item_dynamic_collection_remark_0", com.mitanor.market.R.layout.item_dynamic_collection_remark);
      tmpMap.put("layout/item_dynamic_collection_reply_0", com.mitanor.market.R.layout.item_dynamic_collection_reply);
      tmpMap.put("layout/item_dynamic_trading_focus_0", com.mitanor.market.R.layout.item_dynamic_trading_focus);
      tmpMap.put("layout/item_dynamic_trading_leave_message_0", com.mitanor.market.R.layout.item_dynamic_trading_leave_message);
      tmpMap.put("layout/item_dynamic_trading_reply_0", com.mitanor.market.R.layout.item_dynamic_trading_reply);
      tmpMap.put("layout/item_feature_style_0", com.mitanor.market.R.layout.item_feature_style);
      tmpMap.put("layout/item_feedback_problem_0", com.mitanor.market.R.layout.item_feedback_problem);
      tmpMap.put("layout/item_game_activitie_style_0", com.mitanor.market.R.layout.item_game_activitie_style);
      tmpMap.put("layout/item_home_banner_0", com.mitanor.market.R.layout.item_home_banner);
      tmpMap.put("layout/item_home_community_attention_topic_0", com.mitanor.market.R.layout.item_home_community_attention_topic);
      tmpMap.put("layout/item_home_key_point_products_recommend_0", com.mitanor.market.R.layout.item_home_key_point_products_recommend);
      tmpMap.put("layout/item_home_tab_0", com.mitanor.market.R.layout.item_home_tab);
      tmpMap.put("layout/item_layout_game_label_0", com.mitanor.market.R.layout.item_layout_game_label);
      // "item_layout_game_label02" + "_0" gives this key. It is distinct from the
      // "item_layout_game_label_0" key just above, though the two names differ only by the "02".
      tmpMap.put("layout/item_layout_game_label02_0", com.mitanor.market.R.layout.item_layout_game_label02);
      tmpMap.put("layout/item_layout_game_properties_0", com.mitanor.market.R.layout.item_layout_game_properties);
      tmpMap.put("layout/item_mobile_brands_0", com.mitanor.market.R.layout.item_mobile_brands);
      tmpMap.put("layout/item_mobile_config_0", com.mitanor.market.R.layout.item_mobile_config);
      tmpMap.put("layout/item_mobile_important_param_0", com.mitanor.market.R.layout.item_mobile_important_param);
      tmpMap.put("layout/item_mobile_important_param_hit_0", com.mitanor.market.R.layout.item_mobile_important_param_hit);
      tmpMap.put("layout/item_mobile_series_0", com.mitanor.market.R.layout.item_mobile_series);
      tmpMap.put("layout/item_my_classify_0", com.mitanor.market.R.layout.item_my_classify);
      tmpMap.put("layout/item_netplay_all_room_card_0", com.mitanor.market.R.layout.item_netplay_all_room_card);
      tmpMap.put("layout/item_netplay_category_card_0", com.mitanor.market.R.layout.item_netplay_category_card);
      tmpMap.put("layout/item_netplay_game_card_0", com.mitanor.market.R.layout.item_netplay_game_card);
      tmpMap.put("layout/item_netplay_series_card_0", com.mitanor.market.R.layout.item_netplay_series_card);
      tmpMap.put("layout/item_netplay_transit_other_ver_0", com.mitanor.market.R.layout.item_netplay_transit_other_ver);
      tmpMap.put("layout/item_new_game_recommend_samll_style_0", com.mitanor.market.R.layout.item_new_game_recommend_samll_style);
      tmpMap.put("layout/item_new_game_recommend_style_0", com.mitanor.market.R.layout.item_new_game_recommend_style);
      tmpMap.put("layout/item_off_app_list_child_0", com.mitanor.market.R.layout.item_off_app_list_child);
      tmpMap.put("layout/item_one_discount_tab_0", com.mitanor.market.R.layout.item_one_discount_tab);
      tmpMap.put("layout/item_online_app_recent_0", com.mitanor.market.R.layout.item_online_app_recent);
      tmpMap.put("layout/item_online_banner_0", com.mitanor.market.R.layout.item_online_banner);
      tmpMap.put("layout/item_online_brand_rank_0", com.mitanor.market.R.layout.item_online_brand_rank);
      tmpMap.put("layout/item_online_company_0", com.mitanor.market.R.layout.item_online_company);
      tmpMap.put("layout/item_online_game_banner_0", com.mitanor.market.R.layout.item_online_game_banner);
      tmpMap.put("layout/item_online_game_classify_0", com.mitanor.market.R.layout.item_online_game_classify);
      tmpMap.put("layout/item_online_game_special_style_0", com.mitanor.market.R.layout.item_online_game_special_style);
      tmpMap.put("layout/item_online_hot_game_recommend_0", com.mitanor.market.R.layout.item_online_hot_game_recommend);
      tmpMap.put("layout/item_online_new_game_dynamic_0", com.mitanor.market.R.layout.item_online_new_game_dynamic);
      tmpMap.put("layout/item_online_new_game_speed_0", com.mitanor.market.R.layout.item_online_new_game_speed);
      tmpMap.put("layout/item_online_ranking_style_0", com.mitanor.market.R.layout.item_online_ranking_style);
      tmpMap.put("layout/item_online_speed_recommend_0", com.mitanor.market.R.layout.item_online_speed_recommend);
      tmpMap.put("layout/item_online_view_page_0", com.mitanor.market.R.layout.item_online_view_page);
      tmpMap.put("layout/item_posts_rich_more_pictures_0", com.mitanor.market.R.layout.item_posts_rich_more_pictures);
      tmpMap.put("layout/item_posts_rich_single_picture_0", com.mitanor.market.R.layout.item_posts_rich_single_picture);
      tmpMap.put("layout/item_products_recommend_0", com.mitanor.market.R.layout.item_products_recommend);
      tmpMap.put("layout/item_remark_imgs_item_0", com.mitanor.market.R.layout.item_remark_imgs_item);
      tmpMap.put("layout/item_remark_reply_0", com.mitanor.market.R.layout.item_remark_reply);
      tmpMap.put("layout/item_rv_ad_collection_download_0", com.mitanor.market.R.layout.item_rv_ad_collection_download);
      tmpMap.put("layout/item_rv_ad_game_detail_company_0", com.mitanor.market.R.layout.item_rv_ad_game_detail_company);
      tmpMap.put("layout/item_rv_ad_game_download_0", com.mitanor.market.R.layout.item_rv_ad_game_download);
      tmpMap.put("layout/item_rv_ad_game_reservation_0", com.mitanor.market.R.layout.item_rv_ad_game_reservation);
      tmpMap.put("layout/item_rv_add_simulator_combination_key_0", com.mitanor.market.R.layout.item_rv_add_simulator_combination_key);
      tmpMap.put("layout/item_rv_all_brand_0", com.mitanor.market.R.layout.item_rv_all_brand);
      tmpMap.put("layout/item_rv_amway_style_0", com.mitanor.market.R.layout.item_rv_amway_style);
      tmpMap.put("layout/item_rv_answer_praise_user_0", com.mitanor.market.R.layout.item_rv_answer_praise_user);
      tmpMap.put("layout/item_rv_answer_praise_user_list_0", com.mitanor.market.R.layout.item_rv_answer_praise_user_list);
      tmpMap.put("layout/item_rv_answer_reward_user_list_0", com.mitanor.market.R.layout.item_rv_answer_reward_user_list);
      tmpMap.put("layout/item_rv_app_activities_0", com.mitanor.market.R.layout.item_rv_app_activities);
      tmpMap.put("layout/item_rv_app_collection_list_child_0", com.mitanor.market.R.layout.item_rv_app_collection_list_child);
      tmpMap.put("layout/item_rv_app_comment_reply_0", com.mitanor.market.R.layout.item_rv_app_comment_reply);
      tmpMap.put("layout/item_rv_app_coupons_0", com.mitanor.market.R.layout.item_rv_app_coupons);
      tmpMap.put("layout/item_rv_app_detail_amway_0", com.mitanor.market.R.layout.item_rv_app_detail_amway);
      tmpMap.put("layout/item_rv_app_detail_archive_0", com.mitanor.market.R.layout.item_rv_app_detail_archive);
      tmpMap.put("layout/item_rv_app_detail_company_0", com.mitanor.market.R.layout.item_rv_app_detail_company);
      // The "my_remark" and "no_my_remark" entries are separate keys that only look alike. Each
      // maps to its own layout id, and neither matches the other's tag.
      tmpMap.put("layout/item_rv_app_detail_my_remark_list_item_0", com.mitanor.market.R.layout.item_rv_app_detail_my_remark_list_item);
      tmpMap.put("layout/item_rv_app_detail_no_my_remark_list_item_0", com.mitanor.market.R.layout.item_rv_app_detail_no_my_remark_list_item);
      tmpMap.put("layout/item_rv_app_detail_recommend_0", com.mitanor.market.R.layout.item_rv_app_detail_recommend);
      tmpMap.put("layout/item_rv_app_detail_remark_feed_ad_0", com.mitanor.market.R.layout.item_rv_app_detail_remark_feed_ad);
      tmpMap.put("layout/item_rv_app_detail_remark_list_item_0", com.mitanor.market.R.layout.item_rv_app_detail_remark_list_item);
      tmpMap.put("layout/item_rv_app_detail_remark_score_0", com.mitanor.market.R.layout.item_rv_app_detail_remark_score);
      tmpMap.put("layout/item_rv_app_detail_remark_top_0", com.mitanor.market.R.layout.item_rv_app_detail_remark_top);
      tmpMap.put("layout/item_rv_app_detail_trading_0", com.mitanor.market.R.layout.item_rv_app_detail_trading);
      tmpMap.put("layout/item_rv_app_detail_update_history_0", com.mitanor.market.R.layout.item_rv_app_detail_update_history);
      tmpMap.put("layout/item_rv_app_dm_0", com.mitanor.market.R.layout.item_rv_app_dm);
      tmpMap.put("layout/item_rv_app_dm_history_0", com.mitanor.market.R.layout.item_rv_app_dm_history);
      tmpMap.put("layout/item_rv_app_gift_0", com.mitanor.market.R.layout.item_rv_app_gift);
      tmpMap.put("layout/item_rv_app_history_0", com.mitanor.market.R.layout.item_rv_app_history);
      tmpMap.put("layout/item_rv_app_history_list_child_0", com.mitanor.market.R.layout.item_rv_app_history_list_child);
      tmpMap.put("layout/item_rv_app_installed_0", com.mitanor.market.R.layout.item_rv_app_installed);
      tmpMap.put("layout/item_rv_app_list_type_0", com.mitanor.market.R.layout.item_rv_app_list_type);
      tmpMap.put("layout/item_rv_app_open_server_0", com.mitanor.market.R.layout.item_rv_app_open_server);
      tmpMap.put("layout/item_rv_app_other_ver_dl_0", com.mitanor.market.R.layout.item_rv_app_other_ver_dl);
      tmpMap.put("layout/item_rv_app_other_ver_dl_list_0", com.mitanor.market.R.layout.item_rv_app_other_ver_dl_list);
      tmpMap.put("layout/item_rv_app_other_ver_dl_merge_0", com.mitanor.market.R.layout.item_rv_app_other_ver_dl_merge);
      tmpMap.put("layout/item_rv_app_packages_0", com.mitanor.market.R.layout.item_rv_app_packages);
      tmpMap.put("layout/item_rv_app_quest_one_0", com.mitanor.market.R.layout.item_rv_app_quest_one);
      tmpMap.put("layout/item_rv_app_uninstall_0", com.mitanor.market.R.layout.item_rv_app_uninstall);
      tmpMap.put("layout/item_rv_archive_exchange_0", com.mitanor.market.R.layout.item_rv_archive_exchange);
      tmpMap.put("layout/item_rv_archive_game_0", com.mitanor.market.R.layout.item_rv_archive_game);
      tmpMap.put("layout/item_rv_archive_local_0", com.mitanor.market.R.layout.item_rv_archive_local);
      tmpMap.put("layout/item_rv_archive_management_0", com.mitanor.market.R.layout.item_rv_archive_management);
      tmpMap.put("layout/item_rv_archive_type_0", com.mitanor.market.R.layout.item_rv_archive_type);
      tmpMap.put("layout/item_rv_attention_friend_0", com.mitanor.market.R.layout.item_rv_attention_friend);
      tmpMap.put("layout/item_rv_attention_game_update_0", com.mitanor.market.R.layout.item_rv_attention_game_update);
      tmpMap.put("layout/item_rv_attention_game_update_list_0", com.mitanor.market.R.layout.item_rv_attention_game_update_list);
      tmpMap.put("layout/item_rv_attention_popwindow_0", com.mitanor.market.R.layout.item_rv_attention_popwindow);
      tmpMap.put("layout/item_rv_attention_posts_popwindow_0", com.mitanor.market.R.layout.item_rv_attention_posts_popwindow);
      tmpMap.put("layout/item_rv_before_special_0", com.mitanor.market.R.layout.item_rv_before_special);
      tmpMap.put("layout/item_rv_big_game_0", com.mitanor.market.R.layout.item_rv_big_game);
      tmpMap.put("layout/item_rv_blockbuster_app_0", com.mitanor.market.R.layout.item_rv_blockbuster_app);
      tmpMap.put("layout/item_rv_brand_model_filter_0", com.mitanor.market.R.layout.item_rv_brand_model_filter);
      tmpMap.put("layout/item_rv_brand_model_topic_home_0", com.mitanor.market.R.layout.item_rv_brand_model_topic_home);
      tmpMap.put("layout/item_rv_brand_model_topic_list_0", com.mitanor.market.R.layout.item_rv_brand_model_topic_list);
      // The "grid" and "hor" variants are two independent entries. A tag for one never resolves to
      // the other.
      tmpMap.put("layout/item_rv_brand_rank_grid_0", com.mitanor.market.R.layout.item_rv_brand_rank_grid);
      tmpMap.put("layout/item_rv_brand_rank_hor_0", com.mitanor.market.R.layout.item_rv_brand_rank_hor);
      tmpMap.put("layout/item_rv_bt_game_style_0", com.mitanor.market.R.layout.item_rv_bt_game_style);
      tmpMap.put("layout/item_rv_chinesization_0", com.mitanor.market.R.layout.item_rv_chinesization);
      tmpMap.put("layout/item_rv_choiceness_0", com.mitanor.market.R.layout.item_rv_choiceness);
      tmpMap.put("layout/item_rv_choiceness_simulator_list_0", com.mitanor.market.R.layout.item_rv_choiceness_simulator_list);
      tmpMap.put("layout/item_rv_classify_0", com.mitanor.market.R.layout.item_rv_classify);
      tmpMap.put("layout/item_rv_classify_bottom_space_0", com.mitanor.market.R.layout.item_rv_classify_bottom_space);
      tmpMap.put("layout/item_rv_cloud_game_classify_0", com.mitanor.market.R.layout.item_rv_cloud_game_classify);
      tmpMap.put("layout/item_rv_cloud_game_classify_app_0", com.mitanor.market.R.layout.item_rv_cloud_game_classify_app);
      tmpMap.put("layout/item_rv_cloud_game_classify_list_0", com.mitanor.market.R.layout.item_rv_cloud_game_classify_list);
      tmpMap.put("layout/item_rv_cloud_game_collection_list_child_0", com.mitanor.market.R.layout.item_rv_cloud_game_collection_list_child);
      tmpMap.put("layout/item_rv_cloud_game_home_classify_list_0", com.mitanor.market.R.layout.item_rv_cloud_game_home_classify_list);
      tmpMap.put("layout/item_rv_cloud_game_home_classify_list_child_0", com.mitanor.market.R.layout.item_rv_cloud_game_home_classify_list_child);
      tmpMap.put("layout/item_rv_cloud_game_home_collection_0", com.mitanor.market.R.layout.item_rv_cloud_game_home_collection);
      tmpMap.put("layout/item_rv_cloud_game_home_hot_child_0", com.mitanor.market.R.layout.item_rv_cloud_game_home_hot_child);
      tmpMap.put("layout/item_rv_cloud_game_home_title_0", com.mitanor.market.R.layout.item_rv_cloud_game_home_title);
      tmpMap.put("layout/item_rv_cloud_gaming_app_list_child_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_app_list_child);
      tmpMap.put("layout/item_rv_cloud_gaming_banner_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_banner);
      tmpMap.put("layout/item_rv_cloud_gaming_big_img_grid_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_big_img_grid);
      tmpMap.put("layout/item_rv_cloud_gaming_classify_app_list_child_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_classify_app_list_child);
      tmpMap.put("layout/item_rv_cloud_gaming_collection_grid_child_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_collection_grid_child);
      tmpMap.put("layout/item_rv_cloud_gaming_collection_hor_child_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_collection_hor_child);
      tmpMap.put("layout/item_rv_cloud_gaming_home_rank_list_child_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_home_rank_list_child);
      tmpMap.put("layout/item_rv_cloud_gaming_home_rank_list_grandson_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_home_rank_list_grandson);
      tmpMap.put("layout/item_rv_cloud_gaming_home_tab_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_home_tab);
      tmpMap.put("layout/item_rv_cloud_gaming_list_hor_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_list_hor);
      tmpMap.put("layout/item_rv_cloud_gaming_new_comer_guide_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_new_comer_guide);
      tmpMap.put("layout/item_rv_cloud_gaming_new_comer_guide_banner_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_new_comer_guide_banner);
      tmpMap.put("layout/item_rv_cloud_gaming_new_release_child_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_new_release_child);
      tmpMap.put("layout/item_rv_cloud_gaming_new_release_list_child_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_new_release_list_child);
      tmpMap.put("layout/item_rv_cloud_gaming_rank_hor_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_rank_hor);
      tmpMap.put("layout/item_rv_cloud_gaming_recent_played_child_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_recent_played_child);
      tmpMap.put("layout/item_rv_cloud_gaming_recent_played_list_child_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_recent_played_list_child);
      tmpMap.put("layout/item_rv_cloud_gaming_search_hint_list_child_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_search_hint_list_child);
      tmpMap.put("layout/item_rv_cloud_gaming_search_hot_entry_child_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_search_hot_entry_child);
      tmpMap.put("layout/item_rv_cloud_gaming_search_result_list_child_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_search_result_list_child);
      tmpMap.put("layout/item_rv_cloud_gaming_title_0", com.mitanor.market.R.layout.item_rv_cloud_gaming_title);
      tmpMap.put("layout/item_rv_collect_quest_item_0", com.mitanor.market.R.layout.item_rv_collect_quest_item);
      tmpMap.put("layout/item_rv_collection_0", com.mitanor.market.R.layout.item_rv_collection);
      tmpMap.put("layout/item_rv_collection_app_0", com.mitanor.market.R.layout.item_rv_collection_app);
      tmpMap.put("layout/item_rv_collection_download_0", com.mitanor.market.R.layout.item_rv_collection_download);
      tmpMap.put("layout/item_rv_collection_reply_0", com.mitanor.market.R.layout.item_rv_collection_reply);
      tmpMap.put("layout/item_rv_collection_two_reply_0", com.mitanor.market.R.layout.item_rv_collection_two_reply);
      tmpMap.put("layout/item_rv_community_answer_praise_user_0", com.mitanor.market.R.layout.item_rv_community_answer_praise_user);
      tmpMap.put("layout/item_rv_community_app_search_child_0", com.mitanor.market.R.layout.item_rv_community_app_search_child);
      tmpMap.put("layout/item_rv_community_attention_topic_0", com.mitanor.market.R.layout.item_rv_community_attention_topic);
      tmpMap.put("layout/item_rv_community_hot_entry_child_0", com.mitanor.market.R.layout.item_rv_community_hot_entry_child);
      tmpMap.put("layout/item_rv_community_hot_topic_0", com.mitanor.market.R.layout.item_rv_community_hot_topic);
      tmpMap.put("layout/item_rv_community_posts_0", com.mitanor.market.R.layout.item_rv_community_posts);
      tmpMap.put("layout/item_rv_community_posts_msg_0", com.mitanor.market.R.layout.item_rv_community_posts_msg);
      tmpMap.put("layout/item_rv_community_posts_recommend_topic_0", com.mitanor.market.R.layout.item_rv_community_posts_recommend_topic);
      tmpMap.put("layout/item_rv_community_posts_reply_0", com.mitanor.market.R.layout.item_rv_community_posts_reply);
      tmpMap.put("layout/item_rv_community_posts_reply_two_0", com.mitanor.market.R.layout.item_rv_community_posts_reply_two);
      tmpMap.put("layout/item_rv_community_posts_rich_0", com.mitanor.market.R.layout.item_rv_community_posts_rich);
      tmpMap.put("layout/item_rv_community_posts_sort_0", com.mitanor.market.R.layout.item_rv_community_posts_sort);
      tmpMap.put("layout/item_rv_community_posts_title_0", com.mitanor.market.R.layout.item_rv_community_posts_title);
      tmpMap.put("layout/item_rv_community_recommend_topic_0", com.mitanor.market.R.layout.item_rv_community_recommend_topic);
      tmpMap.put("layout/item_rv_community_simulator_topic_child_0", com.mitanor.market.R.layout.item_rv_community_simulator_topic_child);
      tmpMap.put("layout/item_rv_community_top_attention_topic_0", com.mitanor.market.R.layout.item_rv_community_top_attention_topic);
      tmpMap.put("layout/item_rv_community_top_attention_topic_child_0", com.mitanor.market.R.layout.item_rv_community_top_attention_topic_child);
      tmpMap.put("layout/item_rv_community_topic_classify_0", com.mitanor.market.R.layout.item_rv_community_topic_classify);
      tmpMap.put("layout/item_rv_community_topic_classify_topic_0", com.mitanor.market.R.layout.item_rv_community_topic_classify_topic);
      tmpMap.put("layout/item_rv_community_topic_recommend_0", com.mitanor.market.R.layout.item_rv_community_topic_recommend);
      tmpMap.put("layout/item_rv_community_topic_search_history_0", com.mitanor.market.R.layout.item_rv_community_topic_search_history);
      tmpMap.put("layout/item_rv_community_topic_search_no_data_0", com.mitanor.market.R.layout.item_rv_community_topic_search_no_data);
      tmpMap.put("layout/item_rv_community_topic_search_title_0", com.mitanor.market.R.layout.item_rv_community_topic_search_title);
      tmpMap.put("layout/item_rv_community_topic_search_top_0", com.mitanor.market.R.layout.item_rv_community_topic_search_top);
      tmpMap.put("layout/item_rv_community_topic_search_topic_0", com.mitanor.market.R.layout.item_rv_community_topic_search_topic);
      tmpMap.put("layout/item_rv_community_topic_search_topic_child_0", com.mitanor.market.R.layout.item_rv_community_topic_search_topic_child);
      tmpMap.put("layout/item_rv_community_topic_top_list_child_0", com.mitanor.market.R.layout.item_rv_community_topic_top_list_child);
      tmpMap.put("layout/item_rv_complain_desc_0", com.mitanor.market.R.layout.item_rv_complain_desc);
      tmpMap.put("layout/item_rv_coupons_0", com.mitanor.market.R.layout.item_rv_coupons);
      tmpMap.put("layout/item_rv_device_recommend_name_0", com.mitanor.market.R.layout.item_rv_device_recommend_name);
      tmpMap.put("layout/item_rv_dialog_brand_model_filter_0", com.mitanor.market.R.layout.item_rv_dialog_brand_model_filter);
      tmpMap.put("layout/item_rv_discount_0", com.mitanor.market.R.layout.item_rv_discount);
      tmpMap.put("layout/item_rv_discount_account_0", com.mitanor.market.R.layout.item_rv_discount_account);
      tmpMap.put("layout/item_rv_draft_0", com.mitanor.market.R.layout.item_rv_draft);
      tmpMap.put("layout/item_rv_emoji_0", com.mitanor.market.R.layout.item_rv_emoji);
      tmpMap.put("layout/item_rv_emoticon_0", com.mitanor.market.R.layout.item_rv_emoticon);
      tmpMap.put("layout/item_rv_emu_java_font_preset_setting_0", com.mitanor.market.R.layout.item_rv_emu_java_font_preset_setting);
      tmpMap.put("layout/item_rv_emu_java_screen_ratio_setting_0", com.mitanor.market.R.layout.item_rv_emu_java_screen_ratio_setting);
      tmpMap.put("layout/item_rv_emu_java_shader_setting_switch_0", com.mitanor.market.R.layout.item_rv_emu_java_shader_setting_switch);
      tmpMap.put("layout/item_rv_emu_java_system_props_setting_0", com.mitanor.market.R.layout.item_rv_emu_java_system_props_setting);
      tmpMap.put("layout/item_rv_emulation_game_resource_0", com.mitanor.market.R.layout.item_rv_emulation_game_resource);
      tmpMap.put("layout/item_rv_emulation_game_resource_child_0", com.mitanor.market.R.layout.item_rv_emulation_game_resource_child);
      tmpMap.put("layout/item_rv_emulation_game_setting_seekbar_0", com.mitanor.market.R.layout.item_rv_emulation_game_setting_seekbar);
      tmpMap.put("layout/item_rv_emulation_game_setting_shade_boost_0", com.mitanor.market.R.layout.item_rv_emulation_game_setting_shade_boost);
      tmpMap.put("layout/item_rv_emulation_game_setting_switch_0", com.mitanor.market.R.layout.item_rv_emulation_game_setting_switch);
      tmpMap.put("layout/item_rv_emulation_game_setting_title_one_0", com.mitanor.market.R.layout.item_rv_emulation_game_setting_title_one);
      tmpMap.put("layout/item_rv_emulation_game_summary_0", com.mitanor.market.R.layout.item_rv_emulation_game_summary);
      tmpMap.put("layout/item_rv_event_0", com.mitanor.market.R.layout.item_rv_event);
      tmpMap.put("layout/item_rv_features_style_0", com.mitanor.market.R.layout.item_rv_features_style);
      tmpMap.put("layout/item_rv_footer_0", com.mitanor.market.R.layout.item_rv_footer);
      tmpMap.put("layout/item_rv_footer_space_0", com.mitanor.market.R.layout.item_rv_footer_space);
      tmpMap.put("layout/item_rv_game_coupons_0", com.mitanor.market.R.layout.item_rv_game_coupons);
      tmpMap.put("layout/item_rv_game_download_0", com.mitanor.market.R.layout.item_rv_game_download);
      tmpMap.put("layout/item_rv_game_download_rb_0", com.mitanor.market.R.layout.item_rv_game_download_rb);
      tmpMap.put("layout/item_rv_game_label_0", com.mitanor.market.R.layout.item_rv_game_label);
      tmpMap.put("layout/item_rv_game_label_gray_0", com.mitanor.market.R.layout.item_rv_game_label_gray);
      tmpMap.put("layout/item_rv_game_pad_0", com.mitanor.market.R.layout.item_rv_game_pad);
      tmpMap.put("layout/item_rv_game_pad_key_0", com.mitanor.market.R.layout.item_rv_game_pad_key);
      tmpMap.put("layout/item_rv_game_search_result_download_0", com.mitanor.market.R.layout.item_rv_game_search_result_download);
      tmpMap.put("layout/item_rv_game_update_0", com.mitanor.market.R.layout.item_rv_game_update);
      tmpMap.put("layout/item_rv_guideline_other_0", com.mitanor.market.R.layout.item_rv_guideline_other);
      tmpMap.put("layout/item_rv_home_ad_game_0", com.mitanor.market.R.layout.item_rv_home_ad_game);
      tmpMap.put("layout/item_rv_home_app_download_bottom_0", com.mitanor.market.R.layout.item_rv_home_app_download_bottom);
      tmpMap.put("layout/item_rv_home_app_download_mid_0", com.mitanor.market.R.layout.item_rv_home_app_download_mid);
      tmpMap.put("layout/item_rv_home_app_download_top_0", com.mitanor.market.R.layout.item_rv_home_app_download_top);
      tmpMap.put("layout/item_rv_home_app_speed_child_download_0", com.mitanor.market.R.layout.item_rv_home_app_speed_child_download);
      tmpMap.put("layout/item_rv_home_app_speed_list_0", com.mitanor.market.R.layout.item_rv_home_app_speed_list);
      tmpMap.put("layout/item_rv_home_attention_friend_0", com.mitanor.market.R.layout.item_rv_home_attention_friend);
      tmpMap.put("layout/item_rv_home_attention_game_activity_0", com.mitanor.market.R.layout.item_rv_home_attention_game_activity);
      tmpMap.put("layout/item_rv_home_attention_game_coupons_0", com.mitanor.market.R.layout.item_rv_home_attention_game_coupons);
      tmpMap.put("layout/item_rv_home_attention_game_gift_0", com.mitanor.market.R.layout.item_rv_home_attention_game_gift);
      tmpMap.put("layout/item_rv_home_attention_game_service_0", com.mitanor.market.R.layout.item_rv_home_attention_game_service);
      tmpMap.put("layout/item_rv_home_attention_game_update_0", com.mitanor.market.R.layout.item_rv_home_attention_game_update);
      tmpMap.put("layout/item_rv_home_bt_coupon_download_bottom_0", com.mitanor.market.R.layout.item_rv_home_bt_coupon_download_bottom);
      tmpMap.put("layout/item_rv_home_bt_coupon_download_mid_0", com.mitanor.market.R.layout.item_rv_home_bt_coupon_download_mid);
      tmpMap.put("layout/item_rv_home_bt_recommend_child_0", com.mitanor.market.R.layout.item_rv_home_bt_recommend_child);
      tmpMap.put("layout/item_rv_home_classify_child_0", com.mitanor.market.R.layout.item_rv_home_classify_child);
      tmpMap.put("layout/item_rv_home_classify_hor_tags_0", com.mitanor.market.R.layout.item_rv_home_classify_hor_tags);
      tmpMap.put("layout/item_rv_home_classify_list_0", com.mitanor.market.R.layout.item_rv_home_classify_list);
      tmpMap.put("layout/item_rv_home_classify_recommend_0", com.mitanor.market.R.layout.item_rv_home_classify_recommend);
      tmpMap.put("layout/item_rv_home_classify_remark_0", com.mitanor.market.R.layout.item_rv_home_classify_remark);
      tmpMap.put("layout/item_rv_home_company_app_0", com.mitanor.market.R.layout.item_rv_home_company_app);
      tmpMap.put("layout/item_rv_home_company_list_0", com.mitanor.market.R.layout.item_rv_home_company_list);
      tmpMap.put("layout/item_rv_home_discount_app_list_grid_0", com.mitanor.market.R.layout.item_rv_home_discount_app_list_grid);
      tmpMap.put("layout/item_rv_home_discount_app_list_hor_0", com.mitanor.market.R.layout.item_rv_home_discount_app_list_hor);
      tmpMap.put("layout/item_rv_home_discount_banner_0", com.mitanor.market.R.layout.item_rv_home_discount_banner);
      tmpMap.put("layout/item_rv_home_discount_banner_child_0", com.mitanor.market.R.layout.item_rv_home_discount_banner_child);
      tmpMap.put("layout/item_rv_home_discount_grid_child_0", com.mitanor.market.R.layout.item_rv_home_discount_grid_child);
      tmpMap.put("layout/item_rv_home_discount_new_0", com.mitanor.market.R.layout.item_rv_home_discount_new);
      tmpMap.put("layout/item_rv_home_discount_rank_0", com.mitanor.market.R.layout.item_rv_home_discount_rank);
      tmpMap.put("layout/item_rv_home_discount_recommend_0", com.mitanor.market.R.layout.item_rv_home_discount_recommend);
      tmpMap.put("layout/item_rv_home_discount_recommend_child_0", com.mitanor.market.R.layout.item_rv_home_discount_recommend_child);
      tmpMap.put("layout/item_rv_home_discount_title_0", com.mitanor.market.R.layout.item_rv_home_discount_title);
      tmpMap.put("layout/item_rv_home_hot_recommend_child_0", com.mitanor.market.R.layout.item_rv_home_hot_recommend_child);
      tmpMap.put("layout/item_rv_home_key_appointment_child_0", com.mitanor.market.R.layout.item_rv_home_key_appointment_child);
      tmpMap.put("layout/item_rv_home_key_recommend_child_0", com.mitanor.market.R.layout.item_rv_home_key_recommend_child);
      tmpMap.put("layout/item_rv_home_mini_choiceness_game_0", com.mitanor.market.R.layout.item_rv_home_mini_choiceness_game);
      tmpMap.put("layout/item_rv_home_mini_game_0", com.mitanor.market.R.layout.item_rv_home_mini_game);
      tmpMap.put("layout/item_rv_home_new_app_empty_0", com.mitanor.market.R.layout.item_rv_home_new_app_empty);
      tmpMap.put("layout/item_rv_home_new_app_list_0", com.mitanor.market.R.layout.item_rv_home_new_app_list);
      tmpMap.put("layout/item_rv_home_new_app_more_0", com.mitanor.market.R.layout.item_rv_home_new_app_more);
      tmpMap.put("layout/item_rv_home_new_app_rank_0", com.mitanor.market.R.layout.item_rv_home_new_app_rank);
      tmpMap.put("layout/item_rv_home_new_app_rank_child_bottom_0", com.mitanor.market.R.layout.item_rv_home_new_app_rank_child_bottom);
      tmpMap.put("layout/item_rv_home_new_app_rank_child_mid_0", com.mitanor.market.R.layout.item_rv_home_new_app_rank_child_mid);
      tmpMap.put("layout/item_rv_home_new_app_rank_child_top_0", com.mitanor.market.R.layout.item_rv_home_new_app_rank_child_top);
      tmpMap.put("layout/item_rv_home_new_app_title_0", com.mitanor.market.R.layout.item_rv_home_new_app_title);
      tmpMap.put("layout/item_rv_home_new_app_week_0", com.mitanor.market.R.layout.item_rv_home_new_app_week);
      tmpMap.put("layout/item_rv_home_new_app_year_child_empty_0", com.mitanor.market.R.layout.item_rv_home_new_app_year_child_empty);
      tmpMap.put("layout/item_rv_home_new_app_year_child_empty_bottom_0", com.mitanor.market.R.layout.item_rv_home_new_app_year_child_empty_bottom);
      tmpMap.put("layout/item_rv_home_new_app_year_child_top_0", com.mitanor.market.R.layout.item_rv_home_new_app_year_child_top);
      tmpMap.put("layout/item_rv_home_new_game_speed_0", com.mitanor.market.R.layout.item_rv_home_new_game_speed);
      tmpMap.put("layout/item_rv_home_recommend_0", com.mitanor.market.R.layout.item_rv_home_recommend);
      tmpMap.put("layout/item_rv_home_recommend_rank_0", com.mitanor.market.R.layout.item_rv_home_recommend_rank);
      tmpMap.put("layout/item_rv_home_recommend_rank_item_0", com.mitanor.market.R.layout.item_rv_home_recommend_rank_item);
      tmpMap.put("layout/item_rv_home_recommend_top_desc_0", com.mitanor.market.R.layout.item_rv_home_recommend_top_desc);
      tmpMap.put("layout/item_rv_homehour_0", com.mitanor.market.R.layout.item_rv_homehour);
      tmpMap.put("layout/item_rv_homehour_app_list_0", com.mitanor.market.R.layout.item_rv_homehour_app_list);
      tmpMap.put("layout/item_rv_hot_brand_0", com.mitanor.market.R.layout.item_rv_hot_brand);
      tmpMap.put("layout/item_rv_hot_community_posts_0", com.mitanor.market.R.layout.item_rv_hot_community_posts);
      tmpMap.put("layout/item_rv_hot_game_update_0", com.mitanor.market.R.layout.item_rv_hot_game_update);
      tmpMap.put("layout/item_rv_hot_game_update_style_0", com.mitanor.market.R.layout.item_rv_hot_game_update_style);
      tmpMap.put("layout/item_rv_item_app_speed_multi_ver_desc_0", com.mitanor.market.R.layout.item_rv_item_app_speed_multi_ver_desc);
      tmpMap.put("layout/item_rv_item_app_type_0", com.mitanor.market.R.layout.item_rv_item_app_type);
      tmpMap.put("layout/item_rv_item_select_app_0", com.mitanor.market.R.layout.item_rv_item_select_app);
      tmpMap.put("layout/item_rv_large_0", com.mitanor.market.R.layout.item_rv_large);
      tmpMap.put("layout/item_rv_login_record_0", com.mitanor.market.R.layout.item_rv_login_record);
      tmpMap.put("layout/item_rv_medal_image_0", com.mitanor.market.R.layout.item_rv_medal_image);
      tmpMap.put("layout/item_rv_mine_app_activities_0", com.mitanor.market.R.layout.item_rv_mine_app_activities);
      tmpMap.put("layout/item_rv_mine_app_update_0", com.mitanor.market.R.layout.item_rv_mine_app_update);
      tmpMap.put("layout/item_rv_mine_bottom_0", com.mitanor.market.R.layout.item_rv_mine_bottom);
      tmpMap.put("layout/item_rv_mine_common_func_0", com.mitanor.market.R.layout.item_rv_mine_common_func);
      tmpMap.put("layout/item_rv_mine_follow_0", com.mitanor.market.R.layout.item_rv_mine_follow);
      tmpMap.put("layout/item_rv_mine_functions_0", com.mitanor.market.R.layout.item_rv_mine_functions);
      tmpMap.put("layout/item_rv_mine_item_my_topics_0", com.mitanor.market.R.layout.item_rv_mine_item_my_topics);
      tmpMap.put("layout/item_rv_mine_mid_option_0", com.mitanor.market.R.layout.item_rv_mine_mid_option);
      tmpMap.put("layout/item_rv_mine_model_0", com.mitanor.market.R.layout.item_rv_mine_model);
      tmpMap.put("layout/item_rv_mine_my_mobile_phones_0", com.mitanor.market.R.layout.item_rv_mine_my_mobile_phones);
      tmpMap.put("layout/item_rv_mine_my_topics_0", com.mitanor.market.R.layout.item_rv_mine_my_topics);
      tmpMap.put("layout/item_rv_mine_not_login_0", com.mitanor.market.R.layout.item_rv_mine_not_login);
      tmpMap.put("layout/item_rv_mine_play_0", com.mitanor.market.R.layout.item_rv_mine_play);
      tmpMap.put("layout/item_rv_mine_played_games_0", com.mitanor.market.R.layout.item_rv_mine_played_games);
      tmpMap.put("layout/item_rv_mine_played_games_child_0", com.mitanor.market.R.layout.item_rv_mine_played_games_child);
      tmpMap.put("layout/item_rv_mine_space_0", com.mitanor.market.R.layout.item_rv_mine_space);
      tmpMap.put("layout/item_rv_mine_top_option_0", com.mitanor.market.R.layout.item_rv_mine_top_option);
      tmpMap.put("layout/item_rv_mine_up_share_0", com.mitanor.market.R.layout.item_rv_mine_up_share);
      tmpMap.put("layout/item_rv_mine_up_share_item_0", com.mitanor.market.R.layout.item_rv_mine_up_share_item);
      tmpMap.put("layout/item_rv_mine_user_info_0", com.mitanor.market.R.layout.item_rv_mine_user_info);
      tmpMap.put("layout/item_rv_mini_ad_game_download_0", com.mitanor.market.R.layout.item_rv_mini_ad_game_download);
      tmpMap.put("layout/item_rv_mini_choiceness_game_0", com.mitanor.market.R.layout.item_rv_mini_choiceness_game);
      tmpMap.put("layout/item_rv_mini_game_classify_data_list_child_0", com.mitanor.market.R.layout.item_rv_mini_game_classify_data_list_child);
      tmpMap.put("layout/item_rv_mini_game_daily_update_0", com.mitanor.market.R.layout.item_rv_mini_game_daily_update);
      tmpMap.put("layout/item_rv_mini_game_daily_update_child_0", com.mitanor.market.R.layout.item_rv_mini_game_daily_update_child);
      tmpMap.put("layout/item_rv_mini_game_hot_classify_0", com.mitanor.market.R.layout.item_rv_mini_game_hot_classify);
      tmpMap.put("layout/item_rv_mini_game_hot_classify_child_0", com.mitanor.market.R.layout.item_rv_mini_game_hot_classify_child);
      tmpMap.put("layout/item_rv_mini_game_hot_entry_0", com.mitanor.market.R.layout.item_rv_mini_game_hot_entry);
      tmpMap.put("layout/item_rv_mini_game_hot_entry_child_0", com.mitanor.market.R.layout.item_rv_mini_game_hot_entry_child);
      tmpMap.put("layout/item_rv_mini_game_list_tags_0", com.mitanor.market.R.layout.item_rv_mini_game_list_tags);
      tmpMap.put("layout/item_rv_mini_game_qq_classify_0", com.mitanor.market.R.layout.item_rv_mini_game_qq_classify);
      tmpMap.put("layout/item_rv_mini_game_recent_played_0", com.mitanor.market.R.layout.item_rv_mini_game_recent_played);
      tmpMap.put("layout/item_rv_mini_game_recommend_rank_0", com.mitanor.market.R.layout.item_rv_mini_game_recommend_rank);
      tmpMap.put("layout/item_rv_mini_game_rectangle_child_0", com.mitanor.market.R.layout.item_rv_mini_game_rectangle_child);
      tmpMap.put("layout/item_rv_mini_game_search_history_0", com.mitanor.market.R.layout.item_rv_mini_game_search_history);
      tmpMap.put("layout/item_rv_mini_game_search_list_tags_0", com.mitanor.market.R.layout.item_rv_mini_game_search_list_tags);
      tmpMap.put("layout/item_rv_mini_game_square_0", com.mitanor.market.R.layout.item_rv_mini_game_square);
      tmpMap.put("layout/item_rv_mini_game_square_child_0", com.mitanor.market.R.layout.item_rv_mini_game_square_child);
      tmpMap.put("layout/item_rv_mini_game_title_0", com.mitanor.market.R.layout.item_rv_mini_game_title);
      tmpMap.put("layout/item_rv_mobile_brands_0", com.mitanor.market.R.layout.item_rv_mobile_brands);
      tmpMap.put("layout/item_rv_mobile_config_0", com.mitanor.market.R.layout.item_rv_mobile_config);
      tmpMap.put("layout/item_rv_mobile_important_param_0", com.mitanor.market.R.layout.item_rv_mobile_important_param);
      tmpMap.put("layout/item_rv_mobile_series_0", com.mitanor.market.R.layout.item_rv_mobile_series);
      tmpMap.put("layout/item_rv_mobile_topic_tag_0", com.mitanor.market.R.layout.item_rv_mobile_topic_tag);
      tmpMap.put("layout/item_rv_model_vote_0", com.mitanor.market.R.layout.item_rv_model_vote);
      tmpMap.put("layout/item_rv_month_game_style_0", com.mitanor.market.R.layout.item_rv_month_game_style);
      tmpMap.put("layout/item_rv_more_pictures_0", com.mitanor.market.R.layout.item_rv_more_pictures);
      tmpMap.put("layout/item_rv_more_pictures_image_num_0", com.mitanor.market.R.layout.item_rv_more_pictures_image_num);
      tmpMap.put("layout/item_rv_more_pictures_image_num_merge_0", com.mitanor.market.R.layout.item_rv_more_pictures_image_num_merge);
      tmpMap.put("layout/item_rv_more_pictures_image_type_0", com.mitanor.market.R.layout.item_rv_more_pictures_image_type);
      tmpMap.put("layout/item_rv_more_pictures_image_type_merge_0", com.mitanor.market.R.layout.item_rv_more_pictures_image_type_merge);
      tmpMap.put("layout/item_rv_my_appointment_game_0", com.mitanor.market.R.layout.item_rv_my_appointment_game);
      tmpMap.put("layout/item_rv_my_archive_0", com.mitanor.market.R.layout.item_rv_my_archive);
      tmpMap.put("layout/item_rv_my_attention_friend_0", com.mitanor.market.R.layout.item_rv_my_attention_friend);
      tmpMap.put("layout/item_rv_my_attention_topic_0", com.mitanor.market.R.layout.item_rv_my_attention_topic);
      tmpMap.put("layout/item_rv_my_attention_topic_title_other_0", com.mitanor.market.R.layout.item_rv_my_attention_topic_title_other);
      tmpMap.put("layout/item_rv_my_attention_topic_title_with_edit_0", com.mitanor.market.R.layout.item_rv_my_attention_topic_title_with_edit);
      tmpMap.put("layout/item_rv_my_community_posts_reply_0", com.mitanor.market.R.layout.item_rv_my_community_posts_reply);
      tmpMap.put("layout/item_rv_my_device_record_0", com.mitanor.market.R.layout.item_rv_my_device_record);
      tmpMap.put("layout/item_rv_my_share_archive_0", com.mitanor.market.R.layout.item_rv_my_share_archive);
      tmpMap.put("layout/item_rv_my_up_res_all_0", com.mitanor.market.R.layout.item_rv_my_up_res_all);
      tmpMap.put("layout/item_rv_my_up_res_child_0", com.mitanor.market.R.layout.item_rv_my_up_res_child);
      tmpMap.put("layout/item_rv_my_up_res_remove_0", com.mitanor.market.R.layout.item_rv_my_up_res_remove);
      tmpMap.put("layout/item_rv_my_up_res_transfer_0", com.mitanor.market.R.layout.item_rv_my_up_res_transfer);
      tmpMap.put("layout/item_rv_netplay_friend_game_0", com.mitanor.market.R.layout.item_rv_netplay_friend_game);
      tmpMap.put("layout/item_rv_netplay_message_0", com.mitanor.market.R.layout.item_rv_netplay_message);
      tmpMap.put("layout/item_rv_netplay_online_user_0", com.mitanor.market.R.layout.item_rv_netplay_online_user);
      tmpMap.put("layout/item_rv_new_app_appointment_0", com.mitanor.market.R.layout.item_rv_new_app_appointment);
      tmpMap.put("layout/item_rv_new_app_appointment_list_0", com.mitanor.market.R.layout.item_rv_new_app_appointment_list);
      tmpMap.put("layout/item_rv_new_app_collection_0", com.mitanor.market.R.layout.item_rv_new_app_collection);
      tmpMap.put("layout/item_rv_new_app_event_0", com.mitanor.market.R.layout.item_rv_new_app_event);
      tmpMap.put("layout/item_rv_new_app_hor_online_0", com.mitanor.market.R.layout.item_rv_new_app_hor_online);
      tmpMap.put("layout/item_rv_new_app_hor_tags_0", com.mitanor.market.R.layout.item_rv_new_app_hor_tags);
      tmpMap.put("layout/item_rv_new_app_list_0", com.mitanor.market.R.layout.item_rv_new_app_list);
      tmpMap.put("layout/item_rv_new_app_list_grid_0", com.mitanor.market.R.layout.item_rv_new_app_list_grid);
      tmpMap.put("layout/item_rv_new_app_new_update_0", com.mitanor.market.R.layout.item_rv_new_app_new_update);
      tmpMap.put("layout/item_rv_new_app_rank_child_0", com.mitanor.market.R.layout.item_rv_new_app_rank_child);
      tmpMap.put("layout/item_rv_new_app_recent_update_0", com.mitanor.market.R.layout.item_rv_new_app_recent_update);
      tmpMap.put("layout/item_rv_new_app_super_update_0", com.mitanor.market.R.layout.item_rv_new_app_super_update);
      tmpMap.put("layout/item_rv_new_app_test_0", com.mitanor.market.R.layout.item_rv_new_app_test);
      tmpMap.put("layout/item_rv_new_app_title_0", com.mitanor.market.R.layout.item_rv_new_app_title);
      tmpMap.put("layout/item_rv_new_app_title_no_bg_0", com.mitanor.market.R.layout.item_rv_new_app_title_no_bg);
      tmpMap.put("layout/item_rv_new_app_video_0", com.mitanor.market.R.layout.item_rv_new_app_video);
      tmpMap.put("layout/item_rv_new_app_video_bottom_0", com.mitanor.market.R.layout.item_rv_new_app_video_bottom);
      tmpMap.put("layout/item_rv_new_app_video_mid_0", com.mitanor.market.R.layout.item_rv_new_app_video_mid);
      tmpMap.put("layout/item_rv_new_app_video_one_0", com.mitanor.market.R.layout.item_rv_new_app_video_one);
      // The spelling "clance" is shared by this key, the "_title" key below it, and the matching
      // R.layout fields.
      tmpMap.put("layout/item_rv_new_game_clance_0", com.mitanor.market.R.layout.item_rv_new_game_clance);
      tmpMap.put("layout/item_rv_new_game_clance_title_0", com.mitanor.market.R.layout.item_rv_new_game_clance_title);
      tmpMap.put("layout/item_rv_new_game_speed_0", com.mitanor.market.R.layout.item_rv_new_game_speed);
      tmpMap.put("layout/item_rv_newest_release_0", com.mitanor.market.R.layout.item_rv_newest_release);
      tmpMap.put("layout/item_rv_no_share_archive_0", com.mitanor.market.R.layout.item_rv_no_share_archive);
      tmpMap.put("layout/item_rv_official_0", com.mitanor.market.R.layout.item_rv_official);
      tmpMap.put("layout/item_rv_official_notice_0", com.mitanor.market.R.layout.item_rv_official_notice);
      tmpMap.put("layout/item_rv_official_notice_with_img_0", com.mitanor.market.R.layout.item_rv_official_notice_with_img);
      tmpMap.put("layout/item_rv_official_trend_0", com.mitanor.market.R.layout.item_rv_official_trend);
      tmpMap.put("layout/item_rv_one_discount_appoint_child_0", com.mitanor.market.R.layout.item_rv_one_discount_appoint_child);
      tmpMap.put("layout/item_rv_one_discount_game_rank_0", com.mitanor.market.R.layout.item_rv_one_discount_game_rank);
      tmpMap.put("layout/item_rv_one_discount_home_banner_0", com.mitanor.market.R.layout.item_rv_one_discount_home_banner);
      tmpMap.put("layout/item_rv_one_discount_home_recommend_0", com.mitanor.market.R.layout.item_rv_one_discount_home_recommend);
      tmpMap.put("layout/item_rv_one_discount_home_tab_0", com.mitanor.market.R.layout.item_rv_one_discount_home_tab);
      tmpMap.put("layout/item_rv_one_discount_new_game_0", com.mitanor.market.R.layout.item_rv_one_discount_new_game);
      tmpMap.put("layout/item_rv_one_discount_rank_child_0", com.mitanor.market.R.layout.item_rv_one_discount_rank_child);
      tmpMap.put("layout/item_rv_one_discount_recommend_child_0", com.mitanor.market.R.layout.item_rv_one_discount_recommend_child);
      tmpMap.put("layout/item_rv_online_app_type_0", com.mitanor.market.R.layout.item_rv_online_app_type);
      tmpMap.put("layout/item_rv_online_app_update_0", com.mitanor.market.R.layout.item_rv_online_app_update);
      tmpMap.put("layout/item_rv_online_brand_rank_0", com.mitanor.market.R.layout.item_rv_online_brand_rank);
      tmpMap.put("layout/item_rv_online_company_0", com.mitanor.market.R.layout.item_rv_online_company);
      tmpMap.put("layout/item_rv_online_dynamic_0", com.mitanor.market.R.layout.item_rv_online_dynamic);
      tmpMap.put("layout/item_rv_online_dynamic_header_0", com.mitanor.market.R.layout.item_rv_online_dynamic_header);
      tmpMap.put("layout/item_rv_online_game_classify_0", com.mitanor.market.R.layout.item_rv_online_game_classify);
      tmpMap.put("layout/item_rv_online_game_default_styles_0", com.mitanor.market.R.layout.item_rv_online_game_default_styles);
      tmpMap.put("layout/item_rv_online_game_event_0", com.mitanor.market.R.layout.item_rv_online_game_event);
      tmpMap.put("layout/item_rv_online_game_gift_0", com.mitanor.market.R.layout.item_rv_online_game_gift);
      tmpMap.put("layout/item_rv_online_game_special_0", com.mitanor.market.R.layout.item_rv_online_game_special);
      tmpMap.put("layout/item_rv_online_new_game_dynamic_0", com.mitanor.market.R.layout.item_rv_online_new_game_dynamic);
      tmpMap.put("layout/item_rv_online_new_game_dynamic_indicator_0", com.mitanor.market.R.layout.item_rv_online_new_game_dynamic_indicator);
      tmpMap.put("layout/item_rv_online_new_game_speed_0", com.mitanor.market.R.layout.item_rv_online_new_game_speed);
      tmpMap.put("layout/item_rv_online_ranking_0", com.mitanor.market.R.layout.item_rv_online_ranking);
      tmpMap.put("layout/item_rv_online_recent_app_0", com.mitanor.market.R.layout.item_rv_online_recent_app);
      tmpMap.put("layout/item_rv_online_speed_0", com.mitanor.market.R.layout.item_rv_online_speed);
      tmpMap.put("layout/item_rv_online_speed_recommend_0", com.mitanor.market.R.layout.item_rv_online_speed_recommend);
      tmpMap.put("layout/item_rv_open_server_0", com.mitanor.market.R.layout.item_rv_open_server);
      tmpMap.put("layout/item_rv_other_ver_0", com.mitanor.market.R.layout.item_rv_other_ver);
      tmpMap.put("layout/item_rv_permission_list_0", com.mitanor.market.R.layout.item_rv_permission_list);
      tmpMap.put("layout/item_rv_permissions_0", com.mitanor.market.R.layout.item_rv_permissions);
      tmpMap.put("layout/item_rv_personal_bg_0", com.mitanor.market.R.layout.item_rv_personal_bg);
      tmpMap.put("layout/item_rv_personal_collection_0", com.mitanor.market.R.layout.item_rv_personal_collection);
      tmpMap.put("layout/item_rv_personal_follow_0", com.mitanor.market.R.layout.item_rv_personal_follow);
      tmpMap.put("layout/item_rv_personal_message_0", com.mitanor.market.R.layout.item_rv_personal_message);
      // "folloewd" is spelled the same in the key and the R.layout field. A tag built from any
      // other spelling returns null.
      tmpMap.put("layout/item_rv_personal_space_folloewd_company_0", com.mitanor.market.R.layout.item_rv_personal_space_folloewd_company);
      tmpMap.put("layout/item_rv_personal_space_remark_0", com.mitanor.market.R.layout.item_rv_personal_space_remark);
      tmpMap.put("layout/item_rv_personal_space_remark_reply_0", com.mitanor.market.R.layout.item_rv_personal_space_remark_reply);
      tmpMap.put("layout/item_rv_personal_space_reservation_0", com.mitanor.market.R.layout.item_rv_personal_space_reservation);
      tmpMap.put("layout/item_rv_personal_space_up_res_0", com.mitanor.market.R.layout.item_rv_personal_space_up_res);
      tmpMap.put("layout/item_rv_popup_brand_model_filter_0", com.mitanor.market.R.layout.item_rv_popup_brand_model_filter);
      tmpMap.put("layout/item_rv_posts_archive_0", com.mitanor.market.R.layout.item_rv_posts_archive);
      tmpMap.put("layout/item_rv_posts_audit_fail_0", com.mitanor.market.R.layout.item_rv_posts_audit_fail);
      tmpMap.put("layout/item_rv_posts_discussion_multi_0", com.mitanor.market.R.layout.item_rv_posts_discussion_multi);
      tmpMap.put("layout/item_rv_posts_discussion_reply_multi_0", com.mitanor.market.R.layout.item_rv_posts_discussion_reply_multi);
      tmpMap.put("layout/item_rv_posts_draft_0", com.mitanor.market.R.layout.item_rv_posts_draft);
      tmpMap.put("layout/item_rv_posts_my_archive_game_0", com.mitanor.market.R.layout.item_rv_posts_my_archive_game);
      tmpMap.put("layout/item_rv_posts_up_res_search_0", com.mitanor.market.R.layout.item_rv_posts_up_res_search);
      // The two "ppsspp_post_shader" entries differ only in "selected" versus "setting". Each must
      // be spelled exactly for its tag to resolve.
      tmpMap.put("layout/item_rv_ppsspp_post_shader_selected_0", com.mitanor.market.R.layout.item_rv_ppsspp_post_shader_selected);
      tmpMap.put("layout/item_rv_ppsspp_post_shader_setting_0", com.mitanor.market.R.layout.item_rv_ppsspp_post_shader_setting);
      tmpMap.put("layout/item_rv_qq_group_0", com.mitanor.market.R.layout.item_rv_qq_group);
      tmpMap.put("layout/item_rv_quest_detail_answer_item_0", com.mitanor.market.R.layout.item_rv_quest_detail_answer_item);
      tmpMap.put("layout/item_rv_rank_grid_0", com.mitanor.market.R.layout.item_rv_rank_grid);
      tmpMap.put("layout/item_rv_rank_hor_0", com.mitanor.market.R.layout.item_rv_rank_hor);
      // This is the 500th and last put. With it, LAYOUT_IDS holds 500 keys, still under the
      // 1536-entry resize threshold of the 2048-slot table.
      tmpMap.put("layout/item_rv_rank_yuyue_0", com.mitanor.market.R.layout.item_rv_rank_yuyue);
    }
  }
}
