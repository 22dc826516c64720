package unnamed;

/**
 * The browser's import/export task runner: the settings plus the tasks (backup, restore, import,
 * export, cleanup), built when one runs, and the tab session store.
 */
public final class TaskRunner {
    public TaskRunner(tx5 settings, tx5 backup, tx5 restore, tx5 importTask, tx5 export, tx5 cleanup,
            tx5 tabSessionStore) {
    }
}
