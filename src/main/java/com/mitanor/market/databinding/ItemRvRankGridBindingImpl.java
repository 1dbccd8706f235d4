/*
 * Binds one rank grid list item's views to an item model and a list position. Each tracked setter
 * stores its value, ORs a bit into mDirtyFlags, notifies the property and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and recomputes only the
 * matching group: bit 0x2 is the item data, 0x8 is the position, 0x20 is a full invalidate, and
 * 0x1 is a change in the included label. It then writes the results to the views and runs the
 * included label binding last. The listener and adapter setters only store the value and set no
 * bit.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import localCheatFragment.NumberFormatter;

import binding.CommonBindingAdapter;

public class ItemRvRankGridBindingImpl extends ItemRvRankGridBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Room for 13 bound views (slots 0 to 12). The view in slot 5 hosts the included
        // layout_game_label, whose binding goes in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(5, new String[]{"layout_game_label"},
                new int[]{9}, new int[]{R.layout.layout_game_label});
        // Views that have ids but no expressions go in the last three slots, 10 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idSStart, 10);
        sViewsWithIds.put(R.id.idIvGameStar, 11);
        sViewsWithIds.put(R.id.idSEnd, 12);
    }

    public ItemRvRankGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-entry array using the two static tables.
        // The constructor below reads views from that array by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ItemRvRankGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included label binding, field 0
        // in onFieldChange. Slot 5 is the label container, slot 0 the root, and slot 9 the
        // included binding.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[7]
                , (LayoutGameLabelBinding) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.Space) bindings[12]
                , (android.widget.Space) bindings[10]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tags that mapBindings used to find each bound view. Views in slots 10 to 12
        // keep their tags because they are not touched here.
        this.idClLabel.setTag(null);
        this.idClRoot.setTag(null);
        this.idDpbGame.setTag(null);
        // Links the included label binding to this binding as its container.
        setContainedBinding(this.idIncludeGameLabel);
        this.idIvRank.setTag(null);
        this.idSivGameIcon.setTag(null);
        this.idTvEvaluateNum.setTag(null);
        this.idTvGameName.setTag(null);
        this.idTvGameSize.setTag(null);
        this.idTvGameType.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in both masks, 0x22 and 0x28, so the next pass recomputes both groups.
            // Assigning instead of ORing drops any other pending bits, because the full pass
            // covers them.
            mDirtyFlags = 0x20L;
        }
        idIncludeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included label also counts as pending here.
        if (idIncludeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller knows this binding did not take the
        // value.
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankGrid) variable);
        } else if (97 == variableId) {
            setListener((presenter2.Marker) variable);
        } else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (4 == variableId) {
            setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankGrid ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // Bit 0x2 selects the item-data group (mask 0x22) in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable presenter2.Marker Listener) {
        // No dirty bit is set and executeBindings never reads mListener, so changing it never
        // rebinds.
        this.mListener = Listener;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit 0x8 selects the position group (mask 0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter Adapter) {
        // Like the listener, this sets no dirty bit and is not read when binding.
        this.mAdapter = Adapter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included label observes the same lifecycle.
        idIncludeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included label binding. Any other id reports no change.
                return onChangeGameLabel((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeGameLabel(LayoutGameLabelBinding GameLabel, int fieldId) {
        // Only field id 0 marks bit 0x1. That bit is in neither mask, so it makes a pass run
        // without recomputing this item's values; the label itself rebinds through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass, and they are not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataAppJsonCover = null;
        java.lang.String itemDataAppJsonBytesFormAppsize = null;
        com.mitanor.market.repository.entry.AppJson itemDataAppJson = null;
        java.lang.String itemDataAppJsonDownloadUrl = null;
        float itemDataAppJsonScore = 0f;
        int itemDataAppJsonType = 0;
        int positionInt0 = 0;
        boolean positionInt1 = false;
        // Fields are read once into locals so that one pass uses consistent values.
        com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankGrid itemData = mItemData;
        java.lang.Integer position = mPosition;
        boolean positionInt0Int0 = false;
        boolean positionInt0Int2 = false;
        long itemDataAppJsonBytes = 0;
        java.lang.String itemDataAppJsonScoreAndroidUtilIssNumberItemDataAppJsonScor = null;
        java.lang.String itemDataAppJsonTypeComMitanorMarketUtilsGameTypeUtilsGetGa = null;
        java.lang.String itemDataAppJsonName = null;
        android.graphics.drawable.Drawable rankViewAndroidDrawableIcRankList02RankViewAndroidDrawableIcRankList03 = null;
        android.graphics.drawable.Drawable rankViewAndroidDrawableIcRankList01 = null;

        if ((dirtyFlags & 0x22L) != 0) {


            // With a null item or null appJson, the locals keep null strings and zero score, bytes
            // and type. The four utility calls below still run with those defaults.
            if (itemData != null) {
                // read itemData.appJson
                itemDataAppJson = itemData.getAppJson();
            }
            // This repeats the outer test, so it is always true here.
            if ((dirtyFlags & 0x22L) != 0) {
                if (itemDataAppJson != null) {
                    // read itemData.appJson.getScore()
                    itemDataAppJsonScore = itemDataAppJson.getScore();
                    // read itemData.appJson.cover
                    itemDataAppJsonCover = itemDataAppJson.getCover();
                    // read itemData.appJson.getBytes()
                    itemDataAppJsonBytes = itemDataAppJson.getBytes();
                    // read itemData.appJson.name
                    itemDataAppJsonName = itemDataAppJson.getName();
                    // read itemData.appJson.type
                    itemDataAppJsonType = itemDataAppJson.getType();
                }
            }


            // read com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemData.appJson)
            itemDataAppJsonDownloadUrl = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemDataAppJson);
            // read NumberFormatter.format(itemData.appJson.score, "#0.0")
            itemDataAppJsonScoreAndroidUtilIssNumberItemDataAppJsonScor = NumberFormatter.format(itemDataAppJsonScore, "#0.0");
            // read com.mitanor.market.utils.AppHelper.formatFileSize(itemData.appJson.bytes)
            itemDataAppJsonBytesFormAppsize = com.mitanor.market.utils.AppHelper.formatFileSize(itemDataAppJsonBytes);
            // read com.mitanor.market.utils.GameTypeUtils.getGameTypeName(itemData.appJson.type)
            itemDataAppJsonTypeComMitanorMarketUtilsGameTypeUtilsGetGa = com.mitanor.market.utils.GameTypeUtils.getGameTypeName(itemDataAppJsonType);
        }
        // safeUnbox turns a null position into 0, so a null position shows the first-place badge.
        if ((dirtyFlags & 0x28L) != 0) {


            // read ViewDataBinding.safeUnbox(position)
            positionInt0 = ViewDataBinding.safeUnbox(position);
            // read ViewDataBinding.safeUnbox(position) == 0
            positionInt0Int0 = (positionInt0) == (0);
            // read ViewDataBinding.safeUnbox(position) <= 2
            positionInt0Int2 = (positionInt0) <= (2);
            if ((dirtyFlags & 0x28L) != 0) {
                // Local branch bits: 0x200 marks position 0, and 0x100 marks any other position.
                // Only 0x100 is tested later, to decide whether the second or third badge is
                // needed.
                if (positionInt0Int0) {

                    dirtyFlags |= 0x200L;
                } else {

                    dirtyFlags |= 0x100L;
                }
            }
        }

        // only evaluated when the position is not 0
        if ((dirtyFlags & 0x100L) != 0) {

            // read ViewDataBinding.safeUnbox(position) == 1
            positionInt1 = (positionInt0) == (1);
            // 0x80 (position 1) and 0x40 (any other position) are recorded but not read again in
            // this method.
            if ((dirtyFlags & 0x100L) != 0) {
                if (positionInt1) {

                    dirtyFlags |= 0x80L;
                } else {

                    dirtyFlags |= 0x40L;
                }
            }

            // Position 1 loads ic_rank_list_02. Position 2 loads ic_rank_list_03, as do 3 and up;
            // those higher positions are hidden by setVisible below.
            if (positionInt1) {
                // read @drawable/ic_rank_list_02
                rankViewAndroidDrawableIcRankList02RankViewAndroidDrawableIcRankList03 = AppCompatResources.getDrawable(idIvRank.getContext(), R.drawable.ic_rank_list_02);
            } else {
                // read @drawable/ic_rank_list_03
                rankViewAndroidDrawableIcRankList02RankViewAndroidDrawableIcRankList03 = AppCompatResources.getDrawable(idIvRank.getContext(), R.drawable.ic_rank_list_03);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Only position 0 loads ic_rank_list_01. Otherwise this drawable stays null and is not
            // chosen below.
            if (positionInt0Int0) {
                // read @drawable/ic_rank_list_01
                rankViewAndroidDrawableIcRankList01 = AppCompatResources.getDrawable(idIvRank.getContext(), R.drawable.ic_rank_list_01);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The download URL, or the id returned by getDownloadUrlOrId, is stored as the
            // button's tag.
            this.idDpbGame.setTag(itemDataAppJsonDownloadUrl);
            // The cover URL is passed together with the icon_default_third drawable.
            CommonBindingAdapter.loadImage(this.idSivGameIcon, itemDataAppJsonCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.idSivGameIcon.getContext(), R.drawable.icon_default_third));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvEvaluateNum, itemDataAppJsonScoreAndroidUtilIssNumberItemDataAppJsonScor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvGameName, itemDataAppJsonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvGameSize, itemDataAppJsonBytesFormAppsize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvGameType, itemDataAppJsonTypeComMitanorMarketUtilsGameTypeUtilsGetGa);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The badge is visible only when the position is 2 or less; for example, 0, 1 and 2
            // show it, and 3 hides it.
            CommonBindingAdapter.setVisible(this.idIvRank, positionInt0Int2);
            // Position 0 takes the first-place drawable. Any other position takes the one chosen
            // in the 0x100 branch.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.idIvRank, positionInt0Int0 ? rankViewAndroidDrawableIcRankList01 : rankViewAndroidDrawableIcRankList02RankViewAndroidDrawableIcRankList03);
        }
        // Runs last on every pass, so the included label's pending changes apply in the same
        // frame.
        executeBindingsOn(idIncludeGameLabel);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
