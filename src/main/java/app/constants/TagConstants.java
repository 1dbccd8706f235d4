/*
 * Holds string keys whose names follow screens and actions such as remarks, replies, uploads,
 * simulator, downloads, community posts, collections, search history, trading and welfare. Each
 * field is implicitly public static final, and a string literal is a compile-time constant, so a
 * caller gets the text compiled in; a changed value reaches that caller only after it is
 * recompiled. Matching under String.equals is exact and case-sensitive, so referring to the field
 * rather than retyping its text keeps the spelling consistent.
 */
package app.constants;

public interface TagConstants {
    /**
     * Values mix snake_case and camelCase independently of the field names. Only the value takes
     * part in comparison, so this key matches the text personal_info_refresh and nothing spelled
     * like the field.
     */
    String personalInfoRefresh = "personal_info_refresh";
    String bfMineRefreshTag = "bfMineRefreshTag";
    String bfRefreshGoldenTag = "bfRefreshGoldenTag";

    /**
     * The word Sticky here is part of the identifier and the value text. To Java it is only
     * spelling and gives the string no special behaviour.
     */
    String bfBadgeRefreshTagSticky = "bfBadgeRefreshTagSticky";

    String bfFollowedRefreshTagSticky = "bfFollowedRefreshTagSticky";

    String collectionGamesSelectedTag = "collectionGamesSelectedTag";

    String homeListGoTop = "home_list_go_top";

    String homeRankListGoTop = "home_rank_list_go_top";

    String remarkItemRefreshTag = "remarkItemRefreshTag";

    /**
     * Each Fgt key is a different string from its plain counterpart, for example
     * remarkItemRefreshFgtTag versus remarkItemRefreshTag. A comparison against one never matches
     * the other.
     */
    String upResReplyItemRefreshFgtTag = "upResReplyItemRefreshFgtTag";
    String remarkItemRefreshFgtTag = "remarkItemRefreshFgtTag";
    String appRemarkSortTypeFgtTag = "appRemarkSortTypeFgtTag";
    String communityPostsItemRefreshFgtTag = "communityPostsItemRefreshFgtTag";
    String communityAnswerItemRefreshFgtTag = "communityAnswerItemRefreshFgtTag";

    /**
     * This key differs from appRemarkSortTypeFgtTag only by the missing Fgt, so the two are
     * separate keys.
     */
    String appRemarkSortTypeTag = "appRemarkSortTypeTag";


    String refreshUpResReviewList = "refresh_up_res_review_list";


    String cloudGamingSignInStatus = "cloudGamingSignInStatus";

    String selectVideoCoverTag = "select_video_cover_tag";

    String recommendPublishSuccessTag = "recommendPublishSuccessTag";

    String recommendPublishResultTag = "recommendPublishResultTag";

    String simulatorRemarkPublishResultTag = "simulatorRemarkPublishResultTag";

    String simulatorAutoLoadSettingChangeTag = "simulator_auto_load_setting_change_tag";

    String simulatorExtractProgressTag = "simulator_extract_progress_tag";

    String simulatorFromLocalImportSuccessTag = "simulator_from_local_import_success_tag";

    String localAppSelectTag = "local_app_select_tag";

    /**
     * The name differs from localAppSelectTag only by a trailing underscore, while the value adds
     * the word package. The two strings never compare equal.
     */
    String localAppSelectTag_ = "local_app_package_select_tag";

    String usageStatsTag = "usageStatsTag";

    String permissionsTip = "permissionsTip";
    String permissionsRemain = "permissionsRemain";

    String postsDiscussionItemReplyTag = "postsDiscussionItemReplyTag";

    String postsDiscussionDeleteTag = "postsDiscussionDeleteTag";

    String postsDiscussionReplyDeleteTag = "postsDiscussionReplyDeleteTag";

    /**
     * This value is snake_case while its camelCase neighbours keep camelCase values. Renaming a
     * field leaves its value alone, but editing a value changes the key for every recompiled user.
     */
    String postsDiscussionReplyRefreshTag = "posts_discussion_reply_refresh_tag";

    String postsDiscussionReplyUserNameTag = "postsDiscussionReplyUserNameTag";

    String postsDiscussionLikeTag = "postsDiscussionLikeTag";

    String postsDraftRefreshTag = "posts_draft_refresh_tag";

