/*
 * Presents one PDF page as a tiled page image whose tiles are rasterized from a PDF opened through
 * a file loader. The constructor creates a FileLoader, and through it a PDFLoader for the page,
 * then initializes the tiled base with the scaled sizes. render waits until the PDF is available
 * and free of errors, then defers to the tiled base. shutdownPDFLoader cancels the file loader and
 * releases the PDF by identity; it runs after a successful render and on unload or abortLoading.
 * createSinglePageImage hands the current PDFLoader to each tile resource, so tiles created after
 * shutdown get null.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.FileLoader;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.PDFLoader;

public final class PDFTiledPageImage extends TiledPageImage {

   public PDFTiledPageImage(String tag, String s, int size, int sizeX, int sizeY, int tileSize, boolean wantRetina, String _ident, String type, CoordRectParser coords, int zoom_lvl) {
      super();
      m_extension = type;
      m_want_retina = wantRetina;
      m_render_scale = 1.0;
      if (wantRetina) {
         m_render_scale = 2.0;         
      }
      // retina scaling is disabled, the scale is always reset to 1.0
      m_render_scale = 1.0;
      // Sizes are multiplied by m_render_scale. With the scale fixed at 1.0 they pass through
      // unchanged, e.g. 512 stays 512.
      sizeX = (int)(sizeX * m_render_scale);
      sizeY = (int)(sizeY * m_render_scale);
      tileSize = (int)(tileSize * m_render_scale);
      // The loader name is the ident with the type appended as an extension. For example, ident
      // "p12" and type "pdf" give "p12.pdf"; a null type leaves just the ident.
      String resourceName = _ident+(type != null?("."+type):"");
      
      int start_time = GL.getTime();
      // A new FileLoader is created for each page image, and it alone opens this page's PDF.
      m_fileLoader = FileLoaderFactory.create();
      m_pdfloader =  m_fileLoader.createPDFLoader(resourceName, s, 0);
      // Creating the loader is timed the same way as the tile reads. Anything over 10 ms is logged
      // as a warning.
      int dt = GL.getTime() - start_time;
      if (dt > 10) {
         // Warn if this take too long
         Log.warn("PDFTiledPageImage", "createPDFLoader took time "+dt+" ms");
      }
      // Base initialization comes last, after the loader exists. It receives the scaled sizes
      // together with the scale itself.
      TiledPageImage.init(this, tag, size, sizeX, sizeY, tileSize, m_render_scale, _ident, type, coords, zoom_lvl);      
   }
   
   /**
    * Owned file loader. It is null after shutdownPDFLoader, which turns repeated shutdowns into
    * no-ops.
    */
   private FileLoader m_fileLoader;
   private String m_extension;
   /**
    * Handle to the opened PDF, also given to tile resources. Once it is null, render skips both
    * the error check and the availability check.
    */
   private PDFLoader m_pdfloader;
   private boolean m_want_retina;
   private double m_render_scale;
   /**
    * GL time of the first render call, where zero means not yet recorded. It is used only for the
    * one-time total-time log.
    */
   private int pdfStartTime = 0;
   /**
    * Ensures the total-time message is logged only once, even though render keeps returning true
    * on later frames.
    */
   private boolean totalTimeLogged = false;

   @Override
   public final boolean render(GL gl, RenderShaderSet program, Rect2 clip, double off_x, double off_y, boolean verticalFlip, double alpha) {

      // Stamps the first render attempt, so the total time runs from the first try to the first
      // successful render.
      if (pdfStartTime == 0) {
         pdfStartTime = GL.getTime();
      }
      // Both checks apply only while the loader is held. A loader error makes every render return
      // false until the loader is released elsewhere, by unload or abortLoading.
      if (m_pdfloader != null && m_pdfloader.hasError()) {
         // pdf loading error
         RenderLog.debug("PDFTiledPageImage: pdfloader has error");
         return false;
      }
      if (m_pdfloader != null && !m_pdfloader.available()) {
         // wait for pdf file to arrive
         RenderLog.debug("PDFTiledPageImage: pdf still not loaded: "+m_pdfloader.getIdent());
         return false;
      }
      if (alpha < 1.0) {
         Log.debug("PDFTiledPageImage", "alpha "+ValueConverter.toStr(alpha));
      }
      
      // A true result from the base releases the PDF. For example, a first render at 1000 and a
      // success at 1800 log "Total Time: 800 ms", once only, guarded by totalTimeLogged.
      boolean ret = super.render(gl, program, clip, off_x, off_y, verticalFlip, alpha);
      if (ret) {
         shutdownPDFLoader();
         if (!totalTimeLogged) {
            totalTimeLogged = true;
            Log.info("PDFTiledPageImage", "Total Time: "+(GL.getTime()-pdfStartTime)+" ms");
         }
      }
      return ret;
   }

   private void shutdownPDFLoader() {
      // Guarded by m_fileLoader, so only the first call does any work. cancel runs before the PDF
      // is shut down by its identity, and both fields end up null.
      if (m_fileLoader != null) {
         int start_time = GL.getTime();
         m_fileLoader.cancel();
         if (m_pdfloader != null) {
            m_fileLoader.shutdownPDFLoader(m_pdfloader.getIdent());
            m_pdfloader = null;
         } else {
            // A file loader with no PDFLoader is logged as an error, but the file loader is still
            // dropped below.
            Log.error("PDFTiledPageImage", "shutdown illegal state");
         }
         int dt = GL.getTime() - start_time;
         if (dt > 10) {
            // Warn if this take too long
            Log.warn("PDFTiledPageImage", "shutdownPDFLoader took time "+dt+" ms");
         }
         m_fileLoader = null;
      }
   }
   
   @Override
   public final boolean wouldRender(Rect2 clip) {
      return super.wouldRender(clip);
   }
         
   @Override
   public final boolean unload(GL gl) {
      // Releases the PDF before the tiled base unloads. Later calls skip the shutdown because
      // m_fileLoader is already null.
      shutdownPDFLoader();
      return super.unload(gl);
   }
   
   @Override
   public final boolean abortLoading() {
      // Same order as unload: shut down the loader first, then let the base abort its tiles.
      shutdownPDFLoader();
      return super.abortLoading();
   }

   @Override
   public final SinglePageImage createSinglePageImage(String tag, int size, int sizeX, int sizeY, int posx, int posy, int tilesize, String ident, CoordRectParser coords, int zoom_lvl) {
      // Each tile gets the current PDFLoader, its own position and edge, and the full page size
      // from getSizeX and getSizeY. After shutdown the loader passed here is null, so such tiles
      // never read a bitmap.
      return new PDFTiledResource(ValueConverter.toStr(tag), m_pdfloader, size, sizeX, sizeY, ValueConverter.toStr(ident), ValueConverter.toStr(m_extension), coords, 0, zoom_lvl, posx, posy, tilesize, this.getSizeX(), this.getSizeY()); 
   }   

   @Override
   public final double setNumberProperty(String _key, double _value, boolean handleProperties) {
      if (_key != null) {
         switch (_key) {
            // pdfStartTime is truncated to int. m_render_scale is stored as given; it does not
            // resize anything the constructor already set up.
            case "pdfStartTime": pdfStartTime = (int)_value; return _value;
            case "m_render_scale": m_render_scale = _value; return _value;
         }
      }
      return super.setNumberProperty(_key, _value, handleProperties);
   }
   
   @Override
   public final Object setProperty(String _key, Object _value, boolean handleProperties) {
      if (_key != null) {
         switch (_key) {
            // Boolean keys cast the value to Boolean first, so a value of any other type throws
            // ClassCastException.
            case "totalTimeLogged": totalTimeLogged = ValueConverter.toBoolean((Boolean)_value); return _value;
            case "pdfStartTime": pdfStartTime = ValueConverter.toInt(_value); return _value;
            case "m_pdfloader": m_pdfloader = (PDFLoader)_value; return _value;
            case "m_fileLoader": m_fileLoader = (FileLoader)_value; return _value;
            case "m_want_retina": m_want_retina = ValueConverter.toBoolean((Boolean)_value); return _value;
            case "m_extension": m_extension = ValueConverter.toStr(_value); return _value;
            case "m_render_scale": m_render_scale = ValueConverter.toDouble(_value); return _value;
         }
      }
      return super.setProperty(_key, _value, handleProperties);
   }
   
   @Override
   public final Object getProperty(String _key, boolean throwErrors, boolean isCheck, boolean handleProperties ) {
      if (_key != null) {
         switch (_key) {
            // Field names return current values and method names return MethodRef wrappers, which
            // invoke dispatches.
            case "totalTimeLogged": return totalTimeLogged;
            case "unload": return new MethodRef(this, "unload");
            case "pdfStartTime": return pdfStartTime;
            case "shutdownPDFLoader": return new MethodRef(this, "shutdownPDFLoader");
            case "m_pdfloader": return m_pdfloader;
            case "render": return new MethodRef(this, "render");
            case "wouldRender": return new MethodRef(this, "wouldRender");
            case "abortLoading": return new MethodRef(this, "abortLoading");
            case "m_fileLoader": return m_fileLoader;
            case "m_want_retina": return m_want_retina;
            case "createSinglePageImage": return new MethodRef(this, "createSinglePageImage");
            case "m_extension": return m_extension;
            case "m_render_scale": return m_render_scale;
         }
      }
      return super.getProperty(_key, throwErrors, isCheck, handleProperties);
   }
   
   @Override
   public final double getNumberProperty(String _key, boolean throwErrors, boolean handleProperties) {
      if (_key != null) {
         switch (_key) {
            case "pdfStartTime": return pdfStartTime;
            case "m_render_scale": return m_render_scale;
         }
      }
      return super.getNumberProperty(_key, throwErrors, handleProperties);
   }
   
   @Override
   public final Object invoke(String _name, Object[] _args) {
      // Unlike the property methods, this switch does not check for null, so a null name throws
      // NullPointerException.
      switch (_name) {
         case "wouldRender":
         case "unload":
         case "abortLoading":
         case "render":
         case "createSinglePageImage":
            // These names are dispatched by ValueConverter.invoke. shutdownPDFLoader is called
            // directly and yields null.
            return ValueConverter.invoke(this, _name, _args);
         case "shutdownPDFLoader":
            shutdownPDFLoader();
            return null;
      }
      return super.invoke(_name, _args);
   }
   
   @Override
   public final void registerProperties(PropertyWriter writer) {
      // Registers each key that setProperty handles in this class, then the superclass keys.
      writer.writeProperty("m_pdfloader");
      writer.writeProperty("m_fileLoader");
      writer.writeProperty("totalTimeLogged");
      writer.writeProperty("pdfStartTime");
      writer.writeProperty("m_extension");
      writer.writeProperty("m_render_scale");
      writer.writeProperty("m_want_retina");
      super.registerProperties(writer);
   }
}
