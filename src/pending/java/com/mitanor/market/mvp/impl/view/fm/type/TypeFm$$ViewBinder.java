/*
 * Binds the 25 views of TypeFm: the type list container, plus eight text views, eight icon views
 * and eight layout views for the hot-label slots. Each view is found by its id in the given source
 * and cast to its field's type. unbind sets every one of those fields back to null, so the
 * fragment holds no views after ButterKnife.unbind. Adding or removing a @Bind field in TypeFm
 * needs the same change in both methods here.
 */
package com.mitanor.market.mvp.impl.view.fm.type;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class TypeFm$$ViewBinder<T extends TypeFm> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root view that TypeFm passes to ButterKnife.bind in onViewCreated.
   */
  @Override
  public void bind(final ButterKnife.Finder finder,final T target,Object source){
    // findRequiredView fails with the given field description when the id is missing from the
    // layout. castView fails when the view is not of the field's type, so a layout mismatch shows
    // up at bind time.
    View view;
    // The container that TypeFm fills with one item view and one spacer per cached type.
    view = finder.findRequiredView(source,R.id.type_list_layout,"field 'typeListLayout'");
    target.typeListLayout = finder.castView(view,R.id.type_list_layout,"field 'typeListLayout'");
    // The ids are spelled lable_text_1 to lable_text_8 while the fields are labelText1 to
    // labelText8. The ids must match the layout resources exactly as written.
    view = finder.findRequiredView(source,R.id.lable_text_1,"field 'labelText1'");
    target.labelText1 = finder.castView(view,R.id.lable_text_1,"field 'labelText1'");
    view = finder.findRequiredView(source,R.id.lable_text_2,"field 'labelText2'");
    target.labelText2 = finder.castView(view,R.id.lable_text_2,"field 'labelText2'");
    view = finder.findRequiredView(source,R.id.lable_text_3,"field 'labelText3'");
    target.labelText3 = finder.castView(view,R.id.lable_text_3,"field 'labelText3'");
    view = finder.findRequiredView(source,R.id.lable_text_4,"field 'labelText4'");
    target.labelText4 = finder.castView(view,R.id.lable_text_4,"field 'labelText4'");
    view = finder.findRequiredView(source,R.id.lable_text_5,"field 'labelText5'");
    target.labelText5 = finder.castView(view,R.id.lable_text_5,"field 'labelText5'");
    view = finder.findRequiredView(source,R.id.lable_text_6,"field 'labelText6'");
    target.labelText6 = finder.castView(view,R.id.lable_text_6,"field 'labelText6'");
    view = finder.findRequiredView(source,R.id.lable_text_7,"field 'labelText7'");
    target.labelText7 = finder.castView(view,R.id.lable_text_7,"field 'labelText7'");
    view = finder.findRequiredView(source,R.id.lable_text_8,"field 'labelText8'");
    target.labelText8 = finder.castView(view,R.id.lable_text_8,"field 'labelText8'");
    // Icon slots 1 to 8 follow, in the same order TypeFm uses for its icon array.
    view = finder.findRequiredView(source,R.id.label_icon_1,"field 'labelIcon1'");
    target.labelIcon1 = finder.castView(view,R.id.label_icon_1,"field 'labelIcon1'");
    view = finder.findRequiredView(source,R.id.label_icon_2,"field 'labelIcon2'");
    target.labelIcon2 = finder.castView(view,R.id.label_icon_2,"field 'labelIcon2'");
    view = finder.findRequiredView(source,R.id.label_icon_3,"field 'labelIcon3'");
    target.labelIcon3 = finder.castView(view,R.id.label_icon_3,"field 'labelIcon3'");
    view = finder.findRequiredView(source,R.id.label_icon_4,"field 'labelIcon4'");
    target.labelIcon4 = finder.castView(view,R.id.label_icon_4,"field 'labelIcon4'");
    view = finder.findRequiredView(source,R.id.label_icon_5,"field 'labelIcon5'");
    target.labelIcon5 = finder.castView(view,R.id.label_icon_5,"field 'labelIcon5'");
    view = finder.findRequiredView(source,R.id.label_icon_6,"field 'labelIcon6'");
    target.labelIcon6 = finder.castView(view,R.id.label_icon_6,"field 'labelIcon6'");
    view = finder.findRequiredView(source,R.id.label_icon_7,"field 'labelIcon7'");
    target.labelIcon7 = finder.castView(view,R.id.label_icon_7,"field 'labelIcon7'");
    view = finder.findRequiredView(source,R.id.label_icon_8,"field 'labelIcon8'");
    target.labelIcon8 = finder.castView(view,R.id.label_icon_8,"field 'labelIcon8'");
    // Layout slots 1 to 8 are the containers that TypeFm gives click listeners and padding.
    view = finder.findRequiredView(source,R.id.label_layout_1,"field 'labelLayout1'");
    target.labelLayout1 = finder.castView(view,R.id.label_layout_1,"field 'labelLayout1'");
    view = finder.findRequiredView(source,R.id.label_layout_2,"field 'labelLayout2'");
    target.labelLayout2 = finder.castView(view,R.id.label_layout_2,"field 'labelLayout2'");
    view = finder.findRequiredView(source,R.id.label_layout_3,"field 'labelLayout3'");
    target.labelLayout3 = finder.castView(view,R.id.label_layout_3,"field 'labelLayout3'");
    view = finder.findRequiredView(source,R.id.label_layout_4,"field 'labelLayout4'");
    target.labelLayout4 = finder.castView(view,R.id.label_layout_4,"field 'labelLayout4'");
    view = finder.findRequiredView(source,R.id.label_layout_5,"field 'labelLayout5'");
    target.labelLayout5 = finder.castView(view,R.id.label_layout_5,"field 'labelLayout5'");
    view = finder.findRequiredView(source,R.id.label_layout_6,"field 'labelLayout6'");
    target.labelLayout6 = finder.castView(view,R.id.label_layout_6,"field 'labelLayout6'");
    view = finder.findRequiredView(source,R.id.label_layout_7,"field 'labelLayout7'");
    target.labelLayout7 = finder.castView(view,R.id.label_layout_7,"field 'labelLayout7'");
    view = finder.findRequiredView(source,R.id.label_layout_8,"field 'labelLayout8'");
    target.labelLayout8 = finder.castView(view,R.id.label_layout_8,"field 'labelLayout8'");
  }
  @Override
  public void unbind(T target){
    // Clears each field assigned in bind, in the same order: container, texts, icons, layouts.
    target.typeListLayout = null;
    target.labelText1 = null;
    target.labelText2 = null;
    target.labelText3 = null;
    target.labelText4 = null;
    target.labelText5 = null;
    target.labelText6 = null;
    target.labelText7 = null;
    target.labelText8 = null;
    target.labelIcon1 = null;
    target.labelIcon2 = null;
    target.labelIcon3 = null;
    target.labelIcon4 = null;
    target.labelIcon5 = null;
    target.labelIcon6 = null;
    target.labelIcon7 = null;
    target.labelIcon8 = null;
    target.labelLayout1 = null;
    target.labelLayout2 = null;
    target.labelLayout3 = null;
    target.labelLayout4 = null;
    target.labelLayout5 = null;
    target.labelLayout6 = null;
    target.labelLayout7 = null;
    target.labelLayout8 = null;
  }
}
