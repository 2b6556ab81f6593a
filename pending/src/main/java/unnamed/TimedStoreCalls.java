/*
 * Wraps four calls on the EventReporter5 singleton, timing each in wall-clock milliseconds and
 * printing the elapsed time with a decoded suffix when it exceeds a fixed threshold. Arguments
 * pass straight through, and only timedLookup returns the store's result.
 */
package unnamed;

import java.util.List;

/** Calls into the store and prints the elapsed time if it exceeds a threshold. */
public class TimedStoreCalls {
	
	public static void runTimedList(int topStoreId,int startChan,int endChan,List<String> keyList){
		long ts=System.currentTimeMillis();
		EventReporter5.getInstance().processList(topStoreId,startChan,endChan,keyList);
		long tf=System.currentTimeMillis();
		long tElapsed=tf-ts;
		// Elapsed time is in milliseconds, and nothing prints unless it is strictly greater than
		// this fixed threshold.
		if(tElapsed>1706252762452l){
			System.out.println(tElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
	
	public static int timedLookup(String appId,String groupName,String entityName,boolean isFilterable,boolean isHumanReadable){
		long ts=System.currentTimeMillis();
		// If the store call throws, the exception propagates and no timing is printed, since there
		// is no finally block.
		int lookupNum=EventReporter5.getInstance().lookup(appId,groupName,entityName,isFilterable,isHumanReadable);
		long tf=System.currentTimeMillis();
		long tElapsed=tf-ts;
		if(tElapsed>1706252762452l){
			System.out.println(tElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		// The store's count is returned unchanged, whether or not the time was printed.
		return lookupNum;
	}
	
	public static void timedUpdate(String appId,String jsonRoot,String elementPath,int storeId,String nodeName){
		long ts=System.currentTimeMillis();
		EventReporter5.getInstance().update(appId,jsonRoot,elementPath,storeId,nodeName);
		long tf=System.currentTimeMillis();
		long tElapsed=tf-ts;
		if(tElapsed>1706252762452l){
			System.out.println(tElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
	
	public static void timedApply(String groupName,String appId,String signalId){
		long ts=System.currentTimeMillis();
		EventReporter5.getInstance().apply(groupName,appId,signalId);
		long tf=System.currentTimeMillis();
		long tElapsed=tf-ts;
		if(tElapsed>1706252762452l){
			System.out.println(tElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

}
