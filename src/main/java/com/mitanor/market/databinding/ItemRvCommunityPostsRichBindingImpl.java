/*
 * Binds one ItemRvCommunityPosts item to a rich community post row: author header, title, like,
 * dislike and reply counts, and optional app, topic, collection, archive and uploaded-resource
 * cards. setItemData and the change handlers only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, recomputes only the sections whose bits are
 * set, and adds branch bits to its local copy so later steps know which case applies. It then
 * writes the views and runs the two included bindings. Registrations 0-4 and 6 watch the item's
 * observable fields, and 5 and 7 watch the included bindings.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;

import app.util.DateUtils;

import java.util.Date;
import java.util.List;

import app.binding.CommonBindingAdapter;

/**
 * The low eleven flag bits are inputs set from outside executeBindings. Every higher bit, from
 * 0x800 up, is a branch result that only ever exists in the local dirtyFlags copy during one
 * executeBindings pass.
 */
public class ItemRvCommunityPostsRichBindingImpl extends ItemRvCommunityPostsRichBinding  {

    /**
     * Declares 44 binding slots. Root slot 0 includes two layouts, whose bindings fill slots 24
     * and 25.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views listed here are found by resource id rather than by binding tag, and they fill slots
     * 26 to 43.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 44 must match the slot count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        // Slot 24 becomes iUser and slot 25 becomes iRemarkImgs in the constructor's cast list.
        sIncludes.setIncludes(0,
            new String[] {"include_common_user_more", "part_remark_list_imgs"},
            new int[] {24, 25},
            new int[] {com.mitanor.market.R.layout.include_common_user_more,
                com.mitanor.market.R.layout.part_remark_list_imgs});
        // Slots 26-43 hold views the bindings never write, such as spacers, barriers, the rich
        // text view and the share and count backgrounds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idSImgs, 26);
        sViewsWithIds.put(com.mitanor.market.R.id.idRtvContent, 27);
        sViewsWithIds.put(com.mitanor.market.R.id.idGViewMore, 28);
        sViewsWithIds.put(com.mitanor.market.R.id.idSMoreStart, 29);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvMoreEllipsis, 30);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvMoreDesc, 31);
        sViewsWithIds.put(com.mitanor.market.R.id.idSMoreEnd, 32);
        sViewsWithIds.put(com.mitanor.market.R.id.idSArchiveName, 33);
        sViewsWithIds.put(com.mitanor.market.R.id.idSUpResName, 34);
        sViewsWithIds.put(com.mitanor.market.R.id.idSApp, 35);
        sViewsWithIds.put(com.mitanor.market.R.id.idBarrierPlateOrAppTop, 36);
        sViewsWithIds.put(com.mitanor.market.R.id.idBarrierPlateOrAppBottom, 37);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineBottom, 38);
        sViewsWithIds.put(com.mitanor.market.R.id.idVShare, 39);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvShare, 40);
        sViewsWithIds.put(com.mitanor.market.R.id.idVReplyNum, 41);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLikeNum, 42);
        sViewsWithIds.put(com.mitanor.market.R.id.idVDislikeNum, 43);
    }
    // Bits 0x1-0x80 mark changed observed fields and included bindings, 0x100 the item, 0x400 a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Slot 16. Shows the topic title that executeBindings computes under mask 0x510.
     */
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Slot 18. Shows the item app's logo, or a default icon when the app is null.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView logoImage;
    /**
     * Slot 19. Shows the item app's name, or an empty string when the app is null.
     */
    @NonNull
    public final android.widget.TextView appNameText;

