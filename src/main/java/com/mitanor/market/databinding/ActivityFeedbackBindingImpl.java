/*
 * Concrete binding that finds the feedback layout's views and copies the view model's app info
 * into them. mDirtyFlags keeps pending work as bits: 0x1 when the appInfo ObservableField changes,
 * 0x2 when a new FeedbackVM is set and 0x4 for a full invalidation, and the mask 0x7 tests for any
 * of the three. The setters and the field-change callback only set bits and request a rebind.
 * executeBindings later takes and clears the flags under the lock, re-registers on the current
 * appInfo field, reads the AppJson and writes the logo, watermark, name, score, remark and size
 * into the views.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import app.storage2.TextFormats;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    /**
     * The layout includes no other layouts, so no include table is needed.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression get fixed slots 7–13 in the bindings
        // array; slots 0–6 are the root and the expression-bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.app_toolbar_title, 8);
        sViewsWithIds.put(R.id.app_toolbar_submit, 9);
        sViewsWithIds.put(R.id.score_layout, 10);
        sViewsWithIds.put(R.id.problem_type_rv, 11);
        sViewsWithIds.put(R.id.problem_content, 12);
        sViewsWithIds.put(R.id.pictures_choose_rv, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // value field
    public long mDirtyFlags = -1L;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, which covers slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the appInfo field. Each cast
        // takes a fixed slot: gameSummary is filled from slot 6 and gameSize from slot 5.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the mapping tags on the expression-bound views, and setRootTag then tags the root
        // so the binding can be found from it later.
        this.gameIcon.setTag(null);
        this.gameMod.setTag(null);
        this.gameName.setTag(null);
        this.gameScoreNum.setTag(null);
        this.gameSummary.setTag(null);
        this.gameSize.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 and overwrites any other pending bits; every write step tests the 0x7
                // mask, so a full refresh still follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still waiting to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the same variable id that setFeedbackVM notifies; other ids return false to show
        // the variable does not belong to this layout.
        if (72 == variableId) {
            setFeedbackVM((com.mitanor.market.viewmodel.activity.appDetail.FeedbackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackVM(@Nullable com.mitanor.market.viewmodel.activity.appDetail.FeedbackVM FeedbackVM) {
        // The field is stored before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.mFeedbackVM = FeedbackVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the bindable property are told first, and requestRebind then schedules
        // executeBindings instead of running it right away.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered on appInfo through updateRegistration(0, …) in
        // executeBindings.
        switch (localFieldId) {
                    case 0 :
                        return onChangeFeedbackVMAppInfo((ObservableField<AppJson>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFeedbackVMAppInfo(ObservableField<AppJson> FeedbackVMAppInfo, int fieldId) {
        // Only fieldId 0, a change to the whole field value, marks 0x1; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change made during this pass
            // sets new bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.activity.appDetail.FeedbackVM feedbackVM = mFeedbackVM;
        // These defaults stay when the view model, the field or the AppJson is null: the text
        // views get null, the size comes from 0 bytes and the score text is "0.0".
        String feedbackVMAppInfoLogo = null;
        boolean feedbackVMAppInfoNotNull = false;
        long feedbackVMAppInfoBytes = 0L;
        String feedbackVMAppInfoName = null;
        String feedbackVMAppInfoWatermarkUrl = null;
        ObservableField<AppJson> feedbackVMAppInfo = null;
        String feedbackVMAppInfoScoreText = null;
        String feedbackVMAppInfoRemark = null;
        AppJson feedbackVMAppInfo0 = null;
        String feedbackVMAppInfoSizeText = null;
        boolean hasWatermark = false;
        boolean gameModVisible = false;
        float feedbackVMAppInfoScore = 0f;

        if ((dirtyFlags & 0x7L) != 0) {
                if (feedbackVM != null) {
                    // read feedbackVM.appInfo
                    feedbackVMAppInfo = feedbackVM.getAppInfo();
                }
            // Moves listener slot 0 onto the field that is current now, dropping the old
            // registration; a null field leaves nothing registered.
            updateRegistration(0, feedbackVMAppInfo);


                if (feedbackVMAppInfo != null) {
                    // read feedbackVM.appInfo.get()
                    feedbackVMAppInfo0 = feedbackVMAppInfo.get();
                }

            // read feedbackVM.appInfo.get() != null
            feedbackVMAppInfoNotNull = feedbackVMAppInfo0 != null;
            // 0x10 and 0x8 exist only in the local copy and record whether app info was present
            // during this pass.
            if (feedbackVMAppInfoNotNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

                if (feedbackVMAppInfo0 != null) {
                    // read feedbackVM.appInfo.get().logo
                    feedbackVMAppInfoLogo = feedbackVMAppInfo0.getLogo();
                    // read feedbackVM.appInfo.get().bytes
                    feedbackVMAppInfoBytes = feedbackVMAppInfo0.getBytes();
                    // read feedbackVM.appInfo.get().name
                    feedbackVMAppInfoName = feedbackVMAppInfo0.getName();
                    // read feedbackVM.appInfo.get().watermarkUrl
                    feedbackVMAppInfoWatermarkUrl = feedbackVMAppInfo0.getWatermarkUrl();
                    // read feedbackVM.appInfo.get().score
                    feedbackVMAppInfoScore = feedbackVMAppInfo0.getScore();
                    // read feedbackVM.appInfo.get().remark
                    feedbackVMAppInfoRemark = feedbackVMAppInfo0.getRemark();
                }
            // Runs even when there is no app info, in which case it formats 0 bytes.
            feedbackVMAppInfoSizeText = TextFormats.formatFileSizeShort(feedbackVMAppInfoBytes);
            // Converts the float with string concatenation, so a score of 4.5f becomes "4.5" and
            // 4f becomes "4.0".
            feedbackVMAppInfoScoreText = "" + feedbackVMAppInfoScore;
        }
        // the watermark is only checked when the app info is present
        if ((dirtyFlags & 0x10L) != 0) {
            // Gives false when the URL is null or empty, so a missing URL hides the mark.
            hasWatermark = !TextUtils.isEmpty(feedbackVMAppInfoWatermarkUrl);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Without app info the mark is always hidden; for example a present AppJson with no
            // watermark URL and a missing AppJson both give false.
            gameModVisible = feedbackVMAppInfoNotNull ? hasWatermark : false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any dirty bit rewrites every bound view at once; the icon_default drawable goes to
            // loadImage together with the logo URL.
            CommonBindingAdapter.loadImage(this.gameIcon, feedbackVMAppInfoLogo, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.gameMod, gameModVisible);
            // The watermark URL is handed to loadImage whatever the visibility set just above.
            CommonBindingAdapter.loadImage(this.gameMod, feedbackVMAppInfoWatermarkUrl, null);
            TextViewBindingAdapter.setText(this.gameName, feedbackVMAppInfoName);
            TextViewBindingAdapter.setText(this.gameScoreNum, feedbackVMAppInfoScoreText);
            TextViewBindingAdapter.setText(this.gameSummary, feedbackVMAppInfoRemark);
            TextViewBindingAdapter.setText(this.gameSize, feedbackVMAppInfoSizeText);
        }
    }
}
