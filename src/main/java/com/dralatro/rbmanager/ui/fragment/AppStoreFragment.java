/*
 * Shows a web app store page inside the fragment, embedded with AgentWeb. When the view is set up,
 * it reads the access token and user id from the hosting MainActivity's registration response and
 * appends them to a fixed base URL. If that response is missing, the activity is asked to log in
 * again and no web view is created. No presenter or data loading is used.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.just.agentweb.AgentWeb;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.util.LogCat;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link AppStoreFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AppStoreFragment extends BaseFragment {
    /**
     * Ends with "?" so the query parameters can be appended directly.
     */
    private String AppStoreURL = "https://app-shop.example/#/?";
    public AgentWeb mAgentWeb;
    private MobileRegisterResponse mMobileRegisterResponse;

    private String mParam1;
    private String mParam2;

    public AppStoreFragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment AppStoreFragment.
     */
    public static AppStoreFragment newInstance() {
        AppStoreFragment fragment = new AppStoreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The host must be a MainActivity, or the cast throws ClassCastException.
        mMobileRegisterResponse = ((MainActivity) getActivity()).getMobileRegisterResponse();
        // Without a registration response there is no token, so the web view is skipped and
        // mAgentWeb stays null.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
            return;
        }
        initWebView(view);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    private void initWebView(View view) {
        String access_token = mMobileRegisterResponse.getAccess_token();
        String uid = mMobileRegisterResponse.getUid();

        String webURL = AppStoreURL + "token=" + access_token + "&userId=" +uid;

        // Logs the URL with the token masked, so the token itself never reaches the log.
        LogCat.debug("TAG", "webURL = " + AppStoreURL + "token=***&userId=" + uid);

        // Any failure here is only printed, which leaves mAgentWeb null.
        try {
            RelativeLayout view_parent = view.findViewById(R.id.content_container);

            // LayoutParams(-1, -1) makes the web view match the container's width and height.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(view_parent, new RelativeLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator(-1,2)
                    .createAgentWeb()
                    .ready()
                    .go(webURL);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain the content_container view that initWebView looks up.
        return R.layout.fragment_app_store;
    }
}
