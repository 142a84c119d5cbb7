/*
 * Holds one GL 2D texture together with its width and height, and creates, updates, binds and
 * deletes it. A new TextureImage has no GL texture. uploadImage (script name setImage) or
 * uploadBuffer (setBuffer) creates one at sizeX by sizeY from a bitmap or a raw buffer.
 * updateImage and updateImageFromBuffer overwrite a region, bind or bindToUnit attach the texture
 * for drawing, and freeTexture deletes it. Both update methods return false without touching GL
 * while no texture exists, and the property overrides map script names onto these methods.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Bitmap;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLTexture;

public final class TextureImage extends PropertyHolder {
    /**
     * Texture width and height in pixels. Either may be 0 at construction, in which case a
     * successful uploadImage takes them from the bitmap.
     */
    public int sizeX;
    public int sizeY;
    public OpenGLTexture openGLTexture ;
    /**
     * Starts at 2048 and is overwritten by checkMaxTextureSize with the limit the device reports.
     */
    private static int maxTextureSize = 2048;



    /**
     * Stores the reported maximum texture size, even when the check fails, and returns false when
     * it is below 2048. For example, a device reporting 1024 logs an error and returns false,
     * while one reporting 4096 returns true.
     */
    public static boolean checkMaxTextureSize(GL gl) {
        int maxTexture = gl.getMaxTextureUnits();
        maxTexture = gl.getMaxTextureSize();

        maxTextureSize = maxTexture;
        if (maxTexture < 2048) {
            Log.error("Texture", "minimum needed textured size not available: " + maxTexture);
            return false;
        }
        return true;
    }

    static public void clearState() {
    }

    public static boolean needsPowerOfTwo() {
        return GL.needPow2();
    }
    //Die Position kann innerhalb der Textur sein

    public boolean updateImage(GL gl, int offsetX, int offsetY, BitmapHandle bmp) {
        // Returns false without touching GL when there is no texture yet or the handle carries no
        // bitmap. The offsets place the bitmap's corner inside the existing texture.
        if ((this.openGLTexture == null) || (bmp == null) || (bmp.bitmap == null)) {
            return false;
        }

        gl.updateTexture(this.openGLTexture, offsetX, offsetY, bmp.bitmap);
        return true;
    }

    public boolean updateImageFromBuffer(GL gl, int offsetX, int offsetY, int width, int height, int format, Bitmap2 bmp) {
        if ((this.openGLTexture == null) || (bmp == null) ) {
            return false;
        }

        // The full texture width sizeX is passed alongside the region's offset, width and height;
        // the pixel data comes from bmp.data.
        gl.updateTextureFromBuffer(this.openGLTexture, this.sizeX, offsetX, offsetY, width, height, format, bmp.data);
        return true;
    }

    public boolean uploadBuffer(GL gl, int pixelformat, Bitmap2 buffer) {
        boolean retval = false;
        // A null buffer is passed on as null data, and the texture is still requested at sizeX by
        // sizeY. Success depends only on whether a texture object came back.
        this.openGLTexture = gl.createTextureFromBuffer(sizeX, sizeY, pixelformat, buffer != null ? buffer.data : null);
        retval = this.openGLTexture != null;
        if (!retval) {
            Log.error("TextureImage", "FAIL UPLOADING texture  id ");
        }
        return retval;

    }


    /**
     * bmp must be non-null, because its bitmap is read unconditionally. With clone false the
     * bitmap is freed right after the upload, whether or not it succeeded; with clone true the
     * caller keeps the bitmap.
     */
    public boolean uploadImage(GL gl, int pixelformat, BitmapHandle bmp, boolean clone) {
        boolean retval = false;

        Bitmap bitmap = bmp.bitmap;
        this.openGLTexture = gl.createTexture(this.sizeX, this.sizeY, pixelformat, bitmap);
        if (!clone) {
            bitmap.free();
        }
        retval = this.openGLTexture != null;

        if (retval) {
            // take the size from the bitmap when none was given
            if (this.sizeX == 0 || this.sizeY == 0) {
                Log.debug("Texture","setSubImage update SIZE again: ");
                IntPoint2D imgPoint = bmp.getSize();
                if (imgPoint != null) {
                    this.sizeX = imgPoint.pointX;
                    this.sizeY = imgPoint.pointY;
                    Log.debug("Texture","setSubImage update SIZE again: " + this.sizeX +" y " + this.sizeY);
                } else {
                    Log.error("Texture","Error getting bitmap size (null)");

                }
            }
        } else {
            Log.error("TextureImage", "FAIL UPLOADING texture  id ");

        }

        return retval;
    }


    /**
     * The field is reset even when nothing was held, so a second call only sets null again.
     */
    public void freeTexture(GL gl) {
        if (null != openGLTexture) {
            gl.glDeleteTexture(openGLTexture);
        }
        openGLTexture = null;
    }


    /**
     * gl is not used here; no GL object exists until one of the upload methods runs.
     */
    public TextureImage(GL gl,int width, int height) {
        this.sizeX = width;
        this.sizeY = height;
        this.openGLTexture = null;
    }

    public void bind(GL gl) {
        // Always binds on texture unit 0. bindToUnit lets the caller choose the unit, which is a
        // GL_TEXTUREn enum value such as GL_TEXTURE0 + 1, not a plain index.
        gl.glActiveTexture(33984 /* GL_TEXTURE0 */);
        gl.glBindTexture(3553 /* GL_TEXTURE_2D */, openGLTexture);
    }

    public void bindToUnit(GL gl, int glUnit) {
        gl.glActiveTexture(glUnit);
        gl.glBindTexture(3553 /* GL_TEXTURE_2D */, this.openGLTexture);
    }

    /**
     * Unbinds from whichever texture unit is currently active, which is not necessarily unit 0.
     */
    public static void unbind(GL gl) {
        gl.glBindTexture(3553 /* GL_TEXTURE_2D */,null);
    }

    /**
     * True from a successful upload until freeTexture runs.
     */
    public boolean isValid() {
        return this.openGLTexture != null;
    }

    @Override
    public double setNumberProperty(String name, double value, boolean handleProperties) {
        if (name == null) {
            return super.setNumberProperty(name, value, handleProperties);
        }
        switch (name) {
        case "_sizeX":
            this.sizeX = (int)value;
            return value;
        case "_sizeY":
            this.sizeY = (int)value;
            return value;
        default:
            return super.setNumberProperty(name, value, handleProperties);
        }
    }

    @Override
    public Object setProperty(String name, Object value, boolean handleProperties) {
        if (name == null) {
            return super.setProperty(name, value, handleProperties);
        }
        switch (name) {
        case "_sizeX":
            this.sizeX = ValueConverter.toInt(value);
            return value;
        case "_sizeY":
            this.sizeY = ValueConverter.toInt(value);
            return value;
        case "gltexture":
            this.openGLTexture = ((OpenGLTexture)value);
            return value;
        default:
            return super.setProperty(name, value, handleProperties);
        }
    }

    @Override
    public double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name == null) {
            return super.getNumberProperty(name, throwErrors, handleProperties);
        }
        switch (name) {
        case "_sizeX":
            return this.sizeX;
        case "_sizeY":
            return this.sizeY;
        default:
            return super.getNumberProperty(name, throwErrors, handleProperties);
        }
    }

    @Override
    public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name == null) {
            return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
        // Script names differ from the Java names. setImage, setBuffer, setSubImage and
        // setSubImageFromBuffer reach uploadImage, uploadBuffer, updateImage and
        // updateImageFromBuffer. sizeX and sizeY without an underscore return MethodRefs, not the
        // values.
        switch (name) {
        case "freeTexture":
            return new MethodRef(this, "freeTexture");
        case "gltexture":
            return this.openGLTexture;
        case "_sizeX":
            return sizeX;
        case "setSubImage":
            return new MethodRef(this, "setSubImage");
        case "bindToUnit":
            return new MethodRef(this, "bindToUnit");
        case "_sizeY":
            return sizeY;
        case "unbind":
            return new MethodRef(this, "unbind");
        case "getOpenGLTexture":
            return new MethodRef(this, "getOpenGLTexture");
        case "available":
            return new MethodRef(this, "available");
        case "bind":
            return new MethodRef(this, "bind");
        case "setSubImageFromBuffer":
            return new MethodRef(this, "setSubImageFromBuffer");
        case "setImage":
            return new MethodRef(this, "setImage");
        case "sizeX":
            return new MethodRef(this, "sizeX");
        case "isValid":
            return new MethodRef(this, "isValid");
        case "setBuffer":
            return new MethodRef(this, "setBuffer");
        case "sizeY":
            return new MethodRef(this, "sizeY");
        case "hasError":
            return new MethodRef(this, "hasError");
        default:
            return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public Object invokeMethod(String name, Object[] params) {
        if (name == null) {
            return super.invokeMethod(name, params);
        }
        switch (name) {
        case "freeTexture":
            freeTexture(
                (GL)params[0]
            );
            return null;
        case "bindToUnit":
            bindToUnit(
                (GL)params[0],
                ValueConverter.toInt(params[1])
            );
            return null;
        case "unbind":
            unbind(
                (GL)params[0]
            );
            return null;
        case "getOpenGLTexture":
            return this.openGLTexture;
        case "available":
            // available and hasError query the texture object itself and return false when there
            // is none.
            return this.openGLTexture != null ? this.openGLTexture.available() : false;
        case "bind":
            bind(
                (GL)params[0]
            );
            return null;
        case "setSubImageFromBuffer":
            return updateImageFromBuffer(
                (GL)params[0],
                ValueConverter.toInt(params[1]),
                ValueConverter.toInt(params[2]),
                ValueConverter.toInt(params[3]),
                ValueConverter.toInt(params[4]),
                ValueConverter.toInt(params[5]),
                (Bitmap2)params[6]
            );
        case "setSubImage":
            return updateImage(
                (GL)params[0],
                ValueConverter.toInt(params[1]),
                ValueConverter.toInt(params[2]),
                (BitmapHandle)params[3]

            );
        case "setImage":
            return uploadImage(
                (GL)params[0],
                ValueConverter.toInt(params[1]),
                (BitmapHandle)params[2],
                ValueConverter.toBoolean((Boolean)params[3])
            );
        case "sizeX":
            return sizeX;
        case "isValid":
            return isValid();
        case "setBuffer":
            return uploadBuffer(
                (GL)params[0],
                ValueConverter.toInt(params[1]),
                (Bitmap2)params[2]
            );
        case "sizeY":
            return sizeY;
        case "hasError":
            return this.openGLTexture != null ? this.openGLTexture.hasError() : false;
        default:
            return super.invokeMethod(name, params);
        }
    }

    @Override
    public void declareProperties(PropertyWriter writer) {
        // The texture is declared under the name gltexture, the same name setProperty and
        // getProperty use for openGLTexture.
        writer.push("gltexture");
        writer.push("_sizeY");
        writer.push("_sizeX");
        super.declareProperties(writer);
    }
}
