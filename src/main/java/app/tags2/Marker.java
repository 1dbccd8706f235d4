package app.tags2;

/**
 * 标记对象的语义接口。
 */
public interface Marker {
}
