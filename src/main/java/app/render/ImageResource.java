/*
 * Loads one image in stages and turns it into a GPU texture. loadImage creates a FileLoader and
 * requests the bitmap, which is wrapped in a BitmapHandle. Repeated loadTexture calls then poll
 * that handle until it reports an error or is available. Once it is available, and the frame's
 * upload budget allows, loadTexture creates a TextureImage2, uploads the bitmap into it and frees
 * the CPU copy. abortLoading and unload release whatever loader, bitmap or texture is held. The
 * property and invokeMethod overrides expose the fields and these operations by string key through
 * PropertyHolder.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Bitmap;
import de.syritia.blaetterkatalog.xcore.binding.FileLoader;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public class ImageResource extends PropertyHolder {
    /**
     * Passed to the FileLoader as the request priority when loadImage asks for the bitmap.
     */
    public int loadingPriority;
    // 1 = not started, 2 = loading, 3 = aborted, 4 = error, 5 = texture loaded, 6 = auth error
    public int state;
    /**
     * Set by loadImage, then cleared once the decoded bitmap is available or when loading is
     * aborted.
     */
    public FileLoader fileLoader;
    /**
     * Holds the requested bitmap from loadImage until it is uploaded, freed on error, or aborted;
     * null before loading starts and after a successful upload.
     */
    private BitmapHandle decodedImage;
    /**
     * Non-null only after a successful upload; while it is set, loadTexture returns immediately.
     */
    public TextureImage2 textureImage;
    public String fileName;
    public String fileExtension;
    /**
     * Only stored and exposed as the m_data_dir property here; no loading step reads it.
     */
    private CoordRectParser dataDir;
    public int sizeX;
    public int sizeY;
    /**
     * Texture format handed to the TextureImage2 constructor when the upload happens.
     */
    private int destinationFormat;
    /**
     * Copied onto the texture's partOfTiled flag when the texture is created.
     */
    public boolean partOfTiledImage;

    public ImageResource() {
    }

    public ImageResource(String uri, String code, CoordRectParser dataDir, int destinationType, int priority) {
        initialize(this, uri, code, dataDir, destinationType, priority);
    }

    /**
     * Puts the instance into the not-started state with no loader, bitmap or texture and a zero
     * size. The no-argument constructor leaves the object uninitialised, so this has to run on
     * such an instance before it is used.
     */
    protected static void initialize(ImageResource self, String uri, String code, CoordRectParser dataDir, int destinationType, int priority) {
        self.partOfTiledImage = false;
        self.state = 1;

        self.state = 1;
        self.fileLoader = null;
        self.decodedImage = null;
        self.textureImage = null;
        self.fileName = uri;
        self.fileExtension = code;
        self.dataDir = dataDir;
        self.destinationFormat = destinationType;
        self.loadingPriority = priority;
        self.sizeX = 0;
        self.sizeY = 0;
    }

    @Override
    public String toString() {
        String uri = this.fileName;
        String code = this.fileExtension;
        // A null extension adds no dot, so "page1" with "jpg" prints as "page1.jpg", and "page1"
        // with null prints as "page1".
        String extensionSuffix = code != null ? "." + code : "";
        String size = this.sizeX + " x " + this.sizeY;
        int state = this.state;
        return "ImageResource: name: " + uri + extensionSuffix + "   size: " + size + "    state: " + state;
    }

    /**
     * Runs one loadTexture step first, so callers polling every frame drive the loading forward;
     * the result is null until an upload has produced the texture.
     */
    public TextureImage2 getTextureImage(GL graphics, RenderShaderSet renderState) {
        this.loadTexture(graphics);
        TextureImage2 texture = this.textureImage;
        if (texture != null) {
            return texture;
        }
        return null;
    }

    /**
     * abortLoading runs first and leaves the state at 3. A later loadTexture call is therefore not
     * blocked and restarts the load from scratch.
     */
    public boolean unload(GL graphics) {
        this.abortLoading();
        TextureImage2 texture = this.textureImage;
        if (texture != null) {
            texture.free(graphics);
            this.textureImage = null;
        }

        BitmapHandle decoded = this.decodedImage;
        if (decoded != null) {
            decoded.freeBitmap();
            this.decodedImage = null;
        }

        return true;
    }

    /**
     * The decode is cancelled before its bitmap is freed. The state becomes 3 and true is returned
     * even when nothing was in flight.
     */
    public boolean abortLoading() {
        BitmapHandle decoded = this.decodedImage;
        if (decoded != null) {
            decoded.cancelDecode();
            this.decodedImage.freeBitmap();
            this.decodedImage = null;
        }

        FileLoader loader = this.fileLoader;
        if (loader != null) {
            loader.cancel();
            this.fileLoader = null;
        }

        this.state = 3;
        return true;
    }

    public void prefetch(GL graphics, RenderShaderSet renderState) {
        this.loadTexture(graphics);
    }

    /**
     * Advances loading by at most one stage per call: request the bitmap, wait for the decode,
     * then upload. States 4 and 6 are final, because both this method and loadImage return early
     * on them.
     */
    public void loadTexture(GL graphics) {
        int state = this.state;
        if (state == 4) {
            return;
        }
        if (state == 6) {
            return;
        }
        if (this.textureImage != null) {
            return;
        }

        BitmapHandle bitmap = this.decodedImage;
        if (bitmap == null) {
            // The first call only issues the request; later calls see the handle and check its
            // progress.
            this.loadImage();
            return;
        }

        if (bitmap.hasError()) {
            // A 403 from the loader is kept apart from other failures so that isAuthError can
            // report it.
            if (this.decodedImage.getErrorCode() == 403) {
                this.state = 6;
                return;
            }
            this.state = 4;
            return;
        }

        // The decode is still running, so nothing changes and the next call checks again.
        if (!this.decodedImage.isAvailable()) {
            return;
        }

        // The loader is no longer needed once the bitmap is available, while the bitmap itself
        // stays held until the upload.
        this.fileLoader = null;
        // When the per-frame GPU upload budget is used up, the bitmap is kept and the upload is
        // retried on a later call.
        if (!graphics.canDoAnotherGPUUploadInThisFrame()) {
            return;
        }

        IntPoint2D size = this.decodedImage.getSize();
        // An available bitmap without a size cannot become a texture, so it is freed and the
        // resource is marked as an error.
        if (size == null) {
            Log.error("ImageResource", "image was loaded without error but has no size - this really should not happen");
            this.decodedImage.freeBitmap();
            this.decodedImage = null;
            this.state = 4;
            return;
        }

        this.sizeX = size.pointX;
        this.sizeY = size.pointY;
        GL.getTime();

        TextureImage2 texture = new TextureImage2(size.pointX, size.pointY, this.destinationFormat);
        this.textureImage = texture;
        if (this.partOfTiledImage) {
            texture.partOfTiled = true;
        }

        // After the pixels are in the texture the CPU bitmap is freed, which leaves textureImage
        // as the only copy.
        this.textureImage.create(graphics, this.decodedImage, false);
        this.decodedImage.freeBitmap();
        this.decodedImage = null;

        GL.getTime();
        this.state = 5;
    }

    /**
     * Needs a fileLoader, so it works only after loadImage has created one; otherwise it logs and
     * returns null.
     */
    public Bitmap loadBitmap(String filename, int priority) {
        FileLoader loader = this.fileLoader;
        if (loader == null) {
            Log.error("ImageResource", "loadBitmap state error - no fileloader");
            return null;
        }

        return loader.loadBitmap(filename, priority);
    }

    public void loadImage() {
        int state = this.state;
        if (state == 4) {
            return;
        }
        if (state == 6) {
            return;
        }
        // A request is already in flight or decoded, so a second one is not issued.
        if (this.decodedImage != null) {
            return;
        }

        // A fresh loader is created for each request, and loadBitmap reads it back from the field.
        this.fileLoader = FileLoaderFactory.create();
        String filename = this.fileName;
        String code = this.fileExtension;
        // The requested name is fileName plus an optional dot and extension, the same form
        // toString prints.
        String extensionSuffix = code != null ? "." + code : "";
        Bitmap bitmap = this.loadBitmap(filename + extensionSuffix, this.loadingPriority);

        // A non-null bitmap means the request was accepted; the decode outcome is checked later by
        // loadTexture through the handle.
        if (bitmap != null) {
            this.decodedImage = new BitmapHandle();
            this.decodedImage.bitmap = bitmap;
            this.state = 2;
            return;
        }

        this.handleBitmapNotAvailable();
    }

    /**
     * Used when the loader returns no bitmap; it logs the name without its extension and sets the
     * error state, which stops further attempts.
     */
    public void handleBitmapNotAvailable() {
        Log.error("ImageResource", "error loading bitmap from url " + this.fileName);
        this.state = 4;
    }

    public final boolean isAuthError() {
        return this.state == 6;
    }

    public final boolean isLoaded() {
        return this.state == 5;
    }

    public final boolean isError() {
        int state = this.state;
        if (state == 4) {
            return true;
        }
        if (state == 6) {
            return true;
        }

        // A bitmap that has reported an error is freed here. The state itself changes only when
        // loadTexture sees the error.
        BitmapHandle bitmap = this.decodedImage;
        if (bitmap != null && bitmap.hasError()) {
            this.decodedImage.freeBitmap();
        }

        state = this.state;
        if (state == 4) {
            return true;
        }
        return state == 6;
    }

    public final boolean isAborted() {
        return this.state == 3;
    }

    @Override
    public double setDoubleProperty(String key, double value, boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "m_size_x":
                    this.sizeX = (int) value;
                    return value;
                case "m_size_y":
                    this.sizeY = (int) value;
                    return value;
                case "m_loading_priority":
                    this.loadingPriority = (int) value;
                    return value;
                case "m_destinationFormat":
                    this.destinationFormat = (int) value;
                    return value;
                case "m_state":
                    this.state = (int) value;
                    return value;
            }
        }
        return super.setDoubleProperty(key, value, handleProperties);
    }

    @Override
    public Object setProperty(String key, Object value, boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "m_size_x":
                    this.sizeX = ValueConverter.asInt(value);
                    return value;
                case "m_size_y":
                    this.sizeY = ValueConverter.asInt(value);
                    return value;
                case "m_loading_priority":
                    this.loadingPriority = ValueConverter.asInt(value);
                    return value;
                case "m_file_extension":
                    this.fileExtension = ValueConverter.asString(value);
                    return value;
                case "m_filename":
                    this.fileName = ValueConverter.asString(value);
                    return value;
                case "m_decoded_image":
                    this.decodedImage = (BitmapHandle) value;
                    return value;
                case "m_destinationFormat":
                    this.destinationFormat = ValueConverter.asInt(value);
                    return value;
                case "m_fileloader":
                    this.fileLoader = (FileLoader) value;
                    return value;
                case "m_state":
                    this.state = ValueConverter.asInt(value);
                    return value;
                case "m_texture_image":
                    this.textureImage = (TextureImage2) value;
                    return value;
                case "_isPartOfTiledImage":
                    this.partOfTiledImage = ValueConverter.asBool((Boolean) value);
                    return value;
                case "m_data_dir":
                    this.dataDir = (CoordRectParser) value;
                    return value;
            }
        }
        return super.setProperty(key, value, handleProperties);
    }

    @Override
    public Object getProperty(String key, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "loadTextureImage":
                    return new MethodRef(this, "loadTextureImage");
                case "toString":
                    return new MethodRef(this, "toString");
                case "textureImage":
                    return new MethodRef(this, "textureImage");
                case "is_loaded":
                    return new MethodRef(this, "is_loaded");
                case "sizeX":
                    return new MethodRef(this, "sizeX");
                case "sizeY":
                    return new MethodRef(this, "sizeY");
                case "is_error":
                    return new MethodRef(this, "is_error");
                case "is_aborted":
                    return new MethodRef(this, "is_aborted");
                case "is_auth_error":
                    return new MethodRef(this, "is_auth_error");
                case "active":
                    return new MethodRef(this, "active");
                case "extract_filename":
                    return new MethodRef(this, "extract_filename");
                case "prefetch":
                    return new MethodRef(this, "prefetch");
                case "getState":
                    return new MethodRef(this, "getState");
                case "extract_fileextension":
                    return new MethodRef(this, "extract_fileextension");
                case "setPartOfTiledImage":
                    return new MethodRef(this, "setPartOfTiledImage");
                case "abortLoading":
                    return new MethodRef(this, "abortLoading");
                case "loadBitmap":
                    return new MethodRef(this, "loadBitmap");
                case "unload":
                    return new MethodRef(this, "unload");
                case "handleBitmapNotAvailable":
                    return new MethodRef(this, "handleBitmapNotAvailable");
                case "loadImage":
                    return new MethodRef(this, "loadImage");
                case "m_filename":
                    return this.fileName;
                case "m_file_extension":
                    return this.fileExtension;
                case "m_size_x":
                    return this.sizeX;
                case "m_size_y":
                    return this.sizeY;
                case "m_state":
                    return this.state;
                case "m_fileloader":
                    return this.fileLoader;
                case "m_decoded_image":
                    return this.decodedImage;
                case "m_texture_image":
                    return this.textureImage;
                case "m_data_dir":
                    return this.dataDir;
                case "m_loading_priority":
                    return this.loadingPriority;
                case "m_destinationFormat":
                    return this.destinationFormat;
                case "_isPartOfTiledImage":
                    return this.partOfTiledImage;
            }
        }
        return super.getProperty(key, throwErrors, isCheck, handleProperties);
    }

    @Override
    public double getDoubleProperty(String key, boolean throwErrors, boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "m_size_x":
                    return this.sizeX;
                case "m_size_y":
                    return this.sizeY;
                case "m_state":
                    return this.state;
                case "m_loading_priority":
                    return this.loadingPriority;
                case "m_destinationFormat":
                    return this.destinationFormat;
            }
        }
        return super.getDoubleProperty(key, throwErrors, handleProperties);
    }

    /**
     * Methods that take arguments expect GL at args[0] and, where used, RenderShaderSet at args[1].
     */
    @Override
    public Object invokeMethod(String method, Object[] args) {
        if (method != null) {
            switch (method) {
                case "loadTextureImage":
                    this.loadTexture((GL) args[0]);
                    return null;
                case "toString":
                    return this.toString();
                case "textureImage":
                    return this.getTextureImage((GL) args[0], (RenderShaderSet) args[1]);
                case "active":
                    return true;
                case "extract_filename": {
                    // Returns the text before the last dot, so "cover.jpg" gives "cover"; input
                    // without a dot gives an empty string.
                    String input = ValueConverter.asString(args[0]);
                    int lastDotIndex = StringUtil2.lastIndexOf(input, ".", null);
                    return lastDotIndex != -1 ? StringUtil2.substring(input, 0, Integer.valueOf(lastDotIndex)) : "";
                }
                case "prefetch":
                    this.prefetch((GL) args[0], (RenderShaderSet) args[1]);
                    return null;
                case "setPartOfTiledImage":
                    // Only ever sets the flag; the _isPartOfTiledImage property is the only way to
                    // clear it.
                    this.partOfTiledImage = true;
                    return null;
                case "abortLoading":
                    return this.abortLoading();
                case "extract_fileextension": {
                    // Unlike extract_filename, the result keeps the dot, so "cover.jpg" gives
                    // ".jpg"; without a dot the result is empty.
                    String input = ValueConverter.asString(args[0]);
                    int lastDotIndex = StringUtil2.lastIndexOf(input, ".", null);
                    return lastDotIndex != -1 ? StringUtil2.substring(input, lastDotIndex, null) : "";
                }
                case "loadBitmap":
                    return this.loadBitmap(ValueConverter.asString(args[0]), ValueConverter.asInt(args[1]));
                case "unload":
                    return this.unload((GL) args[0]);
                case "handleBitmapNotAvailable":
                    this.handleBitmapNotAvailable();
                    return null;
                case "loadImage":
                    this.loadImage();
                    return null;
                case "is_loaded":
                    return this.isLoaded();
                case "is_error":
                    return this.isError();
                case "is_aborted":
                    return this.isAborted();
                case "is_auth_error":
                    return this.isAuthError();
                case "getState":
                    return Integer.valueOf((int) this.state);
                case "sizeX":
                    return Integer.valueOf((int) this.sizeX);
                case "sizeY":
                    return Integer.valueOf((int) this.sizeY);
            }
        }
        return super.invokeMethod(method, args);
    }

    @Override
    public void declareProperties(PropertyWriter writer) {
        writer.addProperty("_isPartOfTiledImage");
        writer.addProperty("m_destinationFormat");
        writer.addProperty("m_size_y");
        writer.addProperty("m_size_x");
        writer.addProperty("m_loading_priority");
        writer.addProperty("m_data_dir");
        writer.addProperty("m_file_extension");
        writer.addProperty("m_filename");
        writer.addProperty("m_texture_image");
        writer.addProperty("m_decoded_image");
        writer.addProperty("m_fileloader");
        writer.addProperty("m_state");
        super.declareProperties(writer);
    }

}
