// Stand-in for AnyLayer's Layer, here only its listener interfaces: animators, data binder, click and dismiss listeners.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public interface Layer {

    /** The content's in and out animators. */
    interface AnimatorCreator {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** Fills the content view; run each time the layer is shown. */
    interface DataBinder {
        void bind(DialogLayer layer);
    }

    /** A click on one of the layer's views. */
    interface OnClickListener {
        void onClick(DialogLayer layer, View view);
    }

    interface OnDismissListener {
        void onDismissing(DialogLayer layer);

        void onDismissed(DialogLayer layer);
    }
}
