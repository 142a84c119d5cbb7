/*
 * Holds the placement and disposal data for one GIF animation frame: pixel offset and size,
 * disposal method, background fill color and an end-of-stream flag. The default constructor runs
 * initialize, and reset later restores the same defaults in place. copyFrameInformationFrom moves
 * placement, size, disposal and color values from another state. The property methods map string
 * names to the fields; method names come back from getProperty as a BoundMethod, and invoke runs
 * them. Unknown names pass to the superclass.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * State metadata for a single GIF animation frame.
 */
public class FrameState extends ModelBase {

    /**
     * frameWidth and frameHeight, together with offsetX and offsetY below, give the frame's pixel
     * size and position; initialize and reset set all four to zero.
     */
    public int frameWidth;    public int frameHeight;
    public DisposalMethod disposalMethod;
    public Color backgroundColor;
    /**
     * eof is cleared by initialize and reset and set by the setEOF call or the "_isEOF" property;
     * copyFrameInformationFrom leaves it untouched.
     */
    public boolean eof;    public int offsetX;
    public int offsetY;

    // Creates an instance without running the default initialization.
    public FrameState(byte empty) {}

    /**
     * Runs initialize so that backgroundColor holds a Color before reset or
     * copyFrameInformationFrom write into it; the byte constructor skips this, leaving every field
     * at its Java default and backgroundColor null.
     */
    public FrameState() {
        initialize(this);
    }

    /**
     * Static and protected so a subclass constructor can apply the same defaults to its own
     * instance; each call allocates a fresh Color with all four channels zero.
     */
    protected static void initialize(FrameState self) {
    self.offsetX = 0;
    self.offsetY = 0;
    self.frameWidth = 0;
    self.frameHeight = 0;
    self.disposalMethod = DisposalMethod.NO_ACTION;
    self.backgroundColor = new Color(0.0, 0.0, 0.0, 0.0);
    self.eof = false;
}    public final void copyFrameInformationFrom(FrameState other) {
    // Copies position, size and disposal method from other; eof is deliberately not part of the
    // copied frame information.
    offsetX = other.offsetX;
    offsetY = other.offsetY;
    frameWidth = other.frameWidth;
    frameHeight = other.frameHeight;
    disposalMethod = other.disposalMethod;
    // Keeps this object's own Color instance and calls setFrom on it instead of taking other's
    // reference, so backgroundColor must be non-null here, which the byte constructor or a free
    // call does not ensure.
    backgroundColor.setFrom(other.backgroundColor);
}    public void reset() {
    // Restores the values initialize sets, but updates the existing Color in place with set
    // instead of allocating a new one, so it also needs a non-null backgroundColor.
    offsetX = 0;
    offsetY = 0;
    frameWidth = 0;
    frameHeight = 0;
    disposalMethod = DisposalMethod.NO_ACTION;
    backgroundColor.set(0.0, 0.0, 0.0, 0.0);
    eof = false;
}    public final boolean needRestoreToPrevious() {
    // True only for RENDER_PREVIOUS; every other method, and a null left by free, gives false.
    return disposalMethod == DisposalMethod.RENDER_PREVIOUS;
}    public void self$free() {
    // Drops the references to the disposal method and Color; after this, reset and
    // copyFrameInformationFrom would throw NullPointerException because both call methods on
    // backgroundColor.
    disposalMethod = null;
    backgroundColor = null;
}


    /**
     * Numeric path for the four geometry names only; the int cast truncates toward zero, so 12.9
     * stores 12 while the original 12.9 is returned. Other names, including null, go to the
     * superclass.
     */
    @Override
    public double setNumberProperty(String name, double value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "height":
                    frameHeight = (int) value;
                    return value;
                case "width":
                    frameWidth = (int) value;
                    return value;
                case "x":
                    offsetX = (int) value;
                    return value;
                case "y":
                    offsetY = (int) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setNumberProperty(name, value, handleProperties);
    }

