/*
 * Holds a flat set of named constants: mostly string keys in snake_case or camelCase, three
 * relative path segments, two base addresses, two backslash-separated model names, a dotted
 * package name, and small integers, many of which repeat one value under several names. Interface
 * fields are implicitly public, static and final, so callers read them as StringDecoder.name, with
 * no instance, no call order and no shared mutable state. Every field is a compile-time constant,
 * so the compiler copies its value into each class that uses it. A changed value here reaches
 * those classes only after they are recompiled too.
 */
package constants;

/**
 * Declares no methods, so a class that implements it gains only unqualified access to these names.
 * The values are the same whether they are reached through the interface name or through an
 * implementing class.
 */
public interface StringDecoder {
    String appRemarkSource = "app_remark_source";
    /**
     * Shares the value 101 with hundredOneSecond and hundredOneThird. These are three separate
     * constants, not aliases. Editing one leaves the other two at 101, so code that compares
     * against a sibling name would then see a different number.
     */
    int hundredOneFirst = 101;
    String cacheRedPacket = "cache_red_packet";
    String cacheBfMallConfig = "cache_bf_mall_config";
    /**
     * Ends with a slash and has none at the start, so a file name can be appended directly:
     * imagePath + "a.jpg" gives "community/post/a.jpg". emojiPath and videoPath follow the same
     * pattern.
     */
    String imagePath = "community/post/";
    String simulatorGameStateAllowLoad = "simulator_game_state_allow_load";
    String shareTitle = "share_title";
    String homeRankType = "home_rank_type";
    String continueGameRoomId = "continue_game_room_id";
    String appointWarnBindType = "appoint_warn_bind_type";
    String topicName = "topic_name";
    String mainTabIndex = "main_tab_index";
    /**
     * The value is camelCase while most keys here are snake_case. Any comparison matches the exact
     * text, so normalising it to look like its neighbours would stop it from equalling strings
     * built from the old value.
     */
    String appWatermarkUrl = "appWatermarkUrl";
    String shareImageUrl = "share_image_url";
    /**
     * threeFirst through threeSixth all hold 3. As constant expressions they can serve as switch
     * case labels, but no two of them can label cases in the same switch: they are equal, and the
     * compiler rejects duplicate case labels.
     */
    int threeFirst = 3;
    String simulatorLocalKeyboardV1 = "simulator_local_keyboard_v1";
    String normalActivity = "normal_activity";
    String upResId = "upResId";
    String appSpeedMultiVerData = "app_speed_multi_ver_data";
    String postsId = "posts_id";
    String wonderfulSetType = "wonderful_set_type";
    /**
     * The value differs in spelling from the field name. Code matches the value, so it must stay
     * exactly as written for lookups made with it to keep agreeing.
     */
    String appPackage = "app_packge";
    String appSpeedMultiVer = "app_speed_multi_ver";
    String javaGameConfigDir = "java_game_config_dir";
    String shareType = "share_type";
    int threeSecond = 3;
    String appListWithType = "app_list_with_type";
    String permissionTip = "permission_tip";
    /**
     * Ends with a slash, and the path segments here start without one. So resourceBaseUrl +
     * imagePath puts exactly one separator between the two parts; adding a leading slash to a
     * segment would produce a double slash.
     */
    String resourceBaseUrl = "http://res.cdn.example/";
    String collectionDetail = "collection_detail";
    String topicId = "topic_id";
    String webViewBgColor = "webViewBgColor";
    String rankListType = "rank_list_type";
    String isShowRemarkPost = "is_show_remark_post";
    /**
     * Also ends with a slash, so joining it with videoPath yields a single separator in the same
     * way as resourceBaseUrl with imagePath.
     */
    String videoBaseUrl = "http://video.cdn.example/";
    String adGameInfo = "ad_game_info";
    String webviewDiscountAccountData = "webviewDiscountAccountData";
    String appointWarnInfo = "appoint_warn_info";
    /**
     * Holds a negative value that minusThousandSecond repeats. The two are independent names, so
     * each must be changed on its own if the number ever has to differ.
     */
    int minusThousandFirst = -1000;
    String blackList = "black_list";
    String simulatorGamePadV1 = "simulator_game_pad_v1";
    String archiveType = "archive_type";
    String processId = "processId";
    String simulatorSelectedCheatList = "simulator_selected_cheat_list";
    String coreCheatTitleHint = "core_cheat_title_hint";
    /**
     * twoFirst through twoSeventh all hold 2. Which name a caller picks has no effect at run time,
     * since each inlines to the same literal.
     */
    int twoFirst = 2;
    String gameArchive = "game_archive";
    String loginSource = "login_source";
    String simulatorGameStateStrategyType = "simulator_game_state_strategy_type";
    int fourFirst = 4;
    String archive = "archive";
    /**
     * oneFirst through oneNinth all hold 1, and zeroFirst through zeroFifth all hold 0. The same
     * switch-label restriction applies as for the threes.
     */
    int oneFirst = 1;
    String adolescentPassword = "adolescent_password";
    String videoPath = "community/video/post/";
    int threeThird = 3;
    String appDesc = "app_desc";
    String sqliteId = "sqliteId";
    String userPinned = "user_pinned";
    String blackTips = "black_tips";
    String collectionDetailLocal = "collection_detail_local";
    String simulatorKeyboardSkillSwitch = "simulator_keyboard_skill_switch";
    String emojiPath = "community/emoji/";
    String pwd = "pwd";
    String roomDetail = "room_detail";
    int oneSecond = 1;
    String uploaderId = "uploader_id";
    /**
     * The Java literal doubles each backslash, so the runtime string has single backslashes
     * between its segments, with App, Model and App separated before AppCommentReply, for a length
     * of 27 characters. appCommentModel is built the same way with AppComment as its last segment.
     */
    String appCommentReplyModel = "App\\Model\\App\\AppCommentReply";
    String topicActionType = "topic_action_type";
    String appQuestionSource = "app_question_source";
    String appDetailGift = "app_detail_gift";
    String collectionId = "collection_id";
    String gameFilePath = "game_file_path";
    String personalSpaceUserId = "personal_space_user_id";
    String appNotice = "app_notice";
    String appCommentModel = "App\\Model\\App\\AppComment";
    String remarkPosition = "remark_position";
    String appQuestionAnswerTwoReply = "app_question_answer_two_reply";
    String isNeedLogin = "is_need_login";
    String archiveId = "archive_id";
    String pspSettingHasGameConfig = "psp_setting_has_game_config";
    String modelId = "model_id";
    int twoSecond = 2;
    String sourceType = "source_type";
    String sameAppList = "same_app_list";
    String recentlyEmoji = "recently_emoji";
    String onlineAppType = "online_app_type";
    int oneThird = 1;
    String gameDemandNoteIsVisi = "game_demand_note_isvisi";
    String showDownloadManagerAd = "show_download_manager_ad";
    String appDetail = "app_detail";
    String collectionDetailCover = "collection_detail_cover";
    String remarkReplyDetail = "remark_reply_detail";
    String collectionInfo = "collection_info";
    String appQuestionTitle = "app_question_title";
    String userNotLoginPlayTime = "user_not_login_play_time";
    String postsRemarkIsForward = "posts_remark_is_forward";
    String appId = "appId";
    String discussionIndex = "discussion_index";
    String emulationGameSettingList = "emulation_game_setting_list";
    String appUpload = "app_upload";
    String topicTitle = "topic_title";
    int threeFourth = 3;
    String upResShareCode = "up_res_share_code";
    String specialName = "specialName";
    String recommendSelectedApp = "recommend_selected_app";
    String pspSettingDisabledKeys = "psp_setting_disabled_keys";
    int oneFourth = 1;
    String upAuditTabIndex = "up_audit_tab_index";
    String personalFollowType = "personal_follow_type";
    String defaultSearch = "default_search";
    String replyPosition = "reply_position";
    String userPhoneCode = "user_phone_code";
    String userAvatar = "user_avatar";
    String postsRemarkContentJson = "posts_remark_content_json";
    String isShowReply = "is_show_reply";
    String webviewDiscountAccountOrder = "webviewDiscountAccountOrder";
    int twoThird = 2;
    String homeNewGameChildType = "home_new_game_child_type";
    String upResShareCodeSet = "up_res_share_code_set";
    String appListWithGameType = "app_list_with_game_type";
    /**
     * The value spells its middle word differently from the field name, as
     * oneDiscountGameClassifyLabel's value does too, while oneDiscountClassifyId uses the field's
     * spelling. Each value must be kept as written, because equality is checked on the exact
     * characters.
     */
    String oneDiscountGameClassify = "one_doscount_game_classify";
    String uploaderCardInfo = "uploader_card_info";
    String brandName = "brand_name";
    String appIcon = "app_icon";
    String webViewAppPrivacyContent = "webViewAppPrivacyContent";
    String appBottomVersionType = "app_bottom_version_type";
    String remarkTwoReply = "remark_two_reply";
    String onlineAppListTypeName = "online_app_list_type_name";
    String postsRemarkReplyContentJson = "posts_remark_reply_content_json";
    String data = "data";
    String webViewTitle = "webViewTitle";
    String newGameAnnual = "new_game_annual";
    String browserInstallPrompt = "browser_install_prompt";
    String savePwd = "savePwd";
    String myFollowsType = "my_follows_type";
    String companyRankPosition = "company_rank_position";
    String post = "post";
    String hourGameTypeId = "hour_game_type_id";
    String newsId = "newsId";
    int threeFifth = 3;
    String simulatorKeyboardSkillChaAddr = "simulator_keyboard_skill_cha_addr";
    String upAppDetail = "up_app_detail";
    String outputY = "outputY";
    String isFavApp = "isFavApp";
    String ipsId = "ips_id";
    int fourSecond = 4;
    String bfConfig = "bfConfig";
    String coreName = "core_name";
    String companyDetailName = "company_detail_name";
    String userId = "user_id";
    String remarkId = "remark_id";
    String aspectX = "aspectX";
    String bfConfigSimple = "bfConfigSimple";
    String collectionTwoReply = "collection_two_reply";
    String postsSource = "posts_source";
    String userNicknameIsModified = "user_nickname_is_modified";
    String account = "account";
    String appEvent = "app_event";
    int oneFifth = 1;
    String newGamePageIndex = "new_game_page_index";
    int eleven = 11;
    String simulatorSourceType = "simulator_source_type";
    String simulatorIpsInfo = "simulator_ips_info";
    String userName = "user_name";
    String appQuestionAnswerReply = "app_question_answer_reply";
    String brandFilter = "brand_filter";
    String appRemark = "app_remark";
    String inBlack = "in_black";
    String welfareOnlineGameClassifyId = "welfare_online_game_classify_id";
    int zeroFirst = 0;
    /**
     * The value starts with a capital letter. String.equals is case-sensitive, so "type" does not
     * equal this constant; only an exact "Type" does.
     */
    String type = "Type";
    String cloudGamingHotRecommend = "cloud_gaming_hot_recommend";
    int minusOne = -1;
    int zeroSecond = 0;
    String userPhone = "user_phone";
    String appQuestionAnswerDraftType = "app_question_answer_draft_type";
    /**
     * The only value here written in upper case. Like every other key, it is compared character
     * for character, so lower-casing it would change what it matches.
     */
    String postsDetailExpanded = "POSTS_DETAIL_EXPANDED";
    String simulatorImportEditId = "simulator_import_edit_id";
    String oneDiscountGameClassifyLabel = "one_doscount_game_classify_label";
    String discussionId = "discussion_id";
    String appPermissions = "app_permissions";
    int oneSixth = 1;
    int twoFourth = 2;
    String isAutoSearch = "is_auto_search";
    String initIgnore = "init_ignore";
    String appRemarkStr = "app_remark_str";
    String miniGameClassifyName = "mini_game_classify_name";
    int twoFifth = 2;
    String fileId = "file_id";
    String companyDetail = "company_detail";
    String recommendRankTopDesc = "recommend_rank_top_desc";
    String collectionRemarkId = "collection_remark_id";
    String postsDetail = "posts_detail";
    /**
     * tenThousand and the other int constants are small, so ordinary arithmetic on them stays
     * inside int range. For example, tenThousand * tenThousand gives 100,000,000, below the int
     * maximum of about 2.1 billion.
     */
    int tenThousand = 10000;
    String tabIndex = "tab_index";
    String postsRemarkImageJson = "posts_remark_image_json";
    int fourThird = 4;
    String coreCheatDataHint = "core_cheat_data_hint";
    int twoSixth = 2;
    String verName = "ver_name";
    int hundredOneSecond = 101;
    String isShare = "is_share";
    int five = 5;
    String upResDownloadTopPadding = "up_res_download_top_padding";
    String shareAppArchive = "share_app_archive";
    String bfClientUpdateHint = "bf_client_update_hint";
    String loginType = "login_type";
    String recommendRankType = "recommend_rank_type";
    /**
     * The field name keeps the underscores of its value, unlike the camelCase names around it.
     * Callers must reference it by exactly this name.
     */
    String type_official_game = "type_official_game";
    String remarkDetail = "remark_detail";
    int zeroThird = 0;
    String appQuestionId = "app_question_id";
    String appQuestionAnswerId = "app_question_answer_id";
    String webViewTradingGoodsData = "webViewTradingGoodsData";
    String appListTypeId = "app_list_type_id";
    String myAppRemarksType = "my_app_remarks_type";
    String bfAdConfig = "bfAdConfig";
    String appMapArchivePath = "app_map_archive_path";
    String outputX = "outputX";
    String appArchiveMark = "app_archive_mark";
    String officialGameFilter = "official_game_filter";
    String archiveTabIndex = "archive_tab_index";
    String reply = "reply";
    String simulatorCheatInfo = "simulator_cheat_info";
    String brandId = "brand_id";
    String accountRecycle = "account_recycle";
    String topic = "topic";
    String shareContent = "share_content";
    String commentId = "comment_id";
    String isShowUpResDel = "isShowUpResDel";
    int hundredOneThird = 101;
    int hundredFirst = 100;
    String welfareOnlineGameSort = "welfare_online_game_sort";
    String shareUrl = "share_url";
    String cacheMallConfig = "cache_mall_config";
    String authOauthParams = "authOauthParams";
    String personalSpaceUser = "personal_space_user";
    String videoVolumeOpen = "video_volume_open";
    /**
     * Holds a dotted package name rather than an underscore key. It is the only constant here in
     * that form, apart from the two backslash model names.
     */
    String marketPackageName = "com.example.market";
    String appName = "app_name";
    String simulatorKeyboardSkill = "simulator_keyboard_skill";
    String rankListAdId = "rank_list_ad_id";
    String remarkBgColor = "remark_bg_color";
    String packageName = "packageName";
    String personalTabIndex = "personal_tab_index";
    String isShowSimulatorGuide = "is_show_simulator_guide";
    String verCode = "ver_code";
    String recommendAppSource = "recommend_app_source";
    String aspectY = "aspectY";
    String oneDiscountClassifyId = "one_discount_classify_id";
    int zeroFourth = 0;
    String labelTitle = "label_title";
    String onlineAppListTypeId = "online_app_list_type_id";
    String upResShareCodeLong = "up_res_share_code_long";
    int oneSeventh = 1;
    String upResStatus = "up_res_status";
    String topicInfo = "topic_info";
    String appQuestionAnswer = "app_question_answer";
    String collectionRemarkDraftId = "collection_remark_draft_id";
    String roomId = "room_id";
    String pspSettingGameTitle = "psp_setting_game_title";
    String videoUrl = "video_url";
    String emoticonInfo = "emoticon_info";
    String historyType = "historyType";
    String pspSettingGameId = "psp_setting_game_id";
    String pspSettingScope = "psp_setting_scope";
    String comment = "comment";
    String collectionType = "collection_type";
    String simulatorScreenShotFilePath = "simulator_screen_shot_file_path";
    String appArchivePath = "app_archive_path";
    String remarkType = "remark_type";
    int zeroFifth = 0;
    int oneEighth = 1;
    String collectionSelectedApps = "collection_selected_apps";
    String replyId = "reply_id";
    String webViewLoadUrl = "webViewLoadUrl";
    String appFilePath = "app_file_path";
    String smallScreenShowBoth = "small_screen_show_both";
    /**
     * Equal to minusThousandFirst. Because both inline as the same literal, nothing at run time
     * can tell which of the two names a caller used.
     */
    int minusThousandSecond = -1000;
    String cacheAddBbs = "cache_add_bbs";
    String upClassifyId = "up_classify_id";
    String recommendRemarkSource = "recommend_remark_source";
    int thirteen = 13;
    String emulationInitGameSetting = "emulation_init_game_setting";
    int hundredSecond = 100;
    String searchEditKey = "search_edit_key";
    String localMedia = "local_media";
    /**
     * Ends with an underscore, so a suffix is appended directly. For example,
     * bfClientIgnoreUpdatePrefix + 12 gives "bf_client_ignore_update_12", and a string key built
     * that way can be checked against the prefix with startsWith.
     */
    String bfClientIgnoreUpdatePrefix = "bf_client_ignore_update_";
    String draftId = "draft_id";
    String specialDetailId = "special_detail_id";
    String appQuestion = "app_question";
    String upInfo = "up_info";
    String updateHistoryList = "update_history_list";
    String appQuestionFav = "app_question_fav";
    String emulationGameSettingInfo = "emulation_game_setting_info";
    String messageType = "messageType";
    /**
     * The last of the ones. With oneFirst through oneNinth, nine names share the value 1.
     */
    int oneNinth = 1;
    String collectionName = "collection_name";
    int threeSixth = 3;
    String archiveInfo = "archive_info";
    String simulatorGamePad = "simulator_game_pad";
    /**
     * Closes the run of twos, twoFirst through twoSeventh, which makes seven names for 2, while
     * fourFirst through fourThird give three names for 4.
     */
    int twoSeventh = 2;
    String myGameInstalledPlayedType = "my_game_installed_played_type";
    /**
     * Like the rest of the keys, this is a plain literal with no behaviour attached. Renaming the
     * field is a source-level change only, while editing its value changes what every recompiled
     * user compares against.
     */
    String singleIgnore = "single_ignore";
}
