/*
 * Holds a tag and six formatting flags for one scalar in public final fields that are set once in
 * the constructor, and each one also has a getter.
 */
package yaml.handlers;

/*
 * This class is immutable.
 */
public final class ScalarOptions {
  public final String tag;
  public final boolean explicit;
  public final boolean implicit;
  public final boolean block;
  public final boolean plain;
  public final boolean flowing;
  public final boolean multiline;

  /**
   * The arguments follow the order tag, explicit, implicit, block, plain, flowing, multiline, so
   * callers must pass the booleans in exactly this order.
   */
  public ScalarOptions(String tag, boolean explicit, boolean implicit,
                       boolean block, boolean plain, boolean flowing, boolean multiline) {
    this.tag = tag;
    this.explicit = explicit;
    this.implicit = implicit;
    this.block = block;
    this.plain = plain;
    this.flowing = flowing;
    this.multiline = multiline;
  }

  public boolean getPlain() {
    return plain;
  }

  public String getTag() {
    return tag;
  }

  public boolean getMultiline() {
    return multiline;
  }

  public boolean getFlowing() {
    return flowing;
  }

  public boolean getBlock() {
    return block;
  }

  public boolean getImplicit() {
    return implicit;
  }

  public boolean getExplicit() {
    return explicit;
  }
}
