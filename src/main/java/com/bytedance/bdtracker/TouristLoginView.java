/*
 * Receives the guest-login outcome from the presenter: the account entity on success, a plain
 * failure, a failure with the server's message, and a separate finished signal.
 */
package com.bytedance.bdtracker;

import com.dorrilor.zgtt.base.IBaseView;
import com.dorrilor.zgtt.net.response.TouristsLoginResponseEntity;

/** The view of the guest login (login/userlogin.action). */
public interface TouristLoginView extends IBaseView {

    void getTouristsUserIDSuc(TouristsLoginResponseEntity entity);

    void getTouristsUserIdFail();

    void getTouristsUserIdFailShowRtnMsg(String msg);

    void getTouristsUserIdFinished();
}
