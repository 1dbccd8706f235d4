/*
 * Binds activity_topic_search_publish in three steps. A static id map places seven views into
 * slots 1 to 7, with slot 0 holding the root. The second constructor casts those slots into the
 * parent's fields. setVariable routes two numeric ids to the view-model setters, which only store
 * references. executeBindings applies nothing and just clears mDirtyFlags, so hasPendingBindings
 * turns false after a rebind.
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
import com.mitanor.market.widget.viewpager.NoScrollViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ActivityTopicSearchPublishBindingImpl extends ActivityTopicSearchPublishBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 1 to 5 match the plain topic-search map. idSivTitle adds slot 6 and idVpContent
        // adds slot 7. The root needs no entry because mapBindings puts it in slot 0.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.idTl, 1);
        viewIdMap.put(R.id.idEtSearch, 2);
        viewIdMap.put(R.id.idIvSearch, 3);
        viewIdMap.put(R.id.idVSearch, 4);
        viewIdMap.put(R.id.idFcvContent, 5);
        viewIdMap.put(R.id.idSivTitle, 6);
        viewIdMap.put(R.id.idVpContent, 7);
    }

    // Pending-rebind flags; non-zero means the bindings are dirty
    public long mDirtyFlags = -1L;

    public ActivityTopicSearchPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eight slots: the root plus the seven mapped ids. A smaller count would leave no
        // room for slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public ActivityTopicSearchPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type its id map entry implies. For example, idVpContent maps to
        // slot 7, bindings[7] is cast to NoScrollViewPager, and it becomes vpContent.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[2]
                , (FragmentContainerView) bindings[5]
                , (ImageView) bindings[3]
                , (ScrollIndicatorView) bindings[6]
                , (Toolbar) bindings[1]
                , (View) bindings[4]
                , (NoScrollViewPager) bindings[7]
        );
        // Removes the root's lookup tag, then registers this binding on the root view. It marks
        // the binding dirty so that a rebind is scheduled.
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
        // Id 190 stores a TopicSearchVM and id 185 stores an SrlCommonVM. Other ids return false.
        // A value of the wrong type throws ClassCastException at the cast.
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
