package app.file.lock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class FileLock
/**
 * 构造函数
 * @param outDir 目标目录
 * @param fileName 文件名
 */(outDir: File, fileName: String, private val exclusive: Boolean) {
    private val lockFile = File(outDir, "$fileName")

    private val lock: Lock

    init {
        // 获取文件的绝对路径
        val filePath = lockFile.absolutePath
        // 使用同步块确保线程安全
        synchronized(locks) {
            // 如果 locks 中不存在当前文件路径的锁，则创建一个新的可重入锁
            if (locks[filePath] == null) {
                locks[filePath] = ReentrantLock()
            }
            // 将当前文件路径的锁赋值给 lock 变量
            lock = locks[filePath]!!
        }
    }

    private var channel: FileChannel? = null

    /**
     * Tries to lock the file
     */
    fun acquire(exclusive: Boolean) {
        // 获取锁
        lock.lock()
        // 如果需要独占锁
        if (exclusive) {
            try {
                // 获取锁文件的父目录
                val parentFile = lockFile.parentFile
                if (parentFile != null) {
                    // 创建父目录
                    parentFile.mkdirs()
                }
                // 获取锁文件的输出流
                val outputStream = FileOutputStream(lockFile)
                // 获取输出流的文件通道
                val fileChannel = outputStream.channel
                // 获取文件独占锁
                fileChannel.lock()
                // 将文件通道赋值给 channel 变量
                channel = fileChannel
            } catch (e: IOException) {
                // 将 channel 赋值为 null
                channel = null
            }
        }
    }

    /**
     * Release the file lock
     */
    fun release() {
        try {
            // 如果通道不为空
            if (channel != null) {
                // 关闭通道
                channel!!.close()
            }
        } catch (e: IOException) {
            // ignore
        }
        // 释放锁
        lock.unlock()
    }

    companion object {
        private val locks: MutableMap<String, Lock> = HashMap()
    }

}
