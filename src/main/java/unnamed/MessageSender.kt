package unnamed

import android.content.DialogInterface
import android.os.Message

/** A form-resubmission button: sends its message (resend for case 0, don't resend for case 1). */
class MessageSender(@JvmField val message: Message, @JvmField val kind: Byte) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        message.sendToTarget()
    }
}
