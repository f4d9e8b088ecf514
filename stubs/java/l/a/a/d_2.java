// Stand-in for AnyLayer's click-to-dismiss wrapper (shrunk to l.a.a.d_2): runs the listener, then dismisses the layer.
package l.a.a;

import android.view.View;

public final class d_2 implements p.c_2 {
    public final c_2 layer;
    public final p.c_2 listener;

    public d_2(c_2 layer, p.c_2 listener) {
        this.layer = layer;
        this.listener = listener;
    }

    @Override
    public void onClick(c_2 dialog, View view) {
        if (listener != null) {
            listener.onClick(layer, view);
        }
        layer.a.b();
    }
}
