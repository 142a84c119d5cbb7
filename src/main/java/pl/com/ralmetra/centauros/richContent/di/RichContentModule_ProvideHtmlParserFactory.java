/*
 * Produces an RcHtmlParser from the application Context and a RichContentAppFontsManager. Both are
 * read from their providers at call time and handed to the held RichContentModule.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import pl.com.ralmetra.centauros.richContent.domain.htmlparser.RcHtmlParser;
import pl.com.ralmetra.centauros.richContent.font.RichContentAppFontsManager;

/**
 * Dagger factory for RcHtmlParser, reached through the module method provideHtmlParser. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideHtmlParserFactory implements dagger.internal.Factory<RcHtmlParser> {
  private final RichContentModule module;
  /**
   * Asked anew on each get, so whether the same Context comes back depends on how this provider is
   * bound.
   */
  private final Provider<Context> applicationProvider;
  private final Provider<RichContentAppFontsManager> richContentAppFontsManagerProvider;

  /**
   * Only stores its arguments. No provider is asked for a value until get.
   */
  public RichContentModule_ProvideHtmlParserFactory(RichContentModule module, Provider<Context> applicationProvider, Provider<RichContentAppFontsManager> richContentAppFontsManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.richContentAppFontsManagerProvider = richContentAppFontsManagerProvider;
  }

  @Override
  public RcHtmlParser get() {
    // Java evaluates the arguments left to right, so the Context is fetched before the fonts
    // manager. An exception from either stops the call before the module runs.
    return provideHtmlParser(module, applicationProvider.get(), richContentAppFontsManagerProvider.get());
  }

  public static RichContentModule_ProvideHtmlParserFactory create(RichContentModule module, Provider<Context> applicationProvider, Provider<RichContentAppFontsManager> richContentAppFontsManagerProvider) {
    return new RichContentModule_ProvideHtmlParserFactory(module, applicationProvider, richContentAppFontsManagerProvider);
  }

  /**
   * Callable with ready instances and no factory. checkNotNullFromProvides turns a null from the
   * module into an exception instead of returning it.
   */
  public static RcHtmlParser provideHtmlParser(RichContentModule instance, Context application, RichContentAppFontsManager richContentAppFontsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideHtmlParser(application, richContentAppFontsManager));
  }
}
