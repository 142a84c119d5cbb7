/*
 * Fills seven fields of an existing DashboardStoriesVideoView from seven providers supplied at
 * construction. injectMembers reads each provider once and passes the value to a static setter
 * that assigns the view's field directly. The fields are written in the same fixed order as the
 * constructor parameters. Because the setters are public and static, a single field can be set
 * without building the injector. Nothing is validated, and values, null included, are stored as
 * they arrive.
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
 * Its only state is the seven final providers, so the same injector can serve many views.
 */
public final class DashboardStoriesVideoView_MembersInjector implements MembersInjector<DashboardStoriesVideoView> {
  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider;

  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<IxleraAnalytics> ixleraAnalyticsProvider;

  private final Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider;

  /**
   * Keeps the providers without calling them, so no dependency is requested until injectMembers
   * runs.
   */
  public DashboardStoriesVideoView_MembersInjector(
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
   * Takes the same parameters in the same order as the constructor, calls it, and returns the
   * result typed as MembersInjector.
   */
  public static MembersInjector<DashboardStoriesVideoView> create(
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<IxleraAnalytics> ixleraAnalyticsProvider,
      Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    return new DashboardStoriesVideoView_MembersInjector(ralmetraGoHelperProvider, loginHelperProvider, storyIxleraParametersUseCaseProvider, remoteConfigParametersUseCaseProvider, analyticsHelperProvider, ixleraAnalyticsProvider, crashliticsLogCrashUseCaseProvider);
  }

  /**
   * Each call asks every provider again, so running it twice on one view replaces all seven fields
   * with new values from the providers.
   */
  @Override
  public void injectMembers(DashboardStoriesVideoView instance) {
    // Arguments are evaluated before each setter runs. If the view is null, the first provider is
    // still asked once before the setter throws a NullPointerException.
    injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectStoryIxleraParametersUseCase(instance, storyIxleraParametersUseCaseProvider.get());
    injectRemoteConfigParametersUseCase(instance, remoteConfigParametersUseCaseProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectIxleraAnalytics(instance, ixleraAnalyticsProvider.get());
    // This field is written last. If an earlier provider throws, this field stays unset while the
    // fields before the failing one are already assigned.
    injectCrashliticsLogCrashUseCase(instance, crashliticsLogCrashUseCaseProvider.get());
  }

  public static void injectRalmetraGoHelper(DashboardStoriesVideoView instance,
      RalmetraGoHelperInterface ralmetraGoHelper) {
    // The field type is the interface RalmetraGoHelperInterface, so any implementation the
    // provider returns is accepted.
    instance.ralmetraGoHelper = ralmetraGoHelper;
  }

  /**
   * Assigns the field directly, which only compiles while loginHelper on the view is visible from
   * this package.
   */
  public static void injectLoginHelper(DashboardStoriesVideoView instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectStoryIxleraParametersUseCase(DashboardStoriesVideoView instance,
      StoryIxleraParametersUseCase storyIxleraParametersUseCase) {
    instance.storyIxleraParametersUseCase = storyIxleraParametersUseCase;
  }

  public static void injectRemoteConfigParametersUseCase(DashboardStoriesVideoView instance,
      RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    instance.remoteConfigParametersUseCase = remoteConfigParametersUseCase;
  }

  public static void injectAnalyticsHelper(DashboardStoriesVideoView instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectIxleraAnalytics(DashboardStoriesVideoView instance,
      IxleraAnalytics ixleraAnalytics) {
    instance.ixleraAnalytics = ixleraAnalytics;
  }

  public static void injectCrashliticsLogCrashUseCase(DashboardStoriesVideoView instance,
      CrashliticsLogCrashUseCase crashliticsLogCrashUseCase) {
    // The value is stored as passed, with no null check, so a null from the provider leaves this
    // field null.
    instance.crashliticsLogCrashUseCase = crashliticsLogCrashUseCase;
  }
}
