package unnamed;

/**
 * One logged SDK action: its name, the ad type code, the source name, the slot key, the result or
 * extra, and the time in seconds.
 */
public class ActionRecord {
    private String name;
    private int type;
    private String typeName;
    private String id;
    private String requestId;
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The ad type code set by setType. */
    public int getAdType() {
        return type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /** The source name set by setTypeName. */
    public String getSource() {
        return typeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The slot key set by setId. */
    public String getPosId() {
        return id;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /** The result or extra set by setRequestId. */
    public String getResult() {
        return requestId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
