/*
 * Holds one picked media item as a DBFlow BaseModel: database ids, several alternative file paths,
 * type and size data, and selection state. Fields are public, and the accessors read and write
 * them directly with no checks, so both routes see the same values. getFinalPath is the one method
 * with logic. It chooses which stored path a caller should use from the cut and original flags and
 * from whichever paths are non-empty. toString prints every field for logging.
 */
package com.mitanor.market.dao;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class LocalMedia2 extends BaseModel {

    /**
     * Row key. imgId and remarkId are further ids stored alongside it, and no logic in this class
     * reads them.
     */
    public long id;
    public long imgId;
    public long remarkId;
    /**
     * Several path fields may hold a value at the same time, and getFinalPath decides which one
     * wins. path and androidQToPath are never among its candidates.
     */
    public String path;
    public String realPath;
    public String originalPath;

    public String compressPath;
    public String cutPath;
    public String androidQToPath;
    public String sandboxPath;

    public long duration;
    /**
     * checked, cut and isOriginal are plain flags, except that getFinalPath reads cut and
     * isOriginal to decide whether cutPath or originalPath may be used.
     */
    public boolean checked;
    public boolean cut;
    public int position;

    public int num;
    public String mimeType;
    public int chooseModel;
    /**
     * Only stored. getFinalPath falls back to compressPath whatever this flag says.
     */
    public boolean compressed;
    public int width;
    public int height;
    public long size;
    public boolean isOriginal;
    public String fileName;
    public String parentFolderName;
    /**
     * orientation, loadLongImageStatus and bucketId start at -1, 1 and -1 instead of Java's zero
     * default, so reads before any setter call return these values, not 0.
     */
    public int orientation = -1;
    public int loadLongImageStatus = 1;

    public boolean isLongImage;
    public long bucketId = -1;
    public boolean maxSelectEnabledMask;

    /**
     * No range check: zero or negative sizes are stored as given.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public long getSize() {
        return size;
    }

    public long getRemarkId() {
        return remarkId;
    }

    public int getChooseModel() {
        return chooseModel;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setImgId(long imgId) {
        this.imgId = imgId;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public int getLoadLongImageStatus() {
        return loadLongImageStatus;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getBucketId() {
        return bucketId;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setRemarkId(long remarkId) {
        this.remarkId = remarkId;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isMaxSelectEnabledMask() {
        return maxSelectEnabledMask;
    }

    public void setLongImage(boolean longImage) {
        isLongImage = longImage;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getParentFolderName() {
        return parentFolderName;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public long getId() {
        return id;
    }

    public boolean isCut() {
        return cut;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMaxSelectEnabledMask(boolean maxSelectEnabledMask) {
        this.maxSelectEnabledMask = maxSelectEnabledMask;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Writes the isOriginal field, which getFinalPath checks before it prefers originalPath.
     */
    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSandboxPath(String sandboxPath) {
        this.sandboxPath = sandboxPath;
    }

    public void setParentFolderName(String parentFolderName) {
        this.parentFolderName = parentFolderName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setChooseModel(int chooseModel) {
        this.chooseModel = chooseModel;
    }

    public int getNum() {
        return num;
    }

    public boolean isLongImage() {
        return isLongImage;
    }

    // 依次取裁剪、原图、沙盒、真实路径，都为空时取压缩路径
    public String getFinalPath() {
        // A set flag with an empty path falls through to the next candidate. For example, cut
        // true, cutPath "", isOriginal false, sandboxPath null and realPath "/a.jpg" returns
        // "/a.jpg". TextUtils.isEmpty treats null and "" alike.
        if (isCut() && !TextUtils.isEmpty(getCutPath())) {
            return getCutPath();
        }
        if (isOriginal() && !TextUtils.isEmpty(getOriginalPath())) {
            return getOriginalPath();
        }
        if (!TextUtils.isEmpty(getSandboxPath())) {
            return getSandboxPath();
        }
        if (!TextUtils.isEmpty(getRealPath())) {
            return getRealPath();
        }
        // Returned without an emptiness check, so the result is null when compressPath was never
        // set and every earlier candidate was empty.
        return getCompressPath();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getWidth() {
        return width;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public void setLoadLongImageStatus(int loadLongImageStatus) {
        this.loadLongImageStatus = loadLongImageStatus;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        // Labels the output LocalMediaDao and quotes string fields, so an unset path prints as
        // 'null' inside quotes.
        return "LocalMediaDao{" +
                "id=" + id +
                ", imgId=" + imgId +
                ", remarkId=" + remarkId +
                ", path='" + path + '\'' +
                ", realPath='" + realPath + '\'' +
                ", originalPath='" + originalPath + '\'' +
                ", compressPath='" + compressPath + '\'' +
                ", cutPath='" + cutPath + '\'' +
                ", androidQToPath='" + androidQToPath + '\'' +
                ", sandboxPath='" + sandboxPath + '\'' +
                ", duration=" + duration +
                ", isChecked=" + checked +
                ", isCut=" + cut +
                ", position=" + position +
                ", num=" + num +
                ", mimeType='" + mimeType + '\'' +
                ", chooseModel=" + chooseModel +
                ", compressed=" + compressed +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", isOriginal=" + isOriginal +
                ", fileName='" + fileName + '\'' +
                ", parentFolderName='" + parentFolderName + '\'' +
                ", orientation=" + orientation +
                ", loadLongImageStatus=" + loadLongImageStatus +
                ", isLongImage=" + isLongImage +
                ", bucketId=" + bucketId +
                ", isMaxSelectEnabledMask=" + maxSelectEnabledMask +
                '}';
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public long getImgId() {
        return imgId;
    }

    public String getSandboxPath() {
        return sandboxPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBucketId(long bucketId) {
        // Replaces the -1 start value.
        this.bucketId = bucketId;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
