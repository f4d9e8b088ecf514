/*
 * Builds the app's two notice dialogs with the AnyLayer DialogLayer API and routes their button
 * taps to a ConfirmCancelCallback. setTipsExit shows a dialog that only its buttons can close,
 * with its content filled by PrivacyTextBinder. showNoticeDialog shows one whose body text holds
 * two clickable links. Each link is a SpannableClickable made by setClickableSpan, and its
 * position value picks the page it opens. Every SpannableClickable shares one static click time,
 * so a tap on either link blocks taps on both for half a second.
 */
package com.raldator.lovetimehandbook_android.util;

import static com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypePrivacy;
import static com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.callback2.ConfirmCancelCallback;
import app.ui.handler.ConfirmClickHandler;
import app.ui.handler.ExitTipsClickHandler;
import app.ui.handler.PrivacyTextBinder;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

import per.goweii.anylayer.AnimatorHelper;

public class NoticeUtil {
    /**
     * Neither an outside tap nor the back key closes this dialog, so the user must press tvKnow or
     * tvNotKnow. Only tvNotKnow reports to the callback, calling onCancel before it dismisses.
     */
    public static void setTipsExit(BaseActivity context, ConfirmCancelCallback onClickCallBack){
        DialogLayer dialog = new DialogLayer(context);
        dialog.contentView(R.layout.dialog_tips2);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorInt(ContextCompat.getColor(context, R.color.color_000000_80));
        dialog.gravity(Gravity.CENTER);
        dialog.contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator inAnim(View view) {
                return AnimatorHelper.createZoomAlphaInAnim(view);
            }

            @Override
            public Animator outAnim(View view) {
                return AnimatorHelper.createZoomAlphaOutAnim(view);
            }
        });
        dialog.bindData(PrivacyTextBinder.INSTANCE);
        // The empty int array adds no further view ids, so each listener is tied to exactly one
        // view.
        dialog.host.clicks.add(new Layer.OnClickListener() {
            @Override
            public void onClick(DialogLayer layer, View view) {
                // A tap that BaseActivity.isFastClick reports as too soon is dropped, and the
                // dialog stays open.
                if (BaseActivity.isFastClick()) return;
                layer.host.dismiss();
            }
        }, R.id.tvKnow, new int[0]);
        dialog.host.clicks.add(new Layer.OnClickListener() {
            @Override
            public void onClick(DialogLayer layer, View view) {
                if (BaseActivity.isFastClick()) return;
                // The callback runs before dismiss, so it is invoked while the dialog is still
                // showing.
                onClickCallBack.onCancel();
                layer.host.dismiss();
            }
        }, R.id.tvNotKnow, new int[0]);
        dialog.show();

    }


    /**
     * Unlike setTipsExit, an outside tap closes this dialog, while the back key does not. No
     * dismiss listener is added here, so closing it by an outside tap calls neither callback
     * method.
     */
    public static void showNoticeDialog(Context context, ConfirmCancelCallback onClickCallBack) {
        DialogLayer dialog = new DialogLayer(context);

        dialog.contentView(R.layout.dialog_tips);
        dialog.cancelableOnTouchOutside(true);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorInt(context.getResources().getColor(R.color.color_000000_80));
        dialog.gravity(Gravity.CENTER);
        // Sets the animation length to 1000 ms for the zoom-and-fade animator given below.
        dialog.animDuration(1000L);
        dialog.contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator inAnim(View view) {
                return AnimatorHelper.createZoomAlphaInAnim(view);
            }

            @Override
            public Animator outAnim(View view) {
                return AnimatorHelper.createZoomAlphaOutAnim(view);
            }
        });
        // Each button gets its own handler object, and both receive the same callback;
        // ExitTipsClickHandler is also given the context.
        dialog.host.clicks.add(new ConfirmClickHandler(onClickCallBack), R.id.tvKnow, new int[0]);
        dialog.host.clicks.add(new ExitTipsClickHandler(context, onClickCallBack), R.id.tvNotKnow, new int[0]);
        dialog.bindData(vh2 -> {
                            SpannableStringBuilder sp = new SpannableStringBuilder();
                            sp.append("我们依据相关法律制定了");
                            // Position 1 makes this link open the user agreement; the 2 below
                            // falls to the else branch in SpannableClickable.onClick and opens the
                            // privacy policy.
                            sp.append(setClickableSpan(context, "《用户协议》" , 1));
                            sp.append("和");
                            sp.append(setClickableSpan(context, "《隐私政策》" , 2));
                            sp.append("。请您仔细阅读并充分理解相关条款，方便您了解自己的权利。\n\n感谢您信任并使用！");

                            TextView tvContent = vh2.getView(R.id.tvContent);
                            // Without LinkMovementMethod the TextView would not pass taps on to
                            // the ClickableSpans in sp.
                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                            // A fully transparent color, so no highlight shows when a link is
                            // pressed.
                            tvContent.setHighlightColor(Color.TRANSPARENT);
                            tvContent.setText(sp);

                        });
        dialog.show();
    }

    /**
     * 为文本设置可点击的属性 并且设置点击后的效果
     */
    @NonNull
    private static SpannableString setClickableSpan(Context context, String content, int position) {
        SpannableString sp = new SpannableString(content);
        // textview可点击   设置点击的效果 此类继承自ClickableSpan
        SpannableClickable myClickSpan = new SpannableClickable(context,
                context.getResources().getColor(R.color.color_000000_100), position);
        // The span runs from 0 to the string's length, so the whole title is clickable;
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span.
        sp.setSpan(myClickSpan, 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * 设置点击效果的类 此类继承自ClickableSpan
     */
    public static class SpannableClickable extends ClickableSpan {
        private Context context;
        private int textColor;
        /**
         * Static, so it is shared by every link span in the process; 0 means no click has been
         * accepted yet.
         */
        private static long lastClickTime = 0;
        private int position;

        public SpannableClickable(Context context, int textColor, int position) {
            this.context = context;
            this.textColor = textColor;
            this.position = position;
        }

        /**
         * Rejected clicks do not move lastClickTime. Example: a click at 1000 ms is accepted and
         * recorded; one at 1300 ms is rejected (300 < 500); one at 1600 ms is accepted (600 ≥ 500)
         * and records 1600.
         */
        public static synchronized boolean isFastClick() {
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastClickTime < 500) {
                return true;
            }
            lastClickTime = nowTime;
            return false;
        }

        @Override
        public void onClick(@NonNull View v) {
            if (isFastClick()) return;
                // The context must be a BFYBaseActivity at click time or the cast throws
                // ClassCastException. Position 1 opens the user agreement, and any other value
                // opens the privacy policy.
                if (position == 1){
                    BFYMethod.openUrl((BFYBaseActivity) context, UrlTypeUserAgreement);
                }else {
                    BFYMethod.openUrl((BFYBaseActivity) context, UrlTypePrivacy);
                }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the default link color and underline; textColor then replaces that
            // color, the underline is forced on, and any shadow is removed.
            super.updateDrawState(ds);
            ds.setColor(textColor); //设置文字颜色
            ds.setUnderlineText(true);  //设置下划线
            ds.clearShadowLayer();
        }
    }
}
