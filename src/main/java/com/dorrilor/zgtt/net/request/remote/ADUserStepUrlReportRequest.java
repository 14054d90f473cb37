package com.dorrilor.zgtt.net.request.remote;

import com.dorrilor.zgtt.net.request.BaseNewRequestData;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.x;

/**
 * jsondata of newmobile/advertUrlReport.action: the pages an ad task walked through, as a JSON list.
 * It is sent as constructed: the user's openid is filled in here.
 */
public class ADUserStepUrlReportRequest extends BaseNewRequestData {
    private String advlist;

    public ADUserStepUrlReportRequest() {
        setOpenid(SpUtils.getString(x.app(), "username", ""));
    }

    public void setAdvlist(String advlist) {
        this.advlist = advlist;
    }
}
