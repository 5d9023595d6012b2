/*
 * Shows a consent dialog whose bottom text holds two tappable titles, each opening a web page with
 * the service agreement or the privacy policy. The builder carries an agreement id into the
 * fragment arguments, and setView builds the view from those arguments. Confirm reports an empty
 * result to the dialog result listener, and cancel only shows a toast, so the dialog stays open
 * until the listener closes it.
 */
package com.jalvavik.xzh.student.login.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.NewBaseDialogFragment;
import com.jalvavik.xzh.main.WebActivity;
import com.jalvavik.xzh.manager.ToastUtils;

public class AgreementsDialog extends NewBaseDialogFragment {

    private String  agreement_id;

    public static AgreementsDialog.Builder newBuilder() {
        return new AgreementsDialog.Builder();
    }

    public static AgreementsDialog newInstance(AgreementsDialog.Builder builder) {
        AgreementsDialog fragment = new AgreementsDialog();
        Bundle bundle = getArgumentBundle(builder);
        // Stored under the same key that setView reads back from getArguments.
        bundle.putString("agreement_id", builder.getAgreementId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View setView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.dialog_agreement, container, false);
        getArguments().getString("agreement_id");
        TextView tv_content = v.findViewById(R.id.tv_content);
        TextView tv_confirm = v.findViewById(R.id.tv_confirm);
        TextView tv_cancle = v.findViewById(R.id.tv_cancle);
        TextView tv_bottom_content = v.findViewById(R.id.tv_bottom_content);

        // Both bracketed titles must appear in this string resource, because each span starts at
        // the index that indexOf returns for its title.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.agrement_bottom));
        int index1 = spannableString.toString().indexOf("《服务使用协议》");
        int index2 = spannableString.toString().indexOf("《隐私政策》");
        spannableString.setSpan(new ClickableSpan(){
            @Override
            public void onClick(@NonNull View widget) {
                if (getActivity() != null) {
                    WebActivity.start(getActivity(), "服务使用协议", AppConstant.userUrl,false);
                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Recolours the link text with the theme colour and turns off the default
                // underline that ClickableSpan draws.
                ds.setColor(getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, index1, index1 + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan(){
            @Override
            public void onClick(@NonNull View widget) {
                if (getActivity() != null) {
                    WebActivity.start(getActivity(), "隐私政策", AppConstant.privacyUrl,false);
                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, index2, index2 + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tv_bottom_content.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and the titles would not respond to taps.
        tv_bottom_content.setMovementMethod(LinkMovementMethod.getInstance());

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogResultListener != null) {
                    // Sends an empty result and does not dismiss the dialog, so closing it is left
                    // to the listener.
                    mDialogResultListener.result("");
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel never dismisses the dialog. It only tells the user that consent is needed
                // to go on.
                ToastUtils.showShort("需要获得您的同意后 才可以继续使用示例平台提供的服务");
            }
        });

        return v;
    }

    public static class Builder extends NewBaseDialogFragment.Builder<AgreementsDialog.Builder, AgreementsDialog> {

        private String agreementId;

        public AgreementsDialog.Builder setAgreementId(String agreementId) {
            this.agreementId = agreementId;
            return this;
        }

        public String getAgreementId() {
            return agreementId;
        }

        @Override
        public AgreementsDialog build() {
            return AgreementsDialog.newInstance(this);
        }
    }
}
