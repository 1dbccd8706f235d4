/*
 * Clears a named system property, ignoring any failure, and always returns an empty string.
 */
package app.settings;

public final class SystemProperties
 { 
 public static String clearSystemProperty(String nameProperty)
 {
  try
  {
   System.clearProperty(nameProperty);
  }
  catch (Throwable localThrowable)
  {
   return "";
  }
  return "";
 }

}
