/*
 * Carries a page id and an id naming what to delete. Both are set once in the constructor and read
 * through the getters.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.event;

public class AnnotationDeleteEvent {
  private String pageId;
  private String id;

  public AnnotationDeleteEvent(final String pageId, final String id) {
    this.pageId = pageId;
    this.id = id;
  }

  public String getPageId() {
    return pageId;
  }

  public String getId() {
    return id;
  }
}
