/*
 * Declares the one method an injecting component calls to fill the injected fields of a
 * TakeAndGoShoppingInterruptActivity.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.activity;

public interface TakeAndGoShoppingInterruptActivity_GeneratedInjector {
  void injectTakeAndGoShoppingInterruptActivity(
      TakeAndGoShoppingInterruptActivity takeAndGoShoppingInterruptActivity);
}
