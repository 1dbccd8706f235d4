package com.mitanor.market;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * BrIdNames maps a numeric binding variable id back to the name it was generated from; for
 * example, id 211 gives "user".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps binding variable ids to their names.
  public static class BrIdNames {
    /**
     * The capacity of 218 equals the number of entries: ids 0 through 217 with no gaps. So the
     * array never has to grow while the static block fills it. SparseArray keeps its keys sorted
     * and binary-searches on put. Because each put below uses a larger key than the one before,
     * every entry lands at the end without shifting the others. A repeated key would replace the
     * earlier name instead of adding a second entry. Calling get with an id that is not listed
     * returns null, so callers must handle a missing name.
     */
    public static final SparseArray<String> variableNames = new SparseArray<>(218);
    static {
      // This block runs once, when BrIdNames is first initialized. The JVM finishes class
      // initialization before any other thread can read variableNames. Id 0 is reserved for
      // "_all", which data binding uses to mean that every property changed, so named variables
      // start at 1.
      variableNames.put(0, "_all");
      // From here the ids follow the names in sorted order, with digits before letters, as
      // "off10AppListVM" comes ahead of "officiaGameVM". Adding a name in the middle would shift
      // every later id by one. So this table and the id constants the bindings compare against
      // must change together. Each string must match its binding variable name exactly, because it
      // is the name returned for that id.
      variableNames.put(1, "accountLoginVM");
      variableNames.put(2, "accountReclamationVM");
      variableNames.put(3, "accountRecycleVM");
      variableNames.put(4, "adapter");
      variableNames.put(5, "addCollectionVM");
      variableNames.put(6, "addGameVM");
      variableNames.put(7, "answerDetailVM");
      variableNames.put(8, "answerPublishVM");
      variableNames.put(9, "answerRewardListVM");
      variableNames.put(10, "appCollectionVM");
      variableNames.put(11, "appData");
      variableNames.put(12, "appDetail");
      variableNames.put(13, "appIgnoredVM");
      variableNames.put(14, "appIsVisi");
      variableNames.put(15, "appJson");
      variableNames.put(16, "appListWithTypeVM");
      variableNames.put(17, "appPackagesVM");
      variableNames.put(18, "appTypeFilterVM");
      variableNames.put(19, "applicationManagementVM");
      variableNames.put(20, "archiveInfo");
      variableNames.put(21, "archiveListVM");
      variableNames.put(22, "archiveSelectedVM");
      variableNames.put(23, "assetsUploadVM");
      variableNames.put(24, "authLoginVM");
      variableNames.put(25, "baColor");
      variableNames.put(26, "baseAuthVM");
      variableNames.put(27, "baseMsgVM");
      variableNames.put(28, "baseVM");
      variableNames.put(29, "bigGameVM");
      variableNames.put(30, "bindAccountVM");
      variableNames.put(31, "bindEmailVM");
      variableNames.put(32, "bindPhoneVM");
      variableNames.put(33, "bindingAccountVM");
      variableNames.put(34, "brandHomeVM");
      variableNames.put(35, "brandWithFilterVM");
      variableNames.put(36, "btGameVM");
      variableNames.put(37, "bugFeedbackVM");
      variableNames.put(38, "canArchiveAppListVM");
      variableNames.put(39, "certificationVM");
      variableNames.put(40, "changePersonalBgVM");
      variableNames.put(41, "childCount");
      variableNames.put(42, "chinesizationVM");
      variableNames.put(43, "cloudGamingAllClassifyVM");
      variableNames.put(44, "collectionDetailVM");
      variableNames.put(45, "collectionInfo");
      variableNames.put(46, "collectionVM");
      variableNames.put(47, "commentVM");
      variableNames.put(48, "communityHomeVM");
      variableNames.put(49, "communityPostsPublishVM");
      variableNames.put(50, "companyDetailVM");
      variableNames.put(51, "content");
      variableNames.put(52, "dailyTaskVM");
      variableNames.put(53, "desc");
      variableNames.put(54, "descGoodAward");
      variableNames.put(55, "descTextColor");
      variableNames.put(56, "detailScore");
      variableNames.put(57, "deviceModifyVM");
      variableNames.put(58, "deviceName");
      variableNames.put(59, "dialogGameDemandNoteVM");
      variableNames.put(60, "discountAccountVM");
      variableNames.put(61, "discountDetailVM");
      variableNames.put(62, "divisor");
      variableNames.put(63, "dmVM");
      variableNames.put(64, "downloadTag");
      variableNames.put(65, "draftListVM");
      variableNames.put(66, "dynamicVM");
      variableNames.put(67, "editMyModelVM");
      variableNames.put(68, "editNickNameVM");
      variableNames.put(69, "editPhoneVM");
      variableNames.put(70, "editProfileVM");
      variableNames.put(71, "failedReason");
      variableNames.put(72, "feedbackVM");
      variableNames.put(73, "fgtPwdVM");
      variableNames.put(74, "forgetPwdVM");
      variableNames.put(75, "friendVM");
      variableNames.put(76, "gameDemandPublishVM");
      variableNames.put(77, "gameVM");
      variableNames.put(78, "gifVM");
      variableNames.put(79, "goodsVM");
      variableNames.put(80, "googleGameVM");
      variableNames.put(81, "googleVM");
      variableNames.put(82, "guideVM");
      variableNames.put(83, "guidelineDetailVM");
      variableNames.put(84, "handleStr");
      variableNames.put(85, "historyVM");
      variableNames.put(86, "homeFollowVM");
      variableNames.put(87, "homeRankListVM");
      variableNames.put(88, "homeRecommendVM");
      variableNames.put(89, "hourGameVM");
      variableNames.put(90, "inputNickNameVM");
      variableNames.put(91, "ipRegion");
      variableNames.put(92, "isGoodAward");
      variableNames.put(93, "isUserFav");
      variableNames.put(94, "itemCount");
      variableNames.put(95, "itemData");
      variableNames.put(96, "itemPosition");
      variableNames.put(97, "itemPresenter");
      variableNames.put(98, "itemVM");
      variableNames.put(99, "localArchiveListVM");
      variableNames.put(100, "localResourceVM");
      variableNames.put(101, "loginAtyVM");
      variableNames.put(102, "loginFgtVM");
      variableNames.put(103, "loginRecordVM");
      variableNames.put(104, "mainAssetsUploadVM");
      variableNames.put(105, "mainVM");
      variableNames.put(106, "midAdapter");
      variableNames.put(107, "mineVM");
      variableNames.put(108, "miniGameWxClassifyVM");
      variableNames.put(109, "miniGameWxListVM");
      variableNames.put(110, "mobileParameterVM");
      variableNames.put(111, "mobileTagVM");
      variableNames.put(112, "modelListVM");
      variableNames.put(113, "msgNum");
      variableNames.put(114, "myAttentionVM");
      variableNames.put(115, "myDeviceVM");
      variableNames.put(116, "myGameVM");
      variableNames.put(117, "myModelVM");
      variableNames.put(118, "myPostsMsgListVM");
      variableNames.put(119, "mySimulatorGameVM");
      variableNames.put(120, "myUpResVM");
      variableNames.put(121, "netplayGameLobbyVM");
      variableNames.put(122, "newGameScanVM");
      variableNames.put(123, "newOfficialGameVM");
      variableNames.put(124, "off10AppListVM");
      variableNames.put(125, "officiaGameVM");
      variableNames.put(126, "oneDiscountGameVM");
      variableNames.put(127, "permissionInfo");
      variableNames.put(128, "permissionsVM");
      variableNames.put(129, "personalFollowVM");
      variableNames.put(130, "personalInfoVM");
      variableNames.put(131, "personalSpaceMyFollowedVM");
      variableNames.put(132, "phoneAuthLoginVM");
      variableNames.put(133, "phoneCodeLoginVM");
      variableNames.put(134, "playerNumber");
      variableNames.put(135, "postsDetailsVM");
      variableNames.put(136, "postsEditVM");
      variableNames.put(137, "postsRichPublishVM");
      variableNames.put(138, "postsTextPublishVM");
      variableNames.put(139, "postsVideoPublishVM");
      variableNames.put(140, "psVM");
      variableNames.put(141, "purchaseVM");
      variableNames.put(142, "questPublishOneVM");
      variableNames.put(143, "questPublishVM");
      variableNames.put(144, "realNameAuthVM");
      variableNames.put(145, "recentPlayedVM");
      variableNames.put(146, "recommendPublishVM");
      variableNames.put(147, "recommendRankVM");
      variableNames.put(148, "recordBuyVM");
      variableNames.put(149, "recordRecycleVM");
      variableNames.put(150, "recordRedemptionVM");
      variableNames.put(151, "recordVM");
      variableNames.put(152, "redemptionVM");
      variableNames.put(153, "regVM");
      variableNames.put(154, "remark");
      variableNames.put(155, "remarkComplainVM");
      variableNames.put(156, "remarkContent");
      variableNames.put(157, "remarkEmpty");
      variableNames.put(158, "remarkName");
      variableNames.put(159, "remarkPublishVM");
      variableNames.put(160, "remarkReplyVM");
      variableNames.put(161, "remarkTop");
      variableNames.put(162, "repliesIsVisi");
      variableNames.put(163, "replyContent");
      variableNames.put(164, "replyUserName");
      variableNames.put(165, "reservationVM");
      variableNames.put(166, "resetBindPhoneVM");
      variableNames.put(167, "roomDetailVM");
      variableNames.put(168, "roomListVM");
      variableNames.put(169, "rwardDialogVM");
      variableNames.put(170, "selectAccountVM");
      variableNames.put(171, "selectAppVM");
      variableNames.put(172, "selectOfficialVM");
      variableNames.put(173, "selfType");
      variableNames.put(174, "settingVM");
      variableNames.put(175, "shareArchiveVM");
      variableNames.put(176, "simulatorAllClassifyHomeVM");
      variableNames.put(177, "simulatorClassifyFilterVM");
      variableNames.put(178, "simulatorGameDetailVM");
      variableNames.put(179, "simulatorGameStateDetailVM");
      variableNames.put(180, "simulatorGameVM");
      variableNames.put(181, "simulatorStateShareVM");
      variableNames.put(182, "spanCount");
      variableNames.put(183, "speedVm");
      variableNames.put(184, "splashVM");
      variableNames.put(185, "srlCommonVM");
      variableNames.put(186, "tabVpagerVM");
      variableNames.put(187, "taskDownloadVM");
      variableNames.put(188, "topAdapter");
      variableNames.put(189, "topicDetailVM");
      variableNames.put(190, "topicSearchVM");
      variableNames.put(191, "tradingVM");
      variableNames.put(192, "trendVM");
      variableNames.put(193, "twoReplyVM");
      variableNames.put(194, "type");
      variableNames.put(195, "unbindPhoneVM");
      variableNames.put(196, "uninstallAppVM");
      variableNames.put(197, "unlimitedCardOrSvipVM");
      variableNames.put(198, "unlimitedCouponVM");
      variableNames.put(199, "upAttentionVM");
      variableNames.put(200, "upExpertVM");
      variableNames.put(201, "upResDetailVM");
      variableNames.put(202, "upResInfo");
      variableNames.put(203, "upResManagementVM");
      variableNames.put(204, "upResRemarkVM");
      variableNames.put(205, "upResRwardListVM");
      variableNames.put(206, "upResSearchVM");
      variableNames.put(207, "upSimilarityVM");
      variableNames.put(208, "updateGameVM");
      variableNames.put(209, "updateVM");
      variableNames.put(210, "usageStatsVM");
      variableNames.put(211, "user");
      variableNames.put(212, "vidModel");
      variableNames.put(213, "videoCourseVM");
      variableNames.put(214, "viewModel");
      variableNames.put(215, "viewVM");
      variableNames.put(216, "wlanGameLobbyVM");
      // This is the highest id, 217, one less than the capacity given above. Any larger id has no
      // name here.
      variableNames.put(217, "zeroPlayGameVM");
    }
  }

}
