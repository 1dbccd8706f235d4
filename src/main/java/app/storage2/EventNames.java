/*
 * Holds the string keys for events and event parameters, grouped under the block comments by
 * screen. Every field of an interface is implicitly public, static and final, and each value here
 * is a compile-time constant. Java therefore copies the value into every class that reads it, so a
 * changed value takes effect there only after those classes are recompiled. Most values start with
 * event_, while parameter keys such as oaid or game_id carry no prefix. No two fields share a
 * value, so each key names exactly one thing.
 */
package app.storage2;

public interface EventNames {

	/**
	 * 公共参数
	 */
	String eventMain = "event_main";
	/**
	 * Under the common-parameter heading, widevine_id, oaid, unique_device_id and tab have no
	 * event_ prefix, unlike event_main above them, which marks them as parameter keys rather than
	 * event names.
	 */
	String widevineId = "widevine_id";
	String oaid = "oaid";
	String uniqueDeviceId = "unique_device_id";//设备唯一id
	String tab = "tab";
	/**
	 * 首页
	 */
	String eventHome = "event_home";
	/**
	 * The choiceness keys extend the value of eventHomeChoiceness below with one suffix per
	 * module, so each shares the event_home_choiceness prefix.
	 */
	String eventHomeChoicenessMod = "event_home_choiceness_mod";//首页精选模块
	String eventHomeChoicenessClassify = "event_home_choiceness_classify";//首页精选分类
	String eventHomeChoicenessBanner = "event_home_choiceness_banner";//首页精选下面幻灯片
	String eventHomeChoicenessLittleGame = "event_home_choiceness_little_game";//小游戏页
	String eventHomeChoicenessOnlineGame = "event_home_choiceness_online_game";//网游游戏页

	String eventHomeTitleNewGame = "event_home_title_new_game";//标题中新游预告入口
	String eventHomeChoiceness = "event_home_choiceness";//精选
	/**
	 * Every title-bar key in this group, from here to eventHomeTitleMenuSetting, shares the
	 * event_home_title_menu_ prefix.
	 */
	String eventHomeTitleMenuLeft = "event_home_title_menu_left";
	String eventHomeSpeedDownload = "event_home_speed_download";//极速下载
	String eventHomeCommunitySearch = "event_home_community_search";//社区搜索

	String eventHomeOnline = "event_home_online";//网游
	String eventHomeRecommend = "event_home_recommend";//推荐
	String eventHomeTitleMenuMessage = "event_home_title_menu_message";//消息
	String eventHomeTitleMenuDownload = "event_home_title_menu_download";//下载图标
	String eventHomeTitleMenuSearch = "event_home_title_menu_search";//总搜索搜索

	String eventHomeTitleMenuSignIn = "event_home_title_menu_sign_in";
	String eventHomeTitleMenuSetting = "event_home_title_menu_setting";
	/**
	 * Although it sits in the home group, this value has no home segment; it is just
	 * event_ranking.
	 */
	String eventRanking = "event_ranking";//排行榜

	/**
	 * 我的
	 */
	String eventMyGame = "event_my_game";//我的游戏
	/**
	 * This is a separate key from eventDownload further down, whose value is only event_download.
	 */
	String eventDownloadManagement = "event_download_management";//下载管理
	String eventMyService = "event_my_service";//游戏客服
	String eventMyDarkMode = "event_my_dark_mode";//夜间模式
	/**
	 * The constant is named DayMode, but its value reads daytime_mode. Any code that matches on
	 * the string must use event_my_daytime_mode.
	 */
	String eventMyDayMode = "event_my_daytime_mode";//白天模式
	String eventMyAbout = "event_my_about";//关于我们

	/**
	 * 设置
	 */
	String eventSettingNightAutoSwitch = "event_setting_night_auto_switch";//自动切换
	/**
	 * The three night-mode keys share the event_setting_night_ prefix, and the time-range key
	 * extends the auto-switch key's value.
	 */
	String eventSettingNightFollowSystem = "event_setting_night_follow_system";//跟随系统
	String eventSettingNightAutoSwitchTimeRange = "event_setting_night_auto_switch_time_range";//自定义时间间隔

	String eventSettingWifiSilentDownload = "event_setting_wifi_silent_download";//wifi下自动下载
	String eventSettingDownloadMessage = "event_setting_download_message";//下载完成提示
	String eventSettingInstallMessage = "event_setting_install_message";//完成安装提示
	String eventSettingAutoDelete = "event_setting_auto_delete";//安装完成后自动删除安装包
	String eventSettingClearDownloadedFiles = "event_setting_clear_downloaded_files";//清除已下载安装包

	String eventSettingAutoplay = "event_setting_autoplay";//自动播放视频
	String eventSettingPersonalRecommendSwitch = "event_setting_personal_recommend_switch";
	String eventSettingClearCache = "event_setting_clear_cache";//清除缓存
	String eventSettingInstallMode = "event_setting_install_mode";//选择安装模式
	String eventSettingPermissions = "event_setting_permissions";//应用权限管理
	String eventSettingMessage = "event_setting_message";//消息推送设置

