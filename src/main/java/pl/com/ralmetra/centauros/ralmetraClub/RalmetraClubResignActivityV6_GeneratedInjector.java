package pl.com.ralmetra.centauros.ralmetraClub;

/**
 * The component implementing this fills the injected members of RalmetraClubResignActivityV6
 * through this call.
 */
public interface RalmetraClubResignActivityV6_GeneratedInjector {
  void injectRalmetraClubResignActivityV6(
      RalmetraClubResignActivityV6 ralmetraClubResignActivity);
}
