package com.dorrilor.zgtt.net.request;

import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.x;

import java.io.Serializable;

/**
 * jsondata of the share reward calls (account/signShareAccount.action, shareIncomeAccount.action,
 * shareCashAccount.action). It is sent as constructed: the user's openid is filled in here.
 */
public class SignShareAdvertRequest implements Serializable {
    private String openid = SpUtils.getString(x.app(), "username", "");
}
