/*
 * Maps this module's layout ids and layout tags to generated binding classes for data binding.
 * getDataBinder turns a layout resource id into a local code through layoutIdToCode, checks the
 * root view's tag, and builds the matching binding. getLayoutId works the other way, from a tag
 * string to a resource id through LayoutIdMap, and convertBrIdToString reads variable names from
 * BrIdMap. collectDependencies hands back the mappers of three other modules alongside this one.
 */
package me.renranex.filepicker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.renranex.filepicker.databinding.MainActivityForFilePickerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int MAIN_ACTIVITY_CODE = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not this module's;
   * that is why local codes start at 1.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(1);

  static {
    layoutIdToCode.put(R.layout.main_activity_for_file_picker, MAIN_ACTIVITY_CODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Layouts missing from the table give 0 and drop through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  MAIN_ACTIVITY_CODE: {
          // The tag must equal the string registered in LayoutIdMap; a tag that differs means the
          // view came from a different layout variant and is rejected.
          if("layout/main_activity_for_file_picker_0".equals(tag)) {
            return new MainActivityForFilePickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_for_file_picker is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Even for a known layout, this overload only checks the first view's tag and then returns
    // null, so no layout here is built from a view array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 that an unknown tag gets from the lookup below.
    if (tag == null) {
      return 0;
    }
    Integer tmpCode = LayoutIdMap.layoutIds.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 4.
    return BrIdMap.brIds.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanor.base.DataBinderMapperImpl());
    result.add(new com.mitanor.common.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put("layout/main_activity_for_file_picker_0", R.layout.main_activity_for_file_picker);
    }
  }

  public static class BrIdMap {
    public static final SparseArray<String> brIds = new SparseArray<String>(5);

    static {
      brIds.put(0, "_all");
      brIds.put(1, "itemData");
      brIds.put(2, "itemPosition");
      brIds.put(3, "itemPresenter");
      brIds.put(4, "itemVM");
    }
  }
}
