/*
 * Shows the saved avatar, name and class, and changes the avatar in steps. A tap asks for storage
 * permission and opens the picker. onActivityResult keeps the chosen path in imagePath and asks
 * the MeViewModel for upload credentials, and ossInfo then builds an OSS client and uploads the
 * file. On success the public address goes to the view model to be saved. The saved address comes
 * back as an ImgPathPost on the RxBus, which closes the progress dialog and shows the new picture;
 * a failed upload closes the dialog with a toast.
 */
package com.jalvavik.xzh.student.me.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.ImgPathPost;
import com.jalvavik.xzh.base.bean.OssParamBean;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.base.bus.RxSubscriptions;
import com.jalvavik.xzh.databinding.ActivityUsereditBinding;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.listener.OssView;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.widget.imgpicker.ImagePicker;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 编辑资料：显示头像、姓名和班级。点头像从相册选一张图，取上传凭证后传到 OSS，再把地址存为新头像。
 */
public class UserEditActivity extends BaseActivity<ActivityUsereditBinding, MeViewModel> {
    /**
     * Ties the picker started on a tap to the result handled in onActivityResult.
     */
    private static final int REQUEST_CHOOSE = 0x01;
    /**
     * 选好、等上传凭证的图片路径。
     */
    private String imagePath;
    /**
     * Kept so that onDestroy can remove the same subscription that was added to RxSubscriptions.
     */
    private Disposable avatarSubscription;

    @Override
    public MeViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(MeViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_useredit;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitle);
        binding.headTitle.setTitle("编辑资料");
        binding.headTitle.setBackButton(R.mipmap.icon_back_dark, view -> finish());

        // The user is read from saved preferences; with no saved user, or with a missing info
        // part, the matching views keep their layout defaults.
        User user = SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class);
        if (user != null) {
            User.UserInfoDTO userInfo = user.getUserInfo();
            if (userInfo != null) {
                GlideImageLoadManager.headImage(this, userInfo.getAvatar(), binding.ivHead);
            }
            User.CrmUserInfoDTO crmUserInfo = user.getCrmUserInfo();
            if (crmUserInfo != null) {
                binding.tvName.setText(crmUserInfo.getName());
                binding.className.setText(crmUserInfo.getClass_name());
            }
        }

        // imagePath must already hold the picked file when the credentials arrive;
        // onActivityResult sets it before it calls getOssParm.
        viewModel.setOssView(new OssView() {
            @Override
            public void ossInfo(OssParamBean info) {
                OSS oss = initOSS(AppConstant.ossEndpoint(), info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken());
                uploadFile(oss, imagePath);
            }
        });

        // 新头像保存后 getUserInfo 会发出 ImgPathPost
        avatarSubscription = RxBus.getDefault().toObservable(ImgPathPost.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImgPathPost>() {
                    @Override
                    public void accept(ImgPathPost imgPathPost) throws Exception {
                        // The progress dialog stays open through the upload and the save, and it
                        // closes only here or when the upload fails.
                        dismissDialog();
                        GlideImageLoadManager.headImage(UserEditActivity.this, imgPathPost.path, binding.ivHead);
                    }
                });
        RxSubscriptions.add(avatarSubscription);

        binding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先要存储权限，拒绝时只提示
                PermissionX.init(UserEditActivity.this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                scope.showRequestReasonDialog(deniedList, "该功能需要存储权限", "允许", "取消"))
                        .onForwardToSettings((scope, deniedList) ->
                                scope.showForwardToSettingsDialog(deniedList, "该功能需要存储权限", "允许", "取消"))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                // Picks one picture from the gallery, with no camera, three
                                // columns and GIFs left out; the request code routes the result to
                                // onActivityResult.
                                ImagePicker.from(UserEditActivity.this)
                                        .setMaxCount(1)
                                        .setUseCamera(false)
                                        .setSpanCount(3)
                                        .setFilterGif(true)
                                        .start(REQUEST_CHOOSE);
                            } else {
                                ToastUtils.showShort("该功能需要存储权限");
                            }
                        });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data keeps the current avatar and starts no upload.
        if (requestCode == REQUEST_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns the chosen paths as a serializable list under imagesList; only
            // the first path is used, which matches the max count of 1 set on the picker.
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("imagesList");
            if (images != null && images.size() > 0) {
                imagePath = images.get(0);
                // The dialog opens before the credential request, so it covers the whole chain
                // until a result or a failure closes it.
                showDialog("上传中...");
                viewModel.getOssParm();
            }
        }
    }

    /**
     * The client signs requests with the temporary key pair and security token from the credential
     * response. A connection times out after 15 s, and so does a socket that receives no data for
     * 15 s. At most 5 requests run at once, and a failed request is retried up to 2 times.
     */
    public OSS initOSS(String endpoint, String accessKeyId, String accessKeySecret, String securityToken) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        return new OSSClient(SchoolmasterApp.context(), endpoint, credentialProvider, conf);
    }

    /**
     * 对象名为 avatar/yyyy-MM-dd/文件名，公开地址为 AppConstant.ossBucketUrl() 加对象名。
     */
    private void uploadFile(OSS oss, String path) {
        // The file name is the last path segment: /sdcard/DCIM/a.jpg gives a.jpg, so the key
        // becomes avatar/<day>/a.jpg, and two files with the same name uploaded on one day get the
        // same key.
        String[] ss = path.split("/");
        // getStrTime2 takes seconds, so the millisecond clock is divided by 1000.
        String objectKey = "avatar/" + DateUtil.getStrTime2(System.currentTimeMillis() / 1000, "yyyy-MM-dd") + "/" + ss[ss.length - 1];
        PutObjectRequest put = new PutObjectRequest("xdjy-xzh", objectKey, path);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // OSS 回调不在主线程
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The saved address is the bucket URL joined with the same object key that
                        // was uploaded.
                        viewModel.updataAvera(AppConstant.ossBucketUrl() + objectKey);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showShort("头像上传失败");
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the subscription stops avatar events from reaching this destroyed screen.
        RxSubscriptions.remove(avatarSubscription);
    }
}
