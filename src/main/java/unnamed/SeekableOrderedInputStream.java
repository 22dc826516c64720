/*
 * An input stream over a mark-capable stream or a byte array. It marks the start once so it can
 * later move to absolute offsets.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableOrderedInputStream extends wk2 {

  public SeekableOrderedInputStream(InputStream inputStream) {
    super(inputStream);
    // Rewinding depends on reset, so a stream without mark support is refused at construction.
    if (!inputStream.markSupported()) {
      kr1.g("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
      throw null;
    }
    // The Integer.MAX_VALUE read limit keeps the start mark usable however far the stream is read.
    X.mark(Integer.MAX_VALUE);
  }

  // moves to the absolute offset j, rewinding to the mark when it lies behind the current position
  public final void skipBytes(long j) throws IOException  {
    int position = Y;
    // Moving backwards resets to the mark, clears Y and then skips the full j. Moving forwards
    // skips j minus Y: for example, Y 10 and j 25 skip 15.
    if (position > j) {
      Y = 0;
      X.reset();
    } else {
      j -= position;
    }
    c((int) j);
  }

  public SeekableOrderedInputStream(byte[] bArr) {
    super(bArr);
    X.mark(Integer.MAX_VALUE);
  }
}
