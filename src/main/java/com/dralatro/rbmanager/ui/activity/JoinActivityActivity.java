/*
 * Screen where a signed-in user submits a text entry of up to 200 characters plus up to 6 images
 * for one activity, identified by a tag id, and sees the review state of any earlier entry. On
 * start it asks the presenter for the user's join history. The reply either leaves the form empty
 * and open, or fills it with the earlier text and image URLs and locks or unlocks it according to
 * its status field. Images come from camera or gallery pickers behind a permission popup and are
 * reviewed in a preview screen; all of these write to the shared selImageList that backs the grid
 * adapter. Submitting goes through a confirm dialog, and then joinActivity splits the images into
 * remote URLs and local files and sends them with signed parameters. The upload and error
 * callbacks then update isEditAble and the visible widgets.
 */
package com.dralatro.rbmanager.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.event.UpdateActiveStatusEvent;
import com.dralatro.rbmanager.mode.response.JoinActivityResponse;
import com.dralatro.rbmanager.mode.response.JoinHistoryResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.JoinActivityPresenter;
import com.dralatro.rbmanager.presenter.view.IJoinActivitylView;
import com.dralatro.rbmanager.ui.adapter.ImagePickerAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view, as the click listener for the return, action and retry buttons,
 * and as the image grid's item listener. Presenter callbacks and UI events all read and write the
 * same instance fields.
 */
