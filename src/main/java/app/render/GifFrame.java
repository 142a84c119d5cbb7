/*
 * Holds one decoded GIF image: an index buffer of width * height bytes, a 1024-byte palette, the
 * display delay, and transparency and disposal settings, next to the position and size fields it
 * inherits. GifDecoder passes the frame to the LZW decoder and then calls updateDescription, which
 * fills in the description from the image descriptor, the color table in use and the graphic
 * control data. swapIndexImage lets a caller exchange the index buffer for another one. The
 * remaining overrides expose fields and methods by string names and forward unknown names to
 * FrameState.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.graphics.Color;

public final class GifFrame extends FrameState {
    /**
     * lastI and copyLastY are only reset to 0 and exposed by name in this class.
     */
    private int lastI;
    private int copyLastY;
    public Bitmap2 indexColorImage;
    public Bitmap2 colorPalette;
    /**
     * Display delay; updateDescription sets its scaling and minimum.
     */
    public int delay;
    /**
     * userInput, transparentIndex and transparentColor mirror the graphic control data from the
     * last updateDescription; without that data transparentIndex is -1.
     */
    private boolean userInput;
    private int transparentIndex;
    private boolean transparentColor;
    /**
     * Only reset here and accessed by name.
     */
    private boolean error;

    /**
     * The index buffer is sized once from the given dimensions, and the palette matches the
     * decoder's 1024-byte tables.
     */
    public GifFrame(int width, int height) {
        super((byte) 0);
        FrameState.initialize(this);
        this.indexColorImage = Bitmap2.create(width * height);
        this.colorPalette = Bitmap2.create(1024);
        this.backgroundColor = new Color(0.0, 0.0, 0.0, 0.0);
        // reset sets the per-frame defaults, including a transparentIndex of -1.
        reset();
    }

    @Override
    public final void reset() {
        // The base reset runs first, then this class resets its own fields.
        super.reset();
        copyLastY = 0;
        lastI = 0;
        delay = 0;
        transparentIndex = -1;
        transparentColor = false;
        error = false;
    }

    /**
     * Installs the given index buffer and returns the previous one, so the caller gets it back
     * instead of it being lost.
     */
    public final Bitmap2 swapIndexImage(Bitmap2 idColorImage) {
        Bitmap2 current = indexColorImage;
        indexColorImage = idColorImage;
        return current;
    }

    /**
     * Describes the frame after decoding. gce may be null, in which case defaults apply.
     */
    public final void updateDescription(Bitmap2 currentColorTable, ImageDescriptor imageDesc, GraphicControlExtension gce, Color bgdefault) {
        this.offsetX = imageDesc.offsetX;
        this.offsetY = imageDesc.offsetY;
        this.frameWidth = imageDesc.width;
        this.frameHeight = imageDesc.height;

        // Writes the whole current table into the frame's own palette buffer, so the frame does
        // not hold the decoder's table, which later frames reuse.
        colorPalette.copyRange(0, currentColorTable, 0, currentColorTable.length);
        backgroundColor.setFrom(bgdefault);

        if (gce != null) {
            // Scaled by 10; since the GIF delay counts hundredths of a second, this yields
            // milliseconds.
            delay = gce.delay * 10;

            // Very short delays are raised to 100: raw 0 or 1 give 0 or 10 and become 100, while
            // raw 2 gives 20 and is kept.
            if (delay <= 10) {
                delay = 100;
            }

            userInput = gce.userInput;
            disposalMethod = gce.disposalMethod;
            transparentIndex = gce.transparentIndex;
            transparentColor = gce.transparentColor;
        } else {
            // Without graphic control data there is no transparency, the delay is 100 and disposal
            // is UNSPECIFIED.
            transparentIndex = -1;
            delay = 100;
            userInput = false;
            disposalMethod = DisposalMethod.UNSPECIFIED;
            transparentColor = false;
        }
    }

    @Override
    public final void self$free() {
        // The base class is freed first, then both buffers are dropped.
        super.self$free();

        if (indexColorImage != null) {
            indexColorImage = null;
        }

        if (colorPalette != null) {
            colorPalette = null;
        }
    }

    /**
     * Numeric writes for the int fields, truncating the double like the decoder's version; unknown
     * names go to FrameState.
     */
    @Override
    public final double setFieldDouble(String name, double value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_lastI":
                    lastI = (int) value;
                    return value;
                case "transparentIndex":
                    transparentIndex = (int) value;
                    return value;
                case "_copyLastY":
                    copyLastY = (int) value;
                    return value;
                case "delay":
                    delay = (int) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setFieldDouble(name, value, handleProperties);
    }

    /**
     * Object writes. Underscore names address the private buffers and counters, while plain names
     * address the transparency, delay, error and userInput fields.
     */
    @Override
    public final Object setField(String name, Object value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_lastI":
                    lastI = ValueConverter.toInt(value);
                    return value;
                case "_colorPalette":
                    colorPalette = (Bitmap2) value;
                    return value;
                case "transparentColor":
                    transparentColor = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "transparentIndex":
                    transparentIndex = ValueConverter.toInt(value);
                    return value;
                case "_copyLastY":
                    copyLastY = ValueConverter.toInt(value);
                    return value;
                case "delay":
                    delay = ValueConverter.toInt(value);
                    return value;
                case "error":
                    error = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "userInput":
                    userInput = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "_indexColorImage":
                    indexColorImage = (Bitmap2) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setField(name, value, handleProperties);
    }

    /**
     * Method names return a BoundMethod that invokeField handles; other names return field values.
     */
    @Override
    public final Object getField(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_lastI":
                    return lastI;
                case "getCurrentIndexColorImage":
                    return new BoundMethod(this, "getCurrentIndexColorImage");
                case "_colorPalette":
                    return colorPalette;
                case "switchData":
                    return new BoundMethod(this, "switchData");
                case "transparentColor":
                    return transparentColor;
                case "transparentIndex":
                    return transparentIndex;
                case "_copyLastY":
                    return copyLastY;
                case "free":
                    return new BoundMethod(this, "free");
                case "delay":
                    return delay;
                case "error":
                    return error;
                case "reset":
                    return new BoundMethod(this, "reset");
                case "getCurrentColorPalette":
                    return new BoundMethod(this, "getCurrentColorPalette");
                case "userInput":
                    return userInput;
                case "updateDescription":
                    return new BoundMethod(this, "updateDescription");
                case "_indexColorImage":
                    return indexColorImage;
                case "getDelay":
                    return new BoundMethod(this, "getDelay");
                default:
                    break;
            }
        }
        return super.getField(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getFieldDouble(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_lastI":
                    return lastI;
                case "transparentIndex":
                    return transparentIndex;
                case "_copyLastY":
                    return copyLastY;
                case "delay":
                    return delay;
                default:
                    break;
            }
        }
        return super.getFieldDouble(name, throwErrors, handleProperties);
    }

    /**
     * getCurrentIndexColorImage, getCurrentColorPalette and getDelay return fields directly, and
     * switchData runs swapIndexImage with args[0].
     */
    @Override
    public final Object invokeField(String name, Object[] args) {
        switch (name) {
            case "getCurrentIndexColorImage":
                return indexColorImage;
            case "switchData":
                return swapIndexImage((Bitmap2) args[0]);
            case "free":
            case "reset":
                // methods also defined in the base class are dispatched dynamically
                return ValueConverter.callField(this, name, args);
            case "getCurrentColorPalette":
                return colorPalette;
            case "updateDescription":
                updateDescription((Bitmap2) args[0], (ImageDescriptor) args[1], (GraphicControlExtension) args[2], (Color) args[3]);
                return null;
            case "getDelay":
                return delay;
            default:
                break;
        }
        return super.invokeField(name, args);
    }

    /**
     * Pushes the nine names this class handles, then the FrameState names.
     */
    @Override
    public final void getFields(NameList names) {
        names.push("_lastI");
        names.push("_copyLastY");
        names.push("_indexColorImage");
        names.push("_colorPalette");
        names.push("error");
        names.push("transparentColor");
        names.push("transparentIndex");
        names.push("userInput");
        names.push("delay");
        super.getFields(names);
    }
}
