package com.mitanor.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.ItemRvHomeClassifyRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeClassifyRemarkBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeCompanyAppBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeCompanyListBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeDiscountAppListGridBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeDiscountAppListHorBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeDiscountBannerBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeDiscountBannerChildBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeDiscountGridChildBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeDiscountNewBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeDiscountRankBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeDiscountRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeDiscountRecommendChildBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeDiscountTitleBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeHotRecommendChildBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeKeyAppointmentChildBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeKeyRecommendChildBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeMiniChoicenessGameBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeMiniGameBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewAppEmptyBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewAppListBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewAppMoreBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewAppRankBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewAppRankChildBottomBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewAppRankChildMidBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewAppRankChildTopBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewAppTitleBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewAppWeekBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewAppYearChildEmptyBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewAppYearChildEmptyBottomBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewAppYearChildTopBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeNewGameSpeedBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeRecommendBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeRecommendRankBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeRecommendRankItemBindingImpl;
import com.mitanor.market.databinding.ItemRvHomeRecommendTopDescBindingImpl;
import com.mitanor.market.databinding.ItemRvHomehourAppListBindingImpl;
import com.mitanor.market.databinding.ItemRvHomehourBindingImpl;
import com.mitanor.market.databinding.ItemRvHotBrandBindingImpl;
import com.mitanor.market.databinding.ItemRvHotCommunityPostsBindingImpl;
import com.mitanor.market.databinding.ItemRvHotGameUpdateBindingImpl;
import com.mitanor.market.databinding.ItemRvHotGameUpdateStyleBindingImpl;
import com.mitanor.market.databinding.ItemRvItemAppSpeedMultiVerDescBindingImpl;
import com.mitanor.market.databinding.ItemRvItemAppTypeBindingImpl;
import com.mitanor.market.databinding.ItemRvItemSelectAppBindingImpl;
import com.mitanor.market.databinding.ItemRvLargeBindingImpl;
import com.mitanor.market.databinding.ItemRvLoginRecordBindingImpl;
import com.mitanor.market.databinding.ItemRvMedalImageBindingImpl;
import com.mitanor.market.databinding.ItemRvMineAppActivitiesBindingImpl;
import com.mitanor.market.databinding.ItemRvMineAppUpdateBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes and lists the mappers of the modules it
 * depends on. A lookup for a layout this module does not own is left to those dependency mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ID_9 = 9;

  // Creates the binding for internal layout ids 801 to 850, checking the view's layout tag first.
  public final ViewDataBinding internalGetViewDataBinding801To850(DataBindingComponent component, View view, int internalId, Object tag) {
    // internalId is this mapper's own index for a layout, not an R.layout value. Only 801 to 850
    // are handled here; any other value falls to the default and yields null instead of throwing.
    switch (internalId) {
      case 801:
        // The literal is the receiver of equals, so a null tag fails the check and throws with
        // "Received: null" rather than causing a NullPointerException. Only this exact tag string
        // passes, so a view inflated from any other layout, or from a layout folder with a
        // different prefix, is rejected here and never reaches the binding constructor.
        if (!"layout/item_rv_home_classify_recommend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_classify_recommend is invalid. Received: " + tag);
        }
        // The case number, the expected tag and the binding class are tied together. Changing one
        // without the others either throws on a valid view or builds a binding over a view
        // hierarchy it was not made for.
        return new ItemRvHomeClassifyRecommendBindingImpl(component, view);
      case 802:
        if (!"layout/item_rv_home_classify_remark_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_classify_remark is invalid. Received: " + tag);
        }
        return new ItemRvHomeClassifyRemarkBindingImpl(component, view);
      case 803:
        if (!"layout/item_rv_home_company_app_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_company_app is invalid. Received: " + tag);
        }
        return new ItemRvHomeCompanyAppBindingImpl(component, view);
      case 804:
        if (!"layout/item_rv_home_company_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_company_list is invalid. Received: " + tag);
        }
        return new ItemRvHomeCompanyListBindingImpl(component, view);
      case 805:
        if (!"layout/item_rv_home_discount_app_list_grid_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_discount_app_list_grid is invalid. Received: " + tag);
        }
        return new ItemRvHomeDiscountAppListGridBindingImpl(component, view);
      case 806:
        if (!"layout/item_rv_home_discount_app_list_hor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_discount_app_list_hor is invalid. Received: " + tag);
        }
        return new ItemRvHomeDiscountAppListHorBindingImpl(component, view);
      case 807:
        if (!"layout/item_rv_home_discount_banner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_discount_banner is invalid. Received: " + tag);
        }
        return new ItemRvHomeDiscountBannerBindingImpl(component, view);
      case 808:
        if (!"layout/item_rv_home_discount_banner_child_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_discount_banner_child is invalid. Received: " + tag);
        }
        return new ItemRvHomeDiscountBannerChildBindingImpl(component, view);
      case 809:
        if (!"layout/item_rv_home_discount_grid_child_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_discount_grid_child is invalid. Received: " + tag);
        }
        return new ItemRvHomeDiscountGridChildBindingImpl(component, view);
      case 810:
        if (!"layout/item_rv_home_discount_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_discount_new is invalid. Received: " + tag);
        }
        return new ItemRvHomeDiscountNewBindingImpl(component, view);
      case 811:
        if (!"layout/item_rv_home_discount_rank_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_discount_rank is invalid. Received: " + tag);
        }
        return new ItemRvHomeDiscountRankBindingImpl(component, view);
      case 812:
        if (!"layout/item_rv_home_discount_recommend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_discount_recommend is invalid. Received: " + tag);
        }
        return new ItemRvHomeDiscountRecommendBindingImpl(component, view);
      case 813:
        if (!"layout/item_rv_home_discount_recommend_child_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_discount_recommend_child is invalid. Received: " + tag);
        }
        return new ItemRvHomeDiscountRecommendChildBindingImpl(component, view);
      case 814:
        if (!"layout/item_rv_home_discount_title_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_discount_title is invalid. Received: " + tag);
        }
        return new ItemRvHomeDiscountTitleBindingImpl(component, view);
      case 815:
        if (!"layout/item_rv_home_hot_recommend_child_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_hot_recommend_child is invalid. Received: " + tag);
        }
        return new ItemRvHomeHotRecommendChildBindingImpl(component, view);
      case 816:
        if (!"layout/item_rv_home_key_appointment_child_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_key_appointment_child is invalid. Received: " + tag);
        }
        return new ItemRvHomeKeyAppointmentChildBindingImpl(component, view);
      case 817:
        if (!"layout/item_rv_home_key_recommend_child_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_key_recommend_child is invalid. Received: " + tag);
        }
        return new ItemRvHomeKeyRecommendChildBindingImpl(component, view);
      case 818:
        if (!"layout/item_rv_home_mini_choiceness_game_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_mini_choiceness_game is invalid. Received: " + tag);
        }
        return new ItemRvHomeMiniChoicenessGameBindingImpl(component, view);
      case 819:
        if (!"layout/item_rv_home_mini_game_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_mini_game is invalid. Received: " + tag);
        }
        return new ItemRvHomeMiniGameBindingImpl(component, view);
      case 820:
        if (!"layout/item_rv_home_new_app_empty_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_app_empty is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewAppEmptyBindingImpl(component, view);
      case 821:
        if (!"layout/item_rv_home_new_app_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_app_list is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewAppListBindingImpl(component, view);
      case 822:
        if (!"layout/item_rv_home_new_app_more_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_app_more is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewAppMoreBindingImpl(component, view);
      case 823:
        if (!"layout/item_rv_home_new_app_rank_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_app_rank is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewAppRankBindingImpl(component, view);
      case 824:
        if (!"layout/item_rv_home_new_app_rank_child_bottom_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_app_rank_child_bottom is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewAppRankChildBottomBindingImpl(component, view);
      case 825:
        if (!"layout/item_rv_home_new_app_rank_child_mid_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_app_rank_child_mid is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewAppRankChildMidBindingImpl(component, view);
      case 826:
        if (!"layout/item_rv_home_new_app_rank_child_top_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_app_rank_child_top is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewAppRankChildTopBindingImpl(component, view);
      case 827:
        if (!"layout/item_rv_home_new_app_title_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_app_title is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewAppTitleBindingImpl(component, view);
      case 828:
        if (!"layout/item_rv_home_new_app_week_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_app_week is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewAppWeekBindingImpl(component, view);
      case 829:
        if (!"layout/item_rv_home_new_app_year_child_empty_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_app_year_child_empty is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewAppYearChildEmptyBindingImpl(component, view);
      case 830:
        if (!"layout/item_rv_home_new_app_year_child_empty_bottom_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_app_year_child_empty_bottom is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewAppYearChildEmptyBottomBindingImpl(component, view);
      case 831:
        if (!"layout/item_rv_home_new_app_year_child_top_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_app_year_child_top is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewAppYearChildTopBindingImpl(component, view);
      case 832:
        if (!"layout/item_rv_home_new_game_speed_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_new_game_speed is invalid. Received: " + tag);
        }
        return new ItemRvHomeNewGameSpeedBindingImpl(component, view);
      case 833:
        if (!"layout/item_rv_home_recommend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_recommend is invalid. Received: " + tag);
        }
        return new ItemRvHomeRecommendBindingImpl(component, view);
      case 834:
        if (!"layout/item_rv_home_recommend_rank_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_recommend_rank is invalid. Received: " + tag);
        }
        return new ItemRvHomeRecommendRankBindingImpl(component, view);
      case 835:
        if (!"layout/item_rv_home_recommend_rank_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_recommend_rank_item is invalid. Received: " + tag);
        }
        return new ItemRvHomeRecommendRankItemBindingImpl(component, view);
      case 836:
        if (!"layout/item_rv_home_recommend_top_desc_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_home_recommend_top_desc is invalid. Received: " + tag);
        }
        return new ItemRvHomeRecommendTopDescBindingImpl(component, view);
      // The cases run in alphabetical order of layout name, not by screen. For example,
      // item_rv_homehour (837) comes after item_rv_home_recommend_top_desc (836) because '_' sorts
      // before 'h'.
      case 837:
        if (!"layout/item_rv_homehour_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_homehour is invalid. Received: " + tag);
        }
        return new ItemRvHomehourBindingImpl(component, view);
      case 838:
        if (!"layout/item_rv_homehour_app_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_homehour_app_list is invalid. Received: " + tag);
        }
        return new ItemRvHomehourAppListBindingImpl(component, view);
      case 839:
        if (!"layout/item_rv_hot_brand_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_hot_brand is invalid. Received: " + tag);
        }
        return new ItemRvHotBrandBindingImpl(component, view);
      case 840:
        if (!"layout/item_rv_hot_community_posts_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_hot_community_posts is invalid. Received: " + tag);
        }
        return new ItemRvHotCommunityPostsBindingImpl(component, view);
      case 841:
        if (!"layout/item_rv_hot_game_update_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_hot_game_update is invalid. Received: " + tag);
        }
        return new ItemRvHotGameUpdateBindingImpl(component, view);
      case 842:
        if (!"layout/item_rv_hot_game_update_style_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_hot_game_update_style is invalid. Received: " + tag);
        }
        return new ItemRvHotGameUpdateStyleBindingImpl(component, view);
      case 843:
        if (!"layout/item_rv_item_app_speed_multi_ver_desc_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_item_app_speed_multi_ver_desc is invalid. Received: " + tag);
        }
        return new ItemRvItemAppSpeedMultiVerDescBindingImpl(component, view);
      case 844:
        if (!"layout/item_rv_item_app_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_item_app_type is invalid. Received: " + tag);
        }
        return new ItemRvItemAppTypeBindingImpl(component, view);
      case 845:
        if (!"layout/item_rv_item_select_app_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_item_select_app is invalid. Received: " + tag);
        }
        return new ItemRvItemSelectAppBindingImpl(component, view);
      case 846:
        if (!"layout/item_rv_large_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_large is invalid. Received: " + tag);
        }
        return new ItemRvLargeBindingImpl(component, view);
      case 847:
        if (!"layout/item_rv_login_record_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_login_record is invalid. Received: " + tag);
        }
        return new ItemRvLoginRecordBindingImpl(component, view);
      case 848:
        if (!"layout/item_rv_medal_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_medal_image is invalid. Received: " + tag);
        }
        return new ItemRvMedalImageBindingImpl(component, view);
      case 849:
        if (!"layout/item_rv_mine_app_activities_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_mine_app_activities is invalid. Received: " + tag);
        }
        return new ItemRvMineAppActivitiesBindingImpl(component, view);
      case 850:
        if (!"layout/item_rv_mine_app_update_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_mine_app_update is invalid. Received: " + tag);
        }
        return new ItemRvMineAppUpdateBindingImpl(component, view);
      // Returning null for an unmatched id is the only way this method signals "not mine". A
      // non-null result always comes from a tag check that passed.
      default:
        return null;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below. Adding a dependency only grows the
    // list past that size, so the number is a sizing hint and not a limit.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper is listed alongside the module mappers, so its bindings are
    // reachable from this module the same way theirs are.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanor.base.DataBinderMapperImpl());
    result.add(new com.mitanor.common.DataBinderMapperImpl());
    result.add(new com.mitanor.doodle.DataBinderMapperImpl());
    result.add(new com.mitanor.richeditor.DataBinderMapperImpl());
    // Each entry is a new instance on every call. The list holds no shared state between calls,
    // and its order is the order written here.
    result.add(new me.renranex.filepicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates a BR id into the property name it stands for, using InnerBrLookup.sKeys as the only
   * source.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No range check happens before the lookup. What an id absent from sKeys yields depends on the
    // type of that table.
    return InnerBrLookup.sKeys.get(localId);
  }

}
