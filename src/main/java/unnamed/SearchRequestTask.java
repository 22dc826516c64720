/*
 * When invoked, builds a DownloadChoice from fixed inputs and the current values of four compose
 * states, then hands it to sink.chooseDownload. modeState selects the path source and whether the
 * request is files-only, flagState supplies multiSelect, and textState supplies a trimmed filter.
 * The states are read again on every invoke, so repeated calls reflect later changes. It always
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SearchRequestTask implements Action {
   public final String defaultValue;
   public final BrowserPresenter sink;
   public final String query;
   public final List items;
   public final MutableState modeState;
   public final MutableState pathState;
   public final MutableState flagState;
   public final MutableState textState;
   public final boolean filterEnabled;

   public SearchRequestTask(String query, BrowserPresenter sink, List items, MutableState modeState, MutableState pathState, MutableState flagState, MutableState textState, boolean filterEnabled, String defaultValue) {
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
   public final Object invoke() {
      State modeState = this.modeState;
      String path = "";
      // Mode 1 uses query, mode 2 uses the path state trimmed of blanks and of '/', and every other mode leaves the path empty.
      int value = ((Number) modeState.getValue()).intValue();
      if (value != 1) {
         if (value == 2) {
            // Example: " /docs/ " becomes "/docs/" after blanks are trimmed and "docs" after the
            // slashes are trimmed.
            path = (String) this.pathState.getValue();
            path = StringsKt.trim(StringsKt.trim((CharSequence) path).toString(), '/');
         }
      } else {
         path = this.query;
      }

      // Only mode 3 sets filesOnly, and mode 3 also leaves the path empty.
      boolean filesOnly = true;
      if (((Number) modeState.getValue()).intValue() != 3) {
         filesOnly = false;
      }

      // The cast unboxes, so a null flag value throws NullPointerException.
      boolean multiSelect = (Boolean) this.flagState.getValue();
      // Trimming happens before the defaultValue comparison, so "  abc " matches a default of
      // "abc".
      String filter = StringsKt.trim((CharSequence) (String) this.textState.getValue()).toString();
      // The filter is sent as null when filtering is off or it equals defaultValue.
      String filterValue = !this.filterEnabled || filter.equals(this.defaultValue) ? null : filter;
      DownloadChoice request = new DownloadChoice(this.items, path, filesOnly, multiSelect, filterValue);
      this.sink.chooseDownload(request);
      return Unit.INSTANCE;
   }
}
