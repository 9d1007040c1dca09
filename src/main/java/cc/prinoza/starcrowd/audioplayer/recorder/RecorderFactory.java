package cc.prinoza.starcrowd.audioplayer.recorder;

/**
 * What a recorder is built from: its sound source and who hears each chunk.
 */
public final class RecorderFactory {

    private RecorderFactory() {
    }

    public interface ChunkListener {
        void onChunk(AudioBuffer buffer);
    }

    public static class Params {
        public final RecorderSettings settings;
        public final ChunkListener listener;

        public Params(RecorderSettings settings, ChunkListener listener) {
            this.settings = settings;
            this.listener = listener;
        }
    }
}
