package de.syritia.blaetterkatalog.xcore.binding;

/**
 * One glyph placed on a page: which glyph of which codebook page, where (in page pixels) and in
 * which order it is drawn. Its hash names the glyph and its place, so a glyph given twice at the
 * same place is kept once.
 */
public class RasterfariGlyph {

	private int codebookPageId;
	private int glyphId;
	private int renderOrder;
	private int positionX;
	private int positionY;
	private String hash;

	public static RasterfariGlyph create() {
		return new RasterfariGlyph();
	}

	public int getCodebookPageId() {
		return codebookPageId;
	}

	public void setCodebookPageId(int codebookPageId) {
		this.codebookPageId = codebookPageId;
	}

	public int getGlyphId() {
		return glyphId;
	}

	public void setGlyphId(int glyphId) {
		this.glyphId = glyphId;
	}

	public int getRenderOrder() {
		return renderOrder;
	}

	public void setRenderOrder(int renderOrder) {
		this.renderOrder = renderOrder;
	}

	public int getPositionX() {
		return positionX;
	}

	public void setPositionX(int positionX) {
		this.positionX = positionX;
	}

	public int getPositionY() {
		return positionY;
	}

	public void setPositionY(int positionY) {
		this.positionY = positionY;
	}

	/** Names the glyph and its place; call it once they are set. */
	public void calcHash() {
		hash = codebookPageId + ":" + glyphId + ":" + positionX + ":" + positionY;
	}

	public String getHash() {
		return hash;
	}
}
