/*
 * Builds a RichContentPartMapper from five other mappers: text, image, button, video and post. The
 * constructor and create only keep the module and the five providers, so nothing is resolved until
 * get. get pulls one instance from each provider and passes them to the static
 * provideRichContentPartMapper, which calls the module and checks its result. The table mapper
 * factory in this package takes a RichContentPartMapper as one of its inputs.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentButtonMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentImageMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPartMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPostMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentTextMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentVideoMapper;

/**
 * Dagger factory for RichContentPartMapper, reached through the module method provideRichContentPartMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentPartMapperFactory implements dagger.internal.Factory<RichContentPartMapper> {
  private final RichContentModule module;
  /**
   * There is one provider per mapper argument, kept in the order the module method takes them, and
   * get asks them in exactly this order.
   */
  private final Provider<RichContentTextMapper> richContentTextMapperProvider;
  private final Provider<RichContentImageMapper> richContentImageMapperProvider;
  private final Provider<RichContentButtonMapper> richContentButtonMapperProvider;
  private final Provider<RichContentVideoMapper> richContentVideoMapperProvider;
  private final Provider<RichContentPostMapper> richContentPostMapperProvider;

  /**
   * Stores the references as given, with no checks, so a null module or provider shows up only
   * when get runs, as a NullPointerException.
   */
  public RichContentModule_ProvideRichContentPartMapperFactory(RichContentModule module, Provider<RichContentTextMapper> richContentTextMapperProvider, Provider<RichContentImageMapper> richContentImageMapperProvider, Provider<RichContentButtonMapper> richContentButtonMapperProvider, Provider<RichContentVideoMapper> richContentVideoMapperProvider, Provider<RichContentPostMapper> richContentPostMapperProvider) {
    this.module = module;
    this.richContentTextMapperProvider = richContentTextMapperProvider;
    this.richContentImageMapperProvider = richContentImageMapperProvider;
    this.richContentButtonMapperProvider = richContentButtonMapperProvider;
    this.richContentVideoMapperProvider = richContentVideoMapperProvider;
    this.richContentPostMapperProvider = richContentPostMapperProvider;
  }

  @Override
  public RichContentPartMapper get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later ones are
    // not asked and the module is never called.
    return provideRichContentPartMapper(module, richContentTextMapperProvider.get(), richContentImageMapperProvider.get(), richContentButtonMapperProvider.get(), richContentVideoMapperProvider.get(), richContentPostMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static RichContentModule_ProvideRichContentPartMapperFactory create(RichContentModule module, Provider<RichContentTextMapper> richContentTextMapperProvider, Provider<RichContentImageMapper> richContentImageMapperProvider, Provider<RichContentButtonMapper> richContentButtonMapperProvider, Provider<RichContentVideoMapper> richContentVideoMapperProvider, Provider<RichContentPostMapper> richContentPostMapperProvider) {
    return new RichContentModule_ProvideRichContentPartMapperFactory(module, richContentTextMapperProvider, richContentImageMapperProvider, richContentButtonMapperProvider, richContentVideoMapperProvider, richContentPostMapperProvider);
  }

  /**
   * Can be called without providers when the caller already holds the five mappers;
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
   */
  public static RichContentPartMapper provideRichContentPartMapper(RichContentModule instance, RichContentTextMapper richContentTextMapper, RichContentImageMapper richContentImageMapper, RichContentButtonMapper richContentButtonMapper, RichContentVideoMapper richContentVideoMapper, RichContentPostMapper richContentPostMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentPartMapper(richContentTextMapper, richContentImageMapper, richContentButtonMapper, richContentVideoMapper, richContentPostMapper));
  }
}
