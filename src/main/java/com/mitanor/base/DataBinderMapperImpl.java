/*
 * Resolves data-binding classes for this module's two item layouts and gives names for its binding
 * variable ids. getLayoutId turns a root view tag into a layout resource through LayoutIdMap, and
 * getDataBinder turns that resource into a local code through LAYOUT_IDS, checks the view tag
 * again and builds the matching binding. Layouts it does not know give null or 0, and
 * collectDependencies lists the two other mappers.
 */
package com.mitanor.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final int LAYOUT_ITEM_SMARTREFRESH_TEMPLATE = 1;
    public static final int LAYOUT_ITEM_TEMPLATE = 2;
    /**
     * SparseIntArray.get returns 0 for a missing key, so the local codes start at 1 and a result
     * of 0 means the layout does not belong to this module.
     */
    public static final android.util.SparseIntArray LAYOUT_IDS = new android.util.SparseIntArray(2);

    static {
        LAYOUT_IDS.put(R.layout.item_smartrefresh_template, LAYOUT_ITEM_SMARTREFRESH_TEMPLATE);
        LAYOUT_IDS.put(R.layout.item_template, LAYOUT_ITEM_TEMPLATE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.mitanor.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 4 have names; any other id gives null.
        String tmpVal = BrIdNames.NAME_BY_BR_ID.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose root view has no tag throws here, before the switch, instead of
            // returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ITEM_SMARTREFRESH_TEMPLATE: {
                    // Only the exact "_0" tag is accepted; any other tag on this layout throws
                    // IllegalArgumentException and does not fall back to null.
                    if ("layout/item_smartrefresh_template_0".equals(tag)) {
                        return new com.mitanor.base.databinding.ItemSmartrefreshTemplateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_smartrefresh_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_TEMPLATE: {
                    if ("layout/item_template_0".equals(tag)) {
                        return new com.mitanor.base.databinding.ItemTemplateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same "not found" value that LAYOUT_IDS
        // uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.LAYOUT_ID_BY_TAG.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
            // The switch is empty, so a known layout with a tagged first view still ends in null;
            // only an untagged first view throws.
            int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }
    public static class BrIdNames {
        public static final android.util.SparseArray<String> NAME_BY_BR_ID = new android.util.SparseArray<String>(5);

        static {
            NAME_BY_BR_ID.put(0, "_all");
            NAME_BY_BR_ID.put(1, "itemData");
            NAME_BY_BR_ID.put(2, "itemPosition");
            NAME_BY_BR_ID.put(3, "itemPresenter");
            NAME_BY_BR_ID.put(4, "itemVM");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(2);

        static {
            // This is the reverse route to LAYOUT_IDS: the tag string gives the resource id that
            // getDataBinder later turns into code 1 or 2.
            LAYOUT_ID_BY_TAG.put("layout/item_smartrefresh_template_0", com.mitanor.base.R.layout.item_smartrefresh_template);
            LAYOUT_ID_BY_TAG.put("layout/item_template_0", com.mitanor.base.R.layout.item_template);
        }
    }
}
