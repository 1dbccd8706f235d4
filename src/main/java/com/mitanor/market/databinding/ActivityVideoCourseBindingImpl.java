/*
 * Concrete binding for activity_video_course that keeps the title text view in step with the
 * course view model's observable title. Its state is mDirtyFlags, a bit mask always read and
 * written inside synchronized(this): invalidateAll sets 0x4, setCourseVM ORs in 0x2, and a title
 * change reported through onFieldChange ORs in 0x1. executeBindings takes and clears the mask,
 * registers local field 0 on the current model's title field and writes that field's value into
 * the title text. The constructor ends with invalidateAll, so at least one pass runs before
 * anything is set.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityVideoCourseBindingImpl extends ActivityVideoCourseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1, used for the
        // root layout and the title, have no entry here, and the constructor clears the tags of
        // those two views after mapping.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.idTl, 2);
        VIEWS_WITH_IDS.put(R.id.idJsvVideo, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, which covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    public ActivityVideoCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields; the title ObservableField uses local field id 0.
        super(bindingComponent, root, 1
            , (com.mitanor.market.widget.JzvdStdVolume) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the flags here makes the first pass write the title even if no model is ever
        // set; in that case the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones mask is replaced by the 0x4 bit
                // alone; any of the three bits passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 213 is also the id this class passes to notifyPropertyChanged for courseVM. Any other id
        // returns false, which tells the caller the variable is not part of this layout.
        if (213 == variableId) {
            setCourseVM((com.mitanor.market.viewmodel.activity.appDetail.VideoCourseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseVM(@Nullable com.mitanor.market.viewmodel.activity.appDetail.VideoCourseVM CourseVM) {
        this.mCourseVM = CourseVM;
        synchronized(this) {
            // ORed in so that a title change that is already pending is kept.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourseVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCourseVMTitle(androidx.databinding.ObservableField<java.lang.String> CourseVMTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; other field ids return false and set no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared in one locked step, so a change that arrives while the
            // views are written sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseVMTitleGet = null;
        com.mitanor.market.viewmodel.activity.appDetail.VideoCourseVM courseVM = mCourseVM;
        androidx.databinding.ObservableField<java.lang.String> courseVMTitle = null;

        // 0x7 covers all three bits, so a new model, a title change or a full invalidation each
        // reruns both reads.
        if ((dirtyFlags & 0x7l) != 0) {

                if (courseVM != null) {
                    // read courseVM.title
                    courseVMTitle = courseVM.getTitle();
                }
                // Called even when courseVMTitle is null, so that local field 0 follows the
                // current model's title rather than a previous model's.
                updateRegistration(0, courseVMTitle);

                if (courseVMTitle != null) {
                    // read courseVM.title.get()
                    courseVMTitleGet = courseVMTitle.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7l) != 0) {

            // Example: with mCourseVM null, courseVMTitle and courseVMTitleGet both stay null, and
            // setText receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, courseVMTitleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseVM.title
        flag 1 (0x2L): courseVM
        flag 2 (0x4L): null
    flag mapping end*/
}
