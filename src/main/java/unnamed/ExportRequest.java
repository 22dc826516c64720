package unnamed;

import java.util.List;

/**
 * The application's cleanup runners (left-over export files and screenshots), the bookmark task
 * and the build info, kept together by BrowserApp.
 */
public final class ExportRequest {

    public final List<BrowserTaskRunner> runners;
    public final BookmarkTask bookmarkTask;
    public final AppSettings buildInfo;

    public ExportRequest(List<BrowserTaskRunner> runners, BookmarkTask bookmarkTask, AppSettings buildInfo) {
        this.runners = runners;
        this.bookmarkTask = bookmarkTask;
        this.buildInfo = buildInfo;
    }
}
