package androidx.databinding.library.baseAdapters;

/**
 * Binding variable ids of the base adapters library. It declares no variables of its own; it shares
 * the app's numbering (com.mitanor.market.BR), in which _all is 0.
 */
public class BR {
  public static final int _all = 0;
}
