/*
 * Routes data binding requests for this module's eleven layouts to their generated binding
 * classes. getDataBinder first translates a resource layout id through INTERNAL_LAYOUT_ID_LOOKUP
 * into a small local constant. It then checks the root view's tag string before constructing the
 * binding, and returns null for layouts not in the table. getLayoutId runs the other way, from tag
 * string to resource id, and convertBrIdToString maps bindable-variable ids to their names.
 * collectDependencies adds the mappers of the base adapters library and the base module.
 */
package com.mitanor.market.mallstyle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.mitanor.market.mallstyle.databinding.LayoutImageBanner151BindingImpl;
import com.mitanor.market.mallstyle.databinding.LayoutMallItem153BindingImpl;
import com.mitanor.market.mallstyle.databinding.LayoutMallItem156BindingImpl;
import com.mitanor.market.mallstyle.databinding.LayoutMallItem159BindingImpl;
import com.mitanor.market.mallstyle.databinding.LayoutMallItem160BindingImpl;
import com.mitanor.market.mallstyle.databinding.LayoutMallItem161BindingImpl;
import com.mitanor.market.mallstyle.databinding.LayoutMallText155BindingImpl;
import com.mitanor.market.mallstyle.databinding.LayoutMallText157BindingImpl;
import com.mitanor.market.mallstyle.databinding.LayoutMallTitle152BindingImpl;
import com.mitanor.market.mallstyle.databinding.LayoutMallTitle154BindingImpl;
import com.mitanor.market.mallstyle.databinding.LayoutMallTitle162BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. That lets 0 mean
   * "not one of these layouts" in getDataBinder.
   */
  private static final int LAYOUT_LAYOUTIMAGEBANNER151 = 1;

  private static final int LAYOUT_LAYOUTMALLITEM153 = 2;

  private static final int LAYOUT_LAYOUTMALLITEM156 = 3;

  private static final int LAYOUT_LAYOUTMALLITEM159 = 4;

  private static final int LAYOUT_LAYOUTMALLITEM160 = 5;

  private static final int LAYOUT_LAYOUTMALLITEM161 = 6;

  private static final int LAYOUT_LAYOUTMALLTEXT155 = 7;

  private static final int LAYOUT_LAYOUTMALLTEXT157 = 8;

  private static final int LAYOUT_LAYOUTMALLTITLE152 = 9;

  private static final int LAYOUT_LAYOUTMALLTITLE154 = 10;

  private static final int LAYOUT_LAYOUTMALLTITLE162 = 11;

  /**
   * Sized for the eleven layouts put below. A new layout also needs its own constant, a switch
   * case and an InnerLayoutIdLookup entry whose tag matches the string in that case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitanor.market.mallstyle.R.layout.layout_image_banner151, LAYOUT_LAYOUTIMAGEBANNER151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitanor.market.mallstyle.R.layout.layout_mall_item153, LAYOUT_LAYOUTMALLITEM153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitanor.market.mallstyle.R.layout.layout_mall_item156, LAYOUT_LAYOUTMALLITEM156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitanor.market.mallstyle.R.layout.layout_mall_item159, LAYOUT_LAYOUTMALLITEM159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitanor.market.mallstyle.R.layout.layout_mall_item160, LAYOUT_LAYOUTMALLITEM160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitanor.market.mallstyle.R.layout.layout_mall_item161, LAYOUT_LAYOUTMALLITEM161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitanor.market.mallstyle.R.layout.layout_mall_text155, LAYOUT_LAYOUTMALLTEXT155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitanor.market.mallstyle.R.layout.layout_mall_text157, LAYOUT_LAYOUTMALLTEXT157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitanor.market.mallstyle.R.layout.layout_mall_title152, LAYOUT_LAYOUTMALLTITLE152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitanor.market.mallstyle.R.layout.layout_mall_title154, LAYOUT_LAYOUTMALLTITLE154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitanor.market.mallstyle.R.layout.layout_mall_title162, LAYOUT_LAYOUTMALLTITLE162);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.layout_mall_item153 yields 2 and takes the second case; any other
    // resource id yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout in this table expects a tag on its root. A view without one cannot be
      // matched, so the call fails at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTIMAGEBANNER151: {
          // The tag must name the same layout as layoutId. A mismatched tag throws rather than
          // building this binding class over another layout's view tree.
          if ("layout/layout_image_banner151_0".equals(tag)) {
            return new LayoutImageBanner151BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_banner151 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLITEM153: {
          if ("layout/layout_mall_item153_0".equals(tag)) {
            return new LayoutMallItem153BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_item153 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLITEM156: {
          if ("layout/layout_mall_item156_0".equals(tag)) {
            return new LayoutMallItem156BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_item156 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLITEM159: {
          if ("layout/layout_mall_item159_0".equals(tag)) {
            return new LayoutMallItem159BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_item159 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLITEM160: {
          if ("layout/layout_mall_item160_0".equals(tag)) {
            return new LayoutMallItem160BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_item160 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLITEM161: {
          if ("layout/layout_mall_item161_0".equals(tag)) {
            return new LayoutMallItem161BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_item161 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLTEXT155: {
          if ("layout/layout_mall_text155_0".equals(tag)) {
            return new LayoutMallText155BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_text155 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLTEXT157: {
          if ("layout/layout_mall_text157_0".equals(tag)) {
            return new LayoutMallText157BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_text157 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLTITLE152: {
          if ("layout/layout_mall_title152_0".equals(tag)) {
            return new LayoutMallTitle152BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_title152 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLTITLE154: {
          if ("layout/layout_mall_title154_0".equals(tag)) {
            return new LayoutMallTitle154BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_title154 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLTITLE162: {
          if ("layout/layout_mall_title162_0".equals(tag)) {
            return new LayoutMallTitle162BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_title162 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, meaning this mapper
    // does not handle it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Variant for a layout bound through several root views. A null or empty array returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every layout id returns null from this
      // overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The match is exact. For example, "layout/layout_mall_title152_0" returns
    // R.layout.layout_mall_title152, while the same name with a suffix other than _0 returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry, such as 10 or higher.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the two dependency mappers added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanor.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps bindable-variable ids to their names, with id 0 as "_all", the data binding id for all
   * properties at once.
   */
  static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "hasNextPage");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "nullData");
      sKeys.put(4, "task");
      sKeys.put(5, "coupon");
      sKeys.put(6, "log");
      sKeys.put(7, "goods");
      sKeys.put(8, "taskImage");
      sKeys.put(9, "title");
    }

    private InnerBrLookup() {}
  }

  /**
   * Maps each of the eleven tag strings to its resource id, the reverse of the tag check in
   * getDataBinder. Keys here must stay identical to the strings compared in that switch.
   */
  static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/layout_image_banner151_0", com.mitanor.market.mallstyle.R.layout.layout_image_banner151);
      sKeys.put("layout/layout_mall_item153_0", com.mitanor.market.mallstyle.R.layout.layout_mall_item153);
      sKeys.put("layout/layout_mall_item156_0", com.mitanor.market.mallstyle.R.layout.layout_mall_item156);
      sKeys.put("layout/layout_mall_item159_0", com.mitanor.market.mallstyle.R.layout.layout_mall_item159);
      sKeys.put("layout/layout_mall_item160_0", com.mitanor.market.mallstyle.R.layout.layout_mall_item160);
      sKeys.put("layout/layout_mall_item161_0", com.mitanor.market.mallstyle.R.layout.layout_mall_item161);
      sKeys.put("layout/layout_mall_text155_0", com.mitanor.market.mallstyle.R.layout.layout_mall_text155);
      sKeys.put("layout/layout_mall_text157_0", com.mitanor.market.mallstyle.R.layout.layout_mall_text157);
      sKeys.put("layout/layout_mall_title152_0", com.mitanor.market.mallstyle.R.layout.layout_mall_title152);
      sKeys.put("layout/layout_mall_title154_0", com.mitanor.market.mallstyle.R.layout.layout_mall_title154);
      sKeys.put("layout/layout_mall_title162_0", com.mitanor.market.mallstyle.R.layout.layout_mall_title162);
    }

    private InnerLayoutIdLookup() {}
  }
}
