package com.mitanor.market;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemRvDeviceRecommendNameBindingImpl;
import com.mitanor.market.databinding.ItemRvDialogBrandModelFilterBindingImpl;
import com.mitanor.market.databinding.ItemRvDiscountAccountBindingImpl;
import com.mitanor.market.databinding.ItemRvDiscountBindingImpl;
import com.mitanor.market.databinding.ItemRvDraftBindingImpl;
import com.mitanor.market.databinding.ItemRvEmojiBindingImpl;
import com.mitanor.market.databinding.ItemRvEmoticonBindingImpl;
import com.mitanor.market.databinding.ItemRvEmuJavaFontPresetSettingBindingImpl;
import com.mitanor.market.databinding.ItemRvEmuJavaScreenRatioSettingBindingImpl;
import com.mitanor.market.databinding.ItemRvEmuJavaShaderSettingSwitchBindingImpl;
import com.mitanor.market.databinding.ItemRvEmuJavaSystemPropsSettingBindingImpl;
import com.mitanor.market.databinding.ItemRvEmulationGameResourceBindingImpl;
import com.mitanor.market.databinding.ItemRvEmulationGameResourceChildBindingImpl;
import com.mitanor.market.databinding.ItemRvEmulationGameSettingSeekbarBindingImpl;
import com.mitanor.market.databinding.ItemRvEmulationGameSettingShadeBoostBindingImpl;
import com.mitanor.market.databinding.ItemRvEmulationGameSettingSwitchBindingImpl;
import com.mitanor.market.databinding.ItemRvEmulationGameSettingTitleOneBindingImpl;
import com.mitanor.market.databinding.ItemRvEmulationGameSummaryBindingImpl;
import com.mitanor.market.databinding.ItemRvEventBindingImpl;
import com.mitanor.market.databinding.ItemRvFeaturesStyleBindingImpl;
import com.mitanor.market.databinding.ItemRvFooterBindingImpl;
import com.mitanor.market.databinding.ItemRvFooterSpaceBindingImpl;
import com.mitanor.market.databinding.ItemRvGameCouponsBindingImpl;
import com.mitanor.market.databinding.ItemRvGameDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvGameDownloadRbBindingImpl;
import com.mitanor.market.databinding.ItemRvGameLabelBindingImpl;
import com.mitanor.market.databinding.ItemRvGameLabelGrayBindingImpl;
import com.mitanor.market.databinding.ItemRvGamePadBindingImpl;
import com.mitanor.market.databinding.ItemRvGamePadKeyBindingImpl;
import com.mitanor.market.databinding.ItemRvGameSearchResultDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvGameUpdateBindingImpl;
import com.mitanor.market.databinding.ItemRvGuidelineOtherBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeAdGameBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeAppDownloadBottomBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeAppDownloadMidBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeAppDownloadTopBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeAppSpeedChildDownloadBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeAppSpeedListBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeAttentionFriendBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeAttentionGameActivityBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeAttentionGameCouponsBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeAttentionGameGiftBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeAttentionGameServiceBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeAttentionGameUpdateBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeBtCouponDownloadBottomBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeBtCouponDownloadMidBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeBtRecommendChildBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeClassifyChildBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeClassifyHorTagsBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeClassifyListBindingImpl;

