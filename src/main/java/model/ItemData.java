package model;

/** One picture cell of a post's image list. */
public class ItemData {

    private final String url;
    private final String originUrl;
    private final boolean multiple;
    private final int width;
    private final int height;
    private final String ratio;
    private final int itemWidth;
    private final int itemHeight;
    private final boolean longImage;
    private final boolean gif;

    public ItemData(String url, String originUrl, boolean multiple, int width, int height, String ratio,
                    int itemWidth, int itemHeight, boolean longImage, boolean gif) {
        this.url = url;
        this.originUrl = originUrl;
        this.multiple = multiple;
        this.width = width;
        this.height = height;
        this.ratio = ratio;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.longImage = longImage;
        this.gif = gif;
    }

    public String getUrl() {
        return url;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public String getRatio() {
        return ratio;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public boolean isLongImage() {
        return longImage;
    }

    public boolean isGif() {
        return gif;
    }
}
