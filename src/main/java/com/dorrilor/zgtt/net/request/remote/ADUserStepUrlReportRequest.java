package com.dorrilor.zgtt.net.request.remote;

import com.dorrilor.zgtt.net.request.BaseNewRequestData;

/** jsondata of newmobile/advertUrlReport.action: the pages an ad task walked through, as a JSON list. */
public class ADUserStepUrlReportRequest extends BaseNewRequestData {
    private String advlist;

    public void setAdvlist(String advlist) {
        this.advlist = advlist;
    }
}
