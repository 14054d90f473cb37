package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: a reward video started from the sign-in finished.
 */
public class SignRewardVideoEvent implements Serializable {
}
