/*
 * Declares one method through which a component injects a CardLoginRequiredActivity.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card;

public interface CardLoginRequiredActivity_GeneratedInjector {
  void injectCardLoginRequiredActivity(CardLoginRequiredActivity cardLoginRequiredActivity);
}
