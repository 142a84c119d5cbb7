/*
 * Declares one method for injecting dependencies into LinkAccountSummaryActivityV6 instances.
 */
package pl.com.ralmetra.centauros.ralmetraClub;

public interface LinkAccountSummaryActivityV6_GeneratedInjector {
  void injectLinkAccountSummaryActivityV6(LinkAccountSummaryActivityV6 linkAccountSummaryActivity);
}