    @Override
    public Object setProperty(String name, Object value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_isEOF":
                    // The value is cast to Boolean before conversion, so any other type throws
                    // ClassCastException.
                    eof = TypeConvert.toBool((Boolean) value);
                    return value;
                case "backgroundColorFill":
                    // Stores the given Color reference itself, so unlike copyFrameInformationFrom
                    // the caller and this state then share one Color object.
                    backgroundColor = (Color) value;
                    return value;
                case "height":
                    frameHeight = TypeConvert.toInt(value);
                    return value;
                case "x":
                    offsetX = TypeConvert.toInt(value);
                    return value;
                case "y":
                    offsetY = TypeConvert.toInt(value);
                    return value;
                case "width":
                    frameWidth = TypeConvert.toInt(value);
                    return value;
                case "disposalMethod":
                    disposalMethod = (DisposalMethod) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "height":
                    return frameHeight;
                case "width":
                    return frameWidth;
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

    /**
     * Field names return the stored value; method names return a BoundMethod pairing this object
     * with the same name, each of which matches a case in invoke below.
     */
    @Override
    public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_isEOF":
                    return eof;
                case "backgroundColorFill":
                    return backgroundColor;
                case "height":
                    return frameHeight;
                case "setEOF":
                    return new BoundMethod(this, "setEOF");
                case "x":
                    return offsetX;
                case "y":
                    return offsetY;
                case "free":
                    return new BoundMethod(this, "free");
                case "getX":
                    return new BoundMethod(this, "getX");
                case "getY":
                    return new BoundMethod(this, "getY");
                case "needRestoreToPrevious":
                    return new BoundMethod(this, "needRestoreToPrevious");
                case "isEOF":
                    return new BoundMethod(this, "isEOF");
                case "reset":
                    return new BoundMethod(this, "reset");
                case "width":
                    return frameWidth;
                case "getBackgroundColorFill":
                    return new BoundMethod(this, "getBackgroundColorFill");
                case "getHeight":
                    return new BoundMethod(this, "getHeight");
                case "copyFrameInformationFrom":
                    return new BoundMethod(this, "copyFrameInformationFrom");
                case "getDisposalMethod":
                    return new BoundMethod(this, "getDisposalMethod");
                case "disposalMethod":
                    return disposalMethod;
                case "getWidth":
                    return new BoundMethod(this, "getWidth");
                default:
                    break;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    /**
     * setEOF only sets eof to true; only reset or the "_isEOF" property clear it again.
     */
    @Override
    public Object invoke(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "setEOF":
                    eof = true;
                    return null;
                case "free":
                    this.self$free();
                    return null;
                case "getX":
                    return offsetX;
                case "getY":
                    return offsetY;
                case "needRestoreToPrevious":
                    return this.needRestoreToPrevious();
                case "isEOF":
                    return eof;
                case "reset":
                    this.reset();
                    return null;
                case "getBackgroundColorFill":
                    return backgroundColor;
                case "getHeight":
                    return frameHeight;
                case "copyFrameInformationFrom":
                    // args must have at least one element and it must be a FrameState, otherwise
                    // the index or the cast throws.
                    this.copyFrameInformationFrom((FrameState) args[0]);
                    return null;
                case "getDisposalMethod":
                    return disposalMethod;
                case "getWidth":
                    return frameWidth;
                default:
                    break;
            }
        }
        return super.invoke(name, args);
    }

    /**
     * Registers the seven field names that getProperty and setProperty read and write directly;
     * the names served as BoundMethod are not registered here.
     */
    @Override
    public void registerProperties(PropertyRegistry registry) {
        registry.addField("_isEOF");
        registry.addField("backgroundColorFill");
        registry.addField("disposalMethod");
        registry.addField("height");
        registry.addField("width");
        registry.addField("y");
        registry.addField("x");
        super.registerProperties(registry);
    }
}
