/*
 * Creates a GetPromotionByNameUseCase that wraps a GetPromotionsUseCase. The factory stores only
 * the provider; each get call fetches a GetPromotionsUseCase from it and passes it to the
 * constructor through newInstance, so whether that inner use case is reused is decided by the
 * provider's binding.
 */
package pl.com.ralmetra.centauros.ixlera.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPromotionByNameUseCase_Factory implements Factory<GetPromotionByNameUseCase> {
  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  public GetPromotionByNameUseCase_Factory(
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider) {
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
  }

  @Override
  public GetPromotionByNameUseCase get() {
    return newInstance(getPromotionsUseCaseProvider.get());
  }

  public static GetPromotionByNameUseCase_Factory create(
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider) {
    return new GetPromotionByNameUseCase_Factory(getPromotionsUseCaseProvider);
  }

  public static GetPromotionByNameUseCase newInstance(
      GetPromotionsUseCase getPromotionsUseCase) {
    return new GetPromotionByNameUseCase(getPromotionsUseCase);
  }
}
