/*
 * Combines static helpers for URL strings and link-area visibleTo timestamps with a cache of
 * RasterfariCodebookPage objects held in m_pages, most recently requested first. A caller can
 * clear every page's currentlyUsed flag with resetUsedTexturesMarker, request pages through
 * page(), which marks hits as used and moves them to the front, and then trim the back with
 * removeUnusedTexturesFromCache. Pages that report an error are dropped and rebuilt on their next
 * request. shutdown releases the pages and sets m_pages to null, so it must be the last call. The
 * property overrides expose the settings and public methods by name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public
class GlyphPageCache    extends PropertyHolder
{
    public static
    boolean startsWith(String text, String prefix)
    {
        if (text == null) return false;
        // The prefix matches only when its first occurrence is at index 0.
        return StringUtil2.indexOf(text, prefix, null) == 0;
    }

    public static
    boolean endsWith(String text, String suffix)
    {
        if (text == null) return false;
        // The length check comes first so a suffix longer than the text never matches; for "a.png"
        // and "png" the last match is at 2, which equals 5 - 3.
        return text.length() >= suffix.length()
            && StringUtil2.lastIndexOf(text, suffix, null) == text.length() - suffix.length();
    }

    public static
    String hostPrefix(String text)
    {
        if (text == null) return null;

        // Text without an http or https scheme has no host, so null is returned.
        if (!(startsWith(text, "http://") || startsWith(text, "https://")))
        {
            return null;
        }

        int hostStart = StringUtil2.indexOf(text, "/", Integer.valueOf(8));
        if (hostStart == -1)
        {
            // With no slash after the host, the whole text is the scheme plus host.
            return text;
        }
        else
        {
            // Keeps everything before that slash, e.g. a slash found at 14 keeps characters 0 to
            // 13.
            return StringUtil2.substring(text, 0, hostStart);
        }
    }

    public static
    String directoryPath(String text)
    {
        if (text == null) return null;

        int slashPos;
        // Strips scheme and host, leaving the path after the host's slash without that slash; a
        // URL with no path becomes "/".
        if (startsWith(text, "http://") || startsWith(text, "https://"))
        {
            int junk = 8;
            slashPos = StringUtil2.indexOf(text, "/", Integer.valueOf(junk));
            if (slashPos == -1)
            {
                text = "/";
            }
            else
            {
                text = StringUtil2.substring(text, slashPos + 1, null);
            }
        }

        // Keeps everything up to and including the last slash: "a/b/c.png" becomes "a/b/", while
        // "c.png", with no slash, or a slash only at index 0 yields "/".
        slashPos = StringUtil2.lastIndexOf(text, "/", null);
        text = slashPos > 0 ? StringUtil2.substring(text, 0, slashPos + 1) : "/";
        // Ensures a leading slash, so "a/b/" is returned as "/a/b/".
        if (!startsWith(text, "/"))
        {
            text = "/" + text;
        }

        return text;
    }

    public static
    String replaceFirst(String text, String sub, String by)
    {
        if (text == null) return null;

        // An unmatched sub returns text unchanged. A null by removes the match.
        int pos = StringUtil2.indexOf(text, sub, null);
        if (pos < 0) return text;

        if (by == null) by = "";
        // Joins the text before the match, the replacement and the text after the match: "aXb",
        // "X", "-" gives pos 1 and "a-b".
        return StringUtil2.substring(text, 0, pos) + by + StringUtil2.substring(text, pos + sub.length(), null);
    }

    //-- parse a link area's 'visibleTo' attribute value to a timestamp in millis.
    //-- two cases to handle: a plain number, or an ISO-style timestamp.
    public static
    double parseVisibleTo(String visibleToStr)
    {
        // Returned as is for null input and for a failure before a value is assigned, so 0 means
        // no usable timestamp.
        double ts = 0;
        if (visibleToStr == null) return ts;

        try
        {
            //-- parse as plain number.
            if (StringUtil2.indexOf(visibleToStr, "-", null) < 0
                && StringUtil2.indexOf(visibleToStr, ":", null) < 0)
            {
                double date = ClassUtil.parseDouble(visibleToStr);
                ts = date * 1000.0;
                Log.debug ("LinkArea", "parse link visibleTo: " + visibleToStr + " : " + ValueConverter.toStr(ts));
            }
            //-- parse as simple ISO-timestamp.
            else
            {
                // The first "T" between date and time becomes a space, and a 16-character
                // "YYYY-MM-DD hh:mm" value gets ":00" seconds appended before DateTime.parse reads
                // it.
                visibleToStr = GlyphPageCache.replaceFirst(visibleToStr, "T", " ");
                if (visibleToStr.length() == 16) visibleToStr += ":00";
                DateTime date = DateTime.parse(visibleToStr);
                // The result is the parsed calendar's time in milliseconds.
                ts = date.calendar.getTimeInMillis();
                Log.debug ("LinkArea", "parseTimestampToMillis: "
                                + visibleToStr
                                + " : " + ValueConverter.toStr(ts)
                                + " = " + date.toString()
                                );
            }
        }
        catch (Throwable e)
        {
            // Any exception or error thrown while parsing or logging is caught here; only a
            // warning is logged and ts keeps whatever it held at that point.
            Log.warn ("LinkArea", "unable to parse timestamp " + visibleToStr);
        }

        return ts;
    }

//==============================================================================

    private CoordRectParser m_texture_dir;
    /**
     * These settings, together with m_texture_dir, are passed to each new RasterfariCodebookPage
     * that page() creates, so changing them affects only pages created afterwards.
     */
    private String   m_texture_filename_pattern;
    private CoordRectParser m_desc_dir;
    private String   m_desc_filename_pattern;
    private boolean m_retinaGlyphs;
    private int m_loading_priority;
    /**
     * Holds pages in most-recently-requested order: page() inserts at the front and trimming
     * removes from the back.
     */
    private PropertyWriter // RasterfariCodebookPage
             m_pages;

