/*
 * Shows a grid of images through PickerAdapter using the Parameters sent by ImagePicker, keeps the
 * confirm button's counter in step with the selection, and returns chosen paths to the caller
 * under "imagesList". The selection lives in PickerAdapter's static checkedList, shared by the
 * adapter callbacks, onResume and confirm, and cleared in onDestroy. When exactly one image may be
 * picked and cropping is on, confirm first sends that image to the platform crop action and
 * returns only the cropped file. A camera capture is written into a new MediaStore entry, after
 * which the grid reloads.
 */
package com.jalvavik.xzh.widget.imgpicker;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.utils.NewStatusUtil;

import java.io.File;
import java.util.ArrayList;

public class ImagePickerActivity extends AppCompatActivity {
    RecyclerView rv;
    Context mContext;
    ImageView ivBack;
    TextView tvConfirm;
    PickerAdapter pickerAdapter;

    ImagePicker.Parameters parameters;

    View.OnClickListener onClickListener;

    /**
     * Order matters: parameters must be read before findViewById and setAdapter, both of which
     * read mMaxCount or mSpanCount.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_image_picker);
        setNoTitle();
        getIntentData();
        findViewById();
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads the shared static checkedList every time the screen resumes and redraws the
        // grid to match it.
        tvConfirm.setText("完成(" + PickerAdapter.checkedList.size() + "/" + parameters.mMaxCount + ")");
        pickerAdapter.notifyDataSetChanged();

    }

    private void getIntentData() {
        // The intent must carry Parameters under the same key ImagePicker.start uses, since the
        // later setup steps dereference it.
        parameters = (ImagePicker.Parameters) getIntent().getSerializableExtra("parameters");
    }

    private void setNoTitle() {
        //修改状态栏，设置状态栏字色为黑色
        NewStatusUtil.setStatusBarColor(this, R.color.theme_bg);
        NewStatusUtil.setLightStatusBar(this, true);
        //隐藏actionbar
        try {
            // Any exception here, such as a null action bar under a theme without one, is ignored.
            getSupportActionBar().hide();
        } catch (Exception e) {
        }
    }

    private void setAdapter() {

        GridLayoutManager layoutManager = new GridLayoutManager(ImagePickerActivity.this, parameters.mSpanCount);
        rv.setLayoutManager(layoutManager);
        // Each item gets one column's share of the display width, e.g. a 1080-pixel display with 3
        // columns gives 360-pixel items.
        int itemWidth = getWindowManager().getDefaultDisplay().getWidth() / parameters.mSpanCount;

        // The anonymous subclass ties adapter callbacks to this screen; the reference is kept for
        // onResume and the camera refresh.
        rv.setAdapter(pickerAdapter = new PickerAdapter(this, parameters, itemWidth) {
            // The button turns grey while nothing is checked and takes the theme background once
            // any image is.
            @Override public void onImageChecked(int maxCount, int checkedCount) {
                tvConfirm.setText("完成(" + checkedCount + "/" + maxCount + ")");
                if (checkedList.size() == 0) {
                    tvConfirm.setBackgroundResource(R.drawable.bg_item_type);
                    tvConfirm.setTextColor(Color.parseColor("#808080"));
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.theme_bg_4dp);
                    tvConfirm.setTextColor(Color.parseColor("#f0f0f0"));
                }
            }

            @Override public void openCamera() {
                // An empty MediaStore image row is inserted first and its Uri passed as
                // EXTRA_OUTPUT, so the camera app writes the photo into it; the title is the
                // current milliseconds plus .jpg.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ContentValues values = new ContentValues(1);
                values.put(MediaStore.Images.Media.TITLE, System.currentTimeMillis() + ".jpg");
                Uri uri = ImagePickerActivity.this.mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, ACTION_TO_CAMERA);
            }
        });
    }

    private void findViewById() {
        ivBack = findViewById(R.id.iv_back);
        ConstraintLayout clTop = findViewById(R.id.cl_top);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText("完成(0/" + parameters.mMaxCount + ")");
        rv = findViewById(R.id.rv);
        // Flag 1 pushes the top bar down by the status bar height.
        setBackIconMargin(this, clTop, 1);

        onClickListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (v.getId() == R.id.iv_back) {
                    finish();
                } else if (v.getId() == R.id.tv_confirm) {
                    onConfirmClick();
                }
            }
        };

        ivBack.setOnClickListener(onClickListener);
        tvConfirm.setOnClickListener(onClickListener);
    }

    private void onConfirmClick() {

        // Crop only when the limit is one, one image is checked and cropping is on; e.g. a limit
        // of 2 with cropping on returns paths uncropped, and with nothing checked the press does
        // nothing.
        if (parameters.mMaxCount == 1 && PickerAdapter.checkedList.size() == 1 && parameters.mCut) {
            toCut();
        } else {
            if (PickerAdapter.checkedList.size() > 0) {
                // The "imagesList" key is shared with the crop branch in onActivityResult, so
                // callers read both outcomes the same way.
                setResult(RESULT_OK, new Intent().putExtra("imagesList", PickerAdapter.checkedList));
                finish();
            }
        }
    }

    /**
     * Request codes that tell results apart in onActivityResult.
     */
    static final int ACTION_TO_PREVIEW = 3;
    static final int ACTION_TO_CAMERA = 1;
    static final int ACTION_TO_CUT = 2;
    /**
     * Target of the pending crop, kept in a field so onActivityResult can return its path.
     */
    private Uri cropUri;

