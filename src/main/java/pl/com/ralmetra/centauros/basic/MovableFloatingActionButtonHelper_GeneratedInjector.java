/*
 * Injection entry point that the Dagger component implements to fill a
 * MovableFloatingActionButtonHelper's fields.
 */
package pl.com.ralmetra.centauros.basic;

public interface MovableFloatingActionButtonHelper_GeneratedInjector {
  void injectMovableFloatingActionButtonHelper(MovableFloatingActionButtonHelper movableFloatingActionButtonHelper);
}
