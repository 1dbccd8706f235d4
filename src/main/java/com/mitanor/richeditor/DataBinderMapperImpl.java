/*
 * Data-binding mapper for a module with no binding layouts of its own: its lookup tables are empty
 * apart from the "_all" BR name, and collectDependencies chains to the base-adapters mapper.
 */
package com.mitanor.richeditor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public static class LayoutIds {
        public static final HashMap<String, Integer> idByName = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int tagRequired = tagRequiredIds.get(layoutId);
        // While tagRequiredIds has no entry for layoutId, get returns 0, so the method returns
        // null; it throws only for a required layout whose view has no tag.
        if (tagRequired <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Only id 0 is mapped, to "_all"; SparseArray returns null for others.
        return BrIds.names.get(brId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // A null or unknown tag yields 0.
        if (tag == null || (layoutId = LayoutIds.idByName.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        int tagRequired;
        // A null or empty views array returns null before views[0] is read.
        if (views == null || views.length == 0 || (tagRequired = tagRequiredIds.get(layoutId)) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static class BrIds {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, "_all");
        }
    }
}
