package binding;

/**
 * Binding variable ids read by the base adapters, in the app's numbering (com.mitanor.market.BR): the
 * adapters hand a row its item, position and presenter under the ids the row bindings accept for
 * itemData (95), itemPosition (96) and itemPresenter (97). No layout of the app declares the other
 * names, so they take the ids after the app's last one (217) and a binding handed one sets nothing.
 */
public class BR {
  public static final int _all = 0;
  public static final int itemVM = 98;
  public static final int item = 95;
  public static final int k = 219;
  public static final int position = 96;
  public static final int presenter = 97;
  public static final int title = 222;
  public static final int vm = 223;
}
