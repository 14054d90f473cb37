package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: the reward of a watched video was doubled.
 */
public class AwardDoubleEvent implements Serializable {
}
