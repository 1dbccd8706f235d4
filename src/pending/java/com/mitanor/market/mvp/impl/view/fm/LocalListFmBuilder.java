/*
 * Builds LocalListFm with a required int type held in an arguments Bundle; build attaches the
 * Bundle, and injectArguments must later run on that fragment to copy type into its field.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.os.Bundle;
import androidx.annotation.NonNull;

public final class LocalListFmBuilder {

  private final Bundle mArguments = new Bundle();

  public LocalListFmBuilder(int type) {
    mArguments.putInt("type", type);
  }

  public static final void injectArguments(@NonNull LocalListFm fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Checked explicitly because getInt alone would return 0 for a missing key.
    if (!args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    fragment.type = args.getInt("type");
  }

  @NonNull
  public LocalListFm build() {
    LocalListFm fragment = new LocalListFm();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
