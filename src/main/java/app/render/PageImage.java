/*
 * Base class for cacheable page images, giving defaults that subclasses override. initialize sets
 * the name, page id and size, and resets visibility, the overlay and the retry flag. Two images
 * count as the same page when page id, type and name match. unload unloads an attached overlay
 * first, and the renderOverlay invoke case draws the overlay scaled to this page's size. Fields
 * and many operations are reachable by string key through the property and invoke methods, which
 * pass unknown keys on to PropertyHolder.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public class PageImage extends PropertyHolder implements CachedResource {
   
    /**
     * _type is not set here. It keeps its previous value, zero on a new object, unless changed
     * through the property methods.
     */
    protected static void initialize(PageImage pi, String _name, int pageId, int _sizeX, int _sizeY) {
      pi._name = _name;
      pi._pageId = pageId;
      pi._sizeX = _sizeX;
      pi._sizeY = _sizeY;
      pi.m_visible = false;
      pi.m_overlay = null;
      pi._is_error_worth_retry = false;
    }
   
   @Override
   public String toString() {
      return "PageImage with name:"+_name+" and pageId:"+_pageId+"  of size: "+_sizeX+" x "+_sizeY;
   }
   
   public final boolean isSamePage(PageImage b) {
      // A null argument is never the same page. Otherwise page id, type and name must all match,
      // with names compared by ValueConverter.equalValues.
      if (b == null) {
         return false;
      }
      if (_pageId != b._pageId) {
         return false;
      }
      if (_type != b._type) {
         return false;
      }
      if (!ValueConverter.equalValues((Object)this._name, (Object)b._name)) {
         return false;
      }
      return true;
   }
   
   @Override
   public final int getId() {
      return _pageId;
   }

   private String _name;
   /**
    * Compared in isSamePage; set only through setNumberProperty or setProperty.
    */
   private int _type;
   private int _pageId;
   private int _sizeX;
   private int _sizeY;
   /**
    * Cleared by initialize and goesInvisible; read through the "visible" invoke case.
    */
   public boolean m_visible;
   /**
    * Optional image drawn over this one by the renderOverlay case, and unloaded together with it.
    */
   public PageImage m_overlay;
   /**
    * Set only by setTemporaryLoadError or setProperty, and reported by isErrorWorthRetry. Apart
    * from setProperty, only initialize resets it.
    */
   private boolean _is_error_worth_retry;
   
   // ****************************************************************
   // Methods that need an override in subclasses
   // ****************************************************************
   public boolean wouldRender(Rect2 clip) { Log.implement("PageImage", "wouldRender"); return false;} 

   public int getSizeX() { return _sizeX; }

   public int getSizeY() { return _sizeY; }

   // Default virtual methods
   public void goesInvisible() { m_visible = false; }
   
   // Unloads the overlay as well; returns true when done
   @Override
   public boolean unload(GL gl) {
      // The overlay is read into a local, unloaded, then cleared, so a second unload leaves it
      // alone. The result is true whatever the overlay's unload returned.
      final PageImage ol = m_overlay;
      if (ol != null) {
         ol.unload(gl);
         m_overlay = null;
      }
      return true;
   }
   
   @Override
   public double setNumberProperty(String _key, double _value, boolean handleProperties) {
      if (_key != null) {
         switch (_key) {
            // The casts truncate toward zero; _name has no numeric form and is handled only by
            // setProperty.
            case "_sizeX": _sizeX = (int)_value; return _value;
            case "_sizeY": _sizeY = (int)_value; return _value;
            case "_type": _type = (int)_value; return _value;
            case "_pageId": _pageId = (int)_value; return _value;
         }
      }
      return super.setNumberProperty(_key, _value, handleProperties);
   }
   
   @Override
   public Object setProperty(String _key, Object _value, boolean handleProperties) {
      if (_key != null) {
         switch (_key) {
            // Boolean keys cast the value to Boolean, so any other type throws ClassCastException;
            // m_overlay is cast to PageImage in the same way.
            case "_sizeX": _sizeX = ValueConverter.toInt(_value); return _value;
            case "_sizeY": _sizeY = ValueConverter.toInt(_value); return _value;
            case "_name": _name = ValueConverter.toStr(_value); return _value;
            case "_type": _type = ValueConverter.toInt(_value); return _value;
            case "_pageId": _pageId = ValueConverter.toInt(_value); return _value;
            case "m_overlay": m_overlay = (PageImage)_value; return _value;
            case "m_visible": m_visible = ValueConverter.toBoolean((Boolean)_value); return _value;
            case "_is_error_worth_retry": _is_error_worth_retry = ValueConverter.toBoolean((Boolean)_value); return _value;
         }
      }
      return super.setProperty(_key, _value, handleProperties);
   }
   
   @Override
   public Object getProperty(String _key, boolean throwErrors, boolean isCheck, boolean handleProperties ) {
      if (_key != null) {
         switch (_key) {
            // Method names return MethodRef wrappers that invoke dispatches. Several names, such
            // as sizeX, equals, visible, active and renderOverlay, are handled by invoke cases
            // rather than by methods of this class under those names.
            case "_sizeX": return _sizeX;
            case "_sizeY": return _sizeY;
            case "getId": return new MethodRef(this, "getId");
            case "unload": return new MethodRef(this, "unload");
            case "getName": return new MethodRef(this, "getName");
            case "getType": return new MethodRef(this, "getType");
            case "_name": return _name;
            case "_type": return _type;
            case "onTap": return new MethodRef(this, "onTap");
            case "setTemporaryLoadError": return new MethodRef(this, "setTemporaryLoadError");
            case "sizeX": return new MethodRef(this, "sizeX");
            case "renderOverlay": return new MethodRef(this, "renderOverlay");
            case "goesInvisible": return new MethodRef(this, "goesInvisible");
            case "_pageId": return _pageId;
            case "equals": return new MethodRef(this, "equals");
            case "sizeY": return new MethodRef(this, "sizeY");
            case "render": return new MethodRef(this, "render");
            case "hasError": return new MethodRef(this, "hasError");
            case "isErrorWorthRetry": return new MethodRef(this, "isErrorWorthRetry");
            case "maskArea": return new MethodRef(this, "maskArea");
            case "singleTexture": return new MethodRef(this, "singleTexture");
            case "m_overlay": return m_overlay;
            case "toString": return new MethodRef(this, "toString");
            case "m_visible": return m_visible;
            case "abortLoading": return new MethodRef(this, "abortLoading");
            case "getErrorCode": return new MethodRef(this, "getErrorCode");
            case "setOverlay": return new MethodRef(this, "setOverlay");
            case "isLoaded": return new MethodRef(this, "isLoaded");
            case "active": return new MethodRef(this, "active");
            case "isLoading": return new MethodRef(this, "isLoading");
            case "_is_error_worth_retry": return _is_error_worth_retry;
            case "visible": return new MethodRef(this, "visible");
            case "prefetch": return new MethodRef(this, "prefetch");
            case "wouldRender": return new MethodRef(this, "wouldRender");
         }
      }
      return super.getProperty(_key, throwErrors, isCheck, handleProperties);
   }
   
   @Override
   public double getNumberProperty(String _key, boolean throwErrors, boolean handleProperties) {
      if (_key != null) {
         switch (_key) {
            case "_sizeX": return this._sizeX;
            case "_sizeY": return _sizeY;
            case "_pageId": return _pageId;
            case "_type": return _type;
         }
      }
      return super.getNumberProperty(_key, throwErrors, handleProperties);
   }
   
   @Override
   public Object invoke(String _name, Object[] _args) {
      // A null name skips the switch and goes straight to the superclass.
      if (_name != null) {
         switch (_name) {
            case "toString": return toString();
            // Both arguments are converted, so a non-numeric one can still fail, but onTap takes
            // no parameters and receives neither.
            case "onTap": ValueConverter.toDouble(_args[0]); ValueConverter.toDouble(_args[1]); onTap();
            return null;
            case "sizeX": return getSizeX();
            case "sizeY": return getSizeY();
            case "goesInvisible": goesInvisible();
            return null;
            case "equals": return isSamePage((PageImage)_args[0]);
            case "hasError": return hasError();
            case "isErrorWorthRetry": return _is_error_worth_retry;
            // The four arguments are converted and nothing else happens; the result is null.
            case "maskArea": ValueConverter.toDouble(_args[0]); ValueConverter.toDouble(_args[1]); ValueConverter.toDouble(_args[2]); ValueConverter.toDouble(_args[3]); return null;
            case "singleTexture": return singleTexture((GL)_args[0], (RenderShaderSet)_args[1]);
            case "getErrorCode": return getErrorCode();
            case "setOverlay": m_overlay = (PageImage)_args[0];
            return null;
            case "isLoaded": return isLoaded();
            case "getName": return this._name;
            case "getType": return _type;
            case "getId": return _pageId;
            // Every page image reports itself active here.
            case "active": return true;
            case "isLoading": return isLoading();
            case "visible": return m_visible;
            case "wouldRender": return wouldRender((Rect2)_args[0]);
            // Calls load directly, which has the same effect as the prefetch method.
            case "prefetch": load((GL)_args[0], (RenderShaderSet)_args[1]);
            return null;
            case "renderOverlay":
               final GL gl = (GL)_args[0];
               final RenderShaderSet prog = (RenderShaderSet)_args[1];
               final Rect2 clip = (Rect2)_args[2];
               final double x  = ValueConverter.toDouble(_args[3]);
               final double y  = ValueConverter.toDouble(_args[4]);
               // Arguments in order are GL, shader set, clip, x, y and flip. The seventh is
               // converted but unused, because the overlay always renders with alpha 1.0.
               final boolean verticalFlip = ValueConverter.toBoolean((Boolean)_args[5]);
               ValueConverter.toDouble(_args[6]);
               final PageImage overlay = m_overlay;
               if (overlay != null) {
                  int overlay_sx = overlay.getSizeX();
                  int overlay_sy = overlay.getSizeY();
                  // The factors map the overlay's size onto this page. A 1000x800 page with a
                  // 500x400 overlay gives 2.0 in each axis, and the offsets are scaled too, so x
                  // 10 becomes 20. An overlay size of zero gives an infinite factor.
                  double factor_x = ((double)_sizeX)/(double)overlay_sx;
                  double factor_y = ((double)_sizeY)/(double)overlay_sy;
                  // Push and pop keep the scale from affecting anything drawn after the overlay.
                  gl.glPushMatrix();
                  gl.glScalef(factor_x, factor_y);
                  overlay.render(gl, prog, clip, x*factor_x, y*factor_y, verticalFlip, 1.0);
                  gl.glPopMatrix();
               }
            return null;
            case "setTemporaryLoadError": this._is_error_worth_retry = true;
            return null;
            // Converts the seven arguments in the same order as renderOverlay and calls the
            // overridable render.
            case "render": return render((GL)_args[0], (RenderShaderSet)_args[1], (Rect2)_args[2], ValueConverter.toDouble(_args[3]), ValueConverter.toDouble(_args[4]), ValueConverter.toBoolean((Boolean)_args[5]), ValueConverter.toDouble(_args[6]));
            case "unload": return unload((GL)_args[0]);
            case "abortLoading": return abortLoading();
         }
      }
      return super.invoke(_name, _args);
   }
   
   @Override
   public void registerProperties(PropertyWriter writer) {
      writer.writeProperty("_is_error_worth_retry");
      writer.writeProperty("m_overlay");
      writer.writeProperty("m_visible");
      writer.writeProperty("_sizeY");
      writer.writeProperty("_sizeX");
      writer.writeProperty("_pageId");
      writer.writeProperty("_type");
      writer.writeProperty("_name");
      super.registerProperties(writer);
   }
   
   /**
    * Default is no error, so isValid is true unless a subclass overrides hasError.
    */
   public boolean hasError() { return false;}
   public boolean isValid() { return !hasError(); }
   public boolean isDiscardable() { return true; }
   /**
    * Upload state follows isLoaded, which is always true in this base class.
    */
   public boolean isUploaded(GL gl) { return isLoaded(); }
   /** Bytes of the image as an RGBA texture. */
   public int getSize() { return _sizeX * _sizeY * 4; }
   public int getErrorCode() { return 0;   }; 
    
    @Override
    public boolean isLoaded() { return true; };
    @Override
    public boolean isLoading() { return false; }; 

    /**
     * The base draws nothing and reports false, which subclasses like PDFTiledPageImage treat as
     * not yet rendered.
     */
    public boolean render(GL gl, RenderShaderSet program, Rect2 clip, double off_x, double off_y, boolean verticalFlip, double alpha) {
      return false;     
    }
    
    @Override
    public void load(GL gl, RenderShaderSet program) {
    }

    /** Starts loading ahead of rendering. */
    public void prefetch(GL gl, RenderShaderSet program) {
      load(gl, program);
    }

    @Override
    public boolean abortLoading() { return true; };

    public void onTap() {
    } 
    
    public TextureImage2 singleTexture(GL gl, RenderShaderSet program) {
      // No single texture backs a plain PageImage.
      return null;
   };
}