//------------------------------------------------------------------------------

    public
    GlyphPageCache(boolean is_retinaGlyphs, CoordRectParser texture_dir, String texture_filename_pattern, CoordRectParser desc_dir, String desc_filename_pattern, int loading_priority)
    {
        m_retinaGlyphs = is_retinaGlyphs;
        m_texture_dir = texture_dir;
        m_texture_filename_pattern = texture_filename_pattern;
        m_desc_dir = desc_dir;
        m_desc_filename_pattern = desc_filename_pattern;
        m_loading_priority = loading_priority;
        // The cache starts empty; pages are created only when requested.
        m_pages = new PropertyWriter();
    }

    public
    void resetUsedTexturesMarker()
    {
        // Clearing every flag lets the next round of page() calls re-mark only the pages actually
        // requested.
        for (int i = 0, n = m_pages.size; i < n; i++)
        {
        	Object item = m_pages.get(i);
        	RasterfariCodebookPage page = (RasterfariCodebookPage) item;
        	page.currentlyUsed = false;
        }
    }

    public
    void removeUnusedTexturesFromCache(GL gl)
    {
        int maxTex = Application.getConfig().getMaxTexturesInCache();
        int inCache = m_pages.size;
        // Trimming is skipped when the configured maximum is 1 or less, or when the cache is
        // within it.
        if (maxTex <= 1 || inCache <= maxTex) return;

        // Runs inCache - maxTex times, e.g. 6 pages with a maximum of 4 gives 2 passes, each
        // looking only at the page now at the back; that page is removed and shut down only if it
        // is not marked used, otherwise the pass removes nothing.
        for (int i = 0, n = inCache - maxTex; i < n; i++)
        {
        	RasterfariCodebookPage page = (RasterfariCodebookPage) m_pages.get(m_pages.size-1);
        	if (!page.currentlyUsed)
        	{
        		page = (RasterfariCodebookPage) m_pages.removeLast();
        		if (page != null)
        		{
        			page.shutdown(gl);
        		}
        	}
        }
    }

    public
    RasterfariCodebookPage page(GL gl, RenderShaderSet shaders, int pageId)
    {
        RasterfariCodebookPage page = pageForId(pageId);
        // A page flagged with an error is removed and shut down so a fresh one is built below.
        if (page != null && page.error)
        {
            m_pages.remove(page);
            page.shutdown(gl);
            page = null;
        }

        if (page != null)
        {
            // Moving a hit to the front keeps recently used pages away from the back, where
            // trimming removes.
            page.currentlyUsed = true;
            m_pages.remove(page);
            m_pages.addFirst(page);
        }
        else
        {
            // A miss builds a page from the cache settings and puts it at the front.
            page = new RasterfariCodebookPage (pageId, m_texture_dir, ValueConverter.toStr(m_texture_filename_pattern), m_desc_dir, ValueConverter.toStr(m_desc_filename_pattern), ValueConverter.toBool(Boolean.valueOf(m_retinaGlyphs)), m_loading_priority);
            m_pages.addFirst(page);
        }

        // load is called on every request that has a gl, hit or miss; with a null gl the page is
        // only looked up or created.
        if (gl != null)
        {
            page.load(gl, shaders);
        }

        return page;
    }

    public
    RasterfariCodebookPage pageForId(int id)
    {
        // Linear scan from the front, returning the first page with a matching pageId, or null.
        for (int i = 0, n = m_pages.size; i < n; i++)
        {
        	Object item = m_pages.get(i);
        	RasterfariCodebookPage page = (RasterfariCodebookPage) item;
            if (page.pageId == id) return page;
        }
        return null;
    }

    public
    void shutdown(GL gl)
    {
        if (m_pages != null)
        {
            // Each non-null entry is shut down; null entries are skipped.
            for (int i = 0, n = m_pages.size; i < n; )
            {
            	Object item = m_pages.get(i); i++;
            	RasterfariCodebookPage page = (RasterfariCodebookPage) item;
                if (page != null)
                {
                    page.shutdown(gl);
                }
            }
        }
        // After this m_pages is null, so no other method of the cache may be called.
        m_pages = null;
    }

