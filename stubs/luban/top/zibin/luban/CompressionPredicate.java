// Stand-in for Luban's top.zibin.luban.CompressionPredicate (not served).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
