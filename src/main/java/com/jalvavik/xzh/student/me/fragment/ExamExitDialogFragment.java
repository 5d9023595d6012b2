/*
 * Shows a two-button exit confirmation dialog for an exam, created through the base dialog's
 * builder pattern. The close button only dismisses it. The exit button reports back through the
 * result listener inherited from the base class.
 */
package com.jalvavik.xzh.student.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.NewBaseDialogFragment;

/*考试 退出弹窗*/
public class ExamExitDialogFragment extends NewBaseDialogFragment {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static ExamExitDialogFragment newInstance(Builder builder) {
        ExamExitDialogFragment fragment = new ExamExitDialogFragment();
        return fragment;
    }

    @Override
    protected View setView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.exit_fragment, viewGroup, false);
        TextView close = mView.findViewById(R.id.tv_close);
        TextView exit = mView.findViewById(R.id.tv_exit);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipped when no listener was set. The dialog stays open after reporting and the
                // listener receives an empty string, so closing it is left to the listener's
                // owner.
                if (null != mDialogResultListener) {
                    mDialogResultListener.result("");
                }
            }
        });
        return mView;
    }


    /**
     * Binds the generic base builder to this dialog type, so build returns an
     * ExamExitDialogFragment.
     */
    public static class Builder extends NewBaseDialogFragment.Builder<Builder, ExamExitDialogFragment> {
        @Override
        public ExamExitDialogFragment build() {
            return ExamExitDialogFragment.newInstance(this);
        }
    }

}
