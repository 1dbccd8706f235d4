/*
 * Binds a text-post publishing screen to a PostsTextPublishVM. It locates 66 views plus one nested
 * PartAddImgsBinding, watches four observable values on the view model, and writes their contents
 * into the archive, collection, up-resource and app sections. Changes come in through
 * setViewModel, invalidateAll or onFieldChange, each of which sets bits in the shared mDirtyFlags
 * under a lock and requests a rebind. executeBindings then takes and clears those bits, recomputes
 * only the sections whose bits are set, re-registers the observables it reads, and updates the
 * views before running the nested binding. The constructor must end with invalidateAll so that the
 * first pass refreshes every section.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.viewmodel.fragment.community.PostsTextPublishVM;

import java.util.List;

/**
 * @desc : 图文发布
 */
public class FragmentPostsTextPublishBindingImpl extends FragmentPostsTextPublishBinding {

    /**
     * Describes the single nested layout, so mapBindings knows which slot receives the included
     * binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are only looked up, not bound. Slots 17
     * through 65 are assigned here, so each entry must agree with the cast at the same index in
     * the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 66 matches the bindings array length passed to mapBindings, which covers slots
        // 0 through 65.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        // The container in slot 1 hosts the part_add_imgs include, and its binding lands in slot
        // 16, which the constructor casts to PartAddImgsBinding.
        sIncludes.setIncludes(1, new String[]{"part_add_imgs"}, new int[]{16}, new int[]{R.layout.part_add_imgs});
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.idRvPostsContent, 27);
        sViewsWithIds.put(R.id.idIvDelCollection, 28);
        sViewsWithIds.put(R.id.idVDelCollection, 29);
        sViewsWithIds.put(R.id.idSArchiveName, 30);
        sViewsWithIds.put(R.id.idIvDelArchive, 31);
        sViewsWithIds.put(R.id.idVDelArchive, 32);
        sViewsWithIds.put(R.id.idSUpResName, 33);
        sViewsWithIds.put(R.id.idIvDelUpRes, 34);
        sViewsWithIds.put(R.id.idVDelUpRes, 35);
        sViewsWithIds.put(R.id.idTvDesc, 36);
        sViewsWithIds.put(R.id.idClBottom, 37);
        sViewsWithIds.put(R.id.idVAppBg, 38);
        sViewsWithIds.put(R.id.idIvAppLogo, 39);
        sViewsWithIds.put(R.id.idTvApp, 40);
        sViewsWithIds.put(R.id.idVAppDel, 41);
        sViewsWithIds.put(R.id.idVLineBottom, 42);
        sViewsWithIds.put(R.id.idIvTextType, 43);
        sViewsWithIds.put(R.id.idIvEmoji, 44);
        sViewsWithIds.put(R.id.idIvAddImg, 45);
        sViewsWithIds.put(R.id.idIvAddLink, 46);
        sViewsWithIds.put(R.id.idIvAddTopic, 47);
        sViewsWithIds.put(R.id.idIvAddQuotePosts, 48);
        sViewsWithIds.put(R.id.idIvAddCollectionArchive, 49);
        sViewsWithIds.put(R.id.idClExpandContent, 50);
        sViewsWithIds.put(R.id.idClAddCollectionArchive, 51);
        sViewsWithIds.put(R.id.idSCollection, 52);
        sViewsWithIds.put(R.id.idIvAddCollection, 53);
        sViewsWithIds.put(R.id.idTvAddCollection, 54);
        sViewsWithIds.put(R.id.idUpRes, 55);
        sViewsWithIds.put(R.id.idIvAddUpRes, 56);
        sViewsWithIds.put(R.id.idTvAddUpRes, 57);
        sViewsWithIds.put(R.id.idSArchive, 58);
        sViewsWithIds.put(R.id.idIvAddArchive, 59);
        sViewsWithIds.put(R.id.idTvAddArchive, 60);
        sViewsWithIds.put(R.id.idNlEmoji, 61);
        sViewsWithIds.put(R.id.idTvRecentlyEmojiTitle, 62);
        sViewsWithIds.put(R.id.idRvRecentlyEmoji, 63);
        sViewsWithIds.put(R.id.idRvEmoji, 64);
        sViewsWithIds.put(R.id.idIvEmojiDelete, 65);
    }

    // views
    @NonNull
    public final FrameLayout mboundView0;

    /**
     * mapBindings walks the inflated tree with the include and id tables and fills a 66-element
     * array, which the other constructor then unpacks by index.
     */
    public FragmentPostsTextPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    public FragmentPostsTextPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding tracks, matching the localFieldId
        // cases 0 to 4 in onFieldChange. Each bindings[n] must really be of the type it is cast
        // to, or construction fails with ClassCastException.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[50]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[15]
                , (androidx.constraintlayout.widget.Group) bindings[24]
                , (com.mitanor.market.databinding.PartAddImgsBinding) bindings[16]
                , (android.widget.ImageView) bindings[59]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.ImageView) bindings[56]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[39]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.LinearLayout) bindings[20]
                , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[61]
                , (androidx.recyclerview.widget.RecyclerView) bindings[64]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[63]
                , (android.widget.Space) bindings[58]
                , (android.widget.Space) bindings[30]
                , (android.widget.Space) bindings[52]
                , (android.widget.Space) bindings[33]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[19]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[36]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[62]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.Space) bindings[55]
                , (android.view.View) bindings[38]
                , (android.view.View) bindings[41]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[35]
                , (android.view.View) bindings[42]
                , (android.view.View) bindings[17]
        );
        // Resets the tag to null on each view listed here, so values that mapBindings read during
        // lookup do not stay on the views.
        this.clArchive.setTag(null);
        this.clCollection.setTag(null);
        this.clPosts.setTag(null);
        this.clUpRes.setTag(null);
        this.gApp.setTag(null);
        // Links the included PartAddImgsBinding as a child of this binding; hasPendingBindings,
        // invalidateAll, setLifecycleOwner and executeBindings all forward to it afterwards.
        setContainedBinding(this.includeAddImgs);
        this.sivArchiveIcon.setTag(null);
        this.sivCollectionIcon.setTag(null);
        this.sivUpResIcon.setTag(null);
        this.tvArchiveDesc.setTag(null);
        this.tvArchiveTitle.setTag(null);
        this.tvArchiveVerCode.setTag(null);
        this.tvCollectionDesc.setTag(null);
        this.tvCollectionTitle.setTag(null);
        this.tvUpResDesc.setTag(null);
        this.tvUpResTitle.setTag(null);
        // Slot 0 is the layout root frame.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with bit 0x40, which every section
        // mask contains, so the first executeBindings recomputes all four sections.
        invalidateAll();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the include has its own; the
     * lock covers only the read of mDirtyFlags, so the include is queried outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAddImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because 0x62, 0x64, 0x68 and 0x70 all contain
            // 0x40; the include's own bit 0x1 is not needed since the include is invalidated
            // directly below.
            mDirtyFlags = 0x40L;
        }
        includeAddImgs.invalidateAll();
        requestRebind();
    }

    /**
     * Only variable id 138 is accepted, and it goes to setViewModel; any other id returns false to
     * tell the caller the variable was not set here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (138 == variableId) {
            setViewModel((PostsTextPublishVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PostsTextPublishVM ViewModel) {
        // After the model is stored, bit 0x20 makes the next executeBindings rerun every section,
        // because 0x20 is in all four masks; that pass re-reads each observable from the new model
        // and moves the registrations onto them.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs listeners on this binding that the variable changed, and
        // requestRebind schedules the pass that applies it.
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to the include so that both bindings observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeAddImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots 1 to 4 are the view model
        // observables registered in executeBindings, slot 0 is the include, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeAddImgs((com.mitanor.market.databinding.PartAddImgsBinding) object, fieldId);
            case 1:
                return onChangeViewModelSelectedUpRes((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo>) object, fieldId);
            case 2:
                return onChangeViewModelAppId((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelSelectedArchive((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.ArchiveInfo>) object, fieldId);
            case 4:
                return onChangeViewModelSelectedCollection((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CollectionInfo>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1; other field ids are ignored. Bit 0x1 lies outside 0x7e, so it
     * recomputes none of the four sections, but it still makes hasPendingBindings true and leads
     * to executeBindingsOn for the include.
     */
    public final boolean onChangeAddImgs(com.mitanor.market.databinding.PartAddImgsBinding AddImgs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reruns only the up-resource section, whose masks are 0x62.
     */
    public final boolean onChangeViewModelSelectedUpRes(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResInfo> ViewModelSelectedUpRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reruns only the app group visibility, whose mask is 0x64.
     */
    public final boolean onChangeViewModelAppId(androidx.databinding.ObservableInt ViewModelAppId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 reruns only the archive section, whose masks are 0x68.
     */
    public final boolean onChangeViewModelSelectedArchive(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.ArchiveInfo> ViewModelSelectedArchive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 reruns only the collection section, whose masks are 0x70.
     */
    public final boolean onChangeViewModelSelectedCollection(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CollectionInfo> ViewModelSelectedCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, computes values per section, then applies them in a
     * second pass guarded by the same masks. For example, a change to the selected archive sets
     * 0x8, so only the 0x68 blocks read the archive and touch clArchive, sivArchiveIcon and the
     * three archive texts, while the other views keep their values.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change arriving while this method runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null view model is allowed. Every read below then yields null, false or 0, and all
        // four sections end up with visibility false.
        PostsTextPublishVM viewModel = mViewModel;
        UpResInfo viewModelSelectedUpRes;
        boolean viewModelSelectedUpResNotNull;
        ArchiveInfo viewModelSelectedArchive;
        boolean viewModelSelectedArchiveNotNull;
        String viewModelSelectedArchiveVersionText;
        boolean viewModelSelectedArchiveHasImages;
        CollectionInfo viewModelSelectedCollection;
        String viewModelSelectedCollectionTitle;
        String viewModelSelectedCollectionCover;
        boolean viewModelSelectedCollectionNotNull;
        String viewModelSelectedCollectionAppNum;
        boolean viewModelAppIdGtZero;
        String viewModelSelectedUpResLogo;
        String viewModelSelectedUpResName;
        List<String> viewModelSelectedArchiveImages;
        String viewModelSelectedArchiveArchiveDesc;
        String viewModelSelectedUpResUserText;
        String viewModelSelectedArchiveName;

        // 0x7e covers bits 0x2 through 0x40. When none of them is set, meaning only the include
        // changed, every local takes its empty default in the final else branch.
        if ((dirtyFlags & 0x7eL) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<UpResInfo> viewModelSelectedUpResField = null;
                if (viewModel != null) {
                    // read viewModel.selectedUpResInfo
                    viewModelSelectedUpResField = viewModel.getUpResInfo();
                }
                // Registering slot 1 on each pass moves the listener to whatever field the current
                // model returns and drops the old one; a null field leaves the slot with no
                // listener.
                updateRegistration(1, viewModelSelectedUpResField);

                viewModelSelectedUpRes = null;
                if (viewModelSelectedUpResField != null) {
                    // read viewModel.selectedUpResInfo.get()
                    viewModelSelectedUpRes = viewModelSelectedUpResField.get();
                }

                User viewModelSelectedUpResUser;
                if (viewModelSelectedUpRes != null) {
                    viewModelSelectedUpResLogo = viewModelSelectedUpRes.getLogo();
                    viewModelSelectedUpResName = viewModelSelectedUpRes.getName();
                    viewModelSelectedUpResUser = viewModelSelectedUpRes.getUser();
                } else {
                    viewModelSelectedUpResLogo = null;
                    viewModelSelectedUpResName = null;
                    viewModelSelectedUpResUser = null;
                }

                viewModelSelectedUpResNotNull = viewModelSelectedUpRes != null;
                if (viewModelSelectedUpResNotNull) {
                    // Bits 0x4000 and 0x2000 are set only on the local copy and record which
                    // branch was taken; they decide below whether the up-resource id is read.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }

                viewModelSelectedUpResUserText = "UP\u4e3b\uff1a" + (viewModelSelectedUpResUser != null ? viewModelSelectedUpResUser.getName() : null);
            } else {
                viewModelSelectedUpResUserText = null;
                viewModelSelectedUpRes = null;
                viewModelSelectedUpResLogo = null;
                viewModelSelectedUpResName = null;
                viewModelSelectedUpResNotNull = false;
            }

            // The appId is read only when 0x4 or one of the model bits is set. A missing
            // ObservableInt counts as 0, so an appId of 7 shows the group, while 0 or a negative
            // value hides it.
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableInt viewModelAppId = null;
                if (viewModel != null) {
                    // read viewModel.appId
                    viewModelAppId = viewModel.getAppId();
                }
                // Slot 2 tracks the appId observable, so onChangeViewModelAppId fires when its
                // value changes.
                updateRegistration(2, viewModelAppId);

                // read viewModel.appId.get() > 0
                viewModelAppIdGtZero = (viewModelAppId != null ? viewModelAppId.get() : 0) > 0;
            } else {
                viewModelAppIdGtZero = false;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<ArchiveInfo> viewModelSelectedArchiveField = null;
                if (viewModel != null) {
                    // read viewModel.selectedArchiveInfo
                    viewModelSelectedArchiveField = viewModel.getArchiveInfo();
                }
                // Slot 3 tracks the archive field, so onChangeViewModelSelectedArchive fires when
                // the archive is replaced.
                updateRegistration(3, viewModelSelectedArchiveField);

                viewModelSelectedArchive = null;
                if (viewModelSelectedArchiveField != null) {
                    // read viewModel.selectedArchiveInfo.get()
                    viewModelSelectedArchive = viewModelSelectedArchiveField.get();
                }

                // 0x1000 or 0x800 records whether an archive is present, and the archive id is
                // compared to zero later only when 0x1000 is set.
                viewModelSelectedArchiveNotNull = viewModelSelectedArchive != null;
                if (viewModelSelectedArchiveNotNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }

                String viewModelSelectedArchiveVersionName;
                if (viewModelSelectedArchive != null) {
                    viewModelSelectedArchiveVersionName = viewModelSelectedArchive.getArchiveVersionName();
                    viewModelSelectedArchiveImages = viewModelSelectedArchive.getImages();
                    viewModelSelectedArchiveArchiveDesc = viewModelSelectedArchive.getArchiveDesc();
                    viewModelSelectedArchiveName = viewModelSelectedArchive.getArchiveName();
                } else {
                    viewModelSelectedArchiveVersionName = null;
                    viewModelSelectedArchiveImages = null;
                    viewModelSelectedArchiveArchiveDesc = null;
                    viewModelSelectedArchiveName = null;
                }

                // Wraps the version name in parentheses, so a version name of 2.1 becomes (2.1).
                viewModelSelectedArchiveVersionText = "(" + viewModelSelectedArchiveVersionName + ")";

                // read viewModel.selectedArchiveInfo.images == null ? 0 : viewModel.selectedArchiveInfo.images.size() > 0
                viewModelSelectedArchiveHasImages = (viewModelSelectedArchiveImages != null ? viewModelSelectedArchiveImages.size() : 0) > 0;
                // Bit 0x100 means at least one image. A list of 3 images sets it, and later the
                // icon becomes images.get(0). A null or empty list sets 0x80 instead, so get(0) is
                // never called on an empty list.
                if (viewModelSelectedArchiveHasImages) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            } else {
                viewModelSelectedArchiveVersionText = null;
                viewModelSelectedArchiveHasImages = false;
                viewModelSelectedArchive = null;
                viewModelSelectedArchiveNotNull = false;
                viewModelSelectedArchiveImages = null;
                viewModelSelectedArchiveArchiveDesc = null;
                viewModelSelectedArchiveName = null;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<CollectionInfo> viewModelSelectedCollectionField = null;
                if (viewModel != null) {
                    // read viewModel.selectedCollectionInfo
                    viewModelSelectedCollectionField = viewModel.getCollectionInfo();
                }
                // Slot 4 tracks the collection field, so onChangeViewModelSelectedCollection fires
                // when the collection is replaced.
                updateRegistration(4, viewModelSelectedCollectionField);

                viewModelSelectedCollection = null;
                if (viewModelSelectedCollectionField != null) {
                    // read viewModel.selectedCollectionInfo.get()
                    viewModelSelectedCollection = viewModelSelectedCollectionField.get();
                }

                // The specials count defaults to 0 when there is no collection, so the description
                // is still formatted from R.string.str_collection_app_num; with 5 specials the
                // format receives 5.
                int viewModelSelectedCollectionSpecialsCount;
                if (viewModelSelectedCollection != null) {
                    viewModelSelectedCollectionTitle = viewModelSelectedCollection.getTitle();
                    viewModelSelectedCollectionCover = viewModelSelectedCollection.getCover();
                    viewModelSelectedCollectionSpecialsCount = viewModelSelectedCollection.getSpecialsCount();
                } else {
                    viewModelSelectedCollectionTitle = null;
                    viewModelSelectedCollectionCover = null;
                    viewModelSelectedCollectionSpecialsCount = 0;
                }

                // 0x400 gates the collection id check done after the batch.
                viewModelSelectedCollectionNotNull = viewModelSelectedCollection != null;
                if (viewModelSelectedCollectionNotNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }

                // read tv_collection_desc.getResources().getString(R.string.str_collection_app_num, viewModel.selectedCollectionInfo.specialsCount)
                viewModelSelectedCollectionAppNum = tvCollectionDesc.getResources().getString(R.string.str_collection_app_num, Integer.valueOf(viewModelSelectedCollectionSpecialsCount));
            } else {
                viewModelSelectedCollection = null;
                viewModelSelectedCollectionAppNum = null;
                viewModelSelectedCollectionTitle = null;
                viewModelSelectedCollectionCover = null;
                viewModelSelectedCollectionNotNull = false;
            }
        } else {
            // Reached only when just the include changed. These defaults are never applied,
            // because every apply block below is guarded by a mask that is also clear here.
            viewModelSelectedCollection = null;
            viewModelSelectedCollectionAppNum = null;
            viewModelSelectedUpResLogo = null;
            viewModelSelectedArchiveName = null;
            viewModelSelectedArchiveImages = null;
            viewModelSelectedUpRes = null;
            viewModelSelectedArchiveVersionText = null;
            viewModelSelectedArchiveHasImages = false;
            viewModelSelectedCollectionTitle = null;
            viewModelSelectedCollectionCover = null;
            viewModelSelectedArchive = null;
            viewModelSelectedArchiveNotNull = false;
            viewModelSelectedArchiveArchiveDesc = null;
            viewModelAppIdGtZero = false;
            viewModelSelectedUpResName = null;
            viewModelSelectedUpResUserText = null;
            viewModelSelectedUpResNotNull = false;
            viewModelSelectedCollectionNotNull = false;
        }
        // batch finished
        boolean viewModelSelectedCollectionIdGtZero = (dirtyFlags & 0x400L) != 0
                && (viewModelSelectedCollection != null ? viewModelSelectedCollection.getId() : 0) > 0;
        // Ids are read only when the matching non-null bit was set in this pass, so getId is never
        // called on a null selection. An id of 0 or below keeps the section hidden even when the
        // object exists.
        boolean viewModelSelectedUpResVisible = (dirtyFlags & 0x4000L) != 0
                && (viewModelSelectedUpRes != null ? viewModelSelectedUpRes.getId() : 0) > 0;
        boolean viewModelSelectedCollectionVisible = false;
        String viewModelSelectedArchiveIcon;
        // get(0) is reached only with 0x100, which is set only when the list has at least one
        // element.
        if ((dirtyFlags & 0x100L) != 0 && viewModelSelectedArchiveImages != null) {
            viewModelSelectedArchiveIcon = viewModelSelectedArchiveImages.get(0);
        } else {
            viewModelSelectedArchiveIcon = null;
        }
        boolean viewModelSelectedArchiveIdGtZero = (dirtyFlags & 0x1000L) != 0
                && (viewModelSelectedArchive != null ? viewModelSelectedArchive.getId() : 0) > 0;
        // Archive visibility needs both a present archive and an id above zero. For example, an
        // archive with id 12 shows clArchive, and one with id 0 hides it.
        boolean viewModelSelectedArchiveVisible;
        if ((dirtyFlags & 0x68L) != 0) {
            // no images: load the placeholder
            if (!viewModelSelectedArchiveHasImages) {
                viewModelSelectedArchiveIcon = "";
            }
            viewModelSelectedArchiveVisible = viewModelSelectedArchiveNotNull && viewModelSelectedArchiveIdGtZero;
        } else {
            viewModelSelectedArchiveVisible = false;
            viewModelSelectedArchiveIcon = null;
        }
        // Collection visibility follows the same rule and is computed only when its mask 0x70 is
        // dirty; otherwise it stays false and is not applied.
        if ((dirtyFlags & 0x70L) != 0) {
            viewModelSelectedCollectionVisible = viewModelSelectedCollectionNotNull && viewModelSelectedCollectionIdGtZero;
        }
        // The up-resource flag is forced false when there is no selection or its section is not
        // dirty. A section that is not dirty is never applied, so its view keeps its previous
        // visibility.
        if ((dirtyFlags & 0x62L) != 0) {
            if (!viewModelSelectedUpResNotNull) {
                viewModelSelectedUpResVisible = false;
            }
        } else {
            viewModelSelectedUpResVisible = false;
        }

        // Each apply block uses the same mask as its compute block, so views are written only when
        // their source value may have changed.
        if ((dirtyFlags & 0x68L) != 0) {
            CommonBindingAdapter.setVisible(this.clArchive, viewModelSelectedArchiveVisible);
            // The archive icon is loaded with ic_archive_placeholder passed as the fallback
            // drawable, fetched from the icon's own context.
            CommonBindingAdapter.loadImage(this.sivArchiveIcon, viewModelSelectedArchiveIcon,
                    AppCompatResources.getDrawable(this.sivArchiveIcon.getContext(), R.drawable.ic_archive_placeholder));
            TextViewBindingAdapter.setText(this.tvArchiveDesc, viewModelSelectedArchiveArchiveDesc);
            TextViewBindingAdapter.setText(this.tvArchiveTitle, viewModelSelectedArchiveName);
            TextViewBindingAdapter.setText(this.tvArchiveVerCode, viewModelSelectedArchiveVersionText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CommonBindingAdapter.setVisible(this.clCollection, viewModelSelectedCollectionVisible);
            // The collection cover is loaded with icon_default as its fallback drawable.
            CommonBindingAdapter.loadImage(this.sivCollectionIcon, viewModelSelectedCollectionCover,
                    AppCompatResources.getDrawable(this.sivCollectionIcon.getContext(), R.drawable.icon_default));
            // The description is the resource string formatted earlier with the specials count.
            TextViewBindingAdapter.setText(this.tvCollectionDesc, viewModelSelectedCollectionAppNum);
            TextViewBindingAdapter.setText(this.tvCollectionTitle, viewModelSelectedCollectionTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The up-resource icon passes the same ic_archive_placeholder drawable as the archive
            // icon.
            CommonBindingAdapter.setVisible(this.clUpRes, viewModelSelectedUpResVisible);
            CommonBindingAdapter.loadImage(this.sivUpResIcon, viewModelSelectedUpResLogo,
                    AppCompatResources.getDrawable(this.sivUpResIcon.getContext(), R.drawable.ic_archive_placeholder));
            TextViewBindingAdapter.setText(this.tvUpResDesc, viewModelSelectedUpResUserText);
            TextViewBindingAdapter.setText(this.tvUpResTitle, viewModelSelectedUpResName);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // gApp is shown only when appId is above zero.
            CommonBindingAdapter.setVisible(this.gApp, viewModelAppIdGtZero);
        }
        // Runs the include's own pending bindings after this layout's views are set, on every
        // pass, including passes where only 0x1 was dirty.
        executeBindingsOn(includeAddImgs);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addImgs
        flag 1 (0x2L): viewModel.selectedUpResInfo
        flag 2 (0x4L): viewModel.appId
        flag 3 (0x8L): viewModel.selectedArchiveInfo
        flag 4 (0x10L): viewModel.selectedCollectionInfo
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.selectedArchiveInfo has no images
        flag 8 (0x100L): viewModel.selectedArchiveInfo has images
        flag 9 (0x200L): viewModel.selectedCollectionInfo == null
        flag 10 (0x400L): viewModel.selectedCollectionInfo != null
        flag 11 (0x800L): viewModel.selectedArchiveInfo == null
        flag 12 (0x1000L): viewModel.selectedArchiveInfo != null
        flag 13 (0x2000L): viewModel.selectedUpResInfo == null
        flag 14 (0x4000L): viewModel.selectedUpResInfo != null
    flag mapping end*/
}
