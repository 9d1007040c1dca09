/*
 * Records a voice clip to a WAV file through RecordManager, shows its progress in a dialog, then
 * converts the WAV to MP3 and passes the MP3 and its length to the listener. attach comes first to
 * supply the activity and views. start3 then starts the recorder, a countdown timer and the
 * dialog. finishRecording, called by the user or by the timer at the limit, stops everything and
 * runs the conversion. Chunk callbacks set durationMs on the UI thread, and that value decides
 * whether the clip is kept.
 */
package cc.prinoza.starcrowd.ui.chat.audio

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import media.audio.RecordManager
import cc.prinoza.starcrowd.audioplayer.recorder.AudioBuffer
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkRadioRecordDialogTipsView
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkRadioRecordDialogViewWrapper
import com.baidu.homework.common.utils.DirectoryManager
import dev.hupo.converter.Mp3ConverterConfig
import dev.hupo.converter.WavToMp3Converter
import util.FileUtils
import java.io.File
import kotlin.math.roundToInt

/**
 * 录音控制器，负责：录音 -> 生成wav -> wav转MP3 -> 回调文件
 * 注意：所有UI更新均在主线程进行
 */
class VoiceRecorder {
    private var activity: Activity? = null
    private var listener: AudioDataCallback? = null
    private var dialogWrapper: SoulTalkRadioRecordDialogViewWrapper? = null
    private var tipsView: SoulTalkRadioRecordDialogTipsView? = null

    private var timer: CountDownTimer? = null
    private var recording = false
    private var durationMs = 0L

    // 文件
    private var wavFile: File? = null
    private var mp3File: File? = null

    /** 开始录音 */
    fun start3(maxSeconds: Int) {
        if(recording) return
        recording = true
        durationMs = 0L
        startRecording(maxSeconds)
    }

    /** 结束录音并生成 MP3 文件 */
    fun finishRecording() {
        // Clips under one second show the tips view for one second and deliver nothing. durationMs
        // stays 0 until the first chunk arrives, so a recording with no chunks always ends here.
        if (!recording) return
        stopRecording()

        if (durationMs < 1000) {
            tipsView?.apply {
                post {
                    show()
                }

                postDelayed({
                    hide()
                }, 1000)
            }
            return
        }

        // 音频文件
        val file = wavFile?.let {
            convertToMp3(it)
        }

        // 转换完成，通知UI
        file?.let { f ->
            listener?.onDataChunk(f, durationMs)
        }
    }

    fun getDurationMs() = durationMs

    /** 释放所有录音资源 */
    fun detach() {
        // Removes the whole audio directory, so any WAV or MP3 still in it is gone, including one
        // already passed to the listener.
        try {

            FileUtils.deleteDirectory(
                DirectoryManager.getDirectory(
                    DirectoryManager.DirectoryType.AUDIO
                )
            )

            RecordManager.getInstance().setListener(null)

            listener = null

            activity = null
        } catch (e: Exception) {

        }

    }

    fun setListener(listener: AudioDataCallback?) {
        this.listener = listener
    }

    /** 附加Activity及UI控件 */
    fun attach(activity: Activity, dialogWrapper: SoulTalkRadioRecordDialogViewWrapper?, tips: SoulTalkRadioRecordDialogTipsView?) {
        this.activity = activity
        this.dialogWrapper = dialogWrapper   // 绑定外部传入的dialogWrapper
        this.tipsView = tips

        // 初始化UI（在attach时完成）
        resetVisualizer()
    }

    fun setWillCancel() {
        dialogWrapper?.setWillCancel()
    }

    fun setNormal() {
        dialogWrapper?.setNormal()
    }

    fun cancel() {
        if (!recording) {
            return
        }

        stopRecording()
    }

    /**
     * Unlike cancel, this leaves the dialog and timer running. When the timer fires,
     * finishRecording sees recording is false and returns.
     */
    fun cancelRecording() {
        if (recording) {
            recording = false
            RecordManager.getInstance().stopRecording()
        }
    }

