package pl.com.ralmetra.centauros.richContent.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.richContent.domain.htmlparser.RcHtmlParser;
import pl.com.ralmetra.centauros.richContent.font.RichContentAppFontsManager;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RichContentModule_ProvideHtmlParserFactory implements Factory<RcHtmlParser> {
  private final RichContentModule module;

  private final Provider<Context> applicationProvider;

  private final Provider<RichContentAppFontsManager> richContentAppFontsManagerProvider;

  private RichContentModule_ProvideHtmlParserFactory(RichContentModule module,
      Provider<Context> applicationProvider,
      Provider<RichContentAppFontsManager> richContentAppFontsManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.richContentAppFontsManagerProvider = richContentAppFontsManagerProvider;
  }

  @Override
  public RcHtmlParser get() {
    return provideHtmlParser(module, applicationProvider.get(), richContentAppFontsManagerProvider.get());
  }

  public static RichContentModule_ProvideHtmlParserFactory create(RichContentModule module,
      Provider<Context> applicationProvider,
      Provider<RichContentAppFontsManager> richContentAppFontsManagerProvider) {
    return new RichContentModule_ProvideHtmlParserFactory(module, applicationProvider, richContentAppFontsManagerProvider);
  }

  public static RcHtmlParser provideHtmlParser(RichContentModule instance, Context application,
      RichContentAppFontsManager richContentAppFontsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideHtmlParser(application, richContentAppFontsManager));
  }
}
