/*
 * Holds layout data and does nothing beyond get and set: each value sits in a private field
 * reached through a matching getter and setter. The fields repeat two patterns. The QR code and
 * avatar images each get a URL, a width, a height and left and top margins. Each text gets its
 * string, a horizontal center X, a top margin, and a size and color kept as Strings. Every String
 * starts as "" and every int as 0, so a fresh instance reads as empty rather than null. No setter
 * checks its argument, so ranges, units and color formats are left to whatever reads these values.
 */
package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** One income poster page: background, QR code, avatar and three texts, in the background's pixels. */
public class InIcomeInfoNew implements Serializable {
    private String bgImgUrl = "";
    /**
     * The background has a width and height but no margins, unlike the code and user images.
     */
    private int bgImgWidth;
    private int bgImgHeight;
    /**
     * picHeadUrl has no size, margin or text fields of its own, so nothing in this class says
     * where it is placed.
     */
    private String picHeadUrl = "";
    private String codeImgUrl = "";
    private int codeImgWidth;
    /**
     * The height accessors keep this exact spelling (getCodeImgHeigth, setCodeImgHeigth), so
     * callers must match it.
     */
    private int codeImgHeigth;
    /**
     * Margins are plain ints with no range check, so a negative or oversized value is stored as
     * given.
     */
    private int codeImgMarginLeft;
    private int codeImgMarginTop;
    private String userImgUrl = "";
    private int userImgWidth;
    private int userImgHeigth;
    private int userImgMarginLeft;
    private int userImgMarginTop;
    private String textString = "";
    /**
     * Each text stores only a center X and a top margin and no width, so the text's extent is not
     * held here.
     */
    private int textCenterHorizontalX;
    private int textMarginTop;
    /**
     * Size and color are Strings, so a number or a color code stays as text and is not parsed or
     * checked here.
     */
    private String textSize = "";
    private String textColor = "";
    /**
     * The name group and the code group repeat the text group's five fields, in the same order and
     * with the same types.
     */
    private String nameString = "";
    private int nameCenterHorizontalX;
    private int nameMarginTop;
    private String nameSize = "";
    private String nameColor = "";
    private String codeString = "";
    private int codeCenterHorizontalX;
    private int codeMarginTop;
    private String codeSize = "";
    private String codeColor = "";

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    /**
     * Stores the argument as given; passing null replaces the "" default, so getBgImgUrl can then
     * return null.
     */
    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public int getBgImgWidth() {
        return bgImgWidth;
    }

    public void setBgImgWidth(int bgImgWidth) {
        this.bgImgWidth = bgImgWidth;
    }

    public int getBgImgHeight() {
        return bgImgHeight;
    }

    public void setBgImgHeight(int bgImgHeight) {
        this.bgImgHeight = bgImgHeight;
    }

    public String getPicHeadUrl() {
        return picHeadUrl;
    }

    public void setPicHeadUrl(String picHeadUrl) {
        this.picHeadUrl = picHeadUrl;
    }

    public String getCodeImgUrl() {
        return codeImgUrl;
    }

    public void setCodeImgUrl(String codeImgUrl) {
        this.codeImgUrl = codeImgUrl;
    }

    public int getCodeImgWidth() {
        return codeImgWidth;
    }

    public void setCodeImgWidth(int codeImgWidth) {
        this.codeImgWidth = codeImgWidth;
    }

    public int getCodeImgHeigth() {
        return codeImgHeigth;
    }

    public void setCodeImgHeigth(int codeImgHeigth) {
        this.codeImgHeigth = codeImgHeigth;
    }

    public int getCodeImgMarginLeft() {
        return codeImgMarginLeft;
    }

    public void setCodeImgMarginLeft(int codeImgMarginLeft) {
        this.codeImgMarginLeft = codeImgMarginLeft;
    }

    public int getCodeImgMarginTop() {
        return codeImgMarginTop;
    }

    public void setCodeImgMarginTop(int codeImgMarginTop) {
        this.codeImgMarginTop = codeImgMarginTop;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public int getUserImgWidth() {
        return userImgWidth;
    }

    public void setUserImgWidth(int userImgWidth) {
        this.userImgWidth = userImgWidth;
    }

    public int getUserImgHeigth() {
        return userImgHeigth;
    }

    public void setUserImgHeigth(int userImgHeigth) {
        this.userImgHeigth = userImgHeigth;
    }

    public int getUserImgMarginLeft() {
        return userImgMarginLeft;
    }

    public void setUserImgMarginLeft(int userImgMarginLeft) {
        this.userImgMarginLeft = userImgMarginLeft;
    }

    public int getUserImgMarginTop() {
        return userImgMarginTop;
    }

    public void setUserImgMarginTop(int userImgMarginTop) {
        this.userImgMarginTop = userImgMarginTop;
    }

    public String getTextString() {
        return textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public int getTextCenterHorizontalX() {
        return textCenterHorizontalX;
    }

    public void setTextCenterHorizontalX(int textCenterHorizontalX) {
        this.textCenterHorizontalX = textCenterHorizontalX;
    }

    public int getTextMarginTop() {
        return textMarginTop;
    }

    public void setTextMarginTop(int textMarginTop) {
        this.textMarginTop = textMarginTop;
    }

    public String getTextSize() {
        return textSize;
    }

    /**
     * Accepts any String, empty included, with no check that it parses as a size.
     */
    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getNameString() {
        return nameString;
    }

    public void setNameString(String nameString) {
        this.nameString = nameString;
    }

    public int getNameCenterHorizontalX() {
        return nameCenterHorizontalX;
    }

    public void setNameCenterHorizontalX(int nameCenterHorizontalX) {
        this.nameCenterHorizontalX = nameCenterHorizontalX;
    }

    public int getNameMarginTop() {
        return nameMarginTop;
    }

    public void setNameMarginTop(int nameMarginTop) {
        this.nameMarginTop = nameMarginTop;
    }

    public String getNameSize() {
        return nameSize;
    }

    public void setNameSize(String nameSize) {
        this.nameSize = nameSize;
    }

    public String getNameColor() {
        return nameColor;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public String getCodeString() {
        return codeString;
    }

    public void setCodeString(String codeString) {
        this.codeString = codeString;
    }

    public int getCodeCenterHorizontalX() {
        return codeCenterHorizontalX;
    }

    public void setCodeCenterHorizontalX(int codeCenterHorizontalX) {
        this.codeCenterHorizontalX = codeCenterHorizontalX;
    }

    public int getCodeMarginTop() {
        return codeMarginTop;
    }

    public void setCodeMarginTop(int codeMarginTop) {
        this.codeMarginTop = codeMarginTop;
    }

    public String getCodeSize() {
        return codeSize;
    }

    public void setCodeSize(String codeSize) {
        this.codeSize = codeSize;
    }

    public String getCodeColor() {
        return codeColor;
    }

    public void setCodeColor(String codeColor) {
        this.codeColor = codeColor;
    }
}