    String postsDiscussionItemReplyAddTag = "postsDiscussionItemReplyAddTag";

    String addAttentionClassify = "add_attention_classify";

    String postsRemarkItemOnLongClickTag = "postsRemarkItemOnLongClickTag";

    String remarkDraftRefreshTag = "remark_draft_refresh_tag";

    String remarkRefreshReplyDeleteTag = "remarkRefreshReplyDeleteTag";

    String remarkReplyUserNameTag = "remarkReplyUserNameTag";

    String remarkReplyTag = "remarkReplyTag";

    String remarkReplyEditTag = "remarkReplyEditTag";

    String remarkItemToReplyTag = "remarkItemToReplyTag";

    String remarkPublishTag = "remark_publish_tag";

    String remarkPublishIsShowTag = "remark_publish_is_show_tag";

    String appRemarkPublishResultTag = "appRemarkPublishResultTag";

    String replyListDeleteTag = "replyListDeleteTag";

    String replyDeleteTag = "replyDeleteTag";

    String appRemarkDeleteTag = "appRemarkDeleteTag";

    String topUpResRemarkTag = "top_up_res_remark_tag";

    String upResRemarkItemReplyAddTag = "upResRemarkItemReplyAddTag";

    String upResRemarkItemOnLongClickTag = "upResRemarkItemOnLongClickTag";

    String specialRemarkReplyTag = "special_remark_reply_tag";

    String specialReplyDelTag = "special_reply_del_tag";

    String specialReplyRefreshTag = "special_reply_refresh_tag";

    String specialReplyPublishTag = "special_reply_publish_tag";
    String companySpecialRemarkTag = "companySpecialRemarkTag";

    String specialRemarkDelTag = "special_remark_del_tag";

    String remarkDeleteTag = "remarkDeleteTag";

    String upResRemarkRefreshReplyDeleteTag = "upResRemarkRefreshReplyDeleteTag";
    String upResRefreshRemarkTag = "upResRefreshRemarkTag";

    /**
     * The multi-selection keys in this run differ by a single middle word. For example,
     * app_show_multi_del_tag and app_data_multi_del_tag are distinct, so an edited word silently
     * moves a key to another group.
     */
    String appShowMultiDelTag = "app_show_multi_del_tag";

    String appShowMultiUninstallTag = "app_show_multi_uninstall_tag";

    String appDataMultiDelTag = "app_data_multi_del_tag";

    String appDataMultiUninstallTag = "app_data_multi_uninstall_tag";

    String appDelMultiHistoryTag = "app_del_multi_history_tag";

    String appShowMultiHistoryDelTag = "app_show_multi_history_del_tag";

    String appReleasedShowMultiDelTag = "app_released_show_multi_del_tag";

    String upResRefreshRemarkPinnedTag = "upResRefreshRemarkPinnedTag";
    String upResRemarkDeleteTag = "upResRemarkDeleteTag";

    String upResReplyItemOnLongClickTag = "upResReplyItemOnLongClickTag";

    String upResReplyDeleteTag = "upResReplyDeleteTag";

    String myUpResShowMultiDelTag = "my_up_res_show_multi_del_tag";

    String upExpertRefreshTag = "up_expert_refresh_tag";

    String upResReplyDeletePositionTag = "upResReplyDeletePositionTag";

    String upResReplyDeleteRefreshTag = "upResReplyDeleteRefreshTag";

    String upResRemarkItemRefreshTag = "upResRemarkItemRefreshTag";

    String upResMultiDelTag = "up_res_multi_del_tag";

    String appAllUpdateTag = "appAllUpdateTag";

    String appUpdateTag = "appUpdateTag";

    String appUninstallTag = "appUninstallTag";

    String appUpdateNumTag = "appUpdateNumTag";

    String appUpdateNumMineItemTagSticky = "appUpdateNumMineItemTagSticky";

    String appUpdateIgnoredNumTag = "appUpdateIgnoredNumTag";

    String appUpdateIgnoredTag = "appUpdateIgnoredTag";

    String appReleasedMultiDelTag = "app_released_multi_del_tag";

    /**
     * Search-history keys come in clear, del, click and update forms for several areas. Each
     * form-and-area pair is its own string, so a click key never equals the update key of the same
     * area.
     */
    String clearSimulatorGameSearchHistory = "clearSimulatorGameSearchHistory";

    String clearRecentTopicListPreTag = "clearRecentTopicListPreTag";

