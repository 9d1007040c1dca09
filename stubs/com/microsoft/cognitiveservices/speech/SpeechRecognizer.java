// Stand-in for the Microsoft Speech SDK's recognizer: continuous recognition hands the audio (a WAV
// file, or the PCM the app pushes) to Debian's pocketsphinx_continuous with the pocketsphinx-en-us
// model, which prints one line per utterance as it hears a pause. Each line fires recognizing and
// then recognized, as display text (capitalised, with a full stop). At the end of the audio a
// session with no words gives NoMatch, then canceled (EndOfStream) and session stopped follow; a
// stop request ends the session after the audio already pushed. A language other than English, an
// unreadable file, or a missing or failing pocketsphinx gives canceled (Error, with the details)
// and session stopped. Events fire on the recognizer's own threads.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

public final class SpeechRecognizer implements AutoCloseable {
    static final String DECODER = "pocketsphinx_continuous";

    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();

    private final List<String> languages = new ArrayList<>();
    private final AudioConfig audio;
    private final CompletableFuture<Void> stopped = new CompletableFuture<>();
    private volatile boolean started, stopRequested, closed;
    private volatile Process process;

    public SpeechRecognizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        String language = speechConfig == null ? null : speechConfig.getSpeechRecognitionLanguage();
        languages.add(language == null ? "en-US" : language);
        audio = audioConfig;
    }

    public SpeechRecognizer(SpeechConfig speechConfig, AutoDetectSourceLanguageConfig autoDetectSourceLangConfig,
                            AudioConfig audioConfig) {
        languages.addAll(autoDetectSourceLangConfig.languages);
        audio = audioConfig;
    }

    public synchronized Future<Void> startContinuousRecognitionAsync() {
        CompletableFuture<Void> start = new CompletableFuture<>();
        if (started || closed) {
            start.complete(null);
            return start;
        }
        started = true;
        Thread session = new Thread(() -> runSession(start), "speech-recognizer");
        session.setDaemon(true);
        session.start();
        return start;
    }

    public Future<Void> stopContinuousRecognitionAsync() {
        stopRequested = true;
        if (!started) stopped.complete(null);
        return stopped;
    }

    @Override
    public void close() {
        closed = true;
        stopRequested = true;
        Process p = process;
        if (p != null) p.destroy();
        stopped.complete(null);
    }

    private void runSession(CompletableFuture<Void> start) {
        String language = null;
        for (String l : languages) {
            if (l != null && l.toLowerCase(Locale.ROOT).startsWith("en")) {
                language = l;
                break;
            }
        }
        if (language == null) {
            start.complete(null);
            endWithError("no recognition model for " + languages + ": pocketsphinx-en-us recognises English only");
            return;
        }
        byte[] fileAudio = null;
        File log = null;
        try {
            if (audio.getStream() == null) fileAudio = WavPcm.read(new File(audio.getWavFile())).toPcm16kMono();
            log = File.createTempFile("pocketsphinx", ".log");
            process = new ProcessBuilder(DECODER, "-infile", "/dev/stdin")
                    .redirectError(log).start();
        } catch (IOException e) {
            start.complete(null);
            if (log != null) log.delete();
            endWithError(e.toString());
            return;
        }
        start.complete(null);
        Process p = process;
        byte[] pcm = fileAudio;
        Thread feeder = new Thread(() -> feed(p, pcm), "speech-recognizer-audio");
        feeder.setDaemon(true);
        feeder.start();

        boolean heard = false;
        try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = out.readLine()) != null; ) {
                String words = line.trim();
                if (words.isEmpty()) continue;
                heard = true;
                String text = Character.toUpperCase(words.charAt(0)) + words.substring(1) + ".";
                fire(recognizing, new SpeechRecognitionEventArgs(
                        new SpeechRecognitionResult(ResultReason.RecognizingSpeech, text, language)));
                fire(recognized, new SpeechRecognitionEventArgs(
                        new SpeechRecognitionResult(ResultReason.RecognizedSpeech, text, language)));
            }
            int exit = p.waitFor();
            feeder.join();
            if (exit != 0) {
                String errors = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8).stream()
                        .filter(l -> l.startsWith("ERROR") || l.startsWith("FATAL"))
                        .collect(Collectors.joining("; "));
                endWithError(DECODER + " exited with " + exit + (errors.isEmpty() ? "" : ": " + errors));
                return;
            }
        } catch (IOException | InterruptedException e) {
            endWithError(DECODER + ": " + e);
            return;
        } finally {
            log.delete();
        }
        if (!heard) {
            fire(recognized, new SpeechRecognitionEventArgs(new SpeechRecognitionResult(ResultReason.NoMatch, "", language)));
        }
        if (!stopRequested) fire(canceled, new SpeechRecognitionCanceledEventArgs(CancellationReason.EndOfStream, ""));
        fire(sessionStopped, new SessionEventArgs());
        stopped.complete(null);
    }

    /** Writes the audio to the decoder: the file's PCM, or the stream's chunks until it closes or a stop comes. */
    private void feed(Process p, byte[] fileAudio) {
        try (OutputStream in = p.getOutputStream()) {
            in.write(WavPcm.streamHeader());
            if (fileAudio != null) {
                for (int off = 0; off < fileAudio.length && !stopRequested; off += 3200) {
                    in.write(fileAudio, off, Math.min(3200, fileAudio.length - off));
                }
                return;
            }
            PushAudioInputStream stream = audio.getStream();
            for (byte[] chunk; ; ) {
                chunk = stream.read(stopRequested ? 0 : 100);
                if (chunk == null && stopRequested || chunk != null && chunk.length == 0) break;
                if (chunk != null) {
                    in.write(chunk);
                    in.flush();
                }
            }
        } catch (IOException | InterruptedException e) {
            // The decoder has ended (or was closed); its exit status tells the session how.
        }
    }

    private void endWithError(String details) {
        fire(canceled, new SpeechRecognitionCanceledEventArgs(CancellationReason.Error, details));
        fire(sessionStopped, new SessionEventArgs());
        stopped.complete(null);
    }

    private <T> void fire(EventHandlerImpl<T> event, T args) {
        if (!closed) event.fireEvent(this, args);
    }
}
