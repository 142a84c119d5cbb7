/*
 * Stands for one tile of a PDF page at the single-page-image level and produces the
 * PDFImageResource that actually reads the tile's bitmap. It keeps the tile position, tile edge,
 * page size and the PDF loader handle it was given, and passes the rest to the base initializer.
 * createImageResource hands the handle on and then clears it, so only the first resource created
 * gets the loader. unload and abortLoading also clear the handle. The property methods expose
 * these fields by string key.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.PDFLoader;

public final class PDFTiledResource extends SinglePageImage {
   
   /**
    * Own fields are set before SinglePageImage.initialize. The type argument is not used: the base
    * always receives 0.
    */
   public PDFTiledResource (String n, PDFLoader ldr, int sz, int sz_x, int sz_y, String res, String fn, CoordRectParser coords, int type, int zoom_lvl, int posx, int posy, int tsize, int pw, int ph) {
      super();
      m_posx = posx;
      m_posy = posy;
      m_tilesize = tsize;
      m_pageheight = ph;
      m_pagewidth = pw;
      m_pdfloader = ldr;
      SinglePageImage.initialize(this, n, sz, sz_x, sz_y, res, fn, coords, 0, zoom_lvl);
   }
   
   /**
    * Tile geometry and page size are not used for drawing here; they are only copied into the
    * image resource.
    */
   private int m_posx;
   private int m_posy;
   private int m_tilesize;
   private int m_pageheight;
   private int m_pagewidth;
   /**
    * Null after the first createImageResource, unload or abortLoading.
    */
   private PDFLoader m_pdfloader;
   
   @Override
   public final boolean unload(GL gl) {
      m_pdfloader = null; // unref to loader
      return super.unload(gl);
   }
   
   @Override
   public final boolean abortLoading() {
      m_pdfloader = null; // unref to loader
      return super.abortLoading();
   }
   
   @Override
   public final ImageResource createImageResource(String tag, String s, CoordRectParser coords, int sz_x, int sz_y) {
      // The loader handle moves to the new resource. A second call builds a resource with a null
      // loader, and that resource's loadBitmap always returns null.
      ImageResource ret = new PDFImageResource(m_pdfloader, ValueConverter.toStr(tag), ValueConverter.toStr(s), coords, sz_x, sz_y, m_posx, m_posy, m_tilesize, m_pagewidth, m_pageheight);
      m_pdfloader = null;
      return ret;
   }
   
   @Override
   public final double setNumberProperty(String _key, double _value, boolean handleProperties) {
      if (_key != null) {
         switch (_key) {
            // The casts truncate toward zero, e.g. 64.7 stores 64; the double passed in is
            // returned unchanged.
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
      if (_key != null) {
         switch (_key) {
            case "m_tilesize": m_tilesize = ValueConverter.toInt(_value); return _value;
            case "m_posx": m_posx = ValueConverter.toInt(_value); return _value;
            case "m_posy": m_posy = ValueConverter.toInt(_value); return _value;
            case "m_pageheight": m_pageheight = ValueConverter.toInt(_value); return _value;
            case "m_pagewidth": m_pagewidth = ValueConverter.toInt(_value); return _value;
            // The value is cast, so anything other than a PDFLoader or null throws
            // ClassCastException.
            case "m_pdfloader": m_pdfloader = (PDFLoader)_value; return _value;
         }
      }
      return super.setProperty(_key, _value, handleProperties);
   }
   
   @Override
   public final Object getProperty(String _key, boolean throwErrors, boolean isCheck, boolean handleProperties ) {
      if (_key != null) {
         switch (_key) {
            // Method names map to MethodRef wrappers and field names to current values;
            // m_pdfloader may already be null.
            case "unload": return new MethodRef(this, "unload");
            case "m_tilesize": return m_tilesize;
            case "m_posx": return m_posx;
            case "m_posy": return m_posy;
            case "createImageResource": return new MethodRef(this, "createImageResource");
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
