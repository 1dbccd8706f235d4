/*
 * Fills the header row of a comment list from a CommentScore: the average score, five per-star
 * progress bars, a sort button and a button that opens the comment screen. Each call to bindItem
 * reads the item and installs fresh click listeners. The sort popup is kept in a field, so one
 * menu is reused across clicks and binds of this holder. The comment button picks an app, forum or
 * company comment flow from the item's fields, and for an app it first requires the package to be
 * installed.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mitanor.market.R;
import com.mitanor.market.data.json.CommentScore;
import com.mitanor.market.ui.aty.CommentActivity;

import unnamed.ApkInstaller;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.CommentTopBinding;
import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.SortPopupMenu;

public class ItemDetailCommentTop extends BaseItem<CommentScore> {

    /**
     * One static ItemHolder pairs this class with layout_comment_top, and getHolder returns that
     * shared object to every caller.
     */
    private static ItemHolder entryViewHolder = new ItemHolder(ItemDetailCommentTop.class, R.layout.layout_comment_top);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemDetailCommentTop(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    /**
     * Built on the first sort click and reused for later clicks, anchored to the view clicked that
     * first time.
     */
    SortPopupMenu sortTitleMenu;

    @Override
    public void bindItem(CommentScore item) {
        CommentTopBinding binding = (CommentTopBinding) this.binding;
        // Sort controls are shown only for app items; for other items sortContainer's visibility
        // is not set here, so it keeps whatever the layout or an earlier bind left.
        if (item.isApp) {
            binding.sortContainer.setVisibility(View.VISIBLE);
            binding.sortButton.setOnClickListener(v -> {
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                if (sortTitleMenu == null) {
                    sortTitleMenu = new SortPopupMenu(v.getContext(), v);

                }
                sortTitleMenu.show();
            });

            // Only sortType 1, 2 and 3 set a label; any other value leaves the button text as it
            // was.
            if (item.sortType == 1) {
                binding.sortButton.setText("默认");
            } else if (item.sortType == 2) {
                binding.sortButton.setText("最新");
            } else if (item.sortType == 3) {
                binding.sortButton.setText("最热");
            }
        }
        binding.commentButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) {
                return;
            }
            // A non-null package that ApkInstaller cannot find stops the click and shows a short
            // toast naming companyName instead; a null package skips this check.
            if (item.packge != null && ApkInstaller.getInstance().getPackageInfo(item.packge) == null) {
                Toast.makeText(v.getContext(), "请先安装 " + item.companyName, Toast.LENGTH_SHORT).show();
                return;
            }
            if (item.isApp) {
                // The version stays the empty string when no package info is found, and
                // startForApp receives it either way.
                String version = "";
                if (ApkInstaller.getInstance().getPackageInfo(item.packge) != null) {
                    version = ApkInstaller.getInstance().getPackageInfo(item.packge).versionName;
                }
                CommentActivity.startForApp(v.getContext(), item.id, version);
            } else {
                // Non-app items go to the forum flow by id when companyName is null or empty, and
                // otherwise to the company flow by name.
                if (TextUtils.isEmpty(item.companyName))
                    CommentActivity.startForBbs(v.getContext(), item.id);
                else
                    CommentActivity.startForCompany(v.getContext(), item.companyName);
            }
        });
        // Concatenating with "" turns the numeric score into text, so 4.5 is shown as "4.5".
        binding.scoreText.setText(item.score + "");
        // When max is zero the item itself is rewritten to max 1 with every count at 1, so all
        // five bars draw full; the change stays in the item for later binds.
        if (item.max == 0) {
            item.max = 1;
            item.scoreFive = 1;
            item.scoreFour = 1;
            item.scoreThree = 1;
            item.scoreTwo = 1;
            item.scoreOne = 1;
        }
        binding.progressOne.setMax(item.max);
        binding.progressTwo.setMax(item.max);
        binding.progressThree.setMax(item.max);
        binding.progressFour.setMax(item.max);
        binding.progressFive.setMax(item.max);
        binding.progressOne.setProgress(item.scoreOne);
        binding.progressTwo.setProgress(item.scoreTwo);
        binding.progressThree.setProgress(item.scoreThree);
        binding.progressFour.setProgress(item.scoreFour);
        binding.progressFive.setProgress(item.scoreFive);
        // Each star label gets the same full-star drawable, tinted with colorPrimary and placed on
        // its left.
        binding.starOne.setCompoundDrawablesWithIntrinsicBounds(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_full_star, R.color.colorPrimary), null, null, null);
        binding.starTwo.setCompoundDrawablesWithIntrinsicBounds(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_full_star, R.color.colorPrimary), null, null, null);
        binding.starThree.setCompoundDrawablesWithIntrinsicBounds(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_full_star, R.color.colorPrimary), null, null, null);
        binding.starFour.setCompoundDrawablesWithIntrinsicBounds(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_full_star, R.color.colorPrimary), null, null, null);
        binding.starFive.setCompoundDrawablesWithIntrinsicBounds(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_full_star, R.color.colorPrimary), null, null, null);

        // Only the red, green and blue channels of colorPrimary are reused; each bar below
        // supplies its own alpha.
        int color = ViewTintUtils.getColor(R.color.colorPrimary);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        // Alpha drops by 50 per step from five stars to one: 250, 200, 150, 100 and 50 out of 255,
        // so the one-star bar is drawn at about a fifth of full opacity.
        ViewTintUtils.setProgressColor(binding.progressFive, Color.argb(250, r, g, b), 1);
        ViewTintUtils.setProgressColor(binding.progressFour, Color.argb(200, r, g, b), 1);
        ViewTintUtils.setProgressColor(binding.progressThree, Color.argb(150, r, g, b), 1);
        ViewTintUtils.setProgressColor(binding.progressTwo, Color.argb(100, r, g, b), 1);
        ViewTintUtils.setProgressColor(binding.progressOne, Color.argb(50, r, g, b), 1);
    }
}
