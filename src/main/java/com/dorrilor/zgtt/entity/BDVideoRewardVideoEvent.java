/*
 * An empty marker type with no fields, so only its class identity carries meaning when it is
 * posted or matched.
 */
package com.dorrilor.zgtt.entity;

public class BDVideoRewardVideoEvent {
}
