/*
 * Models a color as four double components, where 1.0 means full intensity, and exposes them by
 * name to a property system through the PropertyHolder overrides. fromHex turns "#RRGGBB" or
 * "#RRGGBBAA" into components by dividing each byte by 255. toHex scales them back and always
 * writes four pairs, alpha included. Property callers read r, g, b and a, and for set, setFrom,
 * toHex and rgb they get MethodRef objects whose names match the cases in invokeMethod.
 */
package de.syritia.blaetterkatalog.xcore.graphics;

import app.render.GlyphPageCache;
import app.render.MethodRef;
import app.render.PropertyHolder;
import app.render.ValueConverter;
import app.render.StringUtil2;
import app.render.PropertyWriter;
import app.render.XmlUtil;
import app.render.Hex;

import de.syritia.blaetterkatalog.xcore.binding.Log;

/**
 * Represents an RGBA color, parsable from and convertible to hexadecimal form.
 * 
 * E.g. #FF0000 is opaque red.
 */
public class Color extends PropertyHolder {

    /**
     * Values are stored as given; neither the constructor nor the setters clamp them to 0..1.
     */
    public double    alpha, blue, green, red;

    public Color(double r, double g, double b, double a) {
        this.red = r;
        this.green = g;
        this.blue = b;
        this.alpha = a;
    }

    public static Color fromHex(String hex) {
        if (hex == null) return null;
        // A leading # is optional; the rest must hold at least six characters.
        if (GlyphPageCache.startsWith(hex, "#")) hex = StringUtil2.substring(hex, 1, null);

        if (hex.length() < 6) {
            Log.error("Color", "unparsable: " + hex);
            return null;
        }

        // Each two-character pair gets a 0x prefix and is parsed as a number. For example,
        // "#FF0000" gives 255, 0 and 0, which after division by 255 become 1.0, 0.0 and 0.0, with
        // alpha 1.0.
        int r = ValueConverter.toInt(XmlUtil.parseNumber("0x" + StringUtil2.substring(hex, 0, 2)));
        int g = ValueConverter.toInt(XmlUtil.parseNumber("0x" + StringUtil2.substring(hex, 2, 4)));
        int b = ValueConverter.toInt(XmlUtil.parseNumber("0x" + StringUtil2.substring(hex, 4, 6)));
        int a = 255;
        
        // Alpha defaults to 255 (opaque) and is read only when at least eight characters remain; a
        // lone seventh character, and anything past the eighth, is ignored.
        if (hex.length() >= 8) {
            a = ValueConverter.toInt(XmlUtil.parseNumber("0x" + StringUtil2.substring(hex, 6, 8)));
        } 
            
        return new Color(r / 255.0, g / 255.0, b / 255.0, a / 255.0);
    }

    public final void set(double r, double g, double b, double a) {
        this.red = r;
        this.green = g;
        this.blue = b;
        this.alpha = a;
    }

    public final void setFrom(Color col) {
        red = col.red;
        green = col.green;
        blue = col.blue;
        alpha = col.alpha;
    }

    /**
     * Each component is multiplied by 255 and truncated by the int cast, so 0.5 becomes 127, and
     * components outside 0..1 give ints outside 0..255.
     */
    public final String toHex() {
        return "#" + Hex.pad(((int) (red * 255)), 2) + Hex.pad((int) (green * 255), 2) + Hex.pad((int) (blue * 255), 2) + Hex.pad((int) (alpha * 255), 2);
    }

    /**
     * Only the names r, g, b and a are handled here, and the value passed in is returned; a null
     * or any other name falls through to the parent.
     */
    @Override
    public final double setNumericProperty(String name, double value, boolean handleProperties) {
        if (name != null) switch (name) {
            case "r":
                red = value;
                return value;
            case "g":
                green = value;
                return value;
            case "b":
                blue = value;
                return value;
            case "a":
                alpha = value;
                return value;
        }
        return super.setNumericProperty(name, value, handleProperties);
    }

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if (name != null) switch (name) {
            case "r":
                red = ValueConverter.toDouble(value);
                return value;
            case "g":
                green = ValueConverter.toDouble(value);
                return value;
            case "b":
                blue = ValueConverter.toDouble(value);
                return value;
            case "a":
                alpha = ValueConverter.toDouble(value);
                return value;
        }
        return super.setProperty(name, value, handleProperties);
    }

    /**
     * For set, setFrom, toHex and rgb, a MethodRef bound to this color is returned instead of a
     * value; the component names return their current double.
     */
    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) switch (name) {
            case "r":
                return red;
            case "g":
                return green;
            case "b":
                return blue;
            case "a":
                return alpha;
            case "set":
                return new MethodRef(this, name);
            case "setFrom":
                return new MethodRef(this, name);
            case "toHex":
                return new MethodRef(this, name);
            case "rgb":
                return new MethodRef(this, name);
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getNumericProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) switch (name) {
            case "r":
                return red;
            case "g":
                return green;
            case "b":
                return blue;
            case "a":
                return alpha;
        }
        return super.getNumericProperty(name, throwErrors, handleProperties);
    }

    /**
     * set reads four arguments and setFrom expects a Color in args[0]. A shorter array throws
     * ArrayIndexOutOfBoundsException, and another type in args[0] throws ClassCastException.
     */
    @Override
    public final Object invokeMethod(String name, Object[] args) {
        if (name != null) switch (name) {
            case "set":
                set(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]), ValueConverter.toDouble(args[2]), ValueConverter.toDouble(args[3]));
                return null;
            case "setFrom":
                setFrom(((Color) args[0]));
                return null;
            case "toHex":
                return toHex();
            case "rgb":
                // Returns an opaque copy and leaves this color's alpha unchanged.
                return new Color(red, green, blue, 1.0);
        }
        return super.invokeMethod(name, args);
    }

    /**
     * Declares the four component names before the parent's properties.
     */
    @Override
    public final void declareProperties(PropertyWriter writer) {
        writer.property("a");
        writer.property("b");
        writer.property("g");
        writer.property("r");
        super.declareProperties(writer);
    }
}
