/*
 * Shows a paged list of books for one subject and semester and opens a book's section screen when
 * a child view of a list item is tapped. Pull-to-refresh and the adapter's load-more callback both
 * end in getChoiceBookList, which builds signed request parameters and hands them to
 * ChoiceBookPresenter. Results come back through onGetSourceListSuccess or onError. mOffset is
 * shared by these paths: refresh resets it to zero, each returned page adds its size, and the
 * callbacks read it to decide whether a result belongs to a refresh or to a load-more. Tapping an
 * item may first show a purchase dialog and then a storage-permission prompt before the book
 * screen opens.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.entity.SubjectInfo;
import com.dralatro.rbmanager.mode.response.ChoiceBookListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.ChoiceBookPresenter;
import com.dralatro.rbmanager.presenter.view.IChoiceBookView;
import com.dralatro.rbmanager.ui.activity.BookSectionActivity;
import com.dralatro.rbmanager.ui.adapter.ChoiceBookAdapter;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.AESUtil;
import com.dralatro.rbmanager.util.JMBase64;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.SSLHandshakeException;

public class ChoiceBookFragment extends BaseFragment<ChoiceBookPresenter> implements IChoiceBookView {
    /**
     * Sent as the request's limit, and also the threshold in setData: a page with fewer items than
     * this ends load-more.
     */
    private static final int PAGE_SIZE = 5;
    private RecyclerView mRecyclerView;
    private ChoiceBookAdapter mChoiceBookAdapter;
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;
    private View mNoDataView;
    private RxPermissions mRxPermissions;
    private SubjectInfo mSubjectInfo;
    /**
     * Falls back to 1 when the bundle has no "semester" entry.
     */
    private int mSemester;
    /**
     * Login data read in initData; while it is null, getChoiceBookList returns without sending any
     * request.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Number of items loaded so far, used as the next request's offset; zero means the pending
     * result is a refresh, not a load-more.
     */
    private int mOffset = 0;

    /**
     * Stores the arguments under the same keys that onCreate and onSaveInstanceState use.
     */
    public static ChoiceBookFragment newInstance(SubjectInfo subjectInfo, int semester) {
        ChoiceBookFragment fragment = new ChoiceBookFragment();
        Bundle args = new Bundle();
        args.putParcelable("subjectInfo", subjectInfo);
        args.putInt("semester", semester);
        fragment.setArguments(args);
        return fragment;
    }

    public ChoiceBookFragment() {
        super();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the argument keys so that onCreate can read either bundle the same way.
        outState.putParcelable("subjectInfo", mSubjectInfo);
        outState.putInt("semester", mSemester);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments; when there is none, getArguments() must
        // be non-null, which newInstance ensures.
        if (savedInstanceState != null) {
            mSubjectInfo = savedInstanceState.getParcelable("subjectInfo");
            mSemester = savedInstanceState.getInt("semester", 1);
        } else {
            mSubjectInfo = getArguments().getParcelable("subjectInfo");
            mSemester = getArguments().getInt("semester", 1);
        }
    }

    @Override
    protected ChoiceBookPresenter createPresenter() {
        return new ChoiceBookPresenter(this);
    }

    @Override
    public void initView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Inflated against the RecyclerView's parent for layout params but not attached (false),
        // so it stays free until setData hands it to the adapter as its empty view.
        mNoDataView = getLayoutInflater()
                .inflate(R.layout.page_choice_book_empty, (ViewGroup) mRecyclerView.getParent()
                        , false);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // relogin is called, but the fragment carries on; with no login data, getChoiceBookList
        // then skips every request.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        // The adapter must exist before loadData or a pull-to-refresh, because refresh and the
        // result callbacks call it directly.
        initAdapter();
        initRefreshLayout();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_choice_book;
    }

    @Override
    protected void loadData() {
        // Shows the spinner before the first fetch; needs initView and initListener to have run
        // already, since it touches the refresh layout and, through refresh, the adapter.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onGetSourceListSuccess(ChoiceBookListResponse response) {
        // A non-zero errno is a server-side failure; the UI state is settled first, then the
        // message is handled.
        if (response.getErrno() != 0) {
            // On a failed refresh the spinner stops and load-more is turned back on but marked
            // ended; on a failed page load the adapter is told the load failed.
            if (mOffset == 0) {
                mChoiceBookAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mChoiceBookAdapter.loadMoreEnd();
            } else if (mOffset > 0) {
                mChoiceBookAdapter.loadMoreFail();
            }
            // Errno 8002 sends the user to relogin instead of showing the server's message.
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // Example: refresh returns 5 items, setData replaces the list and mOffset becomes 5; a
            // following load-more at offset 5 returns 3, which are appended, and mOffset becomes
            // 8.
            if (mOffset == 0) {
                setData(true, response.getData());
                mChoiceBookAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mOffset > 0) {
                setData(false, response.getData());
            }
            // A null data list leaves mOffset unchanged, so a refresh with no data keeps the next
            // request at offset 0.
            if (response.getData() != null) {
                mOffset += response.getData().size();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The spinner is stopped on any error, including one during a load-more.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mOffset > 0) {
            mChoiceBookAdapter.loadMoreFail();
        }
        // Only unknown-host and SSL-handshake errors show a toast; other errors just stop the
        // loading state.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }

    }

    private void initAdapter() {
        mChoiceBookAdapter = new ChoiceBookAdapter();
        // The RecyclerView is passed along with the listener so the adapter can trigger loadMore
        // as the list is scrolled toward its end.
        mChoiceBookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mChoiceBookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is taken from the adapter's data at the given position.
                ChoiceBookListResponse.DataBean item = (ChoiceBookListResponse.DataBean) adapter
                        .getData().get(position);
                // Purchase check: only when the subject is not selected and the item's joined
                // value is 0 does the dialog appear; every other case goes straight to the
                // permission check.
                if (!mSubjectInfo.isIs_select()) {
                    if (item.getJoined() == 0) {
                        // Integer division by 60, e.g. a limit_duration of 150 becomes 2, which
                        // ends up in the dialog's trial button label.
                        int limitDuration = item.getLimit_duration() / 60;
                        showJoinDialog(getActivity(), "提示", "当前内容未购买，是否购买观看全部内容?", item.getBook_id(),
                                limitDuration);
                        return;
                    }
                }
                playVideoPermission(item.getBook_id());
            }
        });
        mRecyclerView.setAdapter(mChoiceBookAdapter);
    }

    private void loadMore() {
        // Requests the page that starts right after the items already loaded.
        getChoiceBookList(mOffset);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // The order matters: the offset is reset before the request so the result is handled as a
        // first page, and load-more stays off until onGetSourceListSuccess turns it back on.
        mOffset = 0;
        mChoiceBookAdapter.setEnableLoadMore(false);
        getChoiceBookList(mOffset);
    }

    private void setData(boolean isRefresh, List<ChoiceBookListResponse.DataBean> data) {
        // A null list is counted as 0 items, so it ends load-more the same way an empty one does.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // Replaces the whole list; the empty view is set right after, so an empty first page
            // shows mNoDataView.
            mChoiceBookAdapter.setNewData(data);
            mChoiceBookAdapter.setEmptyView(mNoDataView);
        } else {
            // Empty pages are not appended, but they still reach the size check below.
            if (size > 0) {
                mChoiceBookAdapter.addData(data);
            }
        }
        // Example with PAGE_SIZE 5: a page of 3 calls loadMoreEnd(false) and stops further
        // loading, while a page of 5 calls loadMoreComplete and keeps load-more available.
        if (size < PAGE_SIZE) {
            mChoiceBookAdapter.loadMoreEnd(false);
        } else {
            mChoiceBookAdapter.loadMoreComplete();
        }
    }

    private void enterBookSectionActivity(long bookId) {
        Intent intent = new Intent(getActivity(), BookSectionActivity.class);
        // BookSectionActivity receives the id as a long extra under "bookId".
        intent.putExtra("bookId", bookId);
        startActivity(intent);
    }

    private void playVideoPermission(long bookId) {
        // Without write-storage permission, an explanation popup is shown first; it cannot be
        // dismissed by touching outside or pressing back, so the user must choose.
        if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(getContext(), new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            // The system permission request runs only after the user agrees in the
                            // popup; granting it opens the book, and denying it shows a dialog
                            // about the app's permission settings.
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(grant -> {
                                if (grant) {
                                    enterBookSectionActivity(bookId);
                                } else {
                                    Util.showOpenAppSettingDiloag(getActivity(), UIUtils.getString(R.string.permission_dialog_title),
                                            UIUtils.getString(R.string.permission_dialog_body));
                                }
                            });
                        }

                        @Override
                        public void onRefuse() {
                        }
                    }))
                    .show();
        } else {
            enterBookSectionActivity(bookId);
        }
    }

    /**
     * Builds and shows a two-button dialog using colors, sizes and paddings from mContext's
     * resources; minute goes into the trial button's label and bookId is passed on if that button
     * is pressed.
     */
    private void showJoinDialog(Context mContext, String titleString, String bodyString, long bookId, int minute) {
        CircleDialog.Builder builder = new CircleDialog.Builder()
                .configDialog(new
                        ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                                params.backgroundColor = mContext.getResources()
                                        .getColor(R.color.confirm_dialog_bg_color);
                                params.radius = mContext.getResources().getInteger(R.integer
                                        .confirm_dialog_bg_radius);
                                // The dialog can be closed by touching outside it or by pressing
                                // back, which leaves the user on the list.
                                params.canceledOnTouchOutside = true;
                                params.cancelable = true;
                            }
                        }).configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = mContext.getResources().getInteger(R.integer
                                .confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = mContext.getResources()
                                .getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        params.padding = new int[]{(int) mContext.getResources()
                                .getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources()
                                        .getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources()
                                        .getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources()
                                        .getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
                    }
                }).setWidth(0.7f).configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen
                                .confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer
                                .confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) mContext.getResources()
                                        .getDimension(R.dimen
                                                .confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources()
                                        .getDimension(R.dimen
                                                .confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources()
                                        .getDimension(R.dimen
                                                .confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources()
                                        .getDimension(R.dimen
                                                .confirm_dialog_body_textview_padding_bottom)};
                        params.textColor = mContext.getResources()
                                .getColor(R.color.confirm_dialog_body_text_color);

                        params.text = bodyString;
                    }
                });
        // The empty label given here is replaced by the text set in configPositive below.
        builder.setPositive("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The purchase button opens the screen started by Util.enterAskActivity, not the
                // book.
                Util.enterAskActivity(mContext);
            }
        }).configPositive(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.height = (int) mContext.getResources()
                        .getDimension(R.dimen.confirm_dialog_button_height);
                params.textSize =
                        mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                params.textColor = mContext.getResources()
                        .getColor(R.color.confirm_dialog_button_text_color);
                params.backgroundColor = mContext.getResources()
                        .getColor(R.color.confirm_dialog_button_normal_color);
                params.backgroundColorPress = mContext.getResources()
                        .getColor(R.color.confirm_dialog_button_press_color);
                params.text = "去购买";
            }
        }).setNegative("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trial button goes on to the same permission check and book screen as an item
                // that needs no purchase.
                playVideoPermission(bookId);
            }
        }).configNegative(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.height = (int) mContext.getResources()
                        .getDimension(R.dimen.confirm_dialog_button_height);
                params.textSize =
                        mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                params.textColor = mContext.getResources()
                        .getColor(R.color.confirm_dialog_button_text_color);
                params.backgroundColor = mContext.getResources()
                        .getColor(R.color.confirm_dialog_button_normal_color);
                params.backgroundColorPress = mContext.getResources()
                        .getColor(R.color.confirm_dialog_button_press_color);
                params.text = "我先试看" + minute + "分钟";
            }
        }).show(getActivity().getSupportFragmentManager());
    }

    private void getChoiceBookList(int offset) {
        // Without login data no request is made, and neither result callback runs for this call.
        if (mMobileRegisterResponse == null) {
            return;
        }
        Map<String, Object> params = null;
        try {
            // The sn signature is derived from uid8, the current timestamp and the MD5 of uid8; an
            // exception from any step, such as Integer.valueOf on a non-numeric uid, is caught
            // below and only printed.
            int has_auth = Util.getHasAuth();
            String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
            String timestamp = Util.getTimestamp();
            String md5 = MD5Util.getMd5(uid8);
            String sn = Util.getSn(uid8, timestamp, md5);
            String token = mMobileRegisterResponse.getAccess_token();
            params = new HashMap<>();
            params.put("sn", sn);
            params.put("token", token);
            params.put("grade_id", mSubjectInfo.getGradeId());
            params.put("subject_id", mSubjectInfo.getSubjectId());
            params.put("edition_id", mSubjectInfo.getEditId());
            // limit and offset together select the page, e.g. limit 5 and offset 10 ask for items
            // from the eleventh on.
            params.put("limit", PAGE_SIZE);
            params.put("offset", offset);
            params.put("semester", mSemester);
            // The mobile number is added, encrypted, only when the subject is not selected, the
            // same condition that gates the purchase dialog.
            if (!mSubjectInfo.isIs_select()) {
                // A new key and IV are generated on every call.
                SecretKey mSecretKey = AESUtil.generateKey();
                IvParameterSpec iv = AESUtil.generateIv();
                String encryptedText = null;
                byte[] encryptedData = AESUtil.encrypt(mMobileRegisterResponse.getMobile(),
                        mSecretKey, iv);
                // The IV bytes are passed first and the encrypted bytes second, and the joined
                // array is Base64-encoded by JMBase64 into the mobile parameter.
                encryptedData = AESUtil.concatenateByteArrays(iv.getIV(), encryptedData);
                encryptedText = JMBase64.encode(encryptedData);
                params.put("encrypt", 1);
                params.put("mobile", encryptedText);
                params.put("has_auth", has_auth);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The presenter is called even when an exception was caught above, with params in whatever
        // state that left it.
        mPresenter.getChoiceBookList(params);
    }

}
