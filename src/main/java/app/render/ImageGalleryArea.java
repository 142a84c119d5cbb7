/*
 * Builds a template area that carries a list of gallery pictures read from an XML node. fromXml
 * first checks the node's size and creates the area with the number of pic children. It then
 * copies each pic that has both url and title into the picture array, and finally applies the
 * optional aspect ratio, picture width and picture height. The picture array exists only when that
 * count is above zero, and shutdown releases it. The property and invoke overrides expose these
 * fields by name and pass other names to TemplateArea.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPicture;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPictureArray;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public class ImageGalleryArea extends TemplateArea {
    public ImageGalleryPictureArray imageGalleryPictures;
    public int picWidth;
    public int picHeight;
    /**
     * This can only be set through fromXml or the property setters, and no getter is exposed for
     * it through invoke.
     */
    private double aspectRatio;


    /**
     * pictures is a count, not the pictures themselves. A null, zero or negative count leaves
     * imageGalleryPictures null, so later addImageGalleryPicture calls have no effect.
     */
    private ImageGalleryArea(String name, TemplateButton button, int width, int height, Object pictures) {
        super();
        // A null-like value counts as zero. For example, fromXml's no-pics branch passes null,
        // which gives 0 and takes the warning path.
        int pictureSize = ValueConverter.isNullValue(pictures, null) ? 0 : ValueConverter.asInt(pictures);
        TemplateArea.initialize(this, name, button, width, height);

        this.imageGalleryPictures = null;

        if (pictureSize > 0) {
            this.imageGalleryPictures = ImageGalleryPictureArray.create();
        } else {
            Log.warn("ImageGalleryTemplateArea", "have 0 pictures - will be invalid");
        }

        // These stay 0 unless fromXml finds the matching attributes.
        this.picWidth = 0;
        this.picHeight = 0;
        this.aspectRatio = 0;
    }

    /**
     * Returns null when the size check fails, so callers must handle a null area.
     */
    public static ImageGalleryArea fromXml(XmlNode xml_data) {
        ImageGalleryArea area = null;

        if (TemplateArea.isValidSize(xml_data)) {
            // This branch needs both a pics child and at least one pic inside it. A pics element
            // with no pic children takes the no-pics branch.
            if (XmlUtil.hasChild(xml_data, "pics") && XmlUtil.hasChild(XmlChild.get(xml_data, "pics"), "pic")) {
                Log.debug("ImageGalleryTemplateArea", "have pics");

                // The count passed is the number of pic elements, including any rejected below. So
                // the array is created even if every pic later fails the url and title check.
                area = new ImageGalleryArea(
                        ValueConverter.asString(XmlAttributes.get(xml_data, "name")),
                        TemplateButton.create(xml_data),
                        ValueConverter.asInt(XmlUtil.toValue(XmlAttributes.get(xml_data, "width"))),
                        ValueConverter.asInt(XmlUtil.toValue(XmlAttributes.get(xml_data, "height"))),
                        XmlChildren.getChildren(XmlChild.get(xml_data, "pics"), "pic").count);

                PropertyWriter xml_pics = XmlChildren.getChildren(XmlChild.get(xml_data, "pics"), "pic");
                for (int i = 0; i < xml_pics.count; i++) {
                    XmlNode xml_pic = (XmlNode) xml_pics.get(i);
                    ImageGalleryPicture pic = null;

                    // A picture needs both url and title, while id and description are optional.
                    // For example, a pic with a url but no title is logged and skipped, and the
                    // loop goes on with the rest.
                    if (XmlAttributeCheck.exists(xml_pic, "url") && XmlAttributeCheck.exists(xml_pic, "title")) {
                        pic = ImageGalleryPicture.create();
                        pic.setTitle(XmlAttributes.get(xml_pic, "title"));
                        pic.setPath(XmlAttributes.get(xml_pic, "url"));
                        if (XmlAttributeCheck.exists(xml_pic, "id")) {
                            pic.setIdent(XmlAttributes.get(xml_pic, "id"));
                        }
                        if (XmlAttributeCheck.exists(xml_pic, "description")) {
                            pic.setDescription(XmlAttributes.get(xml_pic, "description"));
                        }
                    } else {
                        Log.warn("ImageGalleryTemplateArea", "xml invalid - check url und title");
                    }

                    if (pic != null) {
                        area.addImageGalleryPicture(pic);
                    }
                }
            } else {
                Log.debug("ImageGalleryTemplateArea", "have no pics");
                area = new ImageGalleryArea(
                        ValueConverter.asString(XmlAttributes.get(xml_data, "name")),
                        TemplateButton.create(xml_data),
                        ValueConverter.asInt(XmlUtil.toValue(XmlAttributes.get(xml_data, "width"))),
                        ValueConverter.asInt(XmlUtil.toValue(XmlAttributes.get(xml_data, "height"))),
                        null);
            }

            // These optional attributes are applied in both branches once the area exists. The
            // aspect ratio is parsed as a double, and the two sizes are converted to int.
            if (XmlAttributeCheck.exists(xml_data, "aspect_ratio")) {
                area.setAspectRatio(XmlUtil.parseDouble(XmlAttributes.get(xml_data, "aspect_ratio")));
            }
            if (XmlAttributeCheck.exists(xml_data, "pic_width")) {
                area.setPicWidth(ValueConverter.asInt(XmlUtil.toValue(XmlAttributes.get(xml_data, "pic_width"))));
            }
            if (XmlAttributeCheck.exists(xml_data, "pic_height")) {
                area.setPicHeight(ValueConverter.asInt(XmlUtil.toValue(XmlAttributes.get(xml_data, "pic_height"))));
            }
        } else {
            Log.warn("ImageGalleryTemplateArea", "skip invalid xml");
        }

        return area;
    }

    @Override
    public final boolean isValid() {
        // Validity is exactly the base class check. The picture list is not examined, so an area
        // with zero pictures passes if the base check does.
        if (super.isValid()) {
            return true;
        }
        return false;
    }

    private double setAspectRatio(double ratio) {
        return this.aspectRatio = ratio;
    }

    private int setPicWidth(int pw) {
        return this.picWidth = pw;
    }

    private int setPicHeight(int ph) {
        return this.picHeight = ph;
    }

    /**
     * The picture is dropped without a log when the array was never created, which happens for a
     * zero count.
     */
    private void addImageGalleryPicture(ImageGalleryPicture pic) {
        if (this.imageGalleryPictures != null) {
            this.imageGalleryPictures.add(pic);
        }
    }

    @Override
    public final void shutdown() {
        // Base shutdown runs first. The array is then shut down and set to null, so a second call
        // skips it.
        super.shutdown();
        if (this.imageGalleryPictures != null) {
            this.imageGalleryPictures.shutdown();
            this.imageGalleryPictures = null;
        }
    }


    /**
     * This numeric path covers the three scalar fields, and the sizes are truncated by the cast,
     * so 120.9 becomes 120.
     */
    @Override
    public final double setDoubleProperty(String name, double value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_aspect_ratio":
                    return aspectRatio = value;
                case "_pic_height":
                    picHeight = (int) value;
                    return value;
                case "_pic_width":
                    picWidth = (int) value;
                    return value;
            }
        }
        return super.setDoubleProperty(name, value, handleProperties);
    }


    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_imageGalleryPictures":
                    return imageGalleryPictures = (ImageGalleryPictureArray) value;
                case "_pic_width":
                    picWidth = ValueConverter.asInt(value);
                    return value;
                case "_pic_height":
                    picHeight = ValueConverter.asInt(value);
                    return value;
                case "_aspect_ratio":
                    aspectRatio = ValueConverter.asDouble(value);
                    return value;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }


    @Override
    public final double getDoubleProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_aspect_ratio":
                    return aspectRatio;
                case "_pic_height":
                    return picHeight;
                case "_pic_width":
                    return picWidth;
            }
        }
        return super.getDoubleProperty(name, throwErrors, handleProperties);
    }


    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "setAspectRatio":
                    return new MethodRef(this, name);
                case "setPicHeight":
                    return new MethodRef(this, name);
                case "shutdown":
                    return new MethodRef(this, name);
                case "getImageGalleryPictures":
                    return new MethodRef(this, name);
                case "setPicWidth":
                    return new MethodRef(this, name);
                case "getPicWidth":
                    return new MethodRef(this, name);
                case "addImageGalleryPicture":
                    return new MethodRef(this, name);
                case "getPicHeight":
                    return new MethodRef(this, name);
                case "isValid":
                    return new MethodRef(this, name);
                case "_imageGalleryPictures":
                    return this.imageGalleryPictures;
                case "_pic_width":
                    return this.picWidth;
                case "_pic_height":
                    return this.picHeight;
                case "_aspect_ratio":
                    return this.aspectRatio;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }


    @Override
    public final Object invoke(String name, Object[] args) {
        switch (name) {
            case "setAspectRatio":
                return this.setAspectRatio(ValueConverter.asDouble(args[0]));
            case "setPicHeight":
                return this.setPicHeight(ValueConverter.asInt(args[0]));
            case "shutdown":
            case "isValid":
                return ValueConverter.callField(this, name, args);
            case "getImageGalleryPictures":
                return this.imageGalleryPictures;
            case "setPicWidth":
                return this.setPicWidth(ValueConverter.asInt(args[0]));
            case "getPicWidth":
                return this.picWidth;
            case "addImageGalleryPicture":
                this.addImageGalleryPicture(((ImageGalleryPicture) args[0]));
                return null;
            case "getPicHeight":
                return this.picHeight;
        }
        return super.invoke(name, args);
    }


    @Override
    public final void registerProperties(PropertyWriter names) {
        names.add("_pic_height");
        names.add("_pic_width");
        names.add("_aspect_ratio");
        names.add("_imageGalleryPictures");
        super.registerProperties(names);
    }
}
