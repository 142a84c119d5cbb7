/*
 * Describes the tiles of a PDF-rendered page image. getResourceUri and createResourceForPage both
 * build names from path + filename, followed by a tile name or a page id. createResourceForPage
 * returns nothing when the configuration forbids PDF rendering. Otherwise it builds a
 * PDFTiledPageImage for the page and passes it to createAddOverlay.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public final class PdfImageResource extends TiledImageDescription {

    /**
     * Passed to each PDFTiledPageImage as its retina flag.
     */
    private boolean wantRetina;

    public PdfImageResource(
            int detailLevel, String path, int sizeX, int sizeY, String fileName, String extension,
            String filePathSuffix, String originalPath, int tileSize, boolean wantRetina, int priority
    ) {
        TiledImageDescription.init(this, detailLevel, path, sizeX, sizeY, fileName, tileSize, 4);
        this.wantRetina = wantRetina;
        // These three fields take the constructor's later string arguments, and getResourceUri and
        // createResourceForPage read them.
        this.path = fileName;
        this.filename = extension;
        this.extension = filePathSuffix;
        this.nonBackofficeTypePath = originalPath;
    }

    @Override
    public final String toString() {
        return "PDFImageDescription Level: " + this.detailLevel + " with path: " + this.path + "  name:" + this.filename + " and tile_size: " + this.tileSize;
    }

    @Override
    public final String getResourceUri(String fileName) {
        // With path "p/", filename "doc_", argument "12" and extension "png", the result is
        // "p/doc_12.png"; a null extension adds no dot.
        String uri = this.path + this.filename + fileName;
        return uri + (this.extension != null ? "." + this.extension : "");
    }

    @Override
    public final PageImage createResourceForPage(PageModel pageModel) {
        // With PDF rendering disabled in the configuration, no page image is created, and callers
        // receive null.
        if (!Application.getConfig().getPDFRenderPossible()) {
            return null;
        }

        // A fresh, empty CoordRectParser for each page, handed to the tiled image.
        CoordRectParser dataDir = new CoordRectParser();
        int pageNumber = pageModel.pageIndex;
        String pageId = pageModel.pageId;
        // Page index 3 with page id "a7" gives the identifier "3_a7" and the base path path +
        // filename + "a7".
        String pageIdentifier = pageNumber + "_" + pageId;
        String basePath = this.path + this.filename + pageId;
        PDFTiledPageImage tileFactory = new PDFTiledPageImage(
                ValueConverter.asString(this.name),
                ValueConverter.asString(pageIdentifier),
                pageNumber,
                this.expectedSizeX,
                this.expectedSizeY,
                this.tileSize,
                ValueConverter.asBool(this.wantRetina),
                ValueConverter.asString(basePath),
                ValueConverter.asString(this.extension),
                dataDir,
                this.loadingPriority
        );

        return this.createAddOverlay(pageModel, tileFactory);
    }

    @Override
    public final Object setProperty(String propertyName, Object value, boolean handleProperties) {
        if (propertyName != null) {
            switch (propertyName) {
                case "m_want_retina":
                    // The value must be a Boolean, otherwise the cast throws ClassCastException.
                    this.wantRetina = ValueConverter.asBool((Boolean) value);
                    return value;
            }
        }
        return super.setProperty(propertyName, value, handleProperties);
    }

    @Override
    public final Object getProperty(String propertyName, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (propertyName != null) {
            switch (propertyName) {
                case "toString":
                    return new MethodRef(this, "toString");
                case "createResourceForPage":
                    return new MethodRef(this, "createResourceForPage");
                case "getResourceUri":
                    return new MethodRef(this, "getResourceUri");
                case "m_want_retina":
                    return this.wantRetina;
            }
        }
        return super.getProperty(propertyName, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final void declareProperties(PropertyWriter writer) {
        writer.addProperty("m_want_retina");
        super.declareProperties(writer);
    }
}
