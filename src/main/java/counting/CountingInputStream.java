package counting;

import java.io.InputStream;

public abstract class CountingInputStream extends InputStream {

    public long bytesRead;

    /**
     * An int -1 widens to -1L, so end of stream is still skipped.
     */
    public void countBytes(int bytes) {
        addBytes(bytes);
    }

    // -1 marks end of stream and is not counted
    public void addBytes(long bytes) {
        if (bytes != -1L) {
            this.bytesRead += bytes;
        }
    }
}
