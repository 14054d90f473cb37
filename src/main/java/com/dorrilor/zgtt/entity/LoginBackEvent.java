package com.dorrilor.zgtt.entity;

/** Posted when the login screens close after a login. */
public class LoginBackEvent {
}
