/*
 * Fills one row of a device record list from three bound values: a DeviceRecord, a model id and a
 * current model id. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock, then updates only the
 * views whose inputs changed. The record drives the icon, the model name and the day and
 * year/month texts; the two ids decide the two line views, the day text colour and a label text.
 * The constructor calls invalidateAll, so the first pass writes every view.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DeviceRecord;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import app.storage2.DateTimeUtils;

public class ItemRvMyDeviceRecordBindingImpl extends ItemRvMyDeviceRecordBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get fixed slots 8 to 10 in the bindings
        // array, after the tagged views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idBarrierLine, 8);
        sViewsWithIds.put(R.id.idClModel, 9);
        sViewsWithIds.put(R.id.idIvArrow, 10);
    }

    public ItemRvMyDeviceRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-slot array (indices 0 to 10), which
        // the other constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRvMyDeviceRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Barrier) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[10]
            , (View) bindings[4]
            , (ShapeableImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (MediumBoldTextView) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            );
        // Clearing the tags on the bound views removes the markers that mapBindings used to find
        // them.
        this.clRoot.setTag(null);
        this.sLine.setTag(null);
        this.sivModelIcon.setTag(null);
        this.tvCurModel.setTag(null);
        this.tvDate.setTag(null);
        this.tvDay.setTag(null);
        this.tvModelName.setTag(null);
        this.vLine.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets all views no matter which
        // setters were called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x8 is the invalidate-all bit, and every mask
                // tested in executeBindings (0x9, 0xe, 0xa) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell that this layout has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (95 == variableId) {
            setDeviceRecord((DeviceRecord) variable);
        }
        else if (96 == variableId) {
            setModelId((Integer) variable);
        }
        else if (94 == variableId) {
            setCurModelId((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceRecord(@Nullable DeviceRecord ItemData) {
        this.mDeviceRecord = ItemData;
        synchronized(this) {
            // Bit 0x1 makes executeBindings reread the record's name, picture and created time;
            // the id-driven views are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setModelId(@Nullable Integer ItemPosition) {
        this.mModelId = ItemPosition;
        synchronized(this) {
            // Bit 0x2 triggers both the line visibility (mask 0xe) and the day colour and label
            // (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setCurModelId(@Nullable Integer ItemCount) {
        this.mCurModelId = ItemCount;
        synchronized(this) {
            // Bit 0x4 only reaches mask 0xe, so changing the current id alone updates the two
            // lines but not the day colour or the label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; a setter that runs during this pass sets
        // new bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceRecord deviceRecord = mDeviceRecord;
        Integer modelId = mModelId;
        Integer curModelId = mCurModelId;
        String curDeviceText = null;
        String deviceName;
        String devicePic;
        String dayText;
        String dateText;

        if ((dirtyFlags & 0x9L) != 0) {
                long createdAt;
                if (deviceRecord != null) {
                    // read deviceRecord.deviceName
                    deviceName = deviceRecord.getDeviceName();
                    // read deviceRecord.createdAt
                    createdAt = deviceRecord.getCreatedAt();
                    // read deviceRecord.devicePic
                    devicePic = deviceRecord.getDevicePic();
                } else {
                    // With no record the time falls back to 0, so the day and month texts are
                    // formatted from epoch millisecond 0 rather than left blank; name and picture
                    // become null.
                    createdAt = 0L;
                    devicePic = null;
                    deviceName = null;
                }

                // createdAt is in seconds, the formatter takes milliseconds
                long createdAtMillis = createdAt * 1000L;

                // Example: createdAt 1700000000 becomes 1700000000000 ms, and that one instant
                // gives the two-digit day for tvDay and the year/month for tvDate.
                dayText = DateTimeUtils.formatMillisWith(createdAtMillis, "dd");
                dateText = DateTimeUtils.formatMillisWith(createdAtMillis, "yyyy/MM");
        } else {
                devicePic = null;
                deviceName = null;
                dateText = null;
                dayText = null;
        }
        boolean sameAsCurrent;
        int dayTextColor;
        boolean beforeCurrent;
        if ((dirtyFlags & 0xeL) != 0) {
                // safeUnbox turns a null Integer into 0, so a missing model id counts as 0 in both
                // the zero test and the ordering test.
                int modelIdValue = ViewDataBinding.safeUnbox(modelId);
                // Equality uses the boxed values: two nulls count as equal, while one null and one
                // 0 do not, even though both unbox to 0.
                sameAsCurrent = java.util.Objects.equals(modelId, curModelId);
                int curModelIdValue = ViewDataBinding.safeUnbox(curModelId);
                if ((dirtyFlags & 0xaL) != 0) {
                    // The zero test looks only at the model id, not at the current id. Example:
                    // modelId 0 gives the green day colour and the fixed label, and any other
                    // value gives the black_6 colour and an empty label.
                    boolean isCurrentDevice = modelIdValue == 0;
                    if (isCurrentDevice) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                    }
                    dayTextColor = ViewDataBinding.getColorFromResource(tvDay, isCurrentDevice ? R.color.green_31BC63 : R.color.black_6);
                    curDeviceText = isCurrentDevice ? "(\u5f53\u524d\u767b\u5f55\u8bbe\u5907)" : "";
                } else {
                    dayTextColor = 0;
                }
                // Example: modelId 2 and curModelId 3 give sameAsCurrent false and beforeCurrent
                // true. modelId 3 against 3 gives true and false.
                beforeCurrent = modelIdValue < curModelIdValue;
        } else {
                sameAsCurrent = false;
                beforeCurrent = false;
                dayTextColor = 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // sLine gets the equality result and vLine gets the ordering result, both recomputed
            // whenever either id changes.
            CommonBindingAdapter.setVisible(this.sLine, sameAsCurrent);
            CommonBindingAdapter.setVisible(this.vLine, beforeCurrent);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The default drawable is passed to the image loader together with the picture, which
            // is null when there is no record.
            CommonBindingAdapter.loadImage(this.sivModelIcon, devicePic, AppCompatResources.getDrawable(sivModelIcon.getContext(), R.drawable.ic_model_default));
            TextViewBindingAdapter.setText(this.tvDate, dateText);
            TextViewBindingAdapter.setText(this.tvDay, dayText);
            TextViewBindingAdapter.setText(this.tvModelName, deviceName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvCurModel, curDeviceText);
            // The colour is set directly on the view, and only when the model id bit or the
            // invalidate-all bit is set, so the fallback value 0 is never written.
            this.tvDay.setTextColor(dayTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceRecord
        flag 1 (0x2L): modelId
        flag 2 (0x4L): curModelId
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
