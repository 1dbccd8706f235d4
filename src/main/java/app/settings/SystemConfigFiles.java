package app.settings;

import app.util.PreferenceHelper;

import java.io.File;

public final class SystemConfigFiles
 {

 /**
  * Any failure reading the property counts as empty, so the file under .SystemConfig is read
  * instead.
  */
 public static String readSystemConfig( String name ) {
  String value = "";

  try {
   value = System.getProperty(name);
  } catch( Throwable e ) {
   value = "";
  }

  // fall back to the config file when no property value is available
  return PreferenceHelper.isBlank(value) ? ConfigFileReader.read(".SystemConfig" + File.separator + name) : value;
 }
}
