package com.ixlera.sdk.core;

import android.app.Application;
import android.content.Context;

import com.ixlera.sdk.CrashHandler;
import com.ixlera.sdk.DebugMode;
import com.ixlera.sdk.InitializationValidator;
import com.ixlera.sdk.ValidationFailureCallback;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.content.Content;
import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.listeners.IxleraListener;
import com.ixlera.sdk.core.settings.Settings;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.core.types.enums.MessagingServiceType;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.injector.Injector;
import com.ixlera.sdk.promotions.Promotions;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Entry point of the SDK. Before using it, be sure you have initialized all required settings,
 * by using {@link Ixlera.Builder}.
 */
public class Ixlera {

  /**
   * Cleared at the start of performInit and set through initCallback. It is read once, at the end of performInit, to pick which
   * listener method is called.
   */
  private static boolean initFailed;
  private static boolean initialized;
  public static Settings settings = Settings.getInstance();


  /**
   * Validation failures only set the flag. The module initialization in performInit still runs
   * after a failure.
   */
  private static ValidationFailureCallback initCallback = new ValidationFailureCallback() {
    @Override
    public void onFailure() {
      setInitFailed(true);
    }
  };

  /**
   * The type Builder is used for initializing the SDK.
   */
  public static class Builder {


    /**
     * These fields are static, so every Builder shares them. Each with() or static setter call
     * overwrites them at once, before build() runs and even if initialization later fails.
     */
    static String appId;
    static Application application;
    static String baseUrl;
    static String clientApiKey;
    static boolean crashHandlingEnabled;
    static MessagingServiceType messagingServiceType;
    static String requestValidationSalt;
    /**
     * RxJava error handling is on by default. Crash handling and debug mode default to false.
     */
    static boolean rxJavaErrorHandlingEnabled = true;
    static boolean ixleraDebugMode;

    /**
     * Instance fields belong to one builder. They reach initialization only through the static
     * getters below, called with the builder passed to build().
     */
    private HostApplicationType hostApplicationType = HostApplicationType.UNKNOWN;
    private OnLocationUpdateListener locationUpdateListener = OnLocationUpdateListener.NULL;
    private String notificationDefaultChannelId;
    private String notificationDefaultChannelName;
    private String notificationHighPriorityChannelId;
    private String notificationHighPriorityChannelName;
    private OnRegisterForPushListener pushRegistrationListener = OnRegisterForPushListener.NULL;
    private IxleraListener initializationListener = IxleraListener.NULL;

    /**
     * Instantiates a new {@link Ixlera.Builder} instance.
     *
     * @param application  the application required for SDK to run properly
     * @param clientApiKey the CLIENT_API key, which most of SDK's requires.
     * @param appId        unique application id.
     */
    private Builder(Application application, String clientApiKey, String appId) {

      // All three arguments are checked before any static field is written, so a rejected call
      // leaves the previous builder's values intact.
      if (application == null) {
        throw new NullPointerException("Application may not be null.");
      }

      if (clientApiKey == null) {
        throw new NullPointerException("Client Api Key may not be null.");
      }

      if (appId == null) {
        throw new NullPointerException("Application ID may not be null.");
      }

      Builder.application = application;
      Builder.clientApiKey = clientApiKey;
      Builder.appId = appId;
      // Channel names default from appId. For example, appId "demo" gives "demo" and "demoHigh
      // Priority", with no space before "High".
      notificationDefaultChannelName = appId;
      notificationDefaultChannelId = "ixlera_default_channel_id";
      notificationHighPriorityChannelName = appId +"High Priority";
      notificationHighPriorityChannelId = "ixlera_high_channel_id";
    }

    /**
     * Gets default notification channel name.
     *
     * @param builder your builder's instance
     * @return default notification channel name
     */
    static String getNotificationDefaultChannelName(Ixlera.Builder builder) {
      return builder.notificationDefaultChannelName;
    }

    /**
     * Gets default notification channel id.
     *
     * @param builder your builder's instance
     * @return default notification channel id
     */
    static String getNotificationDefaultChannelId(Ixlera.Builder builder) {
      return builder.notificationDefaultChannelId;
    }

    /**
     * Gets high priority notification channel name.
     *
     * @param builder your builder's instance
     * @return high priority notification channel name
     */
    static String getNotificationHighPriorityChannelName(Ixlera.Builder builder) {
      return builder.notificationHighPriorityChannelName;
    }

    /**
     * Gets high priority notification channel id.
     *
     * @param builder your builder's instance
     * @return high priority notification channel id
     */
    static String getNotificationHighPriorityChannelId(Ixlera.Builder builder) {
      return builder.notificationHighPriorityChannelId;
    }

    /**
     * Gets push registration listener. Never null.
     *
     * @param builder your builder's instance
     * @return an OnRegisterForPushListener instance set by user. If not set, there's a NULL instance returned instead.
     */
    static OnRegisterForPushListener getPushRegistrationListener(Ixlera.Builder builder) {
      return builder.pushRegistrationListener;
    }

