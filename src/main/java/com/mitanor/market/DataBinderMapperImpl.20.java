package com.mitanor.market;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ActivityQuestPublishOneBindingImpl;
import com.mitanor.market.databinding.ActivityQuestionPublishBindingImpl;
import com.mitanor.market.databinding.ActivityRealNameAuthBindingImpl;
import com.mitanor.market.databinding.ActivityRecommendPublishBindingImpl;
import com.mitanor.market.databinding.ActivityRecycleRecordBindingImpl;
import com.mitanor.market.databinding.ActivityRemarkComplainBindingImpl;
import com.mitanor.market.databinding.ActivityRemarkPublishBindingImpl;
import com.mitanor.market.databinding.ActivityRemarkReplyBindingImpl;
import com.mitanor.market.databinding.ActivityResetBindPhoneBindingImpl;
import com.mitanor.market.databinding.ActivityRewardVideoBindingImpl;
import com.mitanor.market.databinding.ActivitySameClassifyResListBindingImpl;
import com.mitanor.market.databinding.ActivitySearchBindingImpl;
import com.mitanor.market.databinding.ActivitySelectAccountBindingImpl;
import com.mitanor.market.databinding.ActivitySelectClassificationBindingImpl;
import com.mitanor.market.databinding.ActivitySelectOfficialBindingImpl;
import com.mitanor.market.databinding.ActivitySelectVideoCoverBindingImpl;
import com.mitanor.market.databinding.ActivitySettingsBindingImpl;
import com.mitanor.market.databinding.ActivityShareArchiveBindingImpl;
import com.mitanor.market.databinding.ActivitySimulatorAllClassifyHomeBindingImpl;
import com.mitanor.market.databinding.ActivitySimulatorCollectionBindingImpl;
import com.mitanor.market.databinding.ActivitySimulatorCoreDownloadManagementBindingImpl;
import com.mitanor.market.databinding.ActivitySimulatorDownloadManagementBindingImpl;
import com.mitanor.market.databinding.ActivitySimulatorGameBindingImpl;
import com.mitanor.market.databinding.ActivitySimulatorGameBindingLandImpl;
import com.mitanor.market.databinding.ActivitySimulatorGameDetailBindingImpl;
import com.mitanor.market.databinding.ActivitySimulatorGameLandBindingImpl;
import com.mitanor.market.databinding.ActivitySimulatorGameRemarkPublishBindingImpl;
import com.mitanor.market.databinding.ActivitySimulatorGameSearchBindingImpl;
import com.mitanor.market.databinding.ActivitySimulatorGameStateDetailBindingImpl;
import com.mitanor.market.databinding.ActivitySimulatorHomeBindingImpl;
import com.mitanor.market.databinding.ActivitySimulatorTransitGameBindingImpl;
import com.mitanor.market.databinding.ActivitySpeedBindingImpl;
import com.mitanor.market.databinding.ActivitySplashBindingImpl;
import com.mitanor.market.databinding.ActivitySymbianGameBindingImpl;
import com.mitanor.market.databinding.ActivityTopicCorrelationBindingImpl;
import com.mitanor.market.databinding.ActivityTopicDetailBindingImpl;
import com.mitanor.market.databinding.ActivityTopicSearchBindingImpl;
import com.mitanor.market.databinding.ActivityTopicSearchPublishBindingImpl;
import com.mitanor.market.databinding.ActivityTradingBindSdkGameBindingImpl;
import com.mitanor.market.databinding.ActivityTradingBindingImpl;
import com.mitanor.market.databinding.ActivityTradingGoodsDetailBindingImpl;
import com.mitanor.market.databinding.ActivityTradingSearchBindingImpl;
import com.mitanor.market.databinding.ActivityTransactionManagementBindingImpl;
import com.mitanor.market.databinding.ActivityUninstallAppBindingImpl;
import com.mitanor.market.databinding.ActivityUnlimitedCardOrSvipBindingImpl;
import com.mitanor.market.databinding.ActivityUnlimitedCouponBindingImpl;
import com.mitanor.market.databinding.ActivityUpFeedbackBindingImpl;
import com.mitanor.market.databinding.ActivityUpResDetailBindingImpl;
import com.mitanor.market.databinding.ActivityUpResReviewBindingImpl;
import com.mitanor.market.databinding.ActivityUpResRwardListBindingImpl;
import com.mitanor.market.databinding.ActivityUpResSearchBindingImpl;

