/*
 * Supplies StoryParameterMapper objects through a shared factory with no fields. create returns a
 * single instance that is built on first use. Each get builds a new mapper with the no-argument
 * constructor.
 */
package pl.com.ralmetra.centauros.storyly.useCase;

import dagger.internal.Factory;

public final class StoryParameterMapper_Factory implements Factory<StoryParameterMapper> {
  @Override
  public StoryParameterMapper get() {
    return newInstance();
  }

  public static StoryParameterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoryParameterMapper newInstance() {
    return new StoryParameterMapper();
  }

  private static final class InstanceHolder {
    private static final StoryParameterMapper_Factory INSTANCE = new StoryParameterMapper_Factory();
  }
}