//------------------------------------------------------------------------------

    @Override
    public
    double setNumericProperty(String name, double value, boolean handleProperties)
    {
        // Only m_loading_priority is numeric here; the int cast truncates, so 2.9 stores 2, and
        // other names go to the superclass.
        if (name == null) {}
        else if (name.equals("m_loading_priority")) { m_loading_priority = (int) value; return value; }
        return super.setNumericProperty(name, value, handleProperties);
    }

    @Override
    public
    Object setProperty(String name, Object value, boolean handleProperties)
    {
        // Each known name stores the converted or cast value and returns it; m_retinaGlyphs must
        // be a Boolean and the two dir fields CoordRectParser instances, or the cast throws
        // ClassCastException.
        if (name == null) {}
        else if (name.equals("m_retinaGlyphs")) { m_retinaGlyphs = ValueConverter.toBool((Boolean) value); return value; }
        else if (name.equals("m_loading_priority")) { m_loading_priority = ValueConverter.toInt(value); return value; }
        else if (name.equals("m_texture_filename_pattern")) { m_texture_filename_pattern = ValueConverter.toStr(value); return value; }
        else if (name.equals("m_texture_dir")) { m_texture_dir = (CoordRectParser) value; return value; }
        else if (name.equals("m_desc_filename_pattern")) { m_desc_filename_pattern = ValueConverter.toStr(value); return value; }
        else if (name.equals("m_pages")) { m_pages = (PropertyWriter) value; return value; }
        else if (name.equals("m_desc_dir")) { m_desc_dir = (CoordRectParser) value; return value; }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public
    Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties)
    {
        // Field names return the current value, while method names return a BoundMethod whose name
        // invokeMethod dispatches; "page_for_id" maps to pageForId.
        if (name == null) {}
        else if (name.equals("m_retinaGlyphs")) return m_retinaGlyphs;
        else if (name.equals("m_loading_priority")) return m_loading_priority;
        else if (name.equals("page_for_id")) return new BoundMethod (this, "page_for_id");
        else if (name.equals("m_texture_filename_pattern")) return m_texture_filename_pattern;
        else if (name.equals("m_texture_dir")) return m_texture_dir;
        else if (name.equals("m_desc_filename_pattern")) return m_desc_filename_pattern;
        else if (name.equals("shutdown")) return new BoundMethod (this, "shutdown");
        else if (name.equals("page")) return new BoundMethod (this, "page");
        else if (name.equals("m_pages")) return m_pages;
        else if (name.equals("resetUsedTexturesMarker")) return new BoundMethod(this, "resetUsedTexturesMarker");
        else if (name.equals("m_desc_dir")) return m_desc_dir;
        else if (name.equals("removeUnusedTexturesFromCache")) return new BoundMethod(this, "removeUnusedTexturesFromCache");
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public
    double getNumericProperty(String name, boolean throwErrors, boolean handleProperties)
    {
        if (name == null) {}
        else if (name.equals("m_loading_priority")) { return (double) m_loading_priority; }
        return super.getNumericProperty(name, throwErrors, handleProperties);
    }

    @Override
    public
    Object invokeMethod(String name, Object[] args)
    {
        // Arguments are positional: "page" expects gl, shaders and pageId, while "shutdown" and
        // "removeUnusedTexturesFromCache" expect gl; void methods return null.
        if (name == null) {}
        else if (name.equals("page_for_id")) return (Object) this.pageForId (ValueConverter.toInt (args [0]));
        else if (name.equals("shutdown")) { shutdown ((GL) args [0]); return null; }
        else if (name.equals("page")) return (Object) this.page ((GL) args [0], (RenderShaderSet) args [1], ValueConverter.toInt (args [2]));
        else if (name.equals("resetUsedTexturesMarker")) { resetUsedTexturesMarker (); return null; }
        else if (name.equals("removeUnusedTexturesFromCache")) { removeUnusedTexturesFromCache ((GL) args [0]); return null; }
        return super.invokeMethod(name, args);
    }

    @Override
    public
    void declareProperties(PropertyWriter names)
    {
        // Lists the seven stored fields before the superclass adds its own.
        names.add("m_pages");
        names.add("m_loading_priority");
        names.add("m_desc_filename_pattern");
        names.add("m_desc_dir");
        names.add("m_texture_filename_pattern");
        names.add("m_texture_dir");
        names.add("m_retinaGlyphs");
        super.declareProperties(names);
    }
}
