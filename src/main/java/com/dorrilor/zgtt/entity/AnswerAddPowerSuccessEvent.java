package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: a watched video added answer power.
 */
public class AnswerAddPowerSuccessEvent implements Serializable {
}
