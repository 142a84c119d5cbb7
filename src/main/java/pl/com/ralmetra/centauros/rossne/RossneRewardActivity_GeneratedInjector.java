/*
 * Declares the method Hilt calls to inject RossneRewardActivity's fields.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneRewardActivity_GeneratedInjector {
  void injectRossneRewardActivity(RossneRewardActivity rossneRewardActivity);
}
