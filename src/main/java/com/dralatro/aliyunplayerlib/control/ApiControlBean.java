/*
 * Gson target for the control API reply: a status number, a message and a list of control entries.
 */
package com.dralatro.aliyunplayerlib.control;

import java.util.List;

public class ApiControlBean extends BaseBean {

    public int F_responseNo;
    public String F_responseMsg;
    public List<ControlResult> F_result;

    public boolean isSuccess(){
        // Only status 10000 counts as success; any other number, including the default 0 when the
        // field is absent, fails.
        return F_responseNo == 10000;
    }

    @Override
    public String toString() {
        return "ApiPrintBean{" +
                "F_responseNo=" + F_responseNo +
                ", F_responseMsg='" + F_responseMsg + '\'' +
                ", F_result='" + F_result + '\'' +
                '}';
    }
}
