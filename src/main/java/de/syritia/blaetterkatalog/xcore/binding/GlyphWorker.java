/*
 * Implements the glyph parser binding with fixed answers: it always reports an error, never has
 * codebook pages available, loads nothing and gives no resource URL.
 */
package de.syritia.blaetterkatalog.xcore.binding;

public class GlyphWorker implements RasterfariGlyphParserBinding {

	@Override
	public int getLoadingPriority() {
		return 0;
	}

	@Override
	public void loadGlyphData(ByteReader br) {
	}

	@Override
	public String getGlyphResourceUrl() {
		return null;
	}

	@Override
	public void createVertexBuffer() {
	}

	@Override
	public boolean hasError() {
		return true;
	}

	@Override
	public boolean requiredCodebookPagesAvailable() {
		return false;
	}
}
