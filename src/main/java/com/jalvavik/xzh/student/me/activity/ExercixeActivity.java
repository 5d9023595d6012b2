/*
 * Shows one exam paper as a list of questions, lets the student attach photos or picked pictures
 * to a question, uploads them to Alibaba Cloud OSS and submits every stored answer. start passes
 * name, id and type; initData clears the local answer store and asks the view model for the paper
 * and for OSS credentials, which come back through paperInfo and the OssView callback. Tapping a
 * question's picture slot records its row and question id, then runs a permission chain, the
 * camera or picker, onActivityResult, setImage and uploadFile, which stores the joined URLs in
 * that question's record. Submit reads all records back and sends them only when their count
 * matches the question count from paperInfo.
 */
package com.jalvavik.xzh.student.me.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.ExamAnswerRecord;
import com.jalvavik.xzh.base.bean.ExamInfo;
import com.jalvavik.xzh.base.bean.ExamListBean;
import com.jalvavik.xzh.base.bean.ExamPaperBean;
import com.jalvavik.xzh.base.bean.OssParamBean;
import com.jalvavik.xzh.base.bean.PaperQuestionDTO;
import com.jalvavik.xzh.base.bean.PicItem;
import com.jalvavik.xzh.databinding.ActivityExerciseBinding;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.adapter.ExerciseItemAdapter;
import com.jalvavik.xzh.student.listener.ExamView;
import com.jalvavik.xzh.student.listener.OssView;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;
import com.jalvavik.xzh.utils.CommonDaoUtils;
import com.jalvavik.xzh.utils.DaoUtils;
import com.jalvavik.xzh.utils.DateUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.jalvavik.xzh.widget.AndroidBug5497Workaround;
import com.jalvavik.xzh.widget.imgpicker.ImagePicker;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExercixeActivity extends BaseActivity<ActivityExerciseBinding, ExamViewModel> implements ExamView, ExerciseItemAdapter.OnSelectPicClickListener {
    private ExerciseItemAdapter itemAdapter;
    /**
     * name is the page title; id identifies the paper for loading and submitting; type becomes the
     * first segment of every OSS object key.
     */
    private String name, id, type;
    private ActionSheetDialog dialog;
    /**
     * Row index and question id of the last tapped picture slot, set by clickListener and read
     * later by setImage and uploadFile when the image result comes back.
     */
    private int position;
    private static final int REQUEST_CAMERA = 0x01, REQUEST_CHOOSE = 0x02;
    private Uri cameraUri;
    /**
     * Local file path of the pending camera shot; setImage uses it in place of the content Uri,
     * because uploadFile needs a real file path.
     */
    private String imagePaths;
    private CommonDaoUtils<ExamAnswerRecord> examDaoUtils;
    private String questionId;
    private OSS oss;
    /**
     * Number of questions in the loaded paper; zero until paperInfo receives a non-empty list,
     * which keeps submit inert.
     */
    private int total = 0;
    /**
     * Exam start time in whole seconds since the epoch, sent with the submit time in the same
     * unit.
     */
    private long startTime;

    /**
     * Extras use the keys "name", "id" and "type" that initParam reads back.
     */
    public static void start(Context context, String name, String id, String type) {
        Intent intent = new Intent(context, ExercixeActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_exercise;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        super.initParam();
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public ExamViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(ExamViewModel.class);
    }

    /**
     * setView and setOssView run before getExamPaper and getOssParm so the replies have a
     * receiver.
     */
    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitleLayout);
        AndroidBug5497Workaround.assistActivity(this);
        viewModel.setView(this);
        viewModel.setOssView(new OssView() {
            @Override
            public void ossInfo(OssParamBean info) {
                // The client is rebuilt from the temporary STS key, secret and token each time
                // credentials arrive; until then oss stays null and uploadFile does nothing.
                oss = initOSS(AppConstant.ossEndpoint()
                        , info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken());
            }
        });
        examDaoUtils = DaoUtils.getInstance().getExamDaoUtils();
        if (examDaoUtils != null) {
            // Clearing the store here means the count checked on submit covers only answers given
            // on this screen.
            examDaoUtils.deleteAll();
        }
        binding.headTitleLayout.setBackButton(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        startTime = System.currentTimeMillis() / 1000;
        binding.headTitleLayout.setTitle(name);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        itemAdapter = new ExerciseItemAdapter(this);
        itemAdapter.setOnItemClickeListener(this);
        binding.recyclerView.setAdapter(itemAdapter);
        viewModel.getExamPaper(id);
        viewModel.getOssParm();
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is submitted before a paper with questions has loaded.
                if (total == 0) return;
                List<ExamAnswerRecord> list = examDaoUtils.queryAll();
                List<String> answerList = new ArrayList<>();
                // Each record becomes a JSON object string holding question_id and a two-element
                // answer array: the quoted answer id, then the content text.
                for (ExamAnswerRecord item : list) {
                    String answer = item.getAnswerId();
                    String conten = item.getContent();
                    if (conten == null) conten = "";
                    if (answer == null) answer = "";
                    // uploaded image URLs are stored joined by "##"; send them comma-separated
                    String[] s = conten.split("##");
                    // For example, content "u1##u2" splits into ["u1","u2"] and is sent as
                    // "u1,u2"; empty pieces are dropped, and a value without "##" is sent
                    // unchanged.
                    if (s != null && s.length != 1) {
                        String a = "";
                        for (String p : s) {
                            if (!p.isEmpty()) {
                                if (a.isEmpty()) {
                                    a = p;
                                } else {
                                    a = a + "," + p;
                                }
                            }
                        }
                        conten = a;
                        answerList.add("{\""
                                + "question_id" + "\":\""
                                + item.getQuestionId() + "\",\""
                                + "answer" + "\":" + "[" + JSONObject.quote(answer) + ",\"" + conten + "\"]" + "}");
                    } else {
                        answerList.add("{\""
                                + "question_id" + "\":\""
                                + item.getQuestionId() + "\",\""
                                + "answer" + "\":" + "[" + JSONObject.quote(answer) + ",\"" + conten + "\"]" + "}");
                    }
                }
                // One record per question is expected, so any unanswered question blocks the
                // submit.
                if (answerList.size() != total) {
                    ToastUtils.showShort("回答所有问题\n才可以提交哦");
                    return;
                }
                // List.toString joins the object strings as "[{...}, {...}]", which is sent as the
                // answer payload along with start and end seconds.
                viewModel.submitAnswer(id, "" + startTime, "" + System.currentTimeMillis() / 1000, "" + answerList);
            }
        });
    }

    @Override
    public void examList(List<ExamListBean> list) {

    }

    @Override
    public void examInfo(ExamInfo info) {

    }

    /**
     * A null paper, a null question list or an empty one all show the empty layout and leave total
     * unchanged.
     */
    @Override
    public void paperInfo(ExamPaperBean info) {
        if (info != null && info.getPaper() != null) {
            List<PaperQuestionDTO> list = info.getPaper().getPaperQuestion();
            if (list != null && list.size() > 0) {
                total = list.size();
                binding.emptyLayout.showContent();
                if (itemAdapter != null) {
                    itemAdapter.setData(list);
                }
            } else {
                binding.emptyLayout.showEmpty();
            }
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void Error() {
        binding.emptyLayout.showError();
    }

    @Override
    public void showEmptyLayout() {
        binding.emptyLayout.showEmpty();
    }

    @Override
    public void clickListener(int index, String ID) {
        this.position = index;
        this.questionId = ID;
        requestExternalStorage();
    }

    /**
     * Asks for storage write access, with an explanation dialog and a settings redirect for
     * permanent denial; only full approval opens the source chooser.
     */
    public void requestExternalStorage() {
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "该功能需要存储权限", "允许", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "该功能需要存储权限", "允许", "取消");
                    }
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    selectImage();
                } else {
                    ToastUtils.showShort("该功能需要存储权限");
                }
            }
        });
    }


    /**
     * 选择图片
     */
    private void selectImage() {
        String[] stringItems = {"拍照", "从手机相册选择"};
        dialog = new ActionSheetDialog(ExercixeActivity.this, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.itemTextColor(getResources().getColor(R.color.color_333333));
        dialog.cancelText(getResources().getColor(R.color.theme_color));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int index, long id) {
                // Index 0 is the camera entry and needs camera permission first; index 1 opens the
                // gallery picker directly.
                switch (index) {
                    case 0:
                        PermissionX.init(ExercixeActivity.this)
                                .permissions(Manifest.permission.CAMERA)
                                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                                    @Override
                                    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                                        scope.showRequestReasonDialog(deniedList, "该功能需要相机权限", "允许", "取消");
                                    }
                                })
                                .onForwardToSettings(new ForwardToSettingsCallback() {
                                    @Override
                                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                                        scope.showForwardToSettingsDialog(deniedList, "Please allow following permissions in settings", "Allow", "取消");
                                    }
                                }).request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    try {
                                        // Any exception while building the camera intent or file
                                        // is shown as a toast instead of crashing.
                                        openCarcme();
                                    } catch (Exception e) {
                                        ToastUtils.showShort("该功能不能正常使用");
                                    }
                                } else {
                                    ToastUtils.showShort("未给予相机权限，该功能不能正常使用");
                                }
                            }
                        });
                        break;
                    case 1:
                        chosePicture();
                        break;
                }
                // The sheet is dismissed at once for either choice; the permission result and the
                // camera or picker result arrive later.
                dialog.dismiss();
            }
        });
    }

    /**
     * A camera result yields a single Uri, the one handed to the camera; a picker result yields
     * one Uri per string in the "imagesList" extra. Cancelled results and other request codes
     * leave results null, so setImage returns without change.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            results = new Uri[]{cameraUri};
        }
        if (requestCode == REQUEST_CHOOSE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("imagesList");
                if (images != null) {
                    results = new Uri[images.size()];
                    for (int i = 0; i < images.size(); i++) {
                        results[i] = Uri.parse(images.get(i));
                    }
                }
            }
        }
        setImage(results);
    }

    /**
     * Builds the full picture list for the row: existing pictures are renumbered from 0 and new
     * ones are appended after them. With 2 existing and 3 new, positions become 0, 1, 2, 3, 4.
     */
    private void setImage(Uri[] results) {
        if (results == null) return;
        List<PicItem> picItems = itemAdapter.getPicList(position);
        List<PicItem> fileList = new ArrayList<>();
        if (picItems != null && picItems.size() > 0) {
            for (int i = 0; i < picItems.size(); i++) {
                PicItem picItem = picItems.get(i);
                picItem.setPosition(i);
                fileList.add(picItem);
            }
            for (int i = 0; i < results.length; i++) {
                PicItem temp = new PicItem();
                temp.setPosition(i + picItems.size());
                // New items start as not uploaded and loading until their upload callback updates
                // them.
                temp.setIs_susses(false);
                if (imagePaths != null) {
                    // The camera path is used once and then cleared, so any later result falls
                    // back to the Uri string.
                    temp.setPath(imagePaths);
                    imagePaths = null;
                } else {
                    temp.setPath(results[i] + "");
                }
                temp.setIs_loading(true);
                fileList.add(temp);
            }
        } else {
            for (int i = 0; i < results.length; i++) {
                PicItem temp = new PicItem();
                temp.setPosition(i);
                temp.setIs_susses(false);
                if (imagePaths != null) {
                    temp.setPath(imagePaths);
                    imagePaths = null;
                } else {
                    temp.setPath(results[i] + "");
                }
                temp.setIs_loading(true);
                fileList.add(temp);
            }
        }
        // The adapter row is refreshed before uploading, so the new items appear with their
        // loading state straight away.
        itemAdapter.setPositionData(fileList, position);
        uploadFile(fileList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This result is handled before the superclass sees it.
        onActivityResultAboveL(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openCarcme() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in milliseconds under an "xzh" folder in external
        // storage.
        imagePaths = Environment.getExternalStorageDirectory().getPath() + "/xzh/" + System.currentTimeMillis() + ".jpg";
        File file = new File(imagePaths);
        // Creates the parent folder when the file is new and deletes any existing file with the
        // same name before the camera writes to it.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(SchoolmasterApp.context(), "com.jalvavik.xzh.provider", file);
        } else {
            cameraUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void chosePicture() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // a cancelled shot leaves its path behind; picked pictures use their own paths
        imagePaths = null;
        ImagePicker.from(this)
                .setMaxCount(9)  //只能选择9张图片
                .setSpanCount(4)   //每行显示4个图片
                .setUseCamera(false)   //不包含相机选项
                .setCut(true)    //选中图片后，跳转编辑页面
                .setCutSize(600, 600)    //编辑页面图片剪切的尺寸
                .setCutAspect(2, 1)   //编辑页面裁剪图片尺寸的宽高比例
                .setFilterGif(true)   //是否过滤掉gif格式的图片
                .start(REQUEST_CHOOSE);
    }


    /**
     * Configures 15-second connection and socket timeouts, up to 5 concurrent requests and 2
     * retries, and signs requests with the short-lived STS credentials.
     */
    public OSS initOSS(String endpoint, String accessKeyId, String accessKeySecret, String securityToken) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // Socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSLog.enableLog();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        return new OSSClient(SchoolmasterApp.context(), endpoint, credentialProvider, conf);
    }

    /**
     * Re-uploads every picture in the list and rebuilds content from scratch, so the stored answer
     * reflects the whole row rather than only the new pictures. The row, its question, the joined
     * URLs and the count stay with this call, so pictures picked for another question before these
     * finish neither mix in nor move them.
     */
    public void uploadFile(List<PicItem> picItems) {
        // Copies of the fields are taken so the callbacks below use the row and question that
        // started this upload.
        String questionId = this.questionId;
        int position = this.position;
        StringBuilder content = new StringBuilder();
        // A one-element array lets the anonymous callbacks read the counter, which is raised once
        // per picture while the requests are queued.
        int[] uploadIndex = {0};
        if (oss == null) return;
        for (PicItem picItem : picItems) {
            uploadIndex[0]++;
            String temp = picItem.getPath();
            // The object key is the type, today's date as yyyy-MM-dd, then the last segment of the
            // local path, so the same file name uploaded on the same day maps to the same key.
            String[] ss = temp.split("/");
            String objectKey = type + "/" + DateUtil.getStrTime2(System.currentTimeMillis() / 1000, "yyyy-MM-dd") + "/" + ss[ss.length - 1];
            PutObjectRequest put = new PutObjectRequest("xdjy-xzh", objectKey, temp);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Success callbacks arrive off the main thread, so appending to content and
                    // writing the record are serialized on the activity.
                    synchronized (ExercixeActivity.this) {
                        if (content.length() == 0) {
                            // Each URL is the bucket URL plus the object key, joined with "##",
                            // the separator that the submit handler splits on.
                            content.append(AppConstant.ossBucketUrl() + objectKey);
                        } else {
                            content.append("##" + AppConstant.ossBucketUrl() + objectKey);
                        }
                        Log.d("PutObject", "success");
                        if (uploadIndex[0] == picItems.size()) {
                            // Updates the existing record for this question or creates one,
                            // keeping any answer id it already holds and replacing only its
                            // content.
                            ExamAnswerRecord answerRecord = examDaoUtils.searchByWhere(questionId);
                            if (answerRecord != null) {
                                answerRecord.setContent(content.toString());
                            } else {
                                answerRecord = new ExamAnswerRecord();
                                answerRecord.setContent(content.toString());
                                answerRecord.setQuestionId(questionId);
                            }
                            examDaoUtils.updateOrInsert(answerRecord);
                        }
                    }
                    // Adapter changes must happen on the UI thread; the item keeps its object key
                    // and is shown as uploaded in the saved row.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            picItem.setIs_susses(true);
                            picItem.setIs_loading(false);
                            picItem.setObjectKey(objectKey);
                            itemAdapter.setPicItem(picItem, position);
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // A failed item stops loading and stays marked not uploaded; it is not added
                    // to content, so the stored answer leaves it out.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            picItem.setIs_susses(false);
                            picItem.setIs_loading(false);
                            itemAdapter.setPicItem(picItem, position);
                        }
                    });
                    Log.d("PutObject", "fail");
                }
            });

        }
    }
}
