package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * The ad task a web page hands to the ad web page (DoWebViewADActivity), parsed from its JSON.
 */
public class JsAdTaskModel implements Serializable {
}
