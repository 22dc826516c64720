/*
 * Packs one of two deferred jobs into the same four fields. The CommandQueue constructor feeds
 * handle, which resolves every CommandEntry against the queue's context, builds them into one list
 * and submits that batch to the queue's target with count and offset. The ByteTaskHost constructor
 * feeds run, which has the host's processor handle the buffer and stores the outcome in
 * host.result. Each method reads the fields as its matching constructor set them.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

public final class AsyncTaskRunnable implements CommandCallback, ThrowingRunnable {
    public final Object owner;
    public final Object payload;
    public final int count;
    public final long offset;

    public AsyncTaskRunnable(CommandQueue cm, List commands, int rowCount, long token) {
        this.owner = cm;
        this.payload = commands;
        this.count = rowCount;
        this.offset = token;
    }

    /**
     * Argument order differs from the other constructor: position is stored in offset and size in
     * count.
     */
    public AsyncTaskRunnable(ByteTaskHost hk, ByteBuffer buffer, long position, int size) {
        this.owner = hk;
        this.payload = buffer;
        this.offset = position;
        this.count = size;
    }

    @Override
    public void handle(CommandSink statementHandle, int columnIndex) {
        CommandQueue queue = (CommandQueue)this.owner;
        List commands = (List)this.payload;
        CommandTarget target = queue.target;
        ListBuilder builder = ListFactory.builder();
        for(int index = 0; index < commands.size(); ++index) {
            builder.add(((CommandEntry)commands.get(index)).resolve(queue.context(), true));
        }

        BuiltList built = builder.build();
        statementHandle.submit(target, columnIndex, new EntryBatch(built), this.count, this.offset);
    }

    @Override
    public void run() throws TaskException {
        ByteTaskHost host = (ByteTaskHost)this.owner;
        ByteBuffer buffer = (ByteBuffer)this.payload;
        host.result.set(host.processor.process(this.count, this.offset, buffer));
    }
}
