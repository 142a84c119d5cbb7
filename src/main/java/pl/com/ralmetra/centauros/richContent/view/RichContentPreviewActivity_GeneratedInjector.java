/*
 * Declares the hook a component implements to fill a RichContentPreviewActivity's injected fields.
 */
package pl.com.ralmetra.centauros.richContent.view;

public interface RichContentPreviewActivity_GeneratedInjector {
  void injectRichContentPreviewActivity(RichContentPreviewActivity richContentPreviewActivity);
}
