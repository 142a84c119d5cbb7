/*
 * Wraps one optional native Bitmap so script code can query and control it through property
 * lookups and member calls. Each query reads the field into a local and answers a neutral value
 * (false, 0 or null) while no bitmap is set, so the wrapper can be asked at any time, also after
 * freeBitmap has cleared it. A bitmap is attached through the "_bitmap" property or the
 * "setBitmap" member. getProperty hands out MethodRef objects for the callable names, and
 * invokeMember maps those same names onto the Java methods.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Bitmap;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

/**
 * Bitmap referenz
 */
public final class BitmapHandle extends PropertyHolder {

    public Bitmap bitmap = null;

    /**
     * Fehler beim laden angetroffen?.
     *
     * @return true, falls ein fehler auftrat
     */
    public final boolean hasError() {
        // Reading the field once into a local keeps the null check and the call on the same
        // object.
        Bitmap bitmap = this.bitmap;
        if(bitmap != null) {
            return bitmap.hasError();
        } else {
            return false;
        }
    }

    /**
     * Liefert bei fehler fehlercode.
     *
     * @return Code
     */
    public final int getErrorCode() {
        Bitmap bitmap = this.bitmap;
        if(bitmap != null) {
            return bitmap.getErrorCode();
        } else {
            return 0;
        }
    }

    /**
     * Gibt an, ob die Bitmap bereit zur NUtzung ist.
     *
     * @return true, falls verfügbar
     */
    public final boolean isAvailable() {
        // The clock is read before the null check. The difference measured around
        // bitmap.available() is in milliseconds, as the log text states, and a probe taking more
        // than 10 ms, e.g. 12, is logged as a warning while its result is still returned.
        int now     = GL.getTime();

        Bitmap bitmap = this.bitmap;
        if(bitmap != null) {
            boolean available = bitmap.available();
            int diff    = GL.getTime() - now;

            if(diff > 10) {
                Log.warn("Image", "bitmap.avail took time " + diff + " ms");
            }
            return available;
        } else {
            return false;
        }
    }

    /**
     * Liefert die Bildgröße oder <code>null</code>, falls das Bild nicht verfügbar ist.
     *
     * @return Größe oder <code>null</code>
     */
    public final IntPoint2D getSize() {
        // Goes through isAvailable, so a size is built only once the bitmap reports itself ready,
        // and each call makes a new IntPoint2D.
        if(!isAvailable()) {
            return null;
        } else {
            return new IntPoint2D(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    public final void cancelDecode() {
        Bitmap bitmap = this.bitmap;
        if(bitmap != null) {
            bitmap.cancel();
        }
    }

    /**
     * Frees the native bitmap and drops the reference, so later calls see the no-bitmap defaults
     * and a second call does nothing.
     */
    public final void freeBitmap() {
        Bitmap bitmap = this.bitmap;
        if(bitmap != null) {
            bitmap.free();
            this.bitmap = null;
        }
    }

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if("_bitmap".equals(name)) {
            // The cast throws ClassCastException for a non-Bitmap value, and the assignment
            // replaces the reference without calling free on the previous bitmap.
            bitmap = (Bitmap) value;
            return value;
        } else {
            return super.setProperty(name, value, handleProperties);
        }
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if(name != null) {
            // Script names differ from the Java ones: "cancel" runs cancelDecode, "free" runs
            // freeBitmap and "size" runs getSize. Each callable name yields a MethodRef that is
            // later resolved through invokeMember, while "_bitmap" returns the raw field.
            switch (name) {
                case "cancel":
                    return new MethodRef(this, "cancel");
                case "available":
                    return new MethodRef(this, "available");
                case "free":
                    return new MethodRef(this, "free");
                case "size":
                    return new MethodRef(this, "size");
                case "setBitmap":
                    return new MethodRef(this, "setBitmap");
                case "hasError":
                    return new MethodRef(this, "hasError");
                case "getBitmap":
                    return new MethodRef(this, "getBitmap");
                case "getErrorCode":
                    return new MethodRef(this, "getErrorCode");
                case "_bitmap":
                    return bitmap;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final Object invokeMember(String name, Object[] arguments) {
        if(name != null) {
            switch (name) {
                case "cancel":
                    cancelDecode();
                    return null;
                case "available":
                    return isAvailable();
                case "free":
                    freeBitmap();
                    return null;
                case "size":
                    return getSize();
                case "setBitmap":
                    // Takes the first argument as the new bitmap, with the same cast and no free
                    // of the previous one; an empty argument array throws.
                    bitmap = (Bitmap) arguments[0];
                    return null;
                case "hasError":
                    return hasError();
                case "getBitmap":
                    return bitmap;
                case "getErrorCode":
                    return getErrorCode();
            }
        }
        return super.invokeMember(name, arguments);
    }

    @Override
    public final void declareProperties(PropertyRegistry propertyRegistry) {
        propertyRegistry.push("_bitmap");
        super.declareProperties(propertyRegistry);
    }
}
