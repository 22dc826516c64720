package unnamed;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Case 11 of BackgroundTask (moved here, that file stays out of the build): asks for the first
 * byte of url to learn its size, range support, Content-Disposition and type. Run by
 * SegmentedDownloader.probe.
 */
public final class DownloadProbeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super DownloadInfo>, Object> {
    public final SegmentedDownloader owner;
    public final String input;

    public DownloadProbeTask(SegmentedDownloader owner, String input, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadProbeTask(this.owner, this.input, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super DownloadInfo> continuation) {
        return ((DownloadProbeTask) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SegmentedDownloader httpClient = this.owner;
        // Requests only the first byte ("bytes=0-0") to learn size, range support,
        // name and type without downloading the body.
        Response response2 = httpClient.execute(this.input, "bytes=0-0");
        DownloadInfo info = null;
        ResponseBody body = response2.body();
        Throwable failure = null;
        try {
            int statusCode = response2.code();
            // Any unsuccessful status throws, and the finally block still closes the
            // response, passing along the failure.
            if (!response2.isSuccessful()) {
                HttpStatusException.raise(statusCode);
            }
            boolean isPartial = statusCode == 206;
            long size;
            // For 206 the total comes after the last '/' of Content-Range. For
            // example, "bytes 0-0/12345" gives 12345. A "*" total, a non-number or a
            // missing header leaves −1.
            if (isPartial) {
                size = -1L;
                String contentRange = response2.header("Content-Range");
                if (contentRange != null) {
                    String total = StringsKt.trim((CharSequence) StringsKt.substringAfterLast(contentRange, '/', contentRange)).toString();
                    Long longOrNull = total != null ? StringsKt.toLongOrNull(total, 10) : null;
                    size = longOrNull != null ? longOrNull : -1L;
                }
            } else {
                // For a full response the size is the body's contentLength, which can
                // itself be −1 when unknown.
                size = body.contentLength();
            }
            // Range support is reported only when the server answered 206 and a
            // positive total was parsed.
            boolean finalPartial = isPartial && size > 0;
            String contentDisposition = response2.header("Content-Disposition");
            String mimeType = null;
            MediaType mediaType = body.contentType();
            if (mediaType != null) {
                mimeType = mediaType.type() + "/" + mediaType.subtype();
            }
            info = new DownloadInfo(size, finalPartial, contentDisposition, mimeType);
        } catch (Throwable th) {
            failure = th;
            throw th;
        } finally {
            Closeables.closeFinally(response2, failure);
        }
        return info;
    }
}
