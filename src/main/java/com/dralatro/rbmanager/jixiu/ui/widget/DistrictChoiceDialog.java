/*
 * Drives a bottom-sheet picker that walks the user through province, city and district in three
 * stages. Province and city entries come from the region response passed in the arguments, split
 * by region_type. Districts are requested per city through NewContactPresenter, which reports back
 * here through the INewContactView callbacks. The current ids, names and district list live on the
 * hosting NewContactActivity, so the dialog reads and writes that activity throughout. A
 * horizontal breadcrumb picks which of three ListViews is visible, and every selection change
 * sends the joined address to DistrictListener.
 */
package com.dralatro.rbmanager.jixiu.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.entity.RV1Item;
import com.dralatro.rbmanager.jixiu.mode.response.AddContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ChangeContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.DevicePeriodInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RegionResponse;
import com.dralatro.rbmanager.jixiu.presenter.NewContactPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.INewContactView;
import com.dralatro.rbmanager.jixiu.ui.activity.NewContactActivity;
import com.dralatro.rbmanager.jixiu.ui.adapter.Rv1Adapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * Implementing INewContactView lets the presenter built in onCreate deliver region and token
 * results to this dialog; the add, edit and change-address callbacks do nothing here.
 */
public class DistrictChoiceDialog<T extends BasePresenter> extends AbsBaseCircleDialog implements INewContactView {
	/**
	 * The same keys are used for the arguments bundle and the saved-state bundle, so onCreate
	 * reads both sources the same way.
	 */
	private static final String SAVED_PARAMS = "region_response";
	private static final String SAVED_CONTACT_PARAMS = "contact";
	/**
	 * Holds the full region list from the arguments; only entries of type 0 and 1 are copied into
	 * the province and city lists.
	 */
	private RegionResponse mRegionResponse;
	private DevicePeriodInfoResponse.DataBean.ContactBean  mContactBean;
	private ArrayList<RegionResponse.DataBean> mProvinceArrayList;
	private ArrayList<RegionResponse.DataBean> mCityArrayList;
	/**
	 * One list instance is reused for the cities of the current province. listAdapter2 is pointed
	 * at this same object, so refilling it in place changes what listView2 shows.
	 */
	private ArrayList<RegionResponse.DataBean> curCityList;
	private NewContactPresenter mPresenter;

	private RecyclerView mRecyclerView1;
	private Rv1Adapter mRv1Adapter;
	/**
	 * Breadcrumb entries; each RV1Item.index matches a ListView level (0 province, 1 city, 2
	 * district).
	 */
	private ArrayList<RV1Item> mRv1ArrayList;

	/**
	 * Only one of the three stacked lists is visible at a time: provinces, cities, then districts.
	 */
	private ListView listView1;
	private ListView listView2;
	private ListView listView3;

	private ListAdapter listAdapter1;
	private ListAdapter listAdapter2;
	private ListAdapter listAdapter3;

	protected BaseActivity mActivity;
	private BaseProgressDialog mBaseProgressDialog;
	private OauthTokenResponse mOauthTokenResponse;

	private DistrictListener myListener = null;


