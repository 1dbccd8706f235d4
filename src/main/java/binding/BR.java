package binding;

/**
 * Binding variable ids read by the base adapters. _all and itemVM carry their numbers in the app's
 * numbering (com.mitanor.market.BR). No layout of the app declares the other names, so they take
 * the ids after the app's last one (217) and a binding that is handed one of them sets nothing.
 */
public class BR {
  public static final int _all = 0;
  public static final int itemVM = 98;
  public static final int item = 218;
  public static final int k = 219;
  public static final int position = 220;
  public static final int presenter = 221;
  public static final int title = 222;
  public static final int vm = 223;
}