/**
 * Maps layout ids to generated binding classes in two steps. layoutIdMap turns a layout id into a
 * dense internal id. That internal id then picks a helper that covers a block of 50.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int VALUE_23 = 23;

  public static final int VALUE_21 = 21;

  public static final int VALUE_3 = 3;

  public static final int VALUE_11 = 11;

  public static final int VALUE_14 = 14;

  public static final int VALUE_5 = 5;

  public static final int VALUE_4 = 4;

  public static final int VALUE_8 = 8;

  public static final int VALUE_15 = 15;

  public static final int VALUE_16 = 16;

  public static final int VALUE_12 = 12;

  public static final int VALUE_9 = 9;

  public static final int VALUE_19 = 19;

  public static final int VALUE_20 = 20;

  public static final int VALUE_7 = 7;

  public static final int VALUE_13 = 13;

  public static final int VALUE_18 = 18;

  public static final int VALUE_24 = 24;

  public static final int VALUE_17 = 17;

  public static final int VALUE_6 = 6;

  public static final int VALUE_10 = 10;

  public static final int VALUE_22 = 22;

  public static final int VALUE_25 = 25;

  /**
   * The internal ids 151 to 200 must stay inside this range. getDataBinder picks
   * createBinding151To200 only for ids whose (id - 1) / 50 equals 3. An id moved outside the range
   * would be sent to another helper, which then returns null from its default branch.
   */
  private static final int LAYOUT_ACTIVITYQUESTPUBLISHONE = 151;

  private static final int LAYOUT_ACTIVITYQUESTIONPUBLISH = 152;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTH = 153;

  private static final int LAYOUT_ACTIVITYRECOMMENDPUBLISH = 154;

  private static final int LAYOUT_ACTIVITYRECYCLERECORD = 155;

  private static final int LAYOUT_ACTIVITYREMARKCOMPLAIN = 156;

  private static final int LAYOUT_ACTIVITYREMARKPUBLISH = 157;

  private static final int LAYOUT_ACTIVITYREMARKREPLY = 158;

  private static final int LAYOUT_ACTIVITYRESETBINDPHONE = 159;

  private static final int LAYOUT_ACTIVITYREWARDVIDEO = 160;

  private static final int LAYOUT_ACTIVITYSAMECLASSIFYRESLIST = 161;

  private static final int LAYOUT_ACTIVITYSEARCH = 162;

  private static final int LAYOUT_ACTIVITYSELECTACCOUNT = 163;

  private static final int LAYOUT_ACTIVITYSELECTCLASSIFICATION = 164;

  private static final int LAYOUT_ACTIVITYSELECTOFFICIAL = 165;

  private static final int LAYOUT_ACTIVITYSELECTVIDEOCOVER = 166;

  private static final int LAYOUT_ACTIVITYSETTINGS = 167;

  private static final int LAYOUT_ACTIVITYSHAREARCHIVE = 168;

  private static final int LAYOUT_ACTIVITYSIMULATORALLCLASSIFYHOME = 169;

  private static final int LAYOUT_ACTIVITYSIMULATORCOLLECTION = 170;

  private static final int LAYOUT_ACTIVITYSIMULATORCOREDOWNLOADMANAGEMENT = 171;

  private static final int LAYOUT_ACTIVITYSIMULATORDOWNLOADMANAGEMENT = 172;

  private static final int LAYOUT_ACTIVITYSIMULATORGAME = 173;

  private static final int LAYOUT_ACTIVITYSIMULATORGAMEDETAIL = 174;

  private static final int LAYOUT_ACTIVITYSIMULATORGAMELAND = 175;

  private static final int LAYOUT_ACTIVITYSIMULATORGAMEREMARKPUBLISH = 176;

  private static final int LAYOUT_ACTIVITYSIMULATORGAMESEARCH = 177;

  private static final int LAYOUT_ACTIVITYSIMULATORGAMESTATEDETAIL = 178;

  private static final int LAYOUT_ACTIVITYSIMULATORHOME = 179;

  private static final int LAYOUT_ACTIVITYSIMULATORTRANSITGAME = 180;

  private static final int LAYOUT_ACTIVITYSPEED = 181;

  private static final int LAYOUT_ACTIVITYSPLASH = 182;

  private static final int LAYOUT_ACTIVITYSYMBIANGAME = 183;

  private static final int LAYOUT_ACTIVITYTOPICCORRELATION = 184;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 185;

  private static final int LAYOUT_ACTIVITYTOPICSEARCH = 186;

  private static final int LAYOUT_ACTIVITYTOPICSEARCHPUBLISH = 187;

  private static final int LAYOUT_ACTIVITYTRADING = 188;

  private static final int LAYOUT_ACTIVITYTRADINGBINDSDKGAME = 189;

  private static final int LAYOUT_ACTIVITYTRADINGGOODSDETAIL = 190;

  private static final int LAYOUT_ACTIVITYTRADINGSEARCH = 191;

  private static final int LAYOUT_ACTIVITYTRANSACTIONMANAGEMENT = 192;

  private static final int LAYOUT_ACTIVITYUNINSTALLAPP = 193;

  private static final int LAYOUT_ACTIVITYUNLIMITEDCARDORSVIP = 194;

  private static final int LAYOUT_ACTIVITYUNLIMITEDCOUPON = 195;

  private static final int LAYOUT_ACTIVITYUPFEEDBACK = 196;

  private static final int LAYOUT_ACTIVITYUPRESDETAIL = 197;

  private static final int LAYOUT_ACTIVITYUPRESREVIEW = 198;

  private static final int LAYOUT_ACTIVITYUPRESRWARDLIST = 199;

  private static final int LAYOUT_ACTIVITYUPRESSEARCH = 200;

  /**
   * The constructor argument 1241 is only the starting capacity. The map still grows if more
   * entries are put in, and a lookup of an absent key still gives 0.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1241);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that is absent. Every id that is not mapped therefore
    // skips the whole block and ends in the null return. This means 0 can never be used as an
    // internal id.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view's tag names the layout file that was actually inflated. The helpers match this
      // tag against an exact string to pick the binding class.
      final Object tag = view.getTag();
      // A mapped id on a view with no tag is an error, not a miss. It throws here before any
      // helper runs, so null is never returned for this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: internal id 151 gives (151 - 1) / 50 = 3, so case 3 runs. Id 200 gives
        // 199 / 50 = 3, the same block. Id 201 gives 4 and goes to the next helper. Subtracting 1
        // first keeps each multiple of 50 in its own block rather than the next one.
        case 0:
          return createBinding1To50(component, view, localizedLayoutId, tag);
        case 1:
          return createBinding51To100(component, view, localizedLayoutId, tag);
        case 2:
          return createBinding101To150(component, view, localizedLayoutId, tag);
        case 3:
          return createBinding151To200(component, view, localizedLayoutId, tag);
        case 4:
          return createBinding201To250(component, view, localizedLayoutId, tag);
        case 5:
          return createBinding251To300(component, view, localizedLayoutId, tag);
        case 6:
          return createBinding301To350(component, view, localizedLayoutId, tag);
        case 7:
          return createBinding351To400(component, view, localizedLayoutId, tag);
        case 8:
          return createBinding401To450(component, view, localizedLayoutId, tag);
        case 9:
          return createBinding451To500(component, view, localizedLayoutId, tag);
        case 10:
          return createBinding501To550(component, view, localizedLayoutId, tag);
        case 11:
          return createBinding551To600(component, view, localizedLayoutId, tag);
        case 12:
          return createBinding601To650(component, view, localizedLayoutId, tag);
        case 13:
          return createBinding651To700(component, view, localizedLayoutId, tag);
        case 14:
          return createBinding701To750(component, view, localizedLayoutId, tag);
        case 15:
          return createBinding751To800(component, view, localizedLayoutId, tag);
        case 16:
          return createBinding801To850(component, view, localizedLayoutId, tag);
        case 17:
          return createBinding851To900(component, view, localizedLayoutId, tag);
        case 18:
          return createBinding901To950(component, view, localizedLayoutId, tag);
        case 19:
          return createBinding951To1000(component, view, localizedLayoutId, tag);
        case 20:
          return createBinding1001To1050(component, view, localizedLayoutId, tag);
        case 21:
          return createBinding1051To1100(component, view, localizedLayoutId, tag);
        case 22:
          return createBinding1101To1150(component, view, localizedLayoutId, tag);
        case 23:
          return createBinding1151To1200(component, view, localizedLayoutId, tag);
        case 24:
          return createBinding1201To1250(component, view, localizedLayoutId, tag);
        // Ids above 1250 give a block index of 25 or more and land here. The method then returns
        // null instead of throwing.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same answer as an unknown tag, which is 0, and it never reaches the map
    // lookup.
    if (tag == null) {
      return 0;
    }
    // A missing key yields null. The check below turns that into 0 and avoids the
    // NullPointerException that unboxing null would cause.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This helper covers internal ids 151 to 200. Each case builds its binding only when the tag
   * matches one exact string, including the directory prefix and the "_0" suffix. A tag that does
   * not match throws IllegalArgumentException with the received tag in the message. The method is
   * public, so it can be called directly with any id.
   */
  public final ViewDataBinding createBinding151To200(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYQUESTPUBLISHONE: {
        // The tag is compared with equals on the constant string, so any non-String tag simply
        // fails the match and throws below.
        if ("layout/activity_quest_publish_one_0".equals(tag)) {
          return new ActivityQuestPublishOneBindingImpl(component, view);
        }
        // An id that maps here while the view carries another layout's tag means the id and the
        // inflated view disagree. Failing loudly is the only outcome; no fallback binding is
        // tried.
        throw new IllegalArgumentException("The tag for activity_quest_publish_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONPUBLISH: {
        if ("layout/activity_question_publish_0".equals(tag)) {
          return new ActivityQuestionPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMEAUTH: {
        if ("layout/activity_real_name_auth_0".equals(tag)) {
          return new ActivityRealNameAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMENDPUBLISH: {
        if ("layout/activity_recommend_publish_0".equals(tag)) {
          return new ActivityRecommendPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommend_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLERECORD: {
        if ("layout/activity_recycle_record_0".equals(tag)) {
          return new ActivityRecycleRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycle_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMARKCOMPLAIN: {
        if ("layout/activity_remark_complain_0".equals(tag)) {
          return new ActivityRemarkComplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remark_complain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMARKPUBLISH: {
        if ("layout/activity_remark_publish_0".equals(tag)) {
          return new ActivityRemarkPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remark_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMARKREPLY: {
        if ("layout/activity_remark_reply_0".equals(tag)) {
          return new ActivityRemarkReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remark_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETBINDPHONE: {
        if ("layout/activity_reset_bind_phone_0".equals(tag)) {
          return new ActivityResetBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDVIDEO: {
        if ("layout/activity_reward_video_0".equals(tag)) {
          return new ActivityRewardVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAMECLASSIFYRESLIST: {
        if ("layout/activity_same_classify_res_list_0".equals(tag)) {
          return new ActivitySameClassifyResListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_same_classify_res_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTACCOUNT: {
        if ("layout/activity_select_account_0".equals(tag)) {
          return new ActivitySelectAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCLASSIFICATION: {
        if ("layout/activity_select_classification_0".equals(tag)) {
          return new ActivitySelectClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_classification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTOFFICIAL: {
        if ("layout/activity_select_official_0".equals(tag)) {
          return new ActivitySelectOfficialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_official is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTVIDEOCOVER: {
        if ("layout/activity_select_video_cover_0".equals(tag)) {
          return new ActivitySelectVideoCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_video_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREARCHIVE: {
        if ("layout/activity_share_archive_0".equals(tag)) {
          return new ActivityShareArchiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_archive is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMULATORALLCLASSIFYHOME: {
        if ("layout/activity_simulator_all_classify_home_0".equals(tag)) {
          return new ActivitySimulatorAllClassifyHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_all_classify_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMULATORCOLLECTION: {
        if ("layout/activity_simulator_collection_0".equals(tag)) {
          return new ActivitySimulatorCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMULATORCOREDOWNLOADMANAGEMENT: {
        if ("layout/activity_simulator_core_download_management_0".equals(tag)) {
          return new ActivitySimulatorCoreDownloadManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_core_download_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMULATORDOWNLOADMANAGEMENT: {
        if ("layout/activity_simulator_download_management_0".equals(tag)) {
          return new ActivitySimulatorDownloadManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_download_management is invalid. Received: " + tag);
      }
      // This is the only case here that accepts two tags for one internal id. The "layout-land"
      // tag builds ActivitySimulatorGameBindingLandImpl and the plain "layout" tag builds
      // ActivitySimulatorGameBindingImpl. The two strings are distinct, so the order of the checks
      // does not change the result. Any other tag falls through to the exception.
      case  LAYOUT_ACTIVITYSIMULATORGAME: {
        if ("layout-land/activity_simulator_game_0".equals(tag)) {
          return new ActivitySimulatorGameBindingLandImpl(component, view);
        }
        if ("layout/activity_simulator_game_0".equals(tag)) {
          return new ActivitySimulatorGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMULATORGAMEDETAIL: {
        if ("layout/activity_simulator_game_detail_0".equals(tag)) {
          return new ActivitySimulatorGameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_game_detail is invalid. Received: " + tag);
      }
      // This is a separate layout named activity_simulator_game_land with its own "layout/" tag
      // and binding class. It is not the "layout-land" variant of activity_simulator_game handled
      // by the case above.
      case  LAYOUT_ACTIVITYSIMULATORGAMELAND: {
        if ("layout/activity_simulator_game_land_0".equals(tag)) {
          return new ActivitySimulatorGameLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_game_land is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMULATORGAMEREMARKPUBLISH: {
        if ("layout/activity_simulator_game_remark_publish_0".equals(tag)) {
          return new ActivitySimulatorGameRemarkPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_game_remark_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMULATORGAMESEARCH: {
        if ("layout/activity_simulator_game_search_0".equals(tag)) {
          return new ActivitySimulatorGameSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_game_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMULATORGAMESTATEDETAIL: {
        if ("layout/activity_simulator_game_state_detail_0".equals(tag)) {
          return new ActivitySimulatorGameStateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_game_state_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMULATORHOME: {
        if ("layout/activity_simulator_home_0".equals(tag)) {
          return new ActivitySimulatorHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMULATORTRANSITGAME: {
        if ("layout/activity_simulator_transit_game_0".equals(tag)) {
          return new ActivitySimulatorTransitGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_transit_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPEED: {
        if ("layout/activity_speed_0".equals(tag)) {
          return new ActivitySpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYMBIANGAME: {
        if ("layout/activity_symbian_game_0".equals(tag)) {
          return new ActivitySymbianGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_symbian_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICCORRELATION: {
        if ("layout/activity_topic_correlation_0".equals(tag)) {
          return new ActivityTopicCorrelationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_correlation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICDETAIL: {
        if ("layout/activity_topic_detail_0".equals(tag)) {
          return new ActivityTopicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICSEARCH: {
        if ("layout/activity_topic_search_0".equals(tag)) {
          return new ActivityTopicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICSEARCHPUBLISH: {
        if ("layout/activity_topic_search_publish_0".equals(tag)) {
          return new ActivityTopicSearchPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_search_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRADING: {
        if ("layout/activity_trading_0".equals(tag)) {
          return new ActivityTradingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRADINGBINDSDKGAME: {
        if ("layout/activity_trading_bind_sdk_game_0".equals(tag)) {
          return new ActivityTradingBindSdkGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trading_bind_sdk_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRADINGGOODSDETAIL: {
        if ("layout/activity_trading_goods_detail_0".equals(tag)) {
          return new ActivityTradingGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trading_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRADINGSEARCH: {
        if ("layout/activity_trading_search_0".equals(tag)) {
          return new ActivityTradingSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trading_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONMANAGEMENT: {
        if ("layout/activity_transaction_management_0".equals(tag)) {
          return new ActivityTransactionManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNINSTALLAPP: {
        if ("layout/activity_uninstall_app_0".equals(tag)) {
          return new ActivityUninstallAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_uninstall_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNLIMITEDCARDORSVIP: {
        if ("layout/activity_unlimited_card_or_svip_0".equals(tag)) {
          return new ActivityUnlimitedCardOrSvipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unlimited_card_or_svip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNLIMITEDCOUPON: {
        if ("layout/activity_unlimited_coupon_0".equals(tag)) {
          return new ActivityUnlimitedCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unlimited_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPFEEDBACK: {
        if ("layout/activity_up_feedback_0".equals(tag)) {
          return new ActivityUpFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPRESDETAIL: {
        if ("layout/activity_up_res_detail_0".equals(tag)) {
          return new ActivityUpResDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_res_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPRESREVIEW: {
        if ("layout/activity_up_res_review_0".equals(tag)) {
          return new ActivityUpResReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_res_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPRESRWARDLIST: {
        if ("layout/activity_up_res_rward_list_0".equals(tag)) {
          return new ActivityUpResRwardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_res_rward_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPRESSEARCH: {
        if ("layout/activity_up_res_search_0".equals(tag)) {
          return new ActivityUpResSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_res_search is invalid. Received: " + tag);
      }
      // Every id from 151 to 200 has a case above, so this branch is reached only when the method
      // is called directly with an id outside its block.
      default:
        return null;
    }
  }
}
