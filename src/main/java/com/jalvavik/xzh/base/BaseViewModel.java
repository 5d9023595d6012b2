package com.jalvavik.xzh.base;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.jalvavik.xzh.utils.ThreadUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the view models. It holds the model, collects the request subscriptions (disposed when
 * the view model is cleared) and passes finish and the loading dialog on to the activity or
 * fragment that owns it.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    protected M model;
    private CompositeDisposable mCompositeDisposable;
    /**
     * The BaseActivity or BaseFragment that owns this view model, set by it in onCreate / onViewCreated.
     */
    private LifecycleOwner lifecycle;

    public BaseViewModel(Application application, M model) {
        super(application);
        this.model = model;
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void injectLifecycleProvider(LifecycleOwner lifecycle) {
        this.lifecycle = lifecycle;
    }

    public LifecycleOwner getLifecycleProvider() {
        return lifecycle;
    }

    /**
     * May be called from any thread; the dialog is shown on the main thread.
     */
    public void showDialog() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (lifecycle instanceof DialogHost) {
                    ((DialogHost) lifecycle).showDialog();
                }
            }
        });
    }

    public void dismissDialog() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (lifecycle instanceof DialogHost) {
                    ((DialogHost) lifecycle).dismissDialog();
                }
            }
        });
    }

    /**
     * Finishes the owning activity, or the activity of the owning fragment.
     */
    public void finish() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (lifecycle instanceof FragmentActivity) {
                    ((FragmentActivity) lifecycle).finish();
                } else if (lifecycle instanceof Fragment) {
                    FragmentActivity activity = ((Fragment) lifecycle).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * The loading dialog of the screen that owns a view model (BaseActivity, BaseFragment).
     */
    public interface DialogHost {
        void showDialog();

        void dismissDialog();
    }
}
