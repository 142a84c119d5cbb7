/*
 * Parses the seven-byte GIF logical screen descriptor into fields and exposes them by name through
 * the property overrides. The fields are the canvas width and height, a packed flags byte split
 * into four values, the background color index and the pixel aspect ratio. read consumes exactly
 * seven readByte calls and must run before the fields hold meaningful values.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;

public final class LogicalScreenDescriptor extends PropertyHolder {
    public int width;
    public int height;
    private boolean sorted;
    public boolean globalColorTable;
    private int colorResolution;
    public int globalColorTableSize;
    public int backgroundColorIndex;
    private double pixelAspectRatio;

    public final void read(ByteReader input) {
        // Low byte first; for example, 0x40 then 0x01 gives 64 | 256 = 320.
        this.width = input.readByte() | input.readByte() << 8;
        this.height = input.readByte() | input.readByte() << 8;
        int packed = input.readByte();
        // The packed byte holds the global color table flag in bit 7, the color resolution in bits
        // 4 to 6, the sort flag in bit 3 and the table-size exponent in bits 0 to 2.
        this.globalColorTable = (packed & 128) == 128;
        this.colorResolution = (packed & 112) >>> 4;
        this.sorted = (packed & 8) == 8;
        // 2 << n gives 2 to the power n + 1 entries, so 0 gives 2 and 7 gives 256.
        this.globalColorTableSize = 2 << (packed & 7);
        this.backgroundColorIndex = input.readByte();
        pixelAspectRatio = input.readByte();
        // A zero byte means no ratio was given, so 1 is used. Otherwise the ratio is (value + 15)
        // / 64; for example, 49 gives 1.0.
        if (pixelAspectRatio != 0) {
            pixelAspectRatio = (pixelAspectRatio + 15) / 64d;
        } else {
            pixelAspectRatio = 1;
        }
    }

    @Override
    public final double setDoubleProperty(String name, double value, boolean handleProperties) {
        if (name == null) {
            return super.setDoubleProperty(name, value, handleProperties);
        }
        switch (name) {
            case "pixelAspectRatio":
                this.pixelAspectRatio = value;
                return value;
            case "colorResolution":
                this.colorResolution = (int) value;
                return value;
            case "width":
                this.width = (int) value;
                return value;
            case "backgroundColorIndex":
                this.backgroundColorIndex = (int) value;
                return value;
            case "height":
                this.height = (int) value;
                return value;
            case "globalColorTableSize":
                this.globalColorTableSize = (int) value;
                return value;
            default:
                return super.setDoubleProperty(name, value, handleProperties);
        }
    }

    @Override
    public final Object setObjectProperty(String name, Object value, boolean handleProperties) {
        if (name == null) {
            return super.setObjectProperty(name, value, handleProperties);
        }
        switch (name) {
            case "pixelAspectRatio":
                this.pixelAspectRatio = ValueConverter.toDouble(value);
                return value;
            case "colorResolution":
                this.colorResolution =  ValueConverter.toInt(value);
                return value;
            case "width":
                this.width =  ValueConverter.toInt(value);
                return value;
            case "sorted":
                this.sorted =  ValueConverter.toBoolean((Boolean)value);
                return value;
            case "height":
                this.height =  ValueConverter.toInt(value);
                return value;
            case "globalColorTableSize":
                this.globalColorTableSize =  ValueConverter.toInt(value);
                return value;
            case "globalColorTable":
                this.globalColorTable = ValueConverter.toBoolean((Boolean)value);
                return value;
            case"backgroundColorIndex":
                this.backgroundColorIndex= ValueConverter.toInt(value);
                return value;
            default:
                return super.setObjectProperty(name, value, handleProperties);
        }
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name == null) {
            return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
        switch (name) {
            case "pixelAspectRatio":
                return this.pixelAspectRatio;
            case "colorResolution":
                return this.colorResolution;
            case "width":
                return this.width;
            case "sorted":
                return this.sorted;
            case "height":
                return this.height;
            case "globalColorTableSize":
                return this.globalColorTableSize;
            case "globalColorTable":
                return this.globalColorTable;
            case "backgroundColorIndex":
                return this.backgroundColorIndex;
            case "read":
                return new MethodRef(this, "read");
            default:
                return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public final double getNumericProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name == null) {
            return super.getNumericProperty(name, throwErrors, handleProperties);
        }
        switch (name) {
            case "pixelAspectRatio":
                return this.pixelAspectRatio;
            case "colorResolution":
                return this.colorResolution;
            case "width":
                return this.width;
            case "height":
                return this.height;
            case "globalColorTableSize":
                return this.globalColorTableSize;
            case"backgroundColorIndex":
                return this.backgroundColorIndex;
            default:
                return super.getNumericProperty(name, throwErrors, handleProperties);
        }
    }

    @Override
    public final Object invoke(String name, Object[] arguments) {
        if (name == null) {
            return super.invoke(name, arguments);
        }
        switch (name) {
            case "read":
                read((ByteReader) arguments[0]);
                return null;
            default:
                return super.invoke(name, arguments);
        }
    }

    @Override
    public final void registerFields(PropertyWriter collector) {
        collector.add("pixelAspectRatio");
        collector.add("backgroundColorIndex");
        collector.add("globalColorTableSize");
        collector.add("sorted");
        collector.add("colorResolution");
        collector.add("globalColorTable");
        collector.add("height");
        collector.add("width");
        super.registerFields(collector);
    }
}
