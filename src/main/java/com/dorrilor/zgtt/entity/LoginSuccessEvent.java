package com.dorrilor.zgtt.entity;

/** Posted when a login finished and the main screen opens as the new user. */
public class LoginSuccessEvent {
}
