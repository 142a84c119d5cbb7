/*
 * Single-method callback that a dialog owner implements to be told of outside clicks.
 */
package pl.com.ralmetra.centauros.profile.dialog;

public interface DialogOnOutsideClickListener {
    void onClickOutside();
}
