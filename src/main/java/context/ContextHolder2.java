/*
 * Holds one process-wide ContextProvider and forwards Context and AppConfig lookups to it,
 * returning null from both until setProvider has been called; getInstance creates the shared
 * holder on first use.
 */
package context;

import android.content.Context;

import app.stats.AppConfig;

public class ContextHolder2 implements ContextProvider {

    public ContextProvider provider;

    public static ContextHolder2 instance;

    public ContextHolder2() {
    }

    public static ContextHolder2 getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from creating separate holders.
            synchronized (ContextHolder2.class) {
                if (instance == null) {
                    instance = new ContextHolder2();
                }
            }
        }
        return instance;
    }


    public ContextProvider getProvider() {
        return provider;
    }


    @Override
    public AppConfig getConfig() {
        return provider == null ? null : provider.getConfig();
    }


    @Override
    public Context getContext() {
        return provider == null ? null : provider.getContext();
    }


    public void setProvider(ContextProvider provider) {
        this.provider = provider;
    }
}
