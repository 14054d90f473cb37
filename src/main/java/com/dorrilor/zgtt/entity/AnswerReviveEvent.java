package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: a reward video watched for an answer revive finished.
 */
public class AnswerReviveEvent implements Serializable {
}
