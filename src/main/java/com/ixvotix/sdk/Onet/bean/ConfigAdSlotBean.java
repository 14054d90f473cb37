/*
 * Plain data holder for one ad slot's config: an id plus an InfoBean with the slot's numeric type,
 * its name, the ordered list of providers and an AdslotIdMappingBean of per-provider slot ids.
 * Every field is only stored and returned, with no checks or defaults beyond Java's null and 0.
 */
package com.ixvotix.sdk.Onet.bean;

import java.io.Serializable;

/** One ad slot of zad/config: its type, the providers in order and their slot ids. */
public class ConfigAdSlotBean implements Serializable {
    private String zmId;
    /**
     * Null until setInfo is called, so readers of the slot type must check it first.
     */
    private InfoBean info;

    public String getZmId() {
        return zmId;
    }

    public void setZmId(String zmId) {
        this.zmId = zmId;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        /**
         * Defaults to 0 when never set.
         */
        private int type;
        private String name;
        /**
         * Order matters, as the list holds the providers in order; the getter returns the same
         * list, not a copy.
         */
        private java.util.List<String> source_order;
        /**
         * Null until set, as are all seven fields inside it.
         */
        private AdslotIdMappingBean adslot_id_mapping;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public java.util.List<String> getSource_order() {
            return source_order;
        }

        public void setSource_order(java.util.List<String> source_order) {
            this.source_order = source_order;
        }

        public AdslotIdMappingBean getAdslot_id_mapping() {
            return adslot_id_mapping;
        }

        public void setAdslot_id_mapping(AdslotIdMappingBean adslot_id_mapping) {
            this.adslot_id_mapping = adslot_id_mapping;
        }

        /** The provider slot ids: a GDT, b ZMT, c Baidu, d TouTiao, e Mi, f OPPO, g VIVO. */
        public static class AdslotIdMappingBean implements Serializable {
            /**
             * Each field is a plain String with a getter and setter and no checks; an unset one
             * reads null.
             */
            private String a;
            private String b;
            private String c;
            private String d;
            private String e;
            private String f;
            private String g;

            public String getA() {
                return a;
            }

            public void setA(String a) {
                this.a = a;
            }

            public String getB() {
                return b;
            }

            public void setB(String b) {
                this.b = b;
            }

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }

            public String getD() {
                return d;
            }

            public void setD(String d) {
                this.d = d;
            }

            public String getE() {
                return e;
            }

            public void setE(String e) {
                this.e = e;
            }

            public String getF() {
                return f;
            }

            public void setF(String f) {
                this.f = f;
            }

            public String getG() {
                return g;
            }

            public void setG(String g) {
                this.g = g;
            }
        }

    }

}
