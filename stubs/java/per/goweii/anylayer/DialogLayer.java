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
 * show() adds a full-window FrameLayout (the background colour) as the last child of the activity's
 * decor view, holding the content inflated from contentView(layout) at gravity(gravity); so the dialog's views
 * are found through the activity's window. host.dismiss() removes it again at once (the out animator is
 * not run) and isShow() tells whether it is showing.
 */
public class DialogLayer {
    /** The shown layer: dismiss() dismisses it, clicks holds its click bindings. */
    public final Host host = new Host();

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
    public DialogLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** A tap on the background, outside the content, dismisses. */
    public DialogLayer cancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        return this;
    }

    /** The back key dismisses. */
    public DialogLayer cancelableOnClickKeyBack(boolean cancelableOnKeyBack) {
        this.cancelableOnKeyBack = cancelableOnKeyBack;
        return this;
    }

    /** The background colour. */
    public DialogLayer backgroundColorInt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /** The content's gravity in the window. */
    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** The in animator's duration in ms. */
    public DialogLayer animDuration(long animDuration) {
        this.animDuration = animDuration;
        return this;
    }

    public DialogLayer contentAnimator(Layer.AnimatorCreator animator) {
        this.animator = animator;
        return this;
    }

    public DialogLayer bindData(Layer.DataBinder binder) {
        binders.add(binder);
        return this;
    }

    public DialogLayer onDismissListener(Layer.OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    public DialogLayer onClick(int viewId, Layer.OnClickListener listener) {
        host.clicks.add(listener, viewId);
        return this;
    }

    /** A click on the view dismisses the layer. */
    public DialogLayer onClickToDismiss(int viewId) {
        host.clicks.add(new OnClickToDismissListener(this, null), viewId);
        return this;
    }

    /** A view of the content, once shown. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return content == null ? null : (V) content.findViewById(viewId);
    }

    public boolean isShow() {
        return container != null && container.getParent() != null;
    }

    /** Shows the layer: adds it to the window, binds the clicks, runs the binders, then the in animator. */
    public void show() {
        if (isShow()) {
            return;
        }
        Activity activity = (Activity) context;
        container = new FrameLayout(activity);
        container.setBackgroundColor(backgroundColor);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) {
                    host.dismiss();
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
                    host.dismiss();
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
        host.clicks.bind();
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
        public final Clicks clicks = new Clicks();

        /** Dismisses the layer. */
        public void dismiss() {
            if (!isShow()) {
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
        public void add(Layer.OnClickListener listener, int viewId, int... viewIds) {
            ids.add(viewId);
            listeners.add(listener);
            for (int id : viewIds) {
                ids.add(id);
                listeners.add(listener);
            }
            if (isShow()) {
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
