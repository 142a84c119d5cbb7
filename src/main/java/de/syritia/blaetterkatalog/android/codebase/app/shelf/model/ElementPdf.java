/*
 * PDF element of type PDF, unrestricted in ElementType; PDF_FILENAME holds the fixed file name
 * document.pdf.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class ElementPdf extends Element {

    public static final String PDF_FILENAME = "document.pdf";

    @Override
    public ElementType getType() {
        return ElementType.PDF;
    }

    @Override
    public String toString() {
        return "ElementPdf{ " + super.toString();
    }

}
