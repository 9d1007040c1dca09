/*
 * Holds two decoder flags, both false unless the caller sets them.
 */
package image.decode

class DecoderOptions(
    val useBufferPool: Boolean = false,
    val useDecodeBuffers: Boolean = false,
)
