package unnamed;

import android.content.ContentValues;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * BackgroundTask2 case 2, moved (receiver = the bookmark store, firstArg = the edited bookmark,
 * secondArg = the bookmark as it was): stores the edit over the row of the old address. Run on the
 * store's io dispatcher.
 */
public final class BookmarkUpdate {
	public final Object receiver;
	public final Object firstArg;
	public final Object secondArg;

	public BookmarkUpdate(BookmarkDao receiver, Bookmark firstArg, Bookmark secondArg) {
		this.receiver = receiver;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
	}

	public Object invokeSuspend(Object result) {
					ResultKt.throwOnFailure(result);
					BookmarkDao dao = (BookmarkDao) this.receiver;
					Bookmark bookmark = (Bookmark)this.firstArg;
					ContentValues data = dao.toContentValues(bookmark);
					String old = ((Bookmark) this.secondArg).url;
					String[] oldArgs = new String[]{old};
					// Rows are matched by the old URL. If none matches, the update is retried once
					// with BookmarkDao.alternateUrl of that URL.
					if (dao.database().update("bookmark", data, "url=?", oldArgs) == 0) {
						dao.database().update("bookmark", data, "url=?", new String[]{BookmarkDao.alternateUrl(old)});
					}

					return Unit.INSTANCE;
	}
}
