/*
 * Builds a template area that carries a video URL from an XML node and exposes that URL to
 * name-based lookups. fromXmlNode checks the size and the video_url attribute before calling the
 * private constructor. isValid adds a non-empty URL rule to the base check. invoke, getProperty
 * and setProperty answer the names they know and pass every other name to the superclass.
 */
package app.render;

public class SimpleVideoItem extends TemplateArea {

    public String videoUrl;

    /**
     * Private, so instances come only through fromXmlNode; TemplateArea.initialize applies the
     * shared name, template and size before the URL is stored.
     */
    private SimpleVideoItem(String name, TemplateButton template, int w, int h, String videoUrl) {
        super();
        Constants tmpEmpty = Constants.EMPTY;
        TemplateArea.initialize(this, name, template, w, h);

        this.videoUrl = videoUrl;
    }

    /**
     * Returns null rather than a partial item when the size check fails or video_url is absent;
     * width and height are parsed to int from their attribute strings.
     */
    public static SimpleVideoItem fromXmlNode(XmlNode e) {
        return TemplateArea.isValidSize(e) && XmlAttributeCheck.has(e, "video_url") ?
                new SimpleVideoItem(
                        ValueConverter.asString(XmlAttributes.get(e, "name")),
                        TemplateButton.create(e),
                        ValueConverter.asInt(ClassUtil.parseInt(XmlAttributes.get(e, "width"))),
                        ValueConverter.asInt(ClassUtil.parseInt(XmlAttributes.get(e, "height"))),
                        ValueConverter.asString(XmlAttributes.get(e, "video_url"))
                ) : null;
    }

    @Override
    public final boolean isValid() {
        // An empty string counts as invalid, so an item whose URL is later set to empty through
        // setProperty fails validation even though fromXmlNode built it.
        return super.isValid() && (this.videoUrl != null && this.videoUrl.length() > 0);
    }

    @Override
    public final Object invoke(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "isValid":
                    return ValueConverter.callField(this, name, args);
                case "getVideoUrl":
                    return this.videoUrl;
                default:
                    break;
            }
        }
        return super.invoke(name, args);
    }

    @Override
    public final void registerProperties(PropertyRegistry registry) {
        // The video URL name is added ahead of the superclass's own names.
        registry.push("_video_url");
        super.registerProperties(registry);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "isValid":
                    return new BoundMethod(this, "isValid");
                case "getVideoUrl":
                    return new BoundMethod(this, "getVideoUrl");
                // The underscore name gives the raw field, while getVideoUrl gives a bound method
                // that invoke later answers with the same field.
                case "_video_url":
                    return this.videoUrl;
                default:
                    break;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final Object setProperty(String name, Object val, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_video_url":
                    this.videoUrl = ValueConverter.asString(val);
                    return val;
                default:
                    break;
            }
        }
        return super.setProperty(name, val, handleProperties);
    }
}
