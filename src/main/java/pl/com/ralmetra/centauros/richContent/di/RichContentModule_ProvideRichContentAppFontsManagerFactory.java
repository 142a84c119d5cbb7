package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.richContent.font.RichContentAppFontsManager;

@ScopeMetadata("javax.inject.Singleton")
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
public final class RichContentModule_ProvideRichContentAppFontsManagerFactory implements Factory<RichContentAppFontsManager> {
  private final RichContentModule module;

  private RichContentModule_ProvideRichContentAppFontsManagerFactory(RichContentModule module) {
    this.module = module;
  }

  @Override
  public RichContentAppFontsManager get() {
    return provideRichContentAppFontsManager(module);
  }

  public static RichContentModule_ProvideRichContentAppFontsManagerFactory create(
      RichContentModule module) {
    return new RichContentModule_ProvideRichContentAppFontsManagerFactory(module);
  }

  public static RichContentAppFontsManager provideRichContentAppFontsManager(
      RichContentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentAppFontsManager());
  }
}
