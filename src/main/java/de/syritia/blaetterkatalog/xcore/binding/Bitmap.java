/*
 * Wraps an Android bitmap that gets its pixels in one of three ways: it is handed an existing
 * bitmap, create allocates one, or Picasso loads one asynchronously through the Target callbacks,
 * which store the bitmap or record an error. Load state lives in _nativeBitmap, _error and
 * _errorCode, and callers poll it through available, hasError and getErrorCode. After cancel, a
 * later load is ignored. Pixel writes go through a one-row int scratch array: setPixel collects
 * horizontally adjacent pixels into a run and writes the run only when the next pixel breaks it or
 * a negative coordinate pair asks for a flush, so callers must send that flush after their last
 * pixel.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.nio.Buffer;

import timber.log.Timber;

public
class Bitmap implements Target {

    /**
     * Stored when no FileLoader can name a specific error; an error code of 0 means no error.
     */
    private static final int ERROR_UNKNOWN = -1;
    android.graphics.Bitmap _nativeBitmap;
    boolean _error;
    boolean _cancelled;
    int _errorCode;
    int _width;
    int _height;
    /**
     * Scratch row as wide as the bitmap, allocated only by the constructor that takes a native
     * bitmap, so setPixel and a partial fill need that constructor or create.
     */
    int[] _nativeBitmapRow;
    int _nativeBitmapRowCount;
    int _nativeBitmapRowX;
    int _nativeBitmapRowY;
    String _url;
    FileLoader _fileLoader;
    /**
     * Direct buffer reused by every copy call, sized once from this bitmap's dimensions at 4 bytes
     * per pixel.
     */
    Buffer copyBuffer = null;

    public Bitmap() {
        _nativeBitmap = null;
        _error = false;
        _cancelled = false;
        _errorCode = 0;
    }

    /**
     * Only this constructor sets up the pixel-run state; an X of -1 means no run is pending, so
     * the first setPixel starts one.
     */
    public Bitmap(android.graphics.Bitmap bitmap) {
        _errorCode = 0;
        _nativeBitmap = bitmap;
        _width = bitmap.getWidth();
        _height = bitmap.getHeight();
        _nativeBitmapRow = new int[_width];
        _nativeBitmapRowCount = -1;
        _nativeBitmapRowX = -1;
        _nativeBitmapRowY = -1;
    }

    public Bitmap(String url) {
        _nativeBitmap = null;
        _error = false;
        _cancelled = false;
        _errorCode = 0;
        this._url = url;
    }

    public Bitmap(String url, FileLoader fileLoader) {
        _nativeBitmap = null;
        _error = false;
        _cancelled = false;
        this._errorCode = 0;
        this._url = url;
        this._fileLoader = fileLoader;
    }


    /**
     * Returns early after cancel so that a late load does not replace the state; width and height
     * are taken from the new bitmap.
     */
    public void setNativeBitmap(android.graphics.Bitmap _nativeBitmap) {
        if (_cancelled) {
            return;
        }
        this._nativeBitmap = _nativeBitmap;
        this._width = _nativeBitmap.getWidth();
        this._height = _nativeBitmap.getHeight();
    }

    public android.graphics.Bitmap getNativeBitmap() {
        return this._nativeBitmap;
    }

    public boolean hasError() {
        return this._error;
    }

    public int getErrorCode() {
        return this._errorCode;
    }

    public void setErrorCode(int errorCode) {
        this._errorCode = errorCode;
    }

    public void cancel() {
        this._cancelled = true;
    }

    public boolean available() {
        return null != _nativeBitmap;
    }

    /**
     * Only drops references and does not recycle the native bitmap; the scratch row goes too, so
     * pixel writes need a new Bitmap.
     */
    public void free() {
        if (_nativeBitmap != null) {
            _nativeBitmap = null;
        }
        _nativeBitmapRow = null;
    }

    public int getWidth() {
        return _width;
    }

    public int getHeight() {
        return _height;
    }

    @Override
    public void onBitmapLoaded(android.graphics.Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        setNativeBitmap(bitmap);
    }

    public void setError() {
        this._error = true;
        this._errorCode = ERROR_UNKNOWN;
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable drawable) {
        this._error = true;

        if (canDetermineError()) {
            this._errorCode = _fileLoader.getErrorCodeForUrl(this._url);
        } else {
            this._errorCode = ERROR_UNKNOWN;
        }
    }

    /**
     * A FileLoader code of 0 counts as no information, which leads to ERROR_UNKNOWN; when this
     * returns true, the caller asks the FileLoader for the code a second time.
     */
    private boolean canDetermineError() {
        return (_url != null && _fileLoader != null) && (_fileLoader.getErrorCodeForUrl(_url) != 0);
    }

    /**
     * Sets the reported size without a bitmap, so getWidth and getHeight can be nonzero while
     * available is false.
     */
    public void setMockSize(final int w, final int h) {
        _width = w;
        _height = h;
    }

    /**
     * ARGB_8888 uses 4 bytes per pixel, which matches the 4-byte sizing in copy.
     */
    public static Bitmap create(final int w, final int h) {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        return new Bitmap(b);
    }

    /**
     * Copies raw pixels through the direct buffer. The buffer is rewound before the source writes
     * into it and again before the destination reads it, so both start at byte 0. _dst must
     * already hold a native bitmap large enough for the copied bytes.
     */
    public void copy(Bitmap _dst) {
        if (_nativeBitmap == null) {
            Timber.w("Bitmap.copy() - bitmap missing");
            return;
        }
        if (_dst == null) {
            Timber.w("Bitmap.copy() - dst bitmap missing");
            return;
        }
        // The size is set on first use only; a 100x50 bitmap gives 20000 bytes.
        if (copyBuffer == null) {
            copyBuffer = java.nio.ByteBuffer.allocateDirect(_width * _height * 4);
        }
        final long I = System.currentTimeMillis();
        final android.graphics.Bitmap d = _dst.getNativeBitmap();
        copyBuffer.position(0);
        _nativeBitmap.copyPixelsToBuffer(copyBuffer);
        copyBuffer.position(0);
        Log.debug("Bitmap.copy", "copyBuffer " + copyBuffer.remaining() );
        d.copyPixelsFromBuffer(copyBuffer);
        Log.debug("Bitmap.copy", "took " + (System.currentTimeMillis()-I) + " ms");
    }

    public void clear() {
        if (_nativeBitmap == null) {
            Timber.w("Bitmap.clear() - bitmap missing");
            return;
        }
        _nativeBitmap.eraseColor(0);
    }

    public void fill(final int x, final int y0, final int w, final int h, final int color) {
        // A fill that covers the whole bitmap is done with a single eraseColor call.
        if (x == 0 && y0 == 0 && w == _width && h == _height) {
            _nativeBitmap.eraseColor(color);
        } else {
            final int xx0 = w - x;
            for (int i = 0; i < xx0; i++) {
                _nativeBitmapRow[i] = color;
            }
            for (int y = y0; y < h; y++) {
                _nativeBitmap.setPixels(_nativeBitmapRow, 0, xx0, x, y, xx0, 1);
            }
        }
    }

    public void setPixelPos(final int offs, final int color) {
        Timber.w("Bitmap.setPixelPos() - " + "unimplemented");
    }

    /**
     * Example: pixels (5,3), (6,3) and (7,3) build one run of 3 starting at (5,3). Then (0,4)
     * writes those 3 pixels and starts a new run, and (-1,-1) writes the last run and resets the
     * state.
     */
    public void setPixel(int x, int y, int color) {
        if (_nativeBitmapRowX < 0) {
            _nativeBitmapRowX = x;
            _nativeBitmapRowY = y;
            _nativeBitmapRow[0] = color;
            _nativeBitmapRowCount = 1;
        } else if (x < 0 && y < 0) {
            // negative coordinates flush the pending row
            if (_nativeBitmapRowCount > 0) {
                _nativeBitmap.setPixels(_nativeBitmapRow, 0, _nativeBitmapRowCount, _nativeBitmapRowX, _nativeBitmapRowY, _nativeBitmapRowCount, 1);
            }
            _nativeBitmapRowX = -1;
            _nativeBitmapRowY = -1;
            _nativeBitmapRowCount = 0;
        } else if (_nativeBitmapRowY == y && _nativeBitmapRowX + _nativeBitmapRowCount == x) {
            _nativeBitmapRow[_nativeBitmapRowCount++] = color;
        } else {
            // Any other pixel first writes the pending run and then starts a new run at its own
            // position.
            _nativeBitmap.setPixels(_nativeBitmapRow, 0, _nativeBitmapRowCount, _nativeBitmapRowX, _nativeBitmapRowY, _nativeBitmapRowCount, 1);
            _nativeBitmapRowX = x;
            _nativeBitmapRowY = y;
            _nativeBitmapRow[0] = color;
            _nativeBitmapRowCount = 1;
        }
    }
}
