/*
 * Reads a GIF byte stream block by block and hands each image's compressed data to a GifLzwDecoder
 * that fills a caller-supplied GifFrame. Calls must come in order: validateLogicalScreen for the
 * signature and logical screen descriptor, then initDecoder for the LZW decoder and global color
 * table, which leaves the reader at the first block, then repeated decodeNextFrame calls.
 * frameRateControlState drives decodeNextFrame, while the graphic control data and the 1024-byte
 * RGBA color tables are shared from frame to frame. countAllFrames walks the stream without a
 * frame, then rewinds and re-reads the headers. String-keyed overrides expose fields and methods
 * by name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * Decodes GIF images and animations frame by frame.
 */
public final class GifDecoder extends ModelBase
{
    /**
     * Raised by the size checks, a corrupt color table, an unknown block type or an LZW failure;
     * once true, resetToStart no longer rewinds the reader.
     */
    public boolean hasError = false;
    /**
     * Shared graphic control data: read from the most recent graphic control extension, applied to
     * the next image, and marked invalid by decodeFrame after that image so it does not carry
     * over.
     */
    private GraphicControlExtension graphicControl;
    private GifVersion version;
    private LogicalScreenDescriptor logicalScreen;
    /**
     * Only stored and exposed by name; decoding never reads it.
     */
    private Color backgroundColor;
    /**
     * Passed into each decoded GifFrame as its background color; fully transparent black from the
     * constructor unless replaced through setField.
     */
    private Color backgroundColorTransparent;
    /**
     * Each color table holds 256 entries of 4 bytes (R, G, B, alpha), so entry i starts at byte i
     * * 4 and its alpha sits at i * 4 + 3.
     */
    private Bitmap2 globalColorTable;
    private Bitmap2 localColorTable;
    /**
     * Points at either globalColorTable or localColorTable for the image being decoded; it refers
     * to that table, so alpha edits through it change that table.
     */
    private Bitmap2 currentColorTable;
    private ImageDescriptor imageDescriptor;
    private GifLzwDecoder decoder;
    private ByteReader input;
    /**
     * Counts images fully decoded into a frame; images skipped by countAllFrames do not advance
     * it.
     */
    private int currentFrameNumber;
    /**
     * Set to currentFrameNumber when the trailer is reached, and overwritten by countAllFrames
     * with its own count.
     */
    public int frameCount;
    /**
     * Copied from the logical screen descriptor; only stored and exposed by name.
     */
    private int backgroundIndex;
    /**
     * Defaults to 1 and is replaced by the count from a NETSCAPE application extension.
     */
    public int loops;
    /**
     * Global table entry whose alpha is currently 0, or -1 for none; remembered because the global
     * table is reused across frames, and that entry must be made opaque again when a later frame
     * names another index or no transparency.
     */
    private int lastGlobalTransparentIndex;
    /**
     * Raised whenever a color table's bytes change through a local table load or an alpha edit;
     * this class does not clear it.
     */
    private boolean colorTableUpdated;
    /**
     * Starts as NO_ACTION; this class only stores and exposes it.
     */
    private DisposalMethod previousDisposalMethod;

    /**
     * Creates an GifDecoder
     */
    public GifDecoder( ByteReader input_ )
    {

        // Fields are nulled first and then given their starting values below; nothing is read from
        // input here, so no header is parsed until validateLogicalScreen.
        input = input_;
        currentFrameNumber = 0;
        frameCount = 0;
        graphicControl = null;
        version = null;
        logicalScreen = null;
        backgroundColor = null;
        backgroundColorTransparent = null;
        globalColorTable = null;
        localColorTable = null;
        currentColorTable = null;
        imageDescriptor = null;
        decoder = null;

        graphicControl = new GraphicControlExtension();
        logicalScreen = null;

        backgroundColor = new Color( 0.0, 0.0, 0.0, 0.0 );
        backgroundColorTransparent = new Color( 0.0, 0.0, 0.0, 0.0 );
        backgroundIndex = 0;
        loops = 1;

        // 8bpp = 256 * 4 = 1024
        globalColorTable = Bitmap2.create( 1024 );
        localColorTable = Bitmap2.create( 1024 );
        currentColorTable = null;
        // No global entry has been made transparent yet.
        lastGlobalTransparentIndex = -1;
        colorTableUpdated = true;

        imageDescriptor = new ImageDescriptor();
        decoder = null;

        previousDisposalMethod = DisposalMethod.NO_ACTION;

        // State 0 makes the first decodeNextFrame read blocks from the current reader position.
        frameRateControlState = 0;
        frameDecodeStartTime = 0;
    }