/**
 * Maps a fixed block of layout ids to their binding classes. Each id is paired with exactly one
 * expected tag string and one binding class, and the tag names the same layout as the class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Being a static final int set from a literal, this is a compile-time constant that Java copies
   * into any class that reads it. Changing the value therefore needs those readers recompiled as
   * well.
   */
  public static final int MAPPER_CODE = 8;

  // Creates the binding for layout ids 751 to 800; other ids yield null.
  public final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // The ids in the case labels run consecutively from 751 to 800, one per import above. Adding a
    // layout here means adding both a case and an import. Reusing an id in two labels is a compile
    // error. The order of the cases does not affect which one matches.
    switch(layoutId) {
        case 751: {
          // The literal is the receiver of equals, so a null tag compares false instead of
          // throwing NullPointerException. It then reaches the throw below, whose message reads
          // "Received: null". The match is exact and case-sensitive, including the "layout/"
          // prefix and the "_0" suffix.
          if ("layout/item_rv_device_recommend_name_0".equals(tag)) {
            return new ItemRvDeviceRecommendNameBindingImpl(bindingComponent, view);
          }
          // A known id with a wrong tag throws, while an unknown id returns null at the end of the
          // method. Together with its return, this throw ends every case, so no case falls through
          // into the next.
          throw new IllegalArgumentException("The tag for item_rv_device_recommend_name is invalid. Received: " + tag);
        }
        case 752: {
          if ("layout/item_rv_dialog_brand_model_filter_0".equals(tag)) {
            return new ItemRvDialogBrandModelFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_dialog_brand_model_filter is invalid. Received: " + tag);
        }
        // For example, id 753 with tag "layout/item_rv_discount_0" yields
        // ItemRvDiscountBindingImpl. The same id with "layout/item_rv_discount_1" or
        // "layout/item_rv_discount_account_0" throws, even though the second is a valid tag for id
        // 754.
        case 753: {
          if ("layout/item_rv_discount_0".equals(tag)) {
            return new ItemRvDiscountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_discount is invalid. Received: " + tag);
        }
        // This tag differs from the one for 753 only by the "_account" part. Because equals
        // compares whole strings, neither tag can match the other's case.
        case 754: {
          if ("layout/item_rv_discount_account_0".equals(tag)) {
            return new ItemRvDiscountAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_discount_account is invalid. Received: " + tag);
        }
        case 755: {
          if ("layout/item_rv_draft_0".equals(tag)) {
            return new ItemRvDraftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_draft is invalid. Received: " + tag);
        }
        case 756: {
          if ("layout/item_rv_emoji_0".equals(tag)) {
            return new ItemRvEmojiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emoji is invalid. Received: " + tag);
        }
        case 757: {
          if ("layout/item_rv_emoticon_0".equals(tag)) {
            return new ItemRvEmoticonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emoticon is invalid. Received: " + tag);
        }
        // The four item_rv_emu_java_* entries (758 to 761) and the item_rv_emulation_game_*
        // entries (762 to 768) have similar names. Each tag is still bound only to its own id, so
        // swapping two ids would make both layouts throw.
        case 758: {
          if ("layout/item_rv_emu_java_font_preset_setting_0".equals(tag)) {
            return new ItemRvEmuJavaFontPresetSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emu_java_font_preset_setting is invalid. Received: " + tag);
        }
        case 759: {
          if ("layout/item_rv_emu_java_screen_ratio_setting_0".equals(tag)) {
            return new ItemRvEmuJavaScreenRatioSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emu_java_screen_ratio_setting is invalid. Received: " + tag);
        }
        case 760: {
          if ("layout/item_rv_emu_java_shader_setting_switch_0".equals(tag)) {
            return new ItemRvEmuJavaShaderSettingSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emu_java_shader_setting_switch is invalid. Received: " + tag);
        }
        case 761: {
          if ("layout/item_rv_emu_java_system_props_setting_0".equals(tag)) {
            return new ItemRvEmuJavaSystemPropsSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emu_java_system_props_setting is invalid. Received: " + tag);
        }
        case 762: {
          if ("layout/item_rv_emulation_game_resource_0".equals(tag)) {
            return new ItemRvEmulationGameResourceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emulation_game_resource is invalid. Received: " + tag);
        }
        case 763: {
          if ("layout/item_rv_emulation_game_resource_child_0".equals(tag)) {
            return new ItemRvEmulationGameResourceChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emulation_game_resource_child is invalid. Received: " + tag);
        }
        case 764: {
          if ("layout/item_rv_emulation_game_setting_seekbar_0".equals(tag)) {
            return new ItemRvEmulationGameSettingSeekbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emulation_game_setting_seekbar is invalid. Received: " + tag);
        }
        case 765: {
          if ("layout/item_rv_emulation_game_setting_shade_boost_0".equals(tag)) {
            return new ItemRvEmulationGameSettingShadeBoostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emulation_game_setting_shade_boost is invalid. Received: " + tag);
        }
        case 766: {
          if ("layout/item_rv_emulation_game_setting_switch_0".equals(tag)) {
            return new ItemRvEmulationGameSettingSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emulation_game_setting_switch is invalid. Received: " + tag);
        }
        case 767: {
          if ("layout/item_rv_emulation_game_setting_title_one_0".equals(tag)) {
            return new ItemRvEmulationGameSettingTitleOneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emulation_game_setting_title_one is invalid. Received: " + tag);
        }
        case 768: {
          if ("layout/item_rv_emulation_game_summary_0".equals(tag)) {
            return new ItemRvEmulationGameSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_emulation_game_summary is invalid. Received: " + tag);
        }
        case 769: {
          if ("layout/item_rv_event_0".equals(tag)) {
            return new ItemRvEventBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_event is invalid. Received: " + tag);
        }
        case 770: {
          if ("layout/item_rv_features_style_0".equals(tag)) {
            return new ItemRvFeaturesStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_features_style is invalid. Received: " + tag);
        }
        case 771: {
          if ("layout/item_rv_footer_0".equals(tag)) {
            return new ItemRvFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_footer is invalid. Received: " + tag);
        }
        // The id 772 tag extends the id 771 tag with "_space". Whole-string equality keeps them
        // apart, as it does for the other prefix pairs here: game_download and game_download_rb,
        // game_label and game_label_gray, game_pad and game_pad_key.
        case 772: {
          if ("layout/item_rv_footer_space_0".equals(tag)) {
            return new ItemRvFooterSpaceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_footer_space is invalid. Received: " + tag);
        }
        case 773: {
          if ("layout/item_rv_game_coupons_0".equals(tag)) {
            return new ItemRvGameCouponsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_game_coupons is invalid. Received: " + tag);
        }
        case 774: {
          if ("layout/item_rv_game_download_0".equals(tag)) {
            return new ItemRvGameDownloadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_game_download is invalid. Received: " + tag);
        }
        case 775: {
          if ("layout/item_rv_game_download_rb_0".equals(tag)) {
            return new ItemRvGameDownloadRbBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_game_download_rb is invalid. Received: " + tag);
        }
        case 776: {
          if ("layout/item_rv_game_label_0".equals(tag)) {
            return new ItemRvGameLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_game_label is invalid. Received: " + tag);
        }
        case 777: {
          if ("layout/item_rv_game_label_gray_0".equals(tag)) {
            return new ItemRvGameLabelGrayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_game_label_gray is invalid. Received: " + tag);
        }
        case 778: {
          if ("layout/item_rv_game_pad_0".equals(tag)) {
            return new ItemRvGamePadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_game_pad is invalid. Received: " + tag);
        }
        case 779: {
          if ("layout/item_rv_game_pad_key_0".equals(tag)) {
            return new ItemRvGamePadKeyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_game_pad_key is invalid. Received: " + tag);
        }
        case 780: {
          if ("layout/item_rv_game_search_result_download_0".equals(tag)) {
            return new ItemRvGameSearchResultDownloadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_game_search_result_download is invalid. Received: " + tag);
        }
        case 781: {
          if ("layout/item_rv_game_update_0".equals(tag)) {
            return new ItemRvGameUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_game_update is invalid. Received: " + tag);
        }
        case 782: {
          if ("layout/item_rv_guideline_other_0".equals(tag)) {
            return new ItemRvGuidelineOtherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_guideline_other is invalid. Received: " + tag);
        }
        case 783: {
          if ("layout/item_rv_home_ad_game_0".equals(tag)) {
            return new ItemRvHomeAdGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_ad_game is invalid. Received: " + tag);
        }
        // The bottom, mid and top download layouts (784 to 786) are separate ids with separate
        // binding classes. A tag for one of them is rejected by the other two.
        case 784: {
          if ("layout/item_rv_home_app_download_bottom_0".equals(tag)) {
            return new ItemRvHomeAppDownloadBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_app_download_bottom is invalid. Received: " + tag);
        }
        case 785: {
          if ("layout/item_rv_home_app_download_mid_0".equals(tag)) {
            return new ItemRvHomeAppDownloadMidBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_app_download_mid is invalid. Received: " + tag);
        }
        case 786: {
          if ("layout/item_rv_home_app_download_top_0".equals(tag)) {
            return new ItemRvHomeAppDownloadTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_app_download_top is invalid. Received: " + tag);
        }
        case 787: {
          if ("layout/item_rv_home_app_speed_child_download_0".equals(tag)) {
            return new ItemRvHomeAppSpeedChildDownloadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_app_speed_child_download is invalid. Received: " + tag);
        }
        case 788: {
          if ("layout/item_rv_home_app_speed_list_0".equals(tag)) {
            return new ItemRvHomeAppSpeedListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_app_speed_list is invalid. Received: " + tag);
        }
        case 789: {
          if ("layout/item_rv_home_attention_friend_0".equals(tag)) {
            return new ItemRvHomeAttentionFriendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_attention_friend is invalid. Received: " + tag);
        }
        case 790: {
          if ("layout/item_rv_home_attention_game_activity_0".equals(tag)) {
            return new ItemRvHomeAttentionGameActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_attention_game_activity is invalid. Received: " + tag);
        }
        case 791: {
          if ("layout/item_rv_home_attention_game_coupons_0".equals(tag)) {
            return new ItemRvHomeAttentionGameCouponsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_attention_game_coupons is invalid. Received: " + tag);
        }
        case 792: {
          if ("layout/item_rv_home_attention_game_gift_0".equals(tag)) {
            return new ItemRvHomeAttentionGameGiftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_attention_game_gift is invalid. Received: " + tag);
        }
        case 793: {
          if ("layout/item_rv_home_attention_game_service_0".equals(tag)) {
            return new ItemRvHomeAttentionGameServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_attention_game_service is invalid. Received: " + tag);
        }
        case 794: {
          if ("layout/item_rv_home_attention_game_update_0".equals(tag)) {
            return new ItemRvHomeAttentionGameUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_attention_game_update is invalid. Received: " + tag);
        }
        // Only bottom and mid variants exist for item_rv_home_bt_coupon_download, at 795 and 796.
        // No case in this method takes a top variant, and such a tag would be rejected by both.
        case 795: {
          if ("layout/item_rv_home_bt_coupon_download_bottom_0".equals(tag)) {
            return new ItemRvHomeBtCouponDownloadBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_bt_coupon_download_bottom is invalid. Received: " + tag);
        }
        case 796: {
          if ("layout/item_rv_home_bt_coupon_download_mid_0".equals(tag)) {
            return new ItemRvHomeBtCouponDownloadMidBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_bt_coupon_download_mid is invalid. Received: " + tag);
        }
        case 797: {
          if ("layout/item_rv_home_bt_recommend_child_0".equals(tag)) {
            return new ItemRvHomeBtRecommendChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_bt_recommend_child is invalid. Received: " + tag);
        }
        case 798: {
          if ("layout/item_rv_home_classify_child_0".equals(tag)) {
            return new ItemRvHomeClassifyChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_classify_child is invalid. Received: " + tag);
        }
        case 799: {
          if ("layout/item_rv_home_classify_hor_tags_0".equals(tag)) {
            return new ItemRvHomeClassifyHorTagsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_classify_hor_tags is invalid. Received: " + tag);
        }
        // The last id handled here is 800. Anything above it, like anything below 751, skips the
        // switch and gets null.
        case 800: {
          if ("layout/item_rv_home_classify_list_0".equals(tag)) {
            return new ItemRvHomeClassifyListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_home_classify_list is invalid. Received: " + tag);
        }
    }
    // Reached only for ids with no case above; the tag is never examined on this path. A null
    // result here means the id is not in this block, unlike the exception, which means the id is
    // known but the view's tag does not match it.
    return null;
  }

}