    String clearRecentTopicListTag = "clearRecentTopicListTag";

    /**
     * The capital L in CLoud appears in both the name and the value. Because comparison is
     * case-sensitive, a spelling of clearCloudGamingGameSearchHistory would be a different key.
     */
    String clearCLoudGamingGameSearchHistory = "clearCLoudGamingGameSearchHistory";

    String delCommunityTopicSearchHistory = "delCommunityTopicSearchHistory";

    String delMiniGameSearchHistory = "del_mini_game_search_history";

    String miniGameHistoryDelTag = "mini_game_history_del_tag";

    String clickSimulatorGameSearchHistory = "clickSimulatorGameSearchHistory";

    String clickCommunityTopicSearchHistory = "clickCommunityTopicSearchHistory";

    String clickCLoudGamingGameSearchHistory = "clickCLoudGamingGameSearchHistory";

    String clickMiniGameSearchHistory = "click_mini_game_search_history";

    String updateSimulatorGameSearchHistory = "updateSimulatorGameSearchHistory";

    String updateCommunityTopicSearchHistory = "updateCommunityTopicSearchHistory";

    String updateMiniGameSearchHistory = "update_mini_game_search_history";

    /**
     * These names begin with del, but the values begin with a capitalised Delete, so searching by
     * field name will not find places that use the literal text.
     */
    String delBuyRecord = "DeleteBuyRecord";

    String delSellRecord = "DeleteSellRecord";

    String clickSearchHistory = "clickSearchHistory";

    String updateSearchHistory = "updateSearchHistory";

    String updateRecord = "updateRecord";

    String tradingSellAccount = "tradingSellAccount";

    String tradingBuyRecord = "tradingBuyRecord";

    String tradingSearchResults = "tradingSearchResults";

    String videoCompressCompletedTag = "video_compress_completed_tag";

    String videoCropCompletedTag = "video_crop_completed_tag";

    String msgRefreshTag = "msgRefreshTag";

    String officialNoticeRefreshTag = "officialNoticeRefreshTag";

    String closeDialogTag = "close_dialog_tag";

    String isShowFloatingDownloadTag = "is_show_floating_download_tag";

    String questAddIsShowTag = "quest_add_is_show_tag";

    String cancelUpResUploadTag = "cancel_up_res_upload_tag";

    String uninstallAppTag = "uninstall_app_tag";

    String changeSimulatorGameListUiTag = "change_simulator_game_list_ui_tag";

    String simulatorResourceImportTag = "simulator_resource_import_tag";

    /**
     * Sticky appears in this value in snake_case form, unlike the camelCase Sticky keys above. The
     * two styles never match each other.
     */
    String simulatorDownloadRegisterStickyTag = "simulator_download_register_sticky_tag";

    String simulatorDownloadListRemoveTag = "simulator_download_list_remove_tag";

    /**
     * The value ends in uppercase TAG. Under case-sensitive comparison,
     * refresh_installed_core_list_tag would be a different key.
     */
    String refreshInstalledCoreListTag = "refresh_installed_core_list_TAG";

    String refreshSimulatorGameStateLikeTag = "refresh_simulator_game_state_like_tag";

    String refreshSimulatorHomeEveryonePlatTag = "refresh_simulator_home_everyone_plat_tag";

    String addUninstallSimulatorDataMultiTag = "add_uninstall_simulator_data_multi_tag";

    String netplayRoomListRefreshTag = "netplay_room_list_refresh_tag";

    String refreshSimulatorGameListStickyTag = "refresh_simulator_game_list_sticky_tag";

    String netplayGameExitRoomTag = "netplay_game_exit_room_tag";

    String refreshAndroidGameListTag = "refresh_android_game_list_tag";

    String netplaySimulatorAppIdTag = "netplay_simulator_app_id_tag";

    String dismissSimulatorDownloadDialogTag = "dismissSimulatorDownloadDialogTag";

    String cancelSimulatorDownloadNotifyTag = "cancelSimulatorDownloadNotifyTag";

    /**
     * The psp and java setting keys each carry their own prefix, so a change key for one never
     * equals the key for the other.
     */
    String pspOfficialSettingDependencyRefreshTag = "psp_official_setting_dependency_refresh_tag";

    String pspGeneralSettingChangeTag = "psp_general_setting_change_tag";

