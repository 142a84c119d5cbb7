/*
 * Its one method lets an implementer supply LinkAccountInvitationActivityV6's injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.ralmetraClub;

public interface LinkAccountInvitationActivityV6_GeneratedInjector {
  void injectLinkAccountInvitationActivityV6(LinkAccountInvitationActivityV6 linkAccountInvitationActivity);
}
