/*
 * Turns a download URL into a relative local path made of a directory, the platform separator and
 * a file name. getFileName tries four URL shapes in a fixed order: path and f query parameters,
 * the custom numeric pattern, the shelf identifier, and last the final two URL segments. It
 * returns null when no directory or file is found, or when the result holds a '..' segment.
 */
package de.syritia.blaetterkatalog.xcore.android.util;

import de.syritia.blaetterkatalog.xcore.binding.Log;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilenameHelper {
    
    private static final String SHELF_IDENTIFIER = "/blaetterkatalog/";
    
    private static final String SEPARATOR = File.separator;
    
    private static final Pattern bkboPathPattern;
    private static final Pattern bkboFilePattern;
    
    private static final Pattern bkboCustomPattern;
    
    static {
        bkboPathPattern = Pattern.compile("(?:&|\\?)path=(.*?)(?:&|$)");
        bkboFilePattern = Pattern.compile("(?:&|\\?)f=(.*?)(?:&|$)");
        // Matches name/number/[number/]name/rest, so cat/12/page/img.png gives cat, page and
        // img.png. The rest ends at '?', ';' or the end of the URL.
        bkboCustomPattern = Pattern.compile("([^/]+)/\\d+/(?:\\d+/)?([^/]+)/(.*?)(?:\\?|$|;)");
    }
    
    public static String getFileName(String url) {
        if (url == null) {
            Log.error("FilenameHelper", "fatal error empty url");
            return null;
        }
        String path = null;
        String file = null;
        
        // This check runs first, so a URL with both path= and f= takes this branch even if it also
        // contains the shelf identifier. For example, ?path=a/b&f=c.jpg gives a/b/c.jpg.
        if (isBKBO(url)) {
            Matcher pathMatcher = bkboPathPattern.matcher(url);
            if (pathMatcher.find() && pathMatcher.groupCount() > 0) {
                path = pathMatcher.group(1).replace("/", SEPARATOR).replace("\\", SEPARATOR);
            }
            Matcher fileMatcher = bkboFilePattern.matcher(url);
            if (fileMatcher.find() && fileMatcher.groupCount() > 0) {
                // Slashes are removed so the f value stays a single name.
                file = fileMatcher.group(1).replace("/", "");
            }
        } else if (isBKBOCustom(url)) {
            Matcher matcher = bkboCustomPattern.matcher(url);
            if (matcher.find() && matcher.groupCount() > 0) {
                path = matcher.group(1) + SEPARATOR + matcher.group(2);
                file = matcher.group(3);
            }
        } else if (isShelfmanager(url)) {
            int lastIndexOfSlash = url.lastIndexOf("/");
            if (lastIndexOfSlash != -1) {
                file = url.substring(lastIndexOfSlash + 1);
                
                int firstIndexOfShelf = url.lastIndexOf(SHELF_IDENTIFIER);
                // 17 is the length of SHELF_IDENTIFIER. For .../blaetterkatalog/a/b/c.pdf the path
                // is a/b, while .../blaetterkatalog/c.pdf leaves path null and the method returns
                // null.
                if (firstIndexOfShelf != -1 && firstIndexOfShelf + 17 <= lastIndexOfSlash) {
                    path = url.substring(firstIndexOfShelf + 17, lastIndexOfSlash).replace("/", SEPARATOR).replace("\\", SEPARATOR);
                }
            }
        } else {
            int lastIndexOfSlash = url.lastIndexOf("/");
            if (lastIndexOfSlash != -1) {
                file = url.substring(lastIndexOfSlash + 1);
                int firstIndexOfSeperator = url.lastIndexOf("/", lastIndexOfSlash - 1);
                if (firstIndexOfSeperator != -1) {
                    path = url.substring(firstIndexOfSeperator + 1, lastIndexOfSlash);
                }
            }
        }
        
        if (path == null || file == null) {
            return null;
        }
        final String result = path + SEPARATOR + file;
        if (containsParentReference(result)) {
            Log.error("FilenameHelper", "invalid path in url " + url);
            return null;
        }
        return result;
    }

    /**
     * Splits on both slash kinds, so a '..' segment is found whichever separator surrounds it.
     */
    private static boolean containsParentReference(String path) {
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isShelfmanager(String url) {
        return url.contains(SHELF_IDENTIFIER);
    }

    public static boolean isBKBO(String url) {
        return bkboPathPattern.matcher(url).find() && bkboFilePattern.matcher(url).find();
    }

    public static boolean isBKBOCustom(String url) {
        return bkboCustomPattern.matcher(url).find();
    }
    
}
