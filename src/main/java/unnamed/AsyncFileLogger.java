/*
 * Writes log text to files on a handler thread. log posts each message to the given Handler, with
 * the level as what and the text as obj. A LogWriterHandler running on its own Looper then picks
 * the current logs_N.csv file in logDir and appends the text. Files roll over once the newest one
 * reaches maxFileSize bytes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Objects;

public class AsyncFileLogger
        implements Logger
{
	@NonNull
	private final Handler handler;

	public AsyncFileLogger(@NonNull Handler handler)
	{
		this.handler = Objects.requireNonNull(handler);
	}

	@Override
	public void log(int level, @Nullable String tag, @NonNull String message)
	{
		// Rejects a null message here, on the caller's thread, before anything is queued.
		Objects.requireNonNull(message);
		Handler handler1 = handler;
		String value = message;
		Message buildMessage1 = handler1.obtainMessage(level, value);
		handler1.sendMessage(buildMessage1);
	}

	public static class LogWriterHandler
			extends Handler
	{
		@NonNull
		private final String logDir;

		private final int maxFileSize;

		public LogWriterHandler(@NonNull Looper looper, @NonNull String logDir,
				int maxFileSize)
		{
			super(Objects.requireNonNull(looper));
			this.logDir = Objects.requireNonNull(logDir);
			this.maxFileSize = maxFileSize;
		}

		private void writeLine(@NonNull FileWriter fileWriter, @NonNull String value)
				throws IOException
		{
			Objects.requireNonNull(fileWriter);
			Objects.requireNonNull(value);
			fileWriter.append(value);
		}

		/**
		 * Scans logs_0.csv, logs_1.csv and so on until it reaches the first missing index, then
		 * picks a file. If no file exists it returns logs_0. If the last existing one is under
		 * maxFileSize it returns that file, otherwise the next new one. Example: logs_0 and logs_1
		 * exist and maxFileSize is 1000; if logs_1 holds 900 bytes it is reused, and at 1000 bytes
		 * logs_2 is chosen. The size is checked before writing, so one message can push a file
		 * past the limit.
		 */
		private File chooseLogFile(@NonNull String logDir, @NonNull String prefix)
		{
			Objects.requireNonNull(logDir);
			Objects.requireNonNull(prefix);
			File logDirFile = new File(logDir);
			if (!logDirFile.exists())
			{
				// The result of mkdirs is ignored; if the directory cannot be made, the later
				// FileWriter throws IOException and handleMessage drops that message.
				logDirFile.mkdirs();
			}
			File prefLogFile = null;
			int index = 0;
			File logFile = new File(logDirFile,
					String.format("%s_%s.csv", prefix, Integer.valueOf(index)));
			while (logFile.exists())
			{
				prefLogFile = logFile;
				index++;
				logFile = new File(logDirFile,
						String.format("%s_%s.csv", prefix, Integer.valueOf(index)));
			}
			return prefLogFile == null ? logFile :
					prefLogFile.length() >= (long)maxFileSize ? logFile :
							prefLogFile;
		}

		/**
		 * Each message reopens the chosen file in append mode and closes it again, and the text is
		 * written as given, with no line separator added.
		 */
		@Override
		public void handleMessage(@NonNull Message message)
		{
			String value = (String)message.obj;
			File logFile = chooseLogFile(logDir, "logs");
			FileWriter fileWriter = null;

			try
			{
				fileWriter = new FileWriter(logFile, true);
				writeLine(fileWriter, value);
				fileWriter.flush();
				fileWriter.close();
				return;
			}
			catch (IOException e)
			{
				// fileWriter stays null when the constructor itself failed, so there is nothing to
				// close; errors while closing are swallowed.
				if (fileWriter != null)
				{
					try
					{
						fileWriter.flush();
						fileWriter.close();
					}
					catch (IOException ex)
					{
					}
				}
			}
		}
	}
}