    /**
     * Crop output goes to a new timestamped JPEG in the picker's images directory, and the source
     * is the first checked path turned into a content Uri.
     */
    void toCut() {
        //开始剪切图片
        cropUri = Uri.fromFile(new File(PickerUtils.getImagesDirPath(mContext), System.currentTimeMillis() + ".jpg"));
        Uri imageUri = PickerUtils.getImageContentUri(mContext, new File(PickerAdapter.checkedList.get(0)));
        // Aspect ratio and output size come from Parameters; return-data false has the cropper
        // write to EXTRA_OUTPUT instead of returning a bitmap.
        Intent cropIntent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(imageUri, "image/*")
                .putExtra("crop", "true")
                .putExtra(MediaStore.EXTRA_OUTPUT, cropUri)
                .putExtra("aspectX", parameters.mAspectX)
                .putExtra("aspectY", parameters.mAspectY)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG)
                .putExtra("outputX", parameters.mCutWidth)
                .putExtra("outputY", parameters.mCutHeight)
                .putExtra("return-data", false)
                .putExtra("scale", true)
                .putExtra("scaleUpIfNeeded", true);
        startActivityForResult(cropIntent, ACTION_TO_CUT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the user stays on the grid.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTION_TO_CAMERA) {
                //更新相册
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(PickerUtils.getImagesDirPath(mContext)))));
                pickerAdapter.refreshData();
            } else if (requestCode == ACTION_TO_CUT) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(PickerUtils.getImagesDirPath(mContext)))));
                // Returns a one-element list holding the cropped file path, in the same shape as a
                // direct confirm.
                ArrayList<String> list = new ArrayList<>();
                list.add(cropUri.getPath());
                setResult(RESULT_OK, new Intent().putExtra("imagesList", list));
                finish();
            } else if (requestCode == ACTION_TO_PREVIEW) {
                // A successful preview result is handled as a confirm press.
                onConfirmClick();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection lists are static on PickerAdapter, so they are cleared here to keep them
        // from carrying over into the next picker session.
        PickerAdapter.allList = null;
        PickerAdapter.checkedList = null;
    }

    /**
     * 设置返回键偏移
     */
    public void setBackIconMargin(Context context, View v, int flag) {
        // The margin stays 0 when flag is 0 or less, which still overwrites any existing top
        // margin.
        int statusBarHeight = 0;
        // Runs only on API 23 and above; older versions leave the view untouched.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (flag > 0) {
                statusBarHeight = NewStatusUtil.getStatusBarHeight(context);
            }

            ViewGroup.LayoutParams lp = v.getLayoutParams();
            // Other LayoutParams types are set back unchanged.
            if (lp instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lp).topMargin = statusBarHeight;
            } else if (lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).topMargin = statusBarHeight;
            } else if (lp instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) lp).topMargin = statusBarHeight;
            }

            v.setLayoutParams(lp);
        }
    }
}
