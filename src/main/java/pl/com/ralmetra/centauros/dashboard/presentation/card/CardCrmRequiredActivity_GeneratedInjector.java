/*
 * Declares one method through which a component injects a CardCrmRequiredActivity.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card;

public interface CardCrmRequiredActivity_GeneratedInjector {
  void injectCardCrmRequiredActivity(CardCrmRequiredActivity cardCrmRequiredActivity);
}
