/*
 * Declares the method Hilt calls to inject the fields of RossneLinkAccountSummaryActivityV6.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneLinkAccountSummaryActivityV6_GeneratedInjector {
  void injectRossneLinkAccountSummaryActivityV6(
      RossneLinkAccountSummaryActivityV6 rossneLinkAccountSummaryActivityV6);
}
