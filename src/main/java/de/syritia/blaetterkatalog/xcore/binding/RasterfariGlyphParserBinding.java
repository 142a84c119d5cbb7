package de.syritia.blaetterkatalog.xcore.binding;

/**
 * A page's glyph parser as the file loader drives it: where its glyph data is, how urgent it is,
 * and the steps of loading it.
 */
public interface RasterfariGlyphParserBinding {

	int getLoadingPriority();

	void loadGlyphData(ByteReader br);

	String getGlyphResourceUrl();

	void createVertexBuffer();

	boolean hasError();

	boolean requiredCodebookPagesAvailable();
}
