package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: stop the usage service.
 */
public class EventStopService implements Serializable {
}
