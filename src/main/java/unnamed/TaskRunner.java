package unnamed;

/**
 * The browser's import/export task runner: the settings plus the tasks (backup, restore, import,
 * export, cleanup), built when one runs, and the tab session store.
 */
public final class TaskRunner {
    public final tx5 settings;
    public final tx5 backup;
    public final tx5 restore;
    public final tx5 importTask;
    public final tx5 export;
    public final tx5 cleanup;
    public final tx5 tabSessionStore;

    public TaskRunner(tx5 settings, tx5 backup, tx5 restore, tx5 importTask, tx5 export, tx5 cleanup,
            tx5 tabSessionStore) {
        this.settings = settings;
        this.backup = backup;
        this.restore = restore;
        this.importTask = importTask;
        this.export = export;
        this.cleanup = cleanup;
        this.tabSessionStore = tabSessionStore;
    }
}
