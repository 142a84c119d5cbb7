/*
 * Registers a subcomponent that injects ArticleViewFragment and binds its builder into a map keyed
 * by fragment class. A dispatching injector can then look up the builder for an
 * ArticleViewFragment, seed it with that instance, and build the injector. The private constructor
 * keeps this module from being instantiated.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewFragment;

@Module(
    subcomponents =
        ArticleViewModule_ContributeArticleViewFragment.ArticleViewFragmentSubcomponent.class)
public abstract class ArticleViewModule_ContributeArticleViewFragment {
  private ArticleViewModule_ContributeArticleViewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ArticleViewFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ArticleViewFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ArticleViewFragmentSubcomponent
      extends AndroidInjector<ArticleViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleViewFragment> {}
  }
}
