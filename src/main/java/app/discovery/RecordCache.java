/*
 * Caches MdnsRecord objects keyed by service name, with every method synchronized on the cache so
 * the map is never changed and read at the same time. Records can also be found by service id and
 * UUID through a linear scan.
 */
package app.discovery;

import java.util.HashMap;
import java.util.Map;

import app.connect.StringUtils;

public class RecordCache {
    public Map<String, MdnsRecord> records = new HashMap<>();

    // 移除旧记录并按服务名称放入新记录
    public synchronized void replace(MdnsRecord deviceRecord, MdnsRecord record) {
        // The old key is removed first; if both records share a name, the put leaves the new
        // record in place.
        records.remove(deviceRecord.getServiceName());
        records.put(record.getServiceName(), record);
    }

    // 根据服务名称移除
    public synchronized MdnsRecord remove(String deviceRecord) {
        return records.remove(deviceRecord);
    }

    // 根据服务ID 和 UUID 寻找 MDNS记录
    public synchronized MdnsRecord findRecord(String sid, String uuid) {
        if (StringUtils.isEmpty(uuid) || StringUtils.isEmpty(sid)) {
            return null;
        }
        for (MdnsRecord r : records.values()) {
            // Returns the first match in HashMap iteration order, which is unspecified when
            // several records share an id and UUID.
            if (uuid.equals(r.getUuid()) && sid.equals(r.getServiceId())) {
                return r;
            }
        }
        return null;
    }
    // 根据服务名称寻找记录
    public synchronized MdnsRecord get(String serviceName) {
        return records.get(serviceName);
    }

    // 获取相同的数据
    public synchronized MdnsRecord findSame(MdnsRecord deviceRecord) {
        if (deviceRecord == null) {
            return null;
        }

        // Matching on id and UUID finds a cached record even when its hash or sequence, and so its
        // service name, differs.
        return findRecord(deviceRecord.getServiceId(), deviceRecord.getUuid());
    }

    // 是否包含该服务名称
    public synchronized boolean contains(String serviceName) {
        return records.containsKey(serviceName);
    }

    // 添加记录
    public synchronized void add(MdnsRecord record) {
        // A record whose name is already present replaces the earlier one.
        records.put(record.getServiceName(), record);
    }

    // 清空缓存
    public synchronized void clear() {
        records.clear();
    }
}
