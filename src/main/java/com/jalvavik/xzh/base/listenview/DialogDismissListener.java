package com.jalvavik.xzh.base.listenview;

import androidx.fragment.app.DialogFragment;

/**
 * Told when a dialog has been dismissed.
 */
public interface DialogDismissListener {
    void dismiss(DialogFragment dialog);
}
