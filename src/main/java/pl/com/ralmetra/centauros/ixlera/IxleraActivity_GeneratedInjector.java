/*
 * One component method that fills an IxleraActivity's injected fields.
 */
package pl.com.ralmetra.centauros.ixlera;

public interface IxleraActivity_GeneratedInjector {
  void injectIxleraActivity(IxleraActivity ixleraActivity);
}
