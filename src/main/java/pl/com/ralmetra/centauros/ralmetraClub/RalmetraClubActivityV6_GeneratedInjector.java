package pl.com.ralmetra.centauros.ralmetraClub;

/**
 * The component implementing this fills the injected members of RalmetraClubActivityV6 through
 * this call.
 */
public interface RalmetraClubActivityV6_GeneratedInjector {
  void injectRalmetraClubActivityV6(RalmetraClubActivityV6 ralmetraClubActivity);
}
