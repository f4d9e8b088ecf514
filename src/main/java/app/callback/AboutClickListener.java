/*
 * Routes taps on the About screen. The close icon finishes the activity. Two rows open the
 * attention and contact screens. Two rows open the privacy and terms pages through
 * BFYMethod.openUrl. The update row starts a version check, and AboutUpdateResultListener receives
 * its result.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.raldator.lovetimehandbook_android.activity.AboutActivity;
import com.raldator.lovetimehandbook_android.activity.AttentionActivity;
import com.raldator.lovetimehandbook_android.activity.ContactUsActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.lovetimehandbook_android.R;

import app.callback2.ViewClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public final class AboutClickListener implements ViewClickListener {
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override // app.callback2.ViewClickListener
    public final void onClick(View view) {
        AboutActivity aboutActivity = this.activity;
        Objects.requireNonNull(aboutActivity);
        // The fast-click check runs before the id test, so a quick second tap on the close icon is
        // dropped as well.
        if (!BaseActivity.isFastClick()) {
            int id = view.getId();
            if (id != R.id.pop_icon) {
                UrlType type;
                Intent intent;
                // Only the attention and contact cases break out to the startActivity call below,
                // and every other case returns inside the switch. A new case that breaks without
                // assigning intent will not compile, because intent would not be definitely
                // assigned.
                switch (id) {
                    case R.id.push_attention:
                        intent = new Intent(aboutActivity, AttentionActivity.class);
                        break;
                    case R.id.push_contact:
                        intent = new Intent(aboutActivity, ContactUsActivity.class);
                        break;
                    case R.id.push_privacy:
                        // The PrivacyPolicy remote parameter defaults to "0", and only a different
                        // value is copied into the HomeFragment_point preference. The dot is
                        // hidden and the event is posted in either case.
                        if (!BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0").equals("0")) {
                            PreferenceUtil.put("HomeFragment_point",
                                    BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
                        }
                        // Hides the red-dot marker once the policy has been opened.
                        aboutActivity.iv_point.setVisibility(View.GONE);
                        // Notify other screens with message 11
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.point));
                        type = UrlType.UrlTypePrivacy;
                        BFYMethod.openUrl(aboutActivity, type);
                        return;
                    case R.id.push_termsofuse:
                        type = UrlType.UrlTypeUserAgreement;
                        BFYMethod.openUrl(aboutActivity, type);
                        return;
                    case R.id.push_update:
                        // Unlike AboutUpdateDialogListener, the listener passed here shows a toast
                        // when no update exists, so a manual check always gives the user visible
                        // feedback.
                        BFYMethod.getUpdateType(false, true, new AboutUpdateResultListener(aboutActivity));
                        return;
                    default:
                        return;
                }
                aboutActivity.startActivity(intent);
            } else {
                aboutActivity.finish();
            }
        }
    }
}
