/*
 * Declares one method through which a component injects a given DropalertActivity instance.
 */
package pl.com.ralmetra.centauros.dropalert;

public interface DropalertActivity_GeneratedInjector {
  void injectDropalertActivity(DropalertActivity dropalertActivity);
}
