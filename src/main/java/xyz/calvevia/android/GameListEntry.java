/*
 * Holds one game list item, turning integer codes into enum values by position and keeping path,
 * serial, title, size, timing, CRC and cover data. Static helpers serve the list:
 * containsIgnoreCase backs titleMatchesForSearch, inferRegion maps a serial's leading
 * letter-and-digit token to a Region, and generateCover draws a title over a bundled image. Stored
 * times are read as seconds since the epoch.
 */
package xyz.calvevia.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.mitanor.base.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class GameListEntry {
  /**
   * The constructor picks a Region by its index in values(), so inserting or reordering constants
   * changes what each incoming integer means. toString yields the display label.
   */
  public enum Region {
    NTSC_B("巴西(NTSC-B)"),
    NTSC_C("中国(NTSC-C)"),
    NTSC_HK("香港(NTSC-HK)"),
    NTSC_J("日本(NTSC-J)"),
    NTSC_K("韩国(NTSC-K)"),
    NTSC_T("台湾(NTSC-T)"),
    NTSC_U("美国/加拿大(NTSC-U)"),
    Other("其他(UNKONWN)"),
    PAL_A("阿根廷(PAL-A)"),
    PAL_AU("澳大利亚(PAL-AU)"),
    PAL_AF("南非(PAL-AF)"),
    PAL_BE("比利时(PAL-BE)"),
    PAL_E("欧洲(PAL-E)"),
    PAL_F("法国(PAL-F)"),
    PAL_FI("芬兰(PAL-FI)"),
    PAL_G("德国(PAL-G)"),
    PAL_GR("希腊(PAL-GR)"),
    PAL_I("意大利(PAL-I)"),
    PAL_IN("印度(PAL-IN)"),
    PAL_M("巴西(PAL-M)"),
    PAL_NL("荷兰(PAL-NL)"),
    PAL_NO("挪威(PAL-NO)"),
    PAL_P("葡萄牙(PAL-P)"),
    PAL_R("俄罗斯(PAL-R)"),
    PAL_S("西班牙(PAL-S)"),
    PAL_SC("斯堪的纳维亚(PAL-SC)"),
    PAL_SW("瑞典(PAL-SW)"),
    PAL_SWI("瑞士(PAL_SWI)"),
    PAL_UK("英国(PAL-UK)");

    Region(String displayName) {
      this.displayName = displayName;
    }

    @NonNull
    @Override
    public String toString() {
      return this.displayName;
    }

    public String displayName;
  };

  /**
   * Also chosen by index in the constructor, so this order must match the callers' integer codes.
   */
  public enum CompatibilityRating {
    Unknown,
    Nothing,
    Intro,
    Menu,
    InGame,
    Playable,
    Perfect
  }
  public enum GameType {
    Disc,
    Executable,
    Playlist
  }

  public GameListEntry(
      int i_region,
      int i_type,
      String filePath,
      String serial,
      String title,
      long fileSize,
      long totalPlayTime,
      long lastPlayedTime,
      long modifiedTime,
      int crc,
      int i_compatibility,
      String coverPath) {
    // An out-of-range code throws ArrayIndexOutOfBoundsException. regionName is copied once here
    // and does not follow later writes to the public region field.
    this.region = Region.values()[i_region];
    this.regionName = this.region.displayName;
    this.type = GameType.values()[i_type];
    this.filePath = filePath;
    this.serial = serial;
    this.title = title;
    this.fileSize = fileSize;
    this.totalPlayTime = totalPlayTime;
    this.lastPlayedTime = lastPlayedTime;
    this.modifiedTime = modifiedTime;
    this.crc = crc;
    this.compatibility = CompatibilityRating.values()[i_compatibility];
    this.coverPath = coverPath;
  }

  /**
   * An empty needle matches at once. Each start position is screened against the lower and upper
   * forms of the needle's first character before regionMatches compares the whole needle ignoring
   * case. Example: "Final Fantasy" with "fan": i=0 passes on 'F' but "Fin" fails, and i=6 gives
   * "Fan", so true. A needle longer than haystack makes the loop bound negative, returning false.
   */
  public static boolean containsIgnoreCase(String haystack, String needle) {
    if (needle.isEmpty()) {
      return true;
    }

    char lowered = Character.toLowerCase(needle.charAt(0));
    char uppered = Character.toUpperCase(needle.charAt(0));
    int needleLen = needle.length();
    for (int i = 0; i <= haystack.length() - needleLen; ++i) {
      char current = haystack.charAt(i);
      if (current == lowered || current == uppered) {
        if (haystack.regionMatches(true, i, needle, 0, needleLen)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Uppercases the trimmed serial with the root locale and keeps its leading letters and digits: "
   * slus-20946" gives "SLUS", "SCES50000" stays whole, and null, blank or punctuation-first input
   * gives the empty string.
   */
  private static String extractSerialToken(String serial) {
    if (serial == null) {
      return "";
    }

    String trimmed = serial.trim().toUpperCase(Locale.ROOT);
    if (trimmed.isEmpty()) {
      return "";
    }

    int i = 0;
    while (i < trimmed.length()) {
      final char c = trimmed.charAt(i);
      if (!Character.isLetterOrDigit(c)) {
        break;
      }
      ++i;
    }

    if (i == 0) {
      return "";
    }

    return trimmed.substring(0, i);
  }

  /**
   * Copies the bundled default image into a new same-sized bitmap and draws the title over it;
   * returns null if the resource cannot be decoded.
   */
  public static Bitmap generateCover(Context context, String title) {
    // 加载指定图片资源
    Bitmap dest = BitmapFactory.decodeResource(context.getResources(),
        R.drawable.icon_default_third);
    if (dest == null) {
      return null;
    }

    Bitmap bitmap = Bitmap.createBitmap(dest.getWidth(), dest.getHeight(), dest.getConfig());
    Canvas canvas = new Canvas(bitmap);
    TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    // 绘制底图
    canvas.drawBitmap(dest, 0, 0, textPaint);

    // 绘制文字标题
    textPaint.setColor(Color.rgb(255, 255, 255));
    // The size is in pixels, independent of screen density.
    textPaint.setTextSize(75);
    // 设置底部阴影，形成立体边框
    textPaint.setShadowLayer(1f, 0f, 1f, 0xFF444444);
    // 水平居中
    textPaint.setTextAlign(Paint.Align.CENTER);
    // 根据画布宽度自动换行
    StaticLayout staticLayout = new StaticLayout(title, textPaint, canvas.getWidth(),
        Layout.Alignment.ALIGN_NORMAL, 1.0F,
        0.0F, false);
    canvas.save();
    // 绘制文字居于图片中央
    canvas.translate(canvas.getWidth() / 2f, canvas.getHeight() / 2f - staticLayout.getHeight() / 2f);
    staticLayout.draw(canvas);

    canvas.restore();
    return bitmap;
  }

  /**
   * 根据序列号前缀推断游戏地区
   */
  public static Region inferRegion(String serialRaw) {
    // DMP and GWS are tested before the length check because they are three characters, and VW067
    // must be the whole token. Otherwise only the first four characters decide: "SLUS-20946" gives
    // NTSC_U, "SCES50000" gives PAL_E, and short or unlisted prefixes give Other.
    final String normalizedSerial = extractSerialToken(serialRaw);;

    if ("DMP".equals(normalizedSerial) ||
        "GWS".equals(normalizedSerial)) {
      return Region.NTSC_J;
    }

    if (normalizedSerial.length() < 4) {
      return Region.Other;
    }

    if ("VW067".equals(normalizedSerial)) {
      return Region.NTSC_J;
    }

    switch (normalizedSerial.substring(0, 4)) {
      case "SCES":
      case "SLES":
      case "SCED":
      case "SLED":
      case "TCES":
      case "TLES":
        return Region.PAL_E;

      case "SLPM":
      case "SLPS":
      case "PAPX":
      case "PCPX":
      case "PDPX":
      case "CPCS":
      case "SRPM":
      case "GUST":
      case "FVGK":
      case "SCPM":
      case "SCPN":
      case "SCPS":
      case "ALCH":
      case "PKP2":
      case "PSXC":
      case "TCPS":
      case "PBGP":
        return Region.NTSC_J;
      case "SCUS":
      case "SLUS":
      case "PUPX":
      case "SLUF":
        return Region.NTSC_U;
      case "SCTW":
      case "SLTW":
        return Region.NTSC_T;

      case "SCHK":
      case "SLHK":
        return Region.NTSC_HK;

      case "SLCS":
      case "SCCS":
        return Region.NTSC_C;

      case "SCKA":
      case "SLKA":
        return Region.NTSC_K;
    }

    return Region.Other;
  }

  public static String inferRegionName(String serialRaw) {
    return inferRegion(serialRaw).displayName;
  }

  public int getCRC() {
    return crc;
  }

  public CompatibilityRating getCompatibilityRating() {
    return compatibility;
  }

  public String getCoverPath() {
    return coverPath;
  }

  public long getLastPlayed() {
    return lastPlayedTime;
  }
  public String getLastPlayedString() {
    // lastPlayedTime is taken as seconds and scaled to milliseconds; formatting uses the default
    // locale with a full date and a medium time, so zero prints the epoch.
    return DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM).format(new Date(lastPlayedTime * 1000));
  }
  public long getModifiedTime() {
    return modifiedTime;
  }
  public String getModifiedTimeString() {
    return DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM).format(new Date(modifiedTime * 1000));
  }
  public String getPath() {
    return filePath;
  }
  public long getPlayedTime() {
    return totalPlayTime;
  }
  public Region getRegion() {
    return region;
  }

  public String getRegionName() {
    return regionName;
  }
  public String getSerial() {
    return serial;
  }
  public long getSize() {
    return fileSize;
  }
  public String getTitle() {
    return title;
  }
  public GameType getType() {
    return type;
  }

  public void setCoverPath(String path) {
    this.coverPath = path;
  }

  /**
   * An empty query returns true before the title is read, so it matches every entry.
   */
  public boolean titleMatchesForSearch(String query) {
    return GameListEntry.containsIgnoreCase(title, query);
  }

  /**
   * Public fields can be written directly, bypassing the constructor's enum lookups.
   */
  public Region region;
  public String regionName;
  public GameType type;
  public String filePath;
  public String serial;
  public String title;
  public long fileSize;
  public long totalPlayTime;
  public long lastPlayedTime;
  public long modifiedTime;
  public int crc;
  public CompatibilityRating compatibility;
  public String coverPath;
}
