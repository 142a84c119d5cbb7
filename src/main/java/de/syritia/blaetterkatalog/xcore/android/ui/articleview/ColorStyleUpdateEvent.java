package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

/**
 * Bus event: the article colours or font size changed in the settings dialog.
 */
public class ColorStyleUpdateEvent {
}
