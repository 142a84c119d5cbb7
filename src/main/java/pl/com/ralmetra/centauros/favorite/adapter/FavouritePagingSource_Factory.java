/*
 * Builds FavouritePagingSource instances from a favourites use case, a promotion flag and a
 * category id, each taken from its own provider. Every get() call asks all three providers for
 * values and passes them to newInstance, which calls the paging source constructor. create() wraps
 * the constructor.
 */
package pl.com.ralmetra.centauros.favorite.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.profile.useCases.FavouriteUseCase;

public final class FavouritePagingSource_Factory implements Factory<FavouritePagingSource> {
  private final Provider<FavouriteUseCase> favouriteUseCaseProvider;

  private final Provider<Boolean> isOnPromotionProvider;

  private final Provider<Integer> categoryIdProvider;

  public FavouritePagingSource_Factory(Provider<FavouriteUseCase> favouriteUseCaseProvider,
      Provider<Boolean> isOnPromotionProvider, Provider<Integer> categoryIdProvider) {
    this.favouriteUseCaseProvider = favouriteUseCaseProvider;
    this.isOnPromotionProvider = isOnPromotionProvider;
    this.categoryIdProvider = categoryIdProvider;
  }

  @Override
  public FavouritePagingSource get() {
    return newInstance(favouriteUseCaseProvider.get(), isOnPromotionProvider.get(), categoryIdProvider.get());
  }

  public static FavouritePagingSource_Factory create(
      Provider<FavouriteUseCase> favouriteUseCaseProvider, Provider<Boolean> isOnPromotionProvider,
      Provider<Integer> categoryIdProvider) {
    return new FavouritePagingSource_Factory(favouriteUseCaseProvider, isOnPromotionProvider, categoryIdProvider);
  }

  /**
   * The promotion flag comes from its provider as a Boolean and is unboxed to boolean at this
   * call, so a null from that provider throws NullPointerException. categoryId is passed on as an
   * Integer.
   */
  public static FavouritePagingSource newInstance(FavouriteUseCase favouriteUseCase,
      boolean isOnPromotion, Integer categoryId) {
    return new FavouritePagingSource(favouriteUseCase, isOnPromotion, categoryId);
  }
}
