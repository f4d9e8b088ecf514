// Stand-in for AnyLayer's click-to-dismiss wrapper: runs the listener, then dismisses the layer.
package per.goweii.anylayer;

import android.view.View;

public final class OnClickToDismissListener implements Layer.OnClickListener {
    public final DialogLayer layer;
    public final Layer.OnClickListener listener;

    public OnClickToDismissListener(DialogLayer layer, Layer.OnClickListener listener) {
        this.layer = layer;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogLayer dialog, View view) {
        if (listener != null) {
            listener.onClick(layer, view);
        }
        layer.host.dismiss();
    }
}
