package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.databinding.ActionMsgBadgeBindingImpl;
import com.mitanor.market.databinding.ActivcityListBindingImpl;
import com.mitanor.market.databinding.ActiviityCloseAdolescentBindingImpl;
import com.mitanor.market.databinding.ActivityAboutBindingImpl;
import com.mitanor.market.databinding.ActivityAccountRecycleBindingImpl;
import com.mitanor.market.databinding.ActivityAdGameDetailBindingImpl;
import com.mitanor.market.databinding.ActivityAddAppArchiveBindingImpl;
import com.mitanor.market.databinding.ActivityAddCollectionBindingImpl;
import com.mitanor.market.databinding.ActivityAddGameBindingImpl;
import com.mitanor.market.databinding.ActivityAdolescentBindingImpl;
import com.mitanor.market.databinding.ActivityAdolescentConfirmBindingImpl;
import com.mitanor.market.databinding.ActivityAdplescentPasswordBindingImpl;
import com.mitanor.market.databinding.ActivityAnnualNewGameBindingImpl;
import com.mitanor.market.databinding.ActivityAnswerDetailBindingImpl;
import com.mitanor.market.databinding.ActivityAnswerPublishBindingImpl;
import com.mitanor.market.databinding.ActivityAnswerRewardListBindingImpl;
import com.mitanor.market.databinding.ActivityAppDetailWefareBindingImpl;
import com.mitanor.market.databinding.ActivityAppHistoryListBindingImpl;
import com.mitanor.market.databinding.ActivityAppListWithTypeBindingImpl;
import com.mitanor.market.databinding.ActivityAppOpenServerBindingImpl;
import com.mitanor.market.databinding.ActivityAppPermissionsBindingImpl;
import com.mitanor.market.databinding.ActivityAppRelatedCollectionBindingImpl;
import com.mitanor.market.databinding.ActivityAppRemarkPublishBindingImpl;
import com.mitanor.market.databinding.ActivityAppUpdateIgnoredBindingImpl;
import com.mitanor.market.databinding.ActivityApplicationManagementBindingImpl;
import com.mitanor.market.databinding.ActivityArchiveAdministratorBindingImpl;
import com.mitanor.market.databinding.ActivityArchiveDetailBindingImpl;
import com.mitanor.market.databinding.ActivityArchiveExchangeBindingImpl;
import com.mitanor.market.databinding.ActivityArchiveSearchBindingImpl;
import com.mitanor.market.databinding.ActivityAssetsUploadBindingImpl;
import com.mitanor.market.databinding.ActivityAuthorizedLoginBindingImpl;
import com.mitanor.market.databinding.ActivityBaseMessageBindingImpl;
import com.mitanor.market.databinding.ActivityBindEmailBindingImpl;
import com.mitanor.market.databinding.ActivityBindPhoneBindingImpl;
import com.mitanor.market.databinding.ActivityBindingAccountBindingImpl;
import com.mitanor.market.databinding.ActivityBindingBfAccountBindingImpl;
import com.mitanor.market.databinding.ActivityBrandHomeBindingImpl;
import com.mitanor.market.databinding.ActivityBugFeedbackBindingImpl;
import com.mitanor.market.databinding.ActivityCanArchiveAppListBindingImpl;
import com.mitanor.market.databinding.ActivityCancellationAccountBindingImpl;
import com.mitanor.market.databinding.ActivityChangePersonalBgBindingImpl;
import com.mitanor.market.databinding.ActivityCloudGameClassifyBindingImpl;
import com.mitanor.market.databinding.ActivityCloudGameHomeBindingImpl;
import com.mitanor.market.databinding.ActivityCloudGamingAllClassifyBindingImpl;
import com.mitanor.market.databinding.ActivityCloudGamingAppListBindingImpl;
import com.mitanor.market.databinding.ActivityCloudGamingHomeBindingImpl;
import com.mitanor.market.databinding.ActivityCloudGamingNewReleaseListBindingImpl;
import com.mitanor.market.databinding.ActivityCloudGamingRecentPlayedListBindingImpl;
import com.mitanor.market.databinding.ActivityCloudgameDetailBindingImpl;
import com.mitanor.market.databinding.ActivityCollectionBindingImpl;

