package com.mitanor.market;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBindingImpl;
import com.mitanor.market.databinding.IncludeSrlCommonZeroBindingImpl;
import com.mitanor.market.databinding.ItemRvAppOtherVerDlMergeBindingImpl;
import com.mitanor.market.databinding.ItemRvMorePicturesImageNumMergeBindingImpl;
import com.mitanor.market.databinding.ItemRvMorePicturesImageTypeMergeBindingImpl;
import com.mitanor.market.databinding.LayoutAppVersionInformationBindingImpl;
import com.mitanor.market.databinding.LayoutSingleGameDetailTopBindingImpl;
import com.mitanor.market.databinding.LayoutUpAppVersionInformationBindingImpl;
import com.mitanor.market.databinding.PartTablayoutViewpagerBindingImpl;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_ID_3 = 3;
    // Maps layout resource ids to the internal binder index used below.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1241);

  /**
   * Builds the binding for a layout inflated as several root views. It returns null for null or
   * empty views and for unmapped ids, and throws when the first view's tag is missing or does not
   * match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        ViewDataBinding binding = null;
        if (views == null || views.length == 0) {
            return binding;
        }
        // SparseIntArray.get returns 0 for an absent key, so 0 means "not mapped" and mapped
        // indices must be positive.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is checked; the other views are passed to the binding
            // unchecked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Cases use the mapped index, not the resource id. For example, an id mapped to 528
            // needs the tag "layout/include_srl_common_0".
            switch(localizedLayoutId) {
                case  528: {
                  if ("layout/include_srl_common_0".equals(tag)) {
                    return new IncludeSrlCommonBindingImpl(bindingComponent, views);
                  }
                  throw new IllegalArgumentException("The tag for include_srl_common is invalid. Received: " + tag);
                }
                case  529: {
                  if ("layout/include_srl_common_zero_0".equals(tag)) {
                    return new IncludeSrlCommonZeroBindingImpl(bindingComponent, views);
                  }
                  throw new IllegalArgumentException("The tag for include_srl_common_zero is invalid. Received: " + tag);
                }
                case  658: {
                  if ("layout/item_rv_app_other_ver_dl_merge_0".equals(tag)) {
                    return new ItemRvAppOtherVerDlMergeBindingImpl(bindingComponent, views);
                  }
                  throw new IllegalArgumentException("The tag for item_rv_app_other_ver_dl_merge is invalid. Received: " + tag);
                }
                case  897: {
                  if ("layout/item_rv_more_pictures_image_num_merge_0".equals(tag)) {
                    return new ItemRvMorePicturesImageNumMergeBindingImpl(bindingComponent, views);
                  }
                  throw new IllegalArgumentException("The tag for item_rv_more_pictures_image_num_merge is invalid. Received: " + tag);
                }
                case  899: {
                  if ("layout/item_rv_more_pictures_image_type_merge_0".equals(tag)) {
                    return new ItemRvMorePicturesImageTypeMergeBindingImpl(bindingComponent, views);
                  }
                  throw new IllegalArgumentException("The tag for item_rv_more_pictures_image_type_merge is invalid. Received: " + tag);
                }
                case  1191: {
                  if ("layout/layout_app_version_information_0".equals(tag)) {
                    return new LayoutAppVersionInformationBindingImpl(bindingComponent, views);
                  }
                  throw new IllegalArgumentException("The tag for layout_app_version_information is invalid. Received: " + tag);
                }
                case  1223: {
                  if ("layout/layout_single_game_detail_top_0".equals(tag)) {
                    return new LayoutSingleGameDetailTopBindingImpl(bindingComponent, views);
                  }
                  throw new IllegalArgumentException("The tag for layout_single_game_detail_top is invalid. Received: " + tag);
                }
                case  1225: {
                  if ("layout/layout_up_app_version_information_0".equals(tag)) {
                    return new LayoutUpAppVersionInformationBindingImpl(bindingComponent, views);
                  }
                  throw new IllegalArgumentException("The tag for layout_up_app_version_information is invalid. Received: " + tag);
                }
                case  1238: {
                  if ("layout/part_tablayout_viewpager_0".equals(tag)) {
                    return new PartTablayoutViewpagerBindingImpl(bindingComponent, views);
                  }
                  throw new IllegalArgumentException("The tag for part_tablayout_viewpager is invalid. Received: " + tag);
                }
            }
        }
        // Also reached for a positive index with no case here, so the caller gets null rather than
        // an exception.
        return binding;
  }

  /**
   * Holds the layout ids under string keys, filled once when the class is first loaded.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(1247);

    static {
      // HashMap.put replaces an existing key, so if these calls put the same key, the last call's
      // value stays.
      populateLayoutIds2();
        registerLayouts();
      populateLayoutIds();
    }
  }
}
