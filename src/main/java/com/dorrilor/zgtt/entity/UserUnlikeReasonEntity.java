package com.dorrilor.zgtt.entity;

import android.view.View;

import com.dorrilor.zgtt.net.response.UserUnlikeWorldResponse;

import java.util.List;

/** The anchor view of a dislike tap and the reasons to offer for it. */
public class UserUnlikeReasonEntity {
    private View view;
    private List<UserUnlikeWorldResponse.DataBean> list;

    public UserUnlikeReasonEntity(View view, List<UserUnlikeWorldResponse.DataBean> list) {
        this.view = view;
        this.list = list;
    }

    public View getView() {
        return view;
    }

    public List<UserUnlikeWorldResponse.DataBean> getList() {
        return list;
    }
}
