package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: a reward video started from a web page finished.
 */
public class WebRewardVideoEvent implements Serializable {
}
