package app.render;

/**
 * String and path functions on URLs and file names.
 */
public final class UrlUtil {

   private UrlUtil() {}

   public static boolean startsWith(String s, String start) {
      return s.startsWith(start);
   }

   public static boolean endsWith(String s, String end) {
      return s.endsWith(end);
   }

   /** Every occurrence of sub replaced. */
   public static String replace(String s, String sub, String by) {
      return s.replace(sub, by);
   }

   /** The first occurrence of sub replaced. */
   public static String replaceFirst(String s, String sub, String by) {
      int i = s.indexOf(sub);
      return i < 0 ? s : s.substring(0, i) + by + s.substring(i + sub.length());
   }

   /** The path up to its last slash, without it; "" where there is none. */
   public static String directoryPath(String path) {
      int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
      return i < 0 ? "" : path.substring(0, i);
   }

   /** The scheme and host (and port) of the URL, with no slash after them. */
   public static String hostPrefix(String url) {
      int scheme = url.indexOf("://");
      int start = scheme < 0 ? 0 : scheme + 3;
      int slash = url.indexOf('/', start);
      return slash < 0 ? url : url.substring(0, slash);
   }
}
