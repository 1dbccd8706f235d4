/*
 * Keeps the rich-post publishing screen in step with a PostsRichPublishVM by using a bitmask of
 * dirty flags. Two kinds of event set a bit and request a rebind: setting the view model, or a
 * change in one of its five observables (app id, up-resource info, archive info, content text and
 * collection info). executeBindings then takes a snapshot of the bits and clears them. It
 * recomputes only the groups whose bits are set and writes the text, images and visibility into
 * those groups' views. The constructor maps the 68-view layout tree into fields and ends with
 * invalidateAll, so the first pass binds everything. Edits typed into the title field flow back
 * into the view model's content field through textChangeListener, which makes that field two-way.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.viewmodel.fragment.community.PostsRichPublishVM;

import java.util.List;

/**
 * Bit meanings used throughout: 0x1 app id, 0x2 up resource, 0x4 archive, 0x8 content, 0x10
 * collection, 0x20 view model replaced, 0x40 full invalidation. Bits 0x80 to 0x4000 are set only
 * on the local copy during a pass, to record null or non-null and has-images outcomes.
 */
public class FragmentPostsRichPublishBindingImpl extends FragmentPostsRichPublishBinding  {

    /**
     * Null because this layout maps no included layouts into the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 17 to 67 are filled from this table; slots 0 to 16 are found through the tags on
        // views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must be unique and below 68, the array size passed to mapBindings, or the
        // constructor's casts would read the wrong view.
        sViewsWithIds.put(R.id.idVOne, 17);
        sViewsWithIds.put(R.id.idClRoot, 18);
        sViewsWithIds.put(R.id.idSvContent, 19);
        sViewsWithIds.put(R.id.idLlContent, 20);
        sViewsWithIds.put(R.id.idSivTopicLogo, 21);
        sViewsWithIds.put(R.id.idTvTopicName, 22);
        sViewsWithIds.put(R.id.idIvArrow, 23);
        sViewsWithIds.put(R.id.idGSelectTopic, 24);
        sViewsWithIds.put(R.id.idIvSelectTopic, 25);
        sViewsWithIds.put(R.id.idTvSelectedTopicName, 26);
        sViewsWithIds.put(R.id.idClPosts, 27);
        sViewsWithIds.put(R.id.idVLineTitle, 28);
        sViewsWithIds.put(R.id.idRvPostsContent, 29);
        sViewsWithIds.put(R.id.idIvDelCollection, 30);
        sViewsWithIds.put(R.id.idVDelCollection, 31);
        sViewsWithIds.put(R.id.idSArchiveName, 32);
        sViewsWithIds.put(R.id.idIvDelArchive, 33);
        sViewsWithIds.put(R.id.idVDelArchive, 34);
        sViewsWithIds.put(R.id.idSUpResName, 35);
        sViewsWithIds.put(R.id.idIvDelUpRes, 36);
        sViewsWithIds.put(R.id.idVDelUpRes, 37);
        sViewsWithIds.put(R.id.idTvDesc, 38);
        sViewsWithIds.put(R.id.idClBottom, 39);
        sViewsWithIds.put(R.id.idVAppBg, 40);
        sViewsWithIds.put(R.id.idIvAppLogo, 41);
        sViewsWithIds.put(R.id.idTvApp, 42);
        sViewsWithIds.put(R.id.idVAppDel, 43);
        sViewsWithIds.put(R.id.idVLineBottom, 44);
        sViewsWithIds.put(R.id.idIvTextType, 45);
        sViewsWithIds.put(R.id.idIvEmoji, 46);
        sViewsWithIds.put(R.id.idIvAddImg, 47);
        sViewsWithIds.put(R.id.idIvAddLink, 48);
        sViewsWithIds.put(R.id.idIvAddTopic, 49);
        sViewsWithIds.put(R.id.idIvAddQuotePosts, 50);
        sViewsWithIds.put(R.id.idIvAddCollectionArchive, 51);
        sViewsWithIds.put(R.id.idClExpandContent, 52);
        sViewsWithIds.put(R.id.idClAddCollectionArchive, 53);
        sViewsWithIds.put(R.id.idSCollection, 54);
        sViewsWithIds.put(R.id.idIvAddCollection, 55);
        sViewsWithIds.put(R.id.idTvAddCollection, 56);
        sViewsWithIds.put(R.id.idUpRes, 57);
        sViewsWithIds.put(R.id.idIvAddUpRes, 58);
        sViewsWithIds.put(R.id.idTvAddUpRes, 59);
        sViewsWithIds.put(R.id.idSArchive, 60);
        sViewsWithIds.put(R.id.idIvAddArchive, 61);
        sViewsWithIds.put(R.id.idTvAddArchive, 62);
        sViewsWithIds.put(R.id.idNlEmoji, 63);
        sViewsWithIds.put(R.id.idTvRecentlyEmojiTitle, 64);
        sViewsWithIds.put(R.id.idRvRecentlyEmoji, 65);
        sViewsWithIds.put(R.id.idRvEmoji, 66);
        sViewsWithIds.put(R.id.idIvEmojiDelete, 67);
    }
    /**
     * Slot 0 of the bindings array, the layout root; the superclass does not take it, so it is
     * held here.
     */
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    /**
     * mapBindings walks the root view tree once and returns a 68-entry array of views indexed by
     * slot, which the other constructor then distributes.
     */
    public FragmentPostsRichPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    public FragmentPostsRichPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots, matching localFieldId 0 to 4 in
        // onFieldChange. The array slots passed after it must follow the superclass's parameter
        // order exactly.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.mitanor.market.widget.MediumBoldEditText) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[58]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[41]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[20]
            , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (android.widget.Space) bindings[60]
            , (android.widget.Space) bindings[32]
            , (android.widget.Space) bindings[54]
            , (android.widget.Space) bindings[35]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[64]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Space) bindings[57]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[17]
            );
        // Clearing these tags removes the markers that mapBindings used to find the bound views,
        // so they do not stay behind as view tags.
        this.clArchive.setTag(null);
        this.clCollection.setTag(null);
        this.clUpRes.setTag(null);
        this.etPostsTitle.setTag(null);
        this.gApp.setTag(null);
        this.sivArchiveIcon.setTag(null);
        this.sivCollectionIcon.setTag(null);
        this.sivUpResIcon.setTag(null);
        this.tvArchiveDesc.setTag(null);
        this.tvArchiveTitle.setTag(null);
        this.tvArchiveVerCode.setTag(null);
        this.tvCollectionDesc.setTag(null);
        this.tvCollectionTitle.setTag(null);
        this.tvInputWordsNum.setTag(null);
        this.tvUpResDesc.setTag(null);
        this.tvUpResTitle.setTag(null);
        // Cast to FrameLayout; the root of the layout must stay that type or this cast fails at
        // construction.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first full pass; without it the views would stay empty until some
        // observable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because observable callbacks may arrive on another thread while a pass is reading
        // or clearing the flags.
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x40 is part of every group mask,
                // so this single bit makes every group recompute and also attaches the text
                // watcher.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from an observable, the view model setter or a full invalidation, means
            // a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 137 is the variable id for the view model. Any other id returns false, so the caller
        // learns that this binding does not accept that variable.
        if (137 == variableId) {
            setPostsRichPublishVM((PostsRichPublishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostsRichPublishVM(@Nullable PostsRichPublishVM Posts_richPublishVM) {
        // The reference is stored before the bit is set, so the pass that follows reads the new
        // model.
        this.mPostsRichPublishVM = Posts_richPublishVM;
        synchronized(this) {
            // 0x20 is in each of the masks 0x61, 0x62, 0x64, 0x68 and 0x70, so replacing the model
            // re-reads all five observables and moves the listeners onto the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        // Tells callbacks registered on this binding that the view-model variable changed.
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // tells the base class that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onAppIdChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onSelectedUpResChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo>) object, fieldId);
            case 2 :
                return onSelectedArchiveChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.ArchiveInfo>) object, fieldId);
            case 3 :
                return onPostsTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onSelectedCollectionChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CollectionInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onAppIdChanged(androidx.databinding.ObservableInt object, int fieldId) {
        // ObservableInt and ObservableField notify with field id 0 when set, meaning the whole
        // value changed; other ids are ignored and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedUpResChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo> object, int fieldId) {
        // Slot 1, the up-resource info; bit 0x2 drives the up-resource card group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedArchiveChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.ArchiveInfo> object, int fieldId) {
        // Slot 2, the archive info; bit 0x4 drives the archive card group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPostsTitleChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Slot 3, the content string behind the title edit text; bit 0x8 drives the text and the
        // character count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedCollectionChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CollectionInfo> object, int fieldId) {
        // Slot 4, the collection info; bit 0x10 drives the collection card group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if the setter runs at the same time.
        PostsRichPublishVM postsRichPublishVM = mPostsRichPublishVM;
        UpResInfo upResInfo;
        boolean upResInfoNotNull;
        String upResUserText;
        ArchiveInfo archiveInfo;
        String archiveDesc;
        boolean archiveInfoNotNull;
        boolean archiveHasImages;
        String archiveVersionText;
        boolean collectionInfoNotNull;
        String collectionCover;
        String collectionTitle;
        CollectionInfo collectionInfo;
        String collectionAppNumText;
        String archiveName;
        String titleLengthText;
        boolean appIdPositive;
        String upResLogo;
        List<String> archiveImages;
        String postsTitle;
        String upResName;

        // 0x7f covers all seven input bits. If none is set, the else branch only fills defaults,
        // and every write block below is skipped because each of them needs one of these bits.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // With a null model, null is registered in slot 0, which drops any earlier
                // listener, and the value counts as 0.
                ObservableInt appIdField = postsRichPublishVM != null ? postsRichPublishVM.getAppId() : null;
                updateRegistration(0, appIdField);
                // For example, an app id of 3 gives true and shows gApp; 0, a negative id or a
                // missing field hides it.
                appIdPositive = (appIdField != null ? appIdField.get() : 0) > 0;
            }
            else {
                appIdPositive = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<UpResInfo> upResInfoField = postsRichPublishVM != null ? postsRichPublishVM.getUpResInfo() : null;
                updateRegistration(1, upResInfoField);
                // A null field or a null value both lead to null name, logo and user, so the card
                // is hidden.
                upResInfo = upResInfoField != null ? upResInfoField.get() : null;
                User upResUser;
                if (upResInfo != null) {
                    upResName = upResInfo.getName();
                    upResLogo = upResInfo.getLogo();
                    upResUser = upResInfo.getUser();
                }
                else {
                    upResName = null;
                    upResLogo = null;
                    upResUser = null;
                }
                upResInfoNotNull = upResInfo != null;
                // Records the null outcome in local bits 0x100 and 0x80; bit 0x100 later gates the
                // id check.
                if (upResInfoNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // A fixed prefix followed by the user's name. When the user is null, string
                // concatenation appends the literal text null.
                upResUserText = "UP主：" + (upResUser != null ? upResUser.getName() : null);
            }
            else {
                upResInfoNotNull = false;
                upResUserText = null;
                upResInfo = null;
                upResName = null;
                upResLogo = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // Same pattern as the up resource: the field is re-registered in slot 2, then its
                // value is unpacked.
                ObservableField<ArchiveInfo> archiveInfoField = postsRichPublishVM != null ? postsRichPublishVM.getArchiveInfo() : null;
                updateRegistration(2, archiveInfoField);
                archiveInfo = archiveInfoField != null ? archiveInfoField.get() : null;
                String archiveVersionName;
                if (archiveInfo != null) {
                    archiveDesc = archiveInfo.getArchiveDesc();
                    archiveName = archiveInfo.getArchiveName();
                    archiveImages = archiveInfo.getImages();
                    archiveVersionName = archiveInfo.getArchiveVersionName();
                }
                else {
                    archiveDesc = null;
                    archiveVersionName = null;
                    archiveName = null;
                    archiveImages = null;
                }
                archiveInfoNotNull = archiveInfo != null;
                if (archiveInfoNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // For example, a list of two images gives true and sets 0x4000; a null or empty
                // list gives false and sets 0x2000.
                archiveHasImages = (archiveImages != null ? archiveImages.size() : 0) > 0;
                // For example, version name 1.2 becomes (1.2); a null name yields (null).
                archiveVersionText = "(" + archiveVersionName + ")";
                if (archiveHasImages) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            else {
                archiveHasImages = false;
                archiveVersionText = null;
                archiveInfo = null;
                archiveDesc = null;
                archiveName = null;
                archiveImages = null;
                archiveInfoNotNull = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // getContent is the observable that the title edit text binds to in both
                // directions.
                ObservableField<String> postsTitleField = postsRichPublishVM != null ? postsRichPublishVM.getContent() : null;
                updateRegistration(3, postsTitleField);
                postsTitle = postsTitleField != null ? postsTitleField.get() : null;
                int postsTitleLength = postsTitle != null ? postsTitle.length() : 0;
                // For example, the text Hello formats str_question_title_len with 5; a null text
                // formats it with 0.
                titleLengthText = tvInputWordsNum.getResources().getString(R.string.str_question_title_len, postsTitleLength);
            }
            else {
                titleLengthText = null;
                postsTitle = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<CollectionInfo> collectionInfoField = postsRichPublishVM != null ? postsRichPublishVM.getCollectionInfo() : null;
                updateRegistration(4, collectionInfoField);
                // Registered in slot 4; a null collection hides the card, and the count falls back
                // to 0.
                collectionInfo = collectionInfoField != null ? collectionInfoField.get() : null;
                collectionInfoNotNull = collectionInfo != null;
                if (collectionInfoNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                int specialsCount;
                if (collectionInfo != null) {
                    collectionCover = collectionInfo.getCover();
                    collectionTitle = collectionInfo.getTitle();
                    specialsCount = collectionInfo.getSpecialsCount();
                }
                else {
                    collectionCover = null;
                    collectionTitle = null;
                    specialsCount = 0;
                }
                // For example, a specialsCount of 7 formats str_collection_app_num with 7.
                collectionAppNumText = tvCollectionDesc.getResources().getString(R.string.str_collection_app_num, specialsCount);
            }
            else {
                collectionAppNumText = null;
                collectionCover = null;
                collectionInfoNotNull = false;
                collectionTitle = null;
                collectionInfo = null;
            }
        }
        else {
            // No input bit is set, so nothing is applied below; these defaults only satisfy
            // definite assignment.
            archiveName = null;
            collectionAppNumText = null;
            upResName = null;
            archiveImages = null;
            collectionCover = null;
            upResLogo = null;
            upResUserText = null;
            archiveHasImages = false;
            archiveVersionText = null;
            postsTitle = null;
            archiveInfo = null;
            archiveDesc = null;
            collectionInfoNotNull = false;
            collectionTitle = null;
            upResInfo = null;
            appIdPositive = false;
            titleLengthText = null;
            upResInfoNotNull = false;
            archiveInfoNotNull = false;
            collectionInfo = null;
        }
        // The archive card needs both a non-null archive (0x400) and an id above 0. For example,
        // an id of 0 hides it.
        boolean archiveVisible = (dirtyFlags & 0x400L) != 0 && (archiveInfo != null ? archiveInfo.getId() : 0) > 0;
        String archiveIcon = null;
        // 0x4000 is set only when the list had at least one element, so get(0) stays in range.
        if ((dirtyFlags & 0x4000L) != 0 && archiveImages != null) {
            archiveIcon = archiveImages.get(0);
        }
        // Same rule as for the archive: a non-null collection (0x1000) with an id above 0.
        boolean collectionHasId = (dirtyFlags & 0x1000L) != 0 && (collectionInfo != null ? collectionInfo.getId() : 0) > 0;
        // A non-null up resource (0x100) with an id above 0.
        boolean upResHasId = (dirtyFlags & 0x100L) != 0 && (upResInfo != null ? upResInfo.getId() : 0) > 0;
        boolean upResVisible = false;
        if ((dirtyFlags & 0x62L) != 0) {
            // Recomputed only when the up-resource group is dirty; otherwise the value is not
            // applied at all.
            upResVisible = upResInfoNotNull && upResHasId;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A null archive forces the card hidden whatever was derived above.
            if (!archiveInfoNotNull) {
                archiveVisible = false;
            }
            if (!archiveHasImages) {
                // Without images, an empty string is passed to loadImage along with the
                // placeholder drawable.
                archiveIcon = "";
            }
        }
        else {
            // The archive group is not dirty, so these values go unused this pass.
            archiveIcon = null;
            archiveVisible = false;
        }
        boolean collectionVisible = false;
        if ((dirtyFlags & 0x70L) != 0) {
            collectionVisible = collectionInfoNotNull && collectionHasId;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Each group writes only its own views, so a change in one observable leaves the other
            // cards untouched.
            CommonBindingAdapter.setVisible(this.clArchive, archiveVisible);
            // The placeholder drawable is resolved from the view's own context on every pass
            // through this group.
            CommonBindingAdapter.loadImage(this.sivArchiveIcon, archiveIcon, AppCompatResources.getDrawable(this.sivArchiveIcon.getContext(), R.drawable.ic_archive_placeholder));
            TextViewBindingAdapter.setText(this.tvArchiveDesc, archiveDesc);
            TextViewBindingAdapter.setText(this.tvArchiveTitle, archiveName);
            TextViewBindingAdapter.setText(this.tvArchiveVerCode, archiveVersionText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CommonBindingAdapter.setVisible(this.clCollection, collectionVisible);
            // The collection uses a different default drawable from the archive and up-resource
            // icons.
            CommonBindingAdapter.loadImage(this.sivCollectionIcon, collectionCover, AppCompatResources.getDrawable(this.sivCollectionIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvCollectionDesc, collectionAppNumText);
            TextViewBindingAdapter.setText(this.tvCollectionTitle, collectionTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CommonBindingAdapter.setVisible(this.clUpRes, upResVisible);
            // The up-resource card reuses the archive placeholder drawable.
            CommonBindingAdapter.loadImage(this.sivUpResIcon, upResLogo, AppCompatResources.getDrawable(this.sivUpResIcon.getContext(), R.drawable.ic_archive_placeholder));
            TextViewBindingAdapter.setText(this.tvUpResDesc, upResUserText);
            TextViewBindingAdapter.setText(this.tvUpResTitle, upResName);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Writes the content into the edit text. The setText adapter leaves the view alone
            // when the text is unchanged, so the echo from textChangeListener does not disturb
            // typing.
            TextViewBindingAdapter.setText(this.etPostsTitle, postsTitle);
            TextViewBindingAdapter.setText(this.tvInputWordsNum, titleLengthText);
        }
        // The watcher is attached only on a full invalidation (0x40); setting a new model sets
        // only 0x20 and does not attach it again.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPostsTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Shown only when the app id is positive, and recomputed only when slot 0, the model
            // or a full invalidation is dirty.
            CommonBindingAdapter.setVisible(this.gApp, appIdPositive);
        }
    }
    // Writes the edited title back into the view model
    public androidx.databinding.InverseBindingListener textChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit text's current contents as a String.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPostsTitle);
            // localize variables for thread safety
            PostsRichPublishVM posts_richPublishVM = mPostsRichPublishVM;
            boolean postsRichPublishVMContentJavaLangObjectNull = false;
            boolean posts_richPublishVMJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> postsRichPublishVMContent = null;


            // If either the model or its content field is null, the edit is dropped and the text
            // lives only in the view.
            posts_richPublishVMJavaLangObjectNull = (posts_richPublishVM) != (null);
            if (posts_richPublishVMJavaLangObjectNull) {


                postsRichPublishVMContent = posts_richPublishVM.getContent();

                postsRichPublishVMContentJavaLangObjectNull = (postsRichPublishVMContent) != (null);
                if (postsRichPublishVMContentJavaLangObjectNull) {




                    // set notifies the field's callbacks, including this binding through slot 3.
                    // That sets 0x8 and schedules a pass that refreshes the character count.
                    postsRichPublishVMContent.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
