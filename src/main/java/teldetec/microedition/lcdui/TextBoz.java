/*
 * Wraps a text field in a form with a popup of seven conversion choices between simplified,
 * traditional and Martian script, and keeps the chosen index across runs in the record store named
 * font. The constructor restores the last saved index through getFont. getString reads the current
 * choice, saves it through saveFont, then returns the field text converted by GB2GBK. The
 * remaining public methods forward to the inner text field.
 */
package teldetec.microedition.lcdui;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

/**************************************************************
* 功能:自定义TextBox，继承Form，可选择简体、繁体、火星文转换
**************************************************************/

public class TextBoz extends Form {
	private TextField tbx;
	private int change;
	private String[] list = { "不转换", "简体转繁体", "简体转火星文", "繁体转简体",
			"繁体转火星文", "火星文转简体", "火星文转繁体" };
	private ChoiceGroup group;

/*****************************************************************************
* 功能：替换字符串中的某个内容														 *
******************************************************************************/
	public static String replace(String from, String to, String source) {
		// Replaces each occurrence of from, scanning left to right past each match, and returns
		// null if any argument is null. For example, replace("ab", "x", "abcab") appends "x" and
		// leaves "cab", then appends "cx" and leaves "", giving "xcx".
		if (source == null || from == null || to == null)
			return null;
		StringBuffer bf = new StringBuffer();
		int index = -1;
		while ((index = source.indexOf(from)) != -1) {
			bf.append(source.substring(0, index) + to);
			source = source.substring(index + from.length());
		}
		bf.append(source);
		return bf.toString();
	}

/*****************************************************************************
* 功能           ：改写构造函数
* 参数	(title)   ：组件标题
* 参数	(text)    ：文本内容
* 参数  (maxSize) ：最大可输入字数
* 参数  (constraints)：输入法
******************************************************************************/
	public TextBoz(String title, String text, int maxSize, int constraints) {
		// The title shows the limit, so title "Note" with maxSize 70 becomes "Note（70字)".
		super(title + "（" + maxSize + "字)");
		tbx = new TextField("", text, maxSize, constraints);
		// The popup starts at the index last saved by saveFont, or 0 when nothing readable is stored.
		change = this.getFont();
		group = new ChoiceGroup("选译字体", Choice.POPUP, list, null);
		group.setSelectedIndex(change, true);
		this.append(tbx);
		this.append(group);
		this.append("\n示例团队出品\nQQ:10000000\n网址：wap.sample.example\n未经允许，请勿修改");
	}

/*****************************************************************************
* 功能：获得表格里的内容    													 *
* 返回值:字符串																 *
******************************************************************************/
	public String getString() {
		String news = "";
		// The selection is read and saved on every call, so the next TextBoz that is built starts
		// with the same conversion choice.
		change = group .getSelectedIndex();
		this.saveFont();
		GB2GBK converter = new GB2GBK();
		// Each case passes source and target codes to Conversion. By the list labels, 0 is
		// simplified, 1 traditional and 2 Martian script, so index 4 passes (1, 2). Index 0
		// returns the text unchanged, and any other index returns "".
		switch (change) {
		case 0:
			news = tbx.getString();
			break;
		case 1:
			news = converter.Conversion(tbx.getString(), 0, 1);
			break;

		case 2:
			news = converter.Conversion(tbx.getString(), 0, 2);
			break;
		case 3:
			news = converter.Conversion(tbx.getString(), 1, 0);
			break;
		case 4:
			news = converter.Conversion(tbx.getString(), 1, 2);
			break;
		case 5:
			news = converter.Conversion(tbx.getString(), 2, 0);
			break;
		case 6:
			news = converter.Conversion(tbx.getString(), 2, 1);
			break;

		}
		converter = null;
		return news;
	}

/*****************************************************************************
* 功能：设置表格里的内容  													 *
******************************************************************************/
	public void setString(String text) {
		tbx.setString(text);
	}

/*****************************************************************************
* 功能：删除表格里的内容						 								 *
******************************************************************************/
	public void delete(int offset, int length) {
		tbx.delete(offset, length);
	}

/*****************************************************************************
* 功能：保存用户的选择														 *
******************************************************************************/
	private void saveFont() {
		// Stored as decimal text so getFont can parse it back, e.g. selection 3 is saved as "3".
		byte[] fontbyte = String.valueOf(group.getSelectedIndex()).getBytes();
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore("font", true);

			// Record 1 is created on the first save and overwritten on later ones.
			if (rs.getNumRecords() < 1) {
				rs.addRecord(fontbyte, 0, fontbyte.length);
			}
			rs.setRecord(1, fontbyte, 0, fontbyte.length);
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

/*****************************************************************************
* 功能：获得用户上次保存的选择												 *
******************************************************************************/
	private int getFont() {
		RecordStore rs = null;
		try {
			// Opened without create, so before any saveFont this throws and the catch falls back
			// to index 0.
			rs = RecordStore.openRecordStore("font", false);
			byte[] data = rs.getRecord(1);
			// This also sets the field change. Bytes that are not decimal digits make parseInt
			// throw, which is caught below.
			change = Integer.parseInt(new String(data));
			rs.closeRecordStore();

		} catch (Exception ignore) {
			change = 0;
		} finally {
			rs = null;
		}
		return change;
	}

	/**
	 * This and the methods after it forward to the inner text field, so they act on the raw typed
	 * text, not on the converted text that getString returns.
	 */
	public int getCaretPosition() {
		return tbx.getCaretPosition();
	}

	public int getConstraints() {
		return tbx.getConstraints();
	}

	public int getMaxSize() {
		return tbx.getMaxSize();
	}

	public void insert(char[] data, int offset, int length, int position) {
		tbx.insert(data, offset, length, position);
	}

	public void insert(String str, int pos) {
		tbx.insert(str, pos);
	}

	public int setMaxSize(int maxSize) {
		return tbx.setMaxSize(maxSize);
	}

	public void setConstraints(int constraints) {
		tbx.setConstraints(constraints);
	}

	public void setChars(char[] data, int offset, int length) {
		tbx.setChars(data, offset, length);
	}

}
