/*
 * Pairs a group number with an optional data offset, and both fields take part in equality,
 * hashing and the string form.
 */
package unnamed;

public final class ObjectLocation {
    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation objectLocation = (ObjectLocation) obj;
        // Groups must match exactly, while offsets are compared through ku3.H.
        return this.group == objectLocation.group && ku3.H(this.dataOffset, objectLocation.dataOffset);
    }

    public final int hashCode() {
        // The hash is group * 31 plus the offset's hash, or plus 0 for a null offset. Group 2 with
        // offset 5 gives 62 + 5 = 67; group 2 with null gives 62.
        int iHashCode = Integer.hashCode(this.group) * 31;
        Integer num = this.dataOffset;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
