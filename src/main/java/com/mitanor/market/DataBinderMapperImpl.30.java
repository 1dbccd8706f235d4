package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.FragmentRecordRecycleBindingImpl;
import com.mitanor.market.databinding.FragmentRecordRedemptionBindingImpl;
import com.mitanor.market.databinding.FragmentRegisterBindingImpl;
import com.mitanor.market.databinding.FragmentRemarkBindingImpl;
import com.mitanor.market.databinding.FragmentReservationGameBindingImpl;
import com.mitanor.market.databinding.FragmentRoomDetailBindingImpl;
import com.mitanor.market.databinding.FragmentRoomListBindingImpl;
import com.mitanor.market.databinding.FragmentSearchAutoBindingImpl;
import com.mitanor.market.databinding.FragmentSearchCollectionBindingImpl;
import com.mitanor.market.databinding.FragmentSearchPageBindingImpl;
import com.mitanor.market.databinding.FragmentSearchRecommendBindingImpl;
import com.mitanor.market.databinding.FragmentSearchResultBindingImpl;
import com.mitanor.market.databinding.FragmentSearchUpResBindingImpl;
import com.mitanor.market.databinding.FragmentSearchUserBindingImpl;
import com.mitanor.market.databinding.FragmentSelectAccountBindingImpl;
import com.mitanor.market.databinding.FragmentSellAccountBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorCameOneKeySkillBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameAspectRatioBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameCheatListBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameCheatManagerBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameCoreSettingBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameDetailBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameDetailCheatListBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameDetailIpsListBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameDetailStateListBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameHdModeBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameInstalledListBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameIpsListBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameIpsRomdataManagerBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameLocalCheatManagerBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameNdsScreenLayoutBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameStateImportListBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameStateListBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameStateManagerBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGameSummaryBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGamepadMappingBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorGamepadSettingsBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorHomeBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorHomePostsBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorHomeRankBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorHomeRecommendBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorInstallCoreManagerBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorJavaShaderManagerBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorOnlineGameStateListBindingImpl;
import com.mitanor.market.databinding.FragmentSimulatorShareCombinationKeyBindingImpl;
import com.mitanor.market.databinding.FragmentSymbianScreenRotationBindingImpl;
import com.mitanor.market.databinding.FragmentTaskDownloadBindingImpl;
import com.mitanor.market.databinding.FragmentTopicDetaiilBindingImpl;
import com.mitanor.market.databinding.FragmentTopicSearchBindingImpl;

