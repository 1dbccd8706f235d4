/*
 * Keeps a video-post publishing layout in sync with a PostsVideoPublishVM through Android data
 * binding, including a nested item_rv_rich_video binding. Setting the view model, or a change in
 * one of its five observables, sets bits in dirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits and refreshes only the matching view groups: title text and
 * counter, archive card, collection card, resource card and app group. Edits typed into the title
 * field flow back into the view model through postsTitleChangedListener. Dirty bits are read and
 * written under a lock on this object, while view updates happen in executeBindings.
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
import com.mitanor.market.viewmodel.activity.community.PostsVideoPublishVM;

import java.util.List;

/**
 * dirtyFlags bits: 0x1 title field, 0x2 archive, 0x4 appId, 0x8 collection, 0x10 resource, 0x20
 * included video binding, 0x40 view model replaced, 0x80 full invalidation. Inside executeBindings
 * the local copy also gains derived bits: 0x100/0x200 collection null or present, 0x400/0x800
 * resource null or present, 0x1000/0x2000 archive without or with images, 0x4000/0x8000 archive
 * null or present.
 */
public class FragmentPostsVideoPublishBindingImpl extends FragmentPostsVideoPublishBinding {

    /**
     * Tells mapBindings that slot 18 holds an item_rv_rich_video layout nested inside the view at
     * slot 1.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids with no binding expressions to their slots (19 to 67), so mapBindings can find
     * them by id instead of by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Two-way half of the title binding: reads the EditText's current text and stores it in the
     * observable returned by getMessage(), the same field executeBindings reads for slot 0.
     */
    public androidx.databinding.InverseBindingListener postsTitleChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.postsTitle.get()
            //         is viewModel.postsTitle.set((java.lang.String) callbackArg_0)
            java.lang.String postsTitleGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPostsTitle);
            // viewModel.postsTitle
            androidx.databinding.ObservableField<java.lang.String> viewModelPostsTitle = null;
            // viewModel
            com.mitanor.market.viewmodel.activity.community.PostsVideoPublishVM viewModel = FragmentPostsVideoPublishBindingImpl.this.viewModel;

            // With no view model, or no field, the typed text is simply not stored anywhere.
            if (viewModel != null) {
                viewModelPostsTitle = viewModel.getMessage();
                if (viewModelPostsTitle != null) {
                    // set() notifies observers, so onChangePostsTitle marks bit 0x1 and the next
                    // pass rewrites the text and the counter.
                    viewModelPostsTitle.set(postsTitleGet);
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = -1L;

    static {
        // 68 slots in total: 0 to 17 carry bindings or tags, 18 is the include, and 19 to 67 are
        // the id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(68);
        sIncludes.setIncludes(1, new String[]{"item_rv_rich_video"}, new int[]{18}, new int[]{com.mitanor.market.R.layout.item_rv_rich_video});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idVOne, 19);
        sViewsWithIds.put(com.mitanor.market.R.id.idSvContent, 20);
        sViewsWithIds.put(com.mitanor.market.R.id.idLlContent, 21);
        sViewsWithIds.put(com.mitanor.market.R.id.idSivTopicLogo, 22);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvTopicName, 23);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvArrow, 24);
        sViewsWithIds.put(com.mitanor.market.R.id.idGSelectTopic, 25);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvSelectTopic, 26);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvSelectedTopicName, 27);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineTitle, 28);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvPostsContent, 29);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvDelCollection, 30);
        sViewsWithIds.put(com.mitanor.market.R.id.idVDelCollection, 31);
        sViewsWithIds.put(com.mitanor.market.R.id.idSArchiveName, 32);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvDelArchive, 33);
        sViewsWithIds.put(com.mitanor.market.R.id.idVDelArchive, 34);
        sViewsWithIds.put(com.mitanor.market.R.id.idSUpResName, 35);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvDelUpRes, 36);
        sViewsWithIds.put(com.mitanor.market.R.id.idVDelUpRes, 37);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvDesc, 38);
        sViewsWithIds.put(com.mitanor.market.R.id.idClBottom, 39);
        sViewsWithIds.put(com.mitanor.market.R.id.idVAppBg, 40);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAppLogo, 41);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvApp, 42);
        sViewsWithIds.put(com.mitanor.market.R.id.idVAppDel, 43);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineBottom, 44);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvTextType, 45);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvEmoji, 46);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddVideo, 47);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddLink, 48);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddTopic, 49);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddQuotePosts, 50);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddCollectionArchive, 51);
        sViewsWithIds.put(com.mitanor.market.R.id.idClExpandContent, 52);
        sViewsWithIds.put(com.mitanor.market.R.id.idClAddCollectionArchive, 53);
        sViewsWithIds.put(com.mitanor.market.R.id.idSCollection, 54);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddCollection, 55);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAddCollection, 56);
        sViewsWithIds.put(com.mitanor.market.R.id.idUpRes, 57);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddUpRes, 58);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAddUpRes, 59);
        sViewsWithIds.put(com.mitanor.market.R.id.idSArchive, 60);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddArchive, 61);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAddArchive, 62);
        sViewsWithIds.put(com.mitanor.market.R.id.idNlEmoji, 63);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvRecentlyEmojiTitle, 64);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvRecentlyEmoji, 65);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvEmoji, 66);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvEmojiDelete, 67);
    }

    /**
     * Walks the inflated view tree once, filling a 68-element array with the tagged views, the
     * included binding and the views with ids, then hands it to the array constructor.
     */
    public FragmentPostsVideoPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }

    public FragmentPostsVideoPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable slots this binding can register (local ids 0 to 5 in
        // onFieldChange); the views follow in the parent constructor's parameter order.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[52]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.mitanor.market.widget.MediumBoldEditText) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[17]
                , (androidx.constraintlayout.widget.Group) bindings[25]
                , (com.mitanor.market.databinding.ItemRvRichVideoBinding) bindings[18]
                , (android.widget.ImageView) bindings[61]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.ImageView) bindings[47]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[41]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[67]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.LinearLayout) bindings[21]
                , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[63]
                , (androidx.recyclerview.widget.RecyclerView) bindings[66]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (androidx.recyclerview.widget.RecyclerView) bindings[65]
                , (android.widget.Space) bindings[60]
                , (android.widget.Space) bindings[32]
                , (android.widget.Space) bindings[54]
                , (android.widget.Space) bindings[35]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[22]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[20]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[64]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.Space) bindings[57]
                , (android.view.View) bindings[40]
                , (android.view.View) bindings[43]
                , (android.view.View) bindings[34]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[37]
                , (android.view.View) bindings[44]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[19]
        );
        // Clears the layout tags that mapBindings used to locate the bound views, so they no
        // longer carry binding markers.
        this.clArchive.setTag(null);
        this.clCollection.setTag(null);
        this.clPosts.setTag(null);
        this.clRoot.setTag(null);
        this.clUpRes.setTag(null);
        this.etPostsTitle.setTag(null);
        this.gApp.setTag(null);
        // Registers the nested binding as a child, so it shares this binding's rebind cycle.
        setContainedBinding(this.itemAddVideo);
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
        setRootTag(root);
        // Sets bit 0x80, so the first executeBindings pass refreshes every group and attaches the
        // title text watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the change handlers use, so a bit set on another
        // thread is not missed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings ends by running
        // that binding.
        if (itemAddVideo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x80 is part of every group mask (0xc1, 0xc2,
            // 0xc4, 0xc8, 0xd0), so it alone forces all groups to recompute.
            dirtyFlags = 0x80L;
        }
        // The nested binding is invalidated as well, so its views are refreshed in the same pass.
        itemAddVideo.invalidateAll();
        requestRebind();
    }

    /**
     * Each onChange handler accepts only field id 0, the notification that the observable's value
     * as a whole changed; returning true tells the base class a rebind is needed.
     */
    public final boolean onChangeAppId(androidx.databinding.ObservableInt AppId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectedCollection(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CollectionInfo> SelectedCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectedUpRes(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo> SelectedUpRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePostsTitle(androidx.databinding.ObservableField<java.lang.String> PostsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectedArchive(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.ArchiveInfo> SelectedArchive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePostsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeSelectedArchive((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.ArchiveInfo>) object, fieldId);
            case 2:
                return onChangeAppId((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeSelectedCollection((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CollectionInfo>) object, fieldId);
            case 4:
                return onChangeSelectedUpRes((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo>) object, fieldId);
            case 5:
                return onChangeAddVideo((com.mitanor.market.databinding.ItemRvRichVideoBinding) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }

    /**
     * Bit 0x20 appears in none of the masks in executeBindings; the included layout is refreshed
     * by the unconditional executeBindingsOn call at the end of that method.
     */
    public final boolean onChangeAddVideo(com.mitanor.market.databinding.ItemRvRichVideoBinding itemAddVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the nested binding so it observes the same lifecycle as this one.
        itemAddVideo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (139 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.community.PostsVideoPublishVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.community.PostsVideoPublishVM ViewModel) {
        // Assigned before the lock; bit 0x40 is in every group mask, so a new view model makes all
        // groups re-read their observables and re-register listeners.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that variable 139 changed, then schedules a rebind.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies the flags and zeroes the field under the lock, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every group below sees the same view model even if setViewModel runs
        // concurrently.
        PostsVideoPublishVM viewModel = this.viewModel;
        String viewModelPostsTitleGet = null;
        String tvInputWordsNumText = null;
        ArchiveInfo viewModelSelectedArchiveInfo = null;
        String viewModelSelectedArchiveDesc = null;
        List<String> viewModelSelectedArchiveImages = null;
        String viewModelSelectedArchiveName = null;
        String viewModelSelectedArchiveVersionText = null;
        boolean viewModelSelectedArchiveNotNull = false;
        boolean viewModelSelectedArchiveHasImages = false;
        boolean viewModelAppIdPositive = false;
        CollectionInfo viewModelSelectedCollectionInfo = null;
        String viewModelSelectedCollectionTitle = null;
        String viewModelSelectedCollectionCover = null;
        String tvCollectionDescText = null;
        boolean viewModelSelectedCollectionNotNull = false;
        UpResInfo viewModelSelectedUpResInfo = null;
        String viewModelSelectedUpResName = null;
        String viewModelSelectedUpResLogo = null;
        String viewModelSelectedUpResDesc = null;
        boolean viewModelSelectedUpResNotNull = false;

        // 0xdf covers every source bit except 0x20, so the extraction work is skipped when only
        // the nested layout changed.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Title group: runs when the title observable (0x1), the view model (0x40) or a full
            // invalidation (0x80) is marked.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.postsTitle
                ObservableField<String> viewModelPostsTitle = null;
                if (viewModel != null) {
                    viewModelPostsTitle = viewModel.getMessage();
                }
                // Moves the slot-0 listener onto the current observable, or drops it when null, so
                // events from a replaced view model no longer reach this binding.
                updateRegistration(0, viewModelPostsTitle);
                if (viewModelPostsTitle != null) {
                    viewModelPostsTitleGet = viewModelPostsTitle.get();
                }
                // A missing view model or empty field gives length 0; a title of "Hello" gives 5,
                // which is formatted into the str_question_title_len resource.
                int viewModelPostsTitleLength = viewModelPostsTitleGet != null ? viewModelPostsTitleGet.length() : 0;
                tvInputWordsNumText = tvInputWordsNum.getResources().getString(R.string.str_question_title_len, viewModelPostsTitleLength);
            }

            // Archive group, bits 0x2, 0x40 or 0x80.
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.selectedArchive
                ObservableField<ArchiveInfo> viewModelSelectedArchive = null;
                if (viewModel != null) {
                    viewModelSelectedArchive = viewModel.getArchiveInfo();
                }
                updateRegistration(1, viewModelSelectedArchive);
                if (viewModelSelectedArchive != null) {
                    viewModelSelectedArchiveInfo = viewModelSelectedArchive.get();
                }
                String viewModelSelectedArchiveVersionName = null;
                if (viewModelSelectedArchiveInfo != null) {
                    viewModelSelectedArchiveDesc = viewModelSelectedArchiveInfo.getArchiveDesc();
                    viewModelSelectedArchiveImages = viewModelSelectedArchiveInfo.getImages();
                    viewModelSelectedArchiveVersionName = viewModelSelectedArchiveInfo.getArchiveVersionName();
                    viewModelSelectedArchiveName = viewModelSelectedArchiveInfo.getArchiveName();
                }
                // The presence bit chosen here is read after this block to decide whether the
                // archive id is worth checking.
                viewModelSelectedArchiveNotNull = viewModelSelectedArchiveInfo != null;
                if (viewModelSelectedArchiveNotNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
                // No archive or a null image list counts as zero images.
                int viewModelSelectedArchiveImagesSize = viewModelSelectedArchiveImages != null ? viewModelSelectedArchiveImages.size() : 0;
                // Plain concatenation: a version name of "1.2" gives "(1.2)", and a null version
                // name gives "(null)".
                viewModelSelectedArchiveVersionText = "(" + viewModelSelectedArchiveVersionName + ")";
                viewModelSelectedArchiveHasImages = viewModelSelectedArchiveImagesSize > 0;
                // The images bit controls whether the first image URL is taken as the cover below.
                if (viewModelSelectedArchiveHasImages) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.appId
                ObservableInt viewModelAppId = null;
                if (viewModel != null) {
                    viewModelAppId = viewModel.getAppId();
                }
                updateRegistration(2, viewModelAppId);
                // A missing observable counts as 0, so the app group is shown only for an id of 1
                // or more.
                viewModelAppIdPositive = (viewModelAppId != null ? viewModelAppId.get() : 0) > 0;
            }

            // Collection group, bits 0x8, 0x40 or 0x80.
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.selectedCollection
                ObservableField<CollectionInfo> viewModelSelectedCollection = null;
                if (viewModel != null) {
                    viewModelSelectedCollection = viewModel.getCollectionInfo();
                }
                updateRegistration(3, viewModelSelectedCollection);
                if (viewModelSelectedCollection != null) {
                    viewModelSelectedCollectionInfo = viewModelSelectedCollection.get();
                }
                viewModelSelectedCollectionNotNull = viewModelSelectedCollectionInfo != null;
                if (viewModelSelectedCollectionNotNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                // Stays 0 without a collection, so the description still formats with a count of
                // 0.
                int viewModelSelectedCollectionSpecialsCount = 0;
                if (viewModelSelectedCollectionInfo != null) {
                    viewModelSelectedCollectionTitle = viewModelSelectedCollectionInfo.getTitle();
                    viewModelSelectedCollectionCover = viewModelSelectedCollectionInfo.getCover();
                    viewModelSelectedCollectionSpecialsCount = viewModelSelectedCollectionInfo.getSpecialsCount();
                }
                tvCollectionDescText = tvCollectionDesc.getResources().getString(R.string.str_collection_app_num, viewModelSelectedCollectionSpecialsCount);
            }

            // Resource group, bits 0x10, 0x40 or 0x80.
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.selectedUpRes
                ObservableField<UpResInfo> viewModelSelectedUpRes = null;
                if (viewModel != null) {
                    viewModelSelectedUpRes = viewModel.getUpResInfo();
                }
                updateRegistration(4, viewModelSelectedUpRes);
                if (viewModelSelectedUpRes != null) {
                    viewModelSelectedUpResInfo = viewModelSelectedUpRes.get();
                }
                viewModelSelectedUpResNotNull = viewModelSelectedUpResInfo != null;
                if (viewModelSelectedUpResNotNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
                // The display name comes from the resource's user, not from the resource itself.
                User viewModelSelectedUpResUser = null;
                if (viewModelSelectedUpResInfo != null) {
                    viewModelSelectedUpResName = viewModelSelectedUpResInfo.getName();
                    viewModelSelectedUpResLogo = viewModelSelectedUpResInfo.getLogo();
                    viewModelSelectedUpResUser = viewModelSelectedUpResInfo.getUser();
                }
                String viewModelSelectedUpResUserName = null;
                if (viewModelSelectedUpResUser != null) {
                    viewModelSelectedUpResUserName = viewModelSelectedUpResUser.getName();
                }
                // Fixed prefix plus the user name; with no resource or no user the concatenation
                // appends "null".
                viewModelSelectedUpResDesc = "UP主：" + viewModelSelectedUpResUserName;
            }
        }

        // the ids are only read once the matching item is known to be non-null
        boolean viewModelSelectedCollectionIdPositive = (dirtyFlags & 0x200L) != 0
                && (viewModelSelectedCollectionInfo != null ? viewModelSelectedCollectionInfo.getId() : 0) > 0;
        // Only reached when the image count was above zero, so index 0 exists in the list as it
        // was read above.
        String viewModelSelectedArchiveCover = null;
        if ((dirtyFlags & 0x2000L) != 0 && viewModelSelectedArchiveImages != null) {
            viewModelSelectedArchiveCover = viewModelSelectedArchiveImages.get(0);
        }
        boolean viewModelSelectedUpResIdPositive = (dirtyFlags & 0x800L) != 0
                && (viewModelSelectedUpResInfo != null ? viewModelSelectedUpResInfo.getId() : 0) > 0;
        boolean viewModelSelectedArchiveIdPositive = (dirtyFlags & 0x8000L) != 0
                && (viewModelSelectedArchiveInfo != null ? viewModelSelectedArchiveInfo.getId() : 0) > 0;
        // A collection card is shown only when it is present and its id is positive; for example,
        // a collection with id 0 stays hidden.
        boolean clCollectionVisible = (dirtyFlags & 0xc8L) != 0 && viewModelSelectedCollectionNotNull && viewModelSelectedCollectionIdPositive;
        boolean clUpResVisible = (dirtyFlags & 0xd0L) != 0 && viewModelSelectedUpResNotNull && viewModelSelectedUpResIdPositive;
        boolean clArchiveVisible = false;
        // An archive with no images gets an empty cover URL rather than null before the image
        // loader is called.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (!viewModelSelectedArchiveHasImages) {
                viewModelSelectedArchiveCover = "";
            }
            // Same rule as the collection card: present and id above zero.
            clArchiveVisible = viewModelSelectedArchiveNotNull && viewModelSelectedArchiveIdPositive;
        } else {
            // Outside the archive group the cover is not used, since the archive views below are
            // touched only under the same mask.
            viewModelSelectedArchiveCover = null;
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            CommonBindingAdapter.setVisible(this.clArchive, clArchiveVisible);
            // The cover URL goes through the app's loadImage adapter with ic_archive_placeholder
            // as the fallback drawable.
            CommonBindingAdapter.loadImage(this.sivArchiveIcon, viewModelSelectedArchiveCover, AppCompatResources.getDrawable(sivArchiveIcon.getContext(), R.drawable.ic_archive_placeholder));
            TextViewBindingAdapter.setText(this.tvArchiveDesc, viewModelSelectedArchiveDesc);
            TextViewBindingAdapter.setText(this.tvArchiveTitle, viewModelSelectedArchiveName);
            TextViewBindingAdapter.setText(this.tvArchiveVerCode, viewModelSelectedArchiveVersionText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            CommonBindingAdapter.setVisible(this.clCollection, clCollectionVisible);
            // Collections use icon_default as the fallback, unlike the archive and resource cards.
            CommonBindingAdapter.loadImage(this.sivCollectionIcon, viewModelSelectedCollectionCover, AppCompatResources.getDrawable(sivCollectionIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvCollectionDesc, tvCollectionDescText);
            TextViewBindingAdapter.setText(this.tvCollectionTitle, viewModelSelectedCollectionTitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            CommonBindingAdapter.setVisible(this.clUpRes, clUpResVisible);
            // Resource logos share the archive placeholder drawable.
            CommonBindingAdapter.loadImage(this.sivUpResIcon, viewModelSelectedUpResLogo, AppCompatResources.getDrawable(sivUpResIcon.getContext(), R.drawable.ic_archive_placeholder));
            TextViewBindingAdapter.setText(this.tvUpResDesc, viewModelSelectedUpResDesc);
            TextViewBindingAdapter.setText(this.tvUpResTitle, viewModelSelectedUpResName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The library's setText leaves the EditText unchanged when its text already matches,
            // which stops the write-back from postsTitleChangedListener from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPostsTitle, viewModelPostsTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputWordsNum, tvInputWordsNumText);
        }
        // The watcher is attached only on a full invalidation, so it is added once per
        // invalidateAll instead of on every title change.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPostsTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postsTitleChangedListener);
        }
        // Only the group's visibility depends on appId here; the views inside it get no data from
        // this binding.
        if ((dirtyFlags & 0xc4L) != 0) {
            CommonBindingAdapter.setVisible(this.gApp, viewModelAppIdPositive);
        }
        // Runs the nested binding's pending work on every pass, whatever bits were set.
        executeBindingsOn(this.itemAddVideo);
    }
}