    String pspGameConfigActionRefreshTag = "psp_game_config_action_refresh_tag";

    String javaGeneralSettingChangeTag = "java_general_setting_change_tag";

    String refreshMiniGameDailyUpdateTag = "refresh_mini_game_daily_update_tag";
    /**
     * Sticky keys are scattered through the interface rather than grouped. Search for the word
     * Sticky to find them all.
     */
    String postsUnreadNumTagSticky = "postsUnreadNumTagSticky";
    String topPostRemarkTag = "top_post_remark_tag";

    String topPostRemarkRefreshTag = "top_post_remark_refresh_tag";

    String appDetailRank = "app_detail_rank";

    String appDetailDescTag = "app_detail_desc_tag";

    String appDetailUpdateHistoryTag = "appDetailUpdateHistoryTag";

    String emulationCloseMenuTag = "emulation_close_menu_tag";

    String startSimulatorPluginTag = "start_simulator_plugin_tag";

    String simulatorShowMultiUninstallTag = "simulator_show_multi_uninstall_tag";

    String postsReplyItemOnLongClickTag = "postsReplyItemOnLongClickTag";

    String communityPostsDeleteTag = "communityPostsDeleteTag";

    String communityPostsAddTag = "community_posts_add_tag";

    String communityPostsPublishTopTag = "community_posts_publish_top_tag";

    String communityTopicTopAddRemoveTag = "community_topic_top_add_remove_tag";

    String communityPostsSortTag = "community_posts_sort_tag";

    String communityPostsAttentionTag = "communityPostsAttentionTag";

    String communityPostsAttentionShowTag = "communityPostsAttentionShowTag";

    String mineBehaviorTag = "mineBehaviorTag";

    String showSimulatorPostsListTag = "show_simulator_posts_list_tag";

    String isShowPs2ResetBiosTag = "is_show_ps2_reset_bios_tag";

    String questUnCollectTag = "quest_un_collect_tag";

    String collectionEditTag = "collectionEditTag";

    String collectionDeleteTag = "collectionDeleteTag";

    String collectionFollowedTag = "collectionFollowedTag";

    String collectionRemarkReplyTag = "collection_remark_reply_tag";

    String collectionRemarkRefreshTag = "collection_remark_refresh_tag";

    String collectionRemarkDelTag = "collection_remark_del_tag";

    String collectionReplyDelTag = "collection_reply_del_tag";

    String collectionReplyReplyTag = "collection_reply_reply_tag";

    String collectionMenuTag = "collectionMenuTag";

    String appPlayedHideTag = "app_played_hide_tag";

    String appMultiExtractRestartTag = "app_multi_extract_restart_tag";

    String appMultiDownloadSwitchTag = "app_multi_download_switch_tag";

    String appMultiDownloadRegisterStickyTag = "app_multi_download_register_sticky_tag";

    String appMultiBusRegisterTag = "app_multi_bus_register_tag";

    String appMultiStateTextRefreshTag = "app_multi_state_text_refresh_tag";

    String appExtractStickyTag = "app_extract_sticky_tag";

    String appExtractRestartTag = "app_extract_restart_tag";
    /**
     * Another camelCase Sticky key placed among snake_case download keys. Its value keeps the
     * camelCase form of its name.
     */
    String h5RemarkComplainParamTagSticky = "h5RemarkComplainParamTagSticky";

    String appDownloadRegisterStickyTag = "app_download_register_sticky_tag";
    String appDownloadLoadAdTag = "app_download_load_ad_tag";

    String appStateTextRefreshTag = "app_state_text_refresh_tag";

    String appSpeedMultiTag = "app_speed_multi_tag";

    String appDetailEventTag = "appDetailEventTag";

    String appDetailOtherVersionTag = "app_detail_other_version_tag";

    String appDetailGiftSn = "appDetailGiftSn";

    String authFragmentChangeTag = "auth_fragment_change_tag";

    String authUserTag = "auth_user_tag";

    String appBusRegisterTag = "app_bus_register_tag";

    String showSelectVideoTag = "show_select_video_tag";

    String mainIsScrollTag = "mainIsScrollTag";
    /**
     * The value main_is_scroll_top differs from mainIsScrollTag's value in both case style and
     * last word, so the two are unrelated keys.
     */
    String mainIsScrollTop = "main_is_scroll_top";

    String switchMainInterfaceTop = "switch_main_interface_top";


