package com.dorrilor.zgtt.entity;

/** Posted when a page's form task reports its counts and coins (AndroidJsUtils.getJsAdJfFunc). */
public class EventJsAdJfEntity {
    private JsAdJfModel jsAdJfModel;
    private JsAdTaskModel jsAdTaskModel;

    public EventJsAdJfEntity(JsAdJfModel jsAdJfModel, JsAdTaskModel jsAdTaskModel) {
        this.jsAdJfModel = jsAdJfModel;
        this.jsAdTaskModel = jsAdTaskModel;
    }

    public JsAdJfModel getJsAdJfModel() {
        return jsAdJfModel;
    }

    public JsAdTaskModel getJsAdTaskModel() {
        return jsAdTaskModel;
    }
}
