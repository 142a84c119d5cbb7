/*
 * Decodes a GIF Image Descriptor from a ByteReader into the frame's position, size and the flags
 * for a local color table, interlacing and sorting. readDescriptor consumes nine bytes: four
 * little-endian 16-bit values, then one packed byte. The fields are exposed by name through the
 * same property and invoke dispatch as the other model classes. The table flag is published under
 * the name "localColorTable", and the private sorted field is reachable only through its property
 * name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;

/**
 * Image Descriptor block.
 */
public final class ImageDescriptor extends ModelBase {

    /**
     * Each geometry value is built from two bytes read low byte first.
     */
    public int width;    public int height;
    public boolean hasLocalColorTable;
    public boolean interlaced;
    public int localColorTableSize;
    public int offsetX;
    /**
     * sorted has no getter method; only the "sorted" name in getProperty and setProperty reads or
     * writes it.
     */
    public int offsetY;    private boolean sorted;

    // Parse image descriptor from stream: x (ushort LE), y (ushort LE), w (ushort LE), h (ushort LE), packed (byte)
    public final void readDescriptor(ByteReader r) {
        // x offset (little-endian ushort)
        int lo = r.readByte();
        int hi = r.readByte();
        // Worked example: bytes 0x10 then 0x01 give (0x01 << 8) | 0x10 = 272.
        offsetX = (hi << 8) | lo;

        // y offset
        lo = r.readByte();
        hi = r.readByte();
        offsetY = (hi << 8) | lo;

        // width
        lo = r.readByte();
        hi = r.readByte();
        width = (hi << 8) | lo;

        // height
        lo = r.readByte();
        hi = r.readByte();
        height = (hi << 8) | lo;

        // Worked example: packed 0x87 sets hasLocalColorTable, clears interlaced and sorted, and
        // gives a table size of 2 << 7 = 256 entries; low bits of 0 give 2, so the size is a power
        // of two from 2 to 256 even when no local table is flagged. Bits 3 and 4 are not read.
        int packed = r.readByte();
        hasLocalColorTable = (packed & 0x80) == 0x80;       // bit 7
        interlaced = (packed & 0x40) == 0x40;                // bit 6
        sorted = (packed & 0x20) == 0x20;                    // bit 5
        // bits 0-2: local color table size
        localColorTableSize = 2 << (packed & 0x07);
    }

    /**
     * Number setters cover the geometry and the table size, not the three flags, and truncate the
     * double to int.
     */
    @Override
    public final double setNumberProperty(String name, double value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "localColorTableSize":
                    localColorTableSize = (int)value;
                    return value;
                case "height":
                    height = (int)value;
                    return value;
                case "width":
                    width = (int)value;
                    return value;
                case "x":
                    offsetX = (int)value;
                    return value;
                case "y":
                    offsetY = (int)value;
                    return value;
                default:
                    break;
            }
        }
        return super.setNumberProperty(name, value, handleProperties);
    }

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                // The name "localColorTable" writes hasLocalColorTable, and the value must be a
                // Boolean for the cast.
                case "localColorTable":
                    hasLocalColorTable = TypeConvert.toBool((Boolean)value);
                    return value;
                case "interlaced":
                    interlaced = TypeConvert.toBool((Boolean)value);
                    return value;
                case "localColorTableSize":
                    localColorTableSize = TypeConvert.toInt(value);
                    return value;
                case "height":
                    height = TypeConvert.toInt(value);
                    return value;
                case "sorted":
                    sorted = TypeConvert.toBool((Boolean)value);
                    return value;
                case "x":
                    offsetX = TypeConvert.toInt(value);
                    return value;
                case "y":
                    offsetY = TypeConvert.toInt(value);
                    return value;
                case "width":
                    width = TypeConvert.toInt(value);
                    return value;
                default:
                    break;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "localColorTableSize":
                    return localColorTableSize;
                case "height":
                    return height;
                case "width":
                    return width;
                case "x":
                    return offsetX;
                case "y":
                    return offsetY;
                default:
                    break;
            }
        }
        return super.getNumberProperty(name, throwErrors, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "localColorTable": return this.hasLocalColorTable;
                case "interlaced": return this.interlaced;
                case "localColorTableSize": return this.localColorTableSize;
                case "height": return this.height;
                case "sorted": return this.sorted;
                case "x": return this.offsetX;
                case "y": return this.offsetY;
                case "width": return this.width;
                case "readDescriptor": return new BoundMethod(this, "readDescriptor");
                default: break;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    /**
     * Only readDescriptor is handled here, and args[0] must be a ByteReader positioned at the
     * descriptor's first offset byte.
     */
    @Override
    public final Object invoke(String name, Object[] args) {
        if (name != null && name.equals("readDescriptor")) {
            this.readDescriptor((ByteReader)args[0]);
            return null;
        }
        return super.invoke(name, args);
    }

    /**
     * Registers all eight names, including the private sorted, so the registry lists it although
     * no getter method exists.
     */
    @Override
    public final void registerProperties(PropertyRegistry registry) {
        registry.addField("localColorTableSize");
        registry.addField("sorted");
        registry.addField("interlaced");
        registry.addField("localColorTable");
        registry.addField("height");
        registry.addField("width");
        registry.addField("y");
        registry.addField("x");
        super.registerProperties(registry);
    }
}
