/*
 * Mutable static server host and an enabled flag, false by default.
 */
package app.net2;

public class HostConfig {
  /**
   * server host
   */
  public static String serverHost = "10.237.14.141";

  public static boolean enabled = false;

}
