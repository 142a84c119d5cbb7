/*
 * Builds a template area carrying a video id and URL from an XML node, plus an integer video width
 * and height that only the property hooks set. fromXmlNode requires a valid size and both the id
 * and video_url attributes, and isValid requires both strings to be non-empty. invoke,
 * getProperty, setProperty and the double-property pair answer their own names before deferring to
 * the superclass.
 */
package app.render;

public class VideoItem extends TemplateArea {

    public String videoUrl;

    public String id;

    /**
     * Neither dimension is set by the constructor, so both start at 0 until _video_width or
     * _video_height is written.
     */
    private int videoWidth;

    private int videoHeight;

    /**
     * Private, so fromXmlNode is the way to create one; TemplateArea.initialize applies the shared
     * name, template and size before id and URL are stored.
     */
    private VideoItem(String name, TemplateButton template, int w, int h, String videoId, String videoUrl) {
        super();
        Constants tmpEmpty = Constants.EMPTY;
        TemplateArea.initialize(this, name, template, w, h);

        this.id = videoId;
        this.videoUrl = videoUrl;
    }

    /**
     * Returns null when the size check fails or either id or video_url is missing. Only the
     * presence of each attribute is checked here, so empty values pass this point and are rejected
     * later by isValid.
     */
    public static VideoItem fromXmlNode(XmlNode e) {
        return TemplateArea.isValidSize(e) && XmlAttributeCheck.has(e, "id") && XmlAttributeCheck.has(e, "video_url") ?
                new VideoItem(
                        ValueConverter.asString(XmlAttributes.get(e, "name")),
                        TemplateButton.create(e),
                        ValueConverter.asInt(ClassUtil.parseInt(XmlAttributes.get(e, "width"))),
                        ValueConverter.asInt(ClassUtil.parseInt(XmlAttributes.get(e, "height"))),
                        ValueConverter.asString(XmlAttributes.get(e, "id")),
                        ValueConverter.asString(XmlAttributes.get(e, "video_url"))
                ) : null;
    }

    @Override
    public final boolean isValid() {
        // Both id and videoUrl must be non-null and non-empty; the video width and height play no
        // part in validity.
        return super.isValid() && (id != null && id.length() > 0) && (videoUrl != null && videoUrl.length() > 0);
    }

    /**
     * The cast to int truncates toward zero, so writing 640.9 stores 640 while this call still
     * returns 640.9.
     */
    @Override
    public final double setDoubleProperty(String name, double val, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_video_height":
                    this.videoHeight = (int) val;
                    return val;
                case "_video_width":
                    this.videoWidth = (int) val;
                    return val;
                default:
                    break;
            }
        }
        return super.setDoubleProperty(name, val, handleProperties);
    }

    /**
     * Returns the stored ints widened to double, so a value written through setDoubleProperty
     * comes back without its fraction.
     */
    @Override
    public final double getDoubleProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_video_height":
                    return this.videoHeight;
                case "_video_width":
                    return this.videoWidth;
                default:
                    break;
            }
        }
        return super.getDoubleProperty(name, throwErrors, handleProperties);
    }

    /**
     * getId and getVideoUrl return the fields directly; the size fields have no method names here,
     * so those names go to the superclass.
     */
    @Override
    public final Object invoke(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "isValid":
                    return ValueConverter.callField(this, name, args);
                case "getId":
                    return this.id;
                case "getVideoUrl":
                    return this.videoUrl;
                default:
                    break;
            }
        }
        return super.invoke(name, args);
    }

    /**
     * Registers four names, two of which are the size properties that have no getter method.
     */
    @Override
    public final void registerProperties(PropertyRegistry registry) {
        registry.push("_video_height");
        registry.push("_video_width");
        registry.push("_video_url");
        registry.push("_id");
        super.registerProperties(registry);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "isValid":
                    return new BoundMethod(this, "isValid");
                case "getId":
                    return new BoundMethod(this, "getId");
                case "getVideoUrl":
                    return new BoundMethod(this, "getVideoUrl");
                case "_video_height":
                    return this.videoHeight;
                case "_video_width":
                    return this.videoWidth;
                case "_video_url":
                    return this.videoUrl;
                case "_id":
                    return this.id;
                default:
                    break;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    /**
     * The size fields can be written here through ValueConverter.asInt or through
     * setDoubleProperty with truncation; both paths store into the same fields.
     */
    @Override
    public final Object setProperty(String name, Object val, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_video_height":
                    this.videoHeight = ValueConverter.asInt(val);
                    return val;
                case "_video_url":
                    this.videoUrl = ValueConverter.asString(val);
                    return val;
                case "_id":
                    this.id = ValueConverter.asString(val);
                    return val;
                case "_video_width":
                    this.videoWidth = ValueConverter.asInt(val);
                    return val;
                default:
                    break;
            }
        }
        return super.setProperty(name, val, handleProperties);
    }
}
