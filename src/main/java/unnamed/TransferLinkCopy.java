package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;

import com.zenveria.app.global.R;
import com.zenveria.app.transfer.TransferActivity;

import kotlin.Unit;

/**
 * A tap on the transfer address copies it: case 9 of the first commit's TaggedTask, moved here;
 * that merged file stays out of the build. REQUEST_CODE = RESERVED, UnitValue = Unit.
 */
public final class TransferLinkCopy implements Action {
    public final Object first;
    public final Object second;

    public TransferLinkCopy(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
                TransferActivity transferActivity = (TransferActivity) this.first;
                String link = (String) this.second;
                // The link serves as both the clip label and the clip text.
                ClipData clip = ClipData.newPlainText(link, link);
                int requestCode = TransferActivity.RESERVED;
                transferActivity.getSystemService(ClipboardManager.class).setPrimaryClip(clip);
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(transferActivity, R.string.message_link_copied, 0).show();
                return Unit.INSTANCE;
    }
}