    /**
     * Gets location update listener. Never null.
     *
     * @param builder your builder's instance
     * @return an OnLocationUpdateListener instance set by user. If not set, there's a NULL instance returned instead.
     */
    static OnLocationUpdateListener getLocationUpdateListener(Ixlera.Builder builder) {
      return builder.locationUpdateListener;
    }

    /**
     * Unlike the listener getters, this can return null if null was passed to
     * hostApplicationType().
     */
    static HostApplicationType getHostApplicationType(Ixlera.Builder builder) {
      return builder.hostApplicationType;
    }

    /**
     * Gets initialization listener. Never null.
     *
     * @param builder your builder's instance
     * @return a IxleraListener instance set by user. If not set, there's a NULL instance returned instead.
     */
    static IxleraListener getInitializationListener(Ixlera.Builder builder) {
      return builder.initializationListener;
    }

    /**
     * Instantiates a new builder, to initialize
     * the library.
     *
     * @param application  your Application's context
     * @param clientApiKey your client API key
     * @param appId        unique application id
     * @return the builder
     */
    public static Ixlera.Builder with(Application application, String clientApiKey, String appId) {
      return new Builder(application, clientApiKey, appId);
    }

    /**
     * Sets a base URL to which all the requests will be made.
     *
     * @param baseUrl the base URL
     * @return your builder's instance
     */
    public Ixlera.Builder baseUrl(String baseUrl) {
      Builder.baseUrl = baseUrl;
      return this;
    }

    public void build() {
      // Throws ExceptionInInitializerError if a previous build() already completed successfully.
      Ixlera.startInit(this);
    }

    /**
     * Controls whether the SDK's default uncaught exception handler is installed.
     *
     * @param crashHandlingEnabled if true, the handler is installed during initialization.
     * @return the builder
     */
    public Ixlera.Builder crashHandlingEnabled(boolean crashHandlingEnabled) {
      Builder.crashHandlingEnabled = crashHandlingEnabled;
      return this;
    }

    /**
     * Sets the detected SDK parent platform.
     *
     * @param hostApplicationType the host application type
     * @return the builder
     */
    public Ixlera.Builder hostApplicationType(HostApplicationType hostApplicationType) {
      // Null is stored as is and then handed to the validator.
      this.hostApplicationType = hostApplicationType;
      return this;
    }

    /**
     * Sets the listener for the SDK's initialization completion.
     *
     * @param initializationListener the initialization listener
     * @return the builder
     */
    public Ixlera.Builder initializationListener(IxleraListener initializationListener) {
      // Null is replaced by the NULL listener, so performInit can call it without a check.
      this.initializationListener = initializationListener != null ? initializationListener : IxleraListener.NULL;
      return this;
    }

    /**
     * Location update required. Use OnLocationUpdate interface to provide
     * a customized location update listener, for example with custom location request parameters.
     *
     * @param locationUpdateListener a listener to get location updates
     * @return the builder
     */
    public Ixlera.Builder locationUpdateRequired(OnLocationUpdateListener locationUpdateListener) {
      // Null is replaced by the NULL listener, so the getter never returns null.
      this.locationUpdateListener = locationUpdateListener != null ? locationUpdateListener : OnLocationUpdateListener.NULL;
      return this;
    }

    /**
     * Sets the Messaging Service you're using for push notifications
     *
     * @param messagingServiceType the messaging service type
     * @return the builder
     */
    public Ixlera.Builder mesaggingServiceType(MessagingServiceType messagingServiceType) {
      Builder.messagingServiceType = messagingServiceType;
      return this;
    }

    /**
     * Sets the id of the default notification channel used in push notifications.
     *
     * @param notificationChannelId the notification channel id
     * @return your builder's instance
     */
    public Ixlera.Builder notificationDefaultChannelId(String notificationChannelId) {
      this.notificationDefaultChannelId = notificationChannelId;
      return this;
    }

    /**
     * Sets the default notification channel name.
     *
     * @param name the linked name
     * @return your builder's instance
     */
    public Ixlera.Builder notificationDefaultChannelName(String name) {
      this.notificationDefaultChannelName = name;
      return this;
    }

    /**
     * Sets the id of the high priority notification channel.
     *
     * @param notificationChannelId the notification channel id
     * @return your builder's instance
     */
    public Ixlera.Builder notificationHighPriorityChannelId(String notificationChannelId) {
      this.notificationHighPriorityChannelId = notificationChannelId;
      return this;
    }

    /**
     * Sets the name of the high priority notification channel.
     *
     * @param name the name
     * @return your builder's instance
     */
    public Ixlera.Builder notificationHighPriorityChannelName(String name) {
      this.notificationHighPriorityChannelName = name;
      return this;
    }


