/*
 * Binds the trading goods detail screen to its view model by mapping the inflated layout's 40
 * slots into view fields and two included bindings, then writing the view model's attention flag
 * and goods-detail values into texts, images, a visibility switch and the download button's tag.
 * State is shared through the mDirtyFlags bit mask. setViewModel, invalidateAll and the onChange
 * handlers set bits under a lock, and executeBindings takes and clears them. It then refreshes
 * only the group of views whose inputs changed: the attention button and the goods fields each
 * have their own mask. The two included bindings are invalidated, given the lifecycle owner and
 * executed alongside this one.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.TradingGoodsDetailInfo;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.activity.trading.TradingGoodsDetailVM;

import app.storage2.TextFormats;

public class ActivityTradingGoodsDetailBindingImpl extends ActivityTradingGoodsDetailBinding {

    /**
     * Included layouts for a 40-slot array: the toolbar include sits inside the root view (slot 0)
     * and lands in slot 17, and the remark-images include sits inside the LinearLayout in slot 12
     * and lands in slot 18.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(
                0, new String[] { "include_app_toolbar_common" },
                new int[] { 17 },
                new int[] { R.layout.include_app_toolbar_common });
        sIncludes.setIncludes(
                12, new String[] { "part_remark_list_imgs" },
                new int[] { 18 },
                new int[] { R.layout.part_remark_list_imgs });
        // Views that are only referenced by id get fixed slots 19 to 39, so mapBindings puts them
        // at the indices the second constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 19);
        sViewsWithIds.put(R.id.game_layout, 20);
        sViewsWithIds.put(R.id.game_title, 21);
        sViewsWithIds.put(R.id.game_score_ll, 22);
        sViewsWithIds.put(R.id.sell_time_rl, 23);
        sViewsWithIds.put(R.id.game_zone_rl, 24);
        sViewsWithIds.put(R.id.child_name_rl, 25);
        sViewsWithIds.put(R.id.hint, 26);
        sViewsWithIds.put(R.id.audit_hint, 27);
        sViewsWithIds.put(R.id.more_message_layout, 28);
        sViewsWithIds.put(R.id.more_message, 29);
        sViewsWithIds.put(R.id.message_divider, 30);
        sViewsWithIds.put(R.id.no_message_layout, 31);
        sViewsWithIds.put(R.id.no_message_hint, 32);
        sViewsWithIds.put(R.id.message_recycler, 33);
        sViewsWithIds.put(R.id.more_buy_game_layout, 34);
        sViewsWithIds.put(R.id.more_buy_game, 35);
        sViewsWithIds.put(R.id.recommend_game_more, 36);
        sViewsWithIds.put(R.id.goods_details_recommend, 37);
        sViewsWithIds.put(R.id.buy_now_btn, 38);
        sViewsWithIds.put(R.id.message_btn, 39);
    }

    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * LinearLayout from slot 12 that hosts the remark-images include.
     */
    @NonNull
    public final LinearLayout mboundView12;

    public ActivityTradingGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once and fills a 40-element array whose indices are the slot numbers
        // used by sIncludes, sViewsWithIds and the casts in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    public ActivityTradingGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves observable slots 0 to 3: the remark-images binding, the
        // toolbar binding, the attention field and the goods-detail field, matching the cases in
        // onFieldChange. Each array element is cast to the view type laid out at that slot, so the
        // order of these arguments depends on the layout's slot numbering.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[26]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[18]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[36]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tags stay
        // free for other use.
        this.attentionText.setTag(null);
        this.attentionButton.setTag(null);
        this.childNameText.setTag(null);
        this.describeText.setTag(null);
        this.downloadButton.setTag(null);
        this.gameIconImage.setTag(null);
        this.gameNameText.setTag(null);
        this.gameScoreText.setTag(null);
        this.gameSummaryText.setTag(null);
        this.gameSizeText.setTag(null);
        this.gameZoneText.setTag(null);
        // Registers the include as a child binding so its changes and rebinds are coordinated with
        // this one.
        setContainedBinding(this.toolbarInclude);
        this.gameModImage.setTag(null);
        setContainedBinding(this.picView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.sellAmountText.setTag(null);
        this.sellTimeText.setTag(null);
        this.titleText.setTag(null);
        // Marks the root view as owned by this binding; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough because both the attention mask
                // 0x34 and the goods mask 0x38 contain it, so the next executeBindings recomputes
                // every bound view.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own dirty flags, so they must be invalidated separately or
        // they would skip their part of the full refresh.
        toolbarInclude.invalidateAll();
        picView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the include bits 0x1 and 0x2 that executeBindings does not
            // use for its own views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include checks run after the lock is released, so they do not hold this binding's
        // monitor.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (picView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 214 is accepted and routed to setViewModel; any other id leaves the
        // binding untouched and returns false, telling the caller the variable does not belong
        // here.
        if (214 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.trading.TradingGoodsDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.trading.TradingGoodsDetailVM ViewModel) {
        // A null view model is allowed; executeBindings then treats attention as false and the
        // goods detail as missing.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in both the 0x34 and 0x38 masks, so a new view model refreshes the
            // attention button and every goods field.
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners that variable 214 changed before the rebind is scheduled.
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner so their observation follows the same lifecycle as this
        // binding.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        picView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the included bindings and slots 2 and 3 are the observable fields
        // registered by updateRegistration in executeBindings. Returning true means a dirty bit
        // was set and a rebind is wanted; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePartRemarkImgs((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 2 :
                return onChangeAttention((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeGoodsDetail((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TradingGoodsDetailInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePartRemarkImgs(com.mitanor.market.databinding.PartRemarkListImgsBinding PartRemarkImgs, int fieldId) {
        // Only fieldId 0, the change of the whole object, sets bit 0x1; the include then rebinds
        // itself through executeBindingsOn, while the bit keeps hasPendingBindings true until the
        // next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        // The toolbar include follows the same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAttention(androidx.databinding.ObservableField<java.lang.Boolean> Attention, int fieldId) {
        // A new value in the attention field arrives as fieldId 0 and sets 0x4, which lies only in
        // the 0x34 mask, so only the attention button is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGoodsDetail(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TradingGoodsDetailInfo> GoodsDetail, int fieldId) {
        // Goods-detail changes set 0x8, which lies only in the 0x38 mask, so the attention button
        // is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives while views
            // are being written sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradingGoodsDetailVM viewModel = this.mViewModel;
        ObservableField<Boolean> viewModelAttention = null;
        boolean viewModelAttentionGetValue = false;
        int viewModelAttentionGetValueViewAndroidXAppCompatWidgetAppCompatTextViewAndroidColorBlack9ViewColorPrimary = 0;
        Drawable viewModelAttentionGetValueAttentionButtonAndroidDrawableIcAttentionAttentionButtonAndroidDrawableIcAttentionUn = null;
        String attentionButtonAndroidStringTrdingDetailAttentionAttentionButtonAndroidStringTrdingDetailNoAttention = null;
        ObservableField<TradingGoodsDetailInfo> viewModelGoodsDetail = null;
        TradingGoodsDetailInfo viewModelGoodsDetailGetValue = null;
        int viewModelGoodsDetailGetValueGetFocusNums = 0;
        AppJson viewModelGoodsDetailGetValueGetApp = null;
        String viewModelGoodsDetailGetValueGetTitle = null;
        String viewModelGoodsDetailGetValueGetChildName = null;
        String viewModelGoodsDetailGetValueGetGameZone = null;
        String viewModelGoodsDetailGetValueGetCreatedAt = null;
        String viewModelGoodsDetailGetValueGetPrice = null;
        String viewModelGoodsDetailGetValueGetDescribe = null;
        String viewModelGoodsDetailGetValueGetGameName = null;
        String stringFormatAttentionTextAndroidStringTrdingAttentionViewModelGoodsDetailGetValueGetFocusNums1 = null;
        String stringFormatSellAmountTextAndroidStringTrdingAmountViewModelGoodsDetailGetValueGetPrice = null;
        String downloadUrlUtilsGetDownloadUrlOrIdGame = null;
        boolean gameAppJavaLangObjectNull = false;
        String gameGetWatermarkUrl = null;
        String gameGetLogo = null;
        long gameGetBytes = 0L;
        String gameGetRemark = null;
        float gameGetScore = 0.0F;
        String gameGetName = null;
        boolean textUtilsIsEmptyGameGetWatermarkUrl = false;
        String gameGetBytesTypeFileSize = null;
        String javaLangStringGameGetScore = null;
        boolean textUtilsIsEmptyGameGetName = false;
        boolean gameAppJavaLangObjectNullTextUtilsIsEmptyGameGetName = false;
        String gameIsEmptyAppGetNameAppGetName = null;

        // 0x3c is the union of the attention, goods, view-model and invalidate-all bits; with only
        // the include bits 0x1 or 0x2 set, all value reading is skipped and only the includes run.
        if ((dirtyFlags & 0x3cL) != 0) {

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAttention()
                        viewModelAttention = viewModel.getAttention();
                    }
                    // Re-registers slot 2 on the current field: if the view model or its field was
                    // replaced, the listener moves to the new object, and a null field leaves the
                    // slot unobserved.
                    updateRegistration(2, viewModelAttention);

                    // read viewModel.getAttention().get()
                    viewModelAttentionGetValue = ViewDataBinding.safeUnbox(viewModelAttention != null ? viewModelAttention.get() : null);
                // safeUnbox has turned a null field or null value into false, so a missing flag
                // gives the not-followed look: black_9 text colour, the ic_attention_un icon and
                // the no-attention string.
                if ((dirtyFlags & 0x34L) != 0) {
                    if(viewModelAttentionGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModelAttentionGetValue ? @color/colorPrimary : @color/black_9
                viewModelAttentionGetValueViewAndroidXAppCompatWidgetAppCompatTextViewAndroidColorBlack9ViewColorPrimary = ViewDataBinding.getColorFromResource(attentionButton, viewModelAttentionGetValue ? R.color.colorPrimary : R.color.black_9);
                // read viewModelAttentionGetValue ? @drawable/ic_attention : @drawable/ic_attention_un
                viewModelAttentionGetValueAttentionButtonAndroidDrawableIcAttentionAttentionButtonAndroidDrawableIcAttentionUn = viewModelAttentionGetValue ? AppCompatResources.getDrawable(attentionButton.getContext(), R.drawable.ic_attention) : AppCompatResources.getDrawable(attentionButton.getContext(), R.drawable.ic_attention_un);
                // read viewModelAttentionGetValue ? @string/trding_detail_attention : @string/trding_detail_no_attention
                attentionButtonAndroidStringTrdingDetailAttentionAttentionButtonAndroidStringTrdingDetailNoAttention = viewModelAttentionGetValue ? attentionButton.getResources().getString(R.string.trding_detail_attention) : attentionButton.getResources().getString(R.string.trding_detail_no_attention);
            }
            // Goods part: runs for bits 0x8, 0x10 or 0x20 and reads every field of the detail and
            // of its app in one pass.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGoodsDetail()
                        viewModelGoodsDetail = viewModel.getGoodsDetail();
                    }
                    // Slot 3 follows the current goods-detail field the same way slot 2 follows
                    // attention.
                    updateRegistration(3, viewModelGoodsDetail);

                    if (viewModelGoodsDetail != null) {
                        // read viewModel.getGoodsDetail().get()
                        viewModelGoodsDetailGetValue = viewModelGoodsDetail.get();
                    }

                // With no detail every text value stays null and focusNums stays 0, so
                // attentionText still shows the trding_attention string formatted with 0 while the
                // other texts receive null.
                if (viewModelGoodsDetailGetValue != null) {
                    // read viewModelGoodsDetail.getValue().getFocusNums()
                    viewModelGoodsDetailGetValueGetFocusNums = viewModelGoodsDetailGetValue.getFocusNums();
                    // read viewModelGoodsDetail.getValue().getApp()
                    viewModelGoodsDetailGetValueGetApp = viewModelGoodsDetailGetValue.getApp();
                    // read viewModelGoodsDetail.getValue().getTitle()
                    viewModelGoodsDetailGetValueGetTitle = viewModelGoodsDetailGetValue.getTitle();
                    // read viewModelGoodsDetail.getValue().getChildName()
                    viewModelGoodsDetailGetValueGetChildName = viewModelGoodsDetailGetValue.getChildName();
                    // read viewModelGoodsDetail.getValue().getGameZone()
                    viewModelGoodsDetailGetValueGetGameZone = viewModelGoodsDetailGetValue.getGameZone();
                    // read viewModelGoodsDetail.getValue().getCreatedAt()
                    viewModelGoodsDetailGetValueGetCreatedAt = viewModelGoodsDetailGetValue.getCreatedAt();
                    // read viewModelGoodsDetail.getValue().getPrice()
                    viewModelGoodsDetailGetValueGetPrice = viewModelGoodsDetailGetValue.getPrice();
                    // read viewModelGoodsDetail.getValue().getDescribe()
                    viewModelGoodsDetailGetValueGetDescribe = viewModelGoodsDetailGetValue.getDescribe();
                }


                // read @string/trding_attention
                stringFormatAttentionTextAndroidStringTrdingAttentionViewModelGoodsDetailGetValueGetFocusNums1 = attentionText.getResources().getString(R.string.trding_attention, viewModelGoodsDetailGetValueGetFocusNums);


                // read DownloadUrlUtils.getDownloadUrlOrId(viewModelGoodsDetailGetValueGetApp)
                downloadUrlUtilsGetDownloadUrlOrIdGame = DownloadUrlUtils.getDownloadUrlOrId(viewModelGoodsDetailGetValueGetApp);


                // Whether the app is null decides how the game name is chosen further down.
                gameAppJavaLangObjectNull = (viewModelGoodsDetailGetValueGetApp) == (null);


                // read @string/trding_amount
                stringFormatSellAmountTextAndroidStringTrdingAmountViewModelGoodsDetailGetValueGetPrice = sellAmountText.getResources().getString(R.string.trding_amount, viewModelGoodsDetailGetValueGetPrice);
                // Bit 0x4000 gates the app-name read below; 0x8000 marks the null-app case, which
                // needs no extra read.
                if ((dirtyFlags & 0x38L) != 0) {
                    if(gameAppJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // With a null app, the watermark, logo and remark stay null, bytes stays 0 and
                // score stays 0.0F, so the score text reads "0.0".
                if (viewModelGoodsDetailGetValueGetApp != null) {
                    // read viewModelGoodsDetail.getValue().getApp().getWatermarkUrl()
                    gameGetWatermarkUrl = viewModelGoodsDetailGetValueGetApp.getWatermarkUrl();
                    // read viewModelGoodsDetail.getValue().getApp().getLogo()
                    gameGetLogo = viewModelGoodsDetailGetValueGetApp.getLogo();
                    // read viewModelGoodsDetail.getValue().getApp().getBytes()
                    gameGetBytes = viewModelGoodsDetailGetValueGetApp.getBytes();
                    // read viewModelGoodsDetail.getValue().getApp().getRemark()
                    gameGetRemark = viewModelGoodsDetailGetValueGetApp.getRemark();
                    // read viewModelGoodsDetail.getValue().getApp().getScore()
                    gameGetScore = viewModelGoodsDetailGetValueGetApp.getScore();
                }


                // read TextUtils.isEmpty(viewModelGoodsDetail.getValue().getApp().getWatermarkUrl())
                textUtilsIsEmptyGameGetWatermarkUrl = TextUtils.isEmpty(gameGetWatermarkUrl);


                // read TextFormats.formatFileSizeShort(viewModelGoodsDetail.getValue().getApp().getBytes())
                gameGetBytesTypeFileSize = TextFormats.formatFileSizeShort(gameGetBytes);


                // String concatenation prints the float in Java's default form, for example 4.5F
                // becomes "4.5" and 8F becomes "8.0".
                javaLangStringGameGetScore = "" + gameGetScore;
            }
        }
        // Runs only when the app exists; a null or "" name still counts as empty through
        // TextUtils.isEmpty.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModelGoodsDetailGetValueGetApp != null) {
                    // read viewModelGoodsDetail.getValue().getApp().getName()
                    gameGetName = viewModelGoodsDetailGetValueGetApp.getName();
                }


                // read TextUtils.isEmpty(viewModelGoodsDetail.getValue().getApp().getName())
                textUtilsIsEmptyGameGetName = TextUtils.isEmpty(gameGetName);
        }

        if ((dirtyFlags & 0x38L) != 0) {

                // a missing app counts as an empty app name
                gameAppJavaLangObjectNullTextUtilsIsEmptyGameGetName = gameAppJavaLangObjectNull ? true : textUtilsIsEmptyGameGetName;
            // Bit 0x200 takes the detail's own gameName and 0x100 takes the app's name. For
            // example, an app named "" gives 0x200 and shows the detail's gameName, while an app
            // named "Foo" gives 0x100 and shows "Foo".
            if((dirtyFlags & 0x38L) != 0) {
                if(gameAppJavaLangObjectNullTextUtilsIsEmptyGameGetName) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModelGoodsDetailGetValue != null) {
                    // read viewModelGoodsDetail.getValue().getGameName()
                    viewModelGoodsDetailGetValueGetGameName = viewModelGoodsDetailGetValue.getGameName();
                }
        }
        // 0x100 is only set when the app exists, which also set 0x4000 above, so this reads the
        // same name again.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModelGoodsDetailGetValueGetApp != null) {
                    // read viewModelGoodsDetail.getValue().getApp().getName()
                    gameGetName = viewModelGoodsDetailGetValueGetApp.getName();
                }
        }

        if ((dirtyFlags & 0x38L) != 0) {

                // Only the source matching the chosen bit was read, so the other variable is still
                // null and is not used.
                gameIsEmptyAppGetNameAppGetName = gameAppJavaLangObjectNullTextUtilsIsEmptyGameGetName ? viewModelGoodsDetailGetValueGetGameName : gameGetName;
        }

        // All goods views are written together whenever any goods input changed; there is no
        // per-field comparison.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.attentionText, stringFormatAttentionTextAndroidStringTrdingAttentionViewModelGoodsDetailGetValueGetFocusNums1);
            TextViewBindingAdapter.setText(this.childNameText, viewModelGoodsDetailGetValueGetChildName);
            TextViewBindingAdapter.setText(this.describeText, viewModelGoodsDetailGetValueGetDescribe);
            // The download button gets its target as a tag rather than as text; DownloadUrlUtils
            // derives it from the app, which may be null here.
            this.downloadButton.setTag(downloadUrlUtilsGetDownloadUrlOrIdGame);
            // icon_default is passed along with the logo URL, while the watermark image below gets
            // a null drawable instead.
            CommonBindingAdapter.loadImage(this.gameIconImage, gameGetLogo, AppCompatResources.getDrawable(this.gameIconImage.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.gameNameText, gameIsEmptyAppGetNameAppGetName);
            TextViewBindingAdapter.setText(this.gameScoreText, javaLangStringGameGetScore);
            TextViewBindingAdapter.setText(this.gameSummaryText, gameGetRemark);
            TextViewBindingAdapter.setText(this.gameSizeText, gameGetBytesTypeFileSize);
            TextViewBindingAdapter.setText(this.gameZoneText, viewModelGoodsDetailGetValueGetGameZone);
            // The watermark image is shown only when its URL is non-empty, and the URL is still
            // passed to loadImage in both cases.
            CommonBindingAdapter.setVisible(this.gameModImage, !textUtilsIsEmptyGameGetWatermarkUrl);
            CommonBindingAdapter.loadImage(this.gameModImage, gameGetWatermarkUrl, (Drawable) null);
            TextViewBindingAdapter.setText(this.sellAmountText, stringFormatSellAmountTextAndroidStringTrdingAmountViewModelGoodsDetailGetValueGetPrice);
            TextViewBindingAdapter.setText(this.sellTimeText, viewModelGoodsDetailGetValueGetCreatedAt);
            TextViewBindingAdapter.setText(this.titleText, viewModelGoodsDetailGetValueGetTitle);
        }
        // The attention button is written only for the 0x34 bits, so a goods change alone never
        // resets its colour, icon or text.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.attentionButton, viewModelAttentionGetValueAttentionButtonAndroidDrawableIcAttentionAttentionButtonAndroidDrawableIcAttentionUn);
            TextViewBindingAdapter.setText(this.attentionButton, attentionButtonAndroidStringTrdingDetailAttentionAttentionButtonAndroidStringTrdingDetailNoAttention);
            this.attentionButton.setTextColor(viewModelAttentionGetValueViewAndroidXAppCompatWidgetAppCompatTextViewAndroidColorBlack9ViewColorPrimary);
        }
        // The includes execute their own pending bindings last, whatever bits this pass held.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(picView);
    }
    // dirty flags: 0x1 picView, 0x2 toolbarInclude, 0x4 attention, 0x8 goods detail, 0x10 viewModel, 0x20 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
