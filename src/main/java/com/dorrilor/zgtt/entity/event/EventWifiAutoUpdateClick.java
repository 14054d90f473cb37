package com.dorrilor.zgtt.entity.event;

import java.io.Serializable;

/**
 * EventBus: the Wi-Fi auto-update dialog was answered.
 */
public class EventWifiAutoUpdateClick implements Serializable {
}
