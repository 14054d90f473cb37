package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: the answer reward of a watched video was doubled.
 */
public class AnswerAwardDoubleEvent implements Serializable {
}
