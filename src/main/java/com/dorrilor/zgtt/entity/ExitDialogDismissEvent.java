package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: the quit dialog was dismissed.
 */
public class ExitDialogDismissEvent implements Serializable {
}