    String parseVideoTag = "parse_video_tag";

    String simulatorBusRegisterTag = "simulator_bus_register_tag";

    String webAtyBusTag = "webAtyBusTag";

    String simulatorBusKeysettingsBtnVisible = "simulator_bus_keysettings_btn_visible";

    String simulatorBusKeysettingsTag = "simulator_bus_keysettings_tag";

    String simulatorBusPspDoubleJoysticksTag = "simulator_bus_psp_double_joysticks_tag";

    String upResReplyItemOneLikeTag = "upResReplyItemOneLikeTag";

    String upResPraiseRefreshTag = "up_res_praise_refresh_tag";

    /**
     * The value reads upResPublishReplyTag and does not contain the word Sticky from the field
     * name. Search for uses of this text by the value, not by the name.
     */
    String upResReplyStickyTag = "upResPublishReplyTag";

    String upResFavTag = "up_res_fav_tag";

    String upResCollectTag = "up_res_collect_tag";

    String upResDeleteTag = "upResDeleteTag";

    String upResRemarkMorePublishReplyTag = "upResRemarkMorePublishReplyTag";

    String upResClassifyRefreshTag = "upResClassifyRefreshTag";

    String upResHideDelTag = "up_res_hide_del_tag";

    String uploadSucceedArchive = "upload_succeed_archive";

    /**
     * The value has a capital L in Log. A fully lowercase app_log_key_tag would not match.
     */
    String appLogKeyTag = "app_Log_key_tag";

    String googleServiceInstallTag = "google_service_install_tag";

    String companyItemRefreshTag = "company_item_refresh_tag";

    String homeCompanyMoreTag = "home_company_more_tag";

    /**
     * Welfare and discount keys mix snake_case and camelCase values, such as unbindPhone next to
     * one_discount_page_refresh. The spelling of each must be copied exactly.
     */
    String discountPaySuccess = "discount_pay_success";
    String oneDiscountPageRefresh = "one_discount_page_refresh";
    String oneDiscountHomeActivitiesTagSticky = "one_discount_home_activities_tag_sticky";
    String unbindPhone = "unbindPhone";
    String userIsLoginTag = "userIsLoginTag";

    String welfarePageRefresh = "welfare_page_refresh";
    String userDailySign = "user_daily_sign";

    String selectTopicTag = "selectTopicTag";

    String communityTopicThemeTag = "community_topic_theme_tag";

    String communityTopicTopEditTag = "community_topic_top_edit_tag";

    String toCommunityTopicThemeTag = "to_community_topic_theme_tag";
    String clickReservation = "clickReservation";
    String selectPhoto = "selectPhoto";
    String uploaderRecommendMoreTag = "uploader_recommend_more_tag";
    String recommendUploaderRefreshTag = "recommendUploaderRefreshTag";
    String userAgreementTag = "userAgreementTag";
    String overlayPromptShown = "overlay_prompt_shown";
    String userNoticeTag = "userNoticeTag";
    String userCertificationTag = "userCertificationTag";
    String clickNewGameSubmit = "click_new_game_submit";
    String useTimeTag = "useTimeTag";
    /**
     * The value is the bare word webview, with no tag suffix. Any other string with the same text
     * compares equal to it.
     */
    String webviewTag = "webview";
    String gameDemandNoteTag = "gameDemandNote";
    String appTypeFilter = "appTypeFilter";
    String homeRankTypeTag = "homeRankTypeTag";

    /**
     * From here the values lose the suffix pattern, such as homeIndex and selectPhoto. The field
     * name is the only hint to what each is used for.
     */
    String homeIndex = "homeIndex";
    String selectAppDialogTag="selectAppDialogTag";
    String richImageEditTag="rich_image_edit_tag";
    String appDetailRankAmwayFocusClick="app_detail_rank_amway_focus_click";
    String richFocusTag="rich_focus_tag";
    String richDelTag="rich_del_tag";
    String richRefreshTag="rich_refresh_tag";
    String simulatorStateTextRefreshTag="simulator_state_text_refresh_tag";
    String cancelCollectAppTag="cancel_collect_app_tag";
    /**
     * The last entry follows the community_ snake_case pattern. A new key added here must not
     * reuse any earlier value, or the two become indistinguishable.
     */
    String communityAnswerPraiseRefreshTag="community_answer_praise_refresh_tag";
}
