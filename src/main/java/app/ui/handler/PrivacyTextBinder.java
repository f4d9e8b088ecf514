/*
 * Binds the privacy-consent notice into tvContent. It appends two sentences to a
 * SpannableStringBuilder and sets up the TextView so that link spans can react to taps without a
 * press highlight.
 */
package app.ui.handler;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.raldator.lovetimehandbook_android.R;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public final class PrivacyTextBinder implements Layer.DataBinder {
    /**
     * Holds no state, so a single shared instance serves every dialog.
     */
    public static final PrivacyTextBinder INSTANCE = new PrivacyTextBinder();

    @Override
    public final void bind(DialogLayer dialog) {
        // SpannableStringBuilder keeps any spans attached to the text, unlike a plain String.
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        contentBuilder.append("我们非常重视对您个人信息的保护，承诺严格按照《用户协议》和《隐私政策》");
        contentBuilder.append("保护及处理您的信息。如果您不同意该政策，很遗憾，我们将无法为您提供服务。\n");
        TextView contentView = dialog.getView(R.id.tvContent);
        // LinkMovementMethod passes taps to any ClickableSpan in the text, and the transparent
        // highlight hides the tap background.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(Color.TRANSPARENT);
        contentView.setText(contentBuilder);
    }
}
