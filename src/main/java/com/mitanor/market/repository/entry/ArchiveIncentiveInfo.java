package com.mitanor.market.repository.entry;

/**
 * The archive incentive banner: images is the picture url, status whether it is shown, url the
 * page it opens.
 */
public class ArchiveIncentiveInfo {
    private String images;
    private boolean status;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
