/*
 * Extends the archive entry with an AppJson record that Gson fills from the key "apps"; equality
 * still rests on id.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;

public class ArchiveManagementInfo extends ArchiveInfo {
    private AppJson apps;

    public ArchiveManagementInfo(Parcel in) {
        super(in);
    }

    public AppJson getApps() {
        return apps;
    }

    public void setApps(AppJson apps) {
        this.apps = apps;
    }
}
