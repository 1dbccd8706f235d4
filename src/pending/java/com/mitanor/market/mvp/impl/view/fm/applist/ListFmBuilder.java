package com.mitanor.market.mvp.impl.view.fm.applist;

import android.os.Bundle;
import androidx.annotation.NonNull;

@SuppressWarnings("all")
public final class ListFmBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * type is the only required argument, stored under the key "type" that injectArguments reads
   * back.
   */
  public ListFmBuilder(int type) {
    mArguments.putInt("type", type);
  }

  /**
   * Injects the arguments that have been previously used to create this fragment via the
   * corresponding Builder.
   *
   * @param fragment the fragment to inject the arguments into
   */
  public static final void injectArguments(@NonNull ListFm fragment) {
    // Both checks throw rather than let getInt fall back to 0 for a missing type.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    fragment.type = args.getInt("type");
  }

  /**
   * Creates a new instance of the fragment {@link ListFm} with the previously
   * set arguments in this builder.
   */
  @NonNull
  public ListFm build() {
    ListFm fragment = new ListFm();
    // Passing type through the arguments Bundle lets it survive when the system re-creates the
    // fragment.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
