/*
 * Lists a single homework type. It inherits all list, playback and edit behavior from
 * HwAllFragment and overrides only getParentHomework, so each first-page and load-more request
 * sends homework_type 1 instead of 0, with the same signing, token, imei and paging fields.
 */
package com.dralatro.rbmanager.modeule.homework.fragment;

import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.Util;

import java.util.HashMap;
import java.util.Map;

public class HwCustomFragment extends HwAllFragment {

    private static final String TAG = "HwCustomFragment";


    public HwCustomFragment(String imei) {
        super(imei);
        mImei = imei;



    }
    @Override
    protected void getParentHomework(int offset){
       if(mMobileRegisterResponse == null){
           return;
       }
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8,Util.getTimestamp(),MD5Util.getMd5(uid8));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> map = new HashMap<>();
        map.put("sn",sn);
        map.put("token",token);
        map.put("imei",mImei);
        // Type 1 is the only difference from the parent's request.
        map.put("homework_type",1);
        map.put("limit",PAGE_LIMIT);
        map.put("offset",offset);

        mPresenter.getParentHomework(map);
    }




}
