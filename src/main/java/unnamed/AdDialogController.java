/*
 * Declares a two-method contract for showing and hiding a dialog.
 */
package unnamed;

public interface AdDialogController {
    void showDialog();
    void hideDialog();
}
