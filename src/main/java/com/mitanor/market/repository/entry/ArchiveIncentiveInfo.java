package com.mitanor.market.repository.entry;

/**
 * The archive incentive banner: images is the picture url, status whether it is shown.
 */
public class ArchiveIncentiveInfo {
    private String images;
    private boolean status;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
