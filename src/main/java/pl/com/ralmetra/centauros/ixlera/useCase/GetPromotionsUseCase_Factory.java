/*
 * Produces GetPromotionsUseCase instances with no dependencies; get and newInstance both build a
 * new one on each call, and create hands back a single shared factory from the lazy holder.
 */
package pl.com.ralmetra.centauros.ixlera.useCase;

import dagger.internal.Factory;

public final class GetPromotionsUseCase_Factory implements Factory<GetPromotionsUseCase> {
  @Override
  public GetPromotionsUseCase get() {
    return newInstance();
  }

  public static GetPromotionsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetPromotionsUseCase newInstance() {
    return new GetPromotionsUseCase();
  }

  private static final class InstanceHolder {
    private static final GetPromotionsUseCase_Factory INSTANCE = new GetPromotionsUseCase_Factory();
  }
}
