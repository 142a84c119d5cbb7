/*
 * Declares the call a component uses to inject fields into a MovableFoamFloatingActionButton.
 */
package pl.com.ralmetra.centauros.foamBlow;

public interface MovableFoamFloatingActionButton_GeneratedInjector {
  void injectMovableFoamFloatingActionButton(
      MovableFoamFloatingActionButton movableFoamFloatingActionButton);
}
