/*
 * Base installer that stores a Context for subclasses, each of which installs from a path string.
 */
package app.install;

import android.content.Context;

public abstract class AbstractInstaller {
    public Context context;
    public AbstractInstaller(Context context){
        this.context = context;
    }
    public abstract void install(String apk) throws Exception;
}
