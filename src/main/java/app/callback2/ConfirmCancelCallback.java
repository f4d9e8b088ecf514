/*
 * Callback pair that reports a confirm or a cancel choice.
 */
package app.callback2;

public interface ConfirmCancelCallback {
    void onConfirm();
    void onCancel();
}
