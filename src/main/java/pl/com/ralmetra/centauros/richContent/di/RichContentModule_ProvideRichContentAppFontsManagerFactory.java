/*
 * Produces a RichContentAppFontsManager straight from RichContentModule, with no other inputs.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.font.RichContentAppFontsManager;

/**
 * Dagger factory for RichContentAppFontsManager, reached through the module method provideRichContentAppFontsManager. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentAppFontsManagerFactory implements dagger.internal.Factory<RichContentAppFontsManager> {
  /**
   * The only state. The same module object serves every get.
   */
  private final RichContentModule module;

  public RichContentModule_ProvideRichContentAppFontsManagerFactory(RichContentModule module) {
    this.module = module;
  }

  @Override
  public RichContentAppFontsManager get() {
    return provideRichContentAppFontsManager(module);
  }

  /**
   * Forwards to the constructor and adds nothing.
   */
  public static RichContentModule_ProvideRichContentAppFontsManagerFactory create(RichContentModule module) {
    return new RichContentModule_ProvideRichContentAppFontsManagerFactory(module);
  }

  /**
   * Works without a factory instance. A null from the module method is rejected with an exception
   * by checkNotNullFromProvides rather than handed on.
   */
  public static RichContentAppFontsManager provideRichContentAppFontsManager(RichContentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentAppFontsManager());
  }
}
