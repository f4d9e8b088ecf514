/*
 * Fills a loading dialog when it is bound. It sets the message text on tv_id_content and starts a
 * rotation animation, loaded from R.anim.rotate_loading, on the ll_dialog_production layout.
 */
package app.ui.handler;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldator.lovetimehandbook_android.R;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public final class LoadingDialogBinder implements Layer.DataBinder {
    public final String message;
    public final Activity activity;

    public LoadingDialogBinder(String message, Activity activity) {
        this.message = message;
        this.activity = activity;
    }

    @Override
    public final void bind(DialogLayer dialog) {
        ((TextView) dialog.getView(R.id.tv_id_content)).setText(message);
        LinearLayout loadingLayout = dialog.getView(R.id.ll_dialog_production);
        // The stored activity serves as the Context for loading the animation resource.
        Animation rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_loading);
        // Replaces any interpolator declared in the animation resource, so the rotation runs at
        // constant speed without easing at the start and end of each cycle.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        loadingLayout.startAnimation(rotateAnimation);
    }
}
