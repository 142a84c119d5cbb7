/*
 * Opens a PDF file with the platform PdfRenderer, keeps its first page open and renders
 * rectangular tiles of it on background threads. startDecodePdf must run first to fill the
 * descriptor, renderer and page that available and generateTileBitmap need, and it records
 * failures as an error code instead of throwing. cleanup, also reached through cancel, closes them
 * under the same class-wide lock that guards every page render.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import timber.log.Timber;

public class PDFLoader {

	private File _pdfFile;
	private String ident;
	private long pdfStartTime;
	/**
	 * 0 means no error, 1 the file was not found, and 2 an I/O or security failure while opening.
	 */
	private int _error = 0;
	private ParcelFileDescriptor pfd = null;
	private PdfRenderer renderer = null;
	private PdfRenderer.Page page = null;


	PDFLoader(String ident) {
		this.ident = ident;
	}

	void startDecodePdf(File pdfFile) {
		_pdfFile = pdfFile;
		pdfStartTime = System.currentTimeMillis();

		try {
			pfd = ParcelFileDescriptor.open(_pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
			renderer = new PdfRenderer(pfd);
			page = renderer.openPage(0);
		} catch (FileNotFoundException e) {
			_error = 1;
			Timber.d(e, "FileNotFoundException for: " + ident);
		} catch (IOException | SecurityException e) {
			_error = 2;
			Timber.d(e, "IOException for: " + ident);
		}
	}

	public boolean hasError() {
		return _error != 0;
	}

	public int getErrorCode() {
		return _error;
	}

	public boolean available() {
		return _pdfFile != null &&
				pfd != null &&
				renderer != null &&
				page != null;
	}

	public boolean isCancelled() {
		return false;
	}

	public String getIdent() {
		return ident;
	}

	public void cancel() {
		cleanup();
	}


	void cleanup() {
		synchronized (PDFLoader.class) {
			IOUtil.close(pfd);
			pfd = null;

			if (page != null) {
				page.close();
				page = null;
			}
			if (renderer != null) {
				renderer.close();
				renderer = null;
			}
		}
		
		Timber.d("Finished rendering PDF FILE in " +
				(System.currentTimeMillis() - pdfStartTime) +
				" for " + ident);
	}

	/**
	 * Returns a Bitmap at once, which a new thread fills later through setNativeBitmap or
	 * setError; the result is null only when the page is not open.
	 */
	Bitmap generateTileBitmap(final int x1, final int y1, final int tileSize, final int width, final int height) {
		if (!available()) {
			return null;
		}

		final Bitmap b = new Bitmap();

		new Thread() {
			@Override
			public void run() {
				try {
					int x = x1;
					int y = y1;
					int sizeX = tileSize;
					int sizeY = tileSize;

					final int pdfHeight = page.getHeight ();
					final int pdfWidth = page.getWidth();

					// The whole page is scaled to width by height pixels; for example, a page 500
					// wide drawn at width 1000 gives scaleX 2.0.
					final float scaleX = width / (float) pdfWidth;
					final float scaleY = height / (float) pdfHeight;

					final Matrix matrix = new Matrix();
					matrix.setScale(scaleX,scaleY);

					if (x1 > width) Timber.d("_x1 > origLargeWidth");
					if (y1 > height) Timber.d("_y1 > origLargeHeight");

					// Edge tiles are clipped to the page bounds
					if ((x + tileSize) > width) {
						// For example, with width 1000, tileSize 256 and x 768, 768 + 256 exceeds
						// 1000, so sizeX becomes 232.
						sizeX = width - x;
					}
					if ((y + tileSize) > height) {
						sizeY = height - y;
					}
					// The translation is applied after scaling, so the scaled point (x, y) lands
					// on bitmap pixel (0, 0).
					matrix.postTranslate(-x, -y);
					
					android.graphics.Bitmap nativeBitmap = android.graphics.Bitmap.createBitmap(sizeX, sizeY,	android.graphics.Bitmap.Config.ARGB_8888);

					final Paint paint = new Paint();
					final Canvas canvas = new Canvas(nativeBitmap);
					paint.setColor(Color.WHITE);
					paint.setStyle(Paint.Style.FILL);
					// The white backing keeps areas that the page leaves unpainted from staying
					// transparent.
					canvas.drawRect(0, 0, nativeBitmap.getWidth(), nativeBitmap.getHeight(), paint);
					paint.reset();

					// Rendering is serialized across all loaders
					synchronized (PDFLoader.class) {
						page.render(nativeBitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
					}
					b.setNativeBitmap(nativeBitmap);

				} catch (Throwable e) {
					b.setError();
				}
			}
		}.start();

		return b;
	}
}
