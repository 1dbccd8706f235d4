/*
 * Fills the installed simulator core row from a SimulatorCoreInstalledInfo. The progress bar comes
 * from its percent, the logo and title come from its nested core bean, and one text line combines
 * the game count with the formatted storage size. setInstalledInfo stores the value, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x4. executeBindings later consumes
 * both bits through the 0x5 mask, reading and clearing the flags under the object lock. The
 * position variable is stored but never shown.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.utils.AppHelper;

public class ItemRvSimulatorCoreInstalledBindingImpl extends ItemRvSimulatorCoreInstalledBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Three views with ids but no bound expressions get fixed slots 5 to 7. Slots 0 to 4 hold the
    // root, logo, name, text and progress bar, which are found by tag, so mapBindings is asked for
    // eight slots.
    sViewsWithIds.put(R.id.idIvMore, 5);
    sViewsWithIds.put(R.id.idSEnd, 6);
    sViewsWithIds.put(R.id.idVLineBottom, 7);
  }

  public ItemRvSimulatorCoreInstalledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ItemRvSimulatorCoreInstalledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered into the base constructor's parameter order, so slot 5 (the more
    // icon) comes second and slot 4 (the progress bar) third. A count of 0 means no observable
    // fields are watched, matching onFieldChange always returning false.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ProgressBar) bindings[4]
      , (android.widget.Space) bindings[6]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.view.View) bindings[7]
      );
    // Clears the tags used to locate the five tagged views, once their fields hold the views.
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.coreLogo.setTag(null);
    this.coreName.setTag(null);
    this.coreVerGameNum.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones default of the field with the full-rebind bit, which the 0x5 mask
        // in executeBindings accepts, so the first pass fills every bound view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 95 routes here to installedInfo, while the download row routes the same id to coreBean.
    // Any id other than 95 or 96 returns false.
    if (95 == variableId) {
      setInstalledInfo((com.mitanor.market.simulator.bean.SimulatorCoreInstalledInfo) variable);
    }
    else if (96 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setInstalledInfo(@Nullable com.mitanor.market.simulator.bean.SimulatorCoreInstalledInfo InstalledInfo) {
    this.installedInfo = InstalledInfo;
    synchronized(this) {
      // Bit 0x1 lies inside the 0x5 mask, so the next executeBindings refreshes all four bound
      // views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    // No dirty bit or rebind follows, so position alone never changes what the row shows.
    this.position = Position;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags inside the lock means a setter that runs while the views update marks
      // the next pass instead of being dropped.
      mDirtyFlags = 0;
    }
    java.lang.String coreBeanTitle = null;
    int installedInfoGetInstalledCount = 0;
    long installedInfoGetTotalInstalledSize = 0;
    java.lang.String coreBeanCoreLogo = null;
    int installedInfoInstalledPercentInt = 0;
    com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorCoreBean coreBean = null;
    java.lang.String formattedTotalInstalledSize = null;
    com.mitanor.market.simulator.bean.SimulatorCoreInstalledInfo installedInfo = this.installedInfo;
    java.lang.String gameCountText = null;
    java.lang.String gameCountWithMemoryLabel = null;
    java.lang.String gameCountAndMemoryText = null;

    // Either the installedInfo bit 0x1 or the full-rebind bit 0x4 selects this branch. A pass with
    // neither bit set skips both reading and writing.
    if ((dirtyFlags & 0x5L) != 0) {



                // A null installedInfo leaves count, size and percent at 0 and coreBean null. The
                // row then shows progress 0, a null title and logo, a count of 0, and the size
                // text that AppHelper.formatFileSize returns for 0.
                if (installedInfo != null) {
                    // read installedInfo.installedCount
                    installedInfoGetInstalledCount = installedInfo.getInstalledCount();
                    // read installedInfo.totalInstalledSize
                    installedInfoGetTotalInstalledSize = installedInfo.getTotalInstalledSize();
                    // read installedInfo.installedPercentInt
                    installedInfoInstalledPercentInt = installedInfo.getInstalledPercentInt();
                    // read installedInfo.coreInfo
                    coreBean = installedInfo.getCoreInfo();
                }


                // read AppHelper.formatFileSize(installedInfo.totalInstalledSize)
                formattedTotalInstalledSize = AppHelper.formatFileSize(installedInfoGetTotalInstalledSize);
                // read ("游戏：") + (installedInfo.installedCount)
                gameCountText = ("游戏：") + (installedInfoGetInstalledCount);


                // read (gameCountText) + ("款  |  内存：")
                gameCountWithMemoryLabel = (gameCountText) + ("款  |  内存：");


                // read ((gameCountText) + ("款  |  内存："))
                //         + (AppHelper.formatFileSize(installedInfo.totalInstalledSize))
                gameCountAndMemoryText = ((gameCountWithMemoryLabel)) + ((formattedTotalInstalledSize));
                // coreBean is taken from installedInfo and needs its own null check. A null core
                // info leaves the title and logo null while the count line is still built.
                if (coreBean != null) {
                    // read coreBean.coreLogo
                    coreBeanCoreLogo = coreBean.getCoreLogo();
                    // read coreBean.title
                    coreBeanTitle = coreBean.getTitle();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Passes the percent from getInstalledPercentInt as is; ProgressBar clamps any value outside
      // its own range.
      this.progressBar.setProgress(installedInfoInstalledPercentInt);
      // Same call as in the download row, but it passes the dp_8 dimension instead of dp_6, along
      // with the icon_default fallback drawable.
      CommonBindingAdapter.loadRoundedImageFit(this.coreLogo, coreBeanCoreLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(coreLogo.getContext(), R.drawable.icon_default), coreLogo.getResources().getDimension(R.dimen.dp_8), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coreName, coreBeanTitle);
      // The line joins a label, installedCount, a separator label and the formatted size. For
      // example, installedCount 12 gives 游戏：12款  |  内存： followed by whatever
      // AppHelper.formatFileSize returns for totalInstalledSize.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coreVerGameNum, gameCountAndMemoryText);
    }
  }
  // dirty flags: 0x1L installedInfo changed, 0x4L full rebind
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
