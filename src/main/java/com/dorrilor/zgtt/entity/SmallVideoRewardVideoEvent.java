package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: a reward video started from the small-video page finished.
 */
public class SmallVideoRewardVideoEvent implements Serializable {
}
