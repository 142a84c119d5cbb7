/*
 * Supplies a StatusMapper by calling the module's getStatusMapper with no inputs. get and the
 * static helper share that call, and a null result raises NullPointerException.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.com.ralmetra.centauros.categoryV6.helper.StatusMapper;

public final class BasicUtilsModule_GetStatusMapperFactory implements Factory<StatusMapper> {
  private final BasicUtilsModule module;

  public BasicUtilsModule_GetStatusMapperFactory(BasicUtilsModule module) {
    this.module = module;
  }

  @Override
  public StatusMapper get() {
    // The module method runs on every call, and nothing is cached here.
    return getStatusMapper(module);
  }

  public static BasicUtilsModule_GetStatusMapperFactory create(BasicUtilsModule module) {
    return new BasicUtilsModule_GetStatusMapperFactory(module);
  }

  public static StatusMapper getStatusMapper(BasicUtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getStatusMapper());
  }
}
