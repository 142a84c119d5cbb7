/*
 * Builds a RichContentItemsMapper from five other mappers: table, Bravo, Delta, drop-down and
 * column. Each is fetched from its own provider every time get runs, then all are handed with the
 * stored module to RichContentModule.provideRichContentItemsMapper. Nothing is cached here, so the
 * cost of one get is five provider calls plus one module call.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentBravoMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentColumnMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentDeltaMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentDropDownMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentItemsMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentTableMapper;

/**
 * Dagger factory for RichContentItemsMapper, reached through the module method provideRichContentItemsMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentItemsMapperFactory implements dagger.internal.Factory<RichContentItemsMapper> {
  private final RichContentModule module;
  /**
   * First of five providers asked in get.
   */
  private final Provider<RichContentTableMapper> richContentTableMapperProvider;
  /**
   * Second provider asked.
   */
  private final Provider<RichContentBravoMapper> richContentBravoMapperProvider;
  /**
   * Third provider asked.
   */
  private final Provider<RichContentDeltaMapper> richContentDeltaMapperProvider;
  /**
   * Fourth provider asked.
   */
  private final Provider<RichContentDropDownMapper> richContentDropDownMapperProvider;
  /**
   * Fifth and last provider asked, just before the module call.
   */
  private final Provider<RichContentColumnMapper> richContentColumnMapperProvider;

  /**
   * Only stores the module and the five providers. None of them is called until get, so building
   * this factory does not build any mapper.
   */
  public RichContentModule_ProvideRichContentItemsMapperFactory(RichContentModule module, Provider<RichContentTableMapper> richContentTableMapperProvider, Provider<RichContentBravoMapper> richContentBravoMapperProvider, Provider<RichContentDeltaMapper> richContentDeltaMapperProvider, Provider<RichContentDropDownMapper> richContentDropDownMapperProvider, Provider<RichContentColumnMapper> richContentColumnMapperProvider) {
    this.module = module;
    this.richContentTableMapperProvider = richContentTableMapperProvider;
    this.richContentBravoMapperProvider = richContentBravoMapperProvider;
    this.richContentDeltaMapperProvider = richContentDeltaMapperProvider;
    this.richContentDropDownMapperProvider = richContentDropDownMapperProvider;
    this.richContentColumnMapperProvider = richContentColumnMapperProvider;
  }

  @Override
  public RichContentItemsMapper get() {
    // Java evaluates these arguments left to right, so the fetch order is table, Bravo, Delta,
    // drop-down, column. If, say, the Delta provider throws, the table and Bravo mappers have
    // already been obtained, but the drop-down and column providers are never asked and the module
    // method does not run.
    return provideRichContentItemsMapper(module, richContentTableMapperProvider.get(), richContentBravoMapperProvider.get(), richContentDeltaMapperProvider.get(), richContentDropDownMapperProvider.get(), richContentColumnMapperProvider.get());
  }

  /**
   * Forwards all six arguments, in the same order, to the constructor.
   */
  public static RichContentModule_ProvideRichContentItemsMapperFactory create(RichContentModule module, Provider<RichContentTableMapper> richContentTableMapperProvider, Provider<RichContentBravoMapper> richContentBravoMapperProvider, Provider<RichContentDeltaMapper> richContentDeltaMapperProvider, Provider<RichContentDropDownMapper> richContentDropDownMapperProvider, Provider<RichContentColumnMapper> richContentColumnMapperProvider) {
    return new RichContentModule_ProvideRichContentItemsMapperFactory(module, richContentTableMapperProvider, richContentBravoMapperProvider, richContentDeltaMapperProvider, richContentDropDownMapperProvider, richContentColumnMapperProvider);
  }

  /**
   * Takes the five mappers as ready instances, for use without providers. checkNotNullFromProvides
   * rejects a null from the module with an exception instead of returning it.
   */
  public static RichContentItemsMapper provideRichContentItemsMapper(RichContentModule instance, RichContentTableMapper richContentTableMapper, RichContentBravoMapper richContentBravoMapper, RichContentDeltaMapper richContentDeltaMapper, RichContentDropDownMapper richContentDropDownMapper, RichContentColumnMapper richContentColumnMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentItemsMapper(richContentTableMapper, richContentBravoMapper, richContentDeltaMapper, richContentDropDownMapper, richContentColumnMapper));
  }
}
