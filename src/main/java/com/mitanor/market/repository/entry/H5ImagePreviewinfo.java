/*
 * Holds a list of image strings and a start index for previewing them; no code here checks that
 * startPosition lies inside images.
 */
package com.mitanor.market.repository.entry;

import java.util.List;

public class H5ImagePreviewinfo {
    private List<String> images;
    private int startPosition;

    public List<String> getImages() {
        return images;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
