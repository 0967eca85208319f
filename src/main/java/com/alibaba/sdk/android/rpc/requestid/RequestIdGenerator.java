/*
 * Builds request IDs of the form token-processId-time-sequence, where the token is the first
 * available of a user tracker ID, a security token, or a random UUID. The process ID is looked up
 * once and cached in a static field. A static atomic counter keeps IDs distinct within one process
 * even when two are made in the same millisecond.
 */
package com.alibaba.sdk.android.rpc.requestid;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 请求ID生成器
 *
 */
public final class RequestIdGenerator {
	/**
	 * Shared across all calls; incrementAndGet makes the first ID end in 1, and the count wraps to
	 * negative after Integer.MAX_VALUE.
	 */
	private final static AtomicInteger sequence = new AtomicInteger();
	private static String processId;
	
	/**
	 * 生成新的RequestId
	 * 规则：{userTrackerId|securityToken|uuid}-{processId}-{time}-{sequence}
	 */
	public static String nextRequestId() {
		// Example result: "3f2a…-1234-1500-7" for token "3f2a…", pid 1234, time 1500 ms and the
		// seventh call.
		String token = null;
		
		if(com.alibaba.sdk.android.rpc.impl.RpcContext.userTrackerProvider != null) {
	    	token = com.alibaba.sdk.android.rpc.impl.RpcContext.userTrackerProvider.getUserTrackerId();
	    }
	    
	    if(token == null) {
	    	// Any exception from the security token provider, including a missing provider, is
	    	// swallowed so that the UUID fallback still runs.
	    	try {
	    		token = com.alibaba.sdk.android.rpc.impl.RpcContext.securityTokenProvider.getSecurityToken();
	    	} catch (Exception ignore) {
	    	}
	    }
	    
	    if(token == null) {
	    	token = UUID.randomUUID().toString();
	    }
	    
		return token + "-" + getProcessId() + "-" + System.currentTimeMillis() + "-" + sequence.incrementAndGet();
	}

	private static String getProcessId() {
		// Cached after the first call, so later calls skip the pid lookup.
		if(processId == null) {
			try {
		        processId = String.valueOf(android.os.Process.myPid());
			} catch (Exception e) {
				// On failure the pid part is empty, giving IDs such as "token--1500-7".
				processId = "";
			}
		}

		return processId;
	}
}
