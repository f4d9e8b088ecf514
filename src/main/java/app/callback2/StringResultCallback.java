/*
 * Single-method callback that hands back one String result through onResult.
 */
package app.callback2;

public interface StringResultCallback {
    void onResult(String targetDay);
}
