/*
 * Runs text edits in an EditText through the shared EmojiProcessor. When the processor reports it
 * is ready, onTextChanged processes only the inserted range. When it is not ready, it registers a
 * single, lazily created EmojiInitCallback instead. The static restoreSelection reprocesses the
 * whole text and then puts the cursor or selection back.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiEditTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * onTextChanged does nothing while this is false; it starts as true.
     */
    public boolean enabled;
    public EmojiInitCallback spanWatcher;

    public EmojiEditTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    // Re-processes the whole text and restores the previous selection.
    public static void restoreSelection(EditText editText, int i) {
        // Nothing happens unless i is 1 and the view is non-null and attached to a window.
        if (i != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable editableText = editText.getEditableText();
        int selectionStart = Selection.getSelectionStart(editableText);
        int selectionEnd = Selection.getSelectionEnd(editableText);
        EmojiProcessor processor = EmojiProcessor.get();
        int length = editableText == null ? 0 : editableText.length();
        processor.process(0, length, 0, editableText);
        // When both ends are non-negative, the range is restored as it was. When only one is, for
        // example start 3 and end -1, the cursor collapses to 3. When neither is, the selection is
        // left untouched.
        if (selectionStart < 0 || selectionEnd < 0) {
            if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        } else {
            Selection.setSelection(editableText, selectionStart, selectionEnd);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditText editText = this.editText;
        // The check i2 <= i3 limits work to edits that remove no more characters than they insert.
        if (!editText.isInEditMode() && this.enabled && EmojiProcessor.isConfigured() && i2 <= i3 && (charSequence instanceof Spannable)) {
            int loadState = EmojiProcessor.get().loadState();
            if (loadState != 0) {
                if (loadState == 1) {
                    Spannable spannable = (Spannable) charSequence;
                    EmojiProcessor processor = EmojiProcessor.get();
                    // Only the inserted span is processed; inserting 2 characters at 5 covers 5 to
                    // 7.
                    processor.process(i, i3 + i, 0, spannable);
                    return;
                } else if (loadState != 3) {
                    return;
                }
            }
            EmojiProcessor processor2 = EmojiProcessor.get();
            EmojiInitCallback watcher = this.spanWatcher;
            // The callback is created on first need, stored in spanWatcher, and reused for every
            // later registration.
            if (watcher == null) {
                EmojiInitCallback watcher2 = new EmojiInitCallback(editText);
                this.spanWatcher = watcher2;
                watcher = watcher2;
            }
            processor2.registerCallback(watcher);
        }
    }
}
