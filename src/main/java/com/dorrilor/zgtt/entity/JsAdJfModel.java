package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * The ad reward rule a web page hands to the ad web page (DoWebViewADActivity), parsed from its JSON.
 */
public class JsAdJfModel implements Serializable {
}
