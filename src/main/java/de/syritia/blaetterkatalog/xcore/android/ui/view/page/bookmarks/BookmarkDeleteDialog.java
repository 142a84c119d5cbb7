/*
 * Shows a confirm-deletion alert with translated title, message and button texts, running the
 * caller's listener only when OK is pressed.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

public class BookmarkDeleteDialog {

    public static void createAndShow(final Context context, XCoreTranslator xCoreTranslator,
            final DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(xCoreTranslator.translate("bookmarks_delete_alert_view_title"));
        builder.setMessage(xCoreTranslator.translate("bookmarks_delete_alert_view_message"));

        // A null listener makes Cancel simply close the dialog without any callback.
        builder.setNegativeButton(xCoreTranslator.translate("common_button_cancel"), null);
        builder.setPositiveButton(xCoreTranslator.translate("common_button_ok"), onClickListener);

        builder.show();
    }
}
