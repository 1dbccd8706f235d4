/*
 * Declares a memory card descriptor whose constructor takes values but keeps none.
 */
package xyz.calvevia.android;

public class MemoryCardInfo {
  public MemoryCardInfo(String name, String path, int slot, int type, int sizeMb) {
  }
}
