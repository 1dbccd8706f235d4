package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.DialogGuidelineDetailShareBindingImpl;
import com.mitanor.market.databinding.DialogInstallWarnBindingImpl;
import com.mitanor.market.databinding.DialogJuvenileAuthBindingImpl;
import com.mitanor.market.databinding.DialogNetplayCoreTypeFilterBindingImpl;
import com.mitanor.market.databinding.DialogNetplayCreateRoomBindingImpl;
import com.mitanor.market.databinding.DialogNetplayGameLauncherBindingImpl;
import com.mitanor.market.databinding.DialogNetplayInviteBindingImpl;
import com.mitanor.market.databinding.DialogNetplayInviteCodeBindingImpl;
import com.mitanor.market.databinding.DialogNetplayRoomMemberBindingImpl;
import com.mitanor.market.databinding.DialogNetplayRoomShareBindingImpl;
import com.mitanor.market.databinding.DialogNightModeTipsBindingImpl;
import com.mitanor.market.databinding.DialogOnlyScanWarnBindingImpl;
import com.mitanor.market.databinding.DialogOppoHintBindingImpl;
import com.mitanor.market.databinding.DialogOppoUninstallBindingImpl;
import com.mitanor.market.databinding.DialogPermissionRemainBindingImpl;
import com.mitanor.market.databinding.DialogPermissionTipBindingImpl;
import com.mitanor.market.databinding.DialogPersonalNotExistBindingImpl;
import com.mitanor.market.databinding.DialogPersonalWarnBindingImpl;
import com.mitanor.market.databinding.DialogRemarkExplainBindingImpl;
import com.mitanor.market.databinding.DialogRestartClientBindingImpl;
import com.mitanor.market.databinding.DialogRichLoadingBindingImpl;
import com.mitanor.market.databinding.DialogRichParseVideoBindingImpl;
import com.mitanor.market.databinding.DialogSelectedAppBindingImpl;
import com.mitanor.market.databinding.DialogSelectedJoystickBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorAdWarnBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorAddCombinationKeyBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorBatchParseCheatBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorCombinationKeyBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorCombinationKeyManagerBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorCorelocalGameMoreBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorCreateCheatBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorEditGameStateNameBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorExitGameBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorFileDownloadBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorGameAspectRatioBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorGameCheatChildListBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorGameClassifyFilterBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorGameDownloadBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorGameIpsDetailBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorGameOneKeySkillSettingsBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorGameStateImportWarnBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorGameStateListBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorImportResourceLoadingBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorNetplayContinueJoinRoomBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorNetplayExitRoomBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorNetplayFileDownloadBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorNetplayGamePageExitRoomBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorNetplayPasswordBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorShareStateBindingImpl;
import com.mitanor.market.databinding.DialogSimulatorWlanInputHostIpBindingImpl;

