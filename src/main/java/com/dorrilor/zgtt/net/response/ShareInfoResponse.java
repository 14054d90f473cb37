/*
 * Holds the share reply in three nested levels: the reply holds one ShareItemBean, which in turn
 * holds one BackdropPicShareDateBean with a list of PicsBean posters. Every type is Serializable.
 * Almost every String field starts as an empty string, so reading one before or without filling
 * returns "" rather than null. The int fields, the nested bean and the pics list have no
 * initializer and stay 0 or null when absent. All fields have getters only, so values come from
 * reflective filling.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;
import java.util.List;

/** answer of share/share.action: how and what to share (shareItem). */
public class ShareInfoResponse implements Serializable {
    /**
     * These initializers give "" as the value when the reply omits the field. A reply that
     * explicitly carries null may still overwrite them.
     */
    private String ret = "";
    private String rtn_msg = "";
    /**
     * Unlike the Strings, shareItem has no default and is null when absent.
     */
    private ShareItemBean shareItem;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public ShareItemBean getShareItem() {
        return shareItem;
    }

    public static class ShareItemBean implements Serializable {
        /**
         * shareway, userOperation and shareArtVideo are ints that read 0 when not sent; this class
         * does not check their ranges.
         */
        private int shareway;
        private String shareclass = "";
        private String sharemodel = "";
        private String sharetitle = "";
        private String sharecontext = "";
        private String sharepic = "";
        private String shareurl = "";
        /**
         * titlepre is a String kept apart from sharetitle; the class does not join them.
         */
        private String titlepre = "";
        private int userOperation;
        /**
         * The operation* Strings are grouped with userOperation but are read independently; each
         * defaults to "".
         */
        private String operationDes = "";
        private String operationTeachUrl = "";
        private String operationMergePic = "";
        private String operationQRCode = "";
        private String operationLogo = "";
        private int shareArtVideo;
        /**
         * shareBsUrl and shareBsPackage are separate Strings, each "" by default.
         */
        private String shareBsUrl = "";
        private String shareBsPackage = "";
        /**
         * No default, so a reply without it leaves null, and callers must check before calling
         * getPics.
         */
        private BackdropPicShareDateBean backdropPicShareDate;

        public int getShareway() {
            return shareway;
        }

        public String getShareclass() {
            return shareclass;
        }

        public String getSharemodel() {
            return sharemodel;
        }

        public String getSharetitle() {
            return sharetitle;
        }

        public String getSharecontext() {
            return sharecontext;
        }

        public String getSharepic() {
            return sharepic;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getTitlepre() {
            return titlepre;
        }

        public int getUserOperation() {
            return userOperation;
        }

        public String getOperationDes() {
            return operationDes;
        }

        public String getOperationTeachUrl() {
            return operationTeachUrl;
        }

        public String getOperationMergePic() {
            return operationMergePic;
        }

        public String getOperationQRCode() {
            return operationQRCode;
        }

        public String getOperationLogo() {
            return operationLogo;
        }

        public int getShareArtVideo() {
            return shareArtVideo;
        }

        public String getShareBsUrl() {
            return shareBsUrl;
        }

        public String getShareBsPackage() {
            return shareBsPackage;
        }

        public BackdropPicShareDateBean getBackdropPicShareDate() {
            return backdropPicShareDate;
        }

        public static class BackdropPicShareDateBean implements Serializable {
            /**
             * is_send is an int that defaults to 0; msg defaults to "".
             */
            private int is_send;
            private String msg = "";
            /**
             * Null, not an empty list, when absent, so iterating needs a null check.
             */
            private List<PicsBean> pics;

            public int getIs_send() {
                return is_send;
            }

            public String getMsg() {
                return msg;
            }

            public List<PicsBean> getPics() {
                return pics;
            }

            /** one poster: background, QR code, avatar and texts; sizes and positions as "x,y" */
            public static class PicsBean implements Serializable {
                /**
                 * Fields are grouped per drawn element: a content field, then Size, an optional
                 * Color and a Position. qrcode and headimageurl have only Size and Position, while
                 * cash, username and usercode also have Color.
                 */
                private String picUrl = "";
                private String picSize = "";
                /**
                 * picHeadUrl is a separate field from headimageurl; the class keeps both and does
                 * not derive one from the other.
                 */
                private String picHeadUrl = "";
                private String qrcode = "";
                private String qrcodeSize = "";
                private String qrcodePosition = "";
                private String headimageurl = "";
                private String headimageSize = "";
                private String headimageurlPosition = "";
                /**
                 * cash, username and usercode hold the texts to draw. Each comes with its own
                 * size, color and position strings.
                 */
                private String cash = "";
                private String cashSize = "";
                private String cashColor = "";
                private String cashPosition = "";
                private String username = "";
                private String usernameSize = "";
                private String usernameColor = "";
                private String usernamePosition = "";
                private String usercode = "";
                private String usercodeSize = "";
                private String usercodeColor = "";
                private String usercodePosition = "";

                public String getPicUrl() {
                    return picUrl;
                }

                public String getPicSize() {
                    return picSize;
                }

                public String getPicHeadUrl() {
                    return picHeadUrl;
                }

                public String getQrcode() {
                    return qrcode;
                }

                public String getQrcodeSize() {
                    return qrcodeSize;
                }

                public String getQrcodePosition() {
                    return qrcodePosition;
                }

                public String getHeadimageurl() {
                    return headimageurl;
                }

                public String getHeadimageSize() {
                    return headimageSize;
                }

                public String getHeadimageurlPosition() {
                    return headimageurlPosition;
                }

                public String getCash() {
                    return cash;
                }

                public String getCashSize() {
                    return cashSize;
                }

                public String getCashColor() {
                    return cashColor;
                }

                public String getCashPosition() {
                    return cashPosition;
                }

                public String getUsername() {
                    return username;
                }

                public String getUsernameSize() {
                    return usernameSize;
                }

                public String getUsernameColor() {
                    return usernameColor;
                }

                public String getUsernamePosition() {
                    return usernamePosition;
                }

                public String getUsercode() {
                    return usercode;
                }

                public String getUsercodeSize() {
                    return usercodeSize;
                }

                public String getUsercodeColor() {
                    return usercodeColor;
                }

                public String getUsercodePosition() {
                    return usercodePosition;
                }
            }
        }
    }
}
