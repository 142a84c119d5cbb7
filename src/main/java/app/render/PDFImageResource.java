/*
 * Reads one tile of a PDF page into a bitmap on demand, for use by the image-resource machinery.
 * The constructor stores the tile origin, the tile edge, the page size and a PDF loader handle.
 * loadBitmap passes these to the inherited file loader's tile read, but only once the PDF loader
 * reports that it is available. unload and abortLoading drop the handle before delegating to the
 * superclass, so any later loadBitmap returns null. The property methods expose the same fields by
 * string key for reading, writing and registration.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Bitmap;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.PDFLoader;

public final class PDFImageResource extends ImageResource {
   
   /** Erzeugt Resource */
   public PDFImageResource(PDFLoader parentPdfLoader, String n, String s, CoordRectParser rect, int sX, int sY, int posx, int posy, int tsize, int pw, int ph) {
      // Base setup runs first. The tile geometry and the loader are set afterwards and are only
      // read later, by loadBitmap.
      super();
      ImageResource.initialize(this, n, s, rect, sX, sY); 
      m_posx = posx;
      m_posy = posy;
      m_tilesize = tsize;
      m_pageheight = ph;
      m_pagewidth = pw;
      m_pdfloader = parentPdfLoader;
   } 
   
   /**
    * Tile origin on the page, in the same units as the page size; passed unchanged to loadPDFTile.
    */
   private int m_posx;
   private int m_posy;
   /**
    * Edge length of the square tile, passed to loadPDFTile next to the full page width and height.
    */
   private int m_tilesize;
   private int m_pageheight;
   private int m_pagewidth;
   /**
    * Null means this resource can no longer produce a bitmap. It is cleared by unload, by
    * abortLoading and after a tile read that returned a bitmap.
    */
   private PDFLoader m_pdfloader;
   
   @Override
   public final void handleBitmapNotAvailable() {
      // Only logs at debug level and schedules nothing. Any retry depends on loadBitmap being
      // called again while the loader handle is still set.
      RenderLog.debug("PDFImageResource: still no bitmap");
   }
   
   @Override
   public final boolean unload(GL gl) {
      // Clearing the handle before the base unload makes any later loadBitmap call return null
      // instead of reading a tile.
      m_pdfloader = null;
      return super.unload(gl);
   }
   
   @Override
   public final boolean abortLoading() {
      m_pdfloader = null;
      return super.abortLoading();
   }
   
   @Override
   public final Bitmap loadBitmap(String file, int id) {
      if (m_pdfloader == null) {
         // Keine Pdf Datei gesetzt. also auch keine bitmap
         return null;
      }
      final PDFLoader pdfloader = m_pdfloader;      
      // available() false means the PDF has not arrived yet. Returning null here keeps the handle,
      // so a later call can try again.
      if (!pdfloader.available()) {
         // it's too early
         return null;      
      }
      // fileLoader is inherited from ImageResource. Without it no tile can be read, so the error
      // is logged and the handle is kept.
      if (fileLoader == null) {
         Log.error("ImageResource", "loadBitmap state error - no fileloader");
         return null;      
      }
      int start_time = GL.getTime();
      Bitmap res = fileLoader.loadPDFTile(m_pdfloader.getIdent(), m_posx, m_posy, m_tilesize, m_pagewidth, m_pageheight);
      // The elapsed time is the difference of two GL.getTime readings and is logged as ms. For
      // example, start 1000 and end 1025 give dt 25, which exceeds 10 and triggers the warning.
      int dt = GL.getTime() - start_time;
      if (dt > 10) {
         // Warn if this take too long
         Log.warn("PDFImageResource", "loadPDFTile took time "+dt+" ms");
      }
      // The loader reference is dropped after a tile read that returns a bitmap, so this resource
      // reads its bitmap at most once and any later call returns null at the first check. The early
      // returns above and a read without a bitmap keep the reference, so such a call can be retried.
      if (res != null) {
         m_pdfloader = null;
      }
      return res;
   }
   
   @Override
   public final double setNumberProperty(String _key, double _value, boolean handleProperties) {
      // Each key names one of the five int fields. The cast truncates toward zero, e.g. 255.9
      // stores 255, but the double passed in is returned. A null or unknown key goes to the
      // superclass.
      if (_key != null) {
         switch (_key) {
            case "m_tilesize": m_tilesize = (int)_value; return _value;
            case "m_posx": m_posx = (int)_value; return _value;
            case "m_posy": m_posy = (int)_value; return _value;
            case "m_pageheight": m_pageheight = (int)_value; return _value;
            case "m_pagewidth": m_pagewidth = (int)_value; return _value;
         }
      }
      return super.setNumberProperty(_key, _value, handleProperties);
   }
      
   @Override
   public final Object setProperty(String _key, Object _value, boolean handleProperties) {
      // Same keys as setNumberProperty, plus m_pdfloader. The loader value is cast, so a value
      // that is not a PDFLoader throws ClassCastException; null is accepted and makes loadBitmap
      // return null.
      if (_key != null) {
         switch (_key) {
            case "m_tilesize": m_tilesize = ValueConverter.toInt(_value); return _value;
            case "m_posx": m_posx = ValueConverter.toInt(_value); return _value;
            case "m_posy": m_posy = ValueConverter.toInt(_value); return _value;
            case "m_pageheight": m_pageheight = ValueConverter.toInt(_value); return _value;
            case "m_pagewidth": m_pagewidth = ValueConverter.toInt(_value); return _value;
            case "m_pdfloader": m_pdfloader = (PDFLoader)_value; return _value;
         }
      }
      return super.setProperty(_key, _value, handleProperties);
   }
   
   @Override
   public final Object getProperty(String _key, boolean throwErrors, boolean isCheck, boolean handleProperties ) {
      // Method names map to MethodRef wrappers and field names to current values. m_pdfloader may
      // already be null here.
      if (_key != null) {
         switch (_key) {
            case "unload": return new MethodRef(this, "unload");
            case "m_tilesize": return m_tilesize;
            case "m_posx": return m_posx;
            case "m_posy": return m_posy;
            case "handleBitmapNotAvailable": return new MethodRef(this, "handleBitmapNotAvailable");
            case "loadBitmap": return new MethodRef(this, "loadBitmap");
            case "m_pageheight": return m_pageheight;
            case "m_pagewidth": return m_pagewidth;
            case "m_pdfloader": return m_pdfloader;
            case "abortLoading": return new MethodRef(this, "abortLoading");
         }
      }
      return super.getProperty(_key, throwErrors, isCheck, handleProperties);
   }
   
   @Override
   public final double getNumberProperty(String _key, boolean throwErrors, boolean handleProperties) {
      if (_key != null) {
         switch (_key) {
            case "m_tilesize": return m_tilesize;
            case "m_posx": return m_posx;
            case "m_posy": return m_posy;
            case "m_pageheight": return m_pageheight;
            case "m_pagewidth": return m_pagewidth;
         }
      }
      return super.getNumberProperty(_key, throwErrors, handleProperties);
   }
   
   @Override
   public final void registerProperties(PropertyWriter writer) {
      // Registers each key that setProperty handles in this class, then the superclass keys.
      writer.writeProperty("m_pdfloader");
      writer.writeProperty("m_pageheight");
      writer.writeProperty("m_pagewidth");
      writer.writeProperty("m_tilesize");
      writer.writeProperty("m_posy");
      writer.writeProperty("m_posx");
      super.registerProperties(writer);
   }
}
