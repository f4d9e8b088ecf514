/*
 * Dialog data binder that shows or hides the iv_cancle icon according to hideCancel, which is
 * fixed at construction.
 */
package app.ui.handler;

import android.view.View;
import android.widget.ImageView;

import com.raldator.lovetimehandbook_android.R;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public final class CancelVisibilityBinder implements Layer.DataBinder {
    public final boolean hideCancel;

    public CancelVisibilityBinder(boolean hideCancel) {
        this.hideCancel = hideCancel;
    }

    @Override
    public final void bind(DialogLayer dialog) {
        ImageView imageView = dialog.getView(R.id.iv_cancle);
        if (hideCancel) {
            // INVISIBLE keeps the icon's layout space, unlike GONE, so the dialog layout does not
            // shift.
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
