/*
 * Injection entry point that the Dagger component implements to fill a
 * MovableFloatingActionButton's fields.
 */
package pl.com.ralmetra.centauros.basic;

public interface MovableFloatingActionButton_GeneratedInjector {
  void injectMovableFloatingActionButton(MovableFloatingActionButton movableFloatingActionButton);
}
