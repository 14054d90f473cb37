package unnamed.ad;

import unnamed.ConfigKeyRecorder;

/** The ad sources of the waterfall; the app key of each comes from the account config (a..g). */
public enum AdType {
    GDT("gdt"),
    ZMT("zmt"),
    BaiDu("baidu"),
    TouTiao("toutiao"),
    Mi("mi"),
    OPPO("oppo"),
    VIVO("vivo");

    private final String name;

    AdType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** This source's app key from the account config, "" before the config is loaded. */
    public String getAppId() {
        com.ixvotix.sdk.Onet.bean.ConfigAppKeyBean keys = ConfigKeyRecorder.getInstance().getAccountConfig();
        if (keys == null) {
            return "";
        }
        switch (this) {
            case GDT:
                return keys.getA();
            case ZMT:
                return keys.getB();
            case BaiDu:
                return keys.getC();
            case TouTiao:
                return keys.getD();
            case Mi:
                return keys.getE();
            case OPPO:
                return keys.getF();
            default:
                return keys.getG();
        }
    }

    /** The source of a name in the slot's source order, or null. */
    public static AdType ofName(String name) {
        for (AdType t : values()) {
            if (t.name.equalsIgnoreCase(name) || t.name().equalsIgnoreCase(name)) {
                return t;
            }
        }
        return null;
    }
}
