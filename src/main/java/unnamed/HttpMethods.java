/*
 * Holds three shared HttpMethod keys and a helper that records a value on a request under the
 * payloadMethod key.
 */
package unnamed;

public abstract class HttpMethods {
    public static final HttpMethod getMethod = new HttpMethod("GET");
    public static final HttpMethod payloadMethod = new HttpMethod(HttpHeaderName.EMPTY);
    public static final HttpMethod unspecifiedMethod = new HttpMethod(null);

    public static final void putMethodHeader(RequestState request, HttpHeaderName responseCode) {
        Object headers = request.extras;
        HeaderMap headers2;
        // extras must already be a HeaderMap or a HeaderSource. A source is wrapped once and
        // written back, so later calls reuse that map.
        if (headers instanceof HeaderMap) {
            headers2 = (HeaderMap) headers;
        } else if (headers instanceof HeaderSource) {
            headers2 = new HeaderMap((HeaderSource) headers);
            request.extras = headers2;
        } else {
            throw new AssertionError();
        }
        headers2.entries.put(HttpMethods.payloadMethod, responseCode);
    }
}
