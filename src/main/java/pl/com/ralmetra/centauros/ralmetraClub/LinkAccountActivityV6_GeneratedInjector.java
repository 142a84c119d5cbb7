/*
 * Declares one void method through which an implementation injects LinkAccountActivityV6
 * dependencies.
 */
package pl.com.ralmetra.centauros.ralmetraClub;

public interface LinkAccountActivityV6_GeneratedInjector {
  void injectLinkAccountActivityV6(LinkAccountActivityV6 linkAccountActivity);
}
