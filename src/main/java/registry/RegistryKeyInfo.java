package registry;

import java.util.Objects;

/**
 * Immutable snapshot of a registry key's counts, maximum lengths, security descriptor size and
 * last write time; every field is set once in the constructor.
 */
public class RegistryKeyInfo {

    public final int subKeyCount;
    public final int maxSubKeyLength;
    public final int maxClassLength;
    public final int valueCount;
    public final int maxValueNameLength;
    public final int maxValueLength;
    public final int securityDescriptorSize;
    public final long lastWriteTime;

    public RegistryKeyInfo(int subKeyCount,
                           int maxSubKeyLength,
                           int maxClassLength,
                           int valueCount,
                           int maxValueNameLength,
                           int maxValueLength,
                           int securityDescriptorSize,
                           long lastWriteTime) {
        this.subKeyCount = subKeyCount;
        this.maxSubKeyLength = maxSubKeyLength;
        this.maxClassLength = maxClassLength;
        this.valueCount = valueCount;
        this.maxValueNameLength = maxValueNameLength;
        this.maxValueLength = maxValueLength;
        this.securityDescriptorSize = securityDescriptorSize;
        this.lastWriteTime = lastWriteTime;
    }

    /**
     * Two instances are equal only when all eight fields match; the comparison order does not
     * matter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RegistryKeyInfo)) return false;
        RegistryKeyInfo other = (RegistryKeyInfo) o;
        return getSubKeyCount() == other.getSubKeyCount()
            && getMaxSubKeyLength() == other.getMaxSubKeyLength()
            && getMaxClassLength() == other.getMaxClassLength()
            && getLastWriteTime() == other.getLastWriteTime()
            && getMaxValueNameLength() == other.getMaxValueNameLength()
            && getValueCount() == other.getValueCount()
            && getMaxValueLength() == other.getMaxValueLength()
            && getSecurityDescriptorSize() == other.getSecurityDescriptorSize();
    }

    /**
     * Hashes the same eight fields that equals compares, so equal instances get equal hash codes;
     * a field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getSubKeyCount(),
                getMaxSubKeyLength(),
                getMaxClassLength(),
                getValueCount(),
                getMaxValueNameLength(),
                getMaxValueLength(),
                getSecurityDescriptorSize(),
                getLastWriteTime());
    }

    public int getValueCount() {
        return valueCount;
    }

    public int getSubKeyCount() {
        return subKeyCount;
    }

    /**
     * Lists all eight fields in constructor order.
     */
    @Override
    public String toString() {
        return String.format("RegistryKeyInfo{subKeys: %d, maxSubKeyLen: %d, maxClassLen: %d, values: %d, maxValueNameLen: %d, maxValueLen: %d, securityDescriptor: %d," +
                        "lastWriteTime: %d}", getSubKeyCount(), getMaxSubKeyLength(), getMaxClassLength(), getValueCount(),
                        getMaxValueNameLength(), getMaxValueLength(), getSecurityDescriptorSize(), getLastWriteTime());
    }

    public int getSecurityDescriptorSize() {
        return securityDescriptorSize;
    }

    public int getMaxValueNameLength() {
        return maxValueNameLength;
    }

    public int getMaxValueLength() {
        return maxValueLength;
    }

    public int getMaxSubKeyLength() {
        return maxSubKeyLength;
    }

    public int getMaxClassLength() {
        return maxClassLength;
    }

    public long getLastWriteTime() {
        return lastWriteTime;
    }
}
