package unnamed;

import java.util.List;

/**
 * Builds one request from the current state values and hands it to sink.
 */
public final class SearchRequestTask implements Action {
   public final String defaultValue;
   public final ActionDispatcher2 sink;
   public final String query;
   public final List items;
   public final MutableState2 modeState;
   public final MutableState2 pathState;
   public final MutableState2 flagState;
   public final MutableState2 textState;
   public final boolean filterEnabled;

   public SearchRequestTask(String query, ActionDispatcher2 sink, List items, MutableState2 modeState, MutableState2 pathState, MutableState2 flagState, MutableState2 textState, boolean filterEnabled, String defaultValue) {
      this.query = query;
      this.sink = sink;
      this.items = items;
      this.modeState = modeState;
      this.pathState = pathState;
      this.flagState = flagState;
      this.textState = textState;
      this.filterEnabled = filterEnabled;
      this.defaultValue = defaultValue;
   }

   @Override
   public final Object a() {
      p17 modeState = this.modeState;
      String path = "";
      // Mode 1 uses query, mode 2 uses the path state run through ScriptTemplates.X0 and Y0 with
      // '/', and every other mode leaves the path empty.
      int value = ((Number) modeState.getValue()).intValue();
      if (value != 1) {
         if (value == 2) {
            path = (String) this.pathState.getValue();
            path = ScriptTemplates.Y0(ScriptTemplates.X0(path).toString(), '/');
         }
      } else {
         path = this.query;
      }

      boolean filesOnly = true;
      // filesOnly is true only in mode 3, where the path is always empty.
      if (((Number) modeState.getValue()).intValue() != 3) {
         filesOnly = false;
      }

      boolean multiSelect = (Boolean) this.flagState.getValue();
      String filter = ScriptTemplates.X0((String) this.textState.getValue()).toString();
      // The filter is sent as null when filtering is off or ku3.H matches it to defaultValue.
      String filterValue = !this.filterEnabled || ku3.H(filter, this.defaultValue) ? null : filter;
      dl0 request = new dl0(this.items, path, filesOnly, multiSelect, filterValue);
      this.sink.K(request);
      return q28.a;
   }
}
