package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: open the settings screen.
 */
public class OpenSettingEvent implements Serializable {
}
