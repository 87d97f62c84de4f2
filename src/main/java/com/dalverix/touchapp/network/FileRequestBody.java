/*
 * Streams a file as an OkHttp request body and reports upload progress as a percentage to a
 * listener on the main thread. contentLength is the file size. writeTo copies the file to the sink
 * in 2048-byte chunks and, after each chunk, posts a ProgressRunnable through a main-looper
 * Handler. Updates therefore run on the main thread, possibly after the write has moved on.
 */
package com.dalverix.touchapp.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FileRequestBody extends RequestBody {

	private File file;
	private ProgressListener listener;

	public FileRequestBody(File file, ProgressListener listener) {
		this.file = file;
		this.listener = listener;
	}

	@Override
	public MediaType contentType() {
		return MediaType.parse("multipart/form-data");
	}

	@Override
	public long contentLength() {
		return file.length();
	}

	@Override
	public void writeTo(okio.BufferedSink sink) throws IOException {
		long fileLength = file.length();
		byte[] buffer = new byte[2048];
		// The finally block closes this stream even if writing to the sink throws.
		FileInputStream in = new FileInputStream(file);
		long uploaded = 0;

		try {
			Handler handler = new Handler(Looper.getMainLooper());
			int read;
			// read returns -1 at end of file; an empty file skips the loop, so no progress is
			// posted and no division below happens.
			while ((read = in.read(buffer)) != -1) {
				uploaded += read;
				sink.write(buffer, 0, read);
				// Each runnable captures the running total at that moment, so queued updates
				// arrive in increasing order.
				handler.post(new ProgressRunnable(uploaded, fileLength));
			}
		} finally {
			in.close();
		}
	}

	private class ProgressRunnable implements Runnable {
		private long transferred;
		private long total;

		public ProgressRunnable(long transferred, long total) {
			this.transferred = transferred;
			this.total = total;
		}

		@Override
		public void run() {
			// The product is computed in long before the cast, so large files do not overflow;
			// e.g. 3000 of 10000 bytes gives 30.
			listener.onProgress((int) (100 * transferred / total));
		}
	}

	public interface ProgressListener {
		void onProgress(int progress);
	}
}
