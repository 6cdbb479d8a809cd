/*
 * Gson target for the lookup endpoint's reply, filled by field name with an errno code and a list
 * of AFTModel.Qus questions; toString prints both so requestATFDataFromDSL can log the parsed
 * reply.
 */
package com.dralatro.rbmanager.modeule.homework.mathjax;

import java.util.ArrayList;

public class AFTFindResponse {

    private int errno;
    private ArrayList<AFTModel.Qus> data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public ArrayList<AFTModel.Qus> getData() {
        return data;
    }

    public void setData(ArrayList<AFTModel.Qus> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AFTFindResponse{" +
                "errno=" + errno +
                ", data=" + data +
                '}';
    }
}
