/*
 * Builds RichContentPreviewViewModel instances: the component creates this factory once with a
 * provider of RichContentUseCase, and each get call constructs a new view model around a use case
 * taken from that provider.
 */
package pl.com.ralmetra.centauros.richContent.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.RichContentUseCase;

public final class RichContentPreviewViewModel_Factory implements Factory<RichContentPreviewViewModel> {
  private final Provider<RichContentUseCase> richContentUseCaseProvider;

  public RichContentPreviewViewModel_Factory(
      Provider<RichContentUseCase> richContentUseCaseProvider) {
    this.richContentUseCaseProvider = richContentUseCaseProvider;
  }

  @Override
  public RichContentPreviewViewModel get() {
    // newInstance is also public and static, so a caller that already holds a use case can build
    // the view model without going through a provider.
    return newInstance(richContentUseCaseProvider.get());
  }

  public static RichContentPreviewViewModel_Factory create(
      Provider<RichContentUseCase> richContentUseCaseProvider) {
    return new RichContentPreviewViewModel_Factory(richContentUseCaseProvider);
  }

  public static RichContentPreviewViewModel newInstance(RichContentUseCase richContentUseCase) {
    return new RichContentPreviewViewModel(richContentUseCase);
  }
}
