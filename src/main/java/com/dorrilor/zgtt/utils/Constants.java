package com.dorrilor.zgtt.utils;

/** Values shared by several screens. */
public class Constants {

    /** items a page of the search results asks for */
    public static final int PAGE_SIZE = 10;

    /**
     * the address of the notification-permission page; a web screen leaving it refreshes the
     * "mine" tab (a placeholder, like the app id: no screen of this app opens such a page)
     */
    public static final String URL_PUSH_PERMISSION = "YOUR_PUSH_PERMISSION_URL";
}
