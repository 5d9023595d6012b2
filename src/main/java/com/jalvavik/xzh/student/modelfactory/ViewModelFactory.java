/*
 * Supplies one process-wide factory that builds the app's view models, each constructed with the
 * same Application and API repository. getInstance creates it lazily with double-checked locking
 * on a volatile field, and destroyInstance clears that field so the next getInstance call builds a
 * new factory. create walks a chain of class checks and throws for any class it does not list.
 */
package com.jalvavik.xzh.student.modelfactory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavik.xzh.base.api.Injection;
import com.jalvavik.xzh.base.api.service.ApiRepository;
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;
import com.jalvavik.xzh.student.viewmodel.HomeViewModel;
import com.jalvavik.xzh.student.viewmodel.LoginViewModel;
import com.jalvavik.xzh.student.viewmodel.MainViewModel;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;

public class ViewModelFactory  extends ViewModelProvider.NewInstanceFactory {
    /**
     * volatile makes a fully constructed factory visible to threads that read this field outside
     * the synchronized block.
     */
    private static volatile ViewModelFactory INSTANCE;
    private final Application mApplication;

    private final ApiRepository mRepository;

    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                // Checked again inside the lock because two threads can both pass the outer check;
                // only the first to enter the lock builds the factory.
                if (INSTANCE == null) {
                    // The Application and repository are fixed here, so the application passed to
                    // later getInstance calls is ignored until destroyInstance resets the field.
                    INSTANCE = new ViewModelFactory(application, Injection.provideBaseRepository());
                }
            }
        }
        return INSTANCE;
    }


    public static void destroyInstance() {
        INSTANCE = null;
    }

    private ViewModelFactory(Application application, ApiRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public  <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so the order of the branches decides the match. For example, asking for ViewModel.class
        // itself matches this first branch and yields a MainViewModel.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new  MainViewModel(mApplication,mRepository);
        } else if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new  HomeViewModel(mApplication,mRepository);
        }else if (modelClass.isAssignableFrom(MeViewModel.class)) {
            return (T) new  MeViewModel(mApplication,mRepository);
        }else if (modelClass.isAssignableFrom(ExamViewModel.class)) {
            return (T) new  ExamViewModel(mApplication,mRepository);
        }else if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new  LoginViewModel(mApplication,mRepository);
        }else if (modelClass.isAssignableFrom(HomeVM.class)) {
            return (T) new HomeVM(mApplication,mRepository);
        }else if (modelClass.isAssignableFrom(MeVM.class)) {
            return (T) new MeVM(mApplication,mRepository);
        }
        // Reached by any class that none of the branches above accepts.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }


}
