/*
 * Wraps an input stream, counting bytes as they are read, and tells a progress listener about the
 * file once more than 10240 bytes have passed since the last report.
 */
package com.zendatix.chehei.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UploadProgressInputStream extends InputStream {

	private InputStream source;
	private long  totalBytes; // 总共读取了多少byte
	private long  lastReportedBytes; // 最后一次调用Listener是，总共读取了多少byte
	private FtpUtil.ProgressListener listener; // Listener
	private File file; // 正在传输的文件
	private boolean closed;
	
	public UploadProgressInputStream(InputStream source, FtpUtil.ProgressListener listener, File file) {
		this.source = source;
		this.totalBytes = 0;
		this.lastReportedBytes = 0;
		this.listener = listener;
		this.file = file;
		this.closed = false;
	}
	
	/**
	 * End of stream (-1) adds nothing, and the read result is returned unchanged to the caller.
	 */
	private int addBytesRead(int bytesRead) {
		if (bytesRead > 0) {
			totalBytes += bytesRead;
		}
		
		lastReportedBytes = reportProgress(totalBytes, lastReportedBytes);
		return bytesRead;
	}
	
	@Override
	public void close() throws IOException {
		super.close();
		
		// A second close throws IOException.
		if (closed) {
			throw new IOException("already closed");
		}
		
		closed = true;
	}

	@Override
	public int read() throws IOException {
		int bytesRead = source.read();
		return addBytesRead(bytesRead);
	}
	
	private long reportProgress(long nCurrent, long nLast) {
		// 10K调用一次
		if (nCurrent - nLast > 10240) {
			// For example, with 4096-byte reads the third read brings the total to 12288, which is
			// more than 10240 past 0, so it reports and 12288 becomes the new mark.
			nLast = nCurrent;
			listener.onProgress("ftp文件正在上传", nCurrent, file);
		}
		
		return nLast;
	}
	
	@Override
	public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
		int bytesRead = source.read(buffer, byteOffset, byteCount);
		return addBytesRead(bytesRead);
	}
}
