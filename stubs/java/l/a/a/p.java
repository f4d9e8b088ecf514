// Stand-in for AnyLayer's listener interfaces (shrunk to l.a.a.p): animators, data binder, click and dismiss listeners.
package l.a.a;

import android.animation.Animator;
import android.view.View;

public interface p {

    /** The content's in and out animators. */
    interface a {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** Fills the content view; run each time the layer is shown. */
    interface b {
        void bind(l.a.a.c_2 layer);
    }

    /** A click on one of the layer's views. */
    interface c_2 {
        void onClick(l.a.a.c_2 layer, View view);
    }

    interface d_2 {
        void onDismissing(l.a.a.c_2 layer);

        void onDismissed(l.a.a.c_2 layer);
    }
}
