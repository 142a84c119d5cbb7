/*
 * Declares the method Hilt calls to inject RossneLinkAccountActivityV6's fields.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneLinkAccountActivityV6_GeneratedInjector {
  void injectRossneLinkAccountActivityV6(RossneLinkAccountActivityV6 rossneLinkAccountActivityV6);
}
