/*
 * Builds a clickable link area from an XML node and exposes its extra fields to a name-based
 * scripting layer. fromXml reads coordinates, id and optional url, json_url, data_url and tooltip
 * child values onto a fresh instance. isValid then requires a shape, an id, and either a url or
 * both a JSON and a data URL. setProperty, getProperty and invoke match their three extra fields
 * and their method names first, and pass every other name to LinkArea.
 */
package app.render;

public class ArticleLinkAnnotation extends LinkArea {
    public String jsonUrl;
    public String dataUrl;
    private String tooltip;

    public ArticleLinkAnnotation() {
        // The base constructor takes a zero byte, and reset(this) initialises the base state. The
        // click and highlight behaviours are set after the reset, and both use the same name.
        super((byte) 0);
        LinkArea.reset(this);
        this.setClickBehaviour("articlelink");
        this.setHighlightBehaviour("articlelink");
    }

    public static ArticleLinkAnnotation fromXml(XmlNode xml_data) {
        ArticleLinkAnnotation annotation = new ArticleLinkAnnotation();

        // The shape type defaults to rect when the node has no type attribute. It is only used
        // when coords is present, because setCoords is the only thing here that reads it.
        String coords_type = XmlAttributeCheck.exists(xml_data, "type") ? XmlAttributes.get(xml_data, "type") : "rect";
        if (XmlAttributeCheck.exists(xml_data, "coords")) {
            String coords = XmlAttributes.get(xml_data, "coords");
            annotation.setCoords(coords, coords_type);
        }
        // Without an id attribute, areaId stays null, and isValid then rejects the annotation.
        if (XmlAttributeCheck.exists(xml_data, "id")) {
            annotation.areaId = XmlAttributes.get(xml_data, "id");
        }
        // Each optional child is read only when the child exists and also carries a value
        // attribute. A child without value leaves its field null, the same as a missing child.
        if (XmlUtil.hasChild(xml_data, "url") && XmlAttributeCheck.exists(XmlChild.get(xml_data, "url"), "value")) {
            annotation.url = XmlAttributes.get(XmlChild.get(xml_data, "url"), "value");
        }
        if (XmlUtil.hasChild(xml_data, "json_url") && XmlAttributeCheck.exists(XmlChild.get(xml_data, "json_url"), "value")) {
            annotation.jsonUrl = XmlAttributes.get(XmlChild.get(xml_data, "json_url"), "value");
        }
        if (XmlUtil.hasChild(xml_data, "data_url") && XmlAttributeCheck.exists(XmlChild.get(xml_data, "data_url"), "value")) {
            annotation.dataUrl = XmlAttributes.get(XmlChild.get(xml_data, "data_url"), "value");
        }
        if (XmlUtil.hasChild(xml_data, "tooltip") && XmlAttributeCheck.exists(XmlChild.get(xml_data, "tooltip"), "value")) {
            annotation.tooltip = XmlAttributes.get(XmlChild.get(xml_data, "tooltip"), "value");
        }

        return annotation;
    }

    @Override
    public final boolean isValid() {
        // A shape counts as present when rect is set or the polygon flag is true. For example, an
        // area whose coords attribute was never given usually has neither, so it is rejected here.
        if ((this.rect == null && !this.polygon) || this.areaId == null) {
            return false;
        }

        // A url alone is enough. Without a url, both of the other URLs are needed. For example,
        // url null with jsonUrl set and dataUrl null gives false, while url null with both set
        // gives true.
        if (this.url == null && (this.jsonUrl == null || this.dataUrl == null)) {
            return false;
        }

        return true;
    }


    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        // A null name skips the switch and goes straight to the base class.
        if (name != null) {
            switch (name) {
                case "_tooltip":
                    // The field stores the asString conversion, but the caller gets back the
                    // original value object.
                    tooltip = ValueConverter.asString(value);
                    return value;
                case "_jsonUrl":
                    jsonUrl = ValueConverter.asString(value);
                    return value;
                case "_dataUrl":
                    dataUrl = ValueConverter.asString(value);
                    return value;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }


    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                // Method names return a MethodRef bound to this instance, which invoke later
                // dispatches by the same name. The underscore names return the field values
                // directly.
                case "isValid":
                    return new MethodRef(this, name);
                case "getTooltip":
                    return new MethodRef(this, name);
                case "setDataUrl":
                    return new MethodRef(this, name);
                case "getDataUrl":
                    return new MethodRef(this, name);
                case "setJsonUrl":
                    return new MethodRef(this, name);
                case "getJsonUrl":
                    return new MethodRef(this, name);
                case "setTooltip":
                    return new MethodRef(this, name);
                case "getId":
                    return new MethodRef(this, name);
                case "_tooltip":
                    return this.tooltip;
                case "_jsonUrl":
                    return this.jsonUrl;
                case "_dataUrl":
                    return this.dataUrl;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }


    @Override
    public final Object invoke(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "isValid":
                    // Setters read only args[0] and return null. getId returns the areaId taken
                    // from the XML id attribute.
                    return ValueConverter.callField(this, name, args);
                case "getTooltip":
                    return this.tooltip;
                case "setDataUrl":
                    this.dataUrl = ValueConverter.asString(args[0]);
                    return null;
                case "getDataUrl":
                    return this.dataUrl;
                case "setJsonUrl":
                    this.jsonUrl = ValueConverter.asString(args[0]);
                    return null;
                case "getJsonUrl":
                    return this.jsonUrl;
                case "setTooltip":
                    this.tooltip = ValueConverter.asString(args[0]);
                    return null;
                case "getId":
                    return this.areaId;
            }
        }
        return super.invoke(name, args);
    }


    @Override
    public final void registerProperties(PropertyWriter names) {
        // These are the underscore keys handled above. They are added before the base class adds
        // its own.
        names.add("_tooltip");
        names.add("_dataUrl");
        names.add("_jsonUrl");
        super.registerProperties(names);
    }
}
