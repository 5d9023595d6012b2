/*
 * Applies a Builder's width, height and gravity to the dialog window each time the dialog starts.
 * getArgumentBundle packs them under three private keys and onStart reads them back from
 * getArguments, so they take effect only once that bundle is the fragment's arguments. Dismissal
 * is reported to an optional DialogDismissListener, and a DialogResultListener is kept for
 * subclasses to call.
 */
package com.jalvavik.xzh.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.jalvavik.xzh.base.listenview.DialogDismissListener;
import com.jalvavik.xzh.base.listenview.DialogResultListener;

/**
 * Base of the app's dialogs. A subclass supplies the content view; its Builder's size and gravity
 * travel in the arguments (getArgumentBundle) and are applied to the window when the dialog starts.
 * Without arguments the window keeps its default size.
 */
public abstract class NewBaseDialogFragment extends DialogFragment {
    /**
     * Keys shared by getArgumentBundle and onStart; both must use the same ones.
     */
    private static final String KEY_WIDTH = "dialog_width";
    private static final String KEY_HEIGHT = "dialog_height";
    private static final String KEY_GRAVITY = "dialog_gravity";

    protected DialogResultListener mDialogResultListener;
    private DialogDismissListener mDialogDismissListener;

    protected abstract View setView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected static Bundle getArgumentBundle(Builder builder) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_WIDTH, builder.width);
        bundle.putInt(KEY_HEIGHT, builder.height);
        bundle.putInt(KEY_GRAVITY, builder.gravity);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        // Runs on every start, so size and gravity are applied again whenever the dialog returns
        // to the foreground.
        super.onStart();
        Bundle args = getArguments();
        Dialog dialog = getDialog();
        if (args != null && dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // A key missing from the arguments falls back to WRAP_CONTENT or CENTER, the same
            // defaults a Builder starts with.
            window.setLayout(args.getInt(KEY_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
                    args.getInt(KEY_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT));
            window.setGravity(args.getInt(KEY_GRAVITY, Gravity.CENTER));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports this fragment after the base class has handled the dismissal; with no listener
        // set nothing is called.
        if (mDialogDismissListener != null) {
            mDialogDismissListener.dismiss(this);
        }
    }

    /**
     * Returns this so both listener setters can be chained on one dialog.
     */
    public NewBaseDialogFragment setDialogResultListener(DialogResultListener listener) {
        this.mDialogResultListener = listener;
        return this;
    }

    public NewBaseDialogFragment setDialogDismissListener(DialogDismissListener listener) {
        this.mDialogDismissListener = listener;
        return this;
    }

    /**
     * Size in px (-1 fills the screen, the default wraps the content) and gravity of the dialog.
     */
    @SuppressWarnings("unchecked")
    public static abstract class Builder<T extends Builder, D extends NewBaseDialogFragment> {
        /**
         * Defaults match onStart's fallbacks, so an untouched Builder gives a centred dialog that
         * wraps its content.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;

        public T setSize(int width, int height) {
            this.width = width;
            this.height = height;
            // The unchecked cast returns the concrete Builder subclass so its own setters can
            // follow in a chain, e.g. setSize(-1, WRAP_CONTENT).setGravity(Gravity.BOTTOM) for a
            // full-width dialog at the bottom.
            return (T) this;
        }

        public T setGravity(int gravity) {
            this.gravity = gravity;
            return (T) this;
        }

        public abstract D build();
    }
}