    /** 开启倒计时，到时自动结束录音 */
    private fun startTimer(maxMs: Int) {
        timer?.cancel()
        // Ticks every second, but only onFinish acts: when maxMs runs out, it ends the recording
        // as if the user had let go.
        timer = object : CountDownTimer(maxMs.toLong(), 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                finishRecording()
            }
        }.start()
    }

    private fun startRecording(maxSeconds: Int) {
        CommonStatistics.AUDIO_RECORDING_START.send("startTime", System.currentTimeMillis().toString())
        val start = System.currentTimeMillis()
        // The listener counts chunks and measures time from this call, not from when the recorder
        // starts. attach must have passed a dialogWrapper, because the callback dereferences it
        // with !!.
        val recordManager = RecordManager.getInstance()?.apply {
            setListener(object : RecordManager.RecordListener {
                private var index = 0
                override fun onRecordChunk(audioBuffer: AudioBuffer?) {
                    activity?.runOnUiThread {
                        index++
                        val time = System.currentTimeMillis() - start
                        durationMs = time
                        // 录音过程中更新弹窗计时
                        dialogWrapper!!.updateTime(time / 1000)

                        // After more than 50 whole seconds, for example at 51 s, the dialog
                        // switches to its will-stop state on every chunk.
                        if (time / 1000 > 50) {
                            dialogWrapper?.setWillStop()
                        }
                        // 每两次回调刷新一次波形
                        if (index % 2 == 0 && audioBuffer != null) {
                            val level = toVisualizerLevel(audioBuffer.getDecibel())
                            dialogWrapper?.updateVisualizer(adjustLevel(level))
                        }
                    }
                }
            })
        }
        if (recordManager != null) {
            wavFile = createWavFile()
            recordManager.startRecording(wavFile?.absolutePath, maxSeconds * 1000)

            showDialog()
            startTimer(maxSeconds * 1000)
        }
    }

    /**
     * Levels under 50 give a fixed 6. Higher levels are shifted and scaled: 70 becomes (70-50)*1.5
     * = 30, and 127 becomes 115.5, which rounds to 116.
     */
    private fun adjustLevel(l: Byte): Byte {
        if (l < 50) {
            return 6;
        }
        return toVisualizerLevel((l - 50) * 1.5)
    }

    /**
     * Rounds to the nearest Int, with ties going up, and clamps to the Byte range, so 200.4 gives
     * 127 and -300 gives -128.
     */
    private fun toVisualizerLevel(dbValue: Double): Byte {
        var decibel = dbValue.roundToInt()
        decibel = decibel.coerceIn(0 - 128, 127)
        return decibel.toByte()
    }

    /**
     * recording is cleared at once, while hiding the dialog and cancelling the timer are posted to
     * the UI thread.
     */
    private fun stopRecording() {
        RecordManager.getInstance().stopRecording()
        activity?.runOnUiThread {
            dialogWrapper?.hide()
            timer?.cancel()

            timer = null
        }
        recording = false
    }

    /**
     * Sets the visualizer to 1 once the view can run posts, and keeps the dialog hidden until
     * showDialog.
     */
    private fun resetVisualizer() {
        dialogWrapper?.let {
            it.post {
                it.updateVisualizer(1)
            }
        }

        dialogWrapper?.setVisibility(View.GONE)
    }

    private fun createWavFile(): File {
        val fileName = "audio_${System.currentTimeMillis()}.wav"
        val file = File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.AUDIO), fileName)
        wavFile = file
        return file
    }

    private fun createMp3File(): File {
        val fileName = "audio_${System.currentTimeMillis()}.mp3"
        val file = File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.AUDIO), fileName)
        mp3File = file
        return file
    }

    /**
     * 将wav转为mp3，并删除原wav文件
     */
    private fun convertToMp3(wav: File): File? {
        // The MP3 is named by the current time and sits in the same audio directory that detach
        // deletes.
        val lame = createMp3File()

        val converterConfig = Mp3ConverterConfig()
        converterConfig.setInputFile(wav.absolutePath);
        converterConfig.setOutputFile(lame?.absolutePath);

        WavToMp3Converter.convert(converterConfig)

        wav?.let {
            FileUtils.deleteFile(it)
        }

        return lame
    }

    /**
     * onStart runs on the UI thread, right after the dialog is shown.
     */
    private fun showDialog() {
        activity?.runOnUiThread {
            dialogWrapper?.show()
            listener?.onStart()
        }
    }
}
