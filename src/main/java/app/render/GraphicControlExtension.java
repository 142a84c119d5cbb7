/*
 * Decodes a GIF Graphic Control Extension from a ByteReader into fields for transparency, frame
 * delay and the disposal method that FrameState also carries. read fills every decoded field and
 * then sets valid, while the "reset" call through invoke clears only valid and leaves the decoded
 * values in place. As in the other model classes, the get and set property methods map string
 * names to fields, getProperty returns a BoundMethod for read, reset and isValid, and unknown
 * names go to the superclass.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;

/**
 * Graphic Control Extension block.
 */
public final class GraphicControlExtension extends ModelBase {

    public boolean userInput;
    public DisposalMethod disposalMethod = null;
    public boolean transparentColor = false;
    public int delay = 0;
    public int transparentIndex = 0;
    /**
     * valid stays false until read has decoded a block; isValid reports it.
     */
    public boolean valid = false;

    // Parse GCE from stream:
    // block_size (byte) + packed_fields (byte) + delay (ushort LE) + transparent_index (byte) + terminator (byte)
    public final void read(ByteReader r) {
        r.readByte(); // block_size
        // The reader must be positioned at the block-size byte; read then consumes six bytes in
        // all, ending after the terminator.
        int packed = r.readByte();
        // bits 4-2 = disposal method (3 bits)
        int disposalIdx = (packed & 0x1C) >> 2;
        // bit 1 = user input flag
        userInput = (packed & 0x02) == 0x02;
        // bit 0 = transparent color flag
        transparentColor = (packed & 0x01) == 0x01;

        // Worked example: packed 0x09 gives (0x09 & 0x1C) >> 2 = 2, so FILL_BACKGROUND, with
        // userInput false and transparentColor true. Three bits allow 0 to 7; values 4 to 7 have
        // no named constant and go to ofUnknown.
        switch (disposalIdx) {
            case 0:
                disposalMethod = DisposalMethod.UNSPECIFIED;
                break;
            case 1:
                disposalMethod = DisposalMethod.NO_ACTION;
                break;
            case 2:
                disposalMethod = DisposalMethod.FILL_BACKGROUND;
                break;
            case 3:
                disposalMethod = DisposalMethod.RENDER_PREVIOUS;
                break;
            default:
                disposalMethod = DisposalMethod.ofUnknown(disposalIdx);
                break;
        }

        int lo = r.readByte();
        int hi = r.readByte();
        // Little-endian, low byte first: bytes 0x2C then 0x01 give (0x01 << 8) | 0x2C = 300, which
        // GIF89a counts in hundredths of a second, so three seconds.
        delay = (hi << 8) | lo;

        // The index is stored even when transparentColor is false, so consumers check the flag
        // before using it.
        transparentIndex = r.readByte();
        valid = true;

        // block terminator
        r.readByte();
    }

    /**
     * Only the two numeric fields have a number path here; the double is truncated to int.
     */
    @Override
    public final double setNumberProperty(String name, double value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "transparentIndex": transparentIndex = (int)value; return value;
                case "delay": delay = (int)value; return value;
                default: break;
            }
        }
        return super.setNumberProperty(name, value, handleProperties);
    }

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                // Each flag property casts its value to Boolean first, so a value of another type
                // throws ClassCastException.
                case "transparentColor": transparentColor = TypeConvert.toBool((Boolean)value); return value;
                case "transparentIndex": transparentIndex = TypeConvert.toInt(value); return value;
                case "delay": delay = TypeConvert.toInt(value); return value;
                case "valid": valid = TypeConvert.toBool((Boolean)value); return value;
                case "userInput": userInput = TypeConvert.toBool((Boolean)value); return value;
                case "disposalMethod": disposalMethod = ((DisposalMethod)value); return value;
                default: break;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "transparentIndex": return transparentIndex;
                case "delay": return delay;
                default: break;
            }
        }
        return super.getNumberProperty(name, throwErrors, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "transparentColor": return transparentColor;
                case "transparentIndex": return transparentIndex;
                case "read": return new BoundMethod(this, "read");
                case "delay": return delay;
                case "reset": return new BoundMethod(this, "reset");
                case "valid": return valid;
                case "userInput": return userInput;
                case "disposalMethod": return disposalMethod;
                case "isValid": return new BoundMethod(this, "isValid");
                default: break;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    /**
     * reset clears only valid; read requires args[0] to be a ByteReader positioned as read
     * expects.
     */
    @Override
    public final Object invoke(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "isValid": return this.valid;
                case "reset":
                    this.valid = false;
                    return null;
                case "read":
                    this.read((ByteReader)args[0]);
                    return null;
                default: break;
            }
        }
        return super.invoke(name, args);
    }

    @Override
    public final void registerProperties(PropertyRegistry registry) {
        registry.addField("transparentIndex");
        registry.addField("delay");
        registry.addField("transparentColor");
        registry.addField("userInput");
        registry.addField("disposalMethod");
        registry.addField("valid");
        super.registerProperties(registry);
    }
}
