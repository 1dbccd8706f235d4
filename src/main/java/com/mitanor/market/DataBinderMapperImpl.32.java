package com.mitanor.market;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Maps data binding layout tags to R.layout ids. Each key is a tag string and each value is the
 * int resource id, boxed to Integer when stored in the map.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final int LAYOUT_ID_3 = 3;

    /**
     * Holding the map in a nested static class means it is created the first time LayoutIdLookup
     * is used, not when DataBinderMapperImpl loads. It stays empty until populateLayoutIds runs,
     * and until then every get returns null.
     */
    public static class LayoutIdLookup {
        /**
         * HashMap rounds 1247 up to a table of 2048 buckets. At the default load factor of 0.75 it
         * holds 1536 entries before resizing, which leaves room beyond the entries this method
         * adds. The map is public, static and unsynchronized, so all puts must finish before other
         * threads read it.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(1247);

        // Registers one batch of layout tags with their generated layout resource ids.
        public static void populateLayoutIds() {
            // This local name is the same shared static map, not a copy, so every put below
            // changes layoutIds itself.
            HashMap<String, Integer> map = layoutIds;
            // Each key is the layout path with a "_0" suffix and must match that text exactly,
            // because HashMap compares keys with String.equals. Entry order has no effect on
            // lookups. Repeating a key replaces its earlier value without any error. Calling this
            // method a second time stores the same pairs again and leaves the size unchanged.
            map.put("layout/item_rv_recommend_style_0", R.layout.item_rv_recommend_style);
            map.put("layout/item_rv_recommend_user_rank_item_0", R.layout.item_rv_recommend_user_rank_item);
            map.put("layout/item_rv_record_buy_0", R.layout.item_rv_record_buy);
            map.put("layout/item_rv_record_recycle_0", R.layout.item_rv_record_recycle);
            map.put("layout/item_rv_record_redemption_0", R.layout.item_rv_record_redemption);
            map.put("layout/item_rv_remark_0", R.layout.item_rv_remark);
            map.put("layout/item_rv_remark_empty_0", R.layout.item_rv_remark_empty);
            map.put("layout/item_rv_remark_reply_0", R.layout.item_rv_remark_reply);
            map.put("layout/item_rv_remark_reply_item_0", R.layout.item_rv_remark_reply_item);
            map.put("layout/item_rv_remark_score_0", R.layout.item_rv_remark_score);
            map.put("layout/item_rv_remark_top_0", R.layout.item_rv_remark_top);
            map.put("layout/item_rv_rich_image_0", R.layout.item_rv_rich_image);
            map.put("layout/item_rv_rich_image_preview_0", R.layout.item_rv_rich_image_preview);
            map.put("layout/item_rv_rich_normal_edittext_0", R.layout.item_rv_rich_normal_edittext);
            map.put("layout/item_rv_rich_normal_text_preview_0", R.layout.item_rv_rich_normal_text_preview);
            map.put("layout/item_rv_rich_video_0", R.layout.item_rv_rich_video);
            map.put("layout/item_rv_rich_video_out_site_0", R.layout.item_rv_rich_video_out_site);
            map.put("layout/item_rv_rich_video_preview_0", R.layout.item_rv_rich_video_preview);
            map.put("layout/item_rv_search_ad_game_0", R.layout.item_rv_search_ad_game);
            map.put("layout/item_rv_search_ad_game_ranking_0", R.layout.item_rv_search_ad_game_ranking);
            map.put("layout/item_rv_search_collection_0", R.layout.item_rv_search_collection);
            map.put("layout/item_rv_search_game_ranking_0", R.layout.item_rv_search_game_ranking);
            map.put("layout/item_rv_search_hot_0", R.layout.item_rv_search_hot);
            map.put("layout/item_rv_search_like_0", R.layout.item_rv_search_like);
            map.put("layout/item_rv_search_recommend_0", R.layout.item_rv_search_recommend);
            map.put("layout/item_rv_search_user_0", R.layout.item_rv_search_user);
            map.put("layout/item_rv_select_account_0", R.layout.item_rv_select_account);
            map.put("layout/item_rv_simulator_ad_game_0", R.layout.item_rv_simulator_ad_game);
            map.put("layout/item_rv_simulator_classify_child_0", R.layout.item_rv_simulator_classify_child);
            map.put("layout/item_rv_simulator_combination_key_0", R.layout.item_rv_simulator_combination_key);
            map.put("layout/item_rv_simulator_core_download_0", R.layout.item_rv_simulator_core_download);
            map.put("layout/item_rv_simulator_core_installed_0", R.layout.item_rv_simulator_core_installed);
            map.put("layout/item_rv_simulator_core_item_0", R.layout.item_rv_simulator_core_item);
            map.put("layout/item_rv_simulator_core_local_download_0", R.layout.item_rv_simulator_core_local_download);
            map.put("layout/item_rv_simulator_detail_recommend_0", R.layout.item_rv_simulator_detail_recommend);
            map.put("layout/item_rv_simulator_download_completed_0", R.layout.item_rv_simulator_download_completed);
            map.put("layout/item_rv_simulator_download_recommend_child_0", R.layout.item_rv_simulator_download_recommend_child);
            map.put("layout/item_rv_simulator_downloading_0", R.layout.item_rv_simulator_downloading);
            map.put("layout/item_rv_simulator_game_chaat_child_content_0", R.layout.item_rv_simulator_game_chaat_child_content);
            map.put("layout/item_rv_simulator_game_cheat_child_0", R.layout.item_rv_simulator_game_cheat_child);
            map.put("layout/item_rv_simulator_game_cheat_group_0", R.layout.item_rv_simulator_game_cheat_group);
            map.put("layout/item_rv_simulator_game_classify_filter_0", R.layout.item_rv_simulator_game_classify_filter);
            map.put("layout/item_rv_simulator_game_core_setting_0", R.layout.item_rv_simulator_game_core_setting);
            map.put("layout/item_rv_simulator_game_detail_cheat_child_0", R.layout.item_rv_simulator_game_detail_cheat_child);
            map.put("layout/item_rv_simulator_game_detail_cheat_group_0", R.layout.item_rv_simulator_game_detail_cheat_group);
            map.put("layout/item_rv_simulator_game_detail_ips_child_0", R.layout.item_rv_simulator_game_detail_ips_child);
            map.put("layout/item_rv_simulator_game_detail_ips_group_0", R.layout.item_rv_simulator_game_detail_ips_group);
            map.put("layout/item_rv_simulator_game_detail_state_child_0", R.layout.item_rv_simulator_game_detail_state_child);
            map.put("layout/item_rv_simulator_game_installed_child_0", R.layout.item_rv_simulator_game_installed_child);
            map.put("layout/item_rv_simulator_game_ips_0", R.layout.item_rv_simulator_game_ips);
            map.put("layout/item_rv_simulator_game_local_state_0", R.layout.item_rv_simulator_game_local_state);
            map.put("layout/item_rv_simulator_game_menu_item_0", R.layout.item_rv_simulator_game_menu_item);
            // The landscape tag is a separate key but maps to the same id as the portrait entry
            // above. Either tag therefore resolves to one binding layout, and an id-to-tag reverse
            // map built from this data would lose one of the two.
            map.put("layout-land/item_rv_simulator_game_menu_item_0", R.layout.item_rv_simulator_game_menu_item);
            map.put("layout/item_rv_simulator_game_online_state_0", R.layout.item_rv_simulator_game_online_state);
            map.put("layout/item_rv_simulator_game_recommend_child_0", R.layout.item_rv_simulator_game_recommend_child);
            map.put("layout/item_rv_simulator_game_search_hint_0", R.layout.item_rv_simulator_game_search_hint);
            map.put("layout/item_rv_simulator_grid_download_0", R.layout.item_rv_simulator_grid_download);
            map.put("layout/item_rv_simulator_group_download_0", R.layout.item_rv_simulator_group_download);
            map.put("layout/item_rv_simulator_home_banner_0", R.layout.item_rv_simulator_home_banner);
            map.put("layout/item_rv_simulator_home_classify_0", R.layout.item_rv_simulator_home_classify);
            map.put("layout/item_rv_simulator_home_classify_child_0", R.layout.item_rv_simulator_home_classify_child);
            map.put("layout/item_rv_simulator_home_collection2_child_0", R.layout.item_rv_simulator_home_collection2_child);
            map.put("layout/item_rv_simulator_home_collection3_child_0", R.layout.item_rv_simulator_home_collection3_child);
            map.put("layout/item_rv_simulator_home_core_list_child_0", R.layout.item_rv_simulator_home_core_list_child);
            map.put("layout/item_rv_simulator_home_daily_child_0", R.layout.item_rv_simulator_home_daily_child);
            map.put("layout/item_rv_simulator_home_everyone_play_0", R.layout.item_rv_simulator_home_everyone_play);
            map.put("layout/item_rv_simulator_home_everyone_play_child_0", R.layout.item_rv_simulator_home_everyone_play_child);
            map.put("layout/item_rv_simulator_home_grid_list_0", R.layout.item_rv_simulator_home_grid_list);
            map.put("layout/item_rv_simulator_home_quick_entry_0", R.layout.item_rv_simulator_home_quick_entry);
            map.put("layout/item_rv_simulator_home_recent_child_0", R.layout.item_rv_simulator_home_recent_child);
            map.put("layout/item_rv_simulator_home_title_0", R.layout.item_rv_simulator_home_title);
            map.put("layout/item_rv_simulator_list_download_0", R.layout.item_rv_simulator_list_download);
            map.put("layout/item_rv_simulator_local_game_0", R.layout.item_rv_simulator_local_game);
            map.put("layout/item_rv_simulator_my_share_combination_key_0", R.layout.item_rv_simulator_my_share_combination_key);
            map.put("layout/item_rv_simulator_netplay_room_list_0", R.layout.item_rv_simulator_netplay_room_list);
            map.put("layout/item_rv_simulator_normal_download_0", R.layout.item_rv_simulator_normal_download);
            map.put("layout/item_rv_simulator_room_player_slot_0", R.layout.item_rv_simulator_room_player_slot);
            map.put("layout/item_rv_simulator_share_combination_key_0", R.layout.item_rv_simulator_share_combination_key);
            map.put("layout/item_rv_small_0", R.layout.item_rv_small);
            map.put("layout/item_rv_special_style_0", R.layout.item_rv_special_style);
            map.put("layout/item_rv_system_message_0", R.layout.item_rv_system_message);
            map.put("layout/item_rv_topic_game_0", R.layout.item_rv_topic_game);
            map.put("layout/item_rv_trading_buy_record_0", R.layout.item_rv_trading_buy_record);
            map.put("layout/item_rv_trading_game_0", R.layout.item_rv_trading_game);
            map.put("layout/item_rv_trading_search_0", R.layout.item_rv_trading_search);
            map.put("layout/item_rv_up_praise_user_0", R.layout.item_rv_up_praise_user);
            map.put("layout/item_rv_up_res_auto_search_0", R.layout.item_rv_up_res_auto_search);
            map.put("layout/item_rv_up_res_classify_0", R.layout.item_rv_up_res_classify);
            map.put("layout/item_rv_up_res_classify_app_0", R.layout.item_rv_up_res_classify_app);
            map.put("layout/item_rv_up_res_classify_group_0", R.layout.item_rv_up_res_classify_group);
            map.put("layout/item_rv_up_res_classify_new_0", R.layout.item_rv_up_res_classify_new);
            map.put("layout/item_rv_up_res_detail_img_child_0", R.layout.item_rv_up_res_detail_img_child);
            map.put("layout/item_rv_up_res_detail_other_0", R.layout.item_rv_up_res_detail_other);
            map.put("layout/item_rv_up_res_detail_remark_item_0", R.layout.item_rv_up_res_detail_remark_item);
            map.put("layout/item_rv_up_res_detail_remark_item02_0", R.layout.item_rv_up_res_detail_remark_item02);
            map.put("layout/item_rv_up_res_download_0", R.layout.item_rv_up_res_download);
            map.put("layout/item_rv_up_res_download_no_collect_0", R.layout.item_rv_up_res_download_no_collect);
            map.put("layout/item_rv_up_res_download_review_0", R.layout.item_rv_up_res_download_review);
            map.put("layout/item_rv_up_res_feedback_child_0", R.layout.item_rv_up_res_feedback_child);
            map.put("layout/item_rv_up_res_recommend_0", R.layout.item_rv_up_res_recommend);
            map.put("layout/item_rv_up_res_recommend_top_0", R.layout.item_rv_up_res_recommend_top);
            map.put("layout/item_rv_up_res_remark_multi_0", R.layout.item_rv_up_res_remark_multi);
            map.put("layout/item_rv_up_res_remark_reply_0", R.layout.item_rv_up_res_remark_reply);
            map.put("layout/item_rv_up_res_remark_reply_one_multi_0", R.layout.item_rv_up_res_remark_reply_one_multi);
            map.put("layout/item_rv_up_res_remark_reply_two_0", R.layout.item_rv_up_res_remark_reply_two);
            map.put("layout/item_rv_up_res_remark_reply_two_multi_0", R.layout.item_rv_up_res_remark_reply_two_multi);
            map.put("layout/item_rv_up_res_reply_multi_0", R.layout.item_rv_up_res_reply_multi);
            map.put("layout/item_rv_up_res_reply_two_0", R.layout.item_rv_up_res_reply_two);
            map.put("layout/item_rv_up_res_search_0", R.layout.item_rv_up_res_search);
            map.put("layout/item_rv_up_share_list_0", R.layout.item_rv_up_share_list);
            map.put("layout/item_rv_upload_classify_0", R.layout.item_rv_upload_classify);
            map.put("layout/item_rv_upload_classify_child_0", R.layout.item_rv_upload_classify_child);
            map.put("layout/item_rv_uploader_followed_0", R.layout.item_rv_uploader_followed);
            map.put("layout/item_rv_uploader_my_followed_0", R.layout.item_rv_uploader_my_followed);
            map.put("layout/item_rv_uploader_recommend_0", R.layout.item_rv_uploader_recommend);
            map.put("layout/item_rv_user_birthday_coupon_0", R.layout.item_rv_user_birthday_coupon);
            map.put("layout/item_rv_video_cover_frame_0", R.layout.item_rv_video_cover_frame);
            map.put("layout/item_rv_video_trimmer_frame_0", R.layout.item_rv_video_trimmer_frame);
            map.put("layout/item_rv_week_game_style_0", R.layout.item_rv_week_game_style);
            // The number is part of the resource name and must appear in the key exactly as it
            // does in the R.layout field.
            map.put("layout/item_rv_welfare_activity_648_0", R.layout.item_rv_welfare_activity_648);
            map.put("layout/item_rv_welfare_activity_648_record_0", R.layout.item_rv_welfare_activity_648_record);
            map.put("layout/item_rv_welfare_activity_infinite_coupon_0", R.layout.item_rv_welfare_activity_infinite_coupon);
            map.put("layout/item_rv_welfare_activity_infinite_coupon_top_0", R.layout.item_rv_welfare_activity_infinite_coupon_top);
            map.put("layout/item_rv_welfare_best_selected_0", R.layout.item_rv_welfare_best_selected);
            map.put("layout/item_rv_welfare_card_0", R.layout.item_rv_welfare_card);
            map.put("layout/item_rv_welfare_categories_0", R.layout.item_rv_welfare_categories);
            map.put("layout/item_rv_welfare_game_coupons_0", R.layout.item_rv_welfare_game_coupons);
            map.put("layout/item_rv_welfare_hot_recommend_0", R.layout.item_rv_welfare_hot_recommend);
            map.put("layout/item_rv_welfare_keep_online_0", R.layout.item_rv_welfare_keep_online);
            map.put("layout/item_rv_welfare_legend_0", R.layout.item_rv_welfare_legend);
            map.put("layout/item_rv_welfare_net_flag_0", R.layout.item_rv_welfare_net_flag);
            map.put("layout/item_rv_welfare_new_game_glance_0", R.layout.item_rv_welfare_new_game_glance);
            map.put("layout/item_rv_welfare_new_gift_0", R.layout.item_rv_welfare_new_gift);
            map.put("layout/item_rv_welfare_online_game_classify_0", R.layout.item_rv_welfare_online_game_classify);
            map.put("layout/item_rv_welfare_online_game_classify_app_0", R.layout.item_rv_welfare_online_game_classify_app);
            map.put("layout/item_rv_welfare_online_game_rank_0", R.layout.item_rv_welfare_online_game_rank);
            map.put("layout/item_rv_welfare_round_0", R.layout.item_rv_welfare_round);
            map.put("layout/item_rv_welfare_speed_0", R.layout.item_rv_welfare_speed);
            map.put("layout/item_rv_wonderful_set_0", R.layout.item_rv_wonderful_set);
            map.put("layout/item_search_ad_game_0", R.layout.item_search_ad_game);
            map.put("layout/item_search_history_0", R.layout.item_search_history);
            map.put("layout/item_search_hot_0", R.layout.item_search_hot);
            map.put("layout/item_search_like_0", R.layout.item_search_like);
            map.put("layout/item_search_recommend_0", R.layout.item_search_recommend);
            map.put("layout/item_search_result_ad_game_0", R.layout.item_search_result_ad_game);
            map.put("layout/item_simulator_game_one_key_skill_settings_0", R.layout.item_simulator_game_one_key_skill_settings);
            map.put("layout/item_simulator_game_role_0", R.layout.item_simulator_game_role);
            map.put("layout/item_simulator_game_role_skill_0", R.layout.item_simulator_game_role_skill);
            map.put("layout/item_simulator_recent_played_0", R.layout.item_simulator_recent_played);
            map.put("layout/item_simulator_recommend_0", R.layout.item_simulator_recommend);
            map.put("layout/item_single_picture_0", R.layout.item_single_picture);
            map.put("layout/item_title_style_0", R.layout.item_title_style);
            map.put("layout/item_topic_announcement_0", R.layout.item_topic_announcement);
            map.put("layout/item_trading_datail_message_0", R.layout.item_trading_datail_message);
            map.put("layout/item_trading_datail_pic_0", R.layout.item_trading_datail_pic);
            map.put("layout/item_trading_pop_0", R.layout.item_trading_pop);
            map.put("layout/item_trading_recommend_game_0", R.layout.item_trading_recommend_game);
            map.put("layout/item_trading_reply_0", R.layout.item_trading_reply);
            map.put("layout/item_vf_activity_title_0", R.layout.item_vf_activity_title);
            map.put("layout/item_vf_announcement_0", R.layout.item_vf_announcement);
            map.put("layout/item_video_style_0", R.layout.item_video_style);
            map.put("layout/item_week_game_style_0", R.layout.item_week_game_style);
            map.put("layout/item_welfare_0", R.layout.item_welfare);
            map.put("layout/item_welfare_activitie_0", R.layout.item_welfare_activitie);
            map.put("layout/item_welfare_categories_0", R.layout.item_welfare_categories);
            map.put("layout/item_welfare_groud_five_0", R.layout.item_welfare_groud_five);
            map.put("layout/item_welfare_new_gift_0", R.layout.item_welfare_new_gift);
            map.put("layout/item_welfare_round_0", R.layout.item_welfare_round);
            map.put("layout/item_welfare_speed_0", R.layout.item_welfare_speed);
            map.put("layout/item_welfare_svip_0", R.layout.item_welfare_svip);
            map.put("layout/item_welfare_tab_0", R.layout.item_welfare_tab);
            map.put("layout/item_welfare_title_0", R.layout.item_welfare_title);
            map.put("layout/item_welfare_week_game_0", R.layout.item_welfare_week_game);
            map.put("layout/item_welfare_zero_coupon_0", R.layout.item_welfare_zero_coupon);
            // The key text follows the resource name as it is spelled, so a lookup succeeds only
            // with this exact spelling.
            map.put("layout/iten_rv_redemption_0", R.layout.iten_rv_redemption);
            map.put("layout/layout_answer_detail_reward_user_list_0", R.layout.layout_answer_detail_reward_user_list);
            map.put("layout/layout_app_detail_activity_0", R.layout.layout_app_detail_activity);
            map.put("layout/layout_app_detail_ad_0", R.layout.layout_app_detail_ad);
            map.put("layout/layout_app_detail_collection_0", R.layout.layout_app_detail_collection);
            map.put("layout/layout_app_detail_edit_desc_0", R.layout.layout_app_detail_edit_desc);
            map.put("layout/layout_app_detail_game_info_0", R.layout.layout_app_detail_game_info);
            map.put("layout/layout_app_detail_game_intro_0", R.layout.layout_app_detail_game_intro);
            map.put("layout/layout_app_detail_help_0", R.layout.layout_app_detail_help);
            map.put("layout/layout_app_detail_official_trend_0", R.layout.layout_app_detail_official_trend);
            map.put("layout/layout_app_detail_other_versions_0", R.layout.layout_app_detail_other_versions);
            map.put("layout/layout_app_detail_qq_group_0", R.layout.layout_app_detail_qq_group);
            map.put("layout/layout_app_detail_related_games_0", R.layout.layout_app_detail_related_games);
            map.put("layout/layout_app_detail_similar_games_0", R.layout.layout_app_detail_similar_games);
            map.put("layout/layout_app_detail_skeleton_0", R.layout.layout_app_detail_skeleton);
            map.put("layout/layout_app_detail_speed_versions_0", R.layout.layout_app_detail_speed_versions);
            map.put("layout/layout_app_detail_top_banner_0", R.layout.layout_app_detail_top_banner);
            map.put("layout/layout_app_detail_update_desc_0", R.layout.layout_app_detail_update_desc);
            map.put("layout/layout_app_detail_video_cover_0", R.layout.layout_app_detail_video_cover);
            map.put("layout/layout_app_detail_vip_0", R.layout.layout_app_detail_vip);
            map.put("layout/layout_app_version_information_0", R.layout.layout_app_version_information);
            map.put("layout/layout_attention_popwindow_0", R.layout.layout_attention_popwindow);
            map.put("layout/layout_bt_welfare_0", R.layout.layout_bt_welfare);
            map.put("layout/layout_community_attention_not_follow_0", R.layout.layout_community_attention_not_follow);
            map.put("layout/layout_community_attention_not_login_0", R.layout.layout_community_attention_not_login);
            map.put("layout/layout_dialog_select_video_type_0", R.layout.layout_dialog_select_video_type);
            map.put("layout/layout_download_floating_top_warn_0", R.layout.layout_download_floating_top_warn);
            map.put("layout/layout_game_label_0", R.layout.layout_game_label);
            map.put("layout/layout_game_properties_0", R.layout.layout_game_properties);
            map.put("layout/layout_item_rv_community_posts_app_0", R.layout.layout_item_rv_community_posts_app);
            map.put("layout/layout_item_rv_community_posts_archive_0", R.layout.layout_item_rv_community_posts_archive);
            map.put("layout/layout_item_rv_community_posts_collection_0", R.layout.layout_item_rv_community_posts_collection);
            map.put("layout/layout_item_rv_community_posts_forward_posts_deleted_0", R.layout.layout_item_rv_community_posts_forward_posts_deleted);
            map.put("layout/layout_item_rv_community_posts_forward_posts_images_0", R.layout.layout_item_rv_community_posts_forward_posts_images);
            map.put("layout/layout_item_rv_community_posts_forward_posts_out_site_video_0", R.layout.layout_item_rv_community_posts_forward_posts_out_site_video);
            map.put("layout/layout_item_rv_community_posts_forward_posts_video_0", R.layout.layout_item_rv_community_posts_forward_posts_video);
            map.put("layout/layout_item_rv_community_posts_out_site_video_0", R.layout.layout_item_rv_community_posts_out_site_video);
            map.put("layout/layout_item_rv_community_posts_reply_hidden_0", R.layout.layout_item_rv_community_posts_reply_hidden);
            map.put("layout/layout_item_rv_community_posts_up_res_0", R.layout.layout_item_rv_community_posts_up_res);
            map.put("layout/layout_item_rv_community_posts_video_0", R.layout.layout_item_rv_community_posts_video);
            // Keys may contain digits and letter combinations that are not words. Matching is by
            // exact characters only.
            map.put("layout/layout_j2me_phone_pad_0", R.layout.layout_j2me_phone_pad);
            map.put("layout/layout_online_ranking_0", R.layout.layout_online_ranking);
            map.put("layout/layout_posters_popwindow_0", R.layout.layout_posters_popwindow);
            map.put("layout/layout_posts_details_failed_0", R.layout.layout_posts_details_failed);
            map.put("layout/layout_posts_details_remark_bottom_0", R.layout.layout_posts_details_remark_bottom);
            map.put("layout/layout_posts_details_remark_list_0", R.layout.layout_posts_details_remark_list);
            map.put("layout/layout_posts_details_remark_top_0", R.layout.layout_posts_details_remark_top);
            map.put("layout/layout_posts_details_toolbar_0", R.layout.layout_posts_details_toolbar);
            map.put("layout/layout_simulator_auto_load_setting_header_0", R.layout.layout_simulator_auto_load_setting_header);
            map.put("layout/layout_simulator_game_key_settings_0", R.layout.layout_simulator_game_key_settings);
            // The same id is stored under both the portrait and landscape tags, so the layout
            // resolves whichever folder's tag is looked up.
            map.put("layout-land/layout_simulator_game_key_settings_0", R.layout.layout_simulator_game_key_settings);
            // This layout has only a landscape key. Looking up the "layout/" form of this tag
            // finds nothing and get returns null.
            map.put("layout-land/layout_simulator_game_loading_0", R.layout.layout_simulator_game_loading);
            // The landscape key comes before the portrait key here, but the two keys differ, so
            // their order does not change what the map holds.
            map.put("layout-land/layout_simulator_game_menu_land_0", R.layout.layout_simulator_game_menu_land);
            map.put("layout/layout_simulator_game_menu_land_0", R.layout.layout_simulator_game_menu_land);
            map.put("layout/layout_single_game_detail_top_0", R.layout.layout_single_game_detail_top);
            map.put("layout/layout_trading_top_tab_0", R.layout.layout_trading_top_tab);
            map.put("layout/layout_up_app_version_information_0", R.layout.layout_up_app_version_information);
            map.put("layout/layout_video_trimmer_view_0", R.layout.layout_video_trimmer_view);
            map.put("layout/layout_wlan_address_bar_0", R.layout.layout_wlan_address_bar);
            map.put("layout/layout_wlan_connected_clients_0", R.layout.layout_wlan_connected_clients);
            map.put("layout/layout_wlan_join_actions_0", R.layout.layout_wlan_join_actions);
            map.put("layout/layout_wlan_qr_card_0", R.layout.layout_wlan_qr_card);
            map.put("layout/layout_wlan_waiting_client_0", R.layout.layout_wlan_waiting_client);
            // Keys do not all start with "item_" or "layout_". Any resource name under the layout
            // folder can appear after the "layout/" prefix.
            map.put("layout/new_item_rv_community_posts_title_0", R.layout.new_item_rv_community_posts_title);
            map.put("layout/part_add_imgs_0", R.layout.part_add_imgs);
            map.put("layout/part_detail_score_0", R.layout.part_detail_score);
            map.put("layout/part_phone_auth_0", R.layout.part_phone_auth);
            map.put("layout/part_remark_list_imgs_0", R.layout.part_remark_list_imgs);
            map.put("layout/part_remark_reply_list_0", R.layout.part_remark_reply_list);
            map.put("layout/part_tablayout_viewpager_0", R.layout.part_tablayout_viewpager);
            map.put("layout/popupwindow_collection_edit_0", R.layout.popupwindow_collection_edit);
            map.put("layout/popupwindow_layout_brand_model_filter_0", R.layout.popupwindow_layout_brand_model_filter);
            // After this line, every tag listed above resolves to its id. A tag not listed here,
            // including a portrait or landscape form that was never added, still returns null from
            // get.
            map.put("layout/popupwindow_remark_edit_0", R.layout.popupwindow_remark_edit);
        }
    }
}
