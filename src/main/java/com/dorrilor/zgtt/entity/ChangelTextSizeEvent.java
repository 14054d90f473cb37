package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: the article font size changed.
 */
public class ChangelTextSizeEvent implements Serializable {
}
