/*
 * Holds one table-of-contents node: a label, a page id, a vector of child nodes and five color
 * strings for the background, text, click, active and expand-icon tints. The color getters parse
 * those strings on demand. getChildren never returns null. toString walks the child vector
 * recursively to print the whole subtree as JSON-style text.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.android.codebase.app.util.ColorUtil;

public class TocElement {

    private String label;

    private String pageId;

    private TocElementVector children;

    private String tintBackground;

    private String tintText;

    private String tintClick;

    private String tintActive;

    private String tintExpandIcon;

    /**
     * Creates a node with every field null; callers fill it through the setters, and
     * TocElementVector.create uses it to pre-fill its slots.
     */
    public static TocElement create() {
        return new TocElement();
    }

    private TocElement() {
    }

    public static TocElement create(String label, String pageId, TocElementVector children, String tintBackground, String tintText, String tintClick, String tintActive, String tintExpandIcon) {
        return new TocElement(label, pageId, children, tintBackground, tintText, tintClick, tintActive, tintExpandIcon);
    }

    /**
     * Any argument may be null; a null children vector is replaced by an empty one the next time
     * getChildren is called.
     */
    private TocElement(String label, String pageId, TocElementVector children, String tintBackground, String tintText, String tintClick, String tintActive, String tintExpandIcon) {
        setLabel(label);
        setPageId(pageId);
        setChildren(children);
        setTintBackground(tintBackground);
        setTintText(tintText);
        setTintClick(tintClick);
        setTintActive(tintActive);
        setTintExpandIcon(tintExpandIcon);
    }

    /**
     * Each color getter parses its stored string again on every call through
     * ColorUtil.parseColorString, and nothing is cached. A string the parser rejects surfaces as
     * InvalidArgumentException.
     */
    public int getBackgroundColor() throws InvalidArgumentException {
        return ColorUtil.parseColorString(tintBackground);
    }

    public int getTextColor() throws InvalidArgumentException {
        return ColorUtil.parseColorString(tintText);
    }

    public int getClickColor() throws InvalidArgumentException {
        return ColorUtil.parseColorString(tintClick);
    }

    public int getActiveColor() throws InvalidArgumentException {
        return ColorUtil.parseColorString(tintActive);
    }

    public int getExpandIconColor() throws InvalidArgumentException {
        return ColorUtil.parseColorString(tintExpandIcon);
    }

    /**
     * A node without children gets an empty vector on first access and keeps it, so callers can
     * iterate without a null check. The stored vector itself is returned, so changes made to it
     * change this node.
     */
    public TocElementVector getChildren() {
        if (this.children == null) {
            this.children = TocElementVector.create(0);
        }
        return this.children;
    }

    @Override
    public String toString() {
        // Values are appended as they are, so a null field prints as "null" inside the quotes.
        StringBuilder result = new StringBuilder("{")
                .append("\"label\": \"").append(this.label).append("\"")
                .append(",\"pageId\": \"").append(this.pageId).append("\"")
                .append(",\"tintBackground\": \"").append(this.tintBackground).append("\"")
                .append(",\"tintText\": \"").append(this.tintText).append("\"")
                .append(",\"tintClick\": \"").append(this.tintClick).append("\"")
                .append(",\"tintActive\": \"").append(this.tintActive).append("\"")
                .append(",\"tintExpandIcon\": \"").append(this.tintExpandIcon).append("\"");

        // The children key is written only when a vector exists and holds at least one slot; a
        // node whose children were never set or read prints no children key.
        if (this.children != null && this.children.getCapacity() > 0) {
            result.append(", \"children\": [");
            for (int i = 0; i < this.children.getCapacity(); ++i) {
                // Null slots are skipped, and each other child recurses into its own toString, so
                // the output nests to any depth.
                if(this.children.get(i) != null)
                    result.append(this.children.get(i).toString()).append(",");
            }
            // Every child is followed by a comma, so the last one is dropped: two children give
            // "[{...},{...}," and then "[{...},{...}]". If all slots were null, the last character
            // is "[" and nothing is removed, giving "[]".
            if (result.charAt(result.length() - 1) == ',')
                result.deleteCharAt(result.length() - 1);
            result.append("]");
        }

        result.append("}");
        return result.toString();
    }

    public void shutdown() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Accepts null; getChildren then replaces it with an empty vector on its next call.
     */
    public void setChildren(TocElementVector children) {
        this.children = children;
    }

    public String getTintBackground() {
        return tintBackground;
    }

    public void setTintBackground(String tintBackground) {
        this.tintBackground = tintBackground;
    }

    public String getTintText() {
        return tintText;
    }

    public void setTintText(String tintText) {
        this.tintText = tintText;
    }

    public String getTintClick() {
        return tintClick;
    }

    public void setTintClick(String tintClick) {
        this.tintClick = tintClick;
    }

    public String getTintActive() {
        return tintActive;
    }

    public void setTintActive(String tintActive) {
        this.tintActive = tintActive;
    }

    public String getTintExpandIcon() {
        return tintExpandIcon;
    }

    public void setTintExpandIcon(String tintExpandIcon) {
        this.tintExpandIcon = tintExpandIcon;
    }
}