    /**
     * Sets the listener to be fired when app is registered for remote push with chosen messaging provider.
     *
     * @param registeredForPushListener the push registration listener
     * @return the builder
     */
    public Ixlera.Builder pushRegistrationRequired(OnRegisterForPushListener registeredForPushListener) {
      // Null is replaced by the NULL listener, so the getter never returns null.
      this.pushRegistrationListener = registeredForPushListener != null ? registeredForPushListener : OnRegisterForPushListener.NULL;
      return this;
    }

    /**
     * Controls the RxJava default error handling.
     * If enabled, undeliverable and unhandled RxJava errors are only printed; other errors are rethrown.
     *
     * @param rxJavaErrorHandlingEnabled if true, the SDK installs its RxJava error handler, if false, no handler is installed
     * @return the builder
     */
    public Ixlera.Builder rxJavaErrorHandlingEnabled(boolean rxJavaErrorHandlingEnabled) {
      Builder.rxJavaErrorHandlingEnabled = rxJavaErrorHandlingEnabled;
      return this;
    }

    /**
     * Sets the salt for request validation
     *
     * @param requestValidationSalt the request validation salt
     * @return your builder's instance
     */
    public Ixlera.Builder setRequestValidationSalt(String requestValidationSalt) {
      Builder.requestValidationSalt = requestValidationSalt;
      return this;
    }

    /**
     * Sets debugging mode for more descriptive logs.
     *
     * @param ixleraDebugMode the debug mode
     * @return your builder's instance
     */
    public Ixlera.Builder ixleraDebugMode(boolean ixleraDebugMode) {
      Builder.ixleraDebugMode = ixleraDebugMode;
      return this;
    }


  }

  public static String getAppId() {
    return Builder.appId;
  }

  public static Context getApplicationContext() {
    // Throws NullPointerException if Builder.with() has not been called yet, because application
    // is still null.
    return Builder.application.getApplicationContext();
  }

  /**
   * The platform's address for an app that sets none with Builder.baseUrl (this build names none): a reserved name,
   * which this project's host takes to the API stand-in.
   */
  static final String DEFAULT_BASE_URL = "http://ixlera.example/";

  public static String getBaseUrl() {
    return Builder.baseUrl != null ? Builder.baseUrl : DEFAULT_BASE_URL;
  }

  public static String getClientApiKey() {
    return Builder.clientApiKey;
  }

  public static MessagingServiceType getMessagingService() {
    return Builder.messagingServiceType;
  }

  public static String getSalt() {
    return Builder.requestValidationSalt;
  }

  public static boolean getIxleraDebugMode() {
    return Builder.ixleraDebugMode;
  }

  /**
   * Package-private so that only code in this package, such as initCallback, marks initialization
   * as failed.
   */
  static void setInitFailed(boolean initFailed) {
    Ixlera.initFailed = initFailed;
  }

  static void startInit(Ixlera.Builder builder) {
    performInit(builder);
  }

  private static void performInit(Ixlera.Builder builder) {

    // initialized becomes true only after a successful run. After a failed run, build() can be
    // called again, and every module init below runs again.
    if (initialized) {
      throw new ExceptionInInitializerError("Ixlera can be built only once!");
    }

    setInitFailed(false);

    // Runs first, but a failure does not stop the steps below. It only changes which listener
    // method is called at the end.
    InitializationValidator.getInstance().validate(Builder.getHostApplicationType(builder), initCallback);

    Client.init(Builder.getPushRegistrationListener(builder));
    Tracker.init(Builder.appId, Builder.application);
    Injector.init(Ixlera.settings.injector.automatic, Builder.getLocationUpdateListener(builder),
            Builder.getNotificationDefaultChannelId(builder), Builder.getNotificationDefaultChannelName(builder),
            Builder.getNotificationHighPriorityChannelId(builder), Builder.getNotificationHighPriorityChannelName(builder));
    Promotions.init();
    Content.init();

    // Applied after the module inits, so any debug logging during their init uses the previous
    // setting.
    DebugMode.setEnabled(Builder.ixleraDebugMode);

    // The handler is global to the process. When this option is disabled, whatever handler is
    // already installed stays in place.
    if (Builder.rxJavaErrorHandlingEnabled) {
      RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          // Errors that cannot be delivered, and subscriptions without an error consumer, are only
          // printed and never crash the app.
          if (throwable instanceof UndeliverableException) {
            throwable.printStackTrace();
          } else if (throwable instanceof OnErrorNotImplementedException) {
            throwable.printStackTrace();
          } else {
            // Every other error is rethrown, wrapped, so it still reaches the thread's uncaught
            // exception handler.
            throw new Exception(throwable);
          }
        }
      });
    }


    // The instanceof check stops a repeated build() from replacing an installed CrashHandler. A
    // default handler of any other type is replaced.
    if (Builder.crashHandlingEnabled && !(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
      Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    // initialized is set after the listener returns. If onInitializationCompleted throws, the SDK
    // can still be built again.
    if (!initFailed) {
      Builder.getInitializationListener(builder).onInitializationCompleted();
      initialized = true;
    } else {
      Builder.getInitializationListener(builder).onInitializationFailed();
    }
  }
}
