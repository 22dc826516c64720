package unnamed;

import kotlin.Unit;

/** No-argument callbacks on the presenter, by case id. 1: the download dialog's dismiss (no download). */
public final class ActionDispatcher2Ref implements s33 {
    private final BrowserPresenter presenter;
    private final byte kind;

    public ActionDispatcher2Ref(BrowserPresenter presenter, byte kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        presenter.chooseDownload(null);
        return Unit.INSTANCE;
    }
}
