package com.mitanor.market;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * layoutIdMap is public, static and mutable, and SparseIntArray has no internal locking.
 * Registration should finish before any thread reads from it, and code outside this class can add
 * or overwrite entries. The capacity of 1241 passed to the map equals the highest index this
 * method assigns. It is only an initial size hint, so putting more keys than that still works and
 * just causes the backing arrays to grow.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A public static final int set from a literal is a compile-time constant. Classes that read it
   * get the value copied in when they are compiled, so changing it here only reaches them once
   * they are recompiled as well.
   */
  public static final int LAYOUT_VERSION = 28;
    // Maps layout resource IDs to the mapper's internal layout indexes.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1241);

    // Registers the layouts with indexes 1001 to 1241.
    public static void initLayoutIds2() {
      // SparseIntArray.get returns 0 for a resource ID that was never put, so 0 can never serve as
      // a real index. Every value here sits well above it. Indexes in this method run from 1001 to
      // 1241 with no gaps and no repeats, which makes 241 entries. A new layout must take an
      // unused index, because two resource IDs mapped to the same value cannot be told apart after
      // a lookup.
      layoutIdMap.put(R.layout.item_rv_record_recycle, 1001);
      layoutIdMap.put(R.layout.item_rv_record_redemption, 1002);
      layoutIdMap.put(R.layout.item_rv_remark, 1003);
      layoutIdMap.put(R.layout.item_rv_remark_empty, 1004);
      layoutIdMap.put(R.layout.item_rv_remark_reply, 1005);
      layoutIdMap.put(R.layout.item_rv_remark_reply_item, 1006);
      layoutIdMap.put(R.layout.item_rv_remark_score, 1007);
      layoutIdMap.put(R.layout.item_rv_remark_top, 1008);
      layoutIdMap.put(R.layout.item_rv_rich_image, 1009);
      layoutIdMap.put(R.layout.item_rv_rich_image_preview, 1010);
      layoutIdMap.put(R.layout.item_rv_rich_normal_edittext, 1011);
      layoutIdMap.put(R.layout.item_rv_rich_normal_text_preview, 1012);
      layoutIdMap.put(R.layout.item_rv_rich_video, 1013);
      layoutIdMap.put(R.layout.item_rv_rich_video_out_site, 1014);
      layoutIdMap.put(R.layout.item_rv_rich_video_preview, 1015);
      layoutIdMap.put(R.layout.item_rv_search_ad_game, 1016);
      layoutIdMap.put(R.layout.item_rv_search_ad_game_ranking, 1017);
      layoutIdMap.put(R.layout.item_rv_search_collection, 1018);
      layoutIdMap.put(R.layout.item_rv_search_game_ranking, 1019);
      layoutIdMap.put(R.layout.item_rv_search_hot, 1020);
      layoutIdMap.put(R.layout.item_rv_search_like, 1021);
      layoutIdMap.put(R.layout.item_rv_search_recommend, 1022);
      layoutIdMap.put(R.layout.item_rv_search_user, 1023);
      layoutIdMap.put(R.layout.item_rv_select_account, 1024);
      layoutIdMap.put(R.layout.item_rv_simulator_ad_game, 1025);
      layoutIdMap.put(R.layout.item_rv_simulator_classify_child, 1026);
      layoutIdMap.put(R.layout.item_rv_simulator_combination_key, 1027);
      layoutIdMap.put(R.layout.item_rv_simulator_core_download, 1028);
      layoutIdMap.put(R.layout.item_rv_simulator_core_installed, 1029);
      layoutIdMap.put(R.layout.item_rv_simulator_core_item, 1030);
      layoutIdMap.put(R.layout.item_rv_simulator_core_local_download, 1031);
      layoutIdMap.put(R.layout.item_rv_simulator_detail_recommend, 1032);
      layoutIdMap.put(R.layout.item_rv_simulator_download_completed, 1033);
      layoutIdMap.put(R.layout.item_rv_simulator_download_recommend_child, 1034);
      layoutIdMap.put(R.layout.item_rv_simulator_downloading, 1035);
      layoutIdMap.put(R.layout.item_rv_simulator_game_chaat_child_content, 1036);
      layoutIdMap.put(R.layout.item_rv_simulator_game_cheat_child, 1037);
      layoutIdMap.put(R.layout.item_rv_simulator_game_cheat_group, 1038);
      layoutIdMap.put(R.layout.item_rv_simulator_game_classify_filter, 1039);
      layoutIdMap.put(R.layout.item_rv_simulator_game_core_setting, 1040);
      layoutIdMap.put(R.layout.item_rv_simulator_game_detail_cheat_child, 1041);
      layoutIdMap.put(R.layout.item_rv_simulator_game_detail_cheat_group, 1042);
      layoutIdMap.put(R.layout.item_rv_simulator_game_detail_ips_child, 1043);
      layoutIdMap.put(R.layout.item_rv_simulator_game_detail_ips_group, 1044);
      layoutIdMap.put(R.layout.item_rv_simulator_game_detail_state_child, 1045);
      layoutIdMap.put(R.layout.item_rv_simulator_game_installed_child, 1046);
      layoutIdMap.put(R.layout.item_rv_simulator_game_ips, 1047);
      layoutIdMap.put(R.layout.item_rv_simulator_game_local_state, 1048);
      layoutIdMap.put(R.layout.item_rv_simulator_game_menu_item, 1049);
      layoutIdMap.put(R.layout.item_rv_simulator_game_online_state, 1050);
      layoutIdMap.put(R.layout.item_rv_simulator_game_recommend_child, 1051);
      layoutIdMap.put(R.layout.item_rv_simulator_game_search_hint, 1052);
      layoutIdMap.put(R.layout.item_rv_simulator_grid_download, 1053);
      layoutIdMap.put(R.layout.item_rv_simulator_group_download, 1054);
      layoutIdMap.put(R.layout.item_rv_simulator_home_banner, 1055);
      layoutIdMap.put(R.layout.item_rv_simulator_home_classify, 1056);
      layoutIdMap.put(R.layout.item_rv_simulator_home_classify_child, 1057);
      layoutIdMap.put(R.layout.item_rv_simulator_home_collection2_child, 1058);
      layoutIdMap.put(R.layout.item_rv_simulator_home_collection3_child, 1059);
      layoutIdMap.put(R.layout.item_rv_simulator_home_core_list_child, 1060);
      layoutIdMap.put(R.layout.item_rv_simulator_home_daily_child, 1061);
      layoutIdMap.put(R.layout.item_rv_simulator_home_everyone_play, 1062);
      layoutIdMap.put(R.layout.item_rv_simulator_home_everyone_play_child, 1063);
      layoutIdMap.put(R.layout.item_rv_simulator_home_grid_list, 1064);
      layoutIdMap.put(R.layout.item_rv_simulator_home_quick_entry, 1065);
      layoutIdMap.put(R.layout.item_rv_simulator_home_recent_child, 1066);
      layoutIdMap.put(R.layout.item_rv_simulator_home_title, 1067);
      layoutIdMap.put(R.layout.item_rv_simulator_list_download, 1068);
      layoutIdMap.put(R.layout.item_rv_simulator_local_game, 1069);
      layoutIdMap.put(R.layout.item_rv_simulator_my_share_combination_key, 1070);
      layoutIdMap.put(R.layout.item_rv_simulator_netplay_room_list, 1071);
      layoutIdMap.put(R.layout.item_rv_simulator_normal_download, 1072);
      layoutIdMap.put(R.layout.item_rv_simulator_room_player_slot, 1073);
      layoutIdMap.put(R.layout.item_rv_simulator_share_combination_key, 1074);
      layoutIdMap.put(R.layout.item_rv_small, 1075);
      layoutIdMap.put(R.layout.item_rv_special_style, 1076);
      layoutIdMap.put(R.layout.item_rv_system_message, 1077);
      layoutIdMap.put(R.layout.item_rv_topic_game, 1078);
      layoutIdMap.put(R.layout.item_rv_trading_buy_record, 1079);
      layoutIdMap.put(R.layout.item_rv_trading_game, 1080);
      layoutIdMap.put(R.layout.item_rv_trading_search, 1081);
      layoutIdMap.put(R.layout.item_rv_up_praise_user, 1082);
      layoutIdMap.put(R.layout.item_rv_up_res_auto_search, 1083);
      layoutIdMap.put(R.layout.item_rv_up_res_classify, 1084);
      layoutIdMap.put(R.layout.item_rv_up_res_classify_app, 1085);
      layoutIdMap.put(R.layout.item_rv_up_res_classify_group, 1086);
      layoutIdMap.put(R.layout.item_rv_up_res_classify_new, 1087);
      layoutIdMap.put(R.layout.item_rv_up_res_detail_img_child, 1088);
      layoutIdMap.put(R.layout.item_rv_up_res_detail_other, 1089);
      layoutIdMap.put(R.layout.item_rv_up_res_detail_remark_item, 1090);
      layoutIdMap.put(R.layout.item_rv_up_res_detail_remark_item02, 1091);
      layoutIdMap.put(R.layout.item_rv_up_res_download, 1092);
      layoutIdMap.put(R.layout.item_rv_up_res_download_no_collect, 1093);
      layoutIdMap.put(R.layout.item_rv_up_res_download_review, 1094);
      layoutIdMap.put(R.layout.item_rv_up_res_feedback_child, 1095);
      layoutIdMap.put(R.layout.item_rv_up_res_recommend, 1096);
      layoutIdMap.put(R.layout.item_rv_up_res_recommend_top, 1097);
      layoutIdMap.put(R.layout.item_rv_up_res_remark_multi, 1098);
      layoutIdMap.put(R.layout.item_rv_up_res_remark_reply, 1099);
      layoutIdMap.put(R.layout.item_rv_up_res_remark_reply_one_multi, 1100);
      layoutIdMap.put(R.layout.item_rv_up_res_remark_reply_two, 1101);
      layoutIdMap.put(R.layout.item_rv_up_res_remark_reply_two_multi, 1102);
      layoutIdMap.put(R.layout.item_rv_up_res_reply_multi, 1103);
      layoutIdMap.put(R.layout.item_rv_up_res_reply_two, 1104);
      layoutIdMap.put(R.layout.item_rv_up_res_search, 1105);
      layoutIdMap.put(R.layout.item_rv_up_share_list, 1106);
      layoutIdMap.put(R.layout.item_rv_upload_classify, 1107);
      layoutIdMap.put(R.layout.item_rv_upload_classify_child, 1108);
      layoutIdMap.put(R.layout.item_rv_uploader_followed, 1109);
      layoutIdMap.put(R.layout.item_rv_uploader_my_followed, 1110);
      layoutIdMap.put(R.layout.item_rv_uploader_recommend, 1111);
      layoutIdMap.put(R.layout.item_rv_user_birthday_coupon, 1112);
      layoutIdMap.put(R.layout.item_rv_video_cover_frame, 1113);
      layoutIdMap.put(R.layout.item_rv_video_trimmer_frame, 1114);
      layoutIdMap.put(R.layout.item_rv_week_game_style, 1115);
      layoutIdMap.put(R.layout.item_rv_welfare_activity_648, 1116);
      layoutIdMap.put(R.layout.item_rv_welfare_activity_648_record, 1117);
      layoutIdMap.put(R.layout.item_rv_welfare_activity_infinite_coupon, 1118);
      layoutIdMap.put(R.layout.item_rv_welfare_activity_infinite_coupon_top, 1119);
      layoutIdMap.put(R.layout.item_rv_welfare_best_selected, 1120);
      layoutIdMap.put(R.layout.item_rv_welfare_card, 1121);
      layoutIdMap.put(R.layout.item_rv_welfare_categories, 1122);
      layoutIdMap.put(R.layout.item_rv_welfare_game_coupons, 1123);
      layoutIdMap.put(R.layout.item_rv_welfare_hot_recommend, 1124);
      layoutIdMap.put(R.layout.item_rv_welfare_keep_online, 1125);
      layoutIdMap.put(R.layout.item_rv_welfare_legend, 1126);
      layoutIdMap.put(R.layout.item_rv_welfare_net_flag, 1127);
      layoutIdMap.put(R.layout.item_rv_welfare_new_game_glance, 1128);
      layoutIdMap.put(R.layout.item_rv_welfare_new_gift, 1129);
      layoutIdMap.put(R.layout.item_rv_welfare_online_game_classify, 1130);
      layoutIdMap.put(R.layout.item_rv_welfare_online_game_classify_app, 1131);
      layoutIdMap.put(R.layout.item_rv_welfare_online_game_rank, 1132);
      layoutIdMap.put(R.layout.item_rv_welfare_round, 1133);
      layoutIdMap.put(R.layout.item_rv_welfare_speed, 1134);
      layoutIdMap.put(R.layout.item_rv_wonderful_set, 1135);
      layoutIdMap.put(R.layout.item_search_ad_game, 1136);
      layoutIdMap.put(R.layout.item_search_history, 1137);
      layoutIdMap.put(R.layout.item_search_hot, 1138);
      layoutIdMap.put(R.layout.item_search_like, 1139);
      layoutIdMap.put(R.layout.item_search_recommend, 1140);
      layoutIdMap.put(R.layout.item_search_result_ad_game, 1141);
      layoutIdMap.put(R.layout.item_simulator_game_one_key_skill_settings, 1142);
      layoutIdMap.put(R.layout.item_simulator_game_role, 1143);
      layoutIdMap.put(R.layout.item_simulator_game_role_skill, 1144);
      layoutIdMap.put(R.layout.item_simulator_recent_played, 1145);
      layoutIdMap.put(R.layout.item_simulator_recommend, 1146);
      layoutIdMap.put(R.layout.item_single_picture, 1147);
      layoutIdMap.put(R.layout.item_title_style, 1148);
      layoutIdMap.put(R.layout.item_topic_announcement, 1149);
      layoutIdMap.put(R.layout.item_trading_datail_message, 1150);
      layoutIdMap.put(R.layout.item_trading_datail_pic, 1151);
      layoutIdMap.put(R.layout.item_trading_pop, 1152);
      layoutIdMap.put(R.layout.item_trading_recommend_game, 1153);
      layoutIdMap.put(R.layout.item_trading_reply, 1154);
      layoutIdMap.put(R.layout.item_vf_activity_title, 1155);
      layoutIdMap.put(R.layout.item_vf_announcement, 1156);
      layoutIdMap.put(R.layout.item_video_style, 1157);
      layoutIdMap.put(R.layout.item_week_game_style, 1158);
      layoutIdMap.put(R.layout.item_welfare, 1159);
      layoutIdMap.put(R.layout.item_welfare_activitie, 1160);
      layoutIdMap.put(R.layout.item_welfare_categories, 1161);
      layoutIdMap.put(R.layout.item_welfare_groud_five, 1162);
      layoutIdMap.put(R.layout.item_welfare_new_gift, 1163);
      layoutIdMap.put(R.layout.item_welfare_round, 1164);
      layoutIdMap.put(R.layout.item_welfare_speed, 1165);
      layoutIdMap.put(R.layout.item_welfare_svip, 1166);
      layoutIdMap.put(R.layout.item_welfare_tab, 1167);
      layoutIdMap.put(R.layout.item_welfare_title, 1168);
      layoutIdMap.put(R.layout.item_welfare_week_game, 1169);
      layoutIdMap.put(R.layout.item_welfare_zero_coupon, 1170);
      layoutIdMap.put(R.layout.iten_rv_redemption, 1171);
      layoutIdMap.put(R.layout.layout_answer_detail_reward_user_list, 1172);
      layoutIdMap.put(R.layout.layout_app_detail_activity, 1173);
      layoutIdMap.put(R.layout.layout_app_detail_ad, 1174);
      layoutIdMap.put(R.layout.layout_app_detail_collection, 1175);
      layoutIdMap.put(R.layout.layout_app_detail_edit_desc, 1176);
      layoutIdMap.put(R.layout.layout_app_detail_game_info, 1177);
      layoutIdMap.put(R.layout.layout_app_detail_game_intro, 1178);
      layoutIdMap.put(R.layout.layout_app_detail_help, 1179);
      layoutIdMap.put(R.layout.layout_app_detail_official_trend, 1180);
      layoutIdMap.put(R.layout.layout_app_detail_other_versions, 1181);
      layoutIdMap.put(R.layout.layout_app_detail_qq_group, 1182);
      layoutIdMap.put(R.layout.layout_app_detail_related_games, 1183);
      layoutIdMap.put(R.layout.layout_app_detail_similar_games, 1184);
      layoutIdMap.put(R.layout.layout_app_detail_skeleton, 1185);
      layoutIdMap.put(R.layout.layout_app_detail_speed_versions, 1186);
      layoutIdMap.put(R.layout.layout_app_detail_top_banner, 1187);
      layoutIdMap.put(R.layout.layout_app_detail_update_desc, 1188);
      layoutIdMap.put(R.layout.layout_app_detail_video_cover, 1189);
      layoutIdMap.put(R.layout.layout_app_detail_vip, 1190);
      layoutIdMap.put(R.layout.layout_app_version_information, 1191);
      layoutIdMap.put(R.layout.layout_attention_popwindow, 1192);
      layoutIdMap.put(R.layout.layout_bt_welfare, 1193);
      layoutIdMap.put(R.layout.layout_community_attention_not_follow, 1194);
      layoutIdMap.put(R.layout.layout_community_attention_not_login, 1195);
      layoutIdMap.put(R.layout.layout_dialog_select_video_type, 1196);
      layoutIdMap.put(R.layout.layout_download_floating_top_warn, 1197);
      layoutIdMap.put(R.layout.layout_game_label, 1198);
      layoutIdMap.put(R.layout.layout_game_properties, 1199);
      layoutIdMap.put(R.layout.layout_item_rv_community_posts_app, 1200);
      layoutIdMap.put(R.layout.layout_item_rv_community_posts_archive, 1201);
      layoutIdMap.put(R.layout.layout_item_rv_community_posts_collection, 1202);
      layoutIdMap.put(R.layout.layout_item_rv_community_posts_forward_posts_deleted, 1203);
      layoutIdMap.put(R.layout.layout_item_rv_community_posts_forward_posts_images, 1204);
      layoutIdMap.put(R.layout.layout_item_rv_community_posts_forward_posts_out_site_video, 1205);
      layoutIdMap.put(R.layout.layout_item_rv_community_posts_forward_posts_video, 1206);
      layoutIdMap.put(R.layout.layout_item_rv_community_posts_out_site_video, 1207);
      layoutIdMap.put(R.layout.layout_item_rv_community_posts_reply_hidden, 1208);
      layoutIdMap.put(R.layout.layout_item_rv_community_posts_up_res, 1209);
      layoutIdMap.put(R.layout.layout_item_rv_community_posts_video, 1210);
      layoutIdMap.put(R.layout.layout_j2me_phone_pad, 1211);
      layoutIdMap.put(R.layout.layout_online_ranking, 1212);
      layoutIdMap.put(R.layout.layout_posters_popwindow, 1213);
      layoutIdMap.put(R.layout.layout_posts_details_failed, 1214);
      layoutIdMap.put(R.layout.layout_posts_details_remark_bottom, 1215);
      layoutIdMap.put(R.layout.layout_posts_details_remark_list, 1216);
      layoutIdMap.put(R.layout.layout_posts_details_remark_top, 1217);
      layoutIdMap.put(R.layout.layout_posts_details_toolbar, 1218);
      layoutIdMap.put(R.layout.layout_simulator_auto_load_setting_header, 1219);
      layoutIdMap.put(R.layout.layout_simulator_game_key_settings, 1220);
      layoutIdMap.put(R.layout.layout_simulator_game_loading, 1221);
      layoutIdMap.put(R.layout.layout_simulator_game_menu_land, 1222);
      layoutIdMap.put(R.layout.layout_single_game_detail_top, 1223);
      layoutIdMap.put(R.layout.layout_trading_top_tab, 1224);
      layoutIdMap.put(R.layout.layout_up_app_version_information, 1225);
      layoutIdMap.put(R.layout.layout_video_trimmer_view, 1226);
      layoutIdMap.put(R.layout.layout_wlan_address_bar, 1227);
      layoutIdMap.put(R.layout.layout_wlan_connected_clients, 1228);
      layoutIdMap.put(R.layout.layout_wlan_join_actions, 1229);
      layoutIdMap.put(R.layout.layout_wlan_qr_card, 1230);
      layoutIdMap.put(R.layout.layout_wlan_waiting_client, 1231);
      layoutIdMap.put(R.layout.new_item_rv_community_posts_title, 1232);
      layoutIdMap.put(R.layout.part_add_imgs, 1233);
      layoutIdMap.put(R.layout.part_detail_score, 1234);
      layoutIdMap.put(R.layout.part_phone_auth, 1235);
      layoutIdMap.put(R.layout.part_remark_list_imgs, 1236);
      layoutIdMap.put(R.layout.part_remark_reply_list, 1237);
      layoutIdMap.put(R.layout.part_tablayout_viewpager, 1238);
      layoutIdMap.put(R.layout.popupwindow_collection_edit, 1239);
      layoutIdMap.put(R.layout.popupwindow_layout_brand_model_filter, 1240);
      // 1241 is both the last index and the initial capacity of layoutIdMap. A layout appended
      // after this line would take 1242, and the existing comment above this method and the
      // capacity argument would then need the same update to stay in step.
      layoutIdMap.put(R.layout.popupwindow_remark_edit, 1241);
    }
}
