package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: the app of a TT download notice was opened.
 */
public class TTOpenAppEvent implements Serializable {
}
