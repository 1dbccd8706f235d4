/*
 * Binds an app detail screen's view tree to an AppDetailVM. The constructors take the views from a
 * 98-slot array built from the layout, and executeBindings pushes the view model's detail record
 * and two boolean flags into texts and visibilities. Changes reach the screen through bits in
 * mDirtyFlags: setAppDetailVm, invalidateAll and the onChange handlers set bits under the object
 * lock and request a rebind, and executeBindings snapshots and clears them before reading. Each
 * observable read is registered under a local id from 1 to 3, so its later changes come back
 * through onFieldChange. The two included bindings, versionInfo and infoSection, share this
 * binding's lifecycle owner, invalidation and pending checks, and they are executed at the end of
 * each pass.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.BR;
import com.mitanor.market.repository.entry.AppActivities;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppQQGroup;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.GuidelineInfo;
import com.mitanor.market.repository.entry.VipTableJson;
import com.mitanor.market.viewmodel.fragment.appDetail.AppDetailVM;

import java.util.List;

import binding.CommonBindingAdapter;

/**
 * Holds the concrete view references and binding logic behind FragmentAppDetailBinding. The
 * superclass receives most views as constructor arguments. The layout roots and groups whose
 * visibility is bound here stay in the mboundView fields below.
 */
public class FragmentAppDetailBindingImpl extends FragmentAppDetailBinding {

    /**
     * Tells mapBindings which slots hold included layouts, so a binding object is stored in those
     * slots instead of a plain view; it is filled once in the static block.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that mapBindings finds by id rather than by a binding
     * tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 98 bound view slots. Slot 34 hosts the included version layout, whose binding
        // goes in slot 38.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(98);
        // Slot 84 is the info rows included in the scrolling column, slot 97 (infoSection).
        sIncludes.setIncludes(97,
                new String[]{"include_app_detail_info"},
                new int[]{84},
                new int[]{com.mitanor.market.R.layout.include_app_detail_info});
        // Slot 34 is also the LinearLayout kept in mboundView34. The constructor casts slot 38 to
        // LayoutAppVersionInformationBinding and registers it with setContainedBinding.
        sIncludes.setIncludes(34,
                new String[]{"layout_app_version_information"},
                new int[]{38},
                new int[]{com.mitanor.market.R.layout.layout_app_version_information});
        // Slots given here must stay below 98, the array size passed to mapBindings, and must not
        // collide with the tagged slots 0 to 37 or the include slots 38 and 84.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 39 to 83 run in order without gaps, and the superclass constructor call reads the
        // same indices, so renumbering an entry here means changing the matching cast there as
        // well.
        sViewsWithIds.put(com.mitanor.market.R.id.idOfficialTrendTitle, 39);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvOfficialMore, 40);
        sViewsWithIds.put(com.mitanor.market.R.id.idListGuide, 41);
        sViewsWithIds.put(com.mitanor.market.R.id.idListActivittie, 42);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvActivityEnd, 43);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvChatDesc, 44);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvChatEnd, 45);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvGift, 46);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvGiftMid, 47);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvGiftEnd, 48);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvPaymentDesc, 49);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvPaymentDescMid, 50);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvPaymentEnd, 51);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvHelpDesc, 52);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvVideoCourse, 53);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvOtherVer, 54);
        sViewsWithIds.put(com.mitanor.market.R.id.idBarrier, 55);
        sViewsWithIds.put(com.mitanor.market.R.id.app_detail_info_warn_title, 56);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppDetailInfoRedact, 57);
        // Slot 58 holds a WebView, and the constructor casts it as android.webkit.WebView; a cast
        // type must always match the view the layout declares for that id, or construction fails.
        sViewsWithIds.put(com.mitanor.market.R.id.idWvAppDetailInfoRedact, 58);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvHint, 59);
        sViewsWithIds.put(com.mitanor.market.R.id.idClAppDesc, 60);
        sViewsWithIds.put(com.mitanor.market.R.id.idAppDesTitle, 61);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppDescMore, 62);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvAppLable, 63);
        sViewsWithIds.put(com.mitanor.market.R.id.idListGallery, 64);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvUpdateDescTitle, 65);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvDescMore, 66);
        sViewsWithIds.put(com.mitanor.market.R.id.app_detail_info_rebate_title, 67);
        sViewsWithIds.put(com.mitanor.market.R.id.app_vip_title, 68);
        sViewsWithIds.put(com.mitanor.market.R.id.app_vip_rv, 69);
        sViewsWithIds.put(com.mitanor.market.R.id.idQuestCL, 70);
        sViewsWithIds.put(com.mitanor.market.R.id.idQuestionTitle, 71);
        sViewsWithIds.put(com.mitanor.market.R.id.idQuestionMore, 72);
        sViewsWithIds.put(com.mitanor.market.R.id.idQuestionHit, 73);
        sViewsWithIds.put(com.mitanor.market.R.id.idQuestionBtn, 74);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvQuestion, 75);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvOtherVersiontitle, 76);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvOtherVersionMore, 77);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvOtherVer, 78);
        sViewsWithIds.put(com.mitanor.market.R.id.app_detail_company_rv, 79);
        sViewsWithIds.put(com.mitanor.market.R.id.idRelatedCollectionTitle, 80);
        sViewsWithIds.put(com.mitanor.market.R.id.idRelatedCollectionMore, 81);
        sViewsWithIds.put(com.mitanor.market.R.id.app_related_collection_rv, 82);
        sViewsWithIds.put(com.mitanor.market.R.id.app_detail_similar_rv, 83);
        // The views AppDetailFragment uses that the first list does not hold take slots 85 to 96.
        sViewsWithIds.put(com.mitanor.market.R.id.idTvActivityTitle, 85);
        sViewsWithIds.put(com.mitanor.market.R.id.adBannerButton, 86);
        sViewsWithIds.put(com.mitanor.market.R.id.adBannerLayout, 87);
        sViewsWithIds.put(com.mitanor.market.R.id.adGameRecycler, 88);
        sViewsWithIds.put(com.mitanor.market.R.id.bottomLayout, 89);
        sViewsWithIds.put(com.mitanor.market.R.id.companyTitle, 90);
        sViewsWithIds.put(com.mitanor.market.R.id.disclaimerText, 91);
        sViewsWithIds.put(com.mitanor.market.R.id.googleText, 92);
        sViewsWithIds.put(com.mitanor.market.R.id.networkAccelText, 93);
        sViewsWithIds.put(com.mitanor.market.R.id.recommendMore, 94);
        sViewsWithIds.put(com.mitanor.market.R.id.recommendTitle, 95);
        sViewsWithIds.put(com.mitanor.market.R.id.shareView, 96);
    }

    /**
     * Root LinearLayout from slot 0; no expression in executeBindings touches it, but its tag is
     * cleared like those of the other tagged views.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Shown only when the detail's gameNewTop list has at least one entry.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Shown unless the QQ group value, the notices and the cards are all absent; the rule is
     * computed near the end of executeBindings.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Shown only when notOnlineTitle and notOnlineDesc are both non-empty.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView22;
    /**
     * Shown when warn is non-empty or, as a fallback, when warnHtml is non-empty.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView25;
    /**
     * Group shown only when the notices list is non-null and non-empty.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView3;
    /**
     * Shown when btVipTip is non-empty before trimming.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView30;
    /**
     * Shown when btVipTable has at least one entry.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView32;
    /**
     * Hosts the included version layout; executeBindings never sets its visibility.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView34;
    /**
     * Shown when companyApps has at least one entry.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView35;
    /**
     * Shown when the collection list has at least one entry.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView36;
    /**
     * Shown when recommendApps has at least one entry.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView37;
    /**
     * Group shown when the QQ group exists and its value is non-empty.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView4;
    /**
     * Group shown only when the type is not 11 and cardNum is above zero.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView5;
    /**
     * Group shown when paymentUrl is non-empty.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView6;
    /* dirty flags:
        0x1L: versionInfo
        0x2L: appDetailVm accel visibility
        0x4L: appDetailVm detail info field
        0x8L: appDetailVm clicker visibility
        0x10L: appDetailVm
        0x20L: invalidate all
    */
    public long mDirtyFlags = -1L;

