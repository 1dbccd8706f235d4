/*
 * Fills the simulator core download row from a SimulatorCoreBean. setCoreBean stores the bean,
 * sets dirty bit 0x2 and requests a rebind, while invalidateAll, called at the end of
 * construction, sets bit 0x4. executeBindings later takes and clears the bits under the object
 * lock. If either bit was set, it reads the bean and writes the logo, the title and a combined
 * version and game-count line to the views. The position variable is only stored and never reaches
 * the views.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvSimulatorCoreDownloadBindingImpl extends ItemRvSimulatorCoreDownloadBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Views that have ids but no bound expressions get fixed slots 4 and 5 of the bindings array.
    // Slots 0 to 3 hold the root, logo, name and version text, which are found through their tags,
    // giving six slots in all.
    sViewsWithIds.put(R.id.idDpbGame, 4);
    sViewsWithIds.put(R.id.idVLineBottom, 5);
  }

  public ItemRvSimulatorCoreDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the row once and returns the six-slot array that the next constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemRvSimulatorCoreDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // always returning false. Slot 4, the button, is passed second because the base constructor
    // takes the views in its own parameter order.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.view.View) bindings[5]
      );
    // Clears the tags that mapBindings used to find these four views, once the fields already hold
    // the views.
    this.rootLayout.setTag(null);
    this.coreLogo.setTag(null);
    this.coreName.setTag(null);
    this.coreVerGameNum.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial field value with only the full-rebind bit. Since 0x4 lies
        // inside the 0x6 mask, the first executeBindings fills every bound view.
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
    // Ids 96 and 95 route to position and coreBean. Any other id leaves the binding untouched and
    // returns false, so callers can tell the variable was not set.
    if (96 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (95 == variableId) {
      setCoreBean((com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorCoreBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    // Sets no dirty bit and requests no rebind, so changing only position never refreshes the
    // views.
    this.position = Position;
  }
  @Override
  public void setCoreBean(@Nullable com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorCoreBean CoreBean) {
    this.coreBean = CoreBean;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners under id 95, the same id that setVariable routes to this setter.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags inside the lock means a setter that runs during binding sets
      // its bit for the next pass rather than losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String coreBeanTitle = null;
    java.lang.String uiCoreBeanCoreLogo = null;
    com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorCoreBean coreBean = this.coreBean;
    java.lang.String coreBeanVersionNameAndTitle = null;
    java.lang.String coreBeanVersionName = null;
    java.lang.String coreBeanVersionNameAndTitleCom = null;
    int coreBeanGameNum = 0;

    if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean, every value keeps its default: the strings stay null and
                // gameNum stays 0.
                if (coreBean != null) {
                    // read coreBean.gameNum
                    coreBeanGameNum = coreBean.getGameNum();
                    // read coreBean.coreLogo
                    uiCoreBeanCoreLogo = coreBean.getCoreLogo();
                    // read coreBean.title
                    coreBeanTitle = coreBean.getTitle();
                    // read coreBean.versionName
                    coreBeanVersionName = coreBean.getVersionName();
                }


                // read ("版本：") + (coreBean.versionName)
                coreBeanVersionNameAndTitle = ("版本：") + (coreBeanVersionName);
                // read ((("版本：") + (coreBean.versionName))) + ("  |  游戏：")
                coreBeanVersionNameAndTitleCom = (((coreBeanVersionNameAndTitle)) + ("  |  游戏："));

        // The final text is the label, versionName, a separator, gameNum and a suffix, stored back
        // into coreBeanVersionNameAndTitle. For example, versionName 2.1 with gameNum 30 gives
        // 版本：2.1  |  游戏：30款. A null bean gives 版本：null  |  游戏：0款, because Java string
        // concatenation writes a null reference as the word null.
        coreBeanVersionNameAndTitle = (((coreBeanVersionNameAndTitleCom)) + (coreBeanGameNum))
                + ("款");
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Hands loadRoundedImageFit the logo string, the icon_default drawable, the dp_6 dimension
      // converted to pixels as a float, and a trailing null. How it uses each argument is decided
      // inside CommonBindingAdapter.
      CommonBindingAdapter.loadRoundedImageFit(this.coreLogo, uiCoreBeanCoreLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(coreLogo.getContext(), R.drawable.icon_default), coreLogo.getResources().getDimension(R.dimen.dp_6), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coreName, coreBeanTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coreVerGameNum, coreBeanVersionNameAndTitle);
    }
  }
  // dirty flags: 0x2L coreBean changed, 0x4L full rebind
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