	/**
	 * The listener is held in a field. The region response and contact bean go into the arguments
	 * bundle, which onCreate reads when there is no saved state.
	 */
	public static DistrictChoiceDialog newInstance(DistrictListener myListener, RegionResponse response,
												   DevicePeriodInfoResponse.DataBean.ContactBean contactBean) {
		DistrictChoiceDialog districtChoiceDialog = new DistrictChoiceDialog();
		districtChoiceDialog.setDistrictListener(myListener);
		Bundle args = new Bundle();
		args.putParcelable(SAVED_PARAMS, response);
		args.putParcelable(SAVED_CONTACT_PARAMS, contactBean);
		districtChoiceDialog.setArguments(args);
		return districtChoiceDialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state wins over the arguments, so values written in onSaveInstanceState are
		// restored after recreation.
		if(savedInstanceState != null) {
			mRegionResponse = savedInstanceState.getParcelable(SAVED_PARAMS);
			mContactBean = savedInstanceState.getParcelable(SAVED_CONTACT_PARAMS);
		}
		else {
			mRegionResponse = getArguments().getParcelable(SAVED_PARAMS);
			mContactBean = getArguments().getParcelable(SAVED_CONTACT_PARAMS);
		}
		// Built here and detached in onDestroy; getRegionInfo and refreshToken both depend on it.
		mPresenter = new NewContactPresenter(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(SAVED_PARAMS, mRegionResponse);
		outState.putParcelable(SAVED_CONTACT_PARAMS, mContactBean);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must be a BaseActivity; the rest of the class also casts getActivity() to
		// NewContactActivity, so in practice the host is that class.
		mActivity = (BaseActivity) context;
	}

	@Override
	public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.district_choice_dialog_layout, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Sets up the window as a full-width sheet pinned to the bottom, at most 80% of the
		// height, with square corners.
		setDimEnabled(true);
		setGravity(Gravity.BOTTOM);
		//单击后弹窗是否消失
		setCanceledBack(true);
		setCanceledOnTouchOutside(true);
		setWidth(1.0F);
		setMaxHeight(0.8F);
		setRadius(0);
		setY(0);
		setAnimations(R.style.dialogWindowAnim);
		// init needs the inflated view, so it runs here rather than in onCreate. The token check
		// comes after the views are set up.
		init(getView());
		mOauthTokenResponse = Util.getOauthTokenResponse();
		if(mOauthTokenResponse == null) {
			Util.enterJiXiuActivity(getActivity());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling the presenter after detaching turns a second call into a no-op.
		if(mPresenter != null) {
			mPresenter.detachView();
			mPresenter = null;
		}
	}

	@Override
	public void onGetRegionSuccess(RegionResponse response) {
		// Closes the progress dialog that getRegionInfo opened before the request.
		mBaseProgressDialog.dismissAllowingStateLoss();
		// On ok == 1 the activity's districtList is refilled in place. listAdapter3 was bound to
		// that same list in init, so a plain notify redraws it.
		if (response.getOk() == 1) {
			listView1.setVisibility(View.GONE);
			listView2.setVisibility(View.GONE);
			listView3.setVisibility(View.VISIBLE);
			if (((NewContactActivity) getActivity()).mCurrentDistrictId == -1) {
				((NewContactActivity) getActivity()).mCurrentDistrictId = -1;
			}
			((NewContactActivity) getActivity()).districtList.clear();
			((NewContactActivity) getActivity()).districtList.addAll(response.getData());
			listAdapter3.notifyDataSetChanged();
			// Reports the address so far; the district part appears only when a district id and
			// name are already set on the activity.
			if (myListener != null) {
				myListener.onItemSelectFinish(getAddress());
			}
		}
		else if(response.getOk() == 0) {
			// Errno 6003 or 7200 shows the server message and starts a token refresh;
			// onRefreshTokenSuccess then repeats the district request for mCurrentCityId.
			if(response.getErrno() == 6003 || response.getErrno() == 7200) {
				UIUtils.showToast(response.getMsg());
				refreshToken();
			}
			else {
				// For any other failure the district list is emptied and hidden, the address is
				// reported again and an error toast is shown.
				listView3.setVisibility(View.GONE);
				if (((NewContactActivity) getActivity()).mCurrentDistrictId == -1) {
					((NewContactActivity) getActivity()).mCurrentDistrictId = -1;
				}
				((NewContactActivity) getActivity()).districtList.clear();
				listAdapter3.updateData(((NewContactActivity) getActivity()).districtList);
				if(myListener != null) {
					myListener.onItemSelectFinish(getAddress());
				}
				UIUtils.showToast(R.string.new_contact_get_district_info_error);
			}
		}
	}

	@Override
	public void onAddContactSuccess(AddContactResponse response) {

	}

	@Override
	public void onEditContactSuccess(AddContactResponse response) {

	}

	@Override
	public void onChangeAddressSuccess(ChangeContactResponse response) {

	}

	@Override
	public void onRefreshTokenSuccess(RefreshTokenResponse response) {
		mBaseProgressDialog.dismissAllowingStateLoss();
		if(response.getOk() == 1) {
			// Util.refreshToken stores the new tokens. Re-reading them here means a later
			// refreshToken sends the new refresh token.
			Util.refreshToken(response);
			mOauthTokenResponse = Util.getOauthTokenResponse();
			if(mOauthTokenResponse == null) {
				Util.enterJiXiuActivity(getActivity());
			}
			// Repeats the district request for the current city. In this class a refresh only
			// starts from a failed district load.
			getRegionInfo(false, ((NewContactActivity) getActivity()).mCurrentCityId);
		}
		else {
			UIUtils.showToast(response.getMsg());
			// ok == -3 sends the user back to the JiXiu activity; any other failure code only
			// shows the message.
			if(response.getOk() == -3) {
				Util.enterJiXiuActivity(getActivity());
			}
		}
	}

	@Override
	public void onError(Throwable e, int what) {
		// what == 1 is handled like a failed district load. what == 4 only closes the progress
		// dialog and shows the token-refresh error.
		if(what == 1) {
			mBaseProgressDialog.dismissAllowingStateLoss();
			listView3.setVisibility(View.GONE);
			if (((NewContactActivity) getActivity()).mCurrentDistrictId == -1) {
				((NewContactActivity) getActivity()).mCurrentDistrictId = -1;
			}
			((NewContactActivity) getActivity()).districtList.clear();
			listAdapter3.updateData(((NewContactActivity) getActivity()).districtList);
			if(myListener != null) {
				myListener.onItemSelectFinish(getAddress());
			}
			UIUtils.showToast(R.string.new_contact_get_district_info_error);
		}
		else if(what == 4) {
			mBaseProgressDialog.dismissAllowingStateLoss();
			UIUtils.showToast(R.string.repair_detail_refresh_token_error);
		}
		// These checks run whatever the value of what, so a network failure can show a second
		// toast after the one above.
		if (e instanceof UnknownHostException) {
			UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
		} else if (e instanceof SSLHandshakeException) {
			UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
		}
	}

	/**
	 * Each request carries ua, t and sn. Province lookups would add level = 1, while city lookups
	 * add pid = the parent city id; this class only calls it with needGetProvince false. The
	 * progress dialog opened here is closed in onGetRegionSuccess or onError.
	 */
	private void getRegionInfo(boolean needGetProvince, int pid) {
		showProgressDialog();
		String ua = Util.getOauthUA(getActivity());
		String t = Util.getTimestamp();
		String sn = Util.getOauthSN(getActivity());
		Map<String, Object> map = new HashMap<>();
		map.put("ua", ua);
		map.put("t", t);
		map.put("sn", sn);
		if(needGetProvince) {
			map.put("level", 1);
		}
		else {
			map.put("pid", pid);
		}
		mPresenter.getRegionInfo(map);
	}

	/**
	 * Without a stored token it returns before any progress dialog is shown, so no callback
	 * follows.
	 */
	private void refreshToken() {
		if(mOauthTokenResponse == null) {
			return;
		}
		showProgressDialog();
		String refresh_token = mOauthTokenResponse.getData().getRefresh_token();
		String ua = Util.getOauthUA(getActivity());
		String t = Util.getTimestamp();
		String sn = Util.getOauthSN(getActivity());
		Map<String, Object> map = new HashMap<>();
		map.put("ua", ua);
		map.put("t", t);
		map.put("sn", sn);
		// grant_type refresh_token is the OAuth 2.0 form for trading a refresh token for a new
		// access token.
		String grant_type = "refresh_token";
		map.put("grant_type", grant_type);
		map.put("refresh_token", refresh_token);
		mPresenter.refreshToken(map);
	}

	private void init(View v) {
		ImageView closeImageView = (ImageView) v.findViewById(R.id.btn_close);

		// dismissAllowingStateLoss lets the close button work even after the instance state has
		// been saved.
		closeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismissAllowingStateLoss();
			}
		});

		// The lists must exist before initArrayList fills them and before the adapters below are
		// bound to them.
		mProvinceArrayList = new ArrayList<>();
		mCityArrayList = new ArrayList<>();
		curCityList = new ArrayList<>();
		initArrayList(mRegionResponse);
		listView1 = (ListView) v.findViewById(R.id.listview1);
		listView2 = (ListView) v.findViewById(R.id.listview2);
		listView3 = (ListView) v.findViewById(R.id.listview3);
		// Only the province list starts visible; initRecyclerView1 later switches to the level of
		// the selected breadcrumb.
		listView2.setVisibility(View.GONE);
		listView3.setVisibility(View.GONE);

		// Tapping a province records it, shows the city list, and resets city, district and the
		// breadcrumb to [province, placeholder].
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, final long l) {
				String name = ((RegionResponse.DataBean) listAdapter1.getItem(i)).getRegion_name();
				int id = ((RegionResponse.DataBean) listAdapter1.getItem(i)).getRegion_id();
				((NewContactActivity) getActivity()).mCurrentProvinceId = id;
				((NewContactActivity) getActivity()).mCurProvinceName = name;
				// getView compares each row with mCurrentProvinceId, so this notify moves the
				// check icon to the new row.
				listAdapter1.notifyDataSetChanged();
				listView1.setVisibility(View.GONE);
				listView2.setVisibility(View.VISIBLE);
				// Refills curCityList in place with the cities of the tapped province; updateData
				// then binds adapter2 to it again and redraws.
				getCurCityList(id);
				((NewContactActivity) getActivity()).mCurrentCityId = -1;
				listAdapter2.updateData(curCityList);
				((NewContactActivity) getActivity()).mCurrentDistrictId = -1;
				((NewContactActivity) getActivity()).districtList.clear();
				// listAdapter3 shares districtList with the activity, so clearing the list and
				// notifying empties the district view.
				listAdapter3.notifyDataSetChanged();
				listView3.setVisibility(View.GONE);
				mRv1ArrayList.clear();
				RV1Item rv1Item1 = new RV1Item();
				rv1Item1.isSelect = false;
				rv1Item1.index = 0;
				rv1Item1.name = name;
				mRv1ArrayList.add(rv1Item1);
				RV1Item rv1Item2 = new RV1Item();
				rv1Item2.index = 1;
				rv1Item2.isSelect = true;
				rv1Item2.name = "请选择";
				mRv1ArrayList.add(rv1Item2);
				mRv1Adapter.replaceData(mRv1ArrayList);
				if (myListener != null) {
					myListener.onItemSelectFinish(getAddress());
				}
			}
		});


		// Tapping a city clears the district, stores the city and rebuilds the breadcrumb as
		// [province, city, placeholder]. It then requests that city's districts; listView3 is
		// shown only when the response arrives.
		listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				((NewContactActivity) getActivity()).mCurrentDistrictId = -1;
				// Position i indexes curCityList directly, which matches the rows because adapter2
				// is backed by that list.
				int id = curCityList.get(i).getRegion_id();
				((NewContactActivity) getActivity()).mCurrentCityId = id;
				listAdapter2.notifyDataSetChanged();
				// The province crumb is looked up from the city's parent_id, not from the name
				// stored on the activity.
				String provinceName = getProvinceString(curCityList.get(i).getParent_id());

				mRv1ArrayList.clear();
				RV1Item rv1Item1 = new RV1Item();
				rv1Item1.isSelect = false;
				rv1Item1.index = 0;
				rv1Item1.name = provinceName;
				mRv1ArrayList.add(rv1Item1);
				RV1Item rv1Item2 = new RV1Item();
				rv1Item2.isSelect = false;
				rv1Item2.index = 1;
				rv1Item2.name = curCityList.get(i).getRegion_name();
				((NewContactActivity) getActivity()).mCurCityName = curCityList.get(i).getRegion_name();
				mRv1ArrayList.add(rv1Item2);
				RV1Item rv1Item3 = new RV1Item();
				rv1Item3.index = 2;
				rv1Item3.isSelect = true;
				rv1Item3.name = "请选择";
				mRv1ArrayList.add(rv1Item3);

				mRv1Adapter.replaceData(mRv1ArrayList);
				if (myListener != null) {
					myListener.onItemSelectFinish(getAddress());
				}

				// The request is sent after the listener call, so the listener first sees the
				// address without a district.
				getRegionInfo(false, ((NewContactActivity) getActivity()).mCurrentCityId);
			}
		});

		listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Tapping a district stores its id and name, closes the dialog and reports the
				// full address.
				int id = ((RegionResponse.DataBean) listAdapter3.getItem(i)).getRegion_id();
				((NewContactActivity) getActivity()).mCurrentDistrictId = id;
				((NewContactActivity) getActivity()).mCurDistrictName = ((RegionResponse.DataBean) listAdapter3.getItem(i)).getRegion_name();
				listAdapter3.notifyDataSetChanged();
				dismiss();
				if (myListener != null) {
					myListener.onItemSelectFinish(getAddress());
				}
			}
		});

		// adapter2 starts with the cities of the activity's current province, which is an empty
		// list when that id is -1 and no city has parent -1. adapter3 is bound directly to the
		// activity's districtList.
		listAdapter1 = new ListAdapter(getActivity(), mProvinceArrayList);
		listAdapter2 = new ListAdapter(getActivity(), getCurCityList(((NewContactActivity) getActivity()).mCurrentProvinceId));
		listAdapter3 = new ListAdapter(getActivity(), ((NewContactActivity) getActivity()).districtList);

		listView1.setAdapter(listAdapter1);
		listView2.setAdapter(listAdapter2);
		listView3.setAdapter(listAdapter3);

		mRecyclerView1 = (RecyclerView) v.findViewById(R.id.recyclerview1);

		// The breadcrumb list must be built before initRecyclerView1 hands it to Rv1Adapter.
		initRv1ArrayList();
		initRecyclerView1();
	}

	/**
	 * Type 0 entries become provinces and type 1 entries become cities; any other type is dropped,
	 * since districts are fetched per city.
	 */
	private void initArrayList(RegionResponse response) {
		for (RegionResponse.DataBean bean : response.getData()) {
			if (bean.getRegion_type() == 0) {
				mProvinceArrayList.add(bean);
			} else if (bean.getRegion_type() == 1) {
				mCityArrayList.add(bean);
			}
		}
	}

	/**
	 * Example: for provinceId 5 the list keeps only cities whose parent_id is 5. The shared
	 * instance is returned, not a copy.
	 */
	private ArrayList<RegionResponse.DataBean> getCurCityList(int provinceId) {
		curCityList.clear();
		for (RegionResponse.DataBean bean : mCityArrayList) {
			if (bean.getParent_id() == provinceId) {
				curCityList.add(bean);
			}
		}
		return curCityList;
	}

	/**
	 * Builds the breadcrumb from the activity state. A level appears only if the level before it
	 * is set, and the first unset level becomes a selected placeholder. For example, province set
	 * and city -1 gives [province name, placeholder(selected)].
	 */
	private void initRv1ArrayList() {
		if(mRv1ArrayList == null) {
			mRv1ArrayList = new ArrayList<>();
		}
		else {
			mRv1ArrayList.clear();
		}
		if (((NewContactActivity) getActivity()).mCurrentProvinceId == -1) {
			RV1Item rv1Item1 = new RV1Item();
			rv1Item1.index = 0;
			rv1Item1.isSelect = true;
			rv1Item1.name = "请选择";
			mRv1ArrayList.add(rv1Item1);
		} else {
			String provinceName = getProvinceString(((NewContactActivity) getActivity()).mCurrentProvinceId);
			RV1Item rv1Item1 = new RV1Item();
			rv1Item1.index = 0;
			rv1Item1.isSelect = false;
			rv1Item1.name = provinceName;
			mRv1ArrayList.add(rv1Item1);
			if (((NewContactActivity) getActivity()).mCurrentCityId == -1) {
				RV1Item rv1Item2 = new RV1Item();
				rv1Item2.index = 1;
				rv1Item2.isSelect = true;
				rv1Item2.name = "请选择";
				mRv1ArrayList.add(rv1Item2);
			} else {
				String cityName = getCityString(((NewContactActivity) getActivity()).mCurrentProvinceId, ((NewContactActivity) getActivity()).mCurrentCityId);
				RV1Item rv1Item2 = new RV1Item();
				rv1Item2.index = 1;
				rv1Item2.isSelect = false;
				rv1Item2.name = cityName;
				mRv1ArrayList.add(rv1Item2);
				if (((NewContactActivity) getActivity()).mCurrentDistrictId == -1) {
					RV1Item rv1Item3 = new RV1Item();
					rv1Item3.index = 2;
					rv1Item3.isSelect = true;
					rv1Item3.name = "请选择";
					mRv1ArrayList.add(rv1Item3);
				} else {
					// When a district id is set, the name stored on the activity is used for the
					// third crumb.
					String districtName;
					if(((NewContactActivity) getActivity()).mCurrentDistrictId != -1) {
						districtName = ((NewContactActivity) getActivity()).mCurDistrictName;
					}
					else {
						districtName = getDistrictString(((NewContactActivity) getActivity()).mCurrentCityId,
								((NewContactActivity) getActivity()).mCurrentDistrictId);
					}
					RV1Item rv1Item3 = new RV1Item();
					rv1Item3.index = 2;
					rv1Item3.isSelect = false;
					rv1Item3.name = districtName;
					mRv1ArrayList.add(rv1Item3);
				}
			}
		}
	}

	/**
	 * Returns the first matching name, or "" when the id is not in the province list.
	 */
	private String getProvinceString(int id) {
		String name = "";
		for (RegionResponse.DataBean bean : mProvinceArrayList) {
			if (bean.getRegion_id() == id) {
				name = bean.getRegion_name();
				break;
			}
		}
		return name;
	}

	/**
	 * Both the parent province and the city id must match, so a city id under another province
	 * yields "".
	 */
	private String getCityString(int provinceId, int cityId) {
		String name = "";
		for (RegionResponse.DataBean bean : mCityArrayList) {
			if (bean.getParent_id() == provinceId && bean.getRegion_id() == cityId) {
				name = bean.getRegion_name();
				break;
			}
		}
		return name;
	}

	/**
	 * Searches only the activity's districtList, which holds the most recent fetch.
	 */
	private String getDistrictString(int parentId, int districtId) {
		String name = "";
		for (RegionResponse.DataBean bean : ((NewContactActivity) getActivity()).districtList) {
			if (bean.getParent_id() == parentId && bean.getRegion_id() == districtId) {
				name = bean.getRegion_name();
				break;
			}
		}
		return name;
	}

	private void initRecyclerView1() {

		mRv1Adapter = new Rv1Adapter(mRv1ArrayList);

		mRv1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				RV1Item rv1Item = (RV1Item) adapter.getItem(position);
				ArrayList<RV1Item> arrayList = (ArrayList<RV1Item>) adapter.getData();
				for (RV1Item data : arrayList) {
					data.isSelect = false;
				}
				rv1Item.isSelect = true;
				adapter.notifyDataSetChanged();
				if (position == 2) {
					if(((NewContactActivity) getActivity()).districtList.size() == 0) {
						getRegionInfo(false, ((NewContactActivity) getActivity()).mCurrentCityId);
					}
					else {
						setListViewVisibility(position);
					}
				} else {
					setListViewVisibility(position);
				}
			}
		});

		LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
		linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
		mRecyclerView1.setLayoutManager(linearLayoutManager1);
		mRecyclerView1.setHasFixedSize(true);
		mRecyclerView1.setAdapter(mRv1Adapter);


		// The first selected crumb decides which list opens. A crumb ends up selected only when
		// some level is unset; with province, city and district all chosen, none is selected and
		// the fallback below runs.
		boolean firstFlag = false;
		for(RV1Item data : mRv1ArrayList) {
			if(data.isSelect) {
				setListViewVisibility(data.index);
				firstFlag = true;
				break;
			}
		}
		if(!firstFlag) {//当没有选择项时，默认选择第一项。
			// In the fallback the province crumb is marked selected unless it is the placeholder,
			// and the province list is shown.
			if(!mRv1ArrayList.get(0).isSelect && !mRv1ArrayList.get(0).name.equals("请选择")) {
				mRv1ArrayList.get(0).isSelect = true;
				mRv1Adapter.notifyDataSetChanged();
			}
			setListViewVisibility(0);
		}
	}

	/**
	 * Index 0, 1 and 2 show the province, city and district list. Any other value leaves the
	 * visibility unchanged.
	 */
	private void setListViewVisibility(int i) {
		if (i == 0) {
			listView1.setVisibility(View.VISIBLE);
			listView2.setVisibility(View.GONE);
			listView3.setVisibility(View.GONE);
		} else if (i == 1) {
			listView1.setVisibility(View.GONE);
			listView2.setVisibility(View.VISIBLE);
			listView3.setVisibility(View.GONE);
		} else if (i == 2) {
			listView1.setVisibility(View.GONE);
			listView2.setVisibility(View.GONE);
			listView3.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each part needs both a set id and a non-empty name; city and district are prefixed with a
	 * space. Example: province, city and district all set gives "P C D". Only a city set gives "
	 * C".
	 */
	private String getAddress() {
		String address = "";
		if (((NewContactActivity) getActivity()).mCurrentProvinceId != -1 && !TextUtils.isEmpty(((NewContactActivity) getActivity()).mCurProvinceName)) {
			address = address + ((NewContactActivity) getActivity()).mCurProvinceName;
		}
		if (((NewContactActivity) getActivity()).mCurrentCityId != -1 && !TextUtils.isEmpty(((NewContactActivity) getActivity()).mCurCityName)) {
			address = address + " " + ((NewContactActivity) getActivity()).mCurCityName;
		}
		if (((NewContactActivity) getActivity()).mCurrentDistrictId != -1 && !TextUtils.isEmpty(((NewContactActivity) getActivity()).mCurDistrictName)) {
			address = address + " " + ((NewContactActivity) getActivity()).mCurDistrictName;
		}
		return address;
	}

	/**
	 * Holds a reference to the given list, not a copy, so changes made elsewhere to that list
	 * appear after a notify.
	 */
	private class ListAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<RegionResponse.DataBean> arrayListData;

		public ListAdapter(Context context, ArrayList<RegionResponse.DataBean> arrayListData) {
			this.context = context;
			this.arrayListData = arrayListData;
		}

		public void updateData(ArrayList<RegionResponse.DataBean> arrayListData) {
			this.arrayListData = arrayListData;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// A null list counts as empty, so the ListView shows no rows.
			return arrayListData == null ? 0 : arrayListData.size();
		}

		@Override
		public Object getItem(int i) {
			return arrayListData.get(i);
		}

		@Override
		public long getItemId(int i) {
			// The row position is used as the item id.
			return i;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are recycled: the ViewHolder stored in the tag saves repeated findViewById
			// calls.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.list_item_district_layout, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// region_type picks which activity id to compare with, so only the selected entry of
			// its own level shows the icon; an unknown type compares with 0.
			int type = arrayListData.get(position).getRegion_type();
			int currentId = 0;
			switch (type) {
				case 0:
					currentId = ((NewContactActivity) getActivity()).mCurrentProvinceId;
					break;
				case 1:
					currentId = ((NewContactActivity) getActivity()).mCurrentCityId;
					break;
				case 2:
					currentId = ((NewContactActivity) getActivity()).mCurrentDistrictId;
					break;
			}
			if (arrayListData.get(position).getRegion_id() == currentId) {
				holder.selectIcon.setVisibility(View.VISIBLE);
			} else {
				holder.selectIcon.setVisibility(View.GONE);
			}
			holder.textView.setText(arrayListData.get(position).getRegion_name());
			return view;
		}


	}

	/**
	 * Any progress dialog already added is removed first, so only one is on screen.
	 * commitNowAllowingStateLoss attaches the new one at once, so the callbacks can dismiss it.
	 */
	private void showProgressDialog() {
		if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
			getActivity().getSupportFragmentManager().beginTransaction()
					.remove(mBaseProgressDialog)
					.commitNowAllowingStateLoss();
			mBaseProgressDialog = null;
		}
		mBaseProgressDialog = BaseProgressDialog.newInstance(
				UIUtils.getString(R.string.add_device_find_dialog_text));
		getActivity().getSupportFragmentManager().beginTransaction()
				.add(mBaseProgressDialog, "progress")
				.commitNowAllowingStateLoss();
	}

	/**
	 * Caches the row's text and check icon for reuse in getView.
	 */
	private class ViewHolder {
		public ImageView selectIcon;
		public TextView textView;

		public ViewHolder(View v) {
			textView = (TextView) v.findViewById(R.id.text);
			selectIcon = (ImageView) v.findViewById(R.id.select_icon);
		}
	}

	/**
	 * Receives the space-joined address after every selection change and after each district load
	 * result.
	 */
	public interface DistrictListener {
		public void onItemSelectFinish(String address);
	}

	/**
	 * Replaces any earlier listener; newInstance calls it before the dialog is shown.
	 */
	public void setDistrictListener(DistrictListener listener) {
		myListener = listener;
	}

}
