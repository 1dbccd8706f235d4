// Stand-in for Luban's top.zibin.luban.OnRenameListener (not served).
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
