/*
 * Describes the annotation layer of a catalog page. It builds one overlay image cache from a base
 * URL, a hash and the configured annotation cache size, then hands that cache and the catalog's
 * page size to every AnnotationPageImage it creates. The get, put and collectPropertyNames
 * overrides expose the cache and the catalog model under string names, and fall through to the
 * parent for any other name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public class AnnotationNotePageDescription extends ImageDescription2 {

    private CatalogModel catalogModel;
    private OverlayButtonImageCache m_image_cache;

    public AnnotationNotePageDescription(final int detail_level, final CatalogModel catalog_model, final String baseUrl, final String hash) {
        // Registers this description with the given detail level under the fixed name
        // "annotation"; the three zeros are passed as they stand.
        ImageDescription2.init(this, detail_level, "annotation", 0, 0, 0);
        this.catalogModel = catalog_model;
        this.m_image_cache = new OverlayButtonImageCache(ValueConverter.asString(baseUrl), ValueConverter.asString(hash), Application.getConfig().getCacheSizeAnnotationImages());
    }

    @Override
    public final String getResourceUri(final String s) {
        // No URI is produced for any input, so annotation images come only through
        // createResourceForPage.
        return null;
    }

    @Override
    public String toString() {
        return "AnnotationNotePageDescription" + this.detailLevel;
    }

    @Override
    public final PageImage createResourceForPage(final PageModel page) {
        // Page width and height are cast to int, dropping any fraction; this reads catalogModel,
        // so calling it after shutdown throws a NullPointerException.
        return new AnnotationPageImage(ValueConverter.asString(this.name), page, this.m_image_cache, (int)this.catalogModel.pageWidth, (int)this.catalogModel.pageHeight);
    }

    @Override
    public final void shutdown(final GL gl) {
        // Only the model reference is dropped; the image cache stays in place.
        this.catalogModel = null;
    }

    @Override
    public final Object get(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
        if (field != null) {
            switch (field) {
                case "toString": {
                    return new MethodRef(this, "toString");
                }
                case "shutdown": {
                    return new MethodRef(this, "shutdown");
                }
                case "m_image_cache": {
                    return this.m_image_cache;
                }
                case "getResourceUri": {
                    return new MethodRef(this, "getResourceUri");
                }
                case "createResourceForPage": {
                    return new MethodRef(this, "createResourceForPage");
                }
                // The exposed name keeps the m_catalog_model form although the field is
                // catalogModel; put and collectPropertyNames use the same name, so all three must
                // change together.
                case "m_catalog_model": {
                    return this.catalogModel;
                }
                default: {
                    break;
                }
            }
        }
        return super.get(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final Object put(final String field, final Object value, final boolean handleProperties) {
        if (field != null) {
            switch (field) {
                case "m_image_cache": {
                    // A value of another type throws ClassCastException here; on success the
                    // assigned value is returned to the caller.
                    return this.m_image_cache = (OverlayButtonImageCache)value;
                }
                case "m_catalog_model": {
                    return this.catalogModel = (CatalogModel)value;
                }
                default: {
                    break;
                }
            }
        }
        return super.put(field, value, handleProperties);
    }

    @Override
    public final void collectPropertyNames(final PropertyWriter probe) {
        probe.push("m_image_cache");
        probe.push("m_catalog_model");
        super.collectPropertyNames(probe);
    }
}