/**
 * Maps the block of internal layout ids 451 through 500 to their binding classes. For each layout
 * the id constant, the expected tag string and the binding class must be changed together when a
 * layout is added, renamed or removed. Otherwise a valid view either falls through to null or is
 * rejected as having an invalid tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public static final int LAYOUT_ID_OFFSET = 25;

    /**
     * The ids run without gaps from 451 to 500, which is fifty layouts, since 500 - 451 + 1 = 50.
     * Each id is used by exactly one case below.
     */
    private static final int LAYOUT_FRAGMENTRECORDRECYCLE = 451;

    private static final int LAYOUT_FRAGMENTRECORDREDEMPTION = 452;

    private static final int LAYOUT_FRAGMENTREGISTER = 453;

    private static final int LAYOUT_FRAGMENTREMARK = 454;

    private static final int LAYOUT_FRAGMENTRESERVATIONGAME = 455;

    private static final int LAYOUT_FRAGMENTROOMDETAIL = 456;

    private static final int LAYOUT_FRAGMENTROOMLIST = 457;

    private static final int LAYOUT_FRAGMENTSEARCHAUTO = 458;

    private static final int LAYOUT_FRAGMENTSEARCHCOLLECTION = 459;

    private static final int LAYOUT_FRAGMENTSEARCHPAGE = 460;

    private static final int LAYOUT_FRAGMENTSEARCHRECOMMEND = 461;

    private static final int LAYOUT_FRAGMENTSEARCHRESULT = 462;

    private static final int LAYOUT_FRAGMENTSEARCHUPRES = 463;

    private static final int LAYOUT_FRAGMENTSEARCHUSER = 464;

    private static final int LAYOUT_FRAGMENTSELECTACCOUNT = 465;

    private static final int LAYOUT_FRAGMENTSELLACCOUNT = 466;

    private static final int LAYOUT_FRAGMENTSIMULATORCAMEONEKEYSKILL = 467;

    private static final int LAYOUT_FRAGMENTSIMULATORDOWNLOADMANAGER = 468;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMEASPECTRATIO = 469;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMECHEATLIST = 470;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMECHEATMANAGER = 471;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMECORESETTING = 472;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMEDETAIL = 473;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMEDETAILCHEATLIST = 474;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMEDETAILIPSLIST = 475;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMEDETAILSTATELIST = 476;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMEHDMODE = 477;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMEINSTALLEDLIST = 478;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMEIPSLIST = 479;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMEIPSROMDATAMANAGER = 480;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMELOCALCHEATMANAGER = 481;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMENDSSCREENLAYOUT = 482;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMESTATEIMPORTLIST = 483;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMESTATELIST = 484;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMESTATEMANAGER = 485;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMESUMMARY = 486;

    /**
     * The ids follow the layout names character by character. '_' sorts before 'p', so every game_
     * layout, up to game_summary at 486, comes before the gamepad layouts at 487 and 488.
     */
    private static final int LAYOUT_FRAGMENTSIMULATORGAMEPADMAPPING = 487;

    private static final int LAYOUT_FRAGMENTSIMULATORGAMEPADSETTINGS = 488;

    private static final int LAYOUT_FRAGMENTSIMULATORHOME = 489;

    private static final int LAYOUT_FRAGMENTSIMULATORHOMEPOSTS = 490;

    private static final int LAYOUT_FRAGMENTSIMULATORHOMERANK = 491;

    private static final int LAYOUT_FRAGMENTSIMULATORHOMERECOMMEND = 492;

    private static final int LAYOUT_FRAGMENTSIMULATORINSTALLCOREMANAGER = 493;

    private static final int LAYOUT_FRAGMENTSIMULATORJAVASHADERMANAGER = 494;

    private static final int LAYOUT_FRAGMENTSIMULATORONLINEGAMESTATELIST = 495;

    private static final int LAYOUT_FRAGMENTSIMULATORSHARECOMBINATIONKEY = 496;

    private static final int LAYOUT_FRAGMENTSYMBIANSCREENROTATION = 497;

    private static final int LAYOUT_FRAGMENTTASKDOWNLOAD = 498;

    private static final int LAYOUT_FRAGMENTTOPICDETAIIL = 499;

    private static final int LAYOUT_FRAGMENTTOPICSEARCH = 500;

    // Creates the binding for internal layout ids 451 to 500 after checking the view's tag; null for other ids.
    public final ViewDataBinding createFragmentBinding(DataBindingComponent component, View view, int internalId, Object tag) {
        // Case labels must be compile-time constants, which is why each id is a static final int.
        // Two ids with the same value would not compile, because they would be duplicate case
        // labels, so every new layout needs a number of its own. Every case either returns or
        // throws, so no case falls through to the next and none needs a break.
        switch(internalId) {
            case  LAYOUT_FRAGMENTRECORDRECYCLE: {
                // The literal comes first in equals, so a null tag compares false and reaches the
                // throw below instead of raising a NullPointerException. The match is exact and
                // case-sensitive: only the string "layout/fragment_record_recycle_0" is accepted,
                // and any other suffix or spelling is rejected.
                if ("layout/fragment_record_recycle_0".equals(tag)) {
                    // A new binding object is built on every call and nothing is cached, so two
                    // calls for the same view return two separate bindings.
                    return new FragmentRecordRecycleBindingImpl(component, view);
                }
                // A known id with the wrong tag is a hard failure here, not a null return. A view
                // whose tag names a different layout than its id therefore fails at this point
                // instead of being bound to the wrong class. String concatenation prints "null"
                // when the view has no tag.
                throw new IllegalArgumentException("The tag for fragment_record_recycle is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECORDREDEMPTION: {
                if ("layout/fragment_record_redemption_0".equals(tag)) {
                    return new FragmentRecordRedemptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_record_redemption is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREGISTER: {
                if ("layout/fragment_register_0".equals(tag)) {
                    return new FragmentRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREMARK: {
                if ("layout/fragment_remark_0".equals(tag)) {
                    return new FragmentRemarkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_remark is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRESERVATIONGAME: {
                if ("layout/fragment_reservation_game_0".equals(tag)) {
                    return new FragmentReservationGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reservation_game is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTROOMDETAIL: {
                if ("layout/fragment_room_detail_0".equals(tag)) {
                    return new FragmentRoomDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_room_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTROOMLIST: {
                if ("layout/fragment_room_list_0".equals(tag)) {
                    return new FragmentRoomListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_room_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHAUTO: {
                if ("layout/fragment_search_auto_0".equals(tag)) {
                    return new FragmentSearchAutoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_auto is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHCOLLECTION: {
                if ("layout/fragment_search_collection_0".equals(tag)) {
                    return new FragmentSearchCollectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_collection is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHPAGE: {
                if ("layout/fragment_search_page_0".equals(tag)) {
                    return new FragmentSearchPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_page is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHRECOMMEND: {
                if ("layout/fragment_search_recommend_0".equals(tag)) {
                    return new FragmentSearchRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_recommend is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHRESULT: {
                if ("layout/fragment_search_result_0".equals(tag)) {
                    return new FragmentSearchResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHUPRES: {
                if ("layout/fragment_search_up_res_0".equals(tag)) {
                    return new FragmentSearchUpResBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_up_res is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHUSER: {
                if ("layout/fragment_search_user_0".equals(tag)) {
                    return new FragmentSearchUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSELECTACCOUNT: {
                if ("layout/fragment_select_account_0".equals(tag)) {
                    return new FragmentSelectAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_account is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSELLACCOUNT: {
                if ("layout/fragment_sell_account_0".equals(tag)) {
                    return new FragmentSellAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sell_account is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORCAMEONEKEYSKILL: {
                if ("layout/fragment_simulator_came_one_key_skill_0".equals(tag)) {
                    return new FragmentSimulatorCameOneKeySkillBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_came_one_key_skill is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORDOWNLOADMANAGER: {
                if ("layout/fragment_simulator_download_manager_0".equals(tag)) {
                    return new FragmentSimulatorDownloadManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_download_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMEASPECTRATIO: {
                if ("layout/fragment_simulator_game_aspect_ratio_0".equals(tag)) {
                    return new FragmentSimulatorGameAspectRatioBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_aspect_ratio is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMECHEATLIST: {
                if ("layout/fragment_simulator_game_cheat_list_0".equals(tag)) {
                    return new FragmentSimulatorGameCheatListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_cheat_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMECHEATMANAGER: {
                if ("layout/fragment_simulator_game_cheat_manager_0".equals(tag)) {
                    return new FragmentSimulatorGameCheatManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_cheat_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMECORESETTING: {
                if ("layout/fragment_simulator_game_core_setting_0".equals(tag)) {
                    return new FragmentSimulatorGameCoreSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_core_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMEDETAIL: {
                if ("layout/fragment_simulator_game_detail_0".equals(tag)) {
                    return new FragmentSimulatorGameDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMEDETAILCHEATLIST: {
                if ("layout/fragment_simulator_game_detail_cheat_list_0".equals(tag)) {
                    return new FragmentSimulatorGameDetailCheatListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_detail_cheat_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMEDETAILIPSLIST: {
                if ("layout/fragment_simulator_game_detail_ips_list_0".equals(tag)) {
                    return new FragmentSimulatorGameDetailIpsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_detail_ips_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMEDETAILSTATELIST: {
                if ("layout/fragment_simulator_game_detail_state_list_0".equals(tag)) {
                    return new FragmentSimulatorGameDetailStateListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_detail_state_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMEHDMODE: {
                if ("layout/fragment_simulator_game_hd_mode_0".equals(tag)) {
                    return new FragmentSimulatorGameHdModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_hd_mode is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMEINSTALLEDLIST: {
                if ("layout/fragment_simulator_game_installed_list_0".equals(tag)) {
                    return new FragmentSimulatorGameInstalledListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_installed_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMEIPSLIST: {
                if ("layout/fragment_simulator_game_ips_list_0".equals(tag)) {
                    return new FragmentSimulatorGameIpsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_ips_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMEIPSROMDATAMANAGER: {
                if ("layout/fragment_simulator_game_ips_romdata_manager_0".equals(tag)) {
                    return new FragmentSimulatorGameIpsRomdataManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_ips_romdata_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMELOCALCHEATMANAGER: {
                if ("layout/fragment_simulator_game_local_cheat_manager_0".equals(tag)) {
                    return new FragmentSimulatorGameLocalCheatManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_local_cheat_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMENDSSCREENLAYOUT: {
                if ("layout/fragment_simulator_game_nds_screen_layout_0".equals(tag)) {
                    return new FragmentSimulatorGameNdsScreenLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_nds_screen_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMESTATEIMPORTLIST: {
                if ("layout/fragment_simulator_game_state_import_list_0".equals(tag)) {
                    return new FragmentSimulatorGameStateImportListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_state_import_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMESTATELIST: {
                if ("layout/fragment_simulator_game_state_list_0".equals(tag)) {
                    return new FragmentSimulatorGameStateListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_state_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMESTATEMANAGER: {
                if ("layout/fragment_simulator_game_state_manager_0".equals(tag)) {
                    return new FragmentSimulatorGameStateManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_state_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMESUMMARY: {
                if ("layout/fragment_simulator_game_summary_0".equals(tag)) {
                    return new FragmentSimulatorGameSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_game_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMEPADMAPPING: {
                if ("layout/fragment_simulator_gamepad_mapping_0".equals(tag)) {
                    return new FragmentSimulatorGamepadMappingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_gamepad_mapping is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORGAMEPADSETTINGS: {
                if ("layout/fragment_simulator_gamepad_settings_0".equals(tag)) {
                    return new FragmentSimulatorGamepadSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_gamepad_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORHOME: {
                if ("layout/fragment_simulator_home_0".equals(tag)) {
                    return new FragmentSimulatorHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORHOMEPOSTS: {
                if ("layout/fragment_simulator_home_posts_0".equals(tag)) {
                    return new FragmentSimulatorHomePostsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_home_posts is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORHOMERANK: {
                if ("layout/fragment_simulator_home_rank_0".equals(tag)) {
                    return new FragmentSimulatorHomeRankBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_home_rank is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORHOMERECOMMEND: {
                if ("layout/fragment_simulator_home_recommend_0".equals(tag)) {
                    return new FragmentSimulatorHomeRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_home_recommend is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORINSTALLCOREMANAGER: {
                if ("layout/fragment_simulator_install_core_manager_0".equals(tag)) {
                    return new FragmentSimulatorInstallCoreManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_install_core_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORJAVASHADERMANAGER: {
                if ("layout/fragment_simulator_java_shader_manager_0".equals(tag)) {
                    return new FragmentSimulatorJavaShaderManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_java_shader_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORONLINEGAMESTATELIST: {
                if ("layout/fragment_simulator_online_game_state_list_0".equals(tag)) {
                    return new FragmentSimulatorOnlineGameStateListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_online_game_state_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMULATORSHARECOMBINATIONKEY: {
                if ("layout/fragment_simulator_share_combination_key_0".equals(tag)) {
                    return new FragmentSimulatorShareCombinationKeyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulator_share_combination_key is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSYMBIANSCREENROTATION: {
                if ("layout/fragment_symbian_screen_rotation_0".equals(tag)) {
                    return new FragmentSymbianScreenRotationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_symbian_screen_rotation is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTASKDOWNLOAD: {
                if ("layout/fragment_task_download_0".equals(tag)) {
                    return new FragmentTaskDownloadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_task_download is invalid. Received: " + tag);
            }
            // The constant, the binding class and the tag string all share this spelling. Changing
            // one without the others breaks the match, and the tag would then be rejected.
            case  LAYOUT_FRAGMENTTOPICDETAIIL: {
                if ("layout/fragment_topic_detaiil_0".equals(tag)) {
                    return new FragmentTopicDetaiilBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_topic_detaiil is invalid. Received: " + tag);
            }
            // This is the last id in the block, 500. The range stated on the method ends here, so
            // an id added past it would need that range updated as well.
            case  LAYOUT_FRAGMENTTOPICSEARCH: {
                if ("layout/fragment_topic_search_0".equals(tag)) {
                    return new FragmentTopicSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_topic_search is invalid. Received: " + tag);
            }
        }
        // An id outside 451 to 500 gives null rather than an exception. Only a known id paired
        // with a wrong tag throws, so callers must check for null before using the result.
        return null;
    }

}
