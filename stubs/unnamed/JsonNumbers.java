// Adapter: a JSON number under the name the proxy core's outbound writer makes one (an Integer in an org.json object).
package unnamed;

public final class JsonNumbers {
    private JsonNumbers() {
    }

    public static Integer of(int value) {
        return value;
    }
}
