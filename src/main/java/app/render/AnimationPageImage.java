/*
 * Page image that loads an animation instead of a still picture. It reuses SinglePageImage's
 * loading path and only swaps in AnimationResource as the resource type. getProperty exposes
 * toString and createImageResource to the runtime as MethodRef handles.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Log;

public final class AnimationPageImage
        extends SinglePageImage
{


    public AnimationPageImage(String animationId, int page_number, int rotate_degree, int page_offset, String animationUrl, String catalogId, CoordRectParser coord_rect_parser, int parts, int part_index)
    {
        super();
        // The id, URL, catalog id and coordinate parser go to the shared initializer as a
        // single-part image (1 part, index 0) with zero page number, rotation and offset.
        SinglePageImage.initialize(this, animationId, 0, 0, 0, animationUrl, catalogId, coord_rect_parser, 1, 0);
        Log.debug("AnimationPageImage", "load " + animationUrl);
    }

    @Override
    public final ImageResource createImageResource(String resourceId, String resourceUrl, CoordRectParser coord_rect_parser, int parts, int part_index)
    {
        AnimationResource animation = new AnimationResource(RuntimeUtil.asString(resourceId), RuntimeUtil.asString(resourceUrl), coord_rect_parser, parts, part_index);
        return animation;
    }

    @Override
    public final String toString()
    {
        // With no m_image_resource the text reports the unloaded state instead of delegating to
        // the resource.
        if (m_image_resource == null)
        {
            return "AnimationPageImage::  unloaded - no m_image_resource";
        }
        else
        {
            return "AnimationPageImage::  " + m_image_resource.toString();
        }
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) switch (name) {
            case "toString":
                return new MethodRef(this, "toString");
            case "createImageResource":
                return new MethodRef(this, "createImageResource");
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }
}
