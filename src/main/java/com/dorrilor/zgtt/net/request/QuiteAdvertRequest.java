package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * jsondata of login/signOutPopup.action.
 */
public class QuiteAdvertRequest implements Serializable {
}