/**
 * Each switch case has the same four parts: a layout name, an internal id, a tag string
 * "layout/<name>_0" and a binding class. The ids run without gaps from 251 to 300, one for each of
 * the 50 dialog layouts, in alphabetical order of layout name. To add a layout, add a case with an
 * unused id, its own tag string and its binding class. A tag string that differs from the layout
 * name by even one character makes that case always throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This is a public static final int initialized with a literal, so it is a compile-time
   * constant. Classes compiled against it copy the value 21 into their own code, so changing it
   * here does not reach them until they are recompiled.
   */
  public static final int INTERNAL_ID_BASE = 21;

  // Maps an internal layout id to its generated binding, checking the layout tag first.
  public final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // Ids outside 251–300 match no case and fall through to the null return, so an unknown id
    // never throws. An id inside the range with a wrong tag does throw, so callers see two
    // different kinds of failure.
    switch(internalId) {
      // dialog_guideline_detail_share
      case 251: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException and reaches the throw below. The match is exact and case-sensitive,
        // and only the "_0" form is accepted: "layout/dialog_guideline_detail_share_1" or an
        // uppercase variant is rejected. Every later case uses this same check against its own
        // layout name.
        if ("layout/dialog_guideline_detail_share_0".equals(tag)) {
          // A new binding is built on every call, and this method keeps no reference to it.
          // Calling twice for the same view gives two separate instances.
          return new DialogGuidelineDetailShareBindingImpl(component, view);
        }
        // A null tag appears as "null" in the message. Any other object appears through its
        // toString, so the message shows exactly what failed to match.
        throw new IllegalArgumentException("The tag for dialog_guideline_detail_share is invalid. Received: " + tag);
      }
      // dialog_install_warn
      case 252: {
        if ("layout/dialog_install_warn_0".equals(tag)) {
          return new DialogInstallWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_install_warn is invalid. Received: " + tag);
      }
      // dialog_juvenile_auth
      case 253: {
        if ("layout/dialog_juvenile_auth_0".equals(tag)) {
          return new DialogJuvenileAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_juvenile_auth is invalid. Received: " + tag);
      }
      // dialog_netplay_core_type_filter
      case 254: {
        if ("layout/dialog_netplay_core_type_filter_0".equals(tag)) {
          return new DialogNetplayCoreTypeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_netplay_core_type_filter is invalid. Received: " + tag);
      }
      // dialog_netplay_create_room
      case 255: {
        if ("layout/dialog_netplay_create_room_0".equals(tag)) {
          return new DialogNetplayCreateRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_netplay_create_room is invalid. Received: " + tag);
      }
      // dialog_netplay_game_launcher
      case 256: {
        if ("layout/dialog_netplay_game_launcher_0".equals(tag)) {
          return new DialogNetplayGameLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_netplay_game_launcher is invalid. Received: " + tag);
      }
      // dialog_netplay_invite
      case 257: {
        if ("layout/dialog_netplay_invite_0".equals(tag)) {
          return new DialogNetplayInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_netplay_invite is invalid. Received: " + tag);
      }
      // dialog_netplay_invite_code
      case 258: {
        if ("layout/dialog_netplay_invite_code_0".equals(tag)) {
          return new DialogNetplayInviteCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_netplay_invite_code is invalid. Received: " + tag);
      }
      // dialog_netplay_room_member
      case 259: {
        if ("layout/dialog_netplay_room_member_0".equals(tag)) {
          return new DialogNetplayRoomMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_netplay_room_member is invalid. Received: " + tag);
      }
      // dialog_netplay_room_share
      case 260: {
        if ("layout/dialog_netplay_room_share_0".equals(tag)) {
          return new DialogNetplayRoomShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_netplay_room_share is invalid. Received: " + tag);
      }
      // dialog_night_mode_tips
      case 261: {
        if ("layout/dialog_night_mode_tips_0".equals(tag)) {
          return new DialogNightModeTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_night_mode_tips is invalid. Received: " + tag);
      }
      // dialog_only_scan_warn
      case 262: {
        if ("layout/dialog_only_scan_warn_0".equals(tag)) {
          return new DialogOnlyScanWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_only_scan_warn is invalid. Received: " + tag);
      }
      // dialog_oppo_hint
      case 263: {
        if ("layout/dialog_oppo_hint_0".equals(tag)) {
          return new DialogOppoHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_oppo_hint is invalid. Received: " + tag);
      }
      // dialog_oppo_uninstall
      case 264: {
        if ("layout/dialog_oppo_uninstall_0".equals(tag)) {
          return new DialogOppoUninstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_oppo_uninstall is invalid. Received: " + tag);
      }
      // dialog_permission_remain
      case 265: {
        if ("layout/dialog_permission_remain_0".equals(tag)) {
          return new DialogPermissionRemainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_remain is invalid. Received: " + tag);
      }
      // dialog_permission_tip
      case 266: {
        if ("layout/dialog_permission_tip_0".equals(tag)) {
          return new DialogPermissionTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_tip is invalid. Received: " + tag);
      }
      // dialog_personal_not_exist
      case 267: {
        if ("layout/dialog_personal_not_exist_0".equals(tag)) {
          return new DialogPersonalNotExistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_personal_not_exist is invalid. Received: " + tag);
      }
      // dialog_personal_warn
      case 268: {
        if ("layout/dialog_personal_warn_0".equals(tag)) {
          return new DialogPersonalWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_personal_warn is invalid. Received: " + tag);
      }
      // dialog_remark_explain
      case 269: {
        if ("layout/dialog_remark_explain_0".equals(tag)) {
          return new DialogRemarkExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remark_explain is invalid. Received: " + tag);
      }
      // dialog_restart_client
      case 270: {
        if ("layout/dialog_restart_client_0".equals(tag)) {
          return new DialogRestartClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_restart_client is invalid. Received: " + tag);
      }
      // dialog_rich_loading
      case 271: {
        if ("layout/dialog_rich_loading_0".equals(tag)) {
          return new DialogRichLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rich_loading is invalid. Received: " + tag);
      }
      // dialog_rich_parse_video
      case 272: {
        if ("layout/dialog_rich_parse_video_0".equals(tag)) {
          return new DialogRichParseVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rich_parse_video is invalid. Received: " + tag);
      }
      // dialog_selected_app
      case 273: {
        if ("layout/dialog_selected_app_0".equals(tag)) {
          return new DialogSelectedAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selected_app is invalid. Received: " + tag);
      }
      // dialog_selected_joystick
      case 274: {
        if ("layout/dialog_selected_joystick_0".equals(tag)) {
          return new DialogSelectedJoystickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selected_joystick is invalid. Received: " + tag);
      }
      // dialog_simulator_ad_warn
      case 275: {
        if ("layout/dialog_simulator_ad_warn_0".equals(tag)) {
          return new DialogSimulatorAdWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_ad_warn is invalid. Received: " + tag);
      }
      // dialog_simulator_add_combination_key
      case 276: {
        if ("layout/dialog_simulator_add_combination_key_0".equals(tag)) {
          return new DialogSimulatorAddCombinationKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_add_combination_key is invalid. Received: " + tag);
      }
      // dialog_simulator_batch_parse_cheat
      case 277: {
        if ("layout/dialog_simulator_batch_parse_cheat_0".equals(tag)) {
          return new DialogSimulatorBatchParseCheatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_batch_parse_cheat is invalid. Received: " + tag);
      }
      // dialog_simulator_combination_key
      case 278: {
        if ("layout/dialog_simulator_combination_key_0".equals(tag)) {
          return new DialogSimulatorCombinationKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_combination_key is invalid. Received: " + tag);
      }
      // dialog_simulator_combination_key_manager
      case 279: {
        if ("layout/dialog_simulator_combination_key_manager_0".equals(tag)) {
          return new DialogSimulatorCombinationKeyManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_combination_key_manager is invalid. Received: " + tag);
      }
      // dialog_simulator_corelocal_game_more
      case 280: {
        if ("layout/dialog_simulator_corelocal_game_more_0".equals(tag)) {
          return new DialogSimulatorCorelocalGameMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_corelocal_game_more is invalid. Received: " + tag);
      }
      // dialog_simulator_create_cheat
      case 281: {
        if ("layout/dialog_simulator_create_cheat_0".equals(tag)) {
          return new DialogSimulatorCreateCheatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_create_cheat is invalid. Received: " + tag);
      }
      // dialog_simulator_edit_game_state_name
      case 282: {
        if ("layout/dialog_simulator_edit_game_state_name_0".equals(tag)) {
          return new DialogSimulatorEditGameStateNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_edit_game_state_name is invalid. Received: " + tag);
      }
      // dialog_simulator_exit_game
      case 283: {
        if ("layout/dialog_simulator_exit_game_0".equals(tag)) {
          return new DialogSimulatorExitGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_exit_game is invalid. Received: " + tag);
      }
      // dialog_simulator_file_download
      case 284: {
        if ("layout/dialog_simulator_file_download_0".equals(tag)) {
          return new DialogSimulatorFileDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_file_download is invalid. Received: " + tag);
      }
      // dialog_simulator_game_aspect_ratio
      case 285: {
        if ("layout/dialog_simulator_game_aspect_ratio_0".equals(tag)) {
          return new DialogSimulatorGameAspectRatioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_game_aspect_ratio is invalid. Received: " + tag);
      }
      // dialog_simulator_game_cheat_child_list
      case 286: {
        if ("layout/dialog_simulator_game_cheat_child_list_0".equals(tag)) {
          return new DialogSimulatorGameCheatChildListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_game_cheat_child_list is invalid. Received: " + tag);
      }
      // dialog_simulator_game_classify_filter
      case 287: {
        if ("layout/dialog_simulator_game_classify_filter_0".equals(tag)) {
          return new DialogSimulatorGameClassifyFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_game_classify_filter is invalid. Received: " + tag);
      }
      // dialog_simulator_game_download
      case 288: {
        if ("layout/dialog_simulator_game_download_0".equals(tag)) {
          return new DialogSimulatorGameDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_game_download is invalid. Received: " + tag);
      }
      // dialog_simulator_game_ips_detail
      case 289: {
        if ("layout/dialog_simulator_game_ips_detail_0".equals(tag)) {
          return new DialogSimulatorGameIpsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_game_ips_detail is invalid. Received: " + tag);
      }
      // dialog_simulator_game_one_key_skill_settings
      case 290: {
        if ("layout/dialog_simulator_game_one_key_skill_settings_0".equals(tag)) {
          return new DialogSimulatorGameOneKeySkillSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_game_one_key_skill_settings is invalid. Received: " + tag);
      }
      // dialog_simulator_game_state_import_warn
      case 291: {
        if ("layout/dialog_simulator_game_state_import_warn_0".equals(tag)) {
          return new DialogSimulatorGameStateImportWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_game_state_import_warn is invalid. Received: " + tag);
      }
      // dialog_simulator_game_state_list
      case 292: {
        if ("layout/dialog_simulator_game_state_list_0".equals(tag)) {
          return new DialogSimulatorGameStateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_game_state_list is invalid. Received: " + tag);
      }
      // dialog_simulator_import_resource_loading
      case 293: {
        if ("layout/dialog_simulator_import_resource_loading_0".equals(tag)) {
          return new DialogSimulatorImportResourceLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_import_resource_loading is invalid. Received: " + tag);
      }
      // dialog_simulator_netplay_continue_join_room
      case 294: {
        if ("layout/dialog_simulator_netplay_continue_join_room_0".equals(tag)) {
          return new DialogSimulatorNetplayContinueJoinRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_netplay_continue_join_room is invalid. Received: " + tag);
      }
      // dialog_simulator_netplay_exit_room
      case 295: {
        if ("layout/dialog_simulator_netplay_exit_room_0".equals(tag)) {
          return new DialogSimulatorNetplayExitRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_netplay_exit_room is invalid. Received: " + tag);
      }
      // dialog_simulator_netplay_file_download
      case 296: {
        if ("layout/dialog_simulator_netplay_file_download_0".equals(tag)) {
          return new DialogSimulatorNetplayFileDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_netplay_file_download is invalid. Received: " + tag);
      }
      // dialog_simulator_netplay_game_page_exit_room
      case 297: {
        if ("layout/dialog_simulator_netplay_game_page_exit_room_0".equals(tag)) {
          return new DialogSimulatorNetplayGamePageExitRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_netplay_game_page_exit_room is invalid. Received: " + tag);
      }
      // dialog_simulator_netplay_password
      case 298: {
        if ("layout/dialog_simulator_netplay_password_0".equals(tag)) {
          return new DialogSimulatorNetplayPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_netplay_password is invalid. Received: " + tag);
      }
      // dialog_simulator_share_state
      case 299: {
        if ("layout/dialog_simulator_share_state_0".equals(tag)) {
          return new DialogSimulatorShareStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simulator_share_state is invalid. Received: " + tag);
      }
      // dialog_simulator_wlan_input_host_ip
      case 300: {
        // This is the last id in the run. A layout added after it takes 301, and the earlier ids
        // stay as they are.
        if ("layout/dialog_simulator_wlan_input_host_ip_0".equals(tag)) {
          return new DialogSimulatorWlanInputHostIpBindingImpl(component, view);
        }
        // Like every other case, a matching id with a non-matching tag ends here rather than at
        // the null return below.
        throw new IllegalArgumentException("The tag for dialog_simulator_wlan_input_host_ip is invalid. Received: " + tag);
      }
    }
    // Null here means this mapper has no binding for the id. Callers must check for it before use,
    // because unknown ids are not reported by an exception.
    return null;
  }

}
