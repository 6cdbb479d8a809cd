/* Stand-in for Luban (top.zibin:Luban:1.1.8): not served by the registry; only the members this project calls. */
package top.zibin.luban;

/** Says whether a picture at this path is to be compressed at all. */
public interface CompressionPredicate {
    boolean apply(String path);
}