public class JoinActivityActivity extends BaseActivity<JoinActivityPresenter> implements IJoinActivitylView, View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Upper bound on the entry text. mTextWather enforces it, and the counter shows it as n/200.
     */
    private static final int MAX_EDIT_LENTH = 200;

    private View mContentView;

    private View mLoadingView;

    private View mFailView;

    private TextView mBtnReturn;

    private TextView mBtnAction;

    private TextView mVerifyText;

    private TextView mBtnRetry;

    private EditText mEditText;

    private TextView mCountText;

    private String mTitle;

    /**
     * Last successful history reply. joinActivity compares the current form with its content and
     * picture list to skip unchanged resubmissions. It stays null until a history call succeeds.
     */
    private JoinHistoryResponse mJoinHistoryResponse;

    /**
     * Gates the add tile and selects the deleting preview. It is set false while history loads and
     * after any status that locks the form, and true when there is no earlier entry or the reply
     * has status 1.
     */
    private boolean isEditAble;

    /**
     * Saves the tag id and title so that initView can restore them from the saved bundle instead
     * of the launching Intent after the activity is recreated.
     */
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tag_id", mTagId);
        outState.putString("title", mTitle);
    }

    @Override
    protected JoinActivityPresenter createPresenter() {
        return new JoinActivityPresenter(this);
    }

    /**
     * Reads the tag id and title, preferring saved state over the Intent, then binds the views. A
     * missing tag id becomes -1 and is sent as is. initContainer runs first because it also wires
     * the retry button.
     */
    @Override
    public void initView() {
        if (savedInstanceState != null) {
            mTagId = savedInstanceState.getInt("tag_id", -1);
            mTitle = savedInstanceState.getString("title", "");
        } else {
            Intent intent = getIntent();
            mTagId = intent.getIntExtra("tag_id", -1);
            mTitle = intent.getStringExtra("title");
        }
        initContainer();
        TextView titleText = (TextView) findViewById(R.id.top_title);
        titleText.setText(mTitle);
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnAction = (TextView) findViewById(R.id.btn_action);
        mVerifyText = (TextView) findViewById(R.id.verify_text);
        mEditText = (EditText) findViewById(R.id.edittext);
        mCountText = (TextView) findViewById(R.id.count_text);
        mResponseLayout = findViewById(R.id.response_layout);
        mResponseText = (TextView) findViewById(R.id.response_text);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.join_activity_uploading_progress_text));
    }

    /**
     * Loads the stored login reply. When it is absent, relogin is requested but setup continues;
     * getJoinHistory and joinActivity both return early on a null reply, so no request is sent.
     * This method relies on initView having already bound mCountText.
     */
    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mRxPermissions = new RxPermissions(this);
        mCountText.setText("0/" + MAX_EDIT_LENTH);
    }

    /**
     * initWidget must run before getJoinHistory, because the history callback writes into
     * selImageList and the adapter that initWidget creates.
     */
    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnAction.setOnClickListener(this);
        mEditText.addTextChangedListener(mTextWather);
        initWidget();
        getJoinHistory();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_join_activity;
    }

    public boolean enableSlideClose() {
        return true;
    }

    /**
     * Retry reloads the history from the fail view. The action button never submits directly: it
     * asks for confirmation first, and only the dialog's positive button calls joinActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;

            case R.id.btn_retry:
                getJoinHistory();
                break;

            case R.id.btn_action:
                String titleString = UIUtils.getString(R.string.join_activity_upload_confirm_dialog_title);
                String bodyString = UIUtils.getString(R.string.join_activity_upload_confirm_dialog_body);
                showConfirmUploadDiloag(mContext, titleString, bodyString);
                break;

        }
    }

    /**
     * IMAGE_ITEM_ADD (-1) is the tile for adding pictures; it opens the camera or gallery chooser
     * only while the form is editable. Any other position opens a preview at that index, using the
     * deleting preview when editable and the read-only one otherwise. Both are started for
     * REQUEST_CODE_PREVIEW.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                if (isEditAble) {
                    showDialog(mContext);
                }
                break;

            default:
                setNeedCheck(2);
                Intent intent;
                if (isEditAble) {
                    intent = new Intent(this, ImagePreviewDelActivity.class);
                } else {
                    intent = new Intent(this, ImagePreviewNoDelActivity.class);
                }
                // The adapter's list is cast to ArrayList so that it can travel as a Serializable
                // extra.
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    //执行选择图片或者拍照后的回调方法
    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results (RESULT_CODE_ITEMS with REQUEST_CODE_SELECT) are appended to
        // selImageList, so picking 2 images with 3 already shown gives 5. Preview results
        // (RESULT_CODE_BACK with REQUEST_CODE_PREVIEW) carry the whole list after deletions and
        // replace selImageList. In both cases the adapter is handed the list again to redraw. Any
        // other result code changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * Handles the history reply. A non-zero errno shows the fail view with retry; errno 8002 sends
     * the user to relogin, and any other value shows the server message. On success, null data
     * means there is no earlier entry and leaves an empty editable form. Otherwise the earlier
     * pictures and text are loaded, and the status chooses the locking and labels.
     */
    @Override
    public void onGetJoinHistorySuccess(JoinHistoryResponse response) {
        if (response.getErrno() != 0) {
            updateLayoutState(Constant.NetLoadState.Fail);
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            updateLayoutState(Constant.NetLoadState.Success);
            mJoinHistoryResponse = response;
            if (response.getData() == null) {
                isEditAble = true;
                mEditText.setEnabled(true);
                mBtnAction.setVisibility(View.VISIBLE);
                mVerifyText.setVisibility(View.INVISIBLE);
                mResponseLayout.setVisibility(View.GONE);
            } else {
                List<ImageItem> items = new ArrayList<>();
                if (!TextUtils.isEmpty(response.getData().getPicture())) {
                    // Picture holds URLs joined by ";", and empty pieces are skipped, so "a;;b"
                    // yields the two items a and b. joinActivity later treats paths beginning with
                    // http as already uploaded rather than as local files.
                    String[] picUrl = response.getData().getPicture().split(";");
                    for (int i = 0; i < picUrl.length; i++) {
                        if (!TextUtils.isEmpty(picUrl[i])) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.path = picUrl[i];
                            items.add(imageItem);
                        }
                    }
                }
                selImageList.addAll(items);
                adapter.setImages(selImageList);
                String text = "";
                // Setting the text runs mTextWather, which updates the counter and trims anything
                // beyond 200 characters.
                if (!TextUtils.isEmpty(response.getData().getContent())) {
                    mEditText.setText(response.getData().getContent());
                }
                if (!TextUtils.isEmpty(response.getData().getResponse())) {
                    text = response.getData().getResponse();
                }
                // Status 0 locks the form, hides the action button, shows the verify text and
                // hides the response layout.
                if (response.getData().getStatus() == 0) {
                    isEditAble = false;
                    mEditText.setEnabled(false);
                    mBtnAction.setVisibility(View.INVISIBLE);
                    mVerifyText.setVisibility(View.VISIBLE);
                    mResponseLayout.setVisibility(View.GONE);
                    UIUtils.showToast(R.string.join_activity_no_rerify_text);
                } else if (response.getData().getStatus() == 1) {
                    isEditAble = true;
                    mEditText.setEnabled(true);
                    mBtnAction.setVisibility(View.VISIBLE);
                    mVerifyText.setVisibility(View.INVISIBLE);
                    mResponseLayout.setVisibility(View.VISIBLE);
                    String preText = UIUtils.getString(R.string.join_activity_rerify_fail);
                    String emText = preText + "  " + text;
                    SpannableString spannableString = new SpannableString(emText);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F44300"));
                    // Only the prefix characters, from 0 to preText.length(), get the color; the
                    // two spaces and the server text keep the default color. With a 4-character
                    // prefix and response "x", the span covers indices 0 to 3 of "pppp  x".
                    spannableString.setSpan(span, 0, preText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    mResponseText.setText(spannableString);
                    UIUtils.showToast(R.string.join_activity_rerify_fail_text);
                } else if (response.getData().getStatus() == 2) {
                    isEditAble = false;
                    mEditText.setEnabled(false);
                    mBtnAction.setVisibility(View.INVISIBLE);
                    mVerifyText.setVisibility(View.INVISIBLE);
                    mResponseLayout.setVisibility(View.VISIBLE);
                    String preText = UIUtils.getString(R.string.join_activity_rerify_success);
                    String emText = preText + "  " + text;
                    SpannableString spannableString = new SpannableString(emText);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F44300"));
                    spannableString.setSpan(span, 0, preText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    mResponseText.setText(spannableString);
                    UIUtils.showToast(R.string.join_activity_rerify_success_text);
                }
            }
            // The add tile appears only while the form is editable; a locked form shows just the
            // loaded images.
            adapter.setShowAddItem(isEditAble);
        }
    }

    /**
     * Upload reply. The progress dialog is closed first whatever the outcome. Errno handling
     * mirrors the history reply, but it leaves the form as it was, so the user can try again.
     */
    @Override
    public void onJoinActivitySuccess(JoinActivityResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // Status -1 posts UpdateActiveStatusEvent(0) on the default EventBus, then locks the
            // form and shows the verify text.
            if (response.getStatus() == -1) {
                EventBus.getDefault().post(new UpdateActiveStatusEvent(0));
                isEditAble = false;
                mEditText.setEnabled(false);
                mBtnAction.setVisibility(View.INVISIBLE);
                mVerifyText.setVisibility(View.VISIBLE);
                mResponseLayout.setVisibility(View.GONE);
                UIUtils.showToast(R.string.join_activity_upload_info_success);
            } else if (response.getStatus() == 0) {
                isEditAble = false;
                mEditText.setEnabled(false);
                mBtnAction.setVisibility(View.INVISIBLE);
                mVerifyText.setVisibility(View.VISIBLE);
                mResponseLayout.setVisibility(View.GONE);
                UIUtils.showToast(R.string.join_activity_upload_info_fail_verifying);
            } else if (response.getStatus() == 2) {
                isEditAble = false;
                mEditText.setEnabled(false);
                mBtnAction.setVisibility(View.INVISIBLE);
                mVerifyText.setVisibility(View.INVISIBLE);
                mResponseLayout.setVisibility(View.VISIBLE);
                UIUtils.showToast(R.string.join_activity_upload_info_fail_verifyed);
            }
            // Hides or shows the add tile to match the state just set.
            adapter.setShowAddItem(isEditAble);
        }
    }

    /**
     * Type 1 switches to the fail view, and type 2 closes the progress dialog with an upload
     * failure toast. Separately from the type, an unknown host or a failed SSL handshake adds its
     * own toast, so an upload that fails offline shows two toasts.
     */
    @Override
    public void onError(Throwable e, int type) {
        if (type == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.join_activity_upload_info_fail);
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Binds the three state containers and the retry button, which lives in the fail container and
     * routes to onClick.
     */
    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * After each call with one of these three states, exactly one of the content, loading and fail
     * containers is visible.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        // selImageList is the shared list that the adapter shows and that every picker, preview
        // and history path writes to. The adapter is given 6, the same total used to cap picker
        // selections, and the grid lays out 3 items per row.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, 6);
        adapter.setOnItemClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 申请相机权限
     */
    private void cameraPermission() {
        // With camera and storage both granted, the picker opens straight into the camera. Its
        // limit is the room left out of 6, so with 4 images held only 2 more may be taken.
        // Otherwise an explanation popup appears first, and it cannot be dismissed by an outside
        // touch or the back key.
        if (mRxPermissions.isGranted(Manifest.permission.CAMERA) &&
                mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImagePicker.getInstance().setSelectLimit(6 - selImageList.size());    //选中数量限制
            Intent intent1 = new Intent(mContext, ImageGridActivity.class);
            intent1.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
            startActivityForResult(intent1, REQUEST_CODE_SELECT);
        } else {
            PrivacyPopupWindow popupWindow = new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.qrcode_permission_text)), new PrivacyPopupWindow.OnListener() {
                @Override
                public void onAgree() {
                    // The permission request runs only after the user agrees in the popup. The
                    // emitted boolean is true only when both permissions are granted, and a denial
                    // leads to a dialog pointing to the app settings. Refusing in the popup does
                    // nothing further.
                    mRxPermissions
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    ImagePicker.getInstance().setSelectLimit(6 - selImageList.size());    //选中数量限制
                                    Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                                    intent1.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                } else {
                                    String titleString = UIUtils.getString(R.string.permission_dialog_title);
                                    String bodyString = UIUtils.getString(R.string.permission_dialog_body);
                                    Util.showOpenAppSettingDiloag(mContext, titleString, bodyString);
                                }
                            });
                }

                @Override
                public void onRefuse() {

                }
            });
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popupWindow).show();
        }
    }

    /**
     * Same flow as cameraPermission, but for the gallery: it needs write and read storage,
     * switches the picker to multi-select, and caps it at 6 minus the images already held.
     */
    private void pickPicPermission() {
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ImagePicker.getInstance().setMultiMode(true);
            ImagePicker.getInstance().setSelectLimit(6 - selImageList.size());    //选中数量限制
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            PrivacyPopupWindow popupWindow = new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                @Override
                public void onAgree() {
                    mRxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    ImagePicker.getInstance().setMultiMode(true);
                                    ImagePicker.getInstance().setSelectLimit(6 - selImageList.size());    //选中数量限制
                                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                } else {
                                    String titleString = UIUtils.getString(R.string.permission_dialog_title);
                                    String bodyString = UIUtils.getString(R.string.permission_dialog_body);
                                    Util.showOpenAppSettingDiloag(mContext, titleString, bodyString);
                                }
                            });
                }

                @Override
                public void onRefuse() {

                }
            });
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popupWindow).show();
        }
    }

    /**
     * Builds the submission confirm dialog, which cannot be cancelled by the back key or an
     * outside touch, so the user must pick a button. The positive button calls joinActivity, and
     * the negative handler runs no code of its own. Both labels are passed empty here and set from
     * string resources in the config callbacks.
     */
    private void showConfirmUploadDiloag(Context context, String titleString, String bodyString) {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
                params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                int radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                params.radius = radius;
                params.canceledOnTouchOutside = false;
                params.cancelable = false;
            }
        }).configTitle(new ConfigTitle() {
            @Override
            public void onConfig(TitleParams params) {
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                params.height = 0;
                int title_textsize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                params.textSize = title_textsize;
                params.styleText = Typeface.BOLD;
                int title_text_color = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                params.textColor = title_text_color;
                params.text = titleString;
                int padding_left = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left);
                int padding_top = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top);
                int padding_right = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right);
                int padding_bottom = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom);
                params.padding = new int[]{padding_left, padding_top, padding_right, padding_bottom};
            }
        }).setWidth(0.7f).configText(new ConfigText() {
            @Override
            public void onConfig(TextParams params) {
                int minHeight = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                params.height = minHeight;
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                int body_textview_textsize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                params.textSize = body_textview_textsize;
                int padding_left = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left);
                int padding_top = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top);
                int padding_right = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right);
                int padding_bottom = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom);
                params.padding = new int[]{padding_left, padding_top, padding_right, padding_bottom};
                int bodyColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                params.textColor = bodyColor;
                params.text = bodyString;
            }
        }).setPositive("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinActivity();
            }
        }).configPositive(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                int height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                params.height = height;
                int textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                params.textSize = textSize;
                int color = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                params.textColor = color;
                int normal_color = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                params.backgroundColor = normal_color;
                int press_color = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                params.backgroundColorPress = press_color;
                params.text = mContext.getResources().getString(R.string.join_activity_upload_confirm_dialog_postive_text);
            }
        }).setNegative("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).configNegative(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                int height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                params.height = height;
                int textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                params.textSize = textSize;
                int color = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                params.textColor = color;
                int normal_color = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                params.backgroundColor = normal_color;
                int press_color = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                params.backgroundColorPress = press_color;
                params.text = mContext.getResources().getString(R.string.join_activity_upload_confirm_dialog_negative_text);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Two-entry chooser: position 0 goes to the camera path and position 1 to the gallery path,
     * and each checks permissions before opening a picker.
     */
    private void showDialog(Context context) {
        String[] items = {UIUtils.getString(R.string.join_activity_camara), UIUtils.getString(R.string.join_activity_gallery)};
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
                int press_color = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                params.backgroundColorPress = press_color;
                params.animStyle = R.style.dialogWindowAnim;
            }
        })
                .setItems(items, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            cameraPermission();
                        } else if (position == 1) {
                            pickPicPermission();
                        }
                        return true;
                    }
                })
                .setNegative(UIUtils.getString(R.string.join_activity_image_picker_dialog_cancel), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Caps the entry at MAX_EDIT_LENTH and keeps the counter in step with the text.
     */
    private TextWatcher mTextWather = new TextWatcher() {
        private int maxNum = MAX_EDIT_LENTH;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > maxNum) {
                // Deleting inside afterTextChanged runs the watcher again, but by then the length
                // equals the cap and nothing more is trimmed. Pasting up to 210 characters removes
                // the last 10, shows one toast and leaves the counter at 200/200.
                s.delete(maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            mCountText.setText(s.length() + "/" + MAX_EDIT_LENTH);
        }
    };

    /**
     * Requests the earlier entry for mTagId. It locks the form and shows the loading view before
     * the call, so the add tile and the deleting preview stay off until a reply arrives. Results
     * are handled by onGetJoinHistorySuccess and, for failures, onError.
     */
    private void getJoinHistory() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        isEditAble = false;
        updateLayoutState(Constant.NetLoadState.Loading);
        // sn comes from Util.getSn, given the user's getUid8 value, a timestamp and the MD5 of
        // that same value. The uid string must parse as an int, or Integer.valueOf throws
        // NumberFormatException.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("tag_id", mTagId);
        mPresenter.getJoinHistory(params);
    }

    /**
     * Validates and sends the entry. Images whose path starts with "http" count as already
     * uploaded and are sent back as a ";"-joined picture string; all others are local files sent
     * as multipart parts. Empty entries and unchanged resubmissions are stopped with a toast
     * before any request is made.
     */
    private void joinActivity() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        boolean hasNetUrl = false;
        String netUrl = "";
        List<String> netUrlList = new ArrayList<>();
        List<ImageItem> localImageList = new ArrayList<>();
        for (ImageItem item : adapter.getImages()) {
            if (item.path.startsWith("http")) {
                netUrlList.add(item.path);
            } else {
                localImageList.add(item);
            }
        }

        // The key carries the file name after the part name: index 0 with photo.jpg gives file0";
        // filename="photo.jpg, so each file gets its own key.
        Map<String, RequestBody> files = new HashMap<>();
        for (int i = 0; i < localImageList.size(); i++) {
            ImageItem imageItem = localImageList.get(i);
            File file = new File(imageItem.path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            files.put("file" + i + "\"; filename=\"" + file.getName(), requestBody);
        }

        // For remote URLs u1 and u2 the picture value becomes "u1;u2", with no trailing separator.
        if (netUrlList.size() > 0) {
            hasNetUrl = true;
        }
        if (hasNetUrl) {
            for (int i = 0; i < netUrlList.size(); i++) {
                netUrl += netUrlList.get(i);
                if (i != netUrlList.size() - 1) {
                    netUrl += ";";
                }
            }
        }
        String content = mEditText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // At least one of text, a local file or a remote URL is required.
        if (!hasNetUrl && files.size() == 0 && TextUtils.isEmpty(content)) {
            UIUtils.showToast(R.string.join_activity_please_input_text_or_upload_img);
            return;
        }

        // Applies only when an earlier entry exists. If no new file was added, the text equals the
        // stored text, and the number of remote images equals the number stored, the entry is
        // treated as unchanged and not sent. Images are matched by count.
        if (mJoinHistoryResponse != null && mJoinHistoryResponse.getData() != null) {
            String historyContent = "";
            if (!TextUtils.isEmpty(mJoinHistoryResponse.getData().getContent())) {
                historyContent = mJoinHistoryResponse.getData().getContent();
            }
            List<ImageItem> historyImageList = new ArrayList<>();
            if (!TextUtils.isEmpty(mJoinHistoryResponse.getData().getPicture())) {
                String[] picUrl = mJoinHistoryResponse.getData().getPicture().split(";");
                for (int i = 0; i < picUrl.length; i++) {
                    if (!TextUtils.isEmpty(picUrl[i])) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = picUrl[i];
                        historyImageList.add(imageItem);
                    }
                }
            }
            if (files.size() == 0 && content.equals(historyContent) && netUrlList.size() == historyImageList.size()) {
                UIUtils.showToast(R.string.join_activity_content_and_img_no_change);
                return;
            }
        }

        // The progress fragment is removed first if it is still attached, since adding an attached
        // fragment again throws. Both transactions commit immediately and allow state loss, so the
        // dialog is showing before the request starts.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("tag_id", mTagId);
        params.put("username", mMobileRegisterResponse.getUsername());
        params.put("phone", mMobileRegisterResponse.getMobile());
        params.put("content", content);
        // picture is sent only when remote URLs exist; with none, the key is left out rather than
        // sent empty.
        if (hasNetUrl) {
            params.put("picture", netUrl);
        }
        // Called before every submission, ahead of choosing which request form to use.
        mPresenter.onUnsubscribe();
        // With local files the multipart call is used; otherwise only the plain parameters are
        // sent.
        if (files.size() > 0) {
            mPresenter.joinActivity(params, files);
        } else if (files.size() == 0) {
            mPresenter.joinActivityNoMap(params);
        }
    }

    /**
     * Stored login reply that supplies the uid, token, username and mobile for every request; when
     * it is null, no request is sent.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private RxPermissions mRxPermissions;//权限

    /**
     * Created once in initView, re-added for each submission, and dismissed by the upload
     * callbacks.
     */
    private BaseProgressDialog mBaseProgressDialog;

    /**
     * Sent as tag_id with both requests; it is -1 when neither saved state nor the Intent carried
     * one.
     */
    private int mTagId; //活动ID

    private View mResponseLayout;

    private TextView mResponseText;

    /**
     * Mixes remote URLs from history with local paths from the pickers, up to 6 in total.
     */
    private ArrayList<ImageItem> selImageList; //当前手机选中的图片集合

    private ImagePickerAdapter adapter;

    /**
     * Holds the last list returned by a picker or preview before it is copied into selImageList.
     */
    private ArrayList<ImageItem> images = null; //当前选择的所有图片

    /**
     * Position value that onItemClick treats as the add tile rather than an image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Lets onActivityResult tell picker results from preview results.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

}
