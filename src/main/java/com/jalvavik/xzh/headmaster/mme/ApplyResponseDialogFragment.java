/*
 * Dialog that shows a title and a text field and, when agree is tapped, passes the entered text to
 * the result listener. The title travels from the Builder through newInstance into the arguments
 * bundle, and setView reads it back from there, so it survives fragment recreation. A text watcher
 * keeps the content field equal to the trimmed field text, and cancel dismisses the dialog.
 */
package com.jalvavik.xzh.headmaster.mme;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.NewBaseDialogFragment;
import com.jalvavik.xzh.widget.MyEdittext;

public class ApplyResponseDialogFragment extends NewBaseDialogFragment {


    /**
     * Adds a title to the settings the base builder already carries; build() hands itself to
     * newInstance.
     */
    public static class Builder extends NewBaseDialogFragment.Builder<Builder, ApplyResponseDialogFragment> {
        private String title;

        @Override
        public ApplyResponseDialogFragment build() {
            return newInstance(this);
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Starts from the base class's argument bundle and adds the title under the "title" key that
     * setView reads.
     */
    public static ApplyResponseDialogFragment newInstance(Builder builder) {
        ApplyResponseDialogFragment fragment = new ApplyResponseDialogFragment();
        Bundle bundle = getArgumentBundle(builder);
        bundle.putString("title", builder.getTitle());
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View setView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_apply_fragment, container, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_agree = view.findViewById(R.id.tv_agree);
        MyEdittext et = view.findViewById(R.id.et);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed on every edit; content stays null until the first edit, so tapping agree
                // before typing passes null.
                content = et.getText().toString().trim();
            }
        });
        String title = getArguments().getString("title");
        // A null title keeps whatever text the layout gives the title view.
        if (title != null) {
            tv_title.setText(title);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state-loss variant still dismisses after the host's state has been saved.
                dismissAllowingStateLoss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler does not dismiss the dialog; it only reports the text when a
                // listener was set.
                if (mDialogResultListener != null) {
                    mDialogResultListener.result(content);
                }
            }
        });


        return view;
    }


    private String content;
}
