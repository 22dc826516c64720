package unnamed;

/** Where a long press's request goes: the window's link menu (TabUiState). */
public interface RequestSink {
    void submit(ActionRequest request);
}
