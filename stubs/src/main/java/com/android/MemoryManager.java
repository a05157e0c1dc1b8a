// Stand-in for an outside memory helper: asks the VM to collect.
package com.android;

public class MemoryManager{
	public static void manageMemory(boolean full){
		System.gc();
	}
}
