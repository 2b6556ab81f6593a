/*
 * Queries and drives the download service through DownloadManager2, answering directly when it is
 * connected and otherwise running the same call through a blocking bind. executeSync wraps a
 * SyncTask in a TaskRunnable, asks DownloadManager2 to bind with it, then waits on the runnable's
 * monitor until run() has executed the task and notified, or until 200 seconds pass. Each public
 * method builds an anonymous SyncTask whose execute stores the service's answer in a field that
 * getValue boxes for the caller.
 */
package unnamed;

import android.app.Notification;
import android.os.Looper;

import java.io.File;

public class DownloaderBridge {
	public interface SyncTask {
		Object getValue();
		void execute();
	}
	public static class TaskRunnable implements Runnable {
		private final SyncTask task;
		private boolean done = false;
		
		public TaskRunnable(SyncTask task) {
			this.task = task;
		}
		
		@Override
		public void run() {
			// Running the task under the runnable's monitor means it cannot finish between the
			// caller's isDone check and its wait, since the caller holds that monitor until wait
			// releases it; notifyAll then wakes the waiter.
			synchronized(this) {
				this.task.execute();
				done = true;
				this.notifyAll();
			}
		}
		public boolean isDone() {
			return this.done;
		}
	}
	
	
	// Hands the task to the service and blocks until it has run or the wait times out.
	private void executeSync(final SyncTask task) {
		TaskRunnable crs = new TaskRunnable(task);
		
        synchronized(crs) {
        	DownloadManager2.getInstance().bindService(AppUtils3.getApplication(), crs);
            
            // If bindService ran the runnable inline on this thread, the re-entrant monitor let it
            // complete, done is already true and no wait is needed.
            if(!crs.isDone()) {
            	if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
		            throw new IllegalThreadStateException(
		                    "Sorry, FileDownloader can not block the main thread, because the system is also " +
		                            " callbacks ServiceConnection#onServiceConnected method in the main thread.");
            	}
            	try {
	                // 200000 ms is 200 s; a timeout or interrupt just falls through, leaving the
	                // task's result at its field default.
	                crs.wait(200000L);
            	} catch (InterruptedException e) {
                   e.printStackTrace();
            	}
            }
        }
	}
	public long getSoFarBytes(final int downloadId) {
        if (DownloadManager2.getInstance().isConnected()) {
            return DownloadManager2.getInstance().getSoFarBytes(downloadId);
        } else {
        	SyncTask task = new SyncTask() {
            private long result;
            @Override
            public Object getValue() {
                return this.result;
            }
            
            @Override
            public void execute() {
        	    this.result = DownloadManager2.getInstance().getSoFarBytes(downloadId);
            }
          };
          this.executeSync(task);
          // After a timed-out wait the result field is still 0, and that 0 is what is returned.
          return (Long) task.getValue();
        } 
    }
    public byte checkStatus(final int downloadId, final String path) {
    	if (DownloadManager2.getInstance().isConnected()) {
    		return DownloadManager2.getInstance().getStatus(downloadId);
    	} else if(path != null && new File(path).exists()) {
    		// When disconnected but a file exists at path, -3 is returned without binding to the
    		// service.
    		return -3;
    	} else {
    		SyncTask task = new SyncTask() {
                private byte result;
                @Override
                public Object getValue() {
                    return this.result;
                }
            
                @Override
                public void execute() {
                    result = DownloadManager2.getInstance().getStatus(downloadId);
               	}
            };
		    this.executeSync(task);
		    // getValue boxes the byte result field as a Byte, which is unboxed here; after a
		    // timeout it is 0.
		    return ((Byte) task.getValue()).byteValue();
    	}
    
    }
    public long getTotalBytes(final int downloadId) {
        if (DownloadManager2.getInstance().isConnected()) {
           return DownloadManager2.getInstance().getTotalBytes(downloadId);
        } else {
          	SyncTask task = new SyncTask() {
                private long result;
                @Override
                public Object getValue() {
                    return this.result;
                }
            
                @Override
                public void execute() {
                    this.result = DownloadManager2.getInstance().getTotalBytes(downloadId);
                }
      	    };
      	    executeSync(task);
      	    return (Long) task.getValue();
        }
    }
    public void startForeground(final int notificationId, final Notification notification) {
    	if (DownloadManager2.getInstance().isConnected()) {
    		DownloadManager2.getInstance().startForeground(notificationId, notification);
    	} else {
      		// There is no value to report, so getValue returns null and the method only waits for
      		// execute to run.
      		this.executeSync(new SyncTask() {
      		@Override
      		public Object getValue() {
      		   return null;
      		}
      		@Override
      		public void execute() {
      		    DownloadManager2.getInstance().startForeground(notificationId, notification);
      		}
      		});
        }
    }
}
