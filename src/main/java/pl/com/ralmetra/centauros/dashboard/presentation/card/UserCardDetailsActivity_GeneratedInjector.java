/*
 * Declares one method through which a component injects a UserCardDetailsActivity.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card;

public interface UserCardDetailsActivity_GeneratedInjector {
  void injectUserCardDetailsActivity(UserCardDetailsActivity userCardDetailsActivity);
}
