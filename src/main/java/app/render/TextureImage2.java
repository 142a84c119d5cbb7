/*
 * Wraps one GL texture for an image of a given size, together with a vertex buffer holding a
 * textured quad, and draws that quad with the texture shader's handles. The constructor fixes the
 * image and texture sizes and marks the object dirty. create or createFromBuffer then allocates
 * the TextureImage, uploads pixels, fills in any zero sizes from the texture, builds the vertex
 * buffer and clears dirty. While the texture is missing or dirty, rendering does nothing, bind,
 * unbind and the update methods return false, and getOpenGLTexture returns null. free releases
 * both GL objects and sets dirty again, so a new create is needed before drawing.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLTexture;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;

public final class TextureImage2 extends ModelBase {
    /**
     * When true, genVertices pulls the texture coordinates in by half a texel on every side.
     */
    public boolean partOfTiled;
    public int imageHeight;
    public int imageWidth;
    /**
     * Share of the texture that the image covers. For example, a 300-pixel image in a 512-pixel
     * texture gives 300/512 ≈ 0.586.
     */
    public double textureToImageRatioX;
    public double textureToImageRatioY;
    /**
     * Created by genVertices and deleted by free or by the next genVertices. It is null until the
     * first successful upload.
     */
    public OpenGLBuffer textureVerticeBuffer;
    /**
     * Passed to uploadImage by create. The value 2 also makes the constructor skip power-of-two
     * rounding.
     */
    private int destinationFormat;
    /**
     * True from construction and again after free, until an upload succeeds. While it is set,
     * drawing, binding and updating refuse to act.
     */
    private boolean dirty;
    private int textureHeight;
    private int textureWidth;
    /**
     * Created lazily by create or createFromBuffer, using whatever texture size is current at that
     * moment.
     */
    private TextureImage texture;

    public TextureImage2(int imageWidth, int imageHeight, int destinationFormat) {
        this.partOfTiled = false;
        this.texture = null;
        this.textureVerticeBuffer = null;
        this.destinationFormat = destinationFormat;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        // Round the texture size up to powers of two where the platform needs it
        if (destinationFormat != 2 && TextureImage.needsPowerOfTwo() && imageWidth > 0 && imageHeight > 0) {
            int textureWidth = 1;
            // Doubles until the size reaches at least the image width. A width of 300 steps
            // through 1, 2, ..., 256 and stops at 512, while a width of 256 stays 256.
            while (textureWidth < imageWidth) {
                textureWidth <<= 1;
            }
            int textureHeight = 1;
            while (textureHeight < imageHeight) {
                textureHeight <<= 1;
            }
            this.textureWidth = textureWidth;
            this.textureHeight = textureHeight;
        } else {
            this.textureWidth = this.imageWidth;
            this.textureHeight = this.imageHeight;
        }
        // With zero sizes this is 0.0/0.0, which yields NaN. create and createFromBuffer recompute
        // both ratios once the sizes are known and positive.
        this.textureToImageRatioX = ((double) this.imageWidth) / ((double) this.textureWidth);
        this.textureToImageRatioY = ((double) this.imageHeight) / ((double) this.textureHeight);
        this.dirty = true;
        this.textureVerticeBuffer = null;
    }

    /**
     * Sets dirty first, so render and bind refuse to act from here on. With no texture it logs an
     * error but still goes on to delete the vertex buffer.
     */
    public final void free(GL gl) {
        this.dirty = true;
        int time = GL.getTime();
        if (this.texture != null) {
            this.texture.freeTexture(gl);
        } else {
            Log.error("UNLOAD", "Unload TextureImage -  UNABLE to unload texture ");
        }
        this.texture = null;
        if (this.textureVerticeBuffer != null) {
            gl.glDeleteBuffers(this.textureVerticeBuffer);
            this.textureVerticeBuffer = null;
        }
        time = GL.getTime() - time;
        // The time is measured with GL.getTime, and a warning is logged when the elapsed value
        // exceeds 10, labelled as milliseconds.
        if (time > 10) {
            Log.warn("TextureImage", "free took time " + time + " ms");
        }
    }

    // Builds a triangle strip of four vertices, each laid out as (u, v, x, y)
    private void genVertices(GL gl) {
        // With the inset, sampling stops half a texel short of each image edge, so the outermost
        // texel centres are the last ones read.
        double inset = this.partOfTiled ? 0.5d : 0.0d;
        double right = (double) this.imageWidth;
        right += 0.0d;
        double bottom = (double) this.imageHeight;
        bottom += 0.0d;
        double uMin = (double) this.textureWidth;
        uMin = inset / uMin;
        double vMin = (double) this.textureHeight;
        vMin = inset / vMin;
        // Example: a tiled image 300 wide in a 512 texture gives uMin = 0.5/512 ≈ 0.00098 and uMax
        // = 299.5/512 ≈ 0.585. Untiled, the range runs from 0 to 300/512.
        double uMax = (((double) this.imageWidth) - inset) / ((double) this.textureWidth);
        double vMax = (((double) this.imageHeight) - inset) / ((double) this.textureHeight);
        FloatBuffer vertices = FloatBuffer.create(16);
        // Vertices come in the order top-right, bottom-right, top-left, bottom-left. A four-vertex
        // triangle strip turns these into two triangles covering the pixel rectangle from (0, 0)
        // to (imageWidth, imageHeight), with y growing downward.
        vertices.set(0, uMax);
        vertices.set(1, vMin);
        vertices.set(2, right);
        vertices.set(3, -0.0d);
        vertices.set(4, uMax);
        vertices.set(5, vMax);
        vertices.set(6, right);
        vertices.set(7, bottom);
        vertices.set(8, uMin);
        vertices.set(9, vMin);
        vertices.set(10, -0.0d);
        vertices.set(11, -0.0d);
        vertices.set(12, uMin);
        vertices.set(13, vMax);
        vertices.set(14, -0.0d);
        vertices.set(15, bottom);
        // Each call releases any previous buffer and allocates a new one. A changed partOfTiled takes
        // effect only when this runs again.
        if (this.textureVerticeBuffer != null) {
            gl.glDeleteBuffers(this.textureVerticeBuffer);
        }
        this.textureVerticeBuffer = gl.glGenBuffers(1);
        gl.glBindBuffer(GL.ARRAY_BUFFER, this.textureVerticeBuffer);
        // The byte size is the float count times four. This matches the 16-byte stride and the
        // 8-byte position offset used in renderAtPosition.
        gl.glBufferData(GL.ARRAY_BUFFER, vertices.size() * 4, vertices, 35044);
        // Unbinding right after the upload leaves no array buffer bound for other GL code.
        gl.glBindBuffer(GL.ARRAY_BUFFER, null);
        gl.checkGLErrorDebugOnly("TextureImage.genVertices");
        // The local float buffer can be cleared because glBufferData has already copied its
        // contents into GL.
        vertices.clear();
    }

    /**
     * Overwrites a sub-rectangle of an existing texture. It works only after a successful create
     * or createFromBuffer and before free; otherwise it returns false without touching GL.
     */
    public final boolean updateFromBuffer(GL gl, int offsetX, int offsetY, int width, int height, int format, Bitmap2 bitmap) {
        if (this.texture == null) {
            return false;
        }
        if (this.dirty) {
            return false;
        }
        return this.texture.updateImageFromBuffer(gl, offsetX, offsetY, width, height, format, bitmap);
    }

    /**
     * An existing TextureImage is reused, and uploadBuffer is called on it again instead of
     * allocating another one.
     */
    public final boolean createFromBuffer(GL gl, int pixelFormat, Bitmap2 buffer) {
        if (this.texture == null) {
            this.texture = new TextureImage(gl, this.textureWidth, this.textureHeight);
        }
        boolean uploadBuffer = this.texture.uploadBuffer(gl, pixelFormat, buffer);
        if (uploadBuffer) {
            // Sizes still zero are taken from the uploaded texture, and a zero image size then
            // copies the texture size. For example, a 0x0 construction becomes sizeX x sizeY with
            // ratios of 1.0.
            if (this.textureWidth == 0 || this.textureHeight == 0) {
                this.textureWidth = this.texture.sizeX;
                this.textureHeight = this.texture.sizeY;
            }
            if (this.imageWidth == 0 || this.imageHeight == 0) {
                this.imageWidth = this.textureWidth;
                this.imageHeight = this.textureHeight;
            }
            // Keeps the ratios unchanged when the texture also reports a zero size, avoiding a
            // division by zero.
            if ((this.textureWidth > 0) && (this.textureHeight > 0)){
                this.textureToImageRatioX = ((double) this.imageWidth) / ((double) this.textureWidth);
                this.textureToImageRatioY = ((double) this.imageHeight) / ((double) this.textureHeight);
            }
            // Vertices are built only after the sizes are settled, because both the quad and its
            // texture coordinates are derived from them.
            genVertices(gl);
            this.dirty = false;
        } else {
            // On failure dirty keeps its value, so an object that has never uploaded still refuses
            // to render.
            Log.error("TextureImage", "createTexture failed - no texture");
        }
        return uploadBuffer;
    }

    /**
     * Same flow as createFromBuffer, but uploads from a bitmap handle in the stored destination
     * format. The flag clone is passed through unchanged.
     */
    public final boolean create(GL gl, BitmapHandle bitmapHandle, boolean clone) {
        if (this.texture == null) {
            this.texture = new TextureImage(gl, this.textureWidth, this.textureHeight);
        }
        boolean uploadImage = this.texture.uploadImage(gl, this.destinationFormat, bitmapHandle, clone);
        if (uploadImage) {
            if (this.textureWidth == 0 || this.textureHeight == 0) {
                this.textureWidth = this.texture.sizeX;
                this.textureHeight = this.texture.sizeY;
            }
            if (this.imageWidth == 0 || this.imageHeight == 0) {
                this.imageWidth = this.textureWidth;
                this.imageHeight = this.textureHeight;
            }
            if ((this.textureWidth > 0) && (this.textureHeight > 0)) {
                this.textureToImageRatioX = ((double) this.imageWidth) / ((double) this.textureWidth);
                this.textureToImageRatioY = ((double) this.imageHeight) / ((double) this.textureHeight);
            }
            genVertices(gl);
            this.dirty = false;
        } else {
            Log.error("TextureImage", "createTexture failed - no texture");
        }
        return uploadImage;
    }

    /**
     * Draws at the current GL translation with no extra offset.
     */
    public final void render(GL gl, RenderShaderSet renderState) {
        renderAtPosition(gl, renderState, 0.0d, 0.0d);
    }

    /**
     * Draws the quad shifted by (offsetX, offsetY) pixels. It does nothing when the texture is missing or
     * dirty.
     */
    public final void renderAtPosition(GL gl, RenderShaderSet renderState, double offsetX, double offsetY) {
        if (this.texture != null && !this.dirty) {
            this.texture.bind(gl);
            gl.checkGLErrorDebugOnly("TextureImage.render.start.texture bind");
            OpenGLUniformLocation translationLocation = renderState.textureShader.shaderTranslationHandle;
            OpenGLUniformLocation scaleLocation = renderState.textureShader.shaderScaleHandle;
            int texCoordLocation = renderState.textureShader.shaderTextureCoordHandle;
            int positionLocation = renderState.textureShader.shaderPositionHandle;
            double currentTranslationX = gl.getCurrentTranslationX();
            double currentTranslationY = gl.getCurrentTranslationY();
            double currentScaleX = gl.getCurrentScaleX();
            double currentScaleY = gl.getCurrentScaleY();
            // The offset is added to the translation that GL currently tracks, and the scale is
            // passed unchanged. The vertex shader applies the scale first, then the translation.
            gl.glUniform2f(translationLocation, currentTranslationX + offsetX, currentTranslationY + offsetY);
            gl.glUniform2f(scaleLocation, currentScaleX, currentScaleY);
            gl.glBindBuffer(GL.ARRAY_BUFFER, this.textureVerticeBuffer);
            gl.checkGLErrorDebugOnly("TextureImage.render.bindBuffer");
            gl.glEnableVertexAttribArray(texCoordLocation);
            // Each vertex is 16 bytes, with texture coordinates at byte 0 and position at byte 8,
            // matching the (u, v, x, y) layout written by genVertices.
            gl.glVertexAttribPointer(texCoordLocation, 2, GL.FLOAT, false, 16, 0);
            gl.glEnableVertexAttribArray(positionLocation);
            gl.glVertexAttribPointer(positionLocation, 2, GL.FLOAT, false, 16, 8);
            gl.glDrawArrays(GL.GL_TRIANGLE_STRIP, 0, 4);
            gl.checkGLErrorDebugOnly("TextureImage.render.start.texture draw");
            // Unbinding the buffer, disabling both attributes and unbinding the texture leaves no
            // buffer, attribute array or texture bound from this draw.
            gl.glBindBuffer(GL.ARRAY_BUFFER, null);
            gl.glDisableVertexAttribArray(positionLocation);
            gl.glDisableVertexAttribArray(texCoordLocation);
            TextureImage.unbind(gl);
            gl.checkGLErrorDebugOnly("TextureImage.render.end");
        }
    }

    /**
     * Returns whether a texture was bound. False means it is missing or dirty and nothing was
     * done.
     */
    public final boolean bind(GL gl) {
        if (this.texture == null || this.dirty) {
            return false;
        }
        this.texture.bind(gl);
        return true;
    }

    /**
     * Applies the same check as bind, returning false and leaving GL untouched when the texture is
     * missing or dirty.
     */
    public final boolean unbind(GL gl) {
        if (this.texture == null || this.dirty) {
            return false;
        }
        TextureImage.unbind(gl);
        return true;
    }

    /**
     * Looks only at the image size, not at whether a texture exists. A negative size counts as
     * non-empty.
     */
    public final boolean empty() {
        if (this.imageWidth == 0 || this.imageHeight == 0) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same test as the guards in render and bind, and logs at debug level which of the
     * two conditions was hit.
     */
    public final boolean textureMissingOrDirty() {
        if (this.texture == null) {
            Log.debug("TextureImage", "texture missing");
            return true;
        } else if (this.dirty) {
            Log.debug("TextureImage", "is dirty");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null in three cases: no texture, dirty, or a TextureImage that reports itself as not
     * valid.
     */
    public final OpenGLTexture getOpenGLTexture() {
        if (this.texture == null) {
            return null;
        } else if (this.dirty) {
            return null;
        } else if (this.texture.isValid()) {
            return this.texture.openGLTexture;
        } else {
            return null;
        }
    }

    @Override
    public final double setNumberProperty(String name, double value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_imageSizeX":
                    this.imageWidth = (int) value;
                    return value;
                case "_imageSizeY":
                    this.imageHeight = (int) value;
                    return value;
                case "_textureSizeX":
                    this.textureWidth = (int) value;
                    return value;
                case "_textureSizeY":
                    this.textureHeight = (int) value;
                    return value;
                case "_textureToImageRatioX":
                    this.textureToImageRatioX = value;
                    return value;
                case "_textureToImageRatioY":
                    this.textureToImageRatioY = value;
                    return value;
                case "_destinationFormat":
                    this.destinationFormat = (int) value;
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
                case "_partOfTiled":
                    this.partOfTiled = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "_imageSizeX":
                    this.imageWidth = ValueConverter.toInt(value);
                    return value;
                case "_imageSizeY":
                    this.imageHeight = ValueConverter.toInt(value);
                    return value;
                case "_isDirty":
                    this.dirty = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "_textureSizeX":
                    this.textureWidth = ValueConverter.toInt(value);
                    return value;
                case "_textureSizeY":
                    this.textureHeight = ValueConverter.toInt(value);
                    return value;
                case "_textureToImageRatioX":
                    this.textureToImageRatioX = ValueConverter.toDouble(value);
                    return value;
                case "_textureToImageRatioY":
                    this.textureToImageRatioY = ValueConverter.toDouble(value);
                    return value;
                case "_texture":
                    // Replacing the texture or vertex buffer here neither frees the old GL object
                    // nor changes dirty.
                    this.texture = (TextureImage) value;
                    return value;
                case "_destinationFormat":
                    this.destinationFormat = ValueConverter.toInt(value);
                    return value;
                case "textureVerticeBuffer":
                    this.textureVerticeBuffer = (OpenGLBuffer) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "genVertices":
                    return new BoundFunction(this, "genVertices");
                case "getImageWidth":
                    return new BoundFunction(this, "getImageWidth");
                case "__bindHorizontallyFlipped":
                    return new BoundFunction(this, "__bindHorizontallyFlipped");
                case "_partOfTiled":
                    return Boolean.valueOf(this.partOfTiled);
                case "create":
                    return new BoundFunction(this, "create");
                case "setPartOfTiledImage":
                    return new BoundFunction(this, "setPartOfTiledImage");
                case "render":
                    return new BoundFunction(this, "render");
                case "unbind":
                    return new BoundFunction(this, "unbind");
                case "update":
                    return new BoundFunction(this, "update");
                case "createFromBuffer":
                    return new BoundFunction(this, "createFromBuffer");
                case "renderAtPosition":
                    return new BoundFunction(this, "renderAtPosition");
                case "_imageSizeX":
                    return Integer.valueOf(this.imageWidth);
                case "_imageSizeY":
                    return Integer.valueOf(this.imageHeight);
                case "bind":
                    return new BoundFunction(this, "bind");
                case "free":
                    return new BoundFunction(this, "free");
                case "empty":
                    return new BoundFunction(this, "empty");
                case "_isDirty":
                    return Boolean.valueOf(this.dirty);
                case "updateFromBuffer":
                    return new BoundFunction(this, "updateFromBuffer");
                case "_textureSizeX":
                    return Integer.valueOf(this.textureWidth);
                case "_textureSizeY":
                    return Integer.valueOf(this.textureHeight);
                case "_textureToImageRatioX":
                    return Double.valueOf(this.textureToImageRatioX);
                case "_textureToImageRatioY":
                    return Double.valueOf(this.textureToImageRatioY);
                case "getTextureToImageRatioX":
                    return new BoundFunction(this, "getTextureToImageRatioX");
                case "getTextureToImageRatioY":
                    return new BoundFunction(this, "getTextureToImageRatioY");
                case "_texture":
                    return this.texture;
                case "textureMissingOrDirty":
                    return new BoundFunction(this, "textureMissingOrDirty");
                case "getOpenGLTexture":
                    return new BoundFunction(this, "getOpenGLTexture");
                case "getImageHeight":
                    return new BoundFunction(this, "getImageHeight");
                case "_destinationFormat":
                    return Integer.valueOf(this.destinationFormat);
                case "textureVerticeBuffer":
                    return this.textureVerticeBuffer;
                default:
                    break;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_imageSizeX":
                    return (double) this.imageWidth;
                case "_imageSizeY":
                    return (double) this.imageHeight;
                case "_textureSizeX":
                    return (double) this.textureWidth;
                case "_textureSizeY":
                    return (double) this.textureHeight;
                case "_textureToImageRatioX":
                    return this.textureToImageRatioX;
                case "_textureToImageRatioY":
                    return this.textureToImageRatioY;
                case "_destinationFormat":
                    return (double) this.destinationFormat;
                default:
                    break;
            }
        }
        return super.getNumberProperty(name, throwErrors, handleProperties);
    }

    @Override
    public final Object callFunction(String name, Object[] args) {
        if (name != null) {
            Object falseValue = Boolean.valueOf(false);
            switch (name) {
                case "genVertices":
                    genVertices((GL) args[0]);
                    return null;
                case "getImageWidth":
                    return imageWidth;
                // Uses the same missing-or-dirty check and the same plain texture bind as the bind
                // method.
                case "__bindHorizontallyFlipped": {
                    GL gl = (GL) args[0];
                    if (this.texture == null || this.dirty) {
                        return falseValue;
                    }
                    this.texture.bind(gl);
                    return Boolean.valueOf(true);
                }
                case "create":
                    return this.create((GL) args[0], (BitmapHandle) args[1], ValueConverter.toBoolean((Boolean) args[2]));
                // Only sets the flag. Call it before create or createFromBuffer so the half-texel
                // inset appears in the first vertex buffer.
                case "setPartOfTiledImage":
                    this.partOfTiled = true;
                    return null;
                case "render":
                    render((GL) args[0], (RenderShaderSet) args[1]);
                    return null;
                case "unbind":
                    return this.unbind((GL) args[0]);
                // Uploads a bitmap handle at (offsetX, offsetY) into the existing texture, and
                // returns false when that texture is missing or dirty.
                case "update": {
                    GL gl = (GL) args[0];
                    int offsetX = ValueConverter.toInt(args[1]);
                    int offsetY = ValueConverter.toInt(args[2]);
                    BitmapHandle bitmapHandle = (BitmapHandle) args[3];
                    if (this.texture == null || this.dirty) {
                        return falseValue;
                    }
                    return Boolean.valueOf(this.texture.updateImage(gl, offsetX, offsetY, bitmapHandle));
                }
                case "createFromBuffer": {
                    GL gl = (GL) args[0];
                    int pixelFormat = ValueConverter.toInt(args[1]);
                    ValueConverter.toInt(args[2]);
                    ValueConverter.toInt(args[3]);
                    return createFromBuffer(gl, pixelFormat, (Bitmap2) args[4]);
                }
                case "renderAtPosition":
                    renderAtPosition((GL) args[0], (RenderShaderSet) args[1], ValueConverter.toDouble(args[2]), ValueConverter.toDouble(args[3]));
                    return null;
                case "bind":
                    return this.bind((GL) args[0]);
                case "free":
                    free((GL) args[0]);
                    return null;
                case "empty":
                    return empty();
                case "updateFromBuffer":
                    // Takes seven args: the GL, the x and y offsets, the width, the height, the
                    // pixel format and the bitmap.
                    return updateFromBuffer((GL) args[0], ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]), ValueConverter.toInt(args[3]), ValueConverter.toInt(args[4]), ValueConverter.toInt(args[5]), (Bitmap2) args[6]);
                case "getTextureToImageRatioX":
                    return Double.valueOf(this.textureToImageRatioX);
                case "getTextureToImageRatioY":
                    return Double.valueOf(this.textureToImageRatioY);
                case "textureMissingOrDirty":
                    return this.textureMissingOrDirty();
                case "getOpenGLTexture":
                    return this.getOpenGLTexture();
                case "getImageHeight":
                    return imageHeight;
                default:
                    break;
            }
        }
        return super.callFunction(name, args);
    }

    @Override
    public final void registerProperties(PropertyRegistry propertyRegistry) {
        propertyRegistry.add("_partOfTiled");
        propertyRegistry.add("textureVerticeBuffer");
        propertyRegistry.add("_textureToImageRatioY");
        propertyRegistry.add("_textureToImageRatioX");
        propertyRegistry.add("_destinationFormat");
        propertyRegistry.add("_imageSizeY");
        propertyRegistry.add("_imageSizeX");
        propertyRegistry.add("_textureSizeY");
        propertyRegistry.add("_textureSizeX");
        propertyRegistry.add("_texture");
        propertyRegistry.add("_isDirty");
        super.registerProperties(propertyRegistry);
    }
}
