/*
 * Draws a page's overlay buttons as alpha-blended textures on top of the page. Each render first
 * calls checkGenerateData, which rebuilds the button array whenever the page model's map object
 * changes, or clears it when there is no map or the map has no template areas; animation areas
 * become ButtonAnimationArea entries and all others ButtonAreaBase. Button images are fetched
 * lazily from the animation cache or the overlay image cache and kept on the button. isUploaded
 * releases the buttons and drops the models and caches, after which render draws nothing until
 * fields are set again.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

final public class ButtonsPageImage extends PageImage {
	private PageModel pageModel;
	/**
	 * The map the current buttons were built from; checkGenerateData compares it by reference with
	 * the page model's map to decide whether to rebuild.
	 */
	private MapModel mapModel;
    /**
     * One entry per template area, in the map's order; null means there is nothing to draw.
     */
    private ButtonAreaBase[] buttons;

    public ButtonsPageImage(String fileId, PageModel pageModel, OverlayButtonImageCache imageCache, AnimationCache animationCache, int patternSizeX, int patternSizeY)
	{
		super();
		PageImage.initialize(this, fileId, pageModel.pageIndex, patternSizeX, patternSizeY);
        this.pageModel = pageModel;
        this.imageCache = imageCache;
        this.animationCache = animationCache;
        buttons = null;
		Log.debug("ButtonsPageImage", "create ButtonsPageImage " + fileId);
        // Read once from the configuration; render multiplies every button position by it, and
        // setField or setFieldDouble can replace it later.
        density = Application.getConfig().getDensity();
        // Reused for every button: render overwrites both components before each draw instead of
        // allocating a new vector.
        scale = new Vector2(1.0, 1.0);
	}

    @Override
    public String toString()
    {
        return "ButtonsPageImage: ";
    }

	@Override
	public boolean render(GL gl, RenderShaderSet renderState, Rect2 highlight, double globalOffsetX, double globalOffsetY, boolean isMovable, double movableAlpha)
	{
		m_visible = true;
        // Must run before the null check, since it is what creates or clears the button array for
        // the current map.
        checkGenerateData(gl);

        if (buttons == null) {
			return false;
		}

        for(ButtonAreaBase button : buttons) {
            if (!button.isVisible()) {
                continue;
            }
            // A missing image is looked up again on every frame until a cache returns one, so a
            // button appears once its resource is available.
            if(button.image == null) {
                // load on demand
                ImageResourceUrlKey resourceKey = button.resourceKey;
                if (resourceKey == null) {
                    Log.error("ButtonsPageImage", "fatal no resource");
                    // A button without a resource key is skipped and logged again on each render.
                    continue;
                } else {
                    CachedResource result = null;
                    // Animation buttons are served by the animation cache, all other buttons by
                    // the overlay image cache; both lookups pass 0 as the third argument.
                    if (XmlUtil.isInstance(button, ButtonAnimationArea.class)) {
                        // load animation
                        result = animationCache.lookup(gl, resourceKey, 0);
                    } else if(button instanceof ButtonAreaBase ) {
                        result = imageCache.lookup(gl, resourceKey, 0);
                    } else {
                        Log.error("ButtonsPageImage", "unknown resource type");
                    }
                    // A null result leaves the image unset, so the lookup is repeated on the next
                    // render.
                    if (result != null) {
                        button.image = (PageImage)(result);
                    }
                }
            }

            PageImage _buttonImage = button.image;
            if (_buttonImage != null) {
                TextureImage2 buttonImage = _buttonImage.singleTexture(gl, renderState);
                if(!(buttonImage == null || buttonImage.empty())){
                    destSize = button.destSize;
                    // Scale maps the texture onto the button's target size, e.g. destSize 120 x 40
                    // with a 60 x 80 image gives scale 2.0 x 0.5.
                    scale.x = destSize.x / buttonImage.imageWidth;
                    scale.y = destSize.y / buttonImage.imageHeight;
					gl.glEnable(3042); // GL_BLEND
					gl.glDisable(2929); // GL_DEPTH_TEST

					// Premultiplied textures already carry alpha in their color, so the source
					// factor is ONE; otherwise the source color is weighted by its own alpha. Both
					// paths set opaque white so the texture is not tinted.
					if (gl.isTexturePremultipliedAlpha()) {
						gl.glColor4f(1.0, 1.0, 1.0, 1.0);
						gl.glBlendFunc(GL.GL_ONE, GL.GL_ONE_MINUS_SRC_ALPHA);
					} else {
						gl.glColor4f(1.0, 1.0, 1.0, 1.0);
						gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
					}

                    renderState.textureShader.setActive(gl);
                    OpenGLUniformLocation tex = renderState.textureShader.textureUniform;
                    OpenGLUniformLocation t = renderState.textureShader.modelMatrixUniform;
					// The scale is applied inside a push/pop pair, so each button's scale replaces
					// rather than compounds the previous button's.
					gl.glPushMatrix();
					gl.glScalef(scale.x, scale.y);
					OpenGLUniformLocation alpha = renderState.textureShader.shaderAlphaHandle;
					double buttonAlpha = button.getAlpha();
					// Per-button alpha goes to the texture shader's alpha uniform, so fading a
					// button needs no change to the blend setup.
					gl.glUniform1f(alpha, buttonAlpha);
                    gl.checkGLErrorDebugOnly("SinglePageImage.render.blend");
					TemplateArea area = button.templateArea;

					// Position is template position times global offset times density, e.g. posX
					// 10, globalOffsetX 1.5 and density 2 give x 30.
					buttonImage.renderAtPosition(gl, renderState, density * (area.posX * globalOffsetX), density * (area.posY * globalOffsetY));
					gl.glDisable(3042); // GL_BLEND
					gl.checkGLErrorDebugOnly("SinglePageImage.render.end");
					gl.glPopMatrix();
				}
			}
        }

		// Returns false on every path, whether or not any button was drawn.
		return false;
	}

	private void checkGenerateData(GL gl)
	{
		final PageModel pm = pageModel;
		// No page model, no map, or a map with zero template areas all leave no buttons and forget
		// the map, so a map that shows up later triggers a fresh build.
		if (pm == null || !pm.hasMap() || pageModel.map.templateAreaCount() == 0) {
            clearButtons(gl);
			mapModel = null;

		} else if (mapModel != pageModel.map) {
			// build button list from the map's template areas
			mapModel = pageModel.map;
			TemplateArea[] templateAreas = mapModel.getTemplateAreas();
			// Old buttons are reset before the new array replaces them; while the same map object
			// stays set, later frames skip this whole branch.
			clearButtons(gl);

            // Each loop pass writes exactly one slot, so the array is filled completely with no
            // null gaps.
            buttons = new ButtonAreaBase[templateAreas.length];
			int i = 0;

			for (TemplateArea url : templateAreas)
			{
                if (XmlUtil.isInstance(url, AnimationInfo.class)) {
                    AnimationInfo animation = (AnimationInfo)(url);
                    // The link area the map pairs with this animation may carry an annotation map;
                    // when that holds a value under the configured add-to-cart stock key, the
                    // animation URL is replaced by an ADD2CART_CTA tag built from the value after
                    // Hex.replace with a space and an underscore, upper-cased.
                    LinkArea matchingLink = mapModel.getMatchingLinkAreaForTemplateArea(animation);
                    if (matchingLink != null)
                    {
                        if(matchingLink.additionalData != null) {
                            AnnotationMap keySet = (AnnotationMap)(matchingLink.additionalData);
                            String addToStockResult = (String) keySet.get(Application.getConfig().getAdd2CartStockKey());
                            if (addToStockResult != null) {
                                // expand special tag
                                animation.animationUrl = "[ADD2CART_CTA_" + Hex.replace(addToStockResult, " ", "_").toUpperCase() + "]";
                            }
                        }
                    }
                    buttons[i++] = new ButtonAnimationArea(animation);
                } else {
                    buttons[i++] = new ButtonAreaBase(url);
                }
			}
		}
	}

	@Override
	public void goesInvisible()
	{
	    super.goesInvisible();
	}

	@Override
    public boolean wouldRender(Rect2 highlight) {
		// Reports that it would render whatever the highlight rectangle is.
		return true;
	}

	@Override
	public boolean isValid() {
		return false;
	}

	@Override
	public boolean isUploaded(GL gl) {
		// Besides the base class's handling, drops the buttons and every model and cache reference
		// and returns false; render then finds no page model and draws nothing.
		Log.debug("ButtonsPageImage", "unload - got removed from cache");
		super.isUploaded(gl);
		// advanced cleanup
		clearButtons(gl);
		pageModel = null;
		mapModel = null;
        imageCache = null;
        animationCache = null;
		return false;
	}

    private void clearButtons(GL gl)
    {
        // Each button is reset before the array is dropped; with no buttons this does nothing.
        if(buttons != null) {
            for (ButtonAreaBase button : buttons) {
                button.reset();
            }
            buttons = null;
        }
    }

	@Override
	public void onTap()
	{
	}

	@Override
	public void load(GL gl, RenderShaderSet renderState) {
	}

	@Override
	public double setFieldDouble(String field, double value, boolean handleProperties)
	{
		// m_density is handled here so the numeric path sets the field directly; other names go to
		// the base class.
		if (field != null && field.equals("m_density")) {
			density = value;
			return value;
		}
		return super.setFieldDouble(field, value, handleProperties);
	}

	@Override
	public Object setField(String field, Object value, boolean handleProperties)
	{
		// Values are cast without checks, so a value of the wrong type throws ClassCastException;
		// only m_density is converted.
		if (field != null) {
			switch (field) {
				case "m_animation_cache":
					animationCache = (AnimationCache) value;
					return value;
				case "m_buttons":
					buttons = (ButtonAreaBase[]) value;
					return value;
				case "m_page_model":
					pageModel = (PageModel) value;
					return value;
				case "m_image_cache":
					imageCache = (OverlayButtonImageCache) value;
					return value;
				case "m_density":
					density = ValueConverter.asDouble(value);
					return value;
				case "m_dstSize":
					destSize = (Vector2) value;
					return value;
				case "m_scale":
					scale = (Vector2) value;
					return value;
				case "m_map_model":
					mapModel = (MapModel) value;
					return value;
				default:
					break;
			}
		}
		return super.setField(field, value, handleProperties);
	}

	@Override
	public Object getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (field != null) {
			switch (field) {
				// Method names return a MethodClosure bound to this object, field names return the
				// current value, and anything else falls through to the base class.
				case "toString":
					return new MethodClosure(this, "toString");
				case "m_animation_cache":
					return animationCache;
				case "prefetch":
					return new MethodClosure(this, "prefetch");
				case "m_buttons":
					return buttons;
				case "checkGenerateData":
					return new MethodClosure(this, "checkGenerateData");
				case "render":
					return new MethodClosure(this, "render");
				case "unload":
					return new MethodClosure(this, "unload");
				case "goesInvisible":
					return new MethodClosure(this, "goesInvisible");
				case "m_page_model":
					return pageModel;
				case "wouldRender":
					return new MethodClosure(this, "wouldRender");
				case "m_image_cache":
					return imageCache;
				case "onTap":
					return new MethodClosure(this, "onTap");
				case "m_density":
					return density;
				case "clearButtons":
					return new MethodClosure(this, "clearButtons");
				case "m_dstSize":
					return destSize;
				case "m_scale":
					return scale;
				case "m_map_model":
					return mapModel;
				case "abortLoading":
					return new MethodClosure(this, "abortLoading");
				default:
					break;
			}
		}
		return super.getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double getFieldDouble(String field, boolean throwErrors, boolean handleProperties)
	{
		if (field != null && field.equals("m_density")) {
			return density;
		}
		return super.getFieldDouble(field, throwErrors, handleProperties);
	}

	@Override
	public Object invokeField(String field, Object[] args)
	{
		// Unlike the other accessors the name is not null-checked, so a null name makes the string
		// switch throw NullPointerException.
		switch (field) {
			case "goesInvisible":
			case "onTap":
			case "prefetch":
			case "abortLoading":
			case "unload":
			case "wouldRender":
			case "render":
			case "toString":
				// These names are dispatched generically through ValueConverter.callField with the
				// given arguments.
				return ValueConverter.callField(this, field, args);
			case "checkGenerateData":
				// The first argument must be the GL object; the result is null.
				checkGenerateData((GL) args[0]);
				return null;
			case "clearButtons":
				clearButtons((GL) args[0]);
				return null;
			default:
				break;
		}
		return super.invokeField(field, args);
	}

	@Override
	public void getFieldNames(FieldList fields)
	{
		// Own names are pushed before the base class adds its names.
		fields.push("m_scale");
		fields.push("m_dstSize");
		fields.push("m_buttons");
		fields.push("m_density");
		fields.push("m_animation_cache");
		fields.push("m_image_cache");
		fields.push("m_map_model");
		fields.push("m_page_model");
		super.getFieldNames(fields);
	}

    private Vector2 scale;

    private Vector2 destSize;
    private double density;

    private OverlayButtonImageCache imageCache;
    private AnimationCache animationCache;
}
