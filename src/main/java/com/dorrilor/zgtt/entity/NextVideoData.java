/*
 * Holds the data for the view shown after a video ends: title, url, picture, source, type and
 * visit count. Three getters derive their value from the url's query string when the url mentions
 * the parameter, and store what they find back into the field. As a result the url takes
 * precedence over any value set earlier.
 */
package com.dorrilor.zgtt.entity;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 视频播放结束后显示的视图数据
 */

public class NextVideoData implements Serializable {

    /**
     * The only constructor always assigns title, so this default is replaced by the passed value,
     * null included.
     */
    public String title = "";

    public String url;
    public String pic;
    private String videotype;
    /**
     * 视频来源
     */
    public String videosource;
    public String type_name;
    /**
     * visits string 浏览量
     */
    public String visits;

    /**
     * "request_id":"","videosource":"","articlevideo":"","articleid":""
     */
    private String articlevideo;
    private String request_id;
    private String videoId;

    public NextVideoData(String videoId, String url, String pic, String videosource, String title, String videotype) {
        this.videoId = videoId;
        this.url = url;
        this.pic = pic;
        this.videosource = videosource;
        this.title = title;
        this.videotype = videotype;
    }

    /**
     * If the url contains the text articleid, the articleid query parameter replaces the stored
     * id: a url ending in ?articleid=42 yields "42" and stores it. The check is a substring match,
     * so if the text appears only outside the query, the lookup returns null and that null is
     * stored.
     */
    public String getVideoId() {
        String url = getUrl();
        if (!TextUtils.isEmpty(url) && url.contains("articleid")) {
            videoId = Uri.parse(url).getQueryParameter("articleid");
        }
        return videoId;
    }

    public String getVideotype() {
        // Lazily turns null into an empty string and keeps it, so this getter never returns null.
        if (videotype == null) {
            videotype = "";
        }
        return videotype;
    }

    public void setVideotype(String videotype) {
        this.videotype = videotype;
    }

    /**
     * Same url-first rule as getVideoId, using the request_id parameter; when the url lacks it,
     * the value from setRequest_id or an earlier lookup is returned.
     */
    public String getRequest_id() {
        String url = getUrl();
        if (!TextUtils.isEmpty(url) && url.contains("request_id")) {
            request_id = Uri.parse(url).getQueryParameter("request_id");
        }
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    /**
     * Same url-first rule, using the articlevideo parameter.
     */
    public String getArticlevideo() {
        String url = getUrl();
        if (!TextUtils.isEmpty(url) && url.contains("articlevideo")) {
            articlevideo = Uri.parse(url).getQueryParameter("articlevideo");
        }
        return articlevideo;
    }

    public void setArticlevideo(String articlevideo) {
        this.articlevideo = articlevideo;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideosource() {
        return videosource;
    }

    public void setVideosource(String videosource) {
        this.videosource = videosource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getVisits() {
        return visits;
    }

    public void setVisits(String visits) {
        this.visits = visits;
    }
}
