/*
 * Shows an AppDetailInfo in the game detail header: language icon and label, network need, score,
 * ranking list, age limit and real-name requirement. setAppDetail stores the detail, sets dirty
 * bit 1 and asks for a rebind, while invalidateAll sets bit 2. executeBindings takes and clears
 * the flags under the lock and builds every display value from the detail, or from fixed defaults
 * when it is null. It writes those values to the views only if bit 1 or 2 was set. The constructor
 * gets its views from the 17-slot array that mapBindings fills, clears their tags, and calls
 * invalidateAll so the first pass draws everything.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.PageRankInfo;

public class LayoutSingleGameDetailTopBindingImpl extends LayoutSingleGameDetailTopBinding {

    /**
     * Always null, because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to slots 13 to 16 of the bindings array, so mapBindings puts those
     * containers where the constructor reads them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final View mboundView10;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final View mboundView5;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final View mboundView9;
    /**
     * Starts at -1 (every bit set); the constructor's invalidateAll then narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        localSparseIntArray.put(R.id.idAppScoreList, 13);
        sViewsWithIds.put(R.id.idAppRankingList, 14);
        sViewsWithIds.put(R.id.idAppLanguage, 15);
        sViewsWithIds.put(R.id.idAppNetwork, 16);
    }

    public LayoutSingleGameDetailTopBindingImpl(@Nullable DataBindingComponent component, @NonNull View[] root) {
        // 17 is the size of the bindings array, so the valid slots are 0 to 16, as read by the
        // constructor below.
        this(component, root, mapBindings(component, root, 17, sIncludes, sViewsWithIds));
    }

    public LayoutSingleGameDetailTopBindingImpl(DataBindingComponent component, View[] root, Object[] bindings) {
        // The slots go to the parent in the order its constructor expects; slots 13 to 16 are the
        // id-mapped containers from sViewsWithIds.
        super(component, root[0], 0, (LinearLayout) bindings[15], (TextView) bindings[4], (LinearLayout) bindings[16], (TextView) bindings[8], (LinearLayout) bindings[14], (TextView) bindings[2], (LinearLayout) bindings[13], (TextView) bindings[1], (LinearLayout) bindings[11]);
        // Each view whose tag is cleared here is one that executeBindings later writes to.
        this.languageText.setTag((Object) null);
        this.networkText.setTag((Object) null);
        this.rankingListText.setTag((Object) null);
        this.scoreText.setTag((Object) null);
        this.rightAgeLayout.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        View view = (View) bindings[10];
        this.mboundView10 = view;
        view.setTag((Object) null);
        TextView textView = (TextView) bindings[12];
        this.mboundView12 = textView;
        textView.setTag((Object) null);
        TextView textView3 = (TextView) bindings[3];
        this.mboundView3 = textView3;
        textView3.setTag((Object) null);
        View view2 = (View) bindings[5];
        this.mboundView5 = view2;
        view2.setTag((Object) null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[6];
        this.mboundView6 = linearLayout2;
        linearLayout2.setTag((Object) null);
        TextView textView2 = (TextView) bindings[7];
        this.mboundView7 = textView2;
        textView2.setTag((Object) null);
        View view3 = (View) bindings[9];
        this.mboundView9 = view3;
        view3.setTag((Object) null);
        // Tags the root views with this binding.
        setRootTag(root);
        // Sets bit 2 and asks for a rebind, so the header is drawn once even if setAppDetail is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 alone; executeBindings treats bit 1 and bit 2 the same
            // through the mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 15 is the variable id for appDetail, the same id sent to notifyPropertyChanged; any
        // other id returns false, meaning the variable was not taken.
        if (15 != variableId) {
            return false;
        }
        setAppDetail((AppDetailInfo) variable);
        return true;
    }

    @Override
    public void setAppDetail(@Nullable AppDetailInfo appDetail) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mAppDetail = appDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound value is observable, so no field change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a setAppDetail during this pass sets a
        // new bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppDetailInfo appDetail = this.mAppDetail;
        Drawable languageTextAndroidDrawableDraw;
        String languageTextAndroidString;
        int networkTextAndroidColor;
        String realNameTextAndroidString;
        String rank;
        boolean rankNameEmpty;
        String scoreTextAndroidString;
        String networkTextAndroidString;
        String rankName;
        boolean isStateIsRealName;
        String ageTextAndroidString;
        boolean ageIsVisible;
        boolean ageIsZero;
        boolean rankEmpty;
        // bit 1: appDetail changed, bit 2: invalidateAll
        if ((dirtyFlags & 3) != 0) {
            boolean isCN;
            int restrictAge;
            float rawScore;
            PageRankInfo pageRank;
            boolean isNeedNetwork;
            // A null detail gives score 0.0, non-Chinese, no network, no real-name, age 0 and no
            // page rank, so the header shows the English label, "无需", "0.0" and the fallback
            // ranking values.
            if (appDetail != null) {
                isCN = appDetail.isCN();
                restrictAge = appDetail.getRestrictAge();
                rawScore = appDetail.getScore();
                pageRank = appDetail.getPageRank();
                isNeedNetwork = appDetail.isNeedNetork();
                isStateIsRealName = appDetail.isStateIsRealName();
            } else {
                rawScore = 0.0f;
                isCN = false;
                isStateIsRealName = false;
                restrictAge = 0;
                pageRank = null;
                isNeedNetwork = false;
            }
            // Bits 4 to 32768 record which branch each condition took; of these, only bit 256 is
            // read later, when the rank name gets its suffix.
            if ((dirtyFlags & 3) != 0) {
                if (isCN) {
                    dirtyFlags = dirtyFlags | 128 | 32768;
                } else {
                    dirtyFlags = dirtyFlags | 64 | 16384;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isNeedNetwork) {
                    dirtyFlags = dirtyFlags | 8 | 32;
                } else {
                    dirtyFlags = dirtyFlags | 4 | 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isStateIsRealName) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            // The icon is resolved through the language view's own context, so it matches that
            // view's theme.
            languageTextAndroidDrawableDraw = AppCompatResources.getDrawable(this.languageText.getContext(), isCN ? R.drawable.ic_app_detail_zh : R.drawable.ic_app_detail_en);
            languageTextAndroidString = isCN ? "中文" : "英文";
            // A positive age sets ageIsVisible and 0 sets ageIsZero, so the two are never both
            // true; for example, age 12 gives "12+" with ageIsVisible true, and a negative age
            // leaves both false.
            ageIsVisible = restrictAge > 0;
            ageIsZero = restrictAge == 0;
            ageTextAndroidString = restrictAge + "+";
            // The float becomes its Java string form, so 4.5f shows "4.5" and 8f shows "8.0".
            scoreTextAndroidString = String.valueOf(rawScore);
            networkTextAndroidString = isNeedNetwork ? "需要" : "无需";
            // The colour is looked up from the network view's resources: the green entry when a
            // network is needed, otherwise the black one.
            networkTextAndroidColor = getColorFromResource(this.networkText, isNeedNetwork ? R.color.green_31BC63 : R.color.black_3);
            realNameTextAndroidString = isStateIsRealName ? "需要" : "不需要";
            // A null page rank leaves both strings null, and TextUtils.isEmpty counts null as
            // empty, which selects the fallbacks below.
            if (pageRank != null) {
                rankName = pageRank.getName();
                rank = pageRank.getRank();
            } else {
                rank = null;
                rankName = null;
            }
            rankNameEmpty = TextUtils.isEmpty(rankName);
            rankEmpty = TextUtils.isEmpty(rank);
            if ((dirtyFlags & 3) != 0) {
                if (rankNameEmpty) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (rankEmpty) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        } else {
            languageTextAndroidString = null;
            ageIsVisible = false;
            rankName = null;
            languageTextAndroidDrawableDraw = null;
            networkTextAndroidColor = 0;
            realNameTextAndroidString = null;
            rankEmpty = false;
            ageIsZero = false;
            isStateIsRealName = false;
            ageTextAndroidString = null;
            rank = null;
            rankNameEmpty = false;
            scoreTextAndroidString = null;
            networkTextAndroidString = null;
        }
        // Bit 256 is set only when the rank name was non-empty in this pass; for example, the name
        // "Hot" becomes "Hot>".
        String rankNameText = (dirtyFlags & 256) != 0 ? rankName + ">" : null;
        String rankingListTextAndroidTextRank;
        String rankTextAndroidString;
        if ((dirtyFlags & 3) != 0) {
            // An empty rank falls back to "100" and an empty name to "人气榜>", so a detail with no
            // page rank shows "100" and "人气榜>".
            rankingListTextAndroidTextRank = rankEmpty ? "100" : rank;
            rankTextAndroidString = rankNameEmpty ? "人气榜>" : rankNameText;
        } else {
            rankingListTextAndroidTextRank = null;
            rankTextAndroidString = null;
        }
        // Every view is written together, and only after bit 1 or 2; a pass without either changes
        // no view.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.languageText, languageTextAndroidDrawableDraw);
            TextViewBindingAdapter.setText(this.languageText, languageTextAndroidString);
            TextViewBindingAdapter.setText(this.networkText, networkTextAndroidString);
            this.networkText.setTextColor(networkTextAndroidColor);
            TextViewBindingAdapter.setText(this.rankingListText, rankingListTextAndroidTextRank);
            TextViewBindingAdapter.setText(this.scoreText, scoreTextAndroidString);
            // The right-age layout and mboundView10 take ageIsVisible, while mboundView9 takes
            // ageIsZero, so the two groups never receive true for the same age.
            CommonBindingAdapter.setVisible(this.rightAgeLayout, ageIsVisible);
            CommonBindingAdapter.setVisible(this.mboundView10, ageIsVisible);
            TextViewBindingAdapter.setText(this.mboundView12, ageTextAndroidString);
            TextViewBindingAdapter.setText(this.mboundView3, rankTextAndroidString);
            // The real-name pair takes isStateIsRealName, and mboundView7 gets the matching "需要"
            // or "不需要" text.
            CommonBindingAdapter.setVisible(this.mboundView5, isStateIsRealName);
            CommonBindingAdapter.setVisible(this.mboundView6, isStateIsRealName);
            TextViewBindingAdapter.setText(this.mboundView7, realNameTextAndroidString);
            CommonBindingAdapter.setVisible(this.mboundView9, ageIsZero);
        }
    }
}
