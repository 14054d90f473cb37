package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: a reward video started from an H5 article finished.
 */
public class ArticalH5RewardVideoEvent implements Serializable {
}
