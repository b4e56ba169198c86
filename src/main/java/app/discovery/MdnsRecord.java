/*
 * Holds one mDNS service record whose name packs service id, UUID, hash and sequence number
 * separated by colons. buildName and parse convert between those fields and that name. Most
 * accessors are synchronized on the record, and a ResolveState plus a completed flag track how far
 * resolution has gone.
 */
package app.discovery;

import app.connect.StringUtils;
import app.connect.WhisperLog;
import app.naming.ServiceNames;

public class MdnsRecord {
    public static final String LOG_TAG = "AndroidMdnsRecord";

    public static final String SEPARATOR = ":";
    public static final int STEP_NONE = 0;
    public static final int STEP_RETRY = 1;
    public static final int STEP_ADD = 2;
    public static final int STEP_RESOLVE = 3;
    public static final int STEP_ADD_REMOVE = 4;

    // mdns 解析状态
    public static enum ResolveState {
        COMPLETED, NEED_RESOLVE, NEED_CONNECT;
    }

    public String hash;            // 服务的哈希值
    public int sequence;           // 服务的版本序列号
    public String serviceId;       // 服务ID
    public String uuid;            // 服务的UUID
    public String serviceName;     //服务名称
    public boolean completed;      // 是否完成操作
    /**
     * New records start as COMPLETED; completed itself starts false.
     */
    public ResolveState state = ResolveState.COMPLETED; // 当前的解析状态

    public MdnsRecord (String serviceName) {
        // Name-only records start with null id, uuid and hash and sequence -1 until the setters
        // fill them in.
        this(null, null, null, -1, serviceName);
    }

    /**
     * 将传入的服务ID UUID 版本序列号 服务名称 组合成一个对象
     *
     * @param serviceId     服务ID
     * @param uuid          服务UUID
     * @param hash          哈希值
     * @param sequence      版本序列号
     * @param serviceName   服务名称
     */
    public MdnsRecord (String serviceId, String uuid, String hash, int sequence, String serviceName) {
        this.serviceId = serviceId;
        this.uuid = uuid;
        this.hash = hash;
        this.sequence = sequence;
        this.serviceName = serviceName;
    }

    /**
     * 获取服务id
     *
     * @return 服务id
     */
    public synchronized String getServiceId() {
        return serviceId;
    }

    /**
     * 获取版本
     *
     * @return
     */
    public synchronized int getSequence() {
        return sequence;
    }

    public ResolveState getState() {
        return state;
    }

    /**
     * 获取HASH
     *
     * @return
     */
    public synchronized String getHash() {
        return hash;
    }

    /**
     * 获取UUID
     *
     * @return
     */
    public synchronized String getUuid() {
        return uuid;
    }

    public synchronized void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public synchronized void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public synchronized void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * 设置服务状态
     *
     * @param needResolve
     */
    public void setState(ResolveState needResolve) {
        state = needResolve;
    }

    /**
     * 设置服务hash值
     *
     * @param mdnsHash hash值
     */
    public synchronized void setHash(String mdnsHash) {
        hash = mdnsHash;
    }

    /**
     * 设置是否完成
     *
     * @param b
     */
    public synchronized void setCompleted(boolean b) {
        completed = b;
    }

    /**
     * 服务名称
     *
     * @return
     */
    public synchronized String getServiceName() {
        return serviceName;
    }

    /**
     * 设置服务名称
     *
     * @param serviceName
     */
    public synchronized void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    public synchronized boolean isInitial() {
        // Only sequence 0 counts as initial; the -1 set by the name-only constructor does not.
        return sequence == 0;
    }

    @Override
    public synchronized String toString() {
        return ("avahi service name=" + serviceName +
                " sid=" + serviceId +
                " uuid=" + uuid +
                " hash=" + hash +
                " sequence=" + sequence +
                " completed=" + completed);
    }

    /**
     * 组成MDNS 名称
     *
     * @param serviceId  服务ID
     * @param uuid       UUID
     * @param digest     哈希
     * @param sequenceNo 版本号
     * @return
     */
    public static String buildName(String serviceId, String uuid, String digest, int sequenceNo) {
        // Any empty part, or a sequence rejected by ServiceNames.isValidSequence, yields null
        // instead of a name.
        if (StringUtils.isEmpty(serviceId) ||
                StringUtils.isEmpty(digest) ||
                StringUtils.isEmpty(uuid) ||
                !ServiceNames.isValidSequence(sequenceNo)) {
            WhisperLog.logDebug(LOG_TAG, "Fail to compile avahi service name using:" +
                    serviceId + "," + uuid + "," + digest + "," + sequenceNo);
            return null;
        }

        // Example: ("svc", "u1", "h9", 3), if 3 passes isValidSequence, gives "svc:u1:h9:3"; parse
        // reads the parts back in this same order.
        StringBuffer buffer = new StringBuffer();
        buffer.append(serviceId);
        buffer.append(SEPARATOR);
        buffer.append(uuid);
        buffer.append(SEPARATOR);
        buffer.append(digest);
        buffer.append(SEPARATOR);
        buffer.append(sequenceNo);
        return buffer.toString();
    }

    /**
     * 解析MDNS字符串
     * @param avahiServiceName MDNS名称
     * @return
     */
    public static MdnsRecord parse(String avahiServiceName) {
        // Unlike buildName, an empty input throws rather than returning null.
        if (StringUtils.isEmpty(avahiServiceName)) {
            throw new IllegalArgumentException("Invalid avahi service name=" + avahiServiceName);
        }

        MdnsRecord retval = null;
        // String.split drops trailing empty strings, so "a:b:c:" gives three parts and returns
        // null; an id or uuid containing a colon also breaks the four-part count.
        String[] values = avahiServiceName.split(SEPARATOR);
        if (values == null || values.length != 4) {
            return null;
        }

        String versionString = values[3];
        int sequenceNo = -1;
        try {
            // A non-numeric last part leaves -1, which isValidSequence then judges like any other
            // value.
            sequenceNo = Integer.parseInt(versionString);
        } catch (NumberFormatException e) {
            WhisperLog.logError(LOG_TAG, "Fail to parse version str=" + versionString);
        }

        String serviceId = values[0];
        String uuid = values[1];
        String hash = values[2];
        if (StringUtils.isEmpty(serviceId) ||
                StringUtils.isEmpty(uuid) ||
                StringUtils.isEmpty(hash) ||
                !ServiceNames.isValidSequence(sequenceNo)) {
            return null;
        }

        // The whole input becomes the record's serviceName, which is the key RecordCache stores it
        // under.
        retval = new MdnsRecord(serviceId, uuid, hash, sequenceNo, avahiServiceName);
        return retval;
    }
}
