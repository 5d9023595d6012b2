/*
 * Shows a two-button confirmation dialog with an optional title that comes from the builder. The
 * builder stores the title, newInstance copies it into the fragment arguments, and setView reads
 * it back. Cancel dismisses the dialog. Agree sends the result "call" to the listener and leaves
 * the dialog open.
 */
package com.jalvavik.xzh.student.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.NewBaseDialogFragment;

public class ExitDialogFragment extends NewBaseDialogFragment {
    public static ExitDialogFragment.Builder newBuilder() {
        return new ExitDialogFragment.Builder();
    }

    public static ExitDialogFragment newInstance(ExitDialogFragment.Builder builder) {
        ExitDialogFragment fragment = new ExitDialogFragment();
        Bundle bundle = getArgumentBundle(builder);
        bundle.putString("title", builder.getTitle());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View setView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.dialog_exit_fragment, container, false);
        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_agree = v.findViewById(R.id.tv_agree);
        // A null title keeps whatever text the layout defines. An empty string still replaces it.
        String title = getArguments().getString("title");
        if (title != null) {
            tv_title.setText(title);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogResultListener != null) {
                    // The listener gets the fixed string "call". The dialog does not close itself
                    // here.
                    mDialogResultListener.result("call");
                }
            }
        });

        return v;
    }


    public static class Builder extends NewBaseDialogFragment.Builder<ExitDialogFragment.Builder, ExitDialogFragment> {

        private String  title;

        @Override
        public ExitDialogFragment build() {
            return ExitDialogFragment.newInstance(this);
        }

        public String getTitle() {
            return title;
        }
        public ExitDialogFragment.Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

}
