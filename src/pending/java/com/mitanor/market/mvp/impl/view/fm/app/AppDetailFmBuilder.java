package com.mitanor.market.mvp.impl.view.fm.app;

import android.os.Bundle;
import androidx.annotation.NonNull;

@SuppressWarnings("all")
public final class AppDetailFmBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * id is the only required argument, stored under the key "id" that injectArguments reads back.
   */
  public AppDetailFmBuilder(int id) {
    mArguments.putInt("id", id);
  }

  /**
   * Injects the arguments that have been previously used to create this fragment via the
   * corresponding Builder.
   *
   * @param fragment the fragment to inject the arguments into
   */
  public static final void injectArguments(@NonNull AppDetailFm fragment) {
    // Both checks throw rather than let getInt fall back to 0 for a missing id.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("id")) {
      throw new IllegalStateException("required argument id is not set");
    }
    fragment.id = args.getInt("id");
  }

  /**
   * Creates a new instance of the fragment {@link AppDetailFm} with the previously
   * set arguments in this builder.
   */
  @NonNull
  public AppDetailFm build() {
    AppDetailFm fragment = new AppDetailFm();
    // Passing id through the arguments Bundle lets it survive when the system re-creates the
    // fragment.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
