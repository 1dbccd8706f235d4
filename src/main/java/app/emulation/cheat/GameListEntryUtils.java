/*
 * Turns possibly missing GameListEntry fields into display strings, returning "" instead of null.
 * The region comes from the entry's region name, then the region object's display name. The title
 * falls back to the serial, then to "". The entry itself must be non-null.
 */
package app.emulation.cheat;

import xyz.calvevia.android.GameListEntry;

public final class GameListEntryUtils {
  public static final String EMPTY_VALUE = "";
  public static final String EMPTY_NAME = "";

  public static String getSerialOrEmpty(GameListEntry gameListEntry) {
    // Returns "" when the serial is null; an empty serial is returned unchanged.
    return gameListEntry.getSerial() == null ? EMPTY_VALUE : gameListEntry.getSerial();
  }

  public static boolean isNullOrEmpty(String regionStr) {
    return regionStr == null || regionStr.isEmpty();
  }

  /**
   * Example: a null or empty region name with a region whose displayName is set returns that
   * displayName. A null region, or one with an empty displayName, returns "".
   */
  public static String getRegionOrEmpty(GameListEntry gameListEntry) {
    if (!isNullOrEmpty(gameListEntry.getRegionName())) {
      return gameListEntry.getRegionName();
    } else if (gameListEntry.getRegion() == null) {
      return EMPTY_NAME;
    } else if (!isNullOrEmpty(gameListEntry.getRegion().displayName)) {
      return gameListEntry.getRegion().displayName;
    }
    return EMPTY_NAME;
  }

  /**
   * An empty title with a non-empty serial shows the serial, so a game always shows something when
   * either field is set.
   */
  public static String getTitleOrFallback(GameListEntry gameListEntry) {
    if (!isNullOrEmpty(gameListEntry.getTitle())) {
      return gameListEntry.getTitle();
    } else if (!isNullOrEmpty(gameListEntry.getSerial())) {
      return gameListEntry.getSerial();
    }
    return EMPTY_NAME;
  }
}
