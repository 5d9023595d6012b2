/*
 * Drives sign-in with a verification code. getCodeClick requests a code and remembers the calling
 * code, and login sends the phone number, the code typed into the password field and that
 * remembered calling code. login then stores the session and routes the user to the main screen or
 * to registration. register, getUserInfo and getUserInfo2 save the returned User under
 * AppConstant.user through SpHelper and open MainActivity. getUserInfo and getUserInfo2 open it as
 * "master" when teacher info is present and as "student" otherwise, while register always opens it
 * as "student". Routing after success runs on a Handler after a delay and then calls finish.
 */
package com.jalvavik.xzh.student.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.jalvavik.xzh.MainActivity;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseViewModel;
import com.jalvavik.xzh.base.api.http.BaseResponse;
import com.jalvavik.xzh.base.api.http.ExceptionHandle;
import com.jalvavik.xzh.base.api.service.ApiRepository;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.listenview.BaseView;
import com.jalvavik.xzh.manager.AppManager;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.login.LoginActivity;
import com.jalvavik.xzh.student.login.RegisterActivity;
import com.jalvavik.xzh.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoginViewModel extends BaseViewModel<ApiRepository> {


    /**
     * Notified by getCodeClick on success (showEmptyLayout) or failure (Error), and by register
     * when the account status is not 1.
     */
    private BaseView mView;
    /**
     * Holds the verification code typed in the password field. It starts as "", so login stops at
     * the empty-code check until something is entered.
     */
    public ObservableField<String> password = new ObservableField<>("");

    public LoginViewModel(Application application,  ApiRepository apiRepository) {
        super(application,apiRepository);

    }

    /**
     * Country calling code sent with login. It defaults to "86" and is replaced on every
     * getCodeClick call that sends a request, so login uses the code from the most recent request.
     */
    private String zip = "86";



    public void setView(BaseView view){
        this.mView = view;
    }

    /**
     * Validates the number, records the calling code, then requests a code. Success shows a toast
     * and calls showEmptyLayout, and failure calls Error.
     */
    public void getCodeClick(String photoNum,String zipCode) {
        if (photoNum == null || TextUtils.isEmpty(photoNum)) {
            ToastUtils.showShort("请输入账号！");
            return;
        }
        if (TextUtils.isEmpty(photoNum)) {
            ToastUtils.showShort("请输入正确的账号！");
            return;
        }
        // zip is assigned after validation, so a request rejected for an empty number leaves
        // what login sends unchanged.
        zip = zipCode;
        // The request uses zipCode directly, and login later reads the same value from zip.
        addSubscribe(model.getLoginCode(zipCode,photoNum).compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })

                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object baseResponse) throws Exception {

                                   ToastUtils.showShort("验证码已发送，请注意查看");
                                   mView.showEmptyLayout();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ExceptionHandle.handleException(throwable);
                                   mView.Error();

                               }
                           }
                ));

    }

    /**
     * Checks the number first and then the code, showing a toast and returning at the first one
     * that is empty. No request is made until both are present.
     */
    public void login(Context context,String phoneNum ){
        if (phoneNum == null || TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort("请输入账号！");
            return;
        }
        if (TextUtils.isEmpty(password.get())) {
            ToastUtils.showShort("请输入验证码！");
            return;
        }
        // Sends zip from the most recent getCodeClick, or "86" if none was made, together with the
        // code read from the password field.
        addSubscribe(model.getLogin(zip,phoneNum,password.get())
               .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<User> >() {
                    @Override
                    public void accept(BaseResponse<User> baseResponse) throws Exception {
                        if(baseResponse!=null&&baseResponse.getData()!=null){
                            User data = baseResponse.getData();
                            if(data.getUserInfo()!=null){
                                //已注册过
                                SpHelper.INSTANCE.encode(AppConstant.hash,data.getUserInfo().getHash());
                                // Any status other than 1 sends the user to registration with that
                                // status. The full user record is not saved in that case.
                                if(data.getUserInfo().getStatus()!=1){
                                    RegisterActivity.start(context,phoneNum,zip,data.getUserInfo().getStatus().intValue());
                                }else{
                                    SpHelper.INSTANCE.encodeParcelable(AppConstant.user,data);
                                    // new Handler() posts to the looper of the thread running this
                                    // callback. The 1000 ms delay comes before navigation and
                                    // finish.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Routing: teacher info opens the main screen as
                                            // "master". Otherwise, user info opens it as
                                            // "student", and when neither is present the user is
                                            // sent to registration.
                                            if(data.getCrmTeacherInfo() == null){
                                                if(data.getCrmUserInfo() != null) {
                                                    MainActivity.start(context, "student");
                                                }else{
                                                    // Removes the user and hash saved above, so neither
                                                    // key remains from this attempt before registration
                                                    // opens.
                                                    SpHelper.INSTANCE.removeValueForKey(AppConstant.user);
                                                    SpHelper.INSTANCE.removeValueForKey(AppConstant.hash);
                                                    RegisterActivity.start(context,phoneNum,zip,true);
                                                }
                                            }else{
                                                MainActivity.start(context, "master");
                                            }
                                            finish();
                                        }
                                    }, 1000);
                                }

                            }else{
                                //未注册过
                                RegisterActivity.start(context,phoneNum,zip);

                            }
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                })
        );

    }

    /**
     * The zip parameter shadows the field, so registration uses the calling code passed in, not
     * the one stored by getCodeClick. A dialog is shown when the request is subscribed and is
     * dismissed on every outcome.
     */
    public void register(Context context, String phone, String name, String zip, String company) {
        addSubscribe(model.postRegister(phone, name,zip,company)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })

                .subscribe(new Consumer<BaseResponse<User>>() {
                    @Override
                    public void accept(BaseResponse<User> parcelables) throws Exception {
                        if (parcelables != null&&parcelables.getData()!=null) {
                             User data = parcelables.getData();
                             if(data.getUserInfo()!=null){
                                 // Status 1 saves the user and hash, keeps the dialog open through
                                 // the 1000 ms delay, then dismisses it, opens the student main
                                 // screen and finishes.
                                 if(data.getUserInfo().getStatus()==1){
                                     SpHelper.INSTANCE.encodeParcelable(AppConstant.user,data);
                                     SpHelper.INSTANCE.encode(AppConstant.hash,data.getUserInfo().getHash());
                                     new Handler().postDelayed(new Runnable() {
                                         @Override
                                         public void run() {
                                             dismissDialog();
                                             MainActivity.start(context, "student");
                                             finish();
                                         }
                                     }, 1000);
                                 }else{
                                     dismissDialog();
                                     // Any other status reports Error to the view after dismissing
                                     // the dialog.
                                     mView.Error();
                                 }
                             }else{
                                 dismissDialog();
                             }
                        }else{
                            dismissDialog();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ExceptionHandle.handleException(throwable);

                    }
                })
        );

    }

    /**
     * Like getUserInfo, but it proceeds only when the status is 1, and otherwise it shows a
     * review-in-progress toast. After navigating it also closes any LoginActivity that AppManager
     * still holds. The hash is not written here.
     */
    public void getUserInfo2(Context context){
        addSubscribe(model.getUserInfo()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<User> >() {
                    @Override
                    public void accept(BaseResponse<User> subjects) throws Exception {
                        if(subjects!=null&&subjects.getData()!=null){
                            User data = subjects.getData();
                            if(data.getUserInfo()!=null){
                                User.UserInfoDTO userInfo = data.getUserInfo();
                                if(userInfo!=null){
                                    if(userInfo.getStatus() == 1){
                                        SpHelper.INSTANCE.encodeParcelable(AppConstant.user,data);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(data.getCrmTeacherInfo() == null){
                                                    MainActivity.start(context, "student");
                                                }else{
                                                    MainActivity.start(context, "master");
                                                }
                                                finish();
                                                // The close is done only when AppManager reports a
                                                // LoginActivity, so it is skipped when none is open.
                                                if(AppManager.getAppManager().getActivity(LoginActivity.class)!=null){
                                                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                                                }
                                            }
                                        }, 1000);
                                    }else{
                                        ToastUtils.showShort("人工审核中，请耐心等待~\n有问题可联系您的学习顾问");
                                    }
                                }

                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                })
        );
    }



    /**
     * Proceeds whenever user info is present, whatever its status. It saves the user and opens the
     * main screen as "master" or "student" after 1000 ms.
     */
    public void getUserInfo(Context context){
        addSubscribe(model.getUserInfo()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<User> >() {
                    @Override
                    public void accept(BaseResponse<User> subjects) throws Exception {
                        if(subjects!=null&&subjects.getData()!=null){
                            User data = subjects.getData();
                            if(data.getUserInfo()!=null){
                                SpHelper.INSTANCE.encodeParcelable(AppConstant.user,data);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(data.getCrmTeacherInfo() == null){
                                            MainActivity.start(context, "student");
                                        }else{
                                            MainActivity.start(context, "master");
                                        }
                                        finish();
                                    }
                                }, 1000);

                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                })
        );
    }

    /**
     * Waits 1500 ms, then opens the login screen and finishes the current one.
     */
    public void toLogin(Context context){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginActivity.start(context);
                finish();
            }
        },1500);
    }

}
