/*
 * Supplies TooltipManager instances. get takes a ShouldShowTooltipUseCase from the stored provider
 * on every call and passes it to newInstance, so each call yields a new manager; create only wraps
 * the provider.
 */
package pl.com.ralmetra.centauros.tooltip;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TooltipManager_Factory implements Factory<TooltipManager> {
  private final Provider<ShouldShowTooltipUseCase> shouldShowTooltipUseCaseProvider;

  public TooltipManager_Factory(
      Provider<ShouldShowTooltipUseCase> shouldShowTooltipUseCaseProvider) {
    this.shouldShowTooltipUseCaseProvider = shouldShowTooltipUseCaseProvider;
  }

  @Override
  public TooltipManager get() {
    return newInstance(shouldShowTooltipUseCaseProvider.get());
  }

  public static TooltipManager_Factory create(
      Provider<ShouldShowTooltipUseCase> shouldShowTooltipUseCaseProvider) {
    return new TooltipManager_Factory(shouldShowTooltipUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds a use case can build a manager without a provider.
   */
  public static TooltipManager newInstance(ShouldShowTooltipUseCase shouldShowTooltipUseCase) {
    return new TooltipManager(shouldShowTooltipUseCase);
  }
}
