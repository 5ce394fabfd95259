package com.talrinia.pm.ui.adapters;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okio.BufferedSink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProgressRequestBody extends RequestBody {
    private File mFile;

    private UploadCallbacks mListener;

    private String mPath;

    String jobIdImage;
    private static final int DEFAULT_BUFFER_SIZE = 2048;

    public interface UploadCallbacks {
        void onProgressUpdate(String imgId, int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(String imgId, final File file, final UploadCallbacks listener) {
        mFile = file;
        mListener = listener;
        jobIdImage = imgId;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        // OkHttp uses this as the declared length, so it should equal the bytes writeTo sends.
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        try {
            // The write runs on the caller's thread, while the Handler on the main looper delivers
            // progress callbacks on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            int read;
            long uploaded = 0;

            while ((read = in.read(buffer)) != -1) {

                //update progress on UI thread
                handler.post(new ProgressUpdater(uploaded, fileLength));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();

        }
    }

    /**
     * Holds a copy of the counters taken at posting time, since uploaded keeps changing while the
     * post waits.
     */
    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // Multiplying before dividing keeps integer precision. An empty file never enters the
            // loop, so mTotal is not zero here.
            mListener.onProgressUpdate(jobIdImage, (int) (100 * mUploaded / mTotal));
        }
    }
}
