/*
 * Carries a page id, an id and a comment text. All three are set once in the constructor and are
 * only read afterwards through the getters.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.event;

public class AnnotationCommentChangedEvent {
  private String pageId;
  private String id;
  private String comment;

  public AnnotationCommentChangedEvent(final String pageId, final String id, final String comment) {
    this.pageId = pageId;
    this.id = id;
    this.comment = comment;
  }

  public String getPageId() {
    return pageId;
  }

  public String getId() {
    return id;
  }

  public String getComment() {
    return comment;
  }
}
