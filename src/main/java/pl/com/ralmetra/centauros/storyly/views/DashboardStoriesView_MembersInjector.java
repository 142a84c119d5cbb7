/*
 * Fills seven fields of an existing DashboardStoriesView using seven providers given to the
 * constructor. injectMembers asks each provider for one value and passes it to a public static
 * setter, which assigns the matching field of the view. The order is fixed: ralmetraGoHelper first
 * and crashliticsLogCrashUseCase last. The setters need no injector instance, so they can be
 * called alone to set one field. None of the values is checked before it is stored.
 */
package pl.com.ralmetra.centauros.storyly.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase;
import pl.com.ralmetra.centauros.dashboard.domain.home.StoryIxleraParametersUseCase;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.ixlera.IxleraAnalytics;

/**
 * Holds nothing but the seven final providers, so one injector can be applied to any number of
 * views.
 */
public final class DashboardStoriesView_MembersInjector implements MembersInjector<DashboardStoriesView> {
  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider;

  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<IxleraAnalytics> ixleraAnalyticsProvider;

  private final Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider;

  /**
   * Only stores the providers, so no dependency is obtained while the injector is being built.
   */
  public DashboardStoriesView_MembersInjector(
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<IxleraAnalytics> ixleraAnalyticsProvider,
      Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.storyIxleraParametersUseCaseProvider = storyIxleraParametersUseCaseProvider;
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.ixleraAnalyticsProvider = ixleraAnalyticsProvider;
    this.crashliticsLogCrashUseCaseProvider = crashliticsLogCrashUseCaseProvider;
  }

  /**
   * Mirrors the constructor's parameter list and just forwards to it, returning the injector typed
   * as MembersInjector.
   */
  public static MembersInjector<DashboardStoriesView> create(
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<IxleraAnalytics> ixleraAnalyticsProvider,
      Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    return new DashboardStoriesView_MembersInjector(ralmetraGoHelperProvider, loginHelperProvider, storyIxleraParametersUseCaseProvider, remoteConfigParametersUseCaseProvider, analyticsHelperProvider, ixleraAnalyticsProvider, crashliticsLogCrashUseCaseProvider);
  }

  /**
   * The view must already exist, because this method sets fields on it and does not create it.
   * Every call fetches new values, so a second call overwrites all seven fields.
   */
  @Override
  public void injectMembers(DashboardStoriesView instance) {
    // Each provider is asked right before its setter runs. If a provider throws, the fields set so
    // far remain assigned and the rest stay as they were.
    injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectStoryIxleraParametersUseCase(instance, storyIxleraParametersUseCaseProvider.get());
    injectRemoteConfigParametersUseCase(instance, remoteConfigParametersUseCaseProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectIxleraAnalytics(instance, ixleraAnalyticsProvider.get());
    // Runs last, so by this point the six other fields have been assigned.
    injectCrashliticsLogCrashUseCase(instance, crashliticsLogCrashUseCaseProvider.get());
  }

  /**
   * Accepts any RalmetraGoHelperInterface implementation the caller supplies.
   */
  public static void injectRalmetraGoHelper(DashboardStoriesView instance,
      RalmetraGoHelperInterface ralmetraGoHelper) {
    instance.ralmetraGoHelper = ralmetraGoHelper;
  }

  /**
   * Writes the field directly, so loginHelper on the view has to be accessible from this package
   * for the assignment to compile.
   */
  public static void injectLoginHelper(DashboardStoriesView instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectStoryIxleraParametersUseCase(DashboardStoriesView instance,
      StoryIxleraParametersUseCase storyIxleraParametersUseCase) {
    instance.storyIxleraParametersUseCase = storyIxleraParametersUseCase;
  }

  public static void injectRemoteConfigParametersUseCase(DashboardStoriesView instance,
      RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    instance.remoteConfigParametersUseCase = remoteConfigParametersUseCase;
  }

  public static void injectAnalyticsHelper(DashboardStoriesView instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectIxleraAnalytics(DashboardStoriesView instance,
      IxleraAnalytics ixleraAnalytics) {
    instance.ixleraAnalytics = ixleraAnalytics;
  }

  public static void injectCrashliticsLogCrashUseCase(DashboardStoriesView instance,
      CrashliticsLogCrashUseCase crashliticsLogCrashUseCase) {
    // The value is stored as passed, null included, because the setter performs no checks.
    instance.crashliticsLogCrashUseCase = crashliticsLogCrashUseCase;
  }
}
