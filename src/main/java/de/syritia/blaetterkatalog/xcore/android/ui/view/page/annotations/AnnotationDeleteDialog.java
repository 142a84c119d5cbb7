/*
 * Shows a two-button confirmation dialog for deleting a note. The title and message are fixed
 * German text, while the button labels come from the translator. Cancel only dismisses the dialog,
 * and OK runs the caller's confirmCallback.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

public class AnnotationDeleteDialog {
    public static void createAndShow(final Context context, final XCoreTranslator translator, final DialogInterface.OnClickListener confirmCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Notiz löschen");
        builder.setMessage("Wirklich löschen?");
        builder.setNegativeButton(translator.translate("common_button_cancel"), null);
        builder.setPositiveButton(translator.translate("common_button_ok"), confirmCallback
        );

        builder.show();
    }
}
