/*
 * Binds activity_topic_search in three steps. A static id map tells mapBindings which slot each
 * view lands in. The second constructor then casts those slots into the parent's fields. Finally,
 * setVariable routes two numeric ids to the two view-model setters. The setters only store the
 * reference, and executeBindings applies nothing beyond clearing mDirtyFlags.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.TopicSearchVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ActivityTopicSearchBindingImpl extends ActivityTopicSearchBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps each layout id to a slot in the bindings array. Slot 0 is reserved for the root,
        // which mapBindings fills without an entry here. For example, R.id.idEtSearch maps to 2,
        // and bindings[2] becomes etSearch.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.idTl, 1);
        viewIdMap.put(R.id.idEtSearch, 2);
        viewIdMap.put(R.id.idIvSearch, 3);
        viewIdMap.put(R.id.idVSearch, 4);
        viewIdMap.put(R.id.idFcvContent, 5);
    }

    // Pending-rebind flags; non-zero means the bindings are dirty
    public long mDirtyFlags = -1L;

    public ActivityTopicSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public ActivityTopicSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the toolbar sits in slot 1 but is the fifth view
        // argument, so each index must match the id map.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[2]
                , (FragmentContainerView) bindings[5]
                , (ImageView) bindings[3]
                , (Toolbar) bindings[1]
                , (View) bindings[4]
        );
        // Clears the tag that mapBindings used to locate the root. It then registers this binding
        // on the root, marks it dirty and requests a rebind.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTopicSearch(@Nullable TopicSearchVM topicSearch) {
        this.topicSearch = topicSearch;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 190 goes to setTopicSearch and id 185 to setSrlCommon. Any other id returns false,
        // telling the caller this binding took nothing. A value of the wrong type fails with
        // ClassCastException at the cast.
        if (190 == variableId) {
            setTopicSearch((TopicSearchVM) variable);
        }
        else if (185 == variableId) {
            setSrlCommon((SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommon(@Nullable SrlCommonVM srlCommon) {
        this.srlCommon = srlCommon;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