/**
 * This class turns a layout number and a root tag into the binding class for that layout. Each
 * number from 1 to 50 is tied to exactly one tag string and one binding class, and all three must
 * change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 1..50 after checking the root view's tag.
    public final ViewDataBinding getDataBinder3(DataBindingComponent bindingComponent, View view,
            int layoutId, Object tag) {
        // The switch runs on a plain 1..50 numbering, not on R.layout resource ids. The caller
        // must already have turned the layout into this number. If a case is renumbered without
        // the caller changing too, the tag check fails or the wrong binding class is built.
        switch (layoutId) {
            // The cases follow the alphabetical order of the layout names: action_msg_badge,
            // activcity_list, activiity_close_adolescent, activity_about, and so on. Keeping that
            // order makes a missing layout easy to spot. A repeated case label is already rejected
            // by the Java compiler.
            case 1:
                // The literal is on the left so a null tag gives false instead of a
                // NullPointerException, and a null tag ends in the IllegalArgumentException below.
                // The "_0" suffix must match exactly: a tag for the same layout with any other
                // suffix is rejected.
                if ("layout/action_msg_badge_0".equals(tag)) {
                    // The method compares the tag argument, not view.getTag(), and never reads the
                    // view's tag itself. The check only protects against a wrong binding if the
                    // caller passes the tag of this same root view.
                    return new ActionMsgBadgeBindingImpl(bindingComponent, view);
                }
                // A known number with a wrong tag throws instead of returning null, so a mismatch
                // between number and layout fails at this call and the message shows the tag that
                // arrived. For example, a root with no tag gives "Received: null". This is kept
                // apart from the null returned for an unknown number.
                throw new IllegalArgumentException("The tag for action_msg_badge is invalid. Received: " + tag);
            case 2:
                // Tag strings must match the layout file names character for character, including
                // spellings such as activcity_list. Changing the spelling only here makes every
                // call for number 2 throw.
                if ("layout/activcity_list_0".equals(tag)) {
                    return new ActivcityListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activcity_list is invalid. Received: " + tag);
            case 3:
                if ("layout/activiity_close_adolescent_0".equals(tag)) {
                    return new ActiviityCloseAdolescentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activiity_close_adolescent is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_about_0".equals(tag)) {
                    return new ActivityAboutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_account_recycle_0".equals(tag)) {
                    return new ActivityAccountRecycleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_recycle is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_ad_game_detail_0".equals(tag)) {
                    return new ActivityAdGameDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ad_game_detail is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_add_app_archive_0".equals(tag)) {
                    return new ActivityAddAppArchiveBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_app_archive is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_add_collection_0".equals(tag)) {
                    return new ActivityAddCollectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_collection is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_add_game_0".equals(tag)) {
                    return new ActivityAddGameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_game is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_adolescent_0".equals(tag)) {
                    return new ActivityAdolescentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_adolescent is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_adolescent_confirm_0".equals(tag)) {
                    return new ActivityAdolescentConfirmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_adolescent_confirm is invalid. Received: " + tag);
            case 12:
                // The same exact-match rule applies to activity_adplescent_password. It is not one
                // of the activity_adolescent layouts in cases 10 and 11. Respelling it to match
                // them breaks the tag check for number 12.
                if ("layout/activity_adplescent_password_0".equals(tag)) {
                    return new ActivityAdplescentPasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_adplescent_password is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_annual_new_game_0".equals(tag)) {
                    return new ActivityAnnualNewGameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_annual_new_game is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_answer_detail_0".equals(tag)) {
                    return new ActivityAnswerDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_answer_detail is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_answer_publish_0".equals(tag)) {
                    return new ActivityAnswerPublishBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_answer_publish is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_answer_reward_list_0".equals(tag)) {
                    return new ActivityAnswerRewardListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_answer_reward_list is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_app_detail_wefare_0".equals(tag)) {
                    return new ActivityAppDetailWefareBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_app_detail_wefare is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_app_history_list_0".equals(tag)) {
                    return new ActivityAppHistoryListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_app_history_list is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_app_list_with_type_0".equals(tag)) {
                    return new ActivityAppListWithTypeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_app_list_with_type is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_app_open_server_0".equals(tag)) {
                    return new ActivityAppOpenServerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_app_open_server is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_app_permissions_0".equals(tag)) {
                    return new ActivityAppPermissionsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_app_permissions is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_app_related_collection_0".equals(tag)) {
                    return new ActivityAppRelatedCollectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_app_related_collection is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_app_remark_publish_0".equals(tag)) {
                    return new ActivityAppRemarkPublishBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_app_remark_publish is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_app_update_ignored_0".equals(tag)) {
                    return new ActivityAppUpdateIgnoredBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_app_update_ignored is invalid. Received: " + tag);
            case 25:
                if ("layout/activity_application_management_0".equals(tag)) {
                    return new ActivityApplicationManagementBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_application_management is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_archive_administrator_0".equals(tag)) {
                    return new ActivityArchiveAdministratorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_archive_administrator is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_archive_detail_0".equals(tag)) {
                    return new ActivityArchiveDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_archive_detail is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_archive_exchange_0".equals(tag)) {
                    return new ActivityArchiveExchangeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_archive_exchange is invalid. Received: " + tag);
            case 29:
                if ("layout/activity_archive_search_0".equals(tag)) {
                    return new ActivityArchiveSearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_archive_search is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_assets_upload_0".equals(tag)) {
                    return new ActivityAssetsUploadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_assets_upload is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_authorized_login_0".equals(tag)) {
                    return new ActivityAuthorizedLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_authorized_login is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_base_message_0".equals(tag)) {
                    return new ActivityBaseMessageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_base_message is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_bind_email_0".equals(tag)) {
                    return new ActivityBindEmailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
            case 34:
                if ("layout/activity_bind_phone_0".equals(tag)) {
                    return new ActivityBindPhoneBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_binding_account_0".equals(tag)) {
                    return new ActivityBindingAccountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_binding_account is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_binding_bf_account_0".equals(tag)) {
                    return new ActivityBindingBfAccountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_binding_bf_account is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_brand_home_0".equals(tag)) {
                    return new ActivityBrandHomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_brand_home is invalid. Received: " + tag);
            case 38:
                if ("layout/activity_bug_feedback_0".equals(tag)) {
                    return new ActivityBugFeedbackBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bug_feedback is invalid. Received: " + tag);
            case 39:
                if ("layout/activity_can_archive_app_list_0".equals(tag)) {
                    return new ActivityCanArchiveAppListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_can_archive_app_list is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_cancellation_account_0".equals(tag)) {
                    return new ActivityCancellationAccountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cancellation_account is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_change_personal_bg_0".equals(tag)) {
                    return new ActivityChangePersonalBgBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_personal_bg is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_cloud_game_classify_0".equals(tag)) {
                    return new ActivityCloudGameClassifyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cloud_game_classify is invalid. Received: " + tag);
            case 43:
                if ("layout/activity_cloud_game_home_0".equals(tag)) {
                    return new ActivityCloudGameHomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cloud_game_home is invalid. Received: " + tag);
            case 44:
                if ("layout/activity_cloud_gaming_all_classify_0".equals(tag)) {
                    return new ActivityCloudGamingAllClassifyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cloud_gaming_all_classify is invalid. Received: " + tag);
            case 45:
                if ("layout/activity_cloud_gaming_app_list_0".equals(tag)) {
                    return new ActivityCloudGamingAppListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cloud_gaming_app_list is invalid. Received: " + tag);
            case 46:
                if ("layout/activity_cloud_gaming_home_0".equals(tag)) {
                    return new ActivityCloudGamingHomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cloud_gaming_home is invalid. Received: " + tag);
            case 47:
                if ("layout/activity_cloud_gaming_new_release_list_0".equals(tag)) {
                    return new ActivityCloudGamingNewReleaseListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cloud_gaming_new_release_list is invalid. Received: " + tag);
            case 48:
                if ("layout/activity_cloud_gaming_recent_played_list_0".equals(tag)) {
                    return new ActivityCloudGamingRecentPlayedListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cloud_gaming_recent_played_list is invalid. Received: " + tag);
            // activity_cloudgame_detail is a separate layout from the activity_cloud_game_*
            // layouts in cases 42 and 43 and the activity_cloud_gaming_* layouts in cases 44 to
            // 48. It sorts after them because '_' comes before 'g'. Each has its own tag and
            // binding class, and they must not be merged.
            case 49:
                if ("layout/activity_cloudgame_detail_0".equals(tag)) {
                    return new ActivityCloudgameDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cloudgame_detail is invalid. Received: " + tag);
            // Case 50 is the highest number handled here. A number of 51 or above reaches the end
            // of the switch and gets null.
            case 50:
                if ("layout/activity_collection_0".equals(tag)) {
                    return new ActivityCollectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        // This is reached only for numbers outside 1..50, including 0 and negatives. Every matched
        // case either returns a binding or throws, so a null from this method always means the
        // number is not handled here. It never means the tag did not match.
        return null;
    }
}
