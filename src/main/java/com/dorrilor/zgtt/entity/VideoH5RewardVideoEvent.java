/*
 * Carries no data; a receiver can tell it apart only by its class.
 */
package com.dorrilor.zgtt.entity;

public class VideoH5RewardVideoEvent {
}
