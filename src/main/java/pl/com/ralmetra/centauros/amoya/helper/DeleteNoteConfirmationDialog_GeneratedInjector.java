/*
 * Declares the one method that injects dependencies into a DeleteNoteConfirmationDialog.
 */
package pl.com.ralmetra.centauros.amoya.helper;

public interface DeleteNoteConfirmationDialog_GeneratedInjector {
  void injectDeleteNoteConfirmationDialog(
      DeleteNoteConfirmationDialog deleteNoteConfirmationDialog);
}
