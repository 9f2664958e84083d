/*
 * Shows a dialog with a text field and returns the user's input to native code. ShowMessageBox
 * stores the title and message in statics and sends a message to the handler that Initialize
 * creates, so the dialog is built on that handler's thread. Initialize must run first, because
 * ms_handler is null until then. OK reports 0 with the edited text, and Cancel reports 1 with "".
 */
package com.lanroto.AEL;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

public class EditBox {
	static EditBox inst = new EditBox();
	/**
	 * Shared statics, read only when the handler runs; a second call before then overwrites them,
	 * so both dialogs show the latest values.
	 */
	static String stMessage;
	static String stTitle;
	public static void Initialize() 
	{
		inst.msgHandlerFunc();
	}

	public static void SendMsg(int what) {
		Message msg = new Message();
		msg.what = what;
		ms_handler.sendMessage(msg);
	}

	public static Handler ms_handler = null;

	public void msgHandlerFunc() {
		// The no-argument Handler binds to the looper of the thread calling Initialize, which must
		// have one.
		ms_handler = new Handler() {
			public void handleMessage (Message msg) {
				inst.showMessageBox(stTitle, stMessage);
			}
		};
	}	

	void showMessageBox(String title, String message) 
	{
	  AlertDialog.Builder builder = new AlertDialog.Builder(BasicSystem.GetActivity());
		// The dialog title is fixed; the caller's title is shown as the message above the field.
		builder.setTitle("Yuttogether");
   	builder.setMessage(title);
		final EditText edit = new EditText(BasicSystem.GetActivity());
		edit.setText(message);
		// The whole prefilled text is selected, so typing replaces it.
		edit.selectAll();
		builder.setView(edit);
	  builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
       public void onClick(DialogInterface dialog, int which) {
       	String text = edit.getText().toString();
       	// Posting defers the native callback until after the click handling returns.
       	new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						OnResult(0, text);
					}
				},1);
       }
    });
	  builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
       public void onClick(DialogInterface dialog, int which) {
       	new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						OnResult(1, "");
					}
				},1);
       }
	  });
	  builder.setCancelable(false);
	  builder.show();
	}
	
	public native void OnResult(int result, String text);
	
	public static void ShowMessageBox(String title, String message)
	{
		stTitle = title;
		stMessage = message;
		SendMsg(0);
	}
}
