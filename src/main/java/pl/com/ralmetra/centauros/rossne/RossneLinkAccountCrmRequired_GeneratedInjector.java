/*
 * Declares the method Hilt calls to inject RossneLinkAccountCrmRequired's fields.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneLinkAccountCrmRequired_GeneratedInjector {
  void injectRossneLinkAccountCrmRequired(RossneLinkAccountCrmRequired rossneLinkAccountCrmRequired);
}