    /**
     * Consumes the six signature and version bytes, then the logical screen descriptor, and checks
     * its dimensions. Returns false with hasError unchanged when input is null or the signature is
     * not GIF, and false with hasError set when a dimension check fails.
     */
    public final boolean validateLogicalScreen()
    {

        if ( input == null )
        {
            return false;
        }

        if ( readSignature( ) )
        {

            if ( logicalScreen == null )
            {
                // The descriptor object is created once and reused on later calls, such as the
                // re-read after countAllFrames rewinds.
                logicalScreen = new LogicalScreenDescriptor();
            }

            logicalScreen.read( input );
            backgroundIndex = logicalScreen.backgroundColorIndex;

            // The product is taken in long so large sides cannot overflow int: 3000 x 2000 =
            // 6,000,000 is rejected, while 2000 x 2000 = 4,000,000 equals the limit and passes.
            if ( ( (long) logicalScreen.width * (long) logicalScreen.height ) > 4000000L )
            {
                Log.error( "GifDecoder", "MAX SIZE (width x height) of 4000000 exceeded" );
                hasError = true;
                return false;
            }

            // A single negative side gives a negative product that slips past the size check, so
            // it is caught here; two negative sides give a positive product that the size check
            // handles.
            if ( logicalScreen.width < ( 0 ) )
            {
                Log.error( "GifDecoder", "width of logic screen description is lower than 0: " + ( logicalScreen.width ) );
                hasError = true;
                return false;
            }

            if ( logicalScreen.height < ( 0 ) )
            {
                Log.error( "GifDecoder", "height of logic screen description is lower than 0: " + ( logicalScreen.height ) );
                hasError = true;
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Returns 0 before validateLogicalScreen has run and after release, when no descriptor is
     * held.
     */
    public final int getLogicalWidth()
    {
        return ( logicalScreen == null )
                ? ( 0 )
                : ( logicalScreen.width );
    }

    /**
     * Same fallback as getLogicalWidth: 0 without a descriptor.
     */
    public final int getLogicalHeight()
    {
        return ( logicalScreen == null )
                ? ( 0 )
                : ( logicalScreen.height );
    }

    /**
     * Moves the reader back to the start of the data without re-reading any header, so callers
     * must follow it with validateLogicalScreen and initDecoder before decoding, as countAllFrames
     * does.
     */
    public final void resetToStart()
    {
        // The frame counter is cleared even when an error stops the rewind below.
        currentFrameNumber = 0;

        // After an error neither the reader nor the state is reset, so a stored error state of -1
        // persists.
        if ( hasError )
        {
            return;
        }

        if ( input != null )
        {
            input.rewind();
        }

        // State 0 makes the next decodeNextFrame start by reading blocks again.
        frameRateControlState = 0;
    }

    /**
     * Ends decoding: afterwards input is null, so decodeNextFrame returns 2, and initDecoder
     * returns at once because the descriptor is gone.
     */
    public final void release( boolean removeData )
    {
        frameRateControlState = 2;

        if ( input != null )
        {

            // With removeData the reader's data is cleared before the reference is dropped;
            // otherwise only this decoder lets go of it.
            if ( removeData )
            {
                Log.debug( "GifDecoder", "shutdown drop data" );
                input.clear();
            }
            else
            {
                Log.debug( "GifDecoder", "shutdown keep data" );
            }

            input = null;
        }

        if ( decoder != null )
        {
            decoder.shutdown();
            decoder = null;
        }

        graphicControl = null;
        globalColorTable = null;
        localColorTable = null;
        logicalScreen = null;
    }

    /**
     * Must follow a successful validateLogicalScreen: it does nothing when no descriptor exists,
     * and it reads the global color table, which sits right after the descriptor in the stream.
     */
    public final void initDecoder()
    {

        if ( logicalScreen == null )
        {
            return;
        }

        // The LZW decoder is sized from the logical screen when first created; later calls reuse
        // it through reset.
        if ( decoder == null )
        {
            decoder = new GifLzwDecoder( logicalScreen.width, logicalScreen.height );
        }
        else
        {
            decoder.reset();
        }

        if ( logicalScreen.globalColorTable )
        {
            // The size is passed as an entry count, and each entry takes three bytes from the
            // stream.
            readColorTableData( globalColorTable, ( logicalScreen.globalColorTableSize ) );

            // A freshly read table has every alpha at 255, so no entry is transparent any more.
            lastGlobalTransparentIndex = ( -1 );

            if ( globalColorTable == null )
            {
                hasError = true;
                Log.error( "GifDecoder", "global color table missing" );
            }
        }
    }

    /**
     * Counts images by walking the whole stream with a null frame, so decodeFrame skips each
     * image's data instead of decoding it. For example, three images and a trailer yield results
     * 0, 0, 0, 1 and a count of 3.
     */
    public final int countAllFrames()
    {
        int result = 0;
        int frames = 0;

        // 1 = end of data, -1 = error, 2 = no input
        while ( ( ( ( result != 1 ) && ( result != -1 ) && ( result != 2 ) ) ) )
        {
            // Result values are 0 for one image passed, 1 for the trailer, -1 for an error and 2
            // for no input; only 0 adds to the count.
            result = decodeNextFrame( null );

            if ( result == 0 )
            {
                frames++;
            }
        }

        // Set here because the trailer branch in decodeBlocks stores currentFrameNumber, which the
        // skipping path never advances.
        frameCount = frames;
        // Rewinding, re-reading the header and reloading the global color table leave the reader
        // at the first block again, ready for normal decoding.
        resetToStart();
        validateLogicalScreen();
        initDecoder();

        return frames;
    }

    /**
     * Returns 0 after one image, 1 at the trailer, -1 on error and 2 without input, and stores the
     * result as the new state; a stored 1 or -1 is returned again without reading.
     */
    public final int decodeNextFrame( GifFrame nextFrame )
    {
        int status;

        if ( frameRateControlState == -1 )
        {
            return -1;
        }

        if ( input == null )
        {
            return 2;
        }

        if ( frameRateControlState == 1 )
        {
            return 1;
        }

        // In state 0 blocks are walked until an image or the trailer, and an image found is
        // decoded within the same call.
        if ( frameRateControlState == 0 )
        {
            status = decodeBlocks( nextFrame );
            frameRateControlState = status;
            return status;
        }

        // Any other state, such as the frame steps 10 and 11, continues the current image in
        // decodeFrame.
        status = decodeFrame( nextFrame );
        frameRateControlState = status;
        return status;
    }

    // decodeBlocks
    // go through the block layout
    private int decodeBlocks( GifFrame nextFrame )
    {

        // Extensions are consumed and the loop continues, so any number of them may precede an
        // image; only an image separator, the trailer or an unknown byte ends the call.
        while ( true )
        {
            // One introducer byte picks the block kind, using the GIF standard introducers 0x21,
            // 0x2C and 0x3B.
            int read = input.readByte();

            if ( read == 33 )
            {
                // extension introducer
                readExtensionBlock();
            }
            else if ( read == 44 )
            {
                // image separator
                return readImageData( nextFrame );
            }
            else if ( read == 59 )
            {
                // trailer
                frameCount = currentFrameNumber;
                // Returning 1 makes decodeNextFrame store the end state, so later calls return 1
                // without reading.
                return 1;
            }
            else
            {
                // An unknown introducer leaves no way to find the next block, so decoding stops
                // with -1 and hasError set.
                Log.error( "GifDecoder", "unknown block type - stop 0x" + Hex.format( read, null ) );
                hasError = true;
                return -1;
            }
        }
    }

    /**
     * Reads the extension label byte and consumes the whole extension; only the graphic control
     * and application extensions are interpreted.
     */
    private void readExtensionBlock()
    {
        int type = input.readByte();

        switch ( type )
        {
            case 1:
                // plain text extension
                skipSubBlocks();
                break;
            // The data is read into the shared graphicControl, which the next image then uses.
            case 249:
                // graphic control extension
                graphicControl.read( input );
                break;
            case 254:
                // comment extension
                skipSubBlocks();
                break;
            case 255:
                // application extension
                readAppExtension();
                break;
            // Unknown labels are skipped as sub-blocks so the reader stays aligned on the next
            // block.
            default:
                skipSubBlocks();
                break;
        }
    }

    /**
     * Parses an application extension as a size byte, an 8-byte identifier and a 3-byte code,
     * followed by either the NETSCAPE loop count or a skip of the remaining sub-blocks.
     */
    private void readAppExtension()
    {

        // For a 87a stream the whole extension, size byte included, is consumed as a chain of
        // sub-blocks.
        if ( version == GifVersion.GIF87A )
        {
            Log.debug( "GifDecoder", "skip extensions as 87a" );
            skipSubBlocks();
            return;
        }

        // block size, application identifier and authentication code
        input.readByte();
        // The identifier and the code are read as fixed 8-byte and 3-byte strings.
        String appName = readAscii( input, 8 );
        readAscii( input, 3 );

        // Only an identifier equal to NETSCAPE has its loop count parsed; the hash comparison is
        // tested before equals.
        if ( appName != null && appName.hashCode() == 2092026441 && appName.equals("NETSCAPE") )
        {
            readNetscapeLoops();
        }
        else
        {
            skipSubBlocks();
        }
    }

    // read image descriptor and color table, then decode the frame
    private int readImageData( GifFrame nextFrame )
    {
        // Start time of this image's decoding, kept only for the name-based accessors.
        frameDecodeStartTime = GL.getTime();
        imageDescriptor.readDescriptor( input );

        // The global table is the default; a local table replaces it for this image only, since
        // each image starts again from the global table here.
        currentColorTable = globalColorTable;

        if ( imageDescriptor.hasLocalColorTable )
        {
            // The local table goes into its own buffer, so the global table and its transparency
            // bookkeeping stay intact.
            readColorTableData( localColorTable, ( imageDescriptor.localColorTableSize ) );
            currentColorTable = localColorTable;
            // Passing false zeroes the alpha directly, since the local table was just reloaded
            // with every alpha at 255.
            applyTransparency( currentColorTable, graphicControl, false );
            colorTableUpdated = true;
        }
        else
        {
            // Passing true lets applyTransparency move the transparent entry of the reused global
            // table and restore the previous one.
            applyTransparency( currentColorTable, graphicControl, true );
        }

        // State 10 makes decodeFrame run the prepare step before decoding.
        frameRateControlState = 10;

        return decodeFrame( nextFrame );
    }

    /**
     * Sets the alpha byte of the transparent entry to 0 when gce is valid and marks a transparent
     * color. A byte of -1 written back is 0xFF, the same 255 alpha that readColorTableData stores.
     */
    private void applyTransparency( Bitmap2 colorTable, GraphicControlExtension gce, boolean globalTable )
    {

        if ( gce == null )
        {
            return;
        }

        if ( ( ( gce.valid ) && ( gce.transparentColor ) ) )
        {

            // Bounds are checked against the table's byte length: in a 1024-byte table index 255
            // reaches byte 1023 and passes, while 256 would reach byte 1027 and is rejected with
            // the table unchanged.
            if ( gce.transparentIndex < 0 || ( ( gce.transparentIndex ) * 4 ) + 3 >= colorTable.data.length )
            {
                Log.error( "GifDecoder", "transparent color index out of range " + ( gce.transparentIndex ) );
                return;
            }

            if ( !globalTable )
            {
                colorTable.data[( ( gce.transparentIndex ) * 4 ) + 3] = ( 0 );
                colorTableUpdated = true;
            }
            else
            {

                // For example, if frame one marks index 5 and frame two index 7, frame two
                // restores byte 23 to 0xFF and zeroes byte 31. Equal indices leave the table
                // untouched.
                if ( lastGlobalTransparentIndex != gce.transparentIndex )
                {
                    if ( lastGlobalTransparentIndex >= ( 0 ) )
                    {
                        colorTable.data[( ( lastGlobalTransparentIndex ) * 4 ) + 3] = ( -1 );
                    }

                    lastGlobalTransparentIndex = gce.transparentIndex;
                    colorTable.data[( ( lastGlobalTransparentIndex ) * 4 ) + 3] = ( 0 );
                    colorTableUpdated = true;
                }
            }
        }
        else if ( globalTable && lastGlobalTransparentIndex >= ( 0 ) )
        {
            // A global-table frame without transparency restores the entry an earlier frame made
            // transparent, such as byte 31 for index 7, and forgets it.
            colorTable.data[( ( lastGlobalTransparentIndex ) * 4 ) + 3] = ( -1 );
            lastGlobalTransparentIndex = ( -1 );
            colorTableUpdated = true;
        }
    }

    /**
     * Timing values from GL.getTime; this class records them, but only the name-based accessors
     * read them.
     */
    private int frameDecodeStartTime;
    private int lzwStartTime;
    // 0: read next block, 10/11: frame decoding steps, 1: end reached, -1: error, 2: shut down
    private int frameRateControlState;

    /**
     * Decodes one image's pixel data into nextFrame, or skips it when the frame is null; returns 0
     * on success and -1 when the LZW decoder reports an error.
     */
    private int decodeFrame( GifFrame nextFrame )
    {
        boolean skipAndCount = ( nextFrame == null );

        // Skipping consumes the image data but leaves currentFrameNumber and graphicControl as
        // they are.
        if ( skipAndCount )
        {
            decoder.skipAll( input );
            return 0;
        }

        // State 10 prepares the LZW decoder for the image and moves to 11 within the same call, so
        // both steps run in one pass.
        if ( frameRateControlState == 10 )
        {
            lzwStartTime = GL.getTime();
            decoder.prepareDecode( input, imageDescriptor );
            frameRateControlState = 11;
        }

        if ( frameRateControlState == 11 )
        {
            GL.getTime();
            decoder.decode( imageDescriptor, nextFrame );

            if ( decoder.error )
            {
                Log.error( "GifDecoder", "GraphicsDecoder error" );
                hasError = true;
                return -1;
            }

            if ( nextFrame != null )
            {
                // updateDescription hands the frame its geometry, the color table chosen for this
                // image, the graphic control data and the transparent background color.
                nextFrame.updateDescription( currentColorTable, imageDescriptor, graphicControl, backgroundColorTransparent );
            }

            GL.getTime();
            // Marking the graphic control invalid stops its transparency from applying to the next
            // image unless a new graphic control extension arrives.
            graphicControl.valid = ( false );
            currentFrameNumber++;
            frameRateControlState = 0;
        }

        // Whatever step ran, the state returns to 0; decodeNextFrame then overwrites it with the
        // returned status.
        frameRateControlState = 0;
        return 0;
    }

    // read headers
    private boolean readSignature()
    {
        // Returns false after three bytes when they are not GIF; the three version bytes are read
        // only on a match.
        String gif = readAscii( input, 3 );
        boolean success = ValueConverter.areEqual( gif, "GIF" );

        if ( success )
        {
            String gifVersion = readAscii( input, 3 );

            if ( ValueConverter.areEqual( gifVersion, "87a" ) )
            {
                version = GifVersion.GIF87A;
            }
            else if ( ValueConverter.areEqual( gifVersion, "89a" ) )
            {
                version = GifVersion.GIF89A;
            }

            // An unknown version string is logged and treated as 89a so decoding continues;
            // because version keeps its value across calls, this fallback applies only while
            // version is still null.
            if ( version == null )
            {
                Log.error( "GifDecoder", "Unknown GIF version " + XmlUtil.stringify( gifVersion ) + " try to continue with 89a assumption" );
                version = GifVersion.GIF89A;
            }
        }

        return success;
    }

    //  read colortable
    private void readColorTableData( Bitmap2 table, int tableSize )
    {

        // tableSize counts entries, so 0 to 256 are accepted, and 256 entries fill all 1024 bytes.
        // An out-of-range size sets hasError and reads nothing.
        if ( tableSize < ( 0 ) || tableSize > ( 256 ) )
        {
            Log.error( "GifDecoder", "Global Color Table corrupt " + ( tableSize ) );
            hasError = true;
            return;
        }

        // Each entry takes three stream bytes (R, G, B) and gets alpha 255; entries at or above
        // tableSize keep their earlier bytes.
        for ( int i = 0; i < tableSize; i++ )
        {
            int r = input.readByte();
            table.data[i * 4] = (byte) ( r );
            int g = input.readByte();
            table.data[( i * 4 ) + 1] = (byte) ( g );
            int b = input.readByte();
            table.data[( i * 4 ) + 2] = (byte) ( b );
            int alpha = ( 255 );
            table.data[( i * 4 ) + 3] = (byte) ( ( ( alpha & 0xff ) ) );
        }
    }

    /**
     * Reads the NETSCAPE sub-block in its fixed order: the size byte, the sub-block id, two count
     * bytes and the terminator.
     */
    private void readNetscapeLoops()
    {
        // sub-block size and sub-block id
        input.readByte();
        input.readByte();

        int loop1 = input.readByte();
        int loop2 = input.readByte();
        // The count is little-endian, so bytes 0x05, 0x00 give 5 and bytes 0x00, 0x01 give 256.
        loops = ( ( loop2 << 8 ) | loop1 );

        // block terminator
        input.readByte();
    }

    /**
     * Skips a chain of sub-blocks, each a size byte followed by that many bytes, and stops after a
     * zero size byte; for example, 3, a, b, c, 0 consumes five bytes.
     */
    private void skipSubBlocks()
    {
        int blockSize;

        do
        {
            blockSize = input.readByte();

            for ( int i = 0; i < blockSize; i++ )
            {
                input.readByte();
            }
        }
        while ( ( blockSize > ( 0 ) ) );
    }

    /**
     * Reads exactly count bytes from the given reader, which need not be this decoder's input, and
     * turns them into a string through Bitmap2.toString.
     */
    private static String readAscii( ByteReader input, int count )
    {
        Bitmap2 buffer = Bitmap2.create( count );

        for ( int i = 0; i < count; ++i )
        {
            buffer.data[i] = (byte) input.readByte();
        }

        return buffer.toString();
    }

    /**
     * Numeric name-based writes for the int fields. The cast truncates the double, so 2.9 becomes
     * 2, and unknown names fall through to the base class.
     */
    @Override
    public final double setFieldDouble( String name, double value, boolean handleProperties )
    {
        if ( name != null )
        {
            switch ( name )
            {
                case "_loops":
                    loops = (int) value;
                    return value;
                case "_frameRateControlState":
                    frameRateControlState = (int) value;
                    return value;
                case "_backgroundIndex":
                    backgroundIndex = (int) value;
                    return value;
                case "_currentFrameNumber":
                    currentFrameNumber = (int) value;
                    return value;
                case "_frameCount":
                    frameCount = (int) value;
                    return value;
                case "_lzwStartTime":
                    lzwStartTime = (int) value;
                    return value;
                case "_lastGlobalColorTableTransparentIndex":
                    lastGlobalTransparentIndex = (int) value;
                    return value;
                case "_frameDecodeStartTime":
                    frameDecodeStartTime = (int) value;
                    return value;
                default:
                    break;
            }
        }

        return super.setFieldDouble( name, value, handleProperties );
    }

    /**
     * Object name-based writes. Underscore names map to fields, such as _lsd to logicalScreen and
     * _error to hasError. Values are cast to the field's type, so a value of another type fails
     * with a ClassCastException; unknown names go to the base class.
     */
    @Override
    public final Object setField( String name, Object value, boolean handleProperties )
    {
        if ( name != null )
        {
            switch ( name )
            {
                case "_version":
                    version = (GifVersion) value;
                    return value;
                case "_error":
                    hasError = ValueConverter.toBoolean( (Boolean) value );
                    return value;
                case "_input":
                    input = (ByteReader) value;
                    return value;
                case "_loops":
                    loops = ValueConverter.toInt( value );
                    return value;
                case "_backgroundColorTransparent":
                    backgroundColorTransparent = (Color) value;
                    return value;
                case "_decoder":
                    decoder = (GifLzwDecoder) value;
                    return value;
                case "_frameRateControlState":
                    frameRateControlState = ValueConverter.toInt( value );
                    return value;
                case "_lsd":
                    logicalScreen = (LogicalScreenDescriptor) value;
                    return value;
                case "_backgroundColor":
                    backgroundColor = (Color) value;
                    return value;
                case "_backgroundIndex":
                    backgroundIndex = ValueConverter.toInt( value );
                    return value;
                case "_currentFrameNumber":
                    currentFrameNumber = ValueConverter.toInt( value );
                    return value;
                case "_frameCount":
                    frameCount = ValueConverter.toInt( value );
                    return value;
                case "_imageDescriptor":
                    imageDescriptor = (ImageDescriptor) value;
                    return value;
                case "_lzwStartTime":
                    lzwStartTime = ValueConverter.toInt( value );
                    return value;
                case "_graphicControlExtension":
                    graphicControl = (GraphicControlExtension) value;
                    return value;
                case "_lastGlobalColorTableTransparentIndex":
                    lastGlobalTransparentIndex = ValueConverter.toInt( value );
                    return value;
                case "_localColorTable":
                    localColorTable = (Bitmap2) value;
                    return value;
                case "_colorTableUpdated":
                    colorTableUpdated = ValueConverter.toBoolean( (Boolean) value );
                    return value;
                case "_globalColorTable":
                    globalColorTable = (Bitmap2) value;
                    return value;
                case "_previousDisposalMethod":
                    previousDisposalMethod = (DisposalMethod) value;
                    return value;
                case "_frameDecodeStartTime":
                    frameDecodeStartTime = ValueConverter.toInt( value );
                    return value;
                case "_currentColorTable":
                    currentColorTable = (Bitmap2) value;
                    return value;
                default:
                    break;
            }
        }

        return super.setField( name, value, handleProperties );
    }

    /**
     * Names without an underscore return a BoundMethod for the operation that invokeField runs
     * under the same name; underscore names return the field value.
     */
    @Override
    public final Object getField( String name, boolean throwErrors, boolean isCheck, boolean handleProperties )
    {
        if ( name != null )
        {
            switch ( name )
            {
                case "readColorTable":
                    return new BoundMethod( this, "readColorTable" );
                case "_version":
                    return version;
                case "continueFrameDecoding":
                    return new BoundMethod( this, "continueFrameDecoding" );
                case "_error":
                    return hasError;
                case "_input":
                    return input;
                case "_loops":
                    return loops;
                case "readBlock":
                    return new BoundMethod( this, "readBlock" );
                case "readImage":
                    return new BoundMethod( this, "readImage" );
                case "_backgroundColorTransparent":
                    return backgroundColorTransparent;
                case "rewind":
                    return new BoundMethod( this, "rewind" );
                case "readHeader":
                    return new BoundMethod( this, "readHeader" );
                case "readNextFrame":
                    return new BoundMethod( this, "readNextFrame" );
                case "_decoder":
                    return decoder;
                case "_frameRateControlState":
                    return frameRateControlState;
                case "getFinalFrameCount":
                    return new BoundMethod( this, "getFinalFrameCount" );
                case "shutdown":
                    return new BoundMethod( this, "shutdown" );
                case "readUTFBytes":
                    return new BoundMethod( this, "readUTFBytes" );
                case "updateColorTable":
                    return new BoundMethod( this, "updateColorTable" );
                case "_lsd":
                    return logicalScreen;
                case "_backgroundColor":
                    return backgroundColor;
                case "_backgroundIndex":
                    return backgroundIndex;
                case "hasError":
                    return new BoundMethod( this, "hasError" );
                case "startDecodeGif":
                    return new BoundMethod( this, "startDecodeGif" );
                case "_currentFrameNumber":
                    return currentFrameNumber;
                case "checkData":
                    return new BoundMethod( this, "checkData" );
                case "getHeight":
                    return new BoundMethod( this, "getHeight" );
                case "readApplicationExtension":
                    return new BoundMethod( this, "readApplicationExtension" );
                case "_frameCount":
                    return frameCount;
                case "_imageDescriptor":
                    return imageDescriptor;
                case "_lzwStartTime":
                    return lzwStartTime;
                case "_graphicControlExtension":
                    return graphicControl;
                case "_lastGlobalColorTableTransparentIndex":
                    return lastGlobalTransparentIndex;
                case "_localColorTable":
                    return localColorTable;
                case "_colorTableUpdated":
                    return colorTableUpdated;
                case "_globalColorTable":
                    return globalColorTable;
                case "countFrames":
                    return new BoundMethod( this, "countFrames" );
                case "_previousDisposalMethod":
                    return previousDisposalMethod;
                case "readExtension":
                    return new BoundMethod( this, "readExtension" );
                case "_frameDecodeStartTime":
                    return frameDecodeStartTime;
                case "getLoops":
                    return new BoundMethod( this, "getLoops" );
                case "readNetscapeExtension":
                    return new BoundMethod( this, "readNetscapeExtension" );
                case "getWidth":
                    return new BoundMethod( this, "getWidth" );
                case "_currentColorTable":
                    return currentColorTable;
                case "getCurrentFrameCount":
                    return new BoundMethod( this, "getCurrentFrameCount" );
                case "skipBlock":
                    return new BoundMethod( this, "skipBlock" );
                default:
                    break;
            }
        }

        return super.getField( name, throwErrors, isCheck, handleProperties );
    }

    @Override
    public final double getFieldDouble( String name, boolean throwErrors, boolean handleProperties )
    {
        if ( name != null )
        {
            switch ( name )
            {
                case "_loops":
                    return loops;
                case "_frameRateControlState":
                    return frameRateControlState;
                case "_backgroundIndex":
                    return backgroundIndex;
                case "_currentFrameNumber":
                    return currentFrameNumber;
                case "_frameCount":
                    return frameCount;
                case "_lzwStartTime":
                    return lzwStartTime;
                case "_lastGlobalColorTableTransparentIndex":
                    return lastGlobalTransparentIndex;
                case "_frameDecodeStartTime":
                    return frameDecodeStartTime;
                default:
                    break;
            }
        }

        return super.getFieldDouble( name, throwErrors, handleProperties );
    }

    /**
     * Runs operations by their external names, which differ from the Java names: readHeader runs
     * readSignature and checkData runs validateLogicalScreen, for example. Arguments are taken by
     * position from args.
     */
    @Override
    public final Object invokeField( String name, Object[] args )
    {
        if ( name != null )
        {
            switch ( name )
            {
                case "readColorTable":
                    // args[0] is the table and args[1] is its entry count.
                    readColorTableData( (Bitmap2) args[0], ValueConverter.toInt( args[1] ) );
                    return null;
                case "continueFrameDecoding":
                    return decodeFrame( (GifFrame) args[0] );
                case "readBlock":
                    return decodeBlocks( (GifFrame) args[0] );
                case "readImage":
                    return readImageData( (GifFrame) args[0] );
                case "rewind":
                    resetToStart();
                    return null;
                case "readHeader":
                    return readSignature();
                case "readNextFrame":
                    return decodeNextFrame( (GifFrame) args[0] );
                case "getFinalFrameCount":
                    return frameCount;
                case "shutdown":
                    release( ValueConverter.toBoolean( (Boolean) args[0] ) );
                    return null;
                case "readUTFBytes":
                    return readAscii( (ByteReader) args[0], ValueConverter.toInt( args[1] ) );
                case "updateColorTable":
                    // args holds the table, the graphic control data and the global-table flag, in
                    // that order.
                    applyTransparency( (Bitmap2) args[0], (GraphicControlExtension) args[1], ValueConverter.toBoolean( (Boolean) args[2] ) );
                    return null;
                case "hasError":
                    return hasError;
                case "startDecodeGif":
                    initDecoder();
                    return null;
                case "checkData":
                    return validateLogicalScreen();
                case "getHeight":
                    return getLogicalHeight();
                case "readApplicationExtension":
                    readAppExtension();
                    return null;
                case "countFrames":
                    return countAllFrames();
                case "readExtension":
                    readExtensionBlock();
                    return null;
                case "getLoops":
                    return loops;
                case "readNetscapeExtension":
                    readNetscapeLoops();
                    return null;
                case "getWidth":
                    return getLogicalWidth();
                case "getCurrentFrameCount":
                    return currentFrameNumber;
                case "skipBlock":
                    skipSubBlocks();
                    return null;
                default:
                    break;
            }
        }

        return super.invokeField( name, args );
    }

    /**
     * Lists the same 22 underscore names that setField accepts, then adds the base class names.
     */
    @Override
    public final void getFields( NameList names )
    {
        names.push( "_lzwStartTime" );
        names.push( "_frameDecodeStartTime" );
        names.push( "_frameRateControlState" );
        names.push( "_frameCount" );
        names.push( "_currentFrameNumber" );
        names.push( "_decoder" );
        names.push( "_previousDisposalMethod" );
        names.push( "_imageDescriptor" );
        names.push( "_colorTableUpdated" );
        names.push( "_lastGlobalColorTableTransparentIndex" );
        names.push( "_currentColorTable" );
        names.push( "_localColorTable" );
        names.push( "_globalColorTable" );
        names.push( "_loops" );
        names.push( "_backgroundIndex" );
        names.push( "_backgroundColorTransparent" );
        names.push( "_backgroundColor" );
        names.push( "_error" );
        names.push( "_graphicControlExtension" );
        names.push( "_lsd" );
        names.push( "_version" );
        names.push( "_input" );
        super.getFields( names );
    }

}
