package app.tags2;

/**
 * 标签集合
 */
public interface TagSet {
    /**
     * 此集合的配置参数
     *
     * @return 配置参数
     */
    String getValue();

    /**
     * In SimpleTagSet, copy returns a new instance holding the same value.
     */
    TagSet copy();

    /**
     * 判断tagValue是否在此标签集合中
     *
     * @param tagValue 待判断的标签名称
     * @return 如果在则返回true，否则为false
     */
    boolean contains(String tagValue);

    @Override
    String toString();
}
