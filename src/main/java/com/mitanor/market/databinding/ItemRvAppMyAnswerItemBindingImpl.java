package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.question.AnswerBean;

/**
 * Binding for item_rv_app_my_answer_item. The layout binds no expressions: MyAnswerListFragment's
 * adapter fills the row's views itself, so this only finds them (the root in slot 0, the
 * included picture part in slot 1, the views with ids after it).
 */
public class ItemRvAppMyAnswerItemBindingImpl extends ItemRvAppMyAnswerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"part_remark_list_imgs"}, new int[]{1}, new int[]{R.layout.part_remark_list_imgs});
        sViewsWithIds = new SparseIntArray();
        int[] ids = {R.id.firstImage, R.id.secondImage, R.id.avatarImage, R.id.thirdImage, R.id.firstText,
                R.id.fourthImage, R.id.fifthImage, R.id.secondText, R.id.spacer, R.id.coverImage, R.id.thirdText,
                R.id.fourthText, R.id.fifthText, R.id.sixthText, R.id.seventhText, R.id.eighthText, R.id.ninthText, R.id.tenthText};
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 2);
    }

    public ItemRvAppMyAnswerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ItemRvAppMyAnswerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (PartRemarkListImgsBinding) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ShapeableImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (Space) bindings[10]
                , (ShapeableImageView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.remarkImgsPart);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        this.remarkImgsPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return remarkImgsPart.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 76 and 77 are answer and position, as in the all-answers row.
        if (76 == variableId) {
            setAnswer((AnswerBean) variable);
        } else if (77 == variableId) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAnswer(@Nullable AnswerBean answer) {
        this.mAnswer = answer;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
    }

    @Override
    public void executeBindings() {
        executeBindingsOn(remarkImgsPart);
    }
}
