package de.syritia.blaetterkatalog.xcore.android.ui;

/**
 * A side panel fragment that SidePanelController tells when its panel opens again.
 */
public interface SidePanelControllerCallback {
    void onPanelReopens();
}
