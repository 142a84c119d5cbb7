/*
 * Parses a string of four comma-separated numbers, two opposite corners as x0,y0,x1,y1, into a
 * Rect2 of origin and size, logging a warning and returning null for null text, a field count
 * other than four, or any NaN value.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Log;

public
class CoordRectParser    extends PropertyHolder
{
    public static
    Rect2 parse(String coordsStr)
    {
        if (coordsStr == null) return null;

        PropertyWriter tuple = StringUtil2.split(coordsStr, ",");
        if (tuple.size != 4)
        {
            Log.warn("CoordParser", "invalid coords: " + coordsStr);
            return null;
        }

        double x0 = ClassUtil.parseDouble((String) tuple.get(0));
        double y0 = ClassUtil.parseDouble((String) tuple.get(1));
        double x1 = ClassUtil.parseDouble((String) tuple.get(2));
        double y1 = ClassUtil.parseDouble((String) tuple.get(3));

        if (Double.isNaN(x0) || Double.isNaN(y0) ||
            Double.isNaN(x1) || Double.isNaN(y1))
        {
            Log.warn("CoordParser", "invalid coords: " + coordsStr);
            return null;
        }

        // Sorting each axis keeps width and height non-negative: "10,20,4,8" gives origin (4,8)
        // and size (6,12).
        if (x0 > x1) { double tmp=x0; x0=x1; x1=tmp; }
        if (y0 > y1) { double tmp=y0; y0=y1; y1=tmp; }
        Rect2 rect = new Rect2(new Vector2(x0, y0),
                               new Vector2(x1 - x0, y1 - y0));
        return rect;
    }
}
