/*
 * Plain holder pairing a package name with a use count and a use time; it has no JSON annotations
 * and is not Parcelable, so it only moves around as an ordinary Java object.
 */
package com.mitanor.market.repository.entry;

public class UseTimeInfo {
    private int useCount;
    private long useTime;
    private String packageName;

    public UseTimeInfo() {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    /**
     * Sets all three fields at once, whereas the no-argument constructor leaves count and time at
     * 0 and the name null.
     */
    public UseTimeInfo(int useCount, long useTime, String packageName) {
        this.useCount = useCount;
        this.useTime = useTime;
        this.packageName = packageName;
    }


    @Override
    public String toString() {
        return "UseTimeInfo{" +
                "useCount=" + useCount +
                ", useTime=" + useTime +
                ", packageName='" + packageName + '\'' +
                '}';
    }
}
