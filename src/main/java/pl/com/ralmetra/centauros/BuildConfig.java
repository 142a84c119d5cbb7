package pl.com.ralmetra.centauros;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "pl.com.ralmetra.centauros";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "sandboxOFFCrashlitictsONChangeApiOFF";

  public static final int VERSION_CODE = 12140;

  public static final String VERSION_NAME = "5.90.2";

  public static final String FLAVOR_changeApi = "changeApiOFF";

  public static final String FLAVOR_crashliticts = "crashlitictsON";

  public static final String FLAVOR_sandbox = "sandboxOFF";

  public static final boolean USE_DASHBOARD_DEV = Boolean.parseBoolean("false");

  public static final Boolean ChangeApi = Boolean.parseBoolean("false");

  public static final Boolean Crashliticts = Boolean.parseBoolean("true");

  public static final Boolean Sandbox = ChangeApi;

  public static final Boolean ScannerEvent = Crashliticts;

  public static final Boolean aggregateCards = Sandbox;

  public static final Boolean amoya = ScannerEvent;

  public static final Boolean blowFoam = amoya;

  public static final Boolean couponsInProfile = blowFoam;

  public static final Boolean dasboardTopBanner = couponsInProfile;

  public static final Boolean dropalertNewView = aggregateCards;

  public static final Boolean orion = dasboardTopBanner;

  public static final Boolean paymentEkp = dropalertNewView;

  public static final Boolean profilePayments = paymentEkp;

  public static final Boolean rossmanYoung = orion;

  public static final Boolean ralmetraRun = rossmanYoung;

  public static final Boolean selfLoveIndex = ralmetraRun;

  public static final Boolean shopNavigationUISButton = selfLoveIndex;

  public static final Boolean storylyVideo = shopNavigationUISButton;

  public static final Boolean usefulInShopButton = storylyVideo;
}
