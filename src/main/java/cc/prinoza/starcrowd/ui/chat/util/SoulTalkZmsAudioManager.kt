/*
 * Caches audio bytes as .opus files named by StringUtil.md5 of a key in the audio cache directory,
 * evicting the oldest files when it exceeds 50 MB. The constructor launches an IO coroutine that
 * queues existing files by last-modified time. saveAudio trims the cache, writes the file and
 * requeues it, and loadAudio reads it back. The queue is null until that coroutine runs, so
 * earlier saves neither queue files nor evict any. Queue setup and saveAudio lock the instance;
 * loadAudio does not.
 */
package cc.prinoza.starcrowd.ui.chat.util

import androidx.lifecycle.LifecycleCoroutineScope
import com.baidu.homework.common.utils.DirectoryManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Comparator
import java.util.PriorityQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.FileUtils
import util.StringUtil

class SoulTalkZmsAudioManager(lifecycleScope :LifecycleCoroutineScope) {
	private var filesByAge: PriorityQueue<File>? = null

	companion object {
		private const val MAX_SIZE_BYTES = 50L * 1024 * 1024 // 50MB
	}
	init {
		lifecycleScope.launch {
			withContext(Dispatchers.IO) {
				synchronized(this@SoulTalkZmsAudioManager) {
				// Oldest last-modified comes first, and a missing file sorts as 0. Files present
				// when this runs are queued here, and saveAudio queues each file it writes.
				filesByAge = PriorityQueue(Comparator.comparingLong { it?.lastModified() ?: 0L })
				val dir = getAudioCacheDir()
				if (dir != null && dir.isDirectory) {
					dir.listFiles { it.isFile }?.let { filesByAge?.addAll(it) }
				}
				}
			}
		}
	}
	/**
	 * Only an existing file is deleted and recreated empty; a missing one is created by
	 * FileOutputStream.
	 */
	private fun recreateFile(file: File) {
		if (file.exists()) {
			file.delete()
			file.createNewFile()
		}
	}

	// Evicts the oldest files, at most three, while the cache is over the size limit.
	private fun trimCache() {
		var count = 3
		// Each pass re-walks the whole directory, so one save removes at most three files and may
		// leave the cache over 50 MB.
		while (totalSize(getAudioCacheDir()) > MAX_SIZE_BYTES && count > 0) {
			evictOldest()
			count--
		}
	}

	/**
	 * Sums all file lengths under a directory recursively, or a plain file's own length; null
	 * gives 0.
	 */
	private fun totalSize(file: File?): Long =
		file?.let {
			if (it.isDirectory) {
				it.walkTopDown().filter { f -> f.isFile }.sumOf { f -> f.length() }
			} else {
				it.length()
			}
		} ?: 0L

	private fun evictOldest() {
		// Takes the queue head; a file already gone is just dropped from the queue.
		val file = filesByAge?.poll()
		if (file != null && file.exists()) {
			FileUtils.deleteFile(file)
		}
	}

	@Synchronized
	fun saveAudio(key: String?, buffer: MutableList<Byte>) {
		try {
			// Empty buffers and null or empty keys are ignored without writing.
			if (buffer.isEmpty()||null==key || key.isEmpty()) return
			trimCache()
			val dir = getAudioCacheDir()
			val file = File(dir, String.format("%s.opus", hashKey(key)))
			recreateFile(file)
			FileOutputStream(file).use {
				it.write(buffer.toByteArray())
			}
			// Removing before adding re-places an overwritten file by its new time, keeping one
			// entry per path, since File equality compares paths.
			filesByAge?.remove(file)
			filesByAge?.add(file)

		} catch (e: IOException) {
			e.printStackTrace()
		}
	}

	fun loadAudio(key: String?): ByteArray? {
		if (null==key || key.isEmpty()) return null
		val dir = getAudioCacheDir()
		val file = File(dir, String.format("%s.opus", hashKey(key)))
		// A missing file and a read error both return null.
		return if (file.exists()) try {
			file.readBytes()
		} catch (e: IOException) {
			e.printStackTrace()
			null
		} else {
			null
		}
	}


	private fun getAudioCacheDir(): File? {
		return DirectoryManager.getDirectory(DirectoryManager.DirectoryType.AUDIO_CACHE)
	}

	private fun hashKey(k: String): String =StringUtil.md5(k)

}
