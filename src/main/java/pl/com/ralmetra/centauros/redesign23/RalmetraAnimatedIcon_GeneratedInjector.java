package pl.com.ralmetra.centauros.redesign23;

/**
 * Implemented by the component that fills RalmetraAnimatedIcon's fields.
 */
public interface RalmetraAnimatedIcon_GeneratedInjector {
  void injectRalmetraAnimatedIcon(RalmetraAnimatedIcon ralmetraAnimatedIcon);
}
