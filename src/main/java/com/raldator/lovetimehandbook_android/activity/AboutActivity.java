/*
 * Fills the about screen's version and app-name labels, shows a marker image when the
 * privacy-policy version stored on the device differs from the remotely configured one, starts an
 * update check whose result goes to AboutUpdateDialogListener, and routes taps on six views to
 * AboutClickListener.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import gradle.DependencyList;
import app.callback.AboutClickListener;
import app.callback.AboutUpdateDialogListener;
import app.ui.topindex.DensityUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvVersionCode)
    public TextView tvVersionCode;

    @BindView(R.id.text_view_app_name)
    public TextView text_view_app_name;

    @BindView(R.id.iv_point)
    public ImageView iv_point;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The label joins the localized version word, a space, the version name, a slash, and then
        // the value BFYMethod derives from the dependency lines.
        tvVersionCode.setText(String.format("%s %s", this.getString(R.string.version), DensityUtil.getVersionName())+"/"+BFYMethod.getRelyVersion(DependencyList.DEPENDENCY_LINES));
        text_view_app_name.setText(DensityUtil.getAppName());

        String privacyPolicyVersion = PreferenceUtil.getString( "HomeFragment_point", "0");
        String privacyPolicy = BFYConfig.getOtherParamsForKey( "PrivacyPolicy", "0" );
        // Both lookups default to "0", so when neither value has been stored the strings match and
        // the marker keeps its layout visibility; only a mismatch, such as a stored "0" against a
        // configured "2", makes it visible.
        if (!privacyPolicyVersion.equals(privacyPolicy)) {
            iv_point.setVisibility(View.VISIBLE);
        }
        BFYMethod.getUpdateType( false, false, new AboutUpdateDialogListener( this ) );
        setOnClickListeners(new int[]{R.id.pop_icon, R.id.push_update, R.id.push_contact, R.id.push_termsofuse, R.id.push_privacy, R.id.push_attention}
                , new AboutClickListener( this ));
    }
}
