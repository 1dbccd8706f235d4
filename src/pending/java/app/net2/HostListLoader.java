/*
 * Forwards each refreshed host list from the base list to the shared host registry, along with
 * this loader's context.
 */
package app.net2;

import android.content.Context;

import java.util.List;

import hosts.BaseHostList;

public class HostListLoader extends BaseHostList {

    public HostListLoader(Context context) {
        super(context);
    }

    @Override
    public void refreshHosts(List<String> list) {
        HostRegistry.updateHosts(context, list);
    }
}