	/**
	 * The msg_settings_ keys drop the event_ prefix and follow eventSettingMessage, the
	 * push-message setting entry.
	 */
	String msgSettingsReply = "msg_settings_reply";
	String msgSettingsClassify = "msg_settings_classify";
	String msgSettingsVendor = "msg_settings_vendor";
	String msgSettingsAttention = "msg_settings_attention";
	/**
	 * 福利
	 */
	String eventWelfareBanner = "event_welfare_banner";
	/**
	 * Most welfare keys share event_welfare_tab_. eventWelfareGameCoupons carries the same note as
	 * eventWelfareTabCoupon, but the two have distinct values.
	 */
	String eventWelfareTabGm = "event_welfare_tab_gm";
	String eventWelfareTabCoupon = "event_welfare_tab_coupon";//优惠券
	String eventWelfareTabZero = "event_welfare_tab_zero";
	String eventWelfareTabTrading = "event_welfare_tab_trading";
	String eventWelfareGameCoupons = "event_welfare_game_coupons";//优惠券
	String eventWelfareTabActivity = "event_welfare_tab_activity";//活动
	String eventWelfareTabSpeed = "event_welfare_tab_speed";
	String eventWelfareTabMonthCard = "event_welfare_tab_month_card";//月卡
	String eventWelfareTabTask = "event_welfare_tab_task";//任务
	String eventWelfareActivitieBall = "event_welfare_activitie_ball";//活动球
	String eventWelfareActivitieDialog = "event_welfare_activitie_dialog";//活动弹窗
	String eventWelfareTabOpenTakeTable = "event_welfare_tab_open_take_table";//开服表
	/**
	 * 详情
	 */
	String eventAppDetailShareWeixin = "event_app_detail_share_weixin";//微信
	/**
	 * The five share keys differ only in the suffix after event_app_detail_share_, one per share
	 * target.
	 */
	String eventAppDetailShareFriends = "event_app_detail_share_friends";//朋友圈
	String eventAppDetailShareQq = "event_app_detail_share_qq";//qq好友
	String eventAppDetailShareQqZone = "event_app_detail_share_qq_zone";//qq空间
	String eventAppDetailShareOther = "event_app_detail_share_other";//更多方式
	String eventAppDetailJoinQqGroup = "event_app_detail_join_qq_group";//加入qq群
	String eventAppDetailFeedback = "event_app_detail_feedback";//游戏反馈
	/**
	 * This value is distinct from eventMyPermissions and eventSettingPermissions, so detail,
	 * my-page and settings permission taps are told apart.
	 */
	String eventAppDetailPermissions = "event_app_detail_permissions";//游戏权限
	String eventAppDetailPrivacyAgreement = "event_app_detail_privacy_Agreement";//隐私协议
	String eventAppDetailUpdateRecord = "event_app_detail_update_record";//历史版本
	String eventAppDetailComment = "event_app_detail_comment";//评论
	String eventAppDetailAttention = "event_app_detail_attention";//关注
	String eventAppDetailDownloadAgain = "event_app_detail_download_again";//重新下载
	String eventAppDetailCooperation = "event_app_detail_cooperation";//合作厂商
	String eventAppDetailSharePic = "EVENT_APP_DETAIL_SHARE_PIC";//分享图片
	String eventAppDetailTitleKefu = "event_app_detail_title_kefu";//游戏客服
	String eventAppDetailRequestUpdate = "event_app_detail_request_update";//请求更新
	String eventAppDetailDialogSpeedDownload = "event_app_detail_dialog_speed_download";//极速下载
	/**
	 * 下载
	 */
	String eventDownload = "event_download";//进入下载管理
	/**
	 * 搜索
	 */
	String eventSearch = "event_search";
	/**
	 * These four keys have no event_ prefix, like the common parameters at the top, and are
	 * grouped with eventSearch.
	 */
	String searchContent = "search_content";//输入搜索框内容
	String gameName = "game_name";//游戏name
	String gameId = "game_id";//游戏id
	String searchClickResult = "search_click_result";//点击搜索结果

	/**
	 * These three keys come after the search block instead of in the 我的 group above, but their
	 * event_my_ prefix ties them to that page.
	 */
	String eventMyDynamic = "event_my_dynamic";//我的动态
	String eventMyCollection = "event_my_collection";//我的收藏
	String eventMyApplicationManagement = "event_my_application_management";//应用管理

	/**
	 * 我的bean
	 */
	String eventMyBean = "event_my_bean";//我的bean
	String eventMyDailyTask = "event_my_daily_task";//每日任务
	String eventMyMall = "event_my_mall";//商城
	String eventMyFans = "event_my_fans";//我的粉丝
	String eventMyFocus = "event_my_focus";//我的关注
	String eventMyPermissions = "event_my_permissions";
	String eventMyFeedback = "event_my_feedback";//反馈
	/**
	 * The constant is named MyDemand, but its value is event_my_game_demand.
	 */
	String eventMyDemand = "event_my_game_demand";//游戏需求
	String eventMyCardVoucher = "event_my_card_voucher";//卡券
	String eventNewGameUpdate = "event_new_game_update";//游戏更新
	String eventNewGameCreate = "event_new_game_create";//游戏创建

	/**
	 * The archive share keys share event_archive_, and the private, public, upload and exchange
	 * variants differ only in the segment before _share.
	 */
	String eventArchiveTab = "event_archive_tab";//档案tab
	String eventArchivePrivateShare = "event_archive_private_share";//档案分享给朋友
	String eventArchivePublicShare = "event_archive_public_share";//档案分享到朋友圈
	String eventArchiveUploadShare = "event_archive_upload_share";//档案上传分享
	String eventArchiveExchangeShare = "event_archive_exchange_share";//档案兑换立即分享

	String eventRemarkOpneGameTime = "event_remark_opne_game_time";//备注开服时间

	String eventUdapteHeadPortrait = "event_udapte_head_portrait";
	String eventUdapteBackground = "event_udapte_background";
	/**
	 * This value is distinct from eventHomeTitleMenuMessage, whose value is
	 * event_home_title_menu_message.
	 */
	String eventMessage = "event_message";//消息
}
