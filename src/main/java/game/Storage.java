/*
 * Keeps one byte array per named record store as its first record; each call opens and closes the
 * store.
 */
package game;

import javax.microedition.rms.RecordStore;

// Named records in the phone's record store, one record per store.
public class Storage {
	public static byte[] load(String name) throws Exception {
		// Opening with false makes a missing store throw rather than appear empty.
		RecordStore store = RecordStore.openRecordStore(name, false);
		try {
			return store.getRecord(1);
		} finally {
			store.closeRecordStore();
		}
	}

	public static void save(String name, byte[] data) throws Exception {
		RecordStore store = RecordStore.openRecordStore(name, true);
		try {
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
		} finally {
			store.closeRecordStore();
		}
	}
}
