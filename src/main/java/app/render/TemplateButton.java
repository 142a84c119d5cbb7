/*
 * Holds the optional button of a template area: its id, image url, size and position, read from an
 * XML node and exposed to the scripting runtime by property name. create builds one only when
 * isValidButton accepts the node, then copies width and height. posX and posY start at 0 and
 * change only through runtime writes or setX and setY. The property, invoke and registerProperties
 * overrides mirror the same fields by name, and unknown names fall through to PropertyHolder.
 */
package app.render;

public final class TemplateButton extends PropertyHolder {
    /**
     * Served as _button_id and set from the button_id attribute through RuntimeUtil.toStr.
     */
    private String /* String */ buttonId;
    /**
     * Public because TemplateArea.getImageUrl reads it directly as the fallback image url.
     */
    public String /* String */ buttonUrl;
    private int /* int */ width;
    private int /* int */ height;
    private int /* int */ posX;
    private int /* int */ posY;

    /**
     * Private, so instances come from create; size and position start at 0 and create fills in the
     * size afterwards.
     */
    private TemplateButton(String /* String */ buttonId, String /* String */ buttonUrl) {
        super();
        this.buttonId = buttonId;
        this.buttonUrl = buttonUrl;
        this.width = 0;
        this.height = 0;
        this.posX = 0;
        this.posY = 0;
    }

    /**
     * Returns null when any required attribute is missing or a size is not positive; TemplateArea
     * still builds its area in that case, only without a button.
     */
    public static TemplateButton create(XmlNode /* XmlNode */ node) {
        if (TemplateButton.isValidButton(node)) {
            TemplateButton templateButton = new TemplateButton(
                    RuntimeUtil.toStr(XmlAttrValue.get(node, "button_id")),
                    RuntimeUtil.toStr(XmlAttrValue.get(node, "button_url"))
            );
            // Width and height are parsed again here after isValidButton has confirmed both are
            // above 0.
            templateButton.setWidth(RuntimeUtil.toInt(XmlUtil.parseInt(XmlAttrValue.get(node, "width"))));
            templateButton.setHeight(RuntimeUtil.toInt(XmlUtil.parseInt(XmlAttrValue.get(node, "height"))));
            return templateButton;
        }
        return null;
    }

    /**
     * Requires button_id and button_url to be present and width and height to parse to ints above
     * 0; for example, height "0" rejects the node.
     */
    private static boolean /* boolean */ isValidButton(XmlNode /* XmlNode */ node) {
        if (node != null &&
                XmlAttrCheck.has(node, "button_id") &&
                XmlAttrCheck.has(node, "button_url") &&
                XmlAttrCheck.has(node, "width") &&
                RuntimeUtil.toInt(XmlUtil.parseInt(XmlAttrValue.get(node, "width"))) > 0 &&
                XmlAttrCheck.has(node, "height") &&
                RuntimeUtil.toInt(XmlUtil.parseInt(XmlAttrValue.get(node, "height"))) > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the value so invoke can pass it back to the runtime for setWidth.
     */
    private int /* int */ setWidth(int /* int */ width) {
        this.width = width;
        return width;
    }

    private int /* int */ setHeight(int /* int */ height) {
        this.height = height;
        return height;
    }

    @Override
    public final double /* double */ setDoubleProperty(String key, double /* double */ value, boolean noTaint) {
        if (key != null) {
            switch (key) {
                case "_width":
                    this.width = (int) value;
                    return value;
                case "_height":
                    this.height = (int) value;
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
    public final Object /* Object */ setProperty(String key, Object /* Object */ value, boolean noTaint) {
        if (key != null) {
            switch (key) {
                case "_width":
                    this.width = RuntimeUtil.toInt(value);
                    return value;
                case "_height":
                    this.height = RuntimeUtil.toInt(value);
                    return value;
                case "_x":
                    this.posX = RuntimeUtil.toInt(value);
                    return value;
                case "_y":
                    this.posY = RuntimeUtil.toInt(value);
                    return value;
                case "_button_id":
                    this.buttonId = RuntimeUtil.toStr(value);
                    return value;
                case "_button_url":
                    this.buttonUrl = RuntimeUtil.toStr(value);
                    return value;
            }
        }
        return super.setProperty(key, value, noTaint);
    }

    @Override
    public final Object /* Object */ getProperty(final String propName, boolean allowFunctionCallback, boolean handleVoid, boolean firstAccess) {
        if (propName != null) {
            switch (propName) {
                case "_width":
                    return this.width;
                case "_height":
                    return this.height;
                case "_x":
                    return this.posX;
                case "_y":
                    return this.posY;
                case "_button_id":
                    return this.buttonId;
                case "_button_url":
                    return this.buttonUrl;
                case "getWidth":
                    return new MethodRef(this, "getWidth");
                case "getHeight":
                    return new MethodRef(this, "getHeight");
                case "getX":
                    return new MethodRef(this, "getX");
                case "getY":
                    return new MethodRef(this, "getY");
                case "setX":
                    return new MethodRef(this, "setX");
                case "setY":
                    return new MethodRef(this, "setY");
                case "getButtonUrl":
                    return new MethodRef(this, "getButtonUrl");
                case "getButtonId":
                    return new MethodRef(this, "getButtonId");
                case "setWidth":
                    return new MethodRef(this, "setWidth");
                case "setHeight":
                    return new MethodRef(this, "setHeight");
            }
        }
        return super.getProperty(propName, allowFunctionCallback, handleVoid, firstAccess);
    }

    @Override
    public final double /* double */ getDoubleProperty(String propName, boolean allowFunctionCallback2, boolean handleVoid2) {
        if (propName != null) {
            switch (propName) {
                case "_width":
                    return this.width;
                case "_height":
                    return this.height;
                case "_x":
                    return this.posX;
                case "_y":
                    return this.posY;
            }
        }
        return super.getDoubleProperty(propName, allowFunctionCallback2, handleVoid2);
    }

    @Override
    public final Object /* Object */ invoke(String name, Object /* any */ parameters[]) {
        if (name != null) {
            switch (name) {
                case "getWidth":
                    return this.width;
                case "getHeight":
                    return this.height;
                case "getX":
                    return this.posX;
                case "getY":
                    return this.posY;
                case "getButtonUrl":
                    return this.buttonUrl;
                case "getButtonId":
                    return this.buttonId;
                case "setWidth":
                    return this.setWidth(RuntimeUtil.toInt(parameters[0]));
                case "setHeight":
                    return this.setHeight(RuntimeUtil.toInt(parameters[0]));
                case "setX":
                    return this.posX = RuntimeUtil.toInt(parameters[0]);
                case "setY":
                    return this.posY = RuntimeUtil.toInt(parameters[0]);
            }
        }
        return super.invoke(name, parameters);
    }

    @Override
    public final void registerProperties(PropertyWriter propertyWriter) {
        propertyWriter.push("_y");
        propertyWriter.push("_x");
        propertyWriter.push("_height");
        propertyWriter.push("_width");
        propertyWriter.push("_button_url");
        propertyWriter.push("_button_id");
        super.registerProperties(propertyWriter);
    }
}
