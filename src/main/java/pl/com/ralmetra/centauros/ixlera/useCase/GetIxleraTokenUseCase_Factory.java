/*
 * Produces GetIxleraTokenUseCase instances, which take no dependencies, so the factory holds no
 * state of its own. create returns one shared factory, built the first time the nested holder
 * class is used.
 */
package pl.com.ralmetra.centauros.ixlera.useCase;

import dagger.internal.Factory;

public final class GetIxleraTokenUseCase_Factory implements Factory<GetIxleraTokenUseCase> {
  @Override
  public GetIxleraTokenUseCase get() {
    return newInstance();
  }

  public static GetIxleraTokenUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call returns a new GetIxleraTokenUseCase. The factory never caches it.
   */
  public static GetIxleraTokenUseCase newInstance() {
    return new GetIxleraTokenUseCase();
  }

  private static final class InstanceHolder {
    private static final GetIxleraTokenUseCase_Factory INSTANCE = new GetIxleraTokenUseCase_Factory();
  }
}
