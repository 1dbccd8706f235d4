/*
 * Top block of a form page. When the foremost activity is SeekCrackSureActivity, it attaches a
 * photo helper to the image list and hands that helper, plus the name, description and contact
 * inputs, to the activity. It also fills in the beans count once the user has loaded. Nothing is
 * wired when another activity is on top.
 */
package com.mitanor.market.ui.style.seekcrack;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.ui.aty.SeekCrackSureActivity;

import unnamed.ActivityTracker;
import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.UserManager;
import unnamed.PhotosHelper;
import unnamed.SeekCrackTop302Binding;

public class SeekCrackTop302 extends BaseItem<SeekCrackTop302.SeekCrackTopInfo> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(SeekCrackTop302.class, R.layout.layout_seek_crack_top);
    /**
     * photosHelper is created once per holder and reused on later binds.
     */
    private PhotosHelper photosHelper;

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public SeekCrackTop302(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(SeekCrackTopInfo data) {
        if (data.ispub) {
            pub();
        }
        initImageList();
        // The beans text is deferred until UserManager reports the user loaded, since it reads
        // user.beans.
        UserManager.getInstance().runOnUserLoaded(() -> {
            ((SeekCrackTop302Binding) binding).beansText.setText(String.valueOf(UserManager.getInstance().user.beans));
        });
    }

    private void initImageList() {
        if (ActivityTracker.getTopActivity() != null && ActivityTracker.getTopActivity() instanceof SeekCrackSureActivity) {
            if (photosHelper == null) {
                // The camera and gallery callbacks look up the top activity when tapped, not when
                // the helper was made.
                photosHelper = new PhotosHelper(itemView.getContext(), view -> {
                    photosHelper.takePhoto(ActivityTracker.getTopActivity());
                }, view -> {
                    photosHelper.pickPhoto(ActivityTracker.getTopActivity());
                });
            }
            photosHelper.bindViews(((SeekCrackTop302Binding) binding).imageList, null);
            ((SeekCrackSureActivity) ActivityTracker.getTopActivity()).setPhotosHelper(photosHelper);
            ((SeekCrackSureActivity) ActivityTracker.getTopActivity()).setInputViews(((SeekCrackTop302Binding) binding).nameInput, ((SeekCrackTop302Binding) binding).descInput, ((SeekCrackTop302Binding) binding).contactInput);
        }
    }

    public void pub() {
    }

    public static class SeekCrackTopInfo {
        public boolean ispub;
    }
}
