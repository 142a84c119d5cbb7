/*
 * Declares the single method a component implements to fill SendRegIdService's fields.
 */
package pl.com.ralmetra.centauros.push;

public interface SendRegIdService_GeneratedInjector {
  void injectSendRegIdService(SendRegIdService sendRegIdService);
}
