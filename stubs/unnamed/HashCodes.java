// Adapter: the steps of a Kotlin data class's generated hashCode (result = (result + field.hashCode()) * 31) under the name HashCodes.
package unnamed;

public final class HashCodes {
    private HashCodes() {
    }

    public static int addString(int result, String value, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }
}
