/*
 * Records microphone audio on a background thread into a WAV file, given as the first argument, as
 * mono 16-bit PCM at 44100 Hz, then reports the file's path. doInBackground writes a header with
 * zero size fields and streams samples into the shared outputFile until isRecording is cleared,
 * the task is cancelled or the size limit is reached. After each read it reports an average
 * amplitude. It then patches the header sizes and closes the file. The result array holds a
 * Throwable at index 0 on I/O failure, otherwise the length, elapsed milliseconds and path, which
 * onPostExecute turns into a toast or a finish callback.
 */
package ai.cuddle.utils;

import ai.cuddle.common.utils.LoggerUtility;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

public class RecordVoiceTask extends AsyncTask<File, Void, Object[]> {
    /**
     * Twice the platform minimum buffer for this format, passed to the recorder in bytes but also
     * used as the short array length, so each read may request up to bufferSize samples.
     */
    public final int bufferSize = AudioRecord.getMinBufferSize(44100,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
    public Context context;
    public final IRecordVoiceCallback callback;

    /**
     * Set true once recording starts; clearing it from another thread ends the loop after the
     * current read.
     */
    public final AtomicBoolean isRecording = new AtomicBoolean();
    /**
     * Opened by writeWavHeader, appended to by doInBackground and closed by updateWavHeader, so
     * those must run in that order.
     */
    public RandomAccessFile outputFile;
    /**
     * Sample bytes written after the 44-byte header; each write adds bufferSize * 2 bytes, so 4
     * writes of 7056 bytes give 28224.
     */
    public int totalAudioBytes;

    public RecordVoiceTask(Context context, IRecordVoiceCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onPostExecute(Object[] result) {
        Throwable error = null;
        // Index 0 holds a Throwable only on the failure path; on success it holds the file length.
        if (result != null && result[0] instanceof Throwable) {
            error = (Throwable) result[0];
            LoggerUtility.logWarning("", error.getMessage());
        }
        // Without a context neither the toast nor the finish callback happens.
        if (context != null) {
            if (error != null) {
                Toast.makeText(context, error.getLocalizedMessage(), Toast.LENGTH_LONG)
                        .show();
            } else if (!isCancelled()) {
                // On success index 2 is the absolute path of the recorded file.
                callback.onRecordingFinished((String) result[2]);
            }
        }
    }

    /**
     * Example: a 28268-byte file gives ChunkSize 28260 and Subchunk2Size 28224, written
     * little-endian at offsets 4 and 40.
     */
    public final void updateWavHeader(File wav) throws IOException {
        byte[] sizes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                .putInt((int) (wav.length() - 8)) // ChunkSize
                .putInt((int) (wav.length() - 44)) // Subchunk2Size
                .array();
        try (RandomAccessFile accessWave = new RandomAccessFile(wav, "rw")) {
            // ChunkSize
            accessWave.seek(4);
            accessWave.write(sizes, 0, 4);
            // Subchunk2Size
            accessWave.seek(40);
            accessWave.write(sizes, 4, 4);
        } catch (IOException ex) {
            throw ex;
        }
        // RandomAccessFile.writeInt is big-endian, so Integer.reverseBytes stores these fields
        // little-endian; a failure here is only logged.
        try {
            // ChunkSize
            outputFile.seek(4); // Write size to RIFF header
            outputFile.writeInt(Integer.reverseBytes(36 + totalAudioBytes));
            // Subchunk2Size
            outputFile.seek(40); // Write size to Subchunk2Size field
            outputFile.writeInt(Integer.reverseBytes(totalAudioBytes));
            outputFile.close();
        } catch (IOException ex) {
            LoggerUtility.logWarning(RecordVoiceTask.class.getName(), "I/O exception occured while closing output file");
        }

    }

    /**
     * Rejects an unsupported mask or encoding with IllegalArgumentException before opening the
     * file, then truncates it and writes a 44-byte header, leaving outputFile positioned for
     * sample data.
     */
    public final void writeWavHeader(File wav, int channelMask, int sampleRate,
                                                int encoding) throws IOException {
        // Convert the channel mask to a preset value
        int channels;
        switch (channelMask) {
            case AudioFormat.CHANNEL_IN_MONO:
                channels = 1;
                break;

            case AudioFormat.CHANNEL_IN_STEREO:
                channels = 2;
                break;

            default:
                throw new IllegalArgumentException("Unacceptable channel mask");
        }

        // Convert the audio encoding to a preset value
        int bitDepth;
        switch (encoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                bitDepth = 8;
                break;

            case AudioFormat.ENCODING_PCM_16BIT:
                bitDepth = 16;
                break;

            case AudioFormat.ENCODING_PCM_FLOAT:
                bitDepth = 32;
                break;

            default:
                throw new IllegalArgumentException("Unacceptable encoding");
        }

        // Write file header
        outputFile = new RandomAccessFile(wav.getAbsolutePath(), "rw");
        outputFile.setLength(0);
        outputFile.writeBytes("RIFF"); // ChunkId
        outputFile.writeInt(0); // ChunkSize
        outputFile.writeBytes("WAVE"); // Format
        outputFile.writeBytes("fmt "); // Subchunk1Id
        outputFile.writeInt(Integer.reverseBytes(16)); // Subchunk1Size
        outputFile.writeShort(Short.reverseBytes((short) 1)); // AudioFormat
        outputFile.writeShort(Short.reverseBytes((short) channels)); // NumChannels
        outputFile.writeInt(Integer.reverseBytes(sampleRate)); // SampleRate
        // For mono 16-bit at 44100 Hz: ByteRate 44100 * 1 * 16 / 8 = 88200 and BlockAlign 2.
        outputFile.writeInt(Integer.reverseBytes(sampleRate * channels * bitDepth / 8)); // ByteRate
        outputFile.writeShort(Short.reverseBytes((short) (channels * bitDepth / 8))); // BlockAlign
        outputFile.writeShort(Short.reverseBytes((short) bitDepth)); // BitsPerSample
        outputFile.writeBytes("data"); // Subchunk2Id
        outputFile.writeInt(0); // Subchunk2Size
    }

    @Override
    public Object[] doInBackground(File... files) {
        long start = 0, stop = 0;
        // Create, setup and run the audio recorder
        AudioRecord recorder = null;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize);

            writeWavHeader(files[0], AudioFormat.CHANNEL_IN_MONO, 44100,
                    AudioFormat.ENCODING_PCM_16BIT);

            short[] buffer = new short[bufferSize];
            start = SystemClock.elapsedRealtime();
            recorder.startRecording();
            isRecording.set(true);

            long totalAudioLen = 0;
            boolean shouldContinue = true;
            totalAudioBytes = 0;
            // Ends when the size limit is hit, isRecording is cleared or the task is cancelled.
            while (shouldContinue && isRecording.get() && !isCancelled()) {
                int bufferReadSize = recorder.read(buffer, 0, buffer.length);
                long newTailLen = totalAudioLen + bufferReadSize;
                // 4294967295 is the largest unsigned 32-bit value, the most a WAV size field can
                // hold.
                if (newTailLen <= 4294967295L) {
                    // Converts the full short buffer, bufferSize * 2 bytes, to little-endian bytes
                    // for the data chunk.
                    ByteBuffer byteBuffer = ByteBuffer.allocate(bufferSize * 2);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    byteBuffer.asShortBuffer().put(buffer);
                    byte[] data = byteBuffer.array();

                    outputFile.write(data);
                    totalAudioBytes += data.length; // as written in the wav file
                    totalAudioLen = newTailLen; // different from totalAudioBytes - samples actually read from the stream
                } else { // if exceeding the max filesize available in the stream
                    // counting up to the limit, then stopping
                    for (int i = 0; i < bufferReadSize && totalAudioLen <= 4294967295L; i++) {
                        totalAudioLen++;
                    }
                    // Stops the loop after this pass.
                    shouldContinue = false;
                }
                // Mean of absolute sample values over the samples read, e.g. 100 and -300 give
                // 200; values of 1 or less are not reported, and onAmplitude runs on the
                // background thread.
                double averagePower = 0;
                if (bufferReadSize > 0) {
                    for (int i = 0; i < bufferReadSize; i++) {
                        averagePower += Math.abs(buffer[i]);
                    }

                    averagePower = Math.abs(averagePower / bufferReadSize);
                    if (averagePower > 1)
                        callback.onAmplitude(averagePower);
                }
            }
        } catch (IOException ex) {
            // Returns before the header update; the file keeps its zero size fields.
            return new Object[]{ex};
        } finally {
            if (recorder != null) {
                try {
                    // stop is recorded only if the recorder was still recording;
                    // IllegalStateException from stop is ignored so release can still run.
                    if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        recorder.stop();
                        stop = SystemClock.elapsedRealtime();
                    }
                }
                catch (IllegalStateException ignored) {}
                // Release happens only for a recorder that reached the initialized state.
                if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                    recorder.release();
                }
            }
        }
        try {
            // Runs after the recorder is released, so no more samples are written.
            updateWavHeader(files[0]);
        } catch (IOException ex) {
            return new Object[]{ex};
        }
        // Index 1 is the recording duration in milliseconds from start to stop.
        return new Object[]{files[0].length(), stop - start, files[0].getAbsolutePath()};
    }

    @Override
    public void onCancelled(Object[] result) {
        // isCancelled is true here, so only an error toast can appear.
        onPostExecute(result);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground starts.
        callback.onRecordingStarted();
    }

    public interface IRecordVoiceCallback {
        void onAmplitude(double amplitude);

        void onRecordingStarted();

        void onRecordingFinished(String path);
    }
}
