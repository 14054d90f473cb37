package com.dorrilor.zgtt.entity;

/** Posted (sticky) when a reward video opened from the article detail screen has been watched. */
public class Artical2H5RewardVideoEvent {
}
