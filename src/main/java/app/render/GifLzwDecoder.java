/*
 * Decodes the LZW-compressed image data of one GIF frame into a byte buffer of palette indices.
 * The data arrives as length-prefixed sub-blocks, and interlaced rows are put back into
 * top-to-bottom order afterwards. The constructor sizes every table once for the full image.
 * prepareDecode then reads the frame's minimum code size, checks the frame's size and resets the
 * bit reader and code table. decode pulls codes, expands them through the prefix and suffix tables
 * onto a stack, and copies each expanded run into the frame's index image. All decoding state
 * lives in fields, so prepareDecode must run before each decode. The property and invoke overrides
 * expose those fields and methods by string name and pass any other name to PropertyHolder.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.ByteBuffer;
import de.syritia.blaetterkatalog.xcore.binding.ByteReader;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public final class GifLzwDecoder extends PropertyHolder {
    private ByteReader input;
    /**
     * Code table capacity: suffix has this many slots, prefix two bytes per slot, and the pixel
     * stack one more. Once availableCode reaches this value, decode stops adding entries and stops
     * widening codes. Tables are allocated in the constructor, so a later change through a
     * property setter does not resize them.
     */
    private int maxStackSize = 4096; // max decoder pixel stack size
    /**
     * Marker held in oldCode when there is no previous code, at the start of a frame and after
     * each clear code.
     */
    private int nullCode = -1;
    /**
     * Sized in the constructor to the full image. It is used as the bound for the copy check in
     * decode and is what getPixel returns, while decoded indices go into the frame's own index
     * image.
     */
    private Bitmap2 pixels;
    private Bitmap2 deinterlaced = null;
    /**
     * suffix holds the last byte of each code's string. pixelStack is filled from its top index
     * downwards, so an expanded string ends up in forward order.
     */
    private Bitmap2 suffix, pixelStack;
    /**
     * Holds, for each code, the code of its string minus the last byte. Each entry takes two
     * bytes.
     */
    private PrefixTable prefix;
    /**
     * bitBuffer keeps input bits not yet consumed, with the oldest bits lowest. bitCount is how
     * many of them are valid.
     */
    private int availableCode, clearCode, codeSize, currentCode, oldCode, codeMask, inCode, bitBuffer, bitCount, endOfInformationCode;
    private int pixelsWritten;
    private int pixelOffset;
    private int currentPixelCount;
    /**
     * blockSize is the last length byte read. blockIndex is the read position inside block, and
     * blockBytesLeft is how many of its bytes are still unread.
     */
    private int dataSize, blockSize, blockIndex, blockBytesLeft;
    private ByteBuffer block = null;
    /**
     * stackTop is the next free slot in pixelStack and equals length - 1 when the stack is empty.
     * firstChar is the first byte of the most recently expanded string.
     */
    private int stackTop, firstChar;
    public boolean error = false;
    /**
     * Pixel count of the whole image. Frames with more pixels are rejected by prepareDecode.
     */
    private int realPixelCount;

	public GifLzwDecoder(int width, int height) {
		super();
		reset();
		int npix=width*height;
		// For example, a 100 x 50 image gets a 5000-byte index buffer, which every later frame
		// must fit into.
		pixels = Bitmap2.create(realPixelCount=npix);
		deinterlaced = null;

		nullCode = -1;
		blockSize = 0;
		block = ByteBuffer.create(256);
		// Each prefix entry is 16 bits, so with the default capacity of 4096 this allocates 8192
		// bytes.
		prefix = new PrefixTable(Bitmap2.create(2 * maxStackSize), 0, 2 * maxStackSize);
		suffix = Bitmap2.create(maxStackSize);
		// stackTop starts at length - 1, which is maxStackSize, so that index marks the empty
		// stack.
		pixelStack = Bitmap2.create(maxStackSize + 1);
	}


    /**
     * Drops references to every buffer and to the reader, clearing block first. decode
     * dereferences these fields, so the decoder cannot decode again unless they are set anew.
     */
    public final void shutdown() {
        if (this.block != null) {
            this.block.clear();
            this.block = null;
        }
        this.pixels = null;
        this.prefix = null;
        this.suffix = null;
        this.pixelStack = null;
        this.input = null;
        this.deinterlaced = null;
    }

    /**
     * Clears only the written-pixel counter and the last block size. The rest of the LZW state is
     * set by prepareDecode.
     */
    public final void reset() {
        pixelsWritten=0;
        blockSize=0;
    }

    /**
     * Discards a frame's image data without decoding it. It reads the minimum-code-size byte, then
     * sub-blocks until readBlock returns 0 for a terminator or a non-positive length byte.
     */
    public final void skipAll(ByteReader img) {
        this.input = img;
        this.input.readByte();
        for (int n = this.readBlock(); n > 0; n = this.readBlock()) {

        }

    }

    /**
     * Sets error and returns early for a negative size or a frame larger than the image, leaving
     * the code table untouched. For example, dataSize 8 gives clear code 256, end code 257, first
     * free code 258, code width 9 and mask 511.
     */
    public final void prepareDecode(ByteReader img, ImageDescriptor desc) {
        reset();
        this.input = img;
        if (desc.width < 0) {
            Log.error("GraphicsDecoder",
                    "description width is lower than 0, must be a positive number: width = " + desc.width);
            error = true;
            return;
        }
        if (desc.height < 0) {
            Log.error("GraphicsDecoder",
                    "description height is lower than 0, must be a positive number: height = " + desc.height);
            error = true;
            return;
        }
        // A product that wraps past the int range becomes negative and is caught by the check
        // below.
        int npix = desc.width * desc.height;
        this.currentPixelCount = npix;
        if (npix < 0) {
            Log.error("GraphicsDecoder",
                    "currentPixelCount is lower than 0, must be a positive number: currentPixelCount = " + npix);
            error = true;
            return;
        }
        // Frames may cover a sub-rectangle, but never more pixels than the buffers allocated in
        // the constructor.
        if (npix > this.realPixelCount) {
            Log.error("GraphicsDecoder",
                    "subframe contains more pixel than whole gif - this is not supported (" + npix + " > " + this.realPixelCount + ")");
            error = true;
            return;
        }
        this.dataSize = img.readByte();
        this.clearCode = 1 << this.dataSize;
        this.endOfInformationCode = this.clearCode + 1;
        this.availableCode = this.clearCode + 2;
        this.oldCode = this.nullCode;
        this.codeSize = this.dataSize + 1;
        this.codeMask = (1 << this.codeSize) - 1;
        // This check runs after the fields above are assigned, so a rejected dataSize stays in
        // them. With the default capacity, dataSize may be at most 11: 1 << 11 plus 2 is 2050,
        // while 1 << 12 plus 2 reaches 4098. The upper bound of 30 keeps 1 << dataSize positive.
        if (this.dataSize < 0 || this.dataSize > 30 || this.clearCode + 2 >= this.maxStackSize) {
            Log.error("GraphicsDecoder",
                    "clear and its first free codes must fit into the allocated MaxStackSize for prefix and suffix");
            error = true;
            return;
        }
        // Seeds the root codes: each code below clearCode stands for the single byte equal to
        // itself and has prefix 0. Code 255 is stored as byte -1 and is masked back to 255 when
        // read.
        for (int code = 0; code < this.clearCode; code++) {
            if (code >= 0 && code < this.prefix.length >> 1) {
                int index = (code << 1) + this.prefix.offset;
                this.prefix.buffer.data[index] = 0;
                this.prefix.buffer.data[index + 1] = 0;
            }
            this.suffix.data[code] = (byte) code;
        }
        this.pixelsWritten = 0;
        this.bitBuffer = 0;
        this.bitCount = 0;
        this.blockBytesLeft = 0;
        this.firstChar = 0;
        this.pixelOffset = 0;
        this.blockIndex = 0;
        // An empty stack; decode reads a new code only in this state.
        this.stackTop = this.pixelStack.length - 1;
    }

    /**
     * Loops until currentPixelCount pixels are counted, the sub-blocks run out, the end code
     * arrives or a code lies past the next free slot. Each pass either loads one input byte into
     * bitBuffer or handles one code and then flushes the stack into the frame image. The return
     * value is true on every path that completes; failures show only through error.
     */
    public final boolean decode(ImageDescriptor desc, GifFrame gframe) {
        GL.getTime();
        Bitmap2 indexPixels = gframe.indexColorImage;

        while (this.pixelsWritten < this.currentPixelCount) {
            boolean readedru = false;
            // A non-empty stack here, left by the full-table branch's continue, skips code reading
            // and goes straight to the flush below.
            if (this.stackTop == this.pixelStack.length - 1) {
                // Bytes are loaded one per pass until a whole code is available. For example, with
                // a code width of 9 and no bits held, two bytes give 16 bits; one code is taken
                // and 7 remain.
                if (this.bitCount < this.codeSize) {
                    if (this.blockBytesLeft == 0) {
                        this.blockBytesLeft = this.readBlock();
                        // No sub-block with data is left, so decoding ends with whatever pixels
                        // were written.
                        if(this.blockBytesLeft<=0) {
                            break;
                        }
                        this.blockIndex = 0;
                    }

                    int val = this.block.get(this.blockIndex) & 255;
                    this.bitBuffer += val << this.bitCount;
                    this.bitCount += 8;
                    this.blockIndex++;
                    this.blockBytesLeft--;
                    continue;
                } else {

                    // Codes are packed starting at the lowest bit. For example, bitBuffer 677 with
                    // width 9 gives code 677 & 511 = 165, and 677 >> 9 = 1 remains.
                    this.currentCode = this.codeMask & this.bitBuffer;
                    this.bitBuffer >>= this.codeSize;
                    this.bitCount -= this.codeSize;
                    // A code above availableCode has no table entry and cannot be built from one,
                    // so it ends decoding the same way the end code does.
                    if (this.currentCode > this.availableCode || this.currentCode==this.endOfInformationCode) {
                        break;
                    }

                    // The clear code restores the initial width and an empty table. readedru stays
                    // true, so no flush happens because nothing was pushed.
                    if (this.currentCode == this.clearCode) {
                        this.codeSize = this.dataSize + 1;
                        this.codeMask = (1 << this.codeSize) - 1;
                        this.availableCode = this.clearCode + 2;
                        this.oldCode = this.nullCode;
                        readedru=true;
                    } else {
                        // The first code after a start or a clear is a root code. Its single byte
                        // is output directly, and it becomes both the previous code and the first
                        // byte.
                        if (this.oldCode == this.nullCode) {
                            this.pixelStack.data[this.stackTop--] = (byte) (this.suffix.data[this.currentCode] & 255);
                            this.oldCode = this.currentCode;
                            this.firstChar = this.currentCode;
                        } else {
                            // The code as read is saved because currentCode is walked down to its
                            // root below. It becomes oldCode after the new entry is added.
                            this.inCode = this.currentCode;
                            // This code names the entry about to be created. Its string is the
                            // previous string followed by that string's first byte, so firstChar
                            // is pushed as the last byte and the previous code is expanded
                            // instead.
                            if (this.currentCode == this.availableCode) {
                                this.pixelStack.data[this.stackTop--] = (byte) this.firstChar;
                                this.currentCode = this.oldCode;
                            }

                            // Walks the prefix chain, pushing one suffix byte per step with the
                            // last byte first, until a root code below clearCode remains.
                            while (this.currentCode > this.clearCode) {
                                this.pixelStack.data[this.stackTop--] = (byte) (this.suffix.data[this.currentCode] & 255);
                                // prefix entries are stored as little-endian 16-bit values
                                int index = (this.currentCode << 1) + this.prefix.offset;
                                this.currentCode = this.prefix.buffer.data[index] & 255 | (this.prefix.buffer.data[index + 1] & 255) << 8;
                            }

                            // The root's byte is the string's first byte. It is pushed last, so it
                            // sits at the front of the output run.
                            this.firstChar = this.suffix.data[this.currentCode] & 255;

                            // With the table full, the string is output but no entry is added and
                            // oldCode is not updated. The continue skips the flush below, so the
                            // next pass finds a non-empty stack and flushes it then.
                            if (this.availableCode >= this.maxStackSize) {
                                this.pixelStack.data[this.stackTop--] = (byte) this.firstChar;
                                continue;
                            } else {
                                this.pixelStack.data[this.stackTop--] = (byte) this.firstChar;
                                // The new entry is the previous code's string plus the current
                                // string's first byte, stored at availableCode.
                                if (this.availableCode >= 0 && this.availableCode < this.prefix.length >> 1) {
                                    int index = (this.availableCode << 1) + this.prefix.offset;
                                    this.prefix.buffer.data[index] = (byte) this.oldCode;
                                    this.prefix.buffer.data[index + 1] = (byte) (this.oldCode >> 8);
                                }
                                this.suffix.data[this.availableCode] = (byte) this.firstChar;
                                ++this.availableCode;
                                // The code width grows when availableCode reaches the next power
                                // of two. For example, width 9 with mask 511 and availableCode
                                // rising to 512 gives 512 & 511 = 0, so the width becomes 10 and
                                // the mask 1023. At 4096 it grows no further.
                                if ((this.availableCode & this.codeMask) == 0 && this.availableCode < this.maxStackSize) {
                                    this.codeSize++;
                                    this.codeMask += this.availableCode;
                                }

                                this.oldCode = this.inCode;
                            }
                        }
                    }
                }
            }
            if (!readedru) {
                // Moves stackTop onto the first filled slot. The run then spans stackTop to the
                // end, for example 4093 becoming 4094 with length 4097, giving 3 bytes.
                int pi=++this.stackTop;
                // The run is copied only when it fits inside a buffer of pixels.length. A run that
                // does not fit is dropped but still counted below, so the loop still reaches its
                // end.
                if (this.pixelOffset>=0 && pi >= 0 && (this.pixelStack.length - this.stackTop)>= 0 && (this.pixelOffset + this.pixelStack.length - this.stackTop)<=this.pixels.length) {
                    indexPixels.copyFrom(this.pixelOffset,this.pixelStack,this.stackTop,this.pixelStack.length - this.stackTop);
                }
                this.pixelOffset += this.pixelStack.length - this.stackTop;
                this.pixelsWritten += this.pixelStack.length - this.stackTop;
                this.stackTop = this.pixelStack.length - 1;
            }
        }

        // Reads the remaining sub-blocks through the terminator, so the reader ends up past this
        // frame's data even when decoding stopped early.
        skip();

        if (desc.interlaced) {
            GL.getTime();
            deinterlace(gframe,desc.width,desc.height);
        }

        return true;
    }

    // copies the four GIF interlace passes back into row order
    private void deinterlace(GifFrame gframe,int dxxw,int dyyh) {
        // Interlaced data stores rows 0, 8, 16 and so on first, then rows 4, 12 and so on, then 2,
        // 6, 10 and so on, then all odd rows. Each loop below copies one such pass, row by row,
        // into its final position.
        Bitmap2 indexPixels = gframe.indexColorImage;
        if(this.deinterlaced==null) {
            // Allocated once at full-image size, so every frame accepted by prepareDecode fits.
            this.deinterlaced = Bitmap2.create(this.realPixelCount);
        }
        int npix = dxxw * dyyh;
        int stride = dxxw;
        // Row counts of the first two passes. For example, with height 10, l3p = 17 >>> 3 = 2
        // (rows 0 and 8) and l2p = 13 >>> 3 = 1 (row 4).
        int l3p = (dyyh + 7) >>> 3;
        int l2p = (dyyh + 3) >>> 3;
        int sl3p = l3p * stride;
        int sl2p = sl3p + (l2p) * stride;
        // sl3p, sl2p and sl1p are the source offsets where the first, second and third passes end.
        // For height 10, the third pass has 11 >>> 2 = 2 rows (2 and 6), leaving 5 odd rows for
        // the last pass.
        int sl1p = sl2p + (((dyyh + 1) >>> 2)) * stride;
        int ss2 = stride << 1;
        int ss3 = stride << 2;
        int ss4 = stride << 3;
        int pass, ii, dd = 0;
        for (ii = 0; ii < sl3p; ii += stride, dd += ss4) {
            for (pass = 0; pass < stride; ++pass) {
                this.deinterlaced.data[dd + pass] = (byte) indexPixels.data[pass + ii];
            }
        }

        for (dd = ss3; ii < sl2p; ii += stride, dd += ss4) {
            for (pass = 0; pass < stride; ++pass) {
                this.deinterlaced.data[dd + pass] = (byte) indexPixels.data[pass + ii];
            }
        }

        for (dd = ss2; ii < sl1p; ii += stride, dd += ss3) {
            for (pass = 0; pass < stride; ++pass) {
                this.deinterlaced.data[dd + pass] = (byte) indexPixels.data[pass + ii];
            }
        }

        for (dd = stride; ii < npix; ii += stride, dd += ss2) {
            for (pass = 0; pass < stride; ++pass) {
                this.deinterlaced.data[dd + pass] = (byte) indexPixels.data[pass + ii];
            }
        }

        // The reordered buffer is handed to the frame, and the buffer it returns is kept for the
        // next call.
        this.deinterlaced = gframe.swapIndexImage(this.deinterlaced);
    }

    /**
     * Reads a length byte and then that many bytes into block, looping because read may return
     * fewer bytes than asked. A read of -1 before the block is full sets error, and the shorter
     * count is returned. A non-positive length byte returns 0. blockSize keeps the length byte,
     * which skip relies on.
     */
    private int readBlock() {
        this.blockSize = this.input.readByte();
        if (this.blockSize > 0) {
            int n = 0, count = 0;

            while (n < this.blockSize && (count = input.read(this.block, n, this.blockSize - n)) != -1) {
                n += count;
            }

            if (n < this.blockSize) {
                Log.debug("LZW", "readBlock error: " + n + " < " + this.blockSize);
                error = true;
            }

            return n;
        } else {
            return 0;
        }
    }


    /**
     * Reads sub-blocks until one has a non-positive length. error is checked after each read, so
     * an error already set ends the loop after one block.
     */
    private void skip() {
        do {
            this.readBlock();
            if(error)
                return;
        } while (this.blockSize > 0);

    }

    @Override
    public final double setDoubleProperty(String name, double value, boolean handleProperties) {
        if (name == null) {
            return super.setDoubleProperty(name, value, handleProperties);
        }
        switch (name) {
            case "bits":
                this.bitCount = (int) value;
                return value;
            case "i":
                this.pixelsWritten = (int) value;
                return value;
            case "data_size":
                this.dataSize = (int) value;
                return value;
            case "code_size":
                this.codeSize = (int) value;
                return value;
            case "first":
                this.firstChar = (int) value;
                return value;
            case "count":
                this.blockBytesLeft = (int) value;
                return value;
            case "clear":
                this.clearCode = (int) value;
                return value;
            case "blockSize":
                this.blockSize = (int) value;
                return value;
            case "NullCode":
                this.nullCode = (int) value;
                return value;
            case "MaxStackSize":
                this.maxStackSize = (int) value;
                return value;
            case "code_mask":
                this.codeMask = (int) value;
                return value;
            case "top":
                this.stackTop = (int) value;
                return value;
            case "end_of_information":
                this.endOfInformationCode = (int) value;
                return value;
            case "available":
                this.availableCode = (int) value;
                return value;
            case "datum":
                this.bitBuffer = (int) value;
                return value;
            case "bi":
                this.blockIndex = (int) value;
                return value;
            case "code":
                this.currentCode = (int) value;
                return value;
            case "pi":
                this.pixelOffset = (int) value;
                return value;
            case "_currentPixelCount":
                this.currentPixelCount = (int) value;
                return value;
            case "_realPixelCount":
                this.realPixelCount = (int) value;
                return value;
            case "in_code":
                this.inCode = (int) value;
                return value;
            case "old_code":
                this.oldCode = (int) value;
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
            case "_deinterlaced":
                this.deinterlaced = (Bitmap2) value;
                return value;
            case "bits":
                this.bitCount = ValueConverter.toInt(value);
                return value;
            case "i":
                this.pixelsWritten = ValueConverter.toInt(value);
                return value;
            case "count":
                this.blockBytesLeft = ValueConverter.toInt(value);
                return value;
            case "clear":
                this.clearCode = ValueConverter.toInt(value);
                return value;
            case "data_size":
                this.dataSize = ValueConverter.toInt(value);
                return value;
            case "code_size":
                this.codeSize = ValueConverter.toInt(value);
                return value;
            case "first":
                this.firstChar = ValueConverter.toInt(value);
                return value;
            case "NullCode":
                this.nullCode = ValueConverter.toInt(value);
                return value;
            case "MaxStackSize":
                this.maxStackSize = ValueConverter.toInt(value);
                return value;
            case "code_mask":
                this.codeMask = ValueConverter.toInt(value);
                return value;
            case "top":
                this.stackTop = ValueConverter.toInt(value);
                return value;
            case "end_of_information":
                this.endOfInformationCode = ValueConverter.toInt(value);
                return value;
            case "available":
                this.availableCode = ValueConverter.toInt(value);
                return value;
            case "datum":
                this.bitBuffer = ValueConverter.toInt(value);
                return value;
            case "bi":
                this.blockIndex = ValueConverter.toInt(value);
                return value;
            case "code":
                this.currentCode = ValueConverter.toInt(value);
                return value;
            case "pi":
                this.pixelOffset = ValueConverter.toInt(value);
                return value;
            case "_currentPixelCount":
                this.currentPixelCount = ValueConverter.toInt(value);
                return value;
            case "_realPixelCount":
                this.realPixelCount = ValueConverter.toInt(value);
                return value;
            case "in_code":
                this.inCode = ValueConverter.toInt(value);
                return value;
            case "old_code":
                this.oldCode = ValueConverter.toInt(value);
                return value;
            case "blockSize":
                this.blockSize = ValueConverter.toInt(value);
                return value;
            case "_input":
                this.input = (ByteReader) value;
                return value;
            case "_pixels":
                this.pixels = (Bitmap2) value;
                return value;
            case "block":
                this.block = (ByteBuffer) value;
                return value;
            case "prefix":
                this.prefix = (PrefixTable) value;
                return value;
            case "suffix":
                this.suffix = (Bitmap2) value;
                return value;
            case "pixelStack":
                this.pixelStack = (Bitmap2) value;
                return value;
            case "error":
                this.error = ValueConverter.toBoolean((Boolean)value);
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
            case "_deinterlaced":
                return this.deinterlaced;
            case "bits":
                return this.bitCount;
            case "i":
                return this.pixelsWritten;
            case "count":
                return this.blockBytesLeft;
            case "clear":
                return this.clearCode;
            case "data_size":
                return this.dataSize;
            case "code_size":
                return this.codeSize;
            case "first":
                return this.firstChar;
            case "NullCode":
                return this.nullCode;
            case "MaxStackSize":
                return this.maxStackSize;
            case "code_mask":
                return this.codeMask;
            case "top":
                return this.stackTop;
            case "end_of_information":
                return this.endOfInformationCode;
            case "available":
                return this.availableCode;
            case "datum":
                return this.bitBuffer;
            case "bi":
                return this.blockIndex;
            case "code":
                return this.currentCode;
            case "pi":
                return this.pixelOffset;
            case "blockSize":
                return this.blockSize;
            case "_currentPixelCount":
                return this.currentPixelCount;
            case "_realPixelCount":
                return this.realPixelCount;
            case "in_code":
                return this.inCode;
            case "old_code":
                return this.oldCode;
            case "error":
                return this.error;
            case "_input":
                return this.input;
            case "block":
                return this.block;
            case "pixelStack":
                return this.pixelStack;
            case "prefix":
                return this.prefix;
            case "suffix":
                return this.suffix;
            case "_pixels":
                return this.pixels;
            case "deinterlace":
                return new MethodRef(this, "deinterlace");
            case "reset":
                return new MethodRef(this, "reset");
            case "readBlock":
                return new MethodRef(this, "readBlock");
            case "skip":
                return new MethodRef(this, "skip");
            case "decode":
                return new MethodRef(this, "decode");
            case "skipAll":
                return new MethodRef(this, "skipAll");
            case "prepareDecode":
                return new MethodRef(this, "prepareDecode");
            case "shutdown":
                return new MethodRef(this, "shutdown");
            case "getCurrentPixelCount":
                return new MethodRef(this, "getCurrentPixelCount");
            case "hasError":
                return new MethodRef(this, "hasError");
            case "getPixel":
                return new MethodRef(this, "getPixel");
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
            case "bits":
                return this.bitCount;
            case "i":
                return this.pixelsWritten;
            case "count":
                return this.blockBytesLeft;
            case "clear":
                return this.clearCode;
            case "data_size":
                return this.dataSize;
            case "code_size":
                return this.codeSize;
            case "first":
                return this.firstChar;
            case "NullCode":
                return this.nullCode;
            case "MaxStackSize":
                return this.maxStackSize;
            case "code_mask":
                return this.codeMask;
            case "top":
                return this.stackTop;
            case "end_of_information":
                return this.endOfInformationCode;
            case "available":
                return this.availableCode;
            case "datum":
                return this.bitBuffer;
            case "bi":
                return this.blockIndex;
            case "code":
                return this.currentCode;
            case "pi":
                return this.pixelOffset;
            case "blockSize":
                return this.blockSize;
            case "_currentPixelCount":
                return this.currentPixelCount;
            case "_realPixelCount":
                return this.realPixelCount;
            case "in_code":
                return this.inCode;
            case "old_code":
                return this.oldCode;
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
            case "deinterlace":
                deinterlace((GifFrame) arguments[0], ValueConverter.toInt(arguments[1]), ValueConverter.toInt(arguments[2]));
                return null;
            case "getCurrentPixelCount":
                return this.currentPixelCount;
            case "hasError":
                return this.error;
            case "prepareDecode":
                prepareDecode((ByteReader) arguments[0], (ImageDescriptor) arguments[1]);
                return null;
            case "reset":
                this.reset();
                return null;
            case "shutdown":
                this.shutdown();
                return null;
            case "decode":
                // The descriptor and frame come from the second and third arguments; the first
                // argument is not read.
                return this.decode((ImageDescriptor) arguments[1], (GifFrame) arguments[2]);
            case "getPixel":
                // Returns the constructor's full-size buffer, not the frame's index image.
                return pixels;
            case "readBlock":
                return readBlock();
            case "skip":
                this.skip();
                return null;
            case "skipAll":
                this.skipAll((ByteReader) arguments[0]);
                return null;
            default:
                return super.invoke(name, arguments);
        }
    }

    @Override
    public final void registerFields(PropertyWriter collector) {
        collector.add("pixelStack");
        collector.add("suffix");
        collector.add("prefix");
        collector.add("MaxStackSize");
        collector.add("block");
        collector.add("blockSize");
        collector.add("NullCode");
        collector.add("pi");
        collector.add("bi");
        collector.add("top");
        collector.add("first");
        collector.add("data_size");
        collector.add("datum");
        collector.add("i");
        collector.add("count");
        collector.add("code");
        collector.add("bits");
        collector.add("old_code");
        collector.add("in_code");
        collector.add("end_of_information");
        collector.add("code_size");
        collector.add("code_mask");
        collector.add("clear");
        collector.add("available");
        collector.add("_input");
        collector.add("error");
        collector.add("_currentPixelCount");
        collector.add("_realPixelCount");
        collector.add("_deinterlaced");
        collector.add("_pixels");
        super.registerFields(collector);
    }


}
