/*
 * Describes a template area that shows an animation, identified by an id and a source URL, on top
 * of the name, size and button data kept by TemplateArea. parse builds an instance from an XML
 * node and isValid checks it. The property methods expose the two fields to the runtime by key:
 * "_id" and "_animation_url" read or write the fields directly. The getter and setter names return
 * MethodRef handles, and callMethod later runs them.
 */
package app.render;

public class AnimationInfo extends TemplateArea
{

    private String animationId; // @id
    public String animationUrl; // @url

    @Override
    public final boolean isValid()
    {
        if (!super.isValid())
            return false;

        if (animationId == null || animationId.length() <= 0)
            return false;
        if (animationUrl == null || animationUrl.length() <= 0)
            return false;
        return true;
    }

    /**
     * Private, so instances come only from parse. The base area is set up through
     * TemplateArea.initialize before the two animation fields are stored.
     */
    private AnimationInfo(String name, TemplateButton button, int width, int height, String animationId, String animage_url)
    {
        super();
        TemplateArea.initialize(this, name, button, width, height);
        this.animationId = animationId;
        this.animationUrl = animage_url;
    }


    public static AnimationInfo parse(XmlNode node)
    {
        AnimationInfo animationInfo = null;
        // Returns null unless the node has a valid size and a url attribute. A present but empty
        // url still produces an object, and its isValid then reports false.
        if (TemplateArea.isValidSize(node) && AttributeLookup.has(node, "url"))
        {
            String name = RuntimeUtil.asString(AttributeReader.read(node, "name"));
            TemplateButton button = TemplateButton.create(node);
            int width = RuntimeUtil.toInt(XmlUtil.parseInt(AttributeReader.read(node, "width")));
            int height = RuntimeUtil.toInt(XmlUtil.parseInt(AttributeReader.read(node, "height")));
            // A node without an id attribute gets the default id "animation".
            String id = RuntimeUtil.asString(AttributeLookup.has(node, "id") ? AttributeReader.read(node, "id") : "animation");
            String url = RuntimeUtil.asString(AttributeReader.read(node, "url"));
            animationInfo = new AnimationInfo(name, button, width, height, id, url);
        }
        return animationInfo;
    }

    @Override
    public final Object setProperty(String key, Object value, boolean handleProperties) {
        if (key != null) switch (key) {
            case "_id":
                animationId = RuntimeUtil.asString(value);
                return value;
            case "_animation_url":
                animationUrl = RuntimeUtil.asString(value);
                return value;
        }
        return super.setProperty(key, value, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) switch (name) {
            case "getAnimationUrl":
                return new MethodRef(this, "getAnimationUrl");
            case "setAnimationUrl":
                return new MethodRef(this, "setAnimationUrl");
            case "_id":
                return animationId;
            case "getId":
                return new MethodRef(this, "getId");
            case "_animation_url":
                return animationUrl;
            case "isValid":
                return new MethodRef(this, "isValid");
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final Object callMethod(String name, Object[] args) {
        if (name != null) switch (name) {
            case "getAnimationUrl":
                return animationUrl;
            case "setAnimationUrl":
                // Only the first argument is read, converted with RuntimeUtil.asString.
                animationUrl = RuntimeUtil.asString(args[0]);
                return null;
            case "getId":
                return animationId;
            case "isValid":
                // isValid is routed through RuntimeUtil.invokeByName rather than being called
                // directly here.
                return RuntimeUtil.invokeByName(this, name, args);
        }
        return super.callMethod(name, args);
    }

    @Override
    public final void writeState(PropertyWriter writer) {
        // The two own keys are registered before the inherited ones.
        writer.add("_animation_url");
        writer.add("_id");
        super.writeState(writer);
    }
}
