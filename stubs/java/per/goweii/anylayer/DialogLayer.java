// Stand-in for AnyLayer's DialogLayer: a dialog drawn over the activity, inside its window's decor view.
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * n() adds a full-window FrameLayout (the background colour) as the last child of the activity's
 * decor view, holding the content inflated from f(layout) at i(gravity); so the dialog's views
 * are found through the activity's window. a.b() removes it again at once (the out animator is
 * not run) and j() tells whether it is showing.
 */
public class DialogLayer {
    /** The shown layer: b() dismisses it, d holds its click bindings. */
    public final Host a = new Host();

    private final Context context;
    private int layoutId;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnKeyBack = true;
    private int backgroundColor;
    private int gravity = Gravity.CENTER;
    private long animDuration;
    private Layer.AnimatorCreator animator;
    private final List<Layer.DataBinder> binders = new ArrayList<>();
    private final List<Layer.OnDismissListener> dismissListeners = new ArrayList<>();
    private FrameLayout container;
    private View content;

    public DialogLayer(Context context) {
        this.context = context;
    }

    /** The content layout. */
    public DialogLayer f(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** A tap on the background, outside the content, dismisses. */
    public DialogLayer d(boolean cancelableOnTouchOutside) {
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        return this;
    }

    /** The back key dismisses. */
    public DialogLayer c(boolean cancelableOnKeyBack) {
        this.cancelableOnKeyBack = cancelableOnKeyBack;
        return this;
    }

    /** The background colour. */
    public DialogLayer a(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /** The content's gravity in the window. */
    public DialogLayer i(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** The in animator's duration in ms. */
    public DialogLayer g(long animDuration) {
        this.animDuration = animDuration;
        return this;
    }

    public DialogLayer e(Layer.AnimatorCreator animator) {
        this.animator = animator;
        return this;
    }

    public DialogLayer b(Layer.DataBinder binder) {
        binders.add(binder);
        return this;
    }

    public DialogLayer m(Layer.OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    public DialogLayer k(int viewId, Layer.OnClickListener listener) {
        a.d.a(listener, viewId);
        return this;
    }

    /** A click on the view dismisses the layer. */
    public DialogLayer l(int viewId) {
        a.d.a(new OnClickToDismissListener(this, null), viewId);
        return this;
    }

    /** A view of the content, once shown. */
    @SuppressWarnings("unchecked")
    public <V extends View> V h(int viewId) {
        return content == null ? null : (V) content.findViewById(viewId);
    }

    public boolean j() {
        return container != null && container.getParent() != null;
    }

    /** Shows the layer: adds it to the window, binds the clicks, runs the binders, then the in animator. */
    public void n() {
        if (j()) {
            return;
        }
        Activity activity = (Activity) context;
        container = new FrameLayout(activity);
        container.setBackgroundColor(backgroundColor);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) {
                    a.b();
                }
            }
        });
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnKeyBack) {
                    a.b();
                }
                return true;
            }
        });
        content = LayoutInflater.from(activity).inflate(layoutId, container, false);
        // Taps on the content itself are not taps outside.
        content.setClickable(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = gravity;
        container.addView(content, params);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(container,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.requestFocus();
        a.d.bind();
        for (Layer.DataBinder binder : binders) {
            binder.bind(this);
        }
        if (animator != null) {
            Animator in = animator.inAnim(content);
            if (in != null) {
                if (animDuration > 0) {
                    in.setDuration(animDuration);
                }
                in.start();
            }
        }
    }

    public final class Host {
        public final Clicks d = new Clicks();

        /** Dismisses the layer. */
        public void b() {
            if (!j()) {
                return;
            }
            for (Layer.OnDismissListener listener : dismissListeners) {
                listener.onDismissing(DialogLayer.this);
            }
            ((ViewGroup) container.getParent()).removeView(container);
            for (Layer.OnDismissListener listener : dismissListeners) {
                listener.onDismissed(DialogLayer.this);
            }
        }
    }

    public final class Clicks {
        private final List<Integer> ids = new ArrayList<>();
        private final List<Layer.OnClickListener> listeners = new ArrayList<>();

        /** Calls the listener on a click of any of the views. */
        public void a(Layer.OnClickListener listener, int viewId, int... viewIds) {
            ids.add(viewId);
            listeners.add(listener);
            for (int id : viewIds) {
                ids.add(id);
                listeners.add(listener);
            }
            if (j()) {
                bind();
            }
        }

        void bind() {
            for (int index = 0; index < ids.size(); index++) {
                final Layer.OnClickListener listener = listeners.get(index);
                content.findViewById(ids.get(index)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(DialogLayer.this, view);
                    }
                });
            }
        }
    }
}
