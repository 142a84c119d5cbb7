/*
 * Implements ArticleViewComponent. The Builder collects the activity, Context and XCoreDataBundle
 * and checks that all three are set; initialize then copies context and bundle and creates two
 * providers. inject(ArticleViewActivity) fills the activity's app settings and a fragment
 * dispatching injector. That injector maps ArticleViewFragment to a builder for the nested
 * subcomponent, which fills the fragment's fields. Only the Bus is shared, through DoubleCheck,
 * once per component; translator, app settings, storage File and settings dialog are built fresh
 * at each request.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewActivity_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.SettingsDialog;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.SettingsDialog_Factory;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di.ArticleViewModule_ContributeArticleViewFragment.ArticleViewFragmentSubcomponent;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerArticleViewComponent implements ArticleViewComponent {
  /**
   * Set once in initialize and read by every getter. The Builder has already guaranteed that it is
   * non-null.
   */
  private Context context;

  private XCoreDataBundle xCoreDataBundle;

  private Provider<Bus> provideBusProvider;

  private Provider<ArticleViewFragmentSubcomponent.Builder>
      articleViewFragmentSubcomponentBuilderProvider;

  private DaggerArticleViewComponent(Builder builder) {

    initialize(builder);
  }

  public static ArticleViewComponent.Builder builder() {
    return new Builder();
  }

  private XCoreTranslator getXCoreTranslator() {
    return new XCoreTranslator(context, xCoreDataBundle);
  }

  /**
   * Each call also builds its own translator, so the settings and the translator handed to one
   * fragment are separate objects.
   */
  private XCoreAppSettings getXCoreAppSettings() {
    return new XCoreAppSettings(xCoreDataBundle, getXCoreTranslator(), context);
  }

  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // A single-entry map, so only ArticleViewFragment can be dispatched. The raw Provider cast
    // works because AndroidInjector.Builder implements AndroidInjector.Factory.
    return Collections
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
            ArticleViewFragment.class, (Provider) articleViewFragmentSubcomponentBuilderProvider);
  }

  /**
   * Each call creates a new dispatching injector over a map with the same single entry.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Throws a NullPointerException when the module yields no directory.
   */
  private File getNamedFile() {
    return ArticleViewModule_ProvideExternalStoragePlaceFactory.proxyProvideExternalStoragePlace(
        context);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.xCoreDataBundle = builder.xCoreDataBundle;
    this.context = builder.context;
    // Every get() returns a new subcomponent builder, so each fragment injection has its own seed
    // state.
    this.articleViewFragmentSubcomponentBuilderProvider =
        new Provider<ArticleViewFragmentSubcomponent.Builder>() {
          @Override
          public ArticleViewFragmentSubcomponent.Builder get() {
            return new ArticleViewFragmentSubcomponentBuilder();
          }
        };
    // DoubleCheck caches the first Bus, so every activity and fragment injection through this
    // component gets the same MainThreadBus.
    this.provideBusProvider =
        DoubleCheck.provider((Provider) ArticleViewModule_ProvideBusFactory.create());
  }

  @Override
  public void inject(ArticleViewActivity arg0) {
    injectArticleViewActivity(arg0);
  }

  private ArticleViewActivity injectArticleViewActivity(ArticleViewActivity instance) {
    ArticleViewActivity_MembersInjector.injectXCoreAppSettings(
        instance, getXCoreAppSettings());
    ArticleViewActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private static final class Builder extends ArticleViewComponent.Builder {
    /**
     * build() requires it, but the component does not keep it.
     */
    private ArticleViewActivity seedInstance;

    private Context context;

    private XCoreDataBundle xCoreDataBundle;

    @Override
    public ArticleViewComponent build() {
      // The setters already reject null through checkNotNull, so these checks catch setters that
      // were never called.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ArticleViewActivity.class.getCanonicalName() + " must be set");
      }
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      if (xCoreDataBundle == null) {
        throw new IllegalStateException(
            XCoreDataBundle.class.getCanonicalName() + " must be set");
      }
      return new DaggerArticleViewComponent(this);
    }

    @Override
    public void seedInstance(ArticleViewActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder xCoreDataBundle(XCoreDataBundle xCoreDataBundle) {
      this.xCoreDataBundle = Preconditions.checkNotNull(xCoreDataBundle);
      return this;
    }
  }

  /**
   * Non-static, so built subcomponents can read the outer component's context, bundle and Bus
   * provider.
   */
  private final class ArticleViewFragmentSubcomponentBuilder
      extends ArticleViewModule_ContributeArticleViewFragment.ArticleViewFragmentSubcomponent
          .Builder {
    private ArticleViewFragment seedInstance;

    @Override
    public void seedInstance(ArticleViewFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ArticleViewModule_ContributeArticleViewFragment.ArticleViewFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ArticleViewFragment.class.getCanonicalName() + " must be set");
      }
      return new ArticleViewFragmentSubcomponentImpl(this);
    }
  }

  private final class ArticleViewFragmentSubcomponentImpl
      implements ArticleViewFragmentSubcomponent {
    /**
     * The builder is not kept; the subcomponent has no state of its own and reads everything from
     * the enclosing component.
     */
    private ArticleViewFragmentSubcomponentImpl(ArticleViewFragmentSubcomponentBuilder builder) {}

    /**
     * Each dialog gets the shared Bus and a newly built XCoreAppSettings.
     */
    private SettingsDialog getSettingsDialog() {
      return SettingsDialog_Factory.newSettingsDialog(
          provideBusProvider.get(), getXCoreAppSettings());
    }

    @Override
    public void inject(ArticleViewFragment arg0) {
      injectArticleViewFragment(arg0);
    }

    /**
     * The fragment receives two distinct XCoreAppSettings objects, one inside the settings dialog
     * and one directly, plus its own translator. getNamedFile can throw here before the later
     * fields are set.
     */
    private ArticleViewFragment injectArticleViewFragment(ArticleViewFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ArticleViewFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
      ArticleViewFragment_MembersInjector.injectXCoreTranslator(
          instance, getXCoreTranslator());
      ArticleViewFragment_MembersInjector.injectExternalStoragePlace(
          instance, getNamedFile());
      ArticleViewFragment_MembersInjector.injectSettingsDialog(
          instance, getSettingsDialog());
      ArticleViewFragment_MembersInjector.injectXCoreAppSettings(
          instance, getXCoreAppSettings());
      // The Context passed to the builder goes in as-is.
      ArticleViewFragment_MembersInjector.injectApplicationContext(instance, context);
      return instance;
    }
  }
}
