// Stand-in for the Microsoft Speech SDK's synthesizer: SpeakSsml hands the SSML to Debian's
// espeak-ng (-m: SSML markup; the voice follows the SSML's xml:lang), which writes the WAV file of
// the audio config. The audio then fires one Synthesizing event (its bytes in the event's result)
// and the result is SynthesizingAudioCompleted with the audio's length and duration. A missing or
// failing espeak-ng, or close() during the synthesis, gives a Canceled result with the details.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class SpeechSynthesizer implements AutoCloseable {
    public final EventHandlerImpl<SpeechSynthesisEventArgs> Synthesizing = new EventHandlerImpl<>();

    private final AudioConfig audio;
    private volatile Process process;
    private volatile boolean closed;

    public SpeechSynthesizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        audio = audioConfig;
    }

    public SpeechSynthesisResult SpeakSsml(String ssml) {
        File out = new File(audio.getWavFile());
        try {
            Process p = new ProcessBuilder("espeak-ng", "-m", "-w", out.getAbsolutePath(), "--stdin")
                    .redirectErrorStream(true).start();
            process = p;
            if (closed) p.destroy();
            try (OutputStream in = p.getOutputStream()) {
                in.write(ssml.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // espeak-ng has ended early; its exit status and output say why.
            }
            String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            int exit = p.waitFor();
            if (closed) return new SpeechSynthesisResult("synthesis stopped: the synthesizer was closed");
            if (exit != 0) return new SpeechSynthesisResult("espeak-ng exited with " + exit + ": " + output);
            WavPcm wav = WavPcm.read(out);
            SpeechSynthesisResult chunk = new SpeechSynthesisResult(ResultReason.SynthesizingAudio, wav.data, wav.durationTicks());
            Synthesizing.fireEvent(this, new SpeechSynthesisEventArgs(chunk));
            return new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted, wav.data, wav.durationTicks());
        } catch (IOException e) {
            return new SpeechSynthesisResult(e.toString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new SpeechSynthesisResult(e.toString());
        }
    }

    @Override
    public void close() {
        closed = true;
        Process p = process;
        if (p != null) p.destroy();
    }
}
