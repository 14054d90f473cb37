/*
 * Serializable comment request that extends BaseNewRequestData and adds the article id, the
 * comment text, a level and the id of the comment being replied to. One constructor fills these
 * four fields and the other fills none, so anything not passed in must come from the setters.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

public class VideoAddCommentRequestEntity extends BaseNewRequestData implements Serializable {
	private String upcomment_openid;
	private String artid;
	private String content;
	private int level;
	/**
	 * Primitive int, so it is 0 when the no-argument constructor is used or nothing is set.
	 */
	private int up_commentid;
	/**
	 * Neither constructor assigns it, so it stays 0 unless setArt_type is called.
	 */
	private int art_type = 0;

	/**
	 * Does not assign upcomment_openid, so it stays null until setUpcomment_openid is called.
	 */
	public VideoAddCommentRequestEntity(String artid, String content, int level, int up_commentid) {
		super();
		this.artid = artid;
		this.content = content;
		this.level = level;
		this.up_commentid = up_commentid;
	}

	/**无参构造函数*/
	public VideoAddCommentRequestEntity() {
		// Leaves the strings null and level and up_commentid at 0, while art_type keeps its 0
		// initializer.
		super();
	}

	public String getUpcomment_openid() {
		return upcomment_openid;
	}

	public void setUpcomment_openid(String upcomment_openid) {
		this.upcomment_openid = upcomment_openid;
	}

	public String getArtid() {
		return artid;
	}

	public void setArtid(String artid) {
		this.artid = artid;
	}



	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getUp_commentid() {
		return up_commentid;
	}

	public void setUp_commentid(int up_commentid) {
		this.up_commentid = up_commentid;
	}

	public int getArt_type() {
		return art_type;
	}

	public void setArt_type(int art_type) {
		this.art_type = art_type;
	}
	

}