    /**
     * Walks the inflated view tree once to fill all 44 slots, then hands the array to the second
     * constructor.
     */
    public ItemRvCommunityPostsRichBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 is the number of local field ids, matching registration ids 0-7 used by onFieldChange.
     * The casts must follow the superclass constructor's parameter order. Swapping two slots
     * either throws ClassCastException or binds data to the wrong view.
     */
    public ItemRvCommunityPostsRichBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Barrier) bindings[37]
            , (androidx.constraintlayout.widget.Barrier) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[25]
            , (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (com.mitanor.richeditor.RichTextView) bindings[27]
            , (android.widget.Space) bindings[35]
            , (android.widget.Space) bindings[33]
            , (android.widget.Space) bindings[20]
            , (android.widget.Space) bindings[26]
            , (android.view.View) bindings[32]
            , (android.widget.Space) bindings[29]
            , (android.widget.Space) bindings[34]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (com.mitanor.market.widget.SelectableFixedTextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[39]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags do not
        // stay on the views after binding.
        this.clArchive.setTag(null);
        this.clCollection.setTag(null);
        this.clRoot.setTag(null);
        this.clUpRes.setTag(null);
        // Links each included binding to this parent, so its changes reach onFieldChange as ids 5
        // and 7.
        setContainedBinding(this.iRemarkImgs);
        setContainedBinding(this.iUser);
        this.llPostsGame.setTag(null);
        this.llPostsPlate.setTag(null);
        this.sBottom.setTag(null);
        this.sivArchiveIcon.setTag(null);
        this.sivCollectionIcon.setTag(null);
        this.sivUpResIcon.setTag(null);
        this.tvArchiveDesc.setTag(null);
        this.tvArchiveTitle.setTag(null);
        this.tvArchiveVerCode.setTag(null);
        this.tvCollectionDesc.setTag(null);
        this.tvShare.setTag(null);
        this.tvDislikeNum.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvPostsTitle.setTag(null);
        this.tvReplyNum.setTag(null);
        this.tvUpResDesc.setTag(null);
        this.tvUpResTitle.setTag(null);
        this.titleText = (android.widget.TextView) bindings[16];
        this.titleText.setTag(null);
        this.logoImage = (com.google.android.material.imageview.ShapeableImageView) bindings[18];
        this.logoImage.setTag(null);
        this.appNameText = (android.widget.TextView) bindings[19];
        this.appNameText.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // Schedules the first full bind, since no data has been written to the views yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters, change callbacks and executeBindings all touch mDirtyFlags, so every read and
        // write of it takes this lock.
        synchronized(this) {
                // Uses plain assignment, not OR. 0x400 is part of every section mask (0x5xx), so
                // each section recomputes and any earlier bits become redundant.
                mDirtyFlags = 0x400L;
        }
        // Included layouts keep their own dirty flags, so they must be invalidated separately or
        // their views stay stale.
        iUser.invalidateAll();
        iRemarkImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included binding also counts, because executeBindings runs them
        // at its end.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iUser.hasPendingBindings()) {
            return true;
        }
        if (iRemarkImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 90 carries the item and 91 the position. Any other id returns false, so a caller can
        // tell the variable does not belong to this layout.
        if (90 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts) variable);
        }
        else if (91 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts Item) {
        // The field is assigned before the dirty bit is set, so a bind triggered by this change
        // reads the new item.
        this.mItemData = Item;
        synchronized(this) {
            // 0x100 appears in every section mask, so a new item recomputes every section, as
            // invalidateAll does.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer Position) {
        // Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads mItemPosition.
        this.mItemPosition = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included bindings follow the same lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        iUser.setLifecycleOwner(lifecycleOwner);
        iRemarkImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable. Each case sets
        // exactly one input bit, and an unknown id returns false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCollectionInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CollectionInfo>) object, fieldId);
            case 1 :
                return onChangeItemApp2((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
            case 2 :
                return onChangeItemUpResInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo>) object, fieldId);
            case 3 :
                return onChangeItemPosts((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts>) object, fieldId);
            case 4 :
                return onChangeItemTopicInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TopicInfo>) object, fieldId);
            case 5 :
                return onChangeIncludeUserMore((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
            case 6 :
                return onChangeItemArchiveInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.ArchiveInfo>) object, fieldId);
            case 7 :
                return onChangeIncludeRemarkImages((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable, marks the collection section dirty. Other
     * property ids are ignored and return false.
     */
    public final boolean onChangeItemCollectionInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CollectionInfo> ItemCollectionInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds masks 0x502 (app name and logo) and 0x50a (game card visibility).
     */
    public final boolean onChangeItemApp2(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> ItemApp2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 dirties only the uploaded-resource section (mask 0x504).
     */
    public final boolean onChangeItemUpResInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo> ItemUpResInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in masks 0x508, 0x50a and 0x518, so a post change also rechecks the game card and
     * topic plate.
     */
    public final boolean onChangeItemPosts(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts> ItemPosts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x510 for the topic title and 0x518 for plate visibility.
     */
    public final boolean onChangeItemTopicInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TopicInfo> ItemTopicInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in no section mask, because the included header's own bindings handle its views.
     * The bit still keeps hasPendingBindings true until the next pass clears it.
     */
    public final boolean onChangeIncludeUserMore(com.mitanor.market.databinding.IncludeCommonUserMoreBinding IncludeUserMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 dirties only the archive section (mask 0x540).
     */
    public final boolean onChangeItemArchiveInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.ArchiveInfo> ItemArchiveInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 behaves like 0x20: it only keeps a rebind pending, since the included image list
     * binds itself.
     */
    public final boolean onChangeIncludeRemarkImages(com.mitanor.market.databinding.PartRemarkListImgsBinding IncludeRemarkImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and resets them under one lock. A change that arrives
        // during the pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The item is read once, so every section in this pass sees the same object even if
        // setItemData runs meanwhile.
        ItemRvCommunityPosts item = mItemData;
        boolean ipRegionEmpty;
        boolean topNumZero;
        boolean discussNumZero;
        CollectionInfo collectionInfo;
        boolean postsAppNotNull;
        boolean topicInfoNotNull;
        TopicInfo topicInfo;
        boolean archiveInfoNotNull;
        ArchiveInfo archiveInfo;
        User postsUser;
        Drawable likeDrawable;
        Drawable dislikeDrawable;
        String createdAtText;
        List<String> archiveImages;
        String archiveName;
        String archiveVersionText;
        String collectionAppNumText;
        boolean upResInfoNotNull;
        String deviceName;
        String collectionTitle;
        boolean collectionInfoNotNull;
        boolean appNull;
        boolean appNotNull;
        int downNum;
        String collectionCover;
        AppJson app;
        UpResInfo upResInfo;
        String ipRegion;
        String upResName;
        int topNum;
        String upResUserText;
        boolean deviceNameEmpty;
        int discussNum;
        String upResLogo;
        CommunityPosts posts;
        boolean postsTitleNotEmpty;
        String archiveDesc;
        boolean archiveHasImages;
        boolean downNumZero;
        ObservableField<CommunityPosts> itemPosts;

        // 0x55f is every input bit except 0x20 and 0x80, the included bindings. When only those
        // change, this whole block is skipped and every value takes its default.
        if ((dirtyFlags & 0x55fL) != 0L) {
            // 0x501 means a full rebind, a new item or a changed collectionInfo field.
            long collectionFlags = dirtyFlags & 0x501L;
            if (collectionFlags != 0L) {
                ObservableField<CollectionInfo> itemCollectionInfo = item != null ? item.collectionInfo : null;
                // Moves listener 0 to the current item's field. A null field unregisters it, so an
                // old item's changes stop reaching this row.
                updateRegistration(0, itemCollectionInfo);
                collectionInfo = itemCollectionInfo != null ? itemCollectionInfo.get() : null;
                int specialsCount;
                if (collectionInfo != null) {
                    collectionCover = collectionInfo.getCover();
                    collectionTitle = collectionInfo.getTitle();
                    specialsCount = collectionInfo.getSpecialsCount();
                } else {
                    collectionCover = null;
                    collectionTitle = null;
                    specialsCount = 0;
                }
                collectionInfoNotNull = collectionInfo != null;
                if (collectionFlags != 0L) {
                    dirtyFlags |= collectionInfoNotNull ? 0x1000000000L : 0x800000000L;
                }
                // Formats the app count into the string resource. For example, 3 specials gives
                // the resource text with 3 inserted, and a null collection formats 0.
                collectionAppNumText = this.tvCollectionDesc.getResources()
                        .getString(R.string.str_collection_app_num, Integer.valueOf(specialsCount));
            } else {
                collectionInfo = null;
                collectionCover = null;
                collectionAppNumText = null;
                collectionTitle = null;
                collectionInfoNotNull = false;
            }

            // Mask 0x50a includes the posts bit 0x8 because game card visibility also needs the
            // post's app id.
            if ((dirtyFlags & 0x50aL) != 0L) {
                ObservableField<AppJson> itemApp2 = item != null ? item.getAppField() : null;
                updateRegistration(1, itemApp2);
                app = itemApp2 != null ? itemApp2.get() : null;
                // Narrower mask 0x502: only an app change or a full or item change decides whether
                // name and logo are read (bits 0x2000 and 0x80000000000) or replaced by empty
                // strings (bits 0x4000 and 0x100000000000).
                long appFlags = dirtyFlags & 0x502L;
                if (appFlags != 0L) {
                    appNull = app == null;
                    if (appNull) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x100000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x80000000000L;
                    }
                } else {
                    appNull = false;
                }
                appNotNull = app != null;
                if ((dirtyFlags & 0x50aL) != 0L) {
                    dirtyFlags |= appNotNull ? 0x1000000L : 0x800000L;
                }
            } else {
                app = null;
                appNull = false;
                appNotNull = false;
            }

            // Uploaded-resource section. Mask 0x504 means a full rebind, a new item or a changed
            // upResInfo field.
            long upResFlags = dirtyFlags & 0x504L;
            if (upResFlags != 0L) {
                ObservableField<UpResInfo> itemUpResInfo = item != null ? item.upResInfo : null;
                updateRegistration(2, itemUpResInfo);
                upResInfo = itemUpResInfo != null ? itemUpResInfo.get() : null;
                User upResUser;
                if (upResInfo != null) {
                    upResUser = upResInfo.getUser();
                    upResName = upResInfo.getName();
                    upResLogo = upResInfo.getLogo();
                } else {
                    upResUser = null;
                    upResName = null;
                    upResLogo = null;
                }
                upResInfoNotNull = upResInfo != null;
                if (upResFlags != 0L) {
                    dirtyFlags |= upResInfoNotNull ? 0x10000000000L : 0x8000000000L;
                }
                // Plain string concatenation. When the uploader user is null this produces the
                // prefix followed by the text null, not an empty name.
                upResUserText = "UP主：" + (upResUser != null ? upResUser.getName() : null);
            } else {
                upResInfo = null;
                upResUserText = null;
                upResName = null;
                upResLogo = null;
                upResInfoNotNull = false;
            }

            // Post section. Mask 0x508 means a full rebind, a new item or a changed posts field.
            // Every count, flag and label of the post is derived here.
            long postsFlags = dirtyFlags & 0x508L;
            if (postsFlags != 0L) {
                itemPosts = item != null ? item.posts : null;
                updateRegistration(3, itemPosts);
                posts = itemPosts != null ? itemPosts.get() : null;
                boolean isTop;
                boolean isDown;
                String postsTitle;
                long createdAt;
                AppJson postsApp;
                // A null post leaves every count at 0 and every flag false, so the zero-count
                // labels and unchecked icons appear.
                if (posts != null) {
                    downNum = posts.getDownNum();
                    isTop = posts.isTop();
                    postsUser = posts.getUser();
                    isDown = posts.isDown();
                    postsTitle = posts.getTitle();
                    ipRegion = posts.getIpRegion();
                    topNum = posts.getTopNum();
                    discussNum = posts.getDiscussNum();
                    createdAt = posts.getCreatedAt();
                    postsApp = posts.getApp();
                } else {
                    postsUser = null;
                    postsTitle = null;
                    ipRegion = null;
                    postsApp = null;
                    downNum = 0;
                    isTop = false;
                    isDown = false;
                    topNum = 0;
                    discussNum = 0;
                    createdAt = 0L;
                }
                if (postsFlags != 0L) {
                    // Bit 0x400000000 for a liked post, 0x200000000 otherwise. Later code only
                    // uses the drawable chosen directly below.
                    dirtyFlags |= isTop ? 0x400000000L : 0x200000000L;
                }
                if ((dirtyFlags & 0x508L) != 0L) {
                    dirtyFlags |= isDown ? 0x10000L : 0x8000L;
                }
                downNumZero = downNum == 0;
                // The liked icon is chosen when isTop is set. This drawable goes to
                // tvLikeNum, and the dislike drawable below goes to tvDislikeNum.
                likeDrawable = AppCompatResources.getDrawable(this.tvLikeNum.getContext(),
                        isTop ? R.drawable.ic_liked : R.drawable.ic_like_type_new);
                // A disliked post gets the checked dislike icon, otherwise the outline one.
                if (isDown) {
                    dislikeDrawable = AppCompatResources.getDrawable(this.tvDislikeNum.getContext(), R.drawable.ic_dislike_checked);
                } else {
                    dislikeDrawable = AppCompatResources.getDrawable(this.tvDislikeNum.getContext(), R.drawable.ic_dislike_type_new);
                }
                boolean postsTitleEmpty = TextUtils.isEmpty(postsTitle);
                ipRegionEmpty = TextUtils.isEmpty(ipRegion);
                topNumZero = topNum == 0;
                // Each zero test picks between the number text and a fixed label. For example,
                // topNum 0 later becomes the like label and topNum 7 becomes "7".
                discussNumZero = discussNum == 0;
                // createdAt is in seconds
                long createdAtMillis = createdAt * 1000L;
                postsAppNotNull = postsApp != null;
                if ((dirtyFlags & 0x508L) != 0L) {
                    dirtyFlags |= downNumZero ? 0x400000000000L : 0x200000000000L;
                }
                if ((dirtyFlags & 0x508L) != 0L) {
                    dirtyFlags |= ipRegionEmpty ? 0x40000000000L : 0x20000000000L;
                }
                if ((dirtyFlags & 0x508L) != 0L) {
                    dirtyFlags |= topNumZero ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x508L) != 0L) {
                    dirtyFlags |= discussNumZero ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x508L) != 0L) {
                    dirtyFlags |= postsAppNotNull ? 0x4000000000L : 0x2000000000L;
                }
                deviceName = postsUser != null ? postsUser.getDeviceName() : null;
                postsTitleNotEmpty = !postsTitleEmpty;
                // For example, createdAt 1700000000 seconds becomes 1700000000000 milliseconds
                // here. That value and the minute pattern go to DateUtils, and describeTimeAgo
                // turns the resulting Date into the header's description text.
                Date createdAtDate = DateUtils.truncateDate(createdAtMillis, "yyyy-MM-dd HH:mm");
                deviceNameEmpty = TextUtils.isEmpty(deviceName);
                if ((dirtyFlags & 0x508L) != 0L) {
                    dirtyFlags |= deviceNameEmpty ? 0x1000L : 0x800L;
                }
                createdAtText = DateUtils.describeTimeAgo(createdAtDate);
            } else {
                posts = null;
                createdAtText = null;
                itemPosts = null;
                postsUser = null;
                likeDrawable = null;
                ipRegion = null;
                deviceName = null;
                dislikeDrawable = null;
                postsTitleNotEmpty = false;
                deviceNameEmpty = false;
                downNumZero = false;
                ipRegionEmpty = false;
                topNum = 0;
                discussNum = 0;
                postsAppNotNull = false;
                downNum = 0;
                topNumZero = false;
                discussNumZero = false;
            }

            // Mask 0x518 includes posts because plate visibility compares the post's source topic
            // id with the topic id.
            if ((dirtyFlags & 0x518L) != 0L) {
                ObservableField<TopicInfo> itemTopicInfo = item != null ? item.topicInfo : null;
                updateRegistration(4, itemTopicInfo);
                topicInfo = itemTopicInfo != null ? itemTopicInfo.get() : null;
                topicInfoNotNull = topicInfo != null;
                if ((dirtyFlags & 0x510L) != 0L) {
                    dirtyFlags |= topicInfoNotNull ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x518L) != 0L) {
                    dirtyFlags |= topicInfoNotNull ? 0x4000000000000L : 0x2000000000000L;
                }
            } else {
                topicInfo = null;
                topicInfoNotNull = false;
            }

            // Archive section. Mask 0x540 means a full rebind, a new item or a changed archiveInfo
            // field.
            long archiveFlags = dirtyFlags & 0x540L;
            if (archiveFlags != 0L) {
                ObservableField<ArchiveInfo> itemArchiveInfo = item != null ? item.archiveInfo : null;
                updateRegistration(6, itemArchiveInfo);
                archiveInfo = itemArchiveInfo != null ? itemArchiveInfo.get() : null;
                String archiveVersionName;
                if (archiveInfo != null) {
                    archiveVersionName = archiveInfo.getArchiveVersionName();
                    archiveDesc = archiveInfo.getArchiveDesc();
                    archiveImages = archiveInfo.getImages();
                    archiveName = archiveInfo.getArchiveName();
                } else {
                    archiveVersionName = null;
                    archiveDesc = null;
                    archiveImages = null;
                    archiveName = null;
                }
                archiveInfoNotNull = archiveInfo != null;
                if (archiveFlags != 0L) {
                    dirtyFlags |= archiveInfoNotNull ? 0x100000000L : 0x80000000L;
                }
                // For example, version name 1.2 gives "(1.2)". A null archive or version name
                // gives "(null)" through string concatenation.
                String archiveVersionPrefix = "(" + archiveVersionName;
                int imageCount = archiveImages != null ? archiveImages.size() : 0;
                archiveVersionText = archiveVersionPrefix + ")";
                archiveHasImages = imageCount > 0;
                if ((dirtyFlags & 0x540L) != 0L) {
                    dirtyFlags |= archiveHasImages ? 0x1000000000000L : 0x800000000000L;
                }
            } else {
                archiveImages = null;
                archiveInfo = null;
                archiveName = null;
                archiveHasImages = false;
                archiveInfoNotNull = false;
                archiveDesc = null;
                archiveVersionText = null;
            }
        } else {
            deviceName = null;
            archiveImages = null;
            ipRegion = null;
            archiveDesc = null;
            upResInfo = null;
            app = null;
            itemPosts = null;
            posts = null;
            createdAtText = null;
            upResName = null;
            upResUserText = null;
            upResLogo = null;
            collectionTitle = null;
            collectionAppNumText = null;
            collectionCover = null;
            archiveVersionText = null;
            archiveInfo = null;
            collectionInfo = null;
            topicInfo = null;
            postsUser = null;
            likeDrawable = null;
            dislikeDrawable = null;
            archiveName = null;
            archiveHasImages = false;
            discussNum = 0;
            deviceNameEmpty = false;
            topNum = 0;
            downNum = 0;
            downNumZero = false;
            appNull = false;
            appNotNull = false;
            collectionInfoNotNull = false;
            postsTitleNotEmpty = false;
            upResInfoNotNull = false;
            ipRegionEmpty = false;
            postsAppNotNull = false;
            topNumZero = false;
            discussNumZero = false;
            topicInfoNotNull = false;
            archiveInfoNotNull = false;
        }

        boolean sourceTopicDiffers;
        String replyLabel;
        boolean postsAppIdPositive;
        int position;
        int sourceTopicId;
        // The mask joins four branch bits: topic present, post app present, zero replies and item
        // app present. Any of them needs values taken from the post or the topic.
        if ((dirtyFlags & 0x4004041000000L) != 0L) {
            if ((dirtyFlags & 0x4000000000000L) != 0L && item != null) {
                // Despite its name, position holds the current topic's id, or 0 when there is no
                // topic or the bit is clear.
                position = item.getTopicInfoField().get() != null ? item.getTopicInfoField().get().getId() : 0;
            } else {
                position = 0;
            }
            if (item != null) {
                // Reads the posts field again and registers it under the same id 3. That re-points
                // the listener rather than adding a second one.
                itemPosts = item.posts;
            }
            updateRegistration(3, itemPosts);
            if (itemPosts != null) {
                posts = itemPosts.get();
            }
            long discussZeroFlags = dirtyFlags & 0x40000000L;
            if (discussZeroFlags != 0L) {
                int type = posts != null ? posts.getType() : 0;
                // type 4 marks a question, whose replies are answers
                boolean isAnswer = type == 4;
                if (discussZeroFlags != 0L) {
                    dirtyFlags |= isAnswer ? 0x100000L : 0x80000L;
                }
                replyLabel = isAnswer ? "回答" : "回复";
            } else {
                replyLabel = null;
            }
            // True only if one of the two app-present bits is set and the post's appId is above
            // zero. For example, appId 0 keeps both game card checks false.
            postsAppIdPositive = (dirtyFlags & 0x4001000000L) != 0L && (posts != null ? posts.getAppId() : 0) > 0;
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                sourceTopicId = posts != null ? posts.getSourceTopicId() : 0;
                // For example, topic id 12 with source topic id 12 gives false and hides the
                // plate, while source topic id 9 shows it.
                sourceTopicDiffers = sourceTopicId != position;
            } else {
                sourceTopicId = 0;
                sourceTopicDiffers = false;
            }
        } else {
            replyLabel = null;
            postsAppIdPositive = false;
            position = 0;
            sourceTopicId = 0;
            sourceTopicDiffers = false;
        }

        // Each text below is built only in its non-empty or non-zero branch and is otherwise null
        // until the fallbacks below. For example, topNum 5 gives "5".
        String likeNumText = (dirtyFlags & 0x200000L) != 0L ? "" + topNum : null;
        String topicTitle = (dirtyFlags & 0x40000L) != 0L && topicInfo != null ? topicInfo.getTitle() : null;
        // Safe to index because bit 0x1000000000000 is only set when the list has at least one
        // image.
        String archiveFirstImage = (dirtyFlags & 0x1000000000000L) != 0L && archiveImages != null ? archiveImages.get(0) : null;
        boolean archiveIdPositive = (dirtyFlags & 0x100000000L) != 0L && (archiveInfo != null ? archiveInfo.getId() : 0) > 0;
        boolean upResIdPositive = (dirtyFlags & 0x10000000000L) != 0L && (upResInfo != null ? upResInfo.getId() : 0) > 0;
        // App name and logo are read only when bits 0x2000 and 0x80000000000 record a non-null
        // app.
        String appName = (dirtyFlags & 0x2000L) != 0L && app != null ? app.getName() : null;
        String discussNumText = (dirtyFlags & 0x20000000L) != 0L ? "" + discussNum : null;
        boolean collectionIdPositive = (dirtyFlags & 0x1000000000L) != 0L && (collectionInfo != null ? collectionInfo.getId() : 0) > 0;
        String dislikeNumText = (dirtyFlags & 0x200000000000L) != 0L ? "" + downNum : null;
        String appLogo = (dirtyFlags & 0x80000000000L) != 0L && app != null ? app.getLogo() : null;
        String ipRegionText = (dirtyFlags & 0x20000000000L) != 0L ? " · " + ipRegion : null;
        String deviceText = (dirtyFlags & 0x800L) != 0L ? " · 来自" + deviceName : null;

        long postsBindFlags = dirtyFlags & 0x508L;
        boolean showAppByPosts;
        if (postsBindFlags != 0L) {
            // An empty device name clears the label instead of showing a bare " · 来自".
            if (deviceNameEmpty) {
                deviceText = "";
            }
            if (topNumZero) {
                likeNumText = "赞";
            }
            if (discussNumZero) {
                discussNumText = replyLabel;
            }
            showAppByPosts = postsAppNotNull && postsAppIdPositive;
            if (ipRegionEmpty) {
                ipRegionText = "";
            }
            if (downNumZero) {
                dislikeNumText = "踩";
            }
            dirtyFlags |= showAppByPosts ? 0x4000000L : 0x2000000L;
        } else {
            dislikeNumText = null;
            deviceText = null;
            ipRegionText = null;
            likeNumText = null;
            discussNumText = null;
            showAppByPosts = false;
        }
        // A null app gives empty strings, so the name view is cleared and loadImage falls back to
        // its placeholder.
        if ((dirtyFlags & 0x502L) != 0L) {
            if (appNull) {
                appName = "";
            }
            if (appNull) {
                appLogo = "";
            }
        } else {
            appName = null;
            appLogo = null;
        }
        // A missing topic gives an empty title, so no stale title from a recycled row stays
        // visible.
        if ((dirtyFlags & 0x510L) != 0L) {
            if (!topicInfoNotNull) {
                topicTitle = "";
            }
        } else {
            topicTitle = null;
        }
        // The game card needs both the item's app field to be non-null and the post's own appId to
        // be positive.
        boolean showApp = (dirtyFlags & 0x50aL) != 0L && appNotNull && postsAppIdPositive;
        boolean showArchive;
        String archiveCover;
        if ((dirtyFlags & 0x540L) != 0L) {
            showArchive = archiveInfoNotNull && archiveIdPositive;
            // With no images the cover is empty, so loadImage shows the archive placeholder
            // drawable.
            archiveCover = archiveHasImages ? archiveFirstImage : "";
        } else {
            archiveCover = null;
            showArchive = false;
        }
        // Each card is shown only when its object exists and its id is positive. An id of 0 hides
        // the card even when the object is present.
        boolean showCollection = (dirtyFlags & 0x501L) != 0L && collectionInfoNotNull && collectionIdPositive;
        boolean showUpRes = (dirtyFlags & 0x504L) != 0L && upResInfoNotNull && upResIdPositive;
        boolean showTopic = (dirtyFlags & 0x518L) != 0L && topicInfoNotNull && sourceTopicDiffers;

        // The source topic check only runs when no app is shown through the post. Otherwise
        // sBottom is already visible.
        long noAppFlags = dirtyFlags & 0x2000000L;
        boolean hasSourceTopicInfo;
        if (noAppFlags != 0L) {
            ObservableField<CommunityPosts> postsField = item != null ? item.posts : itemPosts;
            updateRegistration(3, postsField);
            if (postsField != null) {
                posts = postsField.get();
            }
            hasSourceTopicInfo = (posts != null ? posts.getSourceTopicInfo() : null) != null;
            if (noAppFlags != 0L) {
                dirtyFlags |= hasSourceTopicInfo ? 0x10000000L : 0x8000000L;
            }
        } else {
            hasSourceTopicInfo = false;
        }
        if ((dirtyFlags & 0x10000000L) != 0L) {
            int currentPosition = item != null && item.getTopicInfoField().get() != null ? item.getTopicInfoField().get().getId() : position;
            if (posts != null) {
                sourceTopicId = posts.getSourceTopicId();
            }
            sourceTopicDiffers = sourceTopicId != currentPosition;
        }
        long bindFlags = dirtyFlags & 0x508L;
        // sBottom shows when the post has an app with a positive id. It also shows when the
        // post has source topic info whose id differs from the item position.
        boolean showSourceOrApp = bindFlags != 0L
                && (showAppByPosts || ((dirtyFlags & 0x2000000L) != 0L && hasSourceTopicInfo && sourceTopicDiffers));

        // Each block below writes views only when its section's mask bit is set, so unchanged
        // views are not touched.
        if ((dirtyFlags & 0x540L) != 0L) {
            // The archive section binds to clArchive, sivArchiveIcon, tvArchiveDesc, tvArchiveTitle and
            // tvArchiveVerCode. View names here do not follow the data they show.
            CommonBindingAdapter.bindVisible(this.clArchive, showArchive);
            // A null or empty cover, for example an archive without images, shows the archive
            // placeholder.
            CommonBindingAdapter.loadImage(this.sivArchiveIcon, archiveCover, AppCompatResources.getDrawable(this.sivArchiveIcon.getContext(), R.drawable.ic_archive_placeholder));
            TextViewBindingAdapter.setText(this.tvArchiveDesc, archiveDesc);
            TextViewBindingAdapter.setText(this.tvArchiveTitle, archiveName);
            TextViewBindingAdapter.setText(this.tvArchiveVerCode, archiveVersionText);
        }
        // The collection card uses the default icon as its placeholder.
        if ((dirtyFlags & 0x501L) != 0L) {
            CommonBindingAdapter.bindVisible(this.clCollection, showCollection);
            CommonBindingAdapter.loadImage(this.sivCollectionIcon, collectionCover, AppCompatResources.getDrawable(this.sivCollectionIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvCollectionDesc, collectionAppNumText);
            TextViewBindingAdapter.setText(this.tvCollectionTitle, collectionTitle);
        }
        // The uploaded-resource card reuses the archive placeholder for a missing logo.
        if ((dirtyFlags & 0x504L) != 0L) {
            CommonBindingAdapter.bindVisible(this.clUpRes, showUpRes);
            CommonBindingAdapter.loadImage(this.sivUpResIcon, upResLogo, AppCompatResources.getDrawable(this.sivUpResIcon.getContext(), R.drawable.ic_archive_placeholder));
            TextViewBindingAdapter.setText(this.tvUpResDesc, upResUserText);
            TextViewBindingAdapter.setText(this.tvUpResTitle, upResName);
        }
        if (bindFlags != 0L) {
            this.iUser.setDesc(createdAtText);
            this.iUser.setLabel(deviceText);
            this.iUser.setDescGoodAward(ipRegionText);
            this.iUser.setUser(postsUser);
            CommonBindingAdapter.bindVisible(this.sBottom, showSourceOrApp);
            // tvDislikeNum carries the dislike icon and count, and tvLikeNum the like icon
            // and count.
            TextViewBindingAdapter.setDrawableStart(this.tvDislikeNum, dislikeDrawable);
            TextViewBindingAdapter.setText(this.tvDislikeNum, dislikeNumText);
            TextViewBindingAdapter.setDrawableStart(this.tvLikeNum, likeDrawable);
            TextViewBindingAdapter.setText(this.tvLikeNum, likeNumText);
            // An empty or null title hides the title view rather than leaving blank space.
            CommonBindingAdapter.bindVisible(this.tvPostsTitle, postsTitleNotEmpty);
            TextViewBindingAdapter.setText(this.tvReplyNum, discussNumText);
        }
        // The header type is a constant, so it is written only on a full rebind, when bit 0x400 is
        // set.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.iUser.setType(1);
        }
        // Game card visibility, recomputed on app or post changes.
        if ((dirtyFlags & 0x50aL) != 0L) {
            CommonBindingAdapter.bindVisible(this.llPostsGame, showApp);
        }
        // Topic plate visibility, recomputed on topic or post changes.
        if ((dirtyFlags & 0x518L) != 0L) {
            CommonBindingAdapter.bindVisible(this.llPostsPlate, showTopic);
        }
        if ((dirtyFlags & 0x510L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, topicTitle);
        }
        // The app name and logo views are written together, both from the app field.
        if ((dirtyFlags & 0x502L) != 0L) {
            CommonBindingAdapter.loadImage(this.logoImage, appLogo, AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appNameText, appName);
        }
        // Runs the included bindings after their variables were set above, so they bind the new
        // values in this same pass.
        ViewDataBinding.executeBindingsOn(this.iUser);
        ViewDataBinding.executeBindingsOn(this.iRemarkImgs);
    }
}
