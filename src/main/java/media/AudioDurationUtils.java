/*
 * Works out a WAV file's playing time from its RIFF chunks. It reads the byte rate from the "fmt "
 * chunk, then divides the "data" chunk's size by that rate. The header fields are little-endian,
 * so each int is byte-reversed and masked to an unsigned long.
 */
package media;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Length of a recorded WAV file, worked out from its header: data bytes / byte rate.
 */
public final class AudioDurationUtils {

    private AudioDurationUtils() {
    }

    /** Duration in milliseconds; throws if the file is not a readable WAV file. */
    public static long getDuration(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] id = new byte[4];
            in.readFully(id);
            // Only a file starting with "RIFF" is accepted. Anything else fails at once.
            if (!"RIFF".equals(new String(id, "US-ASCII"))) {
                throw new IOException("not a WAV file: " + file);
            }
            // Skips the 4-byte RIFF size and the 4-byte form type that follows it.
            in.skipBytes(8);
            long byteRate = 0;
            // Walks the chunks in file order until "data" appears. If the stream ends first,
            // readFully throws an EOFException.
            while (true) {
                in.readFully(id);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                String chunk = new String(id, "US-ASCII");
                if ("fmt ".equals(chunk)) {
                    // Skips the audio format, the channel count and the sample rate (2+2+4 bytes).
                    // This leaves the stream at the byte rate.
                    in.skipBytes(8);
                    byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                    // The 12 bytes read so far inside the chunk are subtracted, so the stream
                    // lands on the next chunk header.
                    in.skipBytes((int) size - 12);
                } else if ("data".equals(chunk)) {
                    // A "data" chunk that comes before any "fmt " chunk has no rate to divide by.
                    if (byteRate == 0) {
                        throw new IOException("WAV file without format: " + file);
                    }
                    // Example: 16 kHz mono 16-bit audio has a rate of 32000 bytes/s. With 320000
                    // data bytes, this gives 320000*1000/32000 = 10000 ms.
                    return size * 1000 / byteRate;
                } else {
                    in.skipBytes((int) size);
                }
            }
        }
    }
}