    /**
     * Builds the 98-slot view array from the inflated root using the include and id tables, then
     * delegates. That array is the only source of view references for the second constructor.
     */
    public FragmentAppDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 98, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type for the superclass; the argument 4 is the number of local
     * observable ids and matches cases 0 to 3 in onFieldChange. The constructor then clears the
     * binding tags, registers the two included bindings as children, captures the views kept in
     * this class and tags the root. Last, it calls invalidateAll so the first executeBindings
     * reads every value. A cast type that does not match the layout's view makes construction fail
     * with a ClassCastException.
     */
    public FragmentAppDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (androidx.recyclerview.widget.RecyclerView) bindings[79]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[67]
                , (android.widget.TextView) bindings[56]
                , (androidx.recyclerview.widget.RecyclerView) bindings[83]
                , (androidx.recyclerview.widget.RecyclerView) bindings[82]
                , (androidx.recyclerview.widget.RecyclerView) bindings[69]
                , (android.widget.TextView) bindings[68]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[27]
                , (androidx.constraintlayout.widget.Barrier) bindings[55]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[42]
                , (androidx.recyclerview.widget.RecyclerView) bindings[64]
                , (androidx.recyclerview.widget.RecyclerView) bindings[41]
                , (android.widget.TextView) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
                , (android.widget.TextView) bindings[74]
                , (android.widget.TextView) bindings[73]
                , (android.widget.TextView) bindings[72]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[81]
                , (android.widget.TextView) bindings[80]
                , (androidx.recyclerview.widget.RecyclerView) bindings[63]
                , (androidx.recyclerview.widget.RecyclerView) bindings[78]
                , (androidx.recyclerview.widget.RecyclerView) bindings[75]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[77]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[65]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (com.mitanor.market.databinding.LayoutAppVersionInformationBinding) bindings[38]
                , (android.webkit.WebView) bindings[58]
                , (com.mitanor.market.databinding.IncludeAppDetailInfoBinding) bindings[84]
                , (android.widget.TextView) bindings[85]
                , (androidx.recyclerview.widget.RecyclerView) bindings[42]
                , (android.widget.TextView) bindings[86]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[87]
                , (androidx.recyclerview.widget.RecyclerView) bindings[88]
                , (android.widget.TextView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[61]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[89]
                , (android.widget.TextView) bindings[81]
                , (androidx.recyclerview.widget.RecyclerView) bindings[82]
                , (android.widget.TextView) bindings[80]
                , (androidx.recyclerview.widget.RecyclerView) bindings[79]
                , (android.widget.TextView) bindings[90]
                , (android.widget.TextView) bindings[91]
                , (androidx.recyclerview.widget.RecyclerView) bindings[64]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[92]
                , (android.widget.TextView) bindings[40]
                , (androidx.recyclerview.widget.RecyclerView) bindings[41]
                , (androidx.recyclerview.widget.RecyclerView) bindings[63]
                , (android.widget.TextView) bindings[93]
                , (android.widget.TextView) bindings[74]
                , (android.widget.TextView) bindings[73]
                , (androidx.recyclerview.widget.RecyclerView) bindings[78]
                , (android.widget.TextView) bindings[77]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[72]
                , (androidx.recyclerview.widget.RecyclerView) bindings[75]
                , (android.widget.TextView) bindings[94]
                , (androidx.recyclerview.widget.RecyclerView) bindings[83]
                , (android.widget.TextView) bindings[95]
                , (android.widget.TextView) bindings[96]
                , (android.widget.TextView) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[65]
                , (android.widget.TextView) bindings[53]
                , (androidx.recyclerview.widget.RecyclerView) bindings[69]
                , (android.widget.TextView) bindings[57]
        );
        // Clears the tags that mapBindings used to find the bound views, so those lookup values do
        // not remain on the views.
        this.textTitle.setTag(null);
        this.textUpdate.setTag(null);
        this.layoutInfo.setTag(null);
        this.layoutRating.setTag(null);
        this.layoutPermissions.setTag(null);
        this.layoutDevelopers.setTag(null);
        this.groupExtra.setTag(null);
        this.textDetailB.setTag(null);
        this.textDetailC.setTag(null);
        this.textDetailF.setTag(null);
        this.textDetailG.setTag(null);
        this.textDetailI.setTag(null);
        this.textExtra1.setTag(null);
        this.textExtra2.setTag(null);
        this.textExtra7.setTag(null);
        this.textExtra8.setTag(null);
        this.textExtra11.setTag(null);
        this.textExtra12.setTag(null);
        this.textExtra20.setTag(null);
        this.textExtra21.setTag(null);
        this.textExtra22.setTag(null);
        this.textFooterC.setTag(null);
        this.textFooterD.setTag(null);
        // Registering the included bindings as children links them to this parent binding, so
        // their rebind requests go through it.
        setContainedBinding(this.versionInfo);
        setContainedBinding(this.infoSection);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding as the root view's tag, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // Replaces the initial all-ones value with 0x20 alone and schedules the first pass. 0x20
        // lies inside every mask that gates a group of views, so all views are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        versionInfo.invalidateAll();
        infoSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (versionInfo.hasPendingBindings()) {
            return true;
        }
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (52 == variableId) {
            setAppDetailVm((AppDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppDetailVm(@Nullable AppDetailVM AppDetailVm) {
        this.mAppDetailVm = AppDetailVm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        versionInfo.setLifecycleOwner(lifecycleOwner);
        infoSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVersionInfo((com.mitanor.market.databinding.LayoutAppVersionInformationBinding) object, fieldId);
            case 1:
                return onChangeToggleFirst((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeDetailInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppDetailInfo>) object, fieldId);
            case 3:
                return onChangeToggleSecond((androidx.databinding.ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets 0x1 only for a whole-object change (BR._all); a single-property change returns false
     * and leaves the flags alone. 0x1 lies outside the 0x3e mask, so a pass caused only by it
     * updates none of this binding's own views and only re-executes the includes.
     */
    public final boolean onChangeVersionInfo(com.mitanor.market.databinding.LayoutAppVersionInformationBinding VersionInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2 on a BR._all change, which is what ObservableBoolean.set sends. 0x2 drives the four
     * views bound to accelVisible and the combined visibility of layoutInfo and groupExtra.
     */
    public final boolean onChangeToggleFirst(androidx.databinding.ObservableBoolean ToggleFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4 when the detail field's value is replaced. 0x4 lies in the 0x34 mask, so the next
     * pass rereads every AppDetailInfo property and rebinds all detail texts and sections. Only
     * replacing the field's value reaches this handler, because the AppDetailInfo object itself is
     * not registered.
     */
    public final boolean onChangeDetailInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppDetailInfo> DetailInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8 on a BR._all change from hasGoogle. 0x8 lies in the 0x38 mask for textExtra1 and
     * textExtra2 and in 0x3e for the combined visibilities, but not in 0x34, so detail texts are
     * left alone.
     */
    public final boolean onChangeToggleSecond(androidx.databinding.ObservableBoolean ToggleSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppDetailVM appDetailVm = mAppDetailVm;
        // 0x3e covers every input bit except 0x1, so a pass caused only by versionInfo skips all
        // view-model reads and falls to the defaults in the outer else branch.
        long vmFlags = dirtyFlags & 0x3eL;
        boolean accelHidden;
        AppQQGroup qqGroup;
        boolean notGoogle;
        int type;
        int noticesNull;
        int qqGroupNull;
        int typeNot11;
        boolean hasNotOnlineTitle;
        boolean hasWarn;
        boolean hasUpdateDes;
        boolean hasSameApps;
        boolean hasPaymentUrl;
        boolean hasRecommendApps;
        boolean hasBtVipTable;
        String notOnlineDesc;
        String btVipTipTrimmed;
        boolean hasCollection;
        String content;
        boolean hasCompanyApps;
        boolean hasGameNewTop;
        boolean hasBtVipTip;
        ObservableBoolean clickerField;
        List<AppActivities> notices;
        String notOnlineTitle;
        String updateDesText;
        ObservableField detailInfoField;
        boolean isGoogle;
        AppDetailInfo info;
        boolean vpn;
        boolean accelVisible;
        boolean clickerVisible;
        if (vmFlags != 0L) {
            ObservableBoolean accelField;
            // hasSpeed is read and registered under id 1 on each such pass, so the listener
            // follows the current view model's field. With a null view model the registration is
            // dropped and accelVisible falls back to false.
            if (appDetailVm != null) {
                accelField = appDetailVm.getHasSpeed();
            } else {
                accelField = null;
            }
            updateRegistration(1, accelField);
            if (accelField != null) {
                accelVisible = accelField.get();
            } else {
                accelVisible = false;
            }
            if (vmFlags != 0L) {
                // Records the speed branch: 0x20000000 when visible, 0x10000000 when hidden. The
                // hidden marker later lets the pass read hasGoogle to decide clickerHidden.
                dirtyFlags |= accelVisible ? 536870912L : 268435456L;
            }
            accelHidden = !accelVisible;
            if ((dirtyFlags & 0x3eL) != 0L) {
                if (accelHidden) {
                    // 0x800 marks speed as hidden, so clickerHidden is computed only then; with
                    // speed visible it stays false.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 0x34 means the detail field, the view model or everything changed, and only then are
            // the AppDetailInfo properties reread. A change to hasSpeed or hasGoogle alone keeps
            // the defaults from the else branch, and the detail views are not rebound in that pass
            // either.
            if ((dirtyFlags & 0x34L) != 0L) {
                // read appDetailVm.toggleFirst.get()
                if (appDetailVm != null) {
                    detailInfoField = appDetailVm.getAppDetail();
                } else {
                    detailInfoField = null;
                }
                // Registers the field under id 2, so replacing its value later calls
                // onChangeDetailInfo.
                updateRegistration(2, detailInfoField);
                if (detailInfoField != null) {
                    info = (AppDetailInfo) detailInfoField.get();
                } else {
                    info = null;
                }
                List<AppJson> companyApps;
                List<VipTableJson> btVipTable;
                String warn;
                String btVipTip;
                List<GuidelineInfo> gameNewTop;
                String paymentUrl;
                List<AppJson> recommendApps;
                List<AppJson> sameApps;
                List<CollectionInfo> collection;
                String updateDes;
                if (info != null) {
                    notOnlineTitle = info.getNotOnlineTitle();
                    companyApps = info.getCompanyApps();
                    btVipTable = info.getBtVipTable();
                    warn = info.getWarn();
                    notOnlineDesc = info.getNotOnlineDesc();
                    notices = info.getNotices();
                    btVipTip = info.getBtVipTip();
                    content = info.getContent();
                    gameNewTop = info.getGameNewTop();
                    qqGroup = info.getQqGroup();
                    paymentUrl = info.getPaymentUrl();
                    vpn = info.isVpn();
                    notGoogle = info.isNotGoogle();
                    recommendApps = info.getRecommendApps();
                    type = info.getType();
                    updateDes = info.getUpdateDes();
                    sameApps = info.getSameApps();
                    collection = info.getCollection();
                } else {
                    notOnlineTitle = null;
                    companyApps = null;
                    btVipTable = null;
                    warn = null;
                    notOnlineDesc = null;
                    notices = null;
                    btVipTip = null;
                    content = null;
                    gameNewTop = null;
                    qqGroup = null;
                    paymentUrl = null;
                    recommendApps = null;
                    updateDes = null;
                    sameApps = null;
                    collection = null;
                    type = 0;
                    vpn = false;
                    notGoogle = false;
                }
                // TextUtils.isEmpty treats null and a zero-length string alike, so either counts
                // as absent, while a string of only spaces counts as present.
                boolean notOnlineTitleEmpty = TextUtils.isEmpty(notOnlineTitle);
                boolean warnEmpty = TextUtils.isEmpty(warn);
                if (notices == null) {
                    noticesNull = 1;
                } else {
                    noticesNull = 0;
                }
                boolean btVipTipEmpty = TextUtils.isEmpty(btVipTip);
                if (qqGroup == null) {
                    qqGroupNull = 1;
                } else {
                    qqGroupNull = 0;
                }
                boolean paymentUrlEmpty = TextUtils.isEmpty(paymentUrl);
                // isGoogle is true whenever notGoogle is false, including when no detail is
                // loaded, so textExtra7 and textExtra8 show in that case.
                isGoogle = !notGoogle;
                // Type 11 is the one value singled out: further down it suppresses the modify flag
                // and the card count.
                if (type != 11) {
                    typeNot11 = 1;
                } else {
                    typeNot11 = 0;
                }
                boolean updateDesEmpty = TextUtils.isEmpty(updateDes);
                // 0x80000000 marks the notices list as null and 0x40000000 as present; only the
                // present branch goes on to check the list's size.
                if ((dirtyFlags & 0x200034L) != 0L) {
                    if (noticesNull != 0) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // 0x8000000 marks a null qqGroup; 0x4000000 marks a present one whose value is
                // checked later.
                if ((dirtyFlags & 0x34L) != 0L) {
                    if (qqGroupNull != 0) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // For type 11 the markers 0x100 and 0x400000 are set, and isModify and getCardNum
                // are never read; any other type sets 0x200 and 0x800000, which request both
                // reads.
                if ((dirtyFlags & 0x34L) != 0L) {
                    if (typeNot11 != 0) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400000L;
                    }
                }
                // A null list counts as size 0, so each has flag below is false for null and empty
                // lists alike.
                int companyAppsSize = companyApps != null ? companyApps.size() : 0;
                int btVipTableSize = btVipTable != null ? btVipTable.size() : 0;
                // Only the displayed text is trimmed, and hasBtVipTip is decided on the untrimmed
                // value. A tip of three spaces therefore sets hasBtVipTip true while textTitle
                // receives an empty string.
                if (btVipTip != null) {
                    btVipTipTrimmed = btVipTip.trim();
                } else {
                    btVipTipTrimmed = null;
                }
                int gameNewTopSize = gameNewTop != null ? gameNewTop.size() : 0;
                int recommendAppsSize;
                if (recommendApps != null) {
                    recommendAppsSize = recommendApps.size();
                } else {
                    recommendAppsSize = 0;
                }
                if (updateDes != null) {
                    // replaceAll takes a regular expression and replaces non-overlapping pairs
                    // from the left, so a\n\n\nb becomes a\n\nb and four newlines become two; runs
                    // of blank lines shrink but are not removed.
                    updateDesText = updateDes.replaceAll("\n\n", "\n");
                } else {
                    updateDesText = null;
                }
                int sameAppsSize = sameApps != null ? sameApps.size() : 0;
                int collectionSize = collection != null ? collection.size() : 0;
                hasNotOnlineTitle = !notOnlineTitleEmpty;
                hasWarn = !warnEmpty;
                hasBtVipTip = !btVipTipEmpty;
                hasPaymentUrl = !paymentUrlEmpty;
                hasUpdateDes = !updateDesEmpty;
                if (companyAppsSize > 0) {
                    hasCompanyApps = true;
                } else {
                    hasCompanyApps = false;
                }
                if (btVipTableSize > 0) {
                    hasBtVipTable = true;
                } else {
                    hasBtVipTable = false;
                }
                if (gameNewTopSize > 0) {
                    hasGameNewTop = true;
                } else {
                    hasGameNewTop = false;
                }
                if (recommendAppsSize > 0) {
                    hasRecommendApps = true;
                } else {
                    hasRecommendApps = false;
                }
                hasSameApps = sameAppsSize > 0;
                if (collectionSize > 0) {
                    hasCollection = true;
                } else {
                    hasCollection = false;
                }
                // 0x20000 asks for notOnlineDesc to be checked; 0x10000 skips that check, since
                // the description only shows under a title.
                if ((dirtyFlags & 0x34L) != 0L) {
                    if (hasNotOnlineTitle) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // 0x20000000000 when warn has text; otherwise 0x10000000000 asks for warnHtml to
                // be checked as a fallback.
                if ((dirtyFlags & 0x34L) != 0L) {
                    if (hasWarn) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                // The detail did not change, so the locals take neutral defaults. None of them
                // reach the views, because the detail group of setters is gated by the same 0x34
                // mask.
                updateDesText = null;
                detailInfoField = null;
                info = null;
                notOnlineTitle = null;
                notOnlineDesc = null;
                notices = null;
                btVipTipTrimmed = null;
                content = null;
                qqGroup = null;
                typeNot11 = 0;
                hasUpdateDes = false;
                type = 0;
                hasSameApps = false;
                hasCollection = false;
                hasCompanyApps = false;
                hasBtVipTable = false;
                hasWarn = false;
                hasGameNewTop = false;
                hasPaymentUrl = false;
                vpn = false;
                notGoogle = false;
                hasRecommendApps = false;
                hasNotOnlineTitle = false;
                hasBtVipTip = false;
                noticesNull = 0;
                qqGroupNull = 0;
                isGoogle = false;
            }
            // 0x38 covers a hasGoogle change, a new view model or a full invalidate; the field is
            // registered under id 3.
            if ((dirtyFlags & 0x38L) != 0L) {
                // read appDetailVm.clickerVisible.get()
                if (appDetailVm != null) {
                    clickerField = appDetailVm.getHasGoogle();
                } else {
                    clickerField = null;
                }
                updateRegistration(3, clickerField);
                if (clickerField != null) {
                    clickerVisible = clickerField.get();
                } else {
                    clickerVisible = false;
                }
            } else {
                clickerVisible = false;
                clickerField = null;
            }
        } else {
            // No view-model input changed, only versionInfo. Every local takes a default, no view
            // of this binding is set, and only the included bindings are executed.
            notOnlineTitle = null;
            updateDesText = null;
            btVipTipTrimmed = null;
            content = null;
            info = null;
            clickerField = null;
            notOnlineDesc = null;
            detailInfoField = null;
            notices = null;
            qqGroup = null;
            hasGameNewTop = false;
            typeNot11 = 0;
            hasUpdateDes = false;
            accelVisible = false;
            accelHidden = false;
            hasBtVipTip = false;
            type = 0;
            hasSameApps = false;
            clickerVisible = false;
            hasWarn = false;
            hasCollection = false;
            hasCompanyApps = false;
            hasBtVipTable = false;
            vpn = false;
            notGoogle = false;
            hasNotOnlineTitle = false;
            noticesNull = 0;
            qqGroupNull = 0;
            isGoogle = false;
            hasPaymentUrl = false;
            hasRecommendApps = false;
        }
        int cardNum;
        boolean noNotices;
        boolean clickerHidden;
        boolean hasCards;
        boolean hasWarnHtml;
        boolean modify;
        // Runs when any of six markers needs a second read: type not 11 (0x200, 0x800000), speed
        // hidden (0x800, 0x10000000), notices present (0x40000000) or warn empty (0x10000000000).
        if ((dirtyFlags & 0x10050800a00L) != 0L) {
            if ((dirtyFlags & 0x10040800200L) != 0L) {
                // The field is fetched and registered again from the view model, which keeps id 2
                // bound to the current view model's field.
                detailInfoField = appDetailVm != null ? appDetailVm.getAppDetail() : detailInfoField;
                updateRegistration(2, detailInfoField);
                if (detailInfoField != null) {
                    info = (AppDetailInfo) detailInfoField.get();
                }
                // warnHtml is checked only when warn is empty; a non-empty warn forces hasWarnHtml
                // to true further down.
                if ((dirtyFlags & 0x10000000000L) != 0L) {
                    hasWarnHtml = !TextUtils.isEmpty(info != null ? info.getWarnHtml() : null);
                } else {
                    hasWarnHtml = false;
                }
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    if (info != null) {
                        notices = info.getNotices();
                    }
                    // A non-null empty list counts as no notices; a null list sets noNotices
                    // later, in the 0x34 block.
                    if ((notices != null ? notices.size() : 0) == 0) {
                        noNotices = true;
                    } else {
                        noNotices = false;
                    }
                } else {
                    noNotices = false;
                }
                // isModify is read only for types other than 11 and only when a detail is present;
                // otherwise modify is false.
                modify = (dirtyFlags & 0x200L) != 0L && info != null ? info.isModify() : false;
                // The card count is read only for types other than 11. A negative count acts like
                // zero, since only counts above zero set hasCards.
                if ((dirtyFlags & 0x800000L) != 0L) {
                    if (info != null) {
                        cardNum = info.getCardNum();
                    } else {
                        cardNum = 0;
                    }
                    if (cardNum > 0) {
                        hasCards = true;
                    } else {
                        hasCards = false;
                    }
                } else {
                    cardNum = 0;
                    hasCards = false;
                }
            } else {
                hasWarnHtml = false;
                noNotices = false;
                modify = false;
                cardNum = 0;
                hasCards = false;
            }
            // Reached when speed is hidden. clickerHidden is then the inverse of hasGoogle, so it
            // is true only when both flags are false.
            if ((dirtyFlags & 0x10000800L) != 0L) {
                if (appDetailVm != null) {
                    clickerField = appDetailVm.getHasGoogle();
                }
                updateRegistration(3, clickerField);
                if (clickerField != null) {
                    clickerVisible = clickerField.get();
                }
                if ((dirtyFlags & 0x800L) != 0L) {
                    clickerHidden = !clickerVisible;
                } else {
                    clickerHidden = false;
                }
            } else {
                clickerHidden = false;
            }
        } else {
            clickerHidden = false;
            modify = false;
            noNotices = false;
            cardNum = 0;
            hasCards = false;
            hasWarnHtml = false;
        }
        // The description counts only under a present title: title "x" with desc "" hides
        // mboundView22, and so does desc "y" with an empty title.
        boolean hasNotOnlineDesc = (dirtyFlags & 0x20000L) != 0L ? !TextUtils.isEmpty(notOnlineDesc) : false;
        boolean qqValueEmpty;
        // The QQ value is checked only for a non-null group; a null group makes qqValueEmpty true
        // in the block below.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            qqValueEmpty = TextUtils.isEmpty(qqGroup != null ? qqGroup.getValue() : null);
        } else {
            qqValueEmpty = false;
        }
        long detailFlags = dirtyFlags & 0x34L;
        boolean hasNotices;
        boolean hasQqValue;
        if (detailFlags != 0L) {
            // These overrides settle each detail flag from the earlier markers. Type 11 clears
            // modify and hasCards, a missing title clears the description, a null group or null
            // notices count as empty, and a non-empty warn shows the warning container.
            if (typeNot11 == 0) {
                modify = false;
            }
            if (!hasNotOnlineTitle) {
                hasNotOnlineDesc = false;
            }
            if (typeNot11 == 0) {
                hasCards = false;
            }
            if (qqGroupNull != 0) {
                qqValueEmpty = true;
            }
            if (noticesNull != 0) {
                noNotices = true;
            }
            if (hasWarn) {
                hasWarnHtml = true;
            }
            // 0x80000 with 0x200000 when the QQ value is empty, 0x40000 with 0x100000 when it has
            // text. Only 0x40000 is tested later, to read the group name.
            if (detailFlags != 0L) {
                long flagsWithValue;
                long valueFlag;
                if (qqValueEmpty) {
                    flagsWithValue = dirtyFlags | 0x80000L;
                    valueFlag = 2097152L;
                } else {
                    flagsWithValue = dirtyFlags | 0x40000L;
                    valueFlag = 1048576L;
                }
                dirtyFlags = flagsWithValue | valueFlag;
            }
            // With notices present, 0x1000000 and 0x4000000000 request the first notice's title
            // and label; with none, 0x2000000 and 0x8000000000 mark them as blank.
            if ((dirtyFlags & 0x34L) != 0L) {
                if (noNotices) {
                    dirtyFlags = dirtyFlags | 0x2000000L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000000L;
                }
            }
            hasNotices = !noNotices;
            hasQqValue = !qqValueEmpty;
        } else {
            modify = false;
            hasNotOnlineDesc = false;
            noNotices = false;
            hasQqValue = false;
            qqValueEmpty = false;
            hasCards = false;
            hasNotices = false;
            hasWarnHtml = false;
        }
        long accelFlags = dirtyFlags & 0x3eL;
        boolean accelOrClicker;
        // accelOrClicker is true when hasSpeed or hasGoogle is set, and it decides whether vpn
        // must be read to finish groupExtra's visibility.
        if (accelFlags != 0L) {
            // With speed visible, clickerHidden is forced to false whatever hasGoogle holds.
            if (!accelHidden) {
                clickerHidden = false;
            }
            if (accelVisible) {
                accelOrClicker = true;
            } else {
                accelOrClicker = clickerVisible;
            }
            if (accelFlags != 0L) {
                // 0x800000000 marks both flags false, which calls for notGoogle to be read;
                // 0x400000000 marks the opposite.
                if (clickerHidden) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            // 0x40 means neither flag is set, so vpn is read next; 0x80 means the combined result
            // is already true.
            if ((dirtyFlags & 0x3eL) != 0L) {
                if (accelOrClicker) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            accelOrClicker = false;
            clickerHidden = false;
        }
        // Reads vpn when neither flag is set and notGoogle when both are false, each from the
        // current detail; otherwise the values from the 0x34 block stand.
        if ((dirtyFlags & 0x800000040L) != 0L) {
            if (appDetailVm != null) {
                detailInfoField = appDetailVm.getAppDetail();
            }
            updateRegistration(2, detailInfoField);
            if (detailInfoField != null) {
                info = (AppDetailInfo) detailInfoField.get();
            }
            if ((dirtyFlags & 0x40L) != 0L && info != null) {
                vpn = info.isVpn();
            }
            if ((dirtyFlags & 0x800000000L) != 0L && info != null) {
                notGoogle = info.isNotGoogle();
            }
        }
        String noticeLabel;
        String noticeTitleLite;
        // Both markers are set only when noNotices is false, which needs a non-null list with at
        // least one element, so get(0) has an element here. Only the first notice is shown.
        if ((dirtyFlags & 0x4001000000L) != 0L) {
            AppActivities firstNotice;
            if (notices != null) {
                firstNotice = notices.get(0);
            } else {
                firstNotice = null;
            }
            noticeLabel = (dirtyFlags & 0x4000000000L) != 0L && firstNotice != null ? firstNotice.getLabel() : null;
            noticeTitleLite = (dirtyFlags & 0x1000000L) != 0L && firstNotice != null ? firstNotice.getTitleLite() : null;
        } else {
            noticeTitleLite = null;
            noticeLabel = null;
        }
        long qqFlags = dirtyFlags & 0x34L;
        boolean noQqAndNoNotices;
        // noQqAndNoNotices is true only when the QQ value is empty and there are no notices; the
        // cards then decide whether mboundView2 shows.
        if (qqFlags != 0L) {
            if (qqValueEmpty) {
                noQqAndNoNotices = noNotices;
            } else {
                noQqAndNoNotices = false;
            }
            if (qqFlags != 0L) {
                // 0x2000000000 requests the type and card checks for mboundView2; 0x1000000000
                // marks it as visible outright.
                if (noQqAndNoNotices) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        } else {
            noQqAndNoNotices = false;
        }
        // The group name is read only when the group's value has text; otherwise qqGroupText gets
        // an empty suffix.
        String qqGroupName = (dirtyFlags & 0x40000L) != 0L && qqGroup != null ? qqGroup.getName() : null;
        long vpnFlags = dirtyFlags & 0x3eL;
        boolean accelOrClickerOrVpn;
        boolean hiddenAndNotGoogle;
        // accelOrClickerOrVpn adds vpn to the two flags and gates groupExtra. hiddenAndNotGoogle
        // is true only when both flags are false and the detail is marked notGoogle, and it gates
        // layoutInfo.
        if (vpnFlags != 0L) {
            if (accelOrClicker) {
                accelOrClickerOrVpn = true;
            } else {
                accelOrClickerOrVpn = vpn;
            }
            if (clickerHidden) {
                hiddenAndNotGoogle = notGoogle;
            } else {
                hiddenAndNotGoogle = false;
            }
            if (vpnFlags != 0L) {
                // 0x8000 means groupExtra is already visible; 0x4000 requests a fresh isGoogle
                // read from the detail.
                dirtyFlags |= accelOrClickerOrVpn ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x3eL) != 0L) {
                // 0x2000 requests the vpn check for layoutInfo; 0x1000 leaves layoutInfo visible.
                dirtyFlags |= hiddenAndNotGoogle ? 8192L : 4096L;
            }
        } else {
            accelOrClickerOrVpn = false;
            hiddenAndNotGoogle = false;
        }
        String qqGroupText;
        String labelText;
        String titleLiteText;
        if ((dirtyFlags & 0x34L) != 0L) {
            titleLiteText = noNotices ? "" : noticeTitleLite;
            labelText = noNotices ? "" : noticeLabel;
            // These texts are derived only when the detail group will be bound. With no notices,
            // both notice texts become empty strings rather than null. The QQ line keeps its fixed
            // escaped prefix, with an empty suffix when the group value is missing.
            qqGroupText = "\u73a9\u5bb6\u4ea4\u6d41\u7fa4: " + (qqValueEmpty ? "" : qqGroupName);
        } else {
            qqGroupText = null;
            labelText = null;
            titleLiteText = null;
        }
        boolean notVpn;
        // Reads vpn for the layoutInfo rule. When none of speed, hasGoogle and vpn is set,
        // isGoogle is recomputed as the inverse of the detail's notGoogle.
        if ((dirtyFlags & 0x6000L) != 0L) {
            if (appDetailVm != null) {
                detailInfoField = appDetailVm.getAppDetail();
            }
            updateRegistration(2, detailInfoField);
            if (detailInfoField != null) {
                info = (AppDetailInfo) detailInfoField.get();
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                if (info != null) {
                    vpn = info.isVpn();
                }
                notVpn = !vpn;
            } else {
                notVpn = false;
            }
            isGoogle = (dirtyFlags & 0x4000L) != 0L ? !(info != null ? info.isNotGoogle() : notGoogle) : isGoogle;
        } else {
            notVpn = false;
        }
        long typeFlags = dirtyFlags & 0x2000000000L;
        int isType11;
        // Runs only under noQqAndNoNotices: 0x200000000 when the type is 11, and 0x100000000 when
        // it is not, which asks for the card count.
        if (typeFlags != 0L) {
            if (type == 11) {
                isType11 = 1;
            } else {
                isType11 = 0;
            }
            if (typeFlags != 0L) {
                dirtyFlags |= isType11 != 0 ? 8589934592L : 4294967296L;
            }
        } else {
            isType11 = 0;
        }
        long visibleFlags = dirtyFlags & 0x3eL;
        boolean groupExtraVisible;
        boolean layoutInfoVisible;
        // groupExtra shows if speed, hasGoogle, vpn or isGoogle holds. layoutInfo hides in one
        // case only: both flags false, notGoogle true and vpn false. For example, hasSpeed false,
        // hasGoogle false, notGoogle true and vpn true keep it visible.
        if (visibleFlags != 0L) {
            groupExtraVisible = accelOrClickerOrVpn ? true : isGoogle;
            layoutInfoVisible = !(!hiddenAndNotGoogle ? false : notVpn);
        } else {
            layoutInfoVisible = false;
            groupExtraVisible = false;
        }
        boolean noCards;
        // For a type other than 11, noCards is true when cardNum is exactly 0.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            ObservableField cardField = appDetailVm != null ? appDetailVm.getAppDetail() : detailInfoField;
            updateRegistration(2, cardField);
            if (cardField != null) {
                info = (AppDetailInfo) cardField.get();
            }
            noCards = (info != null ? info.getCardNum() : cardNum) == 0;
        } else {
            noCards = false;
        }
        // Type 11 counts as no cards. Outside noQqAndNoNotices, noCards is false, which keeps
        // mboundView2 visible.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (isType11 != 0) {
                noCards = true;
            }
        } else {
            noCards = false;
        }
        long bindFlags = dirtyFlags & 0x34L;
        // mboundView2 hides only when the QQ value is empty, there are no notices and there are no
        // cards. Example: a null qqGroup, an empty notices list, type 3 and cardNum 0 hide it; the
        // same with cardNum 2 shows it, and type 11 hides it even with cardNum 2.
        boolean mboundView2Visible = bindFlags != 0L ? !(noQqAndNoNotices ? noCards : false) : false;
        // Detail group: applied only when the detail field, the view model or everything changed,
        // so a change to a flag alone never resets these texts.
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.textTitle, btVipTipTrimmed);
            TextViewBindingAdapter.setText(this.textUpdate, content);
            CommonBindingAdapter.setVisible(this.layoutRating, modify);
            CommonBindingAdapter.setVisible(this.layoutPermissions, hasSameApps);
            CommonBindingAdapter.setVisible(this.layoutDevelopers, hasUpdateDes);
            TextViewBindingAdapter.setText(this.textDetailB, labelText);
            TextViewBindingAdapter.setText(this.textDetailC, titleLiteText);
            TextViewBindingAdapter.setText(this.textDetailI, qqGroupText);
            CommonBindingAdapter.setVisible(this.textExtra7, isGoogle);
            CommonBindingAdapter.setVisible(this.textExtra8, isGoogle);
            TextViewBindingAdapter.setText(this.textExtra11, notOnlineDesc);
            TextViewBindingAdapter.setText(this.textExtra12, notOnlineTitle);
            TextViewBindingAdapter.setText(this.textExtra22, updateDesText);
            CommonBindingAdapter.setVisible(this.textFooterC, vpn);
            CommonBindingAdapter.setVisible(this.textFooterD, vpn);
            // Passes the current detail, possibly null, to the included version layout; it takes
            // effect when that binding executes at the end of this method.
            this.versionInfo.setAppDetailInfo(info);
            CommonBindingAdapter.setVisible(this.mboundView1, hasGameNewTop);
            CommonBindingAdapter.setVisible(this.mboundView2, mboundView2Visible);
            CommonBindingAdapter.setVisible(this.mboundView22, hasNotOnlineDesc);
            CommonBindingAdapter.setVisible(this.mboundView25, hasWarnHtml);
            CommonBindingAdapter.setVisible(this.mboundView3, hasNotices);
            CommonBindingAdapter.setVisible(this.mboundView30, hasBtVipTip);
            CommonBindingAdapter.setVisible(this.mboundView32, hasBtVipTable);
            CommonBindingAdapter.setVisible(this.mboundView35, hasCompanyApps);
            CommonBindingAdapter.setVisible(this.mboundView36, hasCollection);
            CommonBindingAdapter.setVisible(this.mboundView37, hasRecommendApps);
            CommonBindingAdapter.setVisible(this.mboundView4, hasQqValue);
            CommonBindingAdapter.setVisible(this.mboundView5, hasCards);
            CommonBindingAdapter.setVisible(this.mboundView6, hasPaymentUrl);
        }
        // layoutInfo and groupExtra depend on both flags and on the detail, hence the wider 0x3e
        // mask.
        if (visibleFlags != 0L) {
            CommonBindingAdapter.setVisible(this.layoutInfo, layoutInfoVisible);
            CommonBindingAdapter.setVisible(this.groupExtra, groupExtraVisible);
        }
        // 0x32 leaves out 0x4 and 0x8: these four views follow hasSpeed only, so detail and
        // hasGoogle changes skip them.
        if ((0x32L & dirtyFlags) != 0L) {
            CommonBindingAdapter.setVisible(this.textDetailF, accelVisible);
            CommonBindingAdapter.setVisible(this.textDetailG, accelVisible);
            CommonBindingAdapter.setVisible(this.textExtra20, accelVisible);
            CommonBindingAdapter.setVisible(this.textExtra21, accelVisible);
        }
        // 0x38: textExtra1 and textExtra2 follow hasGoogle alone.
        if ((dirtyFlags & 0x38L) != 0L) {
            CommonBindingAdapter.setVisible(this.textExtra1, clickerVisible);
            CommonBindingAdapter.setVisible(this.textExtra2, clickerVisible);
        }
        // Runs the included bindings' pending work now, after this pass has handed them new
        // values, so both layouts update in the same pass.
        ViewDataBinding.executeBindingsOn(versionInfo);
        ViewDataBinding.executeBindingsOn(infoSection);
    }
}
