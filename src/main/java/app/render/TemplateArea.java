/*
 * Builds clickable template areas for a catalog page from XML nodes and exposes their fields to a
 * scripting runtime by property name. create checks a node's size and visibility window and picks
 * a subclass factory by the name attribute. For any other name it builds a plain TemplateArea
 * holding a TemplateButton, then applies x, y and the inline image url and rebuilds the rectangle.
 * updateRect derives the hit rectangle from position and size, padded by touchSizeFactor times
 * lineWidth. The property and invoke switches read and write the same fields, but writes through
 * them do not rebuild the rectangle, so initRect must be invoked afterwards.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Log;

public class TemplateArea extends MapArea {
    /**
     * Template kind taken from the node's name attribute; isValid requires it to be non-null and
     * non-empty.
     */
    public String /* String */ name;
    public int /* int */ posX;
    public int /* int */ posY;
    /**
     * Multiplier for the touch padding that updateRect adds around rect; initialize sets it to 2,
     * and the runtime can change it through _INCREASE_TOUCH_SIZE_FACTOR.
     */
    private int /* int */ touchSizeFactor;
    /**
     * Null when the node lacks complete button attributes, because TemplateButton.create then
     * returns null; getImageUrl handles that case.
     */
    private TemplateButton button;
    /**
     * Set for inline_image nodes that carry a url, or through the runtime; it takes precedence
     * over the button url in getImageUrl.
     */
    private String inlineImageUrl;
    public int /* int */ width;
    public int /* int */ height;
    /**
     * Visibility flag served to the runtime as _visible and through isVisible.
     */
    public boolean /* boolean */ visible2;

    /**
     * Shared initializer for subclasses and the private constructor. touchSizeFactor must be set
     * before the final updateRect, which pads the rectangle with it. posX and posY start at 0, so
     * the first rect sits at the origin until create applies x and y.
     */
    protected static void initialize(TemplateArea instance, String /* String */ name, TemplateButton button, int /* int */ width, int /* int */ height) {
        instance.touchSizeFactor = 2;
        MapArea.initDefaults(instance);
        instance.name = name;
        instance.button = button;
        instance.width = width;
        instance.height = height;
        instance.posX = 0;
        instance.posY = 0;
        instance.valid = true;
        instance.visible2 = true;
        instance.updateRect();
    }

    private TemplateArea(String /* String */ name, TemplateButton button, int /* int */ width, int /* int */ height) {
        super((byte) 0);
        TemplateArea.initialize(this, name, button, width, height);
    }

    /**
     * Leaves every field at its Java default (touchSizeFactor 0, name null) until initialize is
     * called, so isValid is false for such an instance.
     */
    public TemplateArea() {
        super((byte) 0);
    }

    public static TemplateArea create(CatalogModel catalogModel, XmlNode xmlNode) {
        // Only a case-insensitive "gif" add-to-cart CTA type lets an inline image whose url is
        // [ADD2CART_CTA] become an animation below.
        boolean /* boolean */ isAddToCartOfTypeGif = false;
        if (catalogModel != null) {
            String /* String */ currentAddToCartCTA = catalogModel.getCTATypeAdd2Cart();
            if (currentAddToCartCTA != null) {
                isAddToCartOfTypeGif = RuntimeUtil.equal("gif", currentAddToCartCTA.toLowerCase());
            }
        }
        TemplateArea templateArea = null;
        // Both checks must pass; otherwise the method returns null without building anything.
        if (TemplateArea.isValidSize(xmlNode) && TemplateArea.isWithinVisibleWindow(xmlNode)) {
            Log.debug("TemplateArea", "template valid and visible");
            // Branches are tried in order, so an inline_image whose url ends in gif is parsed as
            // an animation before the add-to-cart test is reached.
            if (RuntimeUtil.equal(XmlAttrValue.get(xmlNode, "name"), "popup_video")) {
                templateArea = VideoItem.fromXmlNode(xmlNode);
            } else if (RuntimeUtil.equal(XmlAttrValue.get(xmlNode, "name"), "popup_image_gallery")) {
                templateArea = ImageGalleryArea.fromXml(xmlNode);
            } else if (RuntimeUtil.equal(XmlAttrValue.get(xmlNode, "name"), "youtube_video")) {
                templateArea = SimpleVideoItem.fromXmlNode(xmlNode);
            } else if (RuntimeUtil.equal(XmlAttrValue.get(xmlNode, "name"), "inline_animation")) {
                templateArea = AnimationInfo.parse(xmlNode);
            } else if (RuntimeUtil.equal(XmlAttrValue.get(xmlNode, "name"), "inline_image") &&
                    XmlAttrCheck.has(xmlNode, "url") &&
                    GlyphPageCache.endsWith(XmlAttrValue.get(xmlNode, "url"), "gif")) {
                templateArea = AnimationInfo.parse(xmlNode);
            } else if (isAddToCartOfTypeGif &&
                    RuntimeUtil.equal(XmlAttrValue.get(xmlNode, "name"), "inline_image") &&
                    XmlAttrCheck.has(xmlNode, "url") &&
                    RuntimeUtil.equal(XmlAttrValue.get(xmlNode, "url"), "[ADD2CART_CTA]")) {
                templateArea = AnimationInfo.parse(xmlNode);
            } else {
                // Fallback for every other name, including an inline_image with a non-gif url; the
                // area is still created when TemplateButton.create returns null.
                templateArea = new TemplateArea(
                        RuntimeUtil.toStr(XmlAttrValue.get(xmlNode, "name")),
                        TemplateButton.create(xmlNode),
                        RuntimeUtil.toInt(XmlUtil.parseInt(XmlAttrValue.get(xmlNode, "width"))),
                        RuntimeUtil.toInt(XmlUtil.parseInt(XmlAttrValue.get(xmlNode, "height")))
                );
            }
            // Subclass factories may return null; position and url are then skipped and a warning
            // names the template.
            if (templateArea != null) {
                // x and y are optional; an absent one keeps whatever value the construction path
                // set, which is 0 for the fallback.
                if (XmlAttrCheck.has(xmlNode,"x")) {
                    templateArea.setPosX(RuntimeUtil.toInt(XmlUtil.parseInt(XmlAttrValue.get(xmlNode, "x"))));
                }
                if (XmlAttrCheck.has(xmlNode,"y")) {
                    templateArea.setPosY(RuntimeUtil.toInt(XmlUtil.parseInt(XmlAttrValue.get(xmlNode, "y"))));
                }
                // The url is stored for every inline_image, including the gif and add-to-cart
                // cases that were parsed as animations.
                if (RuntimeUtil.equal(XmlAttrValue.get(xmlNode, "name"), "inline_image")) {
                    if (XmlAttrCheck.has(xmlNode, "url")) {
                        templateArea.inlineImageUrl = XmlAttrValue.get(xmlNode, "url");
                    } else {
                        Log.error("TemplateArea", "fatalog error: inline_image without url");
                    }
                }
                // Rebuilt here because the constructor computed rect before x and y were applied.
                templateArea.updateRect();
            } else {
                Log.warn("TemplateArea", "error parsing template " + XmlAttrValue.get(xmlNode, "name"));
            }
        } else {
            // Nodes named header are rejected silently; every other rejected node logs a warning.
            if (!(XmlAttrCheck.has(xmlNode, "name") && RuntimeUtil.equal(XmlAttrValue.get(xmlNode, "name"), "header"))) {
                Log.warn("TemplateArea", "template invalid/invisible");
            }
        }
        return templateArea;
    }
    /**
     * True only when the node has a name and a width and a height that parse to ints above 0; for
     * example, width "0" or a missing height rejects it.
     */
    public static boolean /* boolean */ isValidSize(XmlNode /* XmlNode */ node) {
            if (node != null &&
                    XmlAttrCheck.has(node, "name") &&
                    XmlAttrCheck.has(node, "width") &&
                    RuntimeUtil.toInt(XmlUtil.parseInt(XmlAttrValue.get(node, "width"))) > 0 &&
                    XmlAttrCheck.has(node, "height") &&
                    RuntimeUtil.toInt(XmlUtil.parseInt(XmlAttrValue.get(node, "height"))) > 0) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Compares the current time in milliseconds with the optional visibleFrom and visibleTo
         * attributes; a parsed value of 0 or less disables that bound. With now at 1000,
         * visibleFrom at 2000 hides the node, and so does visibleTo at 500. A null node, or any
         * exception while parsing, counts as visible.
         */
        public static boolean /* boolean */ isWithinVisibleWindow(XmlNode /* XmlNode */ node) {
            if(node == null) return true;
            try {
                double /* Number */ now = DateTime.getInstance().calendar.getTimeInMillis();
                if (XmlAttrCheck.has(node,"visibleFrom")) {
                    double /* Number */ visibleFrom = GlyphPageCache.parseVisibleTo(XmlAttrValue.get(node,"visibleFrom"));
                    if (visibleFrom > 0 && now < visibleFrom) {
                        Log.debug("TemplateAreaButton", "Not yet visible");
                        return false;
                    }
                }
                if (XmlAttrCheck.has(node,"visibleTo")) {
                    double /* Number */ visibleTo = GlyphPageCache.parseVisibleTo(XmlAttrValue.get(node,"visibleTo"));
                    if (visibleTo > 0 && now > visibleTo) {
                        Log.debug("TemplateAreaButton", "Not visible any more");
                        return false;
                    }
                }

            } catch (Throwable t) {
                Log.warn("TemplateAreaButton", "unable to parse visible");
            }
            return true;
        }


        @Override
    public boolean /* boolean */ isValid() {
        if (this.name != null && this.name.length() > 0
                && this.width > 0 && this.height > 0) {
            return true;
        }
        return false;
    }

    /**
     * Builds rect from position and size and passes that unpadded rect to initAreaForRect, then
     * pads the stored rect. With touchSizeFactor 2 and lineWidth 1, the rect is moved by -2 and
     * grown by 4 on each axis.
     */
    private void updateRect() {
        this.rect = new Rect2(
                new Vector2(this.posX, this.posY),
                new Vector2(this.width, this.height));

        // Must run before the padding lines so the area is set up from the exact template bounds.
        initAreaForRect(this.rect);
        //click area increase
        this.rect = this.rect.move(-this.touchSizeFactor * this.lineWidth, -this.touchSizeFactor * this.lineWidth);
        this.rect = this.rect.grow(this.touchSizeFactor * 2 * this.lineWidth, this.touchSizeFactor * 2 * this.lineWidth);
    }

    /**
     * Returns the new value so invoke can hand it back for setX; it does not rebuild rect.
     */
    private int /* int */ setPosX(int /* int */ posX) {
        this.posX = posX;
        return posX;
    }

    private int /* int */ setPosY(int /* int */ posY) {
        this.posY = posY;
        return posY;
    }

    @Override
    public final boolean /* boolean */ isMap() {
        return false;
    }

    /**
     * An inline image url wins over the button url; with neither, or with no button, this returns
     * null.
     */
    public final String /* String */ getImageUrl() {
        return this.inlineImageUrl != null ? this.inlineImageUrl : this.button != null ? this.button.buttonUrl : null;
    }

    @Override
    public void shutdown() {
        // The base shutdown runs first, then the button is dropped, after which getImageUrl can
        // only return inlineImageUrl or null.
        super.shutdown();
        this.button = null;
    }

    @Override
    public double /* double */ setDoubleProperty(String key, double /* double */ value, boolean noTaint) {
        if (key != null) {
            switch (key) {
                case "_width":
                    this.width = (int) value;
                    return value;
                case "_height":
                    this.height = (int) value;
                    return value;
                case "_INCREASE_TOUCH_SIZE_FACTOR":
                    this.touchSizeFactor = (int) value;
                    return value;
                case "_x":
                    this.posX = (int) value;
                    return value;
                case "_y":
                    this.posY = (int) value;
                    return value;
            }
        }
        return super.setDoubleProperty(key, value, noTaint);
    }

    @Override
    public Object /* Object */ setProperty(String key, Object /* Object */ value, boolean noTaint) {
        if (key != null) {
            switch (key) {
                case "_width":
                    this.width = RuntimeUtil.toInt(value);
                    return value;
                case "_height":
                    this.height = RuntimeUtil.toInt(value);
                    return value;
                case "_INCREASE_TOUCH_SIZE_FACTOR":
                    this.touchSizeFactor = RuntimeUtil.toInt(value);
                    return value;
                case "_x":
                    this.posX = RuntimeUtil.toInt(value);
                    return value;
                case "_y":
                    this.posY = RuntimeUtil.toInt(value);
                    return value;
                case "_name":
                    this.name = RuntimeUtil.toStr(value);
                    return value;
                case "_inlineImageUrl":
                    this.inlineImageUrl = RuntimeUtil.toStr(value);
                    return value;
                case "_visible":
                    this.visible2 = RuntimeUtil.toBool((Boolean) value);
                    return value;
                case "_button":
                    this.button = (TemplateButton) value;
                    return value;
            }
        }
        return super.setProperty(key, value, noTaint);
    }

    @Override
    public Object /* Object */ getProperty(final String propName, boolean allowFunctionCallback, boolean handleVoid, boolean firstAccess) {
        if (propName != null) {
            switch (propName) {
                case "_width":
                    return this.width;
                case "_height":
                    return this.height;
                case "_INCREASE_TOUCH_SIZE_FACTOR":
                    return this.touchSizeFactor;
                case "_x":
                    return this.posX;
                case "_y":
                    return this.posY;
                case "_name":
                    return this.name;
                case "_inlineImageUrl":
                    return this.inlineImageUrl;
                case "_visible":
                    return this.visible2;
                case "_button":
                    return this.button;
                case "isMap":
                    return new MethodRef(this, "isMap");
                case "isValid":
                    return new MethodRef(this, "isValid");
                case "getName":
                    return new MethodRef(this, "getName");
                case "isVisible":
                    return new MethodRef(this, "isVisible");
                case "getX":
                    return new MethodRef(this, "getX");
                case "getY":
                    return new MethodRef(this, "getY");
                case "setX":
                    return new MethodRef(this, "setX");
                case "setY":
                    return new MethodRef(this, "setY");
                case "getWidth":
                    return new MethodRef(this, "getWidth");
                case "getHeight":
                    return new MethodRef(this, "getHeight");
                case "getImageResourceUrl":
                    return new MethodRef(this, "getImageResourceUrl");
                case "initRect":
                    return new MethodRef(this, "initRect");
                case "shutdown":
                    return new MethodRef(this, "shutdown");
                case "setInlineImageUrl":
                    return new MethodRef(this, "setInlineImageUrl");
            }
        }
        return super.getProperty(propName, allowFunctionCallback, handleVoid, firstAccess);
    }

    @Override
    public double /* double */ getDoubleProperty(String propName, boolean allowFunctionCallback2, boolean handleVoid2) {
        if (propName != null) {
            switch (propName) {
                case "_width":
                    return this.width;
                case "_height":
                    return this.height;
                case "_INCREASE_TOUCH_SIZE_FACTOR":
                    return this.touchSizeFactor;
                case "_x":
                    return this.posX;
                case "_y":
                    return this.posY;
            }
        }
        return super.getDoubleProperty(propName, allowFunctionCallback2, handleVoid2);
    }

    @Override
    public Object /* Object */ invoke(String name, Object /* any */ parameters[]) {
        switch (name) {
            case "isMap":
                // dispatched by name through the runtime
                return RuntimeUtil.callField(this, name, parameters);
            case "isValid":
                return RuntimeUtil.callField(this, name, parameters);
            case "getName":
                return this.name;
            case "isVisible":
                return this.visible2;
            case "getX":
                return this.posX;
            case "getY":
                return this.posY;
            case "setX":
                return this.setPosX(RuntimeUtil.toInt(parameters[0]));
            case "setY":
                return this.setPosY(RuntimeUtil.toInt(parameters[0]));
            case "getWidth":
                return this.width;
            case "getHeight":
                return this.height;
            case "getImageResourceUrl":
                return this.getImageUrl();
            case "initRect":
                this.updateRect();
                return null;
            case "shutdown":
                return RuntimeUtil.callField(this, name, parameters);
            case "setInlineImageUrl":
                this.inlineImageUrl = RuntimeUtil.toStr(parameters[0]);
                return null;
        }
        return super.invoke(name, parameters);
    }

    @Override
    public void registerProperties(PropertyWriter propertyWriter) {
        propertyWriter.push("_visible");
        propertyWriter.push("_y");
        propertyWriter.push("_x");
        propertyWriter.push("_height");
        propertyWriter.push("_width");
        propertyWriter.push("_name");
        propertyWriter.push("_inlineImageUrl");
        propertyWriter.push("_button");
        propertyWriter.push("_INCREASE_TOUCH_SIZE_FACTOR");
        super.registerProperties(propertyWriter);
    }
}
