package com.dorrilor.zgtt.entity;

/** Posted after the share that follows a sign-in, so the web page can credit it. */
public class SignShareEvent {
}
