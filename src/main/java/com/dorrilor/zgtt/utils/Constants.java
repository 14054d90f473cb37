package com.dorrilor.zgtt.utils;

/** Values shared by several screens. */
public class Constants {

    /** items a page of the search results asks for */
    public static final int PAGE_SIZE = 10;
}
