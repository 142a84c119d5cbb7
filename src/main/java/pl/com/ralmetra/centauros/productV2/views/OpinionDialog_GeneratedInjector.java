/*
 * Declares one method that receives an OpinionDialog whose dependencies are to be injected.
 */
package pl.com.ralmetra.centauros.productV2.views;

public interface OpinionDialog_GeneratedInjector {
  void injectOpinionDialog(OpinionDialog opinionDialog);
}
