/*
 * Keeps one string as a shared clipboard in record 1 of the record store named clipboard. save
 * encodes it with writeUTF and get decodes it with readUTF, so the two work as a pair. Errors are
 * swallowed: a failed save leaves the old value, and a failed get returns an empty string.
 */
package teldetec.microedition.lcdui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class Cboard {
	public void save(String str) {
		RecordStore rs = null;
		ByteArrayOutputStream RecordStream = new ByteArrayOutputStream();
		DataOutputStream RecordWrite = new DataOutputStream(RecordStream);
		try {
			RecordWrite.writeUTF(str);			
			byte[] data = RecordStream.toByteArray();
			RecordWrite.close();
			RecordStream.close();

			rs = RecordStore.openRecordStore("clipboard", true);
			// A new store has no records, and its first added record gets ID 1, which setRecord
			// below then overwrites.
			if (rs.getNumRecords() < 1) {
				rs.addRecord(data, 0, data.length);
			}
			rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public String get(){
		String result = "";        
		RecordStore rs = null;
		try{
		// Opened without create, so before any save this throws and get returns "".
		rs = RecordStore.openRecordStore("clipboard", false);
        byte[] data = rs.getRecord(1);
		// create RMS data input stream
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bais);
		result=dis.readUTF();
		bais.close();
		dis.close();
        rs.closeRecordStore();
		}catch(Exception ignore){}
	    finally
	    {
	    	rs = null;
	    }
		return result;
	}
}
