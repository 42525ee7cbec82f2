/*
 * Measures microphone loudness about once a second on a worker thread and hands each level, in
 * decibels, to the NumberInterface on the Handler's thread. getNoiseLevel starts a recorder unless
 * a run is already active. stop clears the run flag and drops queued levels. The worker stops and
 * releases its own recorder the next time it checks the loop condition.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import cn.torretia.newmymvpkotlin.myinterface.NumberInterface;

public class AudioRecordUtil {
    private final NumberInterface numberInterface;

    public AudioRecordUtil(NumberInterface numberInterface) {
        this.numberInterface = numberInterface;
    }

    private final int SAMPLE_RATE_IN_HZ = 8000;
    /**
     * The minimum buffer size for 8 kHz, default channel, 16-bit PCM; it also sizes the worker's
     * short array.
     */
    private final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    private volatile AudioRecord mAudioRecord;
    private boolean isGetVoiceRun;

    /**
     * Built without a Looper, so it binds to the constructing thread's looper, and the object must
     * be created on a thread that has one.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (numberInterface != null) {
                // Negative levels are dropped and never reach the callback.
                if (message.what >= 0) {
                    numberInterface.numberEvent(message.what);
                }
            }
            return false;
        }
    });

    private final Object mLock = new Object();

    public void getNoiseLevel() {
        if (isGetVoiceRun) {
            return;
        }
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        isGetVoiceRun = true;
        // Each worker keeps to its own recorder, and ends once a newer one has replaced it.
        final AudioRecord record = mAudioRecord;
        new Thread(() -> {
            record.startRecording();
            short[] buffer = new short[BUFFER_SIZE];
            // Ends when stop clears the flag or when mAudioRecord no longer refers to this
            // worker's recorder.
            while (isGetVoiceRun && mAudioRecord == record) {
                int r = record.read(buffer, 0, BUFFER_SIZE);
                long v = 0;
                for (short b : buffer) {
                    v += b * b;
                }
                // Mean square power in dB, for example samples all equal to 100 give 10000 per
                // sample and 10 * log10(10000) = 40 dB.
                double db = 10 * Math.log10(v / (double) r);
                // The cast truncates the level to whole decibels.
                handler.sendEmptyMessage((int) db);
                synchronized (mLock) {
                    try {
                        // Pauses about one second between readings, so a stop can take up to that
                        // long to end the loop.
                        mLock.wait(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            record.stop();
            record.release();
        }).start();
    }


    public void stop() {
        isGetVoiceRun = false;
        // Removes already queued levels so none are delivered after stop.
        handler.removeCallbacksAndMessages(null);
    }
}
