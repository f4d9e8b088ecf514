/*
 * Single-method click callback that receives the clicked Android View.
 */
package app.callback2;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
}
