/*
 * A process-wide singleton holding one lazily built SoundPool. loadSound loads the time-out
 * warning sound and keeps its id, which playSound then plays; until loadSound runs, the stored id
 * is 0.
 */
package com.syvetor.answer.manager

import android.media.SoundPool
import com.syvetor.answer.R
import unnamed.AppUtils3

class SoundPoolManager private constructor() {
    private val mSoundPool by lazy {
        SoundPool.Builder().build()
    }
    private var soundId = 0 // 用于存储加载的音效ID

    companion object {
        val instance = SoundPoolHolder.instance // 使用Holder方式获取单例对象
    }

    object SoundPoolHolder {
        val instance = SoundPoolManager()
    }

    // 加载音频文件
    fun loadSound() {
        soundId = mSoundPool.load(AppUtils3.getApplication(), R.raw.time_out_warn, 1)
    }

    fun release2() {
        mSoundPool.release()
    }

    // 卸载声音
    fun unloadSound(soundId: Int) {
        // Unloads the id passed in, not the stored one, so the stored id keeps its value after
        // this call.
        mSoundPool.unload(soundId)
    }

    // 播放音效
    fun playSound() {
        mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }
}
