// Stand-in for the Microsoft Speech SDK: a stream the app writes 16 kHz 16-bit mono PCM into while
// a recognizer reads it; close() marks the end of the audio.
package com.microsoft.cognitiveservices.speech.audio;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class PushAudioInputStream extends AudioInputStream {
    private static final byte[] END = new byte[0];
    private final LinkedBlockingQueue<byte[]> chunks = new LinkedBlockingQueue<>();

    PushAudioInputStream() {
    }

    public void write(byte[] dataBuffer) {
        if (dataBuffer.length > 0) chunks.add(dataBuffer.clone());
    }

    public void close() {
        chunks.add(END);
    }

    /**
     * The stand-in's reading side: the next chunk written, an empty array once the stream is
     * closed, or null if nothing came within the timeout.
     */
    public byte[] read(long timeoutMillis) throws InterruptedException {
        byte[] chunk = chunks.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        if (chunk == END) chunks.add(END);
        return chunk;
    }
}
