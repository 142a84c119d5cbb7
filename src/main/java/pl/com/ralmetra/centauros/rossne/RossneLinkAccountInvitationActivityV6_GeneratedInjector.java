/*
 * Declares the method Hilt calls to inject the fields of RossneLinkAccountInvitationActivityV6.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneLinkAccountInvitationActivityV6_GeneratedInjector {
  void injectRossneLinkAccountInvitationActivityV6(
      RossneLinkAccountInvitationActivityV6 rossneLinkAccountInvitationActivityV6);
}
